/*
 * Drives a home screen that combines a tabbed game list with ad placeholder rows, a header of
 * scratch cards, floating coin bubbles, a seven-day sign-in grid, a limit-withdrawal progress bar
 * and a rolling notice bar. initView binds the widgets and wires click and touch listeners, then
 * starts five GamesPresenter loads; the GamesView callbacks below take the replies, parse them,
 * update the cached user balance and open result dialogs. Most rewards follow one chain: a fully
 * shown rewarded ad, then a presenter claim call, then a callback that computes the gain as the
 * new balance minus the cached one. EventBus messages, registered in initView and dropped in
 * onDestroy, refresh the balance, add bubbles and settle game tasks whose one-shot flags live in
 * SpUtils.
 */
package com.dorbefen.app.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.CardListBean;
import com.dorbefen.app.bean.GameListBean;
import com.dorbefen.app.bean.GameTabBean;
import com.dorbefen.app.bean.GameTaskBean;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.NewGameListBean;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.StartLimitBean;
import com.dorbefen.app.bean.SuccessListBean;
import com.dorbefen.app.ui.activity.GameWebActivity;
import com.dorbefen.app.ui.activity.TaskListActivity;
import com.dorbefen.app.ui.adapter.CardAdapter;
import com.dorbefen.app.ui.adapter.GameListAdapter;
import com.dorbefen.app.ui.adapter.GameListAdapter02;
import com.dorbefen.app.ui.adapter.GameTabAdapter;
import com.dorbefen.app.ui.adapter.Sgin7Adapter;
import com.dorbefen.app.ui.dialogs.BaseDialogFragment;
import com.dorbefen.app.ui.dialogs.CardDoubleGetDialog;
import com.dorbefen.app.ui.dialogs.CardGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.InviteShareDailog;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.LimitLuckPanDialog;
import com.dorbefen.app.ui.widget.CardLayoutManager;
import com.dorbefen.app.ui.widget.RandomLayout;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCallback;
import unnamed.EventMessage;
import unnamed.GamesPresenter;
import unnamed.GamesView;
import unnamed.GetCoinCallback;
import unnamed.GlobalObservable;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.ListPaginator;
import unnamed.LoadMoreListener;
import unnamed.Md5Utils;
import unnamed.MathUtils;
import unnamed.OnItemChildClickListener;
import unnamed.RefreshLayout;
import unnamed.SignRecordStore;
import unnamed.SpanSizeLookup;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import com.robinhood.ticker.TickerUtils;

public class GamesFragment02 extends BaseFragment<GamesPresenter> implements GamesView, LoadMoreListener {
    @BindView(R.id.lod_view)
    public LinearLayout lod_view;
    @BindView(R.id.error_view)
    public LinearLayout error_view;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.csv_view)
    public NestedScrollView csv_view;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_game_list)
    public RecyclerView rv_game_list;
    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;
    @BindView(R.id.ll_coin)
    public LinearLayout ll_coin;
    /**
     * Balance ticker; initView gives it a digit character list, which it needs before it can roll
     * from one number to the next.
     */
    @BindView(R.id.tv_balance)
    public TickerView tv_balance;
    @BindView(R.id.tv_my_true_menoy)
    public TextView tv_my_true_menoy;
    @BindView(R.id.but_tx)
    public Button but_tx;
    @BindView(R.id.rl_noice)
    public RelativeLayout rl_noice;
    @BindView(R.id.rl_video_num)
    public RelativeLayout rl_video_num;
    @BindView(R.id.tv_video_num)
    public TextView tv_video_num;
    @BindView(R.id.rv_sgin7)
    public RecyclerView rv_sgin7;
    @BindView(R.id.but_get_gift)
    public Button but_get_gift;
    @BindView(R.id.iv_01)
    public ImageView iv_01;
    @BindView(R.id.ll_fast_task)
    public LinearLayout ll_fast_task;
    @BindView(R.id.iv_game_icon)
    public ImageView iv_game_icon;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_game_dec)
    public TextView tv_game_dec;
    @BindView(R.id.tv_game_state)
    public TextView tv_game_state;
    @BindView(R.id.tv_no_task)
    public TextView tv_no_task;
    @BindView(R.id.ll_task)
    public LinearLayout ll_task;
    /**
     * Holds the coin bubbles; initView seeds four, bubble taps remove one, and SHOW_BUBBLE events
     * add more only while fewer than four are present.
     */
    @BindView(R.id.rl_bubble_root)
    public RandomLayout rl_bubble_root;
    @BindView(R.id.ll_sgin)
    public LinearLayout ll_sgin;
    @BindView(R.id.ll_limit_tx)
    public LinearLayout ll_limit_tx;
    @BindView(R.id.ll_go_limit)
    public LinearLayout ll_go_limit;
    /**
     * Notice bar fed by marqueeTexts, from either the withdrawal list or the robot fallback.
     */
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.iv_limit_pay)
    public ImageView iv_limit_pay;
    @BindView(R.id.but_get_pro)
    public Button but_get_pro;
    @BindView(R.id.tv_c_coin)
    public TextView tv_c_coin;
    @BindView(R.id.ll_cd_time)
    public LinearLayout ll_cd_time;
    @BindView(R.id.tv_ani)
    public TextView tv_ani;
    /**
     * Limit-withdrawal bar in whole percent, set from limitProgress cast to int.
     */
    @BindView(R.id.pro_view)
    public ProgressBar pro_view;
    @BindView(R.id.pro_tv)
    public StrokeTextView pro_tv;
    /**
     * Countdown for the limit-withdrawal run; startCountdown starts it and resets the limit state
     * when it ends.
     */
    @BindView(R.id.tv_2day_time)
    public CountdownView tv_2day_time;

    //Tab视图相关控件
    public RecyclerView tabRecyclerView;
    /**
     * Tab strip adapter; its click listener keeps exactly one bean marked clicked and copies that
     * bean's typeId into currentTypeId.
     */
    public GameTabAdapter gameTabAdapter;
    //第一个Tab默认选中，typeId为空
    public List<String> tabNames = new ArrayList<>();
    /**
     * One GameTabBean per tab name, built in initView. Only the first five names get a bean, each
     * with its own fixed type id; the first has an empty id and starts selected.
     */
    public List<GameTabBean> tabBeans = new ArrayList<>();
    //当前选中的typeId
    public String currentTypeId = "";

    //卡片试玩View控件
    public RecyclerView cardListView;
    /**
     * Scratch-card adapter in the list header. cardEmptyText takes the card list's place once the
     * last card is removed, and the two hint views stay visible until the first press on a card is
     * recorded under isCardHead.
     */
    public CardAdapter cardAdapter;
    public TextView cardEmptyText;
    public ImageView cardHintIcon;
    public TextView cardHintText;

    //游戏列表
    public GameListAdapter gameListAdapter;
    /**
     * Offset passed to loadMoreGameList. It is read from gameListAdapter just before each
     * load-more request, so it also counts any ad marker rows that were added to that list.
     */
    public int listSize = 0;

    //轮播数据
    public List<String> marqueeTexts = new ArrayList<>();

    //Games
    public GameListAdapter02 gameAdapter02;

    //签到数据
    public Sgin7Adapter sign7Adapter;
    /**
     * Backs the span lookup of the seven-day grid. The span for each grid position is read from
     * the bean at the same index, so this list needs an entry for every position the grid lays
     * out.
     */
    public List<ActListBean.Sign7Bean.SignBean> signBeans = new ArrayList<>();

    //限时提现
    public LimitInfoBean limitInfo;

    /**
     * Limit-withdrawal progress as a percent, recomputed from limitInfo's process over 10000 and
     * drawn into pro_view.
     */
    public float limitProgress = 0f;
    /**
     * Amount the progress stood at after the previous gain, used to show the difference in tv_ani.
     * Because it starts at 1.0, the first gain shown is the current amount minus 1. When it
     * becomes 0, the next gain animation is skipped, and the value turns positive again at that
     * same update.
     */
    public double lastLimitAmount = 1.0; // 上次的限时提现金额

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static GamesFragment02 newInstance() {
        return new GamesFragment02();
    }

    /**
     * Appends a page from loadMoreGameList. The raw data object is turned into a Gson tree and
     * bound to GameListBean, and only code "1" with a non-empty list is used. With privacy
     * accepted, an ad marker row (a ListBean built with 1) goes in at index 10 when the page has
     * more than 10 games, and another goes at the end. For example, 15 games become 17 rows with
     * markers at 10 and 16. The same rows are added to gameListData and gameListAdapter, so the
     * two stay in step.
     */
    @Override
    public void onMoreGameListLoaded(ApiResponse<Object> apiResult) {
        // The load-more spinner is stopped before parsing, so it stops even when the reply turns
        // out unusable.
        smartrefreshlayout.finishLoadMore(true);

        JsonObject gameInfo = new Gson().toJsonTree(apiResult.getData()).getAsJsonObject();

        GameListBean gameListBean = new Gson().fromJson(gameInfo, GameListBean.class);

        if (gameListBean != null && gameListBean.getCode().equals("1")) {
            if (!CollectionUtils.isEmpty(gameListBean.getData().getList())) {
                if (AppHelper.isPrivacyAccepted()) {
                    if (gameListBean.getData().getList().size() > 10) {
                        // The index-10 insert runs first, so the end marker is appended after it
                        // and always lands last.
                        gameListBean.getData().getList().add(10, new GameListBean.DataBean.ListBean(1));
                    }
                    gameListBean.getData().getList().add(new GameListBean.DataBean.ListBean(1));
                }
                gameListData.addAll(gameListBean.getData().getList());
                gameListAdapter.addData(gameListBean.getData().getList());
            }
        }
    }

    @Override
    public boolean isLazyLoad() {
        // Returned to the base fragment's lazy-load check; the data requests are started from
        // initView.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_list_game_02;
    }

    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        /**
         * 初始化金币图标相关数据
         */
        ll_coin.post(new Runnable() {
            // Runs after layout, once ll_coin has a real screen position. The location array and
            // left offset are written into shared AppConstants fields for other code to read.
            // onHiddenChanged repeats this when the fragment is shown again.
            @Override
            public void run() {
                //获取ll_coin在屏幕中的位置
                ll_coin.getLocationOnScreen(AppConstants.location);
                AppConstants.index = ll_coin.getLeft();
            }
        });
        //初始化数字跳动效果
        tv_balance.setCharacterLists(TickerUtils.provideNumberList());
        // ANY leaves each rolling digit free to move up or down, whichever reaches the new digit
        // first.
        tv_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        //第一个Tab默认选中，typeId为空
        tabNames = Arrays.asList(mContext.getResources().getStringArray(R.array.gamesTabNames));
        // Tab beans are built by index, so names past the fifth are ignored and fewer names give
        // fewer tabs. The tab click handler maps positions 0 to 2 to fixed game lists, so
        // reordering the name array changes which games a tab shows.
        if (!CollectionUtils.isEmpty(tabNames)) {
            for (int i1 = 0; i1 < tabNames.size(); i1++) {
                if (i1 == 0) {
                    tabBeans.add(new GameTabBean("", tabNames.get(0), true));
                }
                if (i1 == 1) {
                    tabBeans.add(new GameTabBean("91", tabNames.get(1)));
                }
                if (i1 == 2) {
                    tabBeans.add(new GameTabBean("235", tabNames.get(2)));
                }
                if (i1 == 3) {
                    tabBeans.add(new GameTabBean("32", tabNames.get(3)));
                }
                if (i1 == 4) {
                    tabBeans.add(new GameTabBean("48", tabNames.get(4)));
                }
            }
        }
        // The coin, withdraw and notice views show only when privacy is accepted. The sign-in,
        // limit-withdraw and task blocks are hidden in both branches here.
        if (AppHelper.isPrivacyAccepted()) {
            ll_coin.setVisibility(View.VISIBLE);
            but_tx.setVisibility(View.VISIBLE);
            ll_sgin.setVisibility(View.GONE);
            ll_limit_tx.setVisibility(View.GONE);
            ll_go_limit.setVisibility(View.GONE);
            ll_task.setVisibility(View.GONE);
            rl_noice.setVisibility(View.VISIBLE);
        } else {
            ll_coin.setVisibility(View.GONE);
            but_tx.setVisibility(View.GONE);
            ll_sgin.setVisibility(View.GONE);
            ll_limit_tx.setVisibility(View.GONE);
            ll_go_limit.setVisibility(View.GONE);
            ll_task.setVisibility(View.GONE);
            rl_noice.setVisibility(View.GONE);
        }
        // The balance is shown twice: the raw coin count in the ticker, and a money estimate of
        // coins divided by the user's fixed rate after "≈" and the currency symbol. For example,
        // 25000 coins at fixed 10000 gives 2.5. The UPDATE_COIN branch of onEvent redoes both.
        tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
        tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        /**
         * 初始化下拉刷新控件和游戏列表
         */
        smartrefreshlayout.setEnableRefresh(false);
        // Pull-to-refresh and load-more gestures are both switched off on this layout.
        smartrefreshlayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        //Games List
        gameAdapter02 = new GameListAdapter02(mContext, new ArrayList<>());
        // gameAdapter02 is the adapter set on rv_game_list. gameListAdapter holds the rows used by
        // the paging callbacks, onTaskReady and onLoadMore.
        gameListAdapter = new GameListAdapter(mContext, new ArrayList<>());
        rv_game_list.setLayoutManager(layoutManager);

        //初始化Tab视图
        View gameTabView = getLayoutInflater().inflate(R.layout.layout_game_head_item, rv_game_list, false);
        //初始化卡片视图
        cardListView = gameTabView.findViewById(R.id.recycler_view);
        //初始化tab视图
        tabRecyclerView = gameTabView.findViewById(R.id.tab_list);
        //空数据视图
        cardEmptyText = gameTabView.findViewById(R.id.card_empty_text);
        //点击动画
        cardHintIcon = gameTabView.findViewById(R.id.card_hint_icon);
        //点击文字
        cardHintText = gameTabView.findViewById(R.id.card_hint_text);
        //设置适配器
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gameTabAdapter = new GameTabAdapter(mContext, R.layout.main_fragment_game_tab_hlv_item);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        tabRecyclerView.setAdapter(gameTabAdapter);
        // The tab beans are shared with tabBeans, so marking one as clicked in the handler below
        // changes the same bean there.
        gameTabAdapter.setList(tabBeans);
        //Tab切换事件
        gameTabAdapter.setOnItemClickListener(new ItemClickListener() {
            // Marks only the tapped tab as clicked and stores its typeId in currentTypeId for
            // later paging, then swaps the game list. Tab 0 shows headGames, tab 1 batchGames and
            // tab 2 restGames. Tapping tab 3 or 4 moves the selection but leaves the current list
            // in place.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i1 = 0; i1 < gameTabAdapter.getData().size(); i1++) {
                    if (i1 == position) {
                        currentTypeId = gameTabAdapter.getData().get(i1).getTypeId();//游戏类型id，加载更多游戏列表时传入
                        gameTabAdapter.getData().get(i1).setClick(true);
                    } else {
                        gameTabAdapter.getData().get(i1).setClick(false);
                    }
                }
                gameTabAdapter.notifyDataSetChanged();

                if (position == 0) {
                    gameAdapter02.setList(headGames);
                } else if (position == 1) {
                    gameAdapter02.setList(batchGames);
                } else if (position == 2) {
                    gameAdapter02.setList(restGames);
                }
            }
        });
        /**
         * 游戏列表适配器
         */
        rv_game_list.hasFixedSize();
        // Twenty cached row views and a high-quality drawing cache trade memory for smoother
        // scrolling of a long list.
        rv_game_list.setItemViewCacheSize(20);
        rv_game_list.setDrawingCacheEnabled(true);
        rv_game_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        /**
         * 将视图加入列表头部
         */
        gameAdapter02.addHeaderView(gameTabView);
        // The header is added before the adapter is set. With the header at adapter position 0,
        // data index n sits at adapter position n + 1, which is why the click handlers refresh
        // position + 1.
        rv_game_list.setAdapter(gameAdapter02);
        //首页icon
        gameAdapter02.setOnItemClickListener(new ItemClickListener() {
            // Only rows whose item type is 0 react; all other rows are ignored. Tapping the first
            // game marks it as the seen head game, both in SpUtils under isGameHead and on the
            // bean, so onNewGameListLoaded restores the mark next time. The game's coin value is
            // stored as GameCoin, which the GAME_PLAYED branch of onEvent later claims.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Analytics.logEvent("main_first_click", "", "");
                if (gameAdapter02.getData().get(position).getItemType() == 0) {
                    if (position == 0) {
                        SpUtils.getInstance().putBoolean("isGameHead", true);
                        gameAdapter02.getData().get(position).setGameHead(true);
                        gameAdapter02.notifyItemChanged(position + 1, "1");
                    }
                    SpUtils.getInstance().putInt("GameCoin", gameAdapter02.getData().get(position).getCoin());
                    Analytics.logEvent("home_click_game", "", "");
                    // isAutoPlay flips on every launch, and both branches open the same game at
                    // its URL and num. The off-to-on branch also clears isFlagSet, so other code
                    // reading these shared flags sees them alternate from one launch to the next.
                    if (AppConstants.isAutoPlay) {
                        AppConstants.isAutoPlay = false;
                        GameWebActivity.start(mContext, gameAdapter02.getData().get(position).getPlayUrl(), gameAdapter02.getData().get(position).getNum());
                    } else {
                        AppConstants.isAutoPlay = true;
                        AppConstants.isFlagSet = false;
                        GameWebActivity.start(mContext, gameAdapter02.getData().get(position).getPlayUrl(), gameAdapter02.getData().get(position).getNum());
                    }
                }
            }
        });
        //游戏按钮点击事件
        gameAdapter02.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Child buttons first apply the same head-game marking as a row tap. The play button
            // then repeats the row-tap launch path, and the ad-logo view shares an invite link
            // built from the user's country and invite code.
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (gameAdapter02.getData().get(position).getItemType() == 0) {
                    if (position == 0) {
                        SpUtils.getInstance().putBoolean("isGameHead", true);
                        gameAdapter02.getData().get(position).setGameHead(true);
                        gameAdapter02.notifyItemChanged(position + 1, "1");
                    }
                    switch (view.getId()) {
                        case R.id.bv_app_info_small_04:
                            Analytics.logEvent("home_click_game_play", "", "");
                            Analytics.logEvent("main_first_click", "", "");
                            SpUtils.getInstance().putInt("GameCoin", gameAdapter02.getData().get(position).getCoin());
                            Analytics.logEvent("home_click_game", "", "");
                            if (AppConstants.isAutoPlay) {
                                AppConstants.isAutoPlay = false;
                                GameWebActivity.start(mContext, gameAdapter02.getData().get(position).getPlayUrl(), gameAdapter02.getData().get(position).getNum());
                            } else {
                                AppConstants.isAutoPlay = true;
                                AppConstants.isFlagSet = false;
                                GameWebActivity.start(mContext, gameAdapter02.getData().get(position).getPlayUrl(), gameAdapter02.getData().get(position).getNum());
                            }
                            break;
                        case R.id.iv_native_ad_logo:
                            Analytics.logEvent("home_game_share", "", "");
                            String shareUrl = "";
                            // If reading the user info throws, the share still goes ahead, with
                            // the empty starting text.
                            try {
                                shareUrl = "https://app.example/share.html?language=" + AppHelper.getUserInfo().getCountry()
                                        + "&invite_code=" + AppHelper.getUserInfo().getInvite_code();
                            } catch (Exception e) {

                            }
                            AppHelper.shareText(mContext, shareUrl);
                            break;
                    }
                }
            }
        });

        /**
         * 提现
         */
        ll_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the balance only posts WITHDRAW on EventBus, the same as but_tx in
                // onViewClicked; nothing is opened from here.
                Analytics.logEvent("click_video_tx", "", "");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
            }
        });
        /**
         * 气泡点击事件
         */
        rl_bubble_root.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener() {
            // A bubble is used only when a reward ad is ready; otherwise a loading toast shows and
            // the bubble stays. The bubble is removed before the ad plays, so it is gone whether
            // or not the ad is watched to the end. The claim request goes out only when the ad
            // result reports show.
            @Override
            public void onItemClick(View view, Object data) {
                Analytics.logEvent("main_first_click", "", "");
                if (!MyApp.appLovinManager.isRewardReady()) {
                    Analytics.logEvent("bubble_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.loads));
                    return;
                }
                Analytics.logEvent("click_coin_bubble", "", "");
                //先移除点击的
                rl_bubble_root.removeRandomView(view);
                MyApp.appLovinManager.setPlacement("bubble");
                //展示激励广告
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean show, boolean type, boolean ok) {
                        // pendingCount is reset on every ad result, watched or not.
                        AppConstants.pendingCount = 0;
                        //可以领取金币
                        if (show) {
                            //看完视频
                            Logger.v("看完视频 领取气泡奖励");
                            showLoading();
                            presenter.receiveBubbleCoin("balloon");
                        }
                    }
                });
            }
        });
        //初始添加4个气泡
        if (AppHelper.isPrivacyAccepted()) {
            // Starts with four bubbles, but only when the layout holds none yet, so running this
            // again on a filled layout does not stack more.
            if (rl_bubble_root.getRandomListSize() == 0) {
                for (int i1 = 0; i1 < 4; i1++) {
                    View parent = LayoutInflater.from(mContext).inflate(R.layout.main_fragment_item_bubble_layout, null);
                    rl_bubble_root.addRandomView(parent, "");
                }
            }
        }
        /**
         * 七日签到
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        // Seven columns, one per sign-in day; the span lookup lets a single bean cover several
        // columns.
        rv_sgin7.setLayoutManager(gridLayoutManager);
        sign7Adapter = new Sgin7Adapter(mContext);
        sign7Adapter.setGridSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
                return signBeans.get(position).getSpanSize();
            }
        });
        rv_sgin7.setAdapter(sign7Adapter);
        sign7Adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Grid taps go through handleSignClick with the tapped index as the day.
                handleSignClick(position);
            }
        });
        /**
         * 限时提现
         */
        ll_go_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLimitDialog();
            }
        });
        // Limit-withdraw target label: the icon returned for pay type 3, and the currency symbol
        // followed by 10000, the same total shown in pro_tv.
        iv_limit_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(3));
        tv_c_coin.setText(AppHelper.getCurrencySymbol() + "10000");
        /**
         * 刮刮卡
         */
        cardListView.hasFixedSize();
        //创建适配器对象，并传入布局
        cardAdapter = new CardAdapter(mContext, R.layout.item_card);
        // 使用自定义 LayoutManager
        cardListView.setLayoutManager(new CardLayoutManager());
        // CardLayoutManager arranges the scratch cards inside the list header.
        cardListView.setAdapter(cardAdapter);
        // 设置回调
        cardAdapter.setTouchCallback(new CardAdapter.TouchCallback() {
                                         // While a finger is down or moving on a card, the outer
                                         // list is told not to intercept touches, so scratching
                                         // does not scroll the page; ACTION_UP hands scrolling
                                         // back to the list.
                                         @Override
                                         public void onTouchEvent(MotionEvent event) {
                                             // 手指抬起，允许父滚动
                                             if (event.getAction() == MotionEvent.ACTION_UP) {
                                                 rv_game_list.requestDisallowInterceptTouchEvent(false);
                                             } else {
                                                 // 开始刮或滑动，禁止父滚动
                                                 rv_game_list.requestDisallowInterceptTouchEvent(true);
                                             }
                                             //隐藏提示动画
                                             if (event.getAction() == MotionEvent.ACTION_DOWN && cardHintIcon.getVisibility() == View.VISIBLE) {
                                                 // The first press on a card while the hint is
                                                 // showing records isCardHead, so the hint stays
                                                 // hidden on later launches through the check after
                                                 // these listeners.
                                                 SpUtils.getInstance().putBoolean("isCardHead", true);
                                                 cardHintIcon.clearAnimation();
                                                 cardHintIcon.setVisibility(View.GONE);
                                                 cardHintText.setVisibility(View.GONE);
                                             }
                                         }
                                     }
        );

        cardAdapter.setRevealCallback(new CardAdapter.RevealCallback() {
            // index is the position of the revealed card in the adapter's data. The event name
            // counts down from 50, so index 3 logs card_open47. Every card slides out first, and
            // the claim is sent from the animation's end callback, only while index is still
            // inside the data.
            @Override
            public void onPrizeRevealed(int index) {
                Analytics.logEvent("card_open" + (50 - index), "", "");
                Analytics.logEvent("main_first_click", "", "");
                if (cardAdapter != null && cardAdapter.getData().get(index).getId() == 0) {
                    Analytics.logEvent("card_no_gife", "", "");
                }
                // Type 1 card: an id of 0 claims at once with kind "1". Any other id first opens
                // CardGetCoinSuccessDialog, and the claim happens only after its button leads to a
                // fully shown reward ad. Kind "1" makes onCardCoinSuccess show the plain success
                // dialog.
                if (cardAdapter.getData().get(index).getType() == 1) {
                    Analytics.logEvent("card_ts_gift", "", "");
                    Analytics.logEvent("card_ts_gift_show_dialog", "", "");
                    Analytics.logEvent("card_ts_gift_click_get", "", "");
                    Analytics.logEvent("card_ts_gift_success", "", "");
                    cardAdapter.playSlideOutAnimation(new CardAdapter.AnimationEndCallback() {
                        @Override
                        public void onFinished() {
                            if (index < cardAdapter.getData().size()) {
                                if (cardAdapter.getData().get(index).getId() == 0) {
                                    showLoading();
                                    presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(index).getCoin()), "1");
                                    // 移除卡片并更新界面
                                    int newIndex = cardAdapter.getData().size() - 1;
                                    // The adapter's last entry is removed, not the entry at index.
                                    // When that empties the adapter, the list hides and the empty
                                    // label shows the tab4 text followed by 0.
                                    cardAdapter.removeAt(newIndex);
                                    if (cardAdapter.getData().size() == 0) {
                                        cardListView.setVisibility(View.GONE);
                                        cardEmptyText.setVisibility(View.VISIBLE);
                                        cardEmptyText.setText(BaseApplication.getInstance().getResources().getString(R.string.tab4) + "0");
                                    }
                                } else {
                                    //点击领取金币弹窗
                                    CardGetCoinSuccessDialog coinSuccessDialog = CardGetCoinSuccessDialog.newInstance(String.valueOf(cardAdapter.getData().get(index).getCoin()));
                                    coinSuccessDialog.setCallback(new GetCoinCallback() {
                                        @Override
                                        public void onGetClick() {
                                            //播放激励广告
                                            MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                                                @Override
                                                public void onResult(boolean show, boolean type, boolean ok) {
                                                    // Leaving the ad early keeps the card and sends no
                                                    // claim.
                                                    if (!show) {
                                                        return;
                                                    }
                                                    showLoading();
                                                    presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(index).getCoin()), "1");
                                                    // 移除卡片并更新界面
                                                    int newIndex = cardAdapter.getData().size() - 1;
                                                    cardAdapter.removeAt(newIndex);
                                                    if (cardAdapter.getData().size() == 0) {
                                                        cardListView.setVisibility(View.GONE);
                                                        cardEmptyText.setVisibility(View.VISIBLE);
                                                        cardEmptyText.setText(BaseApplication.getInstance().getResources().getString(R.string.tab4) + "0");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    coinSuccessDialog.showIfNotShown(getChildFragmentManager());
                                }
                            }
                        }
                    });
                } else {
                    // Other cards claim with kind "0", which makes onCardCoinSuccess offer the
                    // double-reward dialog. Here the removal runs outside the index check, so the
                    // last card is removed even when no claim was sent.
                    Analytics.logEvent("card_pt_gift", "", "");
                    Analytics.logEvent("card_pt_gift_show_dialog", "", "");
                    Analytics.logEvent("card_pt_gift_click_get", "", "");
                    cardAdapter.playSlideOutAnimation(new CardAdapter.AnimationEndCallback() {
                        @Override
                        public void onFinished() {
                            if (index < cardAdapter.getData().size()) {
                                //领取金币接口
                                showLoading();
                                presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(index).getCoin()), "0");
                            }
                            // 移除卡片并更新界面
                            int newIndex = cardAdapter.getData().size() - 1;
                            cardAdapter.removeAt(newIndex);
                            if (cardAdapter.getData().size() == 0) {
                                cardListView.setVisibility(View.GONE);
                                cardEmptyText.setVisibility(View.VISIBLE);
                                cardEmptyText.setText(BaseApplication.getInstance().getResources().getString(R.string.tab4) + "0");
                            }
                        }
                    });
                }
            }
        });
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The two unlock buttons play a reward ad. A fully shown ad clears needUnlock on
                // that card and refreshes only that row with payload 1, rather than rebinding the
                // whole list.
                if (view.getId() == R.id.bc_btn || view.getId() == R.id.item_card_wy_btn) {
                    //播放激励广告
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean show, boolean type, boolean ok) {
                            //解锁卡片
                            Analytics.logEvent("card_unlock_video", "", "");
                            if (show) {
                                cardAdapter.getData().get(position).setNeedUnlock(false);
                                cardAdapter.notifyItemChanged(position, 1);
                            }
                        }
                    });
                }
            }
        });
        // The hint plays its frame animation until isCardHead is set. The icon's background must
        // be an AnimationDrawable, or the cast below throws.
        if (SpUtils.getInstance().getBoolean("isCardHead", false)) {
            //已经点击过了
            cardHintIcon.setVisibility(View.GONE);
            cardHintText.setVisibility(View.GONE);
        } else {
            cardHintIcon.setVisibility(View.VISIBLE);
            cardHintText.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) cardHintIcon.getBackground();
            animationDrawable.start();
        }
        // The loading view stays up until onGameListLoaded, onActListLoaded or onError hides it.
        lod_view.setVisibility(View.VISIBLE);
        //开始获取数据
        presenter.loadGameList(0, "");
        presenter.loadWithdrawList();
        presenter.loadNewGameList();
        presenter.loadActivityInfo();
        presenter.loadCardList();
    }


    @Override
    public void onError(String msg) {
        // Any failed request ends the loading dialog, both refresh states and the loading view,
        // whichever request it was.
        super.onError(msg);
        hideLoading();
        smartrefreshlayout.finishRefresh(true);
        smartrefreshlayout.finishLoadMore(true);
        lod_view.setVisibility(View.GONE);
    }

    /**
     * 处理游戏列表数据
     */
    //列表数据
    public List<GameListBean.DataBean.ListBean> gameListData = new ArrayList<>();

    /**
     * Replaces the list with the first page, using the same parsing and success rule as load-more.
     * Here the ad marker goes in at index 4 when there are more than 4 games, plus one at the end.
     * For example, 6 games become 8 rows with markers at 4 and 7, while exactly 4 games get only
     * the end marker.
     */
    @Override
    public void onGameListLoaded(ApiResponse<Object> apiResult) {
        hideLoading();
        lod_view.setVisibility(View.GONE);
        smartrefreshlayout.finishRefresh(true);
        JsonObject gameInfo = new Gson().toJsonTree(apiResult.getData()).getAsJsonObject();

        GameListBean gameListBean = new Gson().fromJson(gameInfo, GameListBean.class);

        if (gameListBean != null && gameListBean.getCode().equals("1")) {
            if (!CollectionUtils.isEmpty(gameListBean.getData().getList())) {
                if (AppHelper.isPrivacyAccepted()) {
                    if (gameListBean.getData().getList().size() > 4) {
                        gameListBean.getData().getList().add(4, new GameListBean.DataBean.ListBean(1));
                    }
                    gameListBean.getData().getList().add(new GameListBean.DataBean.ListBean(1));
                }
                // gameListData is cleared and refilled before it is handed to the adapter, so both
                // hold the same rows.
                gameListData.clear();
                gameListData.addAll(gameListBean.getData().getList());
                gameListAdapter.setList(gameListData);
            }
        }
    }

    /**
     * 领取气泡奖励
     */
    @Override
    public void onBubbleCoinReceived(ApiResponse<Object> apiResponse) {
        // The reply is turned back into JSON text and read with org.json, where data.coin is the
        // new total balance. The gain is that total minus the cached balance, which must be read
        // before setCoin overwrites it. For example, a cached 1200 and a reply of 1500 put 300.0
        // in the dialog, because the difference is held as a double. A JSON error is only logged,
        // and no dialog appears.
        Analytics.logEvent("get_coin_bubble_success", "", "");
        hideLoading();
        String bubbleInfo = new Gson().toJson(apiResponse);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(bubbleInfo);
            JSONObject dataInfo = new JSONObject(jsonObject.optString("data"));
            int currentMoney = dataInfo.optInt("coin");
            int newMoney = AppHelper.getUserInfo().getCoin();
            //更新余额
            AppConstants.userInfo.setCoin(currentMoney);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            double getCoin = MathUtils.subtract(currentMoney, newMoney);
            //展示领取成功弹窗
            GetCoinSuccessDialog coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf(getCoin));
            //显示
            coinSuccessDialog.showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 手动点击七日签到
     */
    public final void handleSignClick(int position) {
        // Today's claim is keyed by the MD5 of the sign time saved in onActListLoaded; if
        // SignRecordStore already holds that key, the day counts as done. Otherwise only the
        // stored current day index may be claimed, and only while its bean status is 0. Toasts
        // show position + 1 so the day reads as 1-based, e.g. index 2 shows as day 3.
        String dayKey = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));
        if (!SignRecordStore.getRecords().contains(dayKey)) {
            //今日未签到
            //判断点击的是否是当前位置
            if (position == SpUtils.getInstance().getInt(AppConstants.SignDayKey)) {
                // A missing adapter or empty data ends the tap silently.
                if (sign7Adapter == null) return;
                if (CollectionUtils.isEmpty(sign7Adapter.getData())) return;
                //判断点击的位置是否被领取
                if (sign7Adapter.getData().get(position).getStatus() == 0) {
                    //判断广告是否加载好
                    if (!MyApp.appLovinManager.isRewardReady()) {
                        Analytics.logEvent("sig_ad_loding", "", "");
                        ToastUtils.show(mContext.getString(R.string.loads));
                        return;
                    }
                    //展示激励广告
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean show, boolean type, boolean ok) {
                            //可以领取金币
                            if (show) {
                                //看完视频
                                AppConstants.daySignCount = AppHelper.getSignInWatchedVideos();
                                // The watched count is re-read from storage before the increment,
                                // so the saved value is the base, and the pre-increment saves the
                                // new value. With a target of 3 and 2 ads already watched, one
                                // more makes 3, the label reads (3/3) and receiveSignReward is
                                // sent. Below the target, only the label changes.
                                int need = AppHelper.getSignInTargetVideos();
                                AppHelper.saveSignInWatchedVideos(++AppConstants.daySignCount);
                                Logger.v("当前签到观看视频数==" + AppConstants.daySignCount);
                                //刷新页面
                                int currentSign = AppHelper.getSignInWatchedVideos();
                                int countSign = AppHelper.getSignInTargetVideos();
                                tv_video_num.setText(BaseApplication.getInstance().getResources().getString(R.string.tab2) + "(" + currentSign + "/" + countSign + ")");
                                //判断是否达到签到条件
                                if (AppConstants.daySignCount >= need) {
                                    //执行领取奖励
                                    Logger.v("达到签到视频数，领取奖励");
                                    showLoading();
                                    presenter.receiveSignReward();//签到领取
                                }
                            }
                        }
                    });

                } else {
                    //点击的日期已领取
                    ToastUtils.show(String.format(BaseApplication.getInstance().getResources().getString(R.string.sgin_tips), "" + (position + 1)));
                }
            } else {
                //点击的不是当前签到日
                ToastUtils.show(String.format(BaseApplication.getInstance().getResources().getString(R.string.sgin_tips), "" + (position + 1)));
            }
        } else {
            //此处表明今日签到了
            ToastUtils.show(BaseApplication.getInstance().getResources().getString(R.string.sgin_tips_2));
        }
    }

    /**
     * 七日签到数据
     */
    @Override
    public void onActListLoaded(ApiResponse<ActListBean> actListRsp) {
        // Copies the activity info into the cached user and saves it. It then stores the sign day
        // and sign time under the keys read by handleSignClick and by the rl_video_num click. The
        // fixed rate set here is the divisor for the money estimate shown next to the balance.
        lod_view.setVisibility(View.GONE);
        //更新每日时间戳、签到天数
        AppConstants.userInfo.setFixed(actListRsp.getData().getInfo().getFixed());
        AppConstants.userInfo.setSign7_day(actListRsp.getData().getInfo().getSign7_day());
        AppConstants.userInfo.setSign7_time(actListRsp.getData().getInfo().getSign7_time());
        AppConstants.userInfo.setNew_welfare24_time(actListRsp.getData().getInfo().getNew_welfare24_time());
        AppHelper.saveUserInfo(AppConstants.userInfo);
        SpUtils.getInstance().putInt(AppConstants.SignDayKey, actListRsp.getData().getInfo().getSign7_day());
        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, actListRsp.getData().getInfo().getSign7_time());
        //更新信息
        int currentSign = AppHelper.getSignInWatchedVideos();
        int countSign = AppHelper.getSignInTargetVideos();
        tv_video_num.setText(BaseApplication.getInstance().getResources().getString(R.string.tab2) + "(" + currentSign + "/" + countSign + ")");
    }

    /**
     * 显示机器人轮播数据
     */
    @Override
    public void onRobotListLoaded(RobotBean robotBean) {
        // Robot names fill the notice bar when the withdrawal list is empty or cannot be read.
        showRobotMarquee(robotBean);
    }

    /**
     * 开启限时提现响应
     */
    @Override
    public void onLimitStarted(ApiResponse<StartLimitBean> limitResponse) {
        // Starts the countdown when the reply carries a positive time, and marks limitInfo as
        // started so the next but_get_pro tap goes to the status actions. It then shows the first
        // ad at once if one is ready. With no ad ready, only a toast shows, and the run stays
        // started.
        hideLoading();
        if (limitResponse.getData().getCount_down() > 0) {
            //开始倒计时
            startCountdown(limitResponse.getData().getCount_down());
        }
        but_get_pro.setText(BaseApplication.getInstance().getResources().getString(R.string.start));
        limitInfo.setIs_start(1);
        if (!MyApp.appLovinManager.isRewardReady()) {
            Analytics.logEvent("limit_tx_ad_loding", "", "");
            ToastUtils.show(getString(R.string.loads));
            return;
        }
        showLimitAd();
    }

    /**
     * 增加限时提现进度
     */
    @Override
    public void onLimitProgressAdded(ApiResponse<LimitAddProBean> addResponse) {
        // Copies process and status from the reply and logs a bucket event. Progress is process
        // over 10000 as a percent, so 2500 gives 25. The button text follows status 1, 2 or 3, and
        // any other status leaves it unchanged.
        hideLoading();
        //更新Bean
        if (limitInfo != null) {
            limitInfo.setProcess(addResponse.getData().getProcess());
            limitInfo.setStatus(addResponse.getData().getStatus());
            //埋点
            trackLimitAmount(limitInfo.getProcess());
        }
        // 更新进度
        limitProgress = (float) (MathUtils.divide(limitInfo.getProcess(), 10000, 2) * 100);
        pro_view.setProgress((int) limitProgress);
        pro_tv.setText("$" + MathUtils.multiply(limitInfo.getProcess(), 1.0) + "/10000");
        String status = limitInfo.getStatus();
        if (status.equals("1")) {
            but_get_pro.setText(BaseApplication.getInstance().getResources().getString(R.string.start));
        } else if (status.equals("2")) {
            but_get_pro.setText(BaseApplication.getInstance().getResources().getString(R.string.get_2));
        } else if (status.equals("3")) {
            but_get_pro.setText(BaseApplication.getInstance().getResources().getString(R.string.get_3));
        }
        if (lastLimitAmount > 0) {
            tv_ani.setVisibility(View.VISIBLE);
            // The gain shown is the new amount minus lastLimitAmount. Going from 2000 to 2500
            // shows +$500.0 floating up, and 2500 becomes the new base for the next gain.
            double currentAmount = MathUtils.multiply(Math.min(limitProgress / 100, 100), 10000);
            double upAmount = MathUtils.subtract(currentAmount, lastLimitAmount);
            tv_ani.setText("+$" + upAmount);
            playTipAnimation();
        }
        lastLimitAmount = MathUtils.multiply(Math.min(limitProgress / 100, 100), 10000);
    }

    /**
     * 打开游戏并记录快捷任务
     */
    @Override
    public void onTaskReady(List<GameTaskBean> gameTasks, int newState, boolean isFromLp) {
        // With no stored task for the game, a new in-progress task (state 1, zero entries) is
        // built from the gameListAdapter row at newState, saved through addTask, and the game is
        // opened. Otherwise the first task is used. When isFromLp is set, its entry count rises by
        // one, the state becomes 2 once the count reaches AppConstants.pageCount (else 1), and
        // updateTask saves it. The game opens from the task's URL either way.
        if (CollectionUtils.isEmpty(gameTasks)) {
            GameTaskBean gameTaskBean = new GameTaskBean();
            gameTaskBean.setGameId(gameListAdapter.getData().get(newState).getId());
            gameTaskBean.setTaskState(1);//进行中
            gameTaskBean.setGameName(gameListAdapter.getData().get(newState).getName());
            gameTaskBean.setGameDesc(gameListAdapter.getData().get(newState).getDescs());
            gameTaskBean.setGameUrl(gameListAdapter.getData().get(newState).getDetailurl());
            gameTaskBean.setGameInNum(0);
            gameTaskBean.setTaskImg(gameListAdapter.getData().get(newState).getIcon());
            presenter.addTask(gameTaskBean);
            GameWebActivity.start(mContext, gameTaskBean.getGameUrl());
        } else {
            GameTaskBean gameTaskBean = gameTasks.get(0);
            if (isFromLp) {
                int currentNum = gameTaskBean.getGameInNum() + 1;
                // For example, a task with 2 entries goes to 3, and it is marked finished if 3 is
                // at least pageCount.
                if (currentNum >= AppConstants.pageCount) {
                    gameTaskBean.setTaskState(2);
                } else {
                    gameTaskBean.setTaskState(1);
                }
                gameTaskBean.setGameInNum(currentNum);
                presenter.updateTask(gameTaskBean);
            }
            GameWebActivity.start(mContext, gameTaskBean.getGameUrl());
        }
    }

    /**
     * 轮播
     */
    @Override
    public void onWithdrawListLoaded(ApiResponse<SuccessListBean> successListBean) {
        // Each withdrawal becomes one notice line: the user name followed by the notice1 text,
        // filled with the currency symbol and the amount. The amount goes through
        // Double.parseDouble, so a non-numeric amount throws. That, an empty list and any other
        // exception all fall back to loadRobotList.
        try {
            //判断数据是否为空
            if (!CollectionUtils.isEmpty(successListBean.getData().getWithdraw_list())) {
                // The old lines are cleared only on this path; the robot fallback adds to whatever
                // marqueeTexts already holds.
                marqueeTexts.clear();
                for (SuccessListBean.WithdrawListBean withdrawListBean : successListBean.getData().getWithdraw_list()) {
                    marqueeTexts.add(withdrawListBean.getUsername() + String.format(BaseApplication.getInstance().getResources().getString(R.string.notice1), (AppHelper.getCurrencySymbol() + MathUtils.multiply(Double.parseDouble(withdrawListBean.getAmount()), 1.0))));
                }
                marqueeView.startWithList(marqueeTexts);
            } else {
                //数据为空，改用Robot
                presenter.loadRobotList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.loadRobotList();
        }
    }

    @Override
    public GamesPresenter createPresenter() {
        return new GamesPresenter(this);
    }

    //指定类型的游戏列表
    public List<NewGameListBean.GameListBean> headGames = new ArrayList<>();
    //第一批游戏
    public List<NewGameListBean.GameListBean> batchGames = new ArrayList<>();
    /**
     * Tab lists built by onNewGameListLoaded: headGames holds the games that pass the keyword
     * filter, batchGames the 50 entries the paginator takes from the full list, and restGames
     * everything else. All three get ad slots inserted.
     */
    public List<NewGameListBean.GameListBean> restGames = new ArrayList<>();


    /**
     * 处理由新接口返回的游戏数据表
     */
    @Override
    public void onNewGameListLoaded(ApiResponse<NewGameListBean> gameListBeanResponse) {
        // Games whose type contains any of the four keywords go to headGames. batchGames takes 50
        // from the full list, and restGames is the full list minus batchGames. Each list then gets
        // ad slots, and the first head game takes the saved isGameHead flag. Any exception, such
        // as insertAdSlots on a list shorter than two or get(0) on an empty headGames, falls back
        // to showing the raw list with no ad slots.
        if (!CollectionUtils.isEmpty(gameListBeanResponse.getData().getGameList())) {
            try {
                headGames.clear();
                batchGames.clear();
                restGames.clear();
                //解析游戏类型
                for (NewGameListBean.GameListBean gameListBean : gameListBeanResponse.getData().getGameList()) {
                    if (gameListBean.getType().contains("连连看") || gameListBean.getType().contains("泡泡龙") || gameListBean.getType().contains("消") || gameListBean.getType().contains("填色")) {
                        headGames.add(gameListBean);
                    }
                }
                List<NewGameListBean.GameListBean> rest = excludeGames(gameListBeanResponse.getData().getGameList(), headGames);
                ListPaginator<NewGameListBean.GameListBean> paginator = new ListPaginator<>(rest);
                ListPaginator<NewGameListBean.GameListBean> entirePaginator = new ListPaginator<>(gameListBeanResponse.getData().getGameList());
                batchGames.addAll(entirePaginator.take(50));
                // restGames comes from excludeGames, so it follows hash-set order rather than the
                // server's order.
                restGames.addAll(excludeGames(gameListBeanResponse.getData().getGameList(), batchGames));
                //添加广告位
                insertAdSlots(headGames);
                insertAdSlots(batchGames);
                insertAdSlots(restGames);
                //展示第一个Tab的游戏
                boolean isAdd = SpUtils.getInstance().getBoolean("isGameHead", false);
                // Restores the head-game mark saved by the item click handlers, so it survives
                // restarts.
                headGames.get(0).setGameHead(isAdd);
                gameAdapter02.setList(headGames);
            } catch (Exception e) {
                e.printStackTrace();
                gameAdapter02.setList(gameListBeanResponse.getData().getGameList());
            }
        }
    }

    /**
     * 求两个列表的差集
     *
     * @param aList 总列表
     * @param bList 被减的列表
     * @return 返回剩下的列表元素
     */
    public static List<NewGameListBean.GameListBean> excludeGames(List<NewGameListBean.GameListBean> aList, List<NewGameListBean.GameListBean> bList) {
        // 将两个列表转换为 Set
        HashSet<NewGameListBean.GameListBean> setA = new HashSet<>(aList);
        // Set difference through HashSet, so membership follows GameListBean's equals and
        // hashCode, duplicates in aList collapse to one, and the result order is the set's
        // iteration order. For example, A, B, C, B minus B gives A and C in no guaranteed order.
        HashSet<NewGameListBean.GameListBean> setB = new HashSet<>(bList);
        // 执行集合操作
        setA.removeAll(setB);
        //转换回列表
        List<NewGameListBean.GameListBean> result = new ArrayList<>();
        result.addAll(setA);
        return result;
    }

    /**
     * 显示RobotBean
     */
    public final void showRobotMarquee(RobotBean robotBean) {
        // Adds one formatted line per robot name to marqueeTexts, asking the paginator for 4
        // entries. A null bean, empty data, an empty page or any exception replaces marqueeTexts
        // with the nickNames array instead. The list is not cleared first, so any lines already
        // there stay ahead of the new ones.
        try {
            if (robotBean != null) {
                if (!CollectionUtils.isEmpty(robotBean.getData())) {
                    ListPaginator<RobotBean.DataBean> paginator = new ListPaginator<>(robotBean.getData());
                    // 获取前4个
                    List<RobotBean.DataBean> robotLinks = paginator.take(4);

                    // 检查分页结果是否为空
                    if (!CollectionUtils.isEmpty(robotLinks)) {
                        for (RobotBean.DataBean dataBean : robotLinks) {
                            marqueeTexts.add(String.format(getString(R.string.rebot_mods), dataBean.getUsername()));
                        }
                    } else {
                        //假数据
                        marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.nickNames));
                    }
                } else {
                    //假数据
                    marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.nickNames));
                }
            } else {
                //假数据
                marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.nickNames));
            }
        } catch (Exception e) {
            //假数据
            marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.nickNames));
        }
        marqueeView.startWithList(marqueeTexts);
    }

    /**
     * 显示快捷任务
     */
    @Override
    public void onTaskListLoaded(List<GameTaskBean> gameTaskBeans) {
        // Shows only the last task in the list. Its description is a random entry of gameDecs when
        // that array is non-empty, otherwise the task's own text. State 1 shows the start text,
        // state 2 the finished text, and any other state keeps the previous label. An empty or
        // null list shows the no-task view instead.
        try {
            if (!CollectionUtils.isEmpty(gameTaskBeans)) {
                tv_no_task.setVisibility(View.GONE);
                ll_fast_task.setVisibility(View.VISIBLE);
                //取最后一个任务
                int xh = gameTaskBeans.size() - 1;
                //判断数据是否为空
                if (gameTaskBeans.get(xh) != null) {
                    //展示任务
                    List<String> decs = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.gameDecs));
                    ImageLoader.load(mContext, gameTaskBeans.get(xh).getTaskImg(), iv_game_icon);
                    tv_game_name.setText("" + gameTaskBeans.get(xh).getGameName());
                    if (!CollectionUtils.isEmpty(decs)) {
                        tv_game_dec.setText(decs.get(new Random().nextInt(decs.size())));
                    } else {
                        tv_game_dec.setText("" + gameTaskBeans.get(xh).getGameDesc());
                    }
                    if (gameTaskBeans.get(xh).getTaskState() == 1) {
                        tv_game_state.setText(BaseApplication.getInstance().getResources().getString(R.string.ksrw));
                    } else if (gameTaskBeans.get(xh).getTaskState() == 2) {
                        tv_game_state.setText(BaseApplication.getInstance().getResources().getString(R.string.task_finish));
                    }
                }
            } else {
                tv_no_task.setVisibility(View.VISIBLE);
                ll_fast_task.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改用Robot轮播数据
     */
    @Override
    public void onEmptyState() {
        // Called when the withdrawal data is empty; loads robot names for the notice bar.
        presenter.loadRobotList();
    }

    /**
     * 领取金币回调
     */
    @Override
    public void onGetCoinSuccess(ApiResponse<Object> apiResponse) {
        // Reads the new balance and gain the same way as the bubble claim. With isDoubleGet set,
        // DoubleGetDialog offers a single or double reward: single and close show the single gain,
        // and double shows the amount the dialog passes back. Each final dialog posts TASK_REFRESH
        // when dismissed, and DoubleGetDialog's own dismiss posts one too, so those paths post it
        // twice.
        Analytics.logEvent("home_game_get_jl", "", "");
        hideLoading();
        String coinInfo = new Gson().toJson(apiResponse);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(coinInfo);
            JSONObject dataInfo = new JSONObject(jsonObject.optString("data"));
            int currentMoney = dataInfo.optInt("coin");
            int newMoney = AppHelper.getUserInfo().getCoin();
            //更新余额
            AppConstants.userInfo.setCoin(currentMoney);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            if (AppConstants.isDoubleGet) {
                //先展示单倍，再点击按钮变为两倍领取
                DoubleGetDialog doubleGetDialog = DoubleGetDialog.newInstance((int) (MathUtils.subtract(currentMoney, newMoney)));
                doubleGetDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                    }
                });
                doubleGetDialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        //展示单倍金币弹窗
                        BaseDialogFragment coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf((MathUtils.subtract(currentMoney, newMoney))));
                        coinSuccessDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void dismiss() {
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                            }
                        });
                        //显示
                        coinSuccessDialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String coin) {
                        //展示双倍金币弹窗
                        BaseDialogFragment coinSuccessDialog = DoubleGetCoinSuccessDialog.newInstance(coin);
                        coinSuccessDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void dismiss() {
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                            }
                        });
                        //显示
                        coinSuccessDialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void close() {
                        //展示领取成功弹窗
                        BaseDialogFragment coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf((MathUtils.subtract(currentMoney, newMoney))));
                        coinSuccessDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void dismiss() {
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                            }
                        });
                        //显示
                        coinSuccessDialog.showIfNotShown(getChildFragmentManager());
                    }
                });
                //显示
                doubleGetDialog.showIfNotShown(getChildFragmentManager());
            } else {
                //展示领取成功弹窗
                BaseDialogFragment coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf((MathUtils.subtract(currentMoney, newMoney))));
                coinSuccessDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                    }
                });
                //显示
                coinSuccessDialog.showIfNotShown(getChildFragmentManager());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 限时提现处理埋点
     */
    public final void trackLimitAmount(double process) {
        // 根据金额范围添加对应的埋点
        if (process >= 500 && process < 1000) {
            // Maps process to one bucket event by its lower bound, e.g. 2500 logs
            // limit_tx_money_2000 and 9990 logs limit_tx_money_9980; anything below 500 logs
            // nothing. Buckets are 500 wide up to 2000, 1000 wide up to 9000, then split at 9000,
            // 9500 and 9980.
            Analytics.logEvent("limit_tx_money_500", "", "");
        } else if (process >= 1000 && process < 1500) {
            Analytics.logEvent("limit_tx_money_1000", "", "");
        } else if (process >= 1500 && process < 2000) {
            Analytics.logEvent("limit_tx_money_1500", "", "");
        } else if (process >= 2000 && process < 3000) {
            Analytics.logEvent("limit_tx_money_2000", "", "");
        } else if (process >= 3000 && process < 4000) {
            Analytics.logEvent("limit_tx_money_3000", "", "");
        } else if (process >= 4000 && process < 5000) {
            Analytics.logEvent("limit_tx_money_4000", "", "");
        } else if (process >= 5000 && process < 6000) {
            Analytics.logEvent("limit_tx_money_5000", "", "");
        } else if (process >= 6000 && process < 7000) {
            Analytics.logEvent("limit_tx_money_6000", "", "");
        } else if (process >= 7000 && process < 8000) {
            Analytics.logEvent("limit_tx_money_7000", "", "");
        } else if (process >= 8000 && process < 9000) {
            Analytics.logEvent("limit_tx_money_8000", "", "");
        } else if (process >= 9000 && process < 9500) {
            Analytics.logEvent("limit_tx_money_9000", "", "");
        } else if (process >= 9500 && process < 9980) {
            Analytics.logEvent("limit_tx_money_9500", "", "");
        } else if (process >= 9980) {
            Analytics.logEvent("limit_tx_money_9980", "", "");
        }

    }

    /**
     * 卡片处理
     */
    @Override
    public void onCardCoinSuccess(ApiResponse<Object> apiResponse, String s) {
        // Balance and gain are read as in the other claim callbacks. Kind "0", sent for ordinary
        // cards, opens CardDoubleGetDialog with the gain as an int; any other kind shows the plain
        // success dialog. A JSON error is only logged.
        hideLoading();
        String coinInfo = new Gson().toJson(apiResponse);
        JSONObject jsonObject = null;
        try {
            Analytics.logEvent("card_have_gift", "", "");
            jsonObject = new JSONObject(coinInfo);
            JSONObject dataInfo = new JSONObject(jsonObject.optString("data"));
            int currentMoney = dataInfo.optInt("coin");
            int newMoney = AppHelper.getUserInfo().getCoin();
            //更新余额
            AppConstants.userInfo.setCoin(currentMoney);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            //展示新的
            Analytics.logEvent("card_show_dialog", "", "");
            if (s.equals("0")) {
                CardDoubleGetDialog cardDoubleGetDialog = CardDoubleGetDialog.newInstance((int) (MathUtils.subtract(currentMoney, newMoney)));
                cardDoubleGetDialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        //展示领取成功弹窗
                        BaseDialogFragment coinSuccessDialog = DoubleGetCoinSuccessDialog.newInstance(String.valueOf((MathUtils.subtract(currentMoney, newMoney))));
                        //显示
                        coinSuccessDialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String coin) {
                        Analytics.logEvent("card_double_click_get", "", "");
                        Analytics.logEvent("card_double_success", "", "");
                        DoubleGetCoinSuccessDialog coinSuccessDialog = DoubleGetCoinSuccessDialog.newInstance(coin);
                        coinSuccessDialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void close() {
                        //展示广告
                        AppConstants.tapCount++;
                        //关闭两次展示一次广告
                        if (AppConstants.tapCount % 2 == 0) {
                            // The counter is shared through AppConstants and rises on each close
                            // of the double dialog. An interstitial shows on every second close:
                            // the count goes 1, then 2, which shows the ad and resets it to 0.
                            AppConstants.tapCount = 0;
                            Analytics.logEvent("card_pt_gift_show_ad", "", "");
                            MyApp.appLovinManager.showInterstitial(false);
                        }
                    }
                });
                //显示
                cardDoubleGetDialog.showIfNotShown(getChildFragmentManager());
            } else {
                //展示领取成功弹窗
                BaseDialogFragment coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf((MathUtils.subtract(currentMoney, newMoney))));
                //显示
                coinSuccessDialog.showIfNotShown(getChildFragmentManager());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset is the current size of gameListAdapter's data, marker rows included, and
        // currentTypeId selects the tab's category.
        listSize = gameListAdapter.getData().size();
        //加载更多，开始获取游戏列表
        presenter.loadMoreGameList(listSize, currentTypeId);
    }

    /**
     * 刮刮卡数据
     */
    @Override
    public void onCardListLoaded(ApiResponse<CardListBean> cardListResponse) {
        // num is the number of cards left; zero or less shows the empty label instead of the list.
        // The last num cards of the info list are shown in reverse order. For example, with 8
        // cards and num 3, indices 5, 6 and 7 are shown as 7, 6, 5.
        if (cardListResponse.getData().getNum() > 0) {
            cardListView.setVisibility(View.VISIBLE);
            cardEmptyText.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(cardListResponse.getData().getInfo())) {
                //剩余免费次数
                int freeCount = 10 - SpUtils.getInstance().getInt("DayCardNum");
                if (freeCount > 0) {
                    if (freeCount < cardListResponse.getData().getInfo().size()) {
                        for (int i1 = 0; i1 < freeCount; i1++) {
                            cardListResponse.getData().getInfo().get(i1).setFree(true);
                        }
                    } else {
                        for (int i1 = 0; i1 < cardListResponse.getData().getInfo().size(); i1++) {
                            cardListResponse.getData().getInfo().get(i1).setFree(true);
                        }
                    }
                }
                int num = cardListResponse.getData().getNum();
                int start = cardListResponse.getData().getInfo().size() - num;
                for (int i1 = 0; i1 < cardListResponse.getData().getInfo().size(); i1++) {
                    cardListResponse.getData().getInfo().get(i1).setFree(true);
                }
                //取最后num张卡片并倒序展示
                List<CardListBean.InfoBean> cards = new ArrayList<>();
                for (; start < cardListResponse.getData().getInfo().size(); start++) {
                    cards.add(cardListResponse.getData().getInfo().get(start));
                }
                // The reversal makes the last card of the server list the first in the adapter.
                Collections.reverse(cards);
                Logger.v("" + new Gson().toJson(cardListResponse.getData().getInfo()));
                cardAdapter.setList(cards);
            }
        } else {
            cardListView.setVisibility(View.GONE);
            cardEmptyText.setVisibility(View.VISIBLE);
            cardEmptyText.setText(BaseApplication.getInstance().getResources().getString(R.string.tab4) + "0");
        }
    }

    /**
     * GamesView callbacks that need no action on this screen.
     */
    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onSignReward(ApiResponse<Object> apiResponse) {

    }

    //监听各种点击事件
    @OnClick({R.id.but_tx, R.id.rl_video_num, R.id.but_get_pro, R.id.but_get_gift, R.id.ll_fast_task})
    public void onViewClicked(View view) {
        // The gift button and quick-task row open the task list. rl_video_num claims for the
        // stored current sign day through the same path as tapping that day in the grid.
        // but_get_pro is throttled by isFastClick and does nothing while limitInfo is null. It
        // starts the limit run when is_start is 0, and otherwise acts on status: 1 shows a reward
        // ad, 2 the lucky wheel and 3 the invite dialog.
        switch (view.getId()) {
            case R.id.but_get_gift:
            case R.id.ll_fast_task:
                Analytics.logEvent("home_task_click_get", "", "");
                openActivity(TaskListActivity.class, null);
                break;
            case R.id.rl_video_num:
                handleSignClick(SpUtils.getInstance().getInt(AppConstants.SignDayKey));
                break;
            case R.id.but_get_pro:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Analytics.logEvent("click_limit_tx_get", "", "");
                if (limitInfo != null) {
                    if (limitInfo.getIs_start() == 0) {
                        //开始限时提现
                        showLoading();
                        presenter.startLimit();
                        return;
                    }
                    //执行对应操作
                    String status = limitInfo.getStatus();
                    //1看广告 2幸运转盘 3邀请好友
                    if (status.equals("1")) {
                        // No ready ad means a toast and no progress; the player has to tap again
                        // later.
                        if (!MyApp.appLovinManager.isRewardReady()) {
                            Analytics.logEvent("limit_tx_ad_loding", "", "");
                            ToastUtils.show(getString(R.string.loads));
                            return;
                        }
                        showLimitAd();
                    } else if (status.equals("2")) {
                        //幸运转盘
                        showLuckPanDialog();
                    } else if (status.equals("3")) {
                        //邀请好友
                        showInviteDialog();
                    }
                }
                break;
            case R.id.but_tx:
                Analytics.logEvent("click_activity_tx", "", "");
                Analytics.logEvent("main_first_click", "", "");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
                break;
            default:
                break;
        }
    }

    /**
     * 展示广告，看完后增加限时提现进度
     */
    public final void showLimitAd() {
        //展示激励广告
        MyApp.appLovinManager.setPlacement("limit");
        // Sets the ad placement to "limit". Only after a fully shown reward ad does it ask the
        // presenter to add progress; a skipped ad adds nothing.
        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
            @Override
            public void onResult(boolean show, boolean type, boolean ok) {
                if (show) {
                    Logger.v("看完视频，领取限时提现进度");
                    showLoading();
                    Analytics.logEvent("limit_tx_ad_success", "", "");
                    presenter.addLimitProgress();
                }
            }
        });
    }

    /**
     * 显示 Invite 对话框
     */
    public final void showInviteDialog() {
        // Shows the invite share dialog, unless the dialog helper finds it already showing.
        InviteShareDailog inviteShareDailog = InviteShareDailog.newInstance();
        inviteShareDailog.showIfNotShown(getChildFragmentManager());
    }

    /**
     * 显示提现对话框
     */
    public final void showLimitDialog() {
        // Logs the tap and shows the limit-withdrawal dialog through the same show-once helper.
        Analytics.logEvent("click_limit_tx", "", "");
        LimitDialog limitDialog = LimitDialog.newInstance();
        limitDialog.showIfNotShown(getChildFragmentManager());
    }

    /**
     * 显示幸运转盘对话框
     */
    public final void showLuckPanDialog() {
        // Wheel entries are the lp values as text, plus Spin+1 inserted at index 4, so the value
        // list needs at least 4 entries for that insert. For example, 7 values give 8 entries,
        // with Spin+1 fifth. Nothing opens while limitInfo is null.
        if (limitInfo != null) {
            ArrayList<String> strings = new ArrayList<>();
            for (Double permission : limitInfo.getLp().getLpBeanList()) {
                strings.add(String.valueOf(permission.doubleValue()));
            }
            //添加次数
            strings.add(4, "Spin+1");
            LimitLuckPanDialog limitLuckPanDialog = LimitLuckPanDialog.newInstance(limitInfo.getNum(), strings);
            limitLuckPanDialog.showIfNotShown(getChildFragmentManager());
        }
    }


    /**
     * 限时提现进度增加动画
     */
    public final void playTipAnimation() {
        // 创建自定义动画集
        AnimationSet animationSet = new AnimationSet(true);
        // 创建透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // 创建平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, // fromXType, fromXValue
                Animation.RELATIVE_TO_PARENT, 0, // toXType, toXValue
                Animation.ABSOLUTE, 0, // fromYType, fromYValue
                Animation.RELATIVE_TO_PARENT, -1.0f); // toYType, toYValue

        // Fades from opaque to clear while moving up by the parent's height, both over 1000 ms,
        // and the set shares one interpolator. The listener is attached after the start call but
        // before the animation can end, so onAnimationEnd still hides tv_ani. The view then stays
        // hidden until onLimitProgressAdded shows it again.
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);

        // 启动动画
        tv_ani.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束，隐藏提示
                tv_ani.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    //添加广告位
    public final void insertAdSlots(List<NewGameListBean.GameListBean> gameList) {
        // 在第3个位置插入广告位
        gameList.add(2, new NewGameListBean.GameListBean(1));
        // Puts an ad slot at index 2, then every fourth position from 8, so slots land at 2, 8,
        // 12, 16 and so on. That leaves five games after the first slot and three between later
        // ones. For example, 10 games give 12 rows with slots at 2 and 8. The list needs at least
        // two entries, or the first add throws IndexOutOfBoundsException.
        int xh = 0;
        // 每隔4个游戏项插入一个广告位
        for (int i = 4; i < gameList.size(); i++) {
            // i == 4 only sets the next slot at 8 without inserting. After each insert at i, the
            // next slot is four positions on, and the loop bound grows with the list.
            if (i == 4) {
                xh = i + 4;
            } else if (i == xh) {
                xh = i + 4;
                gameList.add(i, new NewGameListBean.GameListBean(1));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscriber that initView registered, so onEvent is not called
        // after the fragment is gone.
        super.onDestroy();
        // 取消事件注册
        EventBus.getDefault().unregister(this);
    }

    //数据同步 或者 数据刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> event) {
        // Runs on the main thread. UPDATE_COIN redraws both balance views from the stored user
        // info.
        if (event.getType() == EventMessage.EventType.UPDATE_COIN) {
            tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        } else if (event.getType() == EventMessage.EventType.SHOW_BUBBLE) {
            // Only data 0 adds a bubble, and only while fewer than four are shown and no ad is
            // active. The bubble text comes from AppHelper.calcRewardAmount, using the higher of
            // the two stored ad revenues and the user's withdraw coin. With a withdraw coin of 0
            // or less, the text stays empty.
            int xh = (int) event.getData();
            if (xh == 0) {
                //添加气泡
                View parent = LayoutInflater.from(mContext).inflate(R.layout.main_fragment_item_bubble_layout, null);
                int num = rl_bubble_root.getRandomListSize();
                //如果满了就不展示了
                if (rl_bubble_root.getRandomListSize() < 4) {
                    if (!MyApp.appLovinManager.adActive) {
                        Logger.v("显示气泡");
                        if (rl_bubble_root != null) {
                            //执行添加气泡
                            double interValue = MyApp.appLovinManager.interstitialRevenue;
                            double rewardValue = MyApp.appLovinManager.rewardRevenue;
                            long withdrawCoin = AppHelper.getUserInfo().getWithdraw_coin();
                            //取较高的价格计算气泡文字
                            String bubbleText = "";
                            if (withdrawCoin > 0) {
                                if (interValue > rewardValue) {
                                    bubbleText = AppHelper.calcRewardAmount(interValue, withdrawCoin);
                                } else {
                                    bubbleText = AppHelper.calcRewardAmount(rewardValue, withdrawCoin);
                                }
                            }
                            rl_bubble_root.addRandomView(parent, bubbleText);
                        }
                    }
                }
            }

        } else if (event.getType() == EventMessage.EventType.SYNC_DATA) {
            //不处理
        } else if (event.getType() == EventMessage.EventType.SYNC_CONFIG) {
            //不处理
        } else if (event.getType() == EventMessage.EventType.GAME_PLAYED) {
            //更新对应任务的进度
            int index = (int) event.getData();
            // data is the task number from 1 to 5. Each task has a one-shot SpUtils flag that is
            // set before GameCoin (the coin of the last tapped game) is claimed, so a task pays
            // once. A task that is not yet met, or already done, posts TASK_REFRESH instead.
            int gameCoin = SpUtils.getInstance().getInt("GameCoin");
            if (index == 1) {
                //第一次点击游戏
                if (!SpUtils.getInstance().getBoolean("isTask1", false)) {
                    //未完成任务
                    SpUtils.getInstance().putBoolean("isTask1", true);
                    //完成任务
                    presenter.receiveGameCoin(String.valueOf(gameCoin));
                } else {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                }
            } else if (index == 2) {
                //游戏是否超过5分钟
                if (!SpUtils.getInstance().getBoolean("isTask2", false)) {
                    long time = SpUtils.getInstance().getLong("GameTime");
                    // GameTime is in milliseconds and floored to minutes. So 299999 ms is 4
                    // minutes and fails this 5-minute task, while 300000 passes.
                    if (time / 60000 >= 5) {
                        SpUtils.getInstance().putBoolean("isTask2", true);
                        //完成任务
                        presenter.receiveGameCoin(String.valueOf(gameCoin));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                    }
                } else {
                    //任务已完成
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                }
            } else if (index == 3) {
                //游戏次数是否达到5次
                if (!SpUtils.getInstance().getBoolean("isTask3", false)) {
                    // Task 3 needs five game entries counted under inGameNum.
                    int dcount = SpUtils.getInstance().getInt("inGameNum");
                    if (dcount >= 5) {
                        SpUtils.getInstance().putBoolean("isTask3", true);
                        //完成任务
                        presenter.receiveGameCoin(String.valueOf(gameCoin));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                    }
                } else {
                    //任务已完成
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                }
            } else if (index == 4) {
                //游戏是否达到10分钟
                if (!SpUtils.getInstance().getBoolean("isTask4", false)) {
                    long time = SpUtils.getInstance().getLong("GameTime");
                    // Same rule as task 2 with 10 minutes, i.e. at least 600000 ms.
                    if (time / 60000 >= 10) {
                        SpUtils.getInstance().putBoolean("isTask4", true);
                        //完成任务
                        presenter.receiveGameCoin(String.valueOf(gameCoin));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                    }
                } else {
                    //任务已完成
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                }
            } else if (index == 5) {
                //是否分享过游戏
                if (!SpUtils.getInstance().getBoolean("isTask5", false)) {
                    // Task 5 pays once GameShare is set. When nothing has been shared yet, no
                    // refresh is posted.
                    if (SpUtils.getInstance().getBoolean("GameShare", false)) {
                        SpUtils.getInstance().putBoolean("isTask5", true);
                        //完成任务
                        presenter.receiveGameCoin(String.valueOf(gameCoin));
                    }
                } else {
                    //任务已完成
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TASK_REFRESH));
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding notifies the GlobalObservable observers. Showing measures ll_coin again after
        // layout, since its screen position may have changed since initView.
        if (hidden) {
            GlobalObservable.getInstance().notifyObservers();
        } else {
            /**
             * 初始化金币图标相关数据
             */
            ll_coin.post(new Runnable() {
                @Override
                public void run() {
                    //获取ll_coin在屏幕中的位置
                    ll_coin.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = ll_coin.getLeft();
                }
            });
        }
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown(long totalTime) {
        // Non-positive times are ignored. Otherwise the countdown row shows and counts down
        // totalTime in milliseconds. When it ends, limitInfo goes back to not started with status
        // 1 and process 0, the bar and label drop to zero, and the row turns invisible, which
        // keeps its space in the layout.
        if (totalTime <= 0) return;
        ll_cd_time.setVisibility(View.VISIBLE);
        //开始倒计时
        tv_2day_time.start(totalTime);
        //倒计时结束监听
        tv_2day_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                //倒计时正常结束，重置限时提现数据
                if (limitInfo != null) {
                    limitInfo.setProcess(0);
                    limitInfo.setCount_down(0);
                    limitInfo.setIs_start(0);
                    limitInfo.setStatus("1");
                }
                limitProgress = 0f;
                pro_view.setProgress((int) limitProgress);
                pro_tv.setText("$" + MathUtils.multiply(limitInfo.getProcess(), 1.0) + "/10000");
                ll_cd_time.setVisibility(View.INVISIBLE);
            }
        });
    }
}
