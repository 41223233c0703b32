/*
 * Drives the games home screen, which shows a coin balance, a category tab row, a paged two-column
 * game grid, floating coin bubbles, a seven-day sign-in grid, swipeable scratch cards, a timed
 * withdrawal progress bar and a scrolling notice marquee. initView wires every widget and then
 * starts five presenter loads. The presenter answers through the GamesView callbacks, which parse
 * the responses and redraw their own section. Most reward actions follow one pattern: check that
 * an ad is ready, play it, call the presenter when the ad result arrives, then compare the
 * returned coin total with the stored one to show the gain. Shared static state in AppConstants
 * and stored preferences carry counters and sign-in data across these calls.
 */
package com.dorbefen.app.ui.fragment;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.app.hubert.guide.core.Controller;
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
import com.dorbefen.app.ui.adapter.GameTabAdapter;
import com.dorbefen.app.ui.adapter.Sgin7Adapter;
import com.dorbefen.app.ui.dialogs.BaseDialogFragment;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.InviteShareDailog;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.LimitLuckPanDialog;
import com.dorbefen.app.ui.widget.CardLayoutManager;
import com.dorbefen.app.ui.widget.CustomScrollView;
import com.dorbefen.app.ui.widget.RandomLayout;
import com.dorbefen.app.ui.widget.StrokeTextView;
import com.dorbefen.app.utils.AppLovinManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCallback;
import unnamed.EventMessage;
import unnamed.GamesPresenter;
import unnamed.GamesView;
import unnamed.GlobalObservable;
import unnamed.GuideChangeListener;
import unnamed.GuideInflateListener;
import unnamed.GuidePageChangeListener;
import unnamed.GuidePageConfig;
import unnamed.HighlightConfig;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.LoadMoreListener;
import unnamed.MathUtils;
import unnamed.Md5Utils;
import unnamed.NoviceGuide;
import unnamed.OnItemChildClickListener;
import unnamed.RandomPicker;
import unnamed.RefreshLayout;
import unnamed.SignRecordStore;
import unnamed.SpUtils;
import unnamed.SpanSizeLookup;
import unnamed.ToastUtils;
import com.robinhood.ticker.TickerUtils;

/**
 * Presenter calls come back through the GamesView methods, and LoadMoreListener feeds the pull-up
 * paging of the game grid. Views are injected by ButterKnife from fragment_games, so the bound
 * fields are usable only after the base class has bound the layout.
 */
public class GamesFragment extends BaseFragment<GamesPresenter> implements GamesView, LoadMoreListener {
    @BindView(R.id.ll_fast_task)
    public LinearLayout ll_fast_task;
    @BindView(R.id.csv_view)
    public CustomScrollView csv_view;
    @BindView(R.id.rl_bubble_root)
    public RandomLayout rl_bubble_root;
    @BindView(R.id.tv_c_coin)
    public TextView tv_c_coin;

    @BindView(R.id.rl_noice)
    public RelativeLayout rl_noice;
    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;
    @BindView(R.id.ll_cd_time)
    public LinearLayout ll_cd_time;
    @BindView(R.id.ll_limit_tx)
    public LinearLayout ll_limit_tx;
    @BindView(R.id.ll_go_limit)
    public LinearLayout ll_go_limit;
    @BindView(R.id.ll_coin)
    public LinearLayout ll_coin;
    @BindView(R.id.but_tx)
    public Button but_tx;
    @BindView(R.id.tv_balance)
    public TickerView tv_balance;
    @BindView(R.id.tv_my_true_menoy)
    public TextView tv_my_true_menoy;
    @BindView(R.id.ll_sgin)
    public LinearLayout ll_sgin;

    @BindView(R.id.rv_sgin7)
    public RecyclerView rv_sgin7;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.ll_task)
    public LinearLayout ll_task;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_game_dec)
    public TextView tv_game_dec;
    @BindView(R.id.tv_game_state)
    public TextView tv_game_state;
    @BindView(R.id.iv_game_icon)
    public ImageView iv_game_icon;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    @BindView(R.id.rv_tab)
    public RecyclerView rv_tab;

    @BindView(R.id.rv_game_list)
    public RecyclerView rv_game_list;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.lod_view)
    public LinearLayout lod_view;
    @BindView(R.id.rv_card)
    public RecyclerView rv_card;
    @BindView(R.id.tv_no_card)
    public TextView tv_no_card;
    @BindView(R.id.error_view)
    public LinearLayout error_view;

    @BindView(R.id.tv_no_task)
    public TextView tv_no_task;
    @BindView(R.id.iv_limit_pay)
    public ImageView iv_limit_pay;
    @BindView(R.id.but_get_pro)
    public Button but_get_pro;
    @BindView(R.id.but_get_gift)
    public Button but_get_gift;
    @BindView(R.id.iv_01)
    public ImageView iv_01;

    @BindView(R.id.pro_tv)
    public StrokeTextView pro_tv;

    @BindView(R.id.tv_2day_time)
    public CountdownView tv_2day_time;
    @BindView(R.id.pro)
    public ProgressBar pro_view;
    @BindView(R.id.tv_ani)
    public TextView tv_ani;

    @BindView(R.id.rl_video_num)
    public RelativeLayout rl_video_num;
    @BindView(R.id.tv_video_num)
    public TextView tv_video_num;


    /**
     * Adapter for the horizontal category row. Its data is gameTabBeans, and a tap marks exactly
     * one entry as selected.
     */
    public GameTabAdapter gameTabAdapter;
    /**
     * Tab captions read from the game_tab_list string array. Only the first five are turned into
     * tabs.
     */
    public List<String> stringList = new ArrayList<>();
    public List<GameTabBean> gameTabBeans = new ArrayList<>();
    /**
     * Category id of the tab selected last. onLoadMore sends it so that later pages stay in the
     * same category. An empty string is the first tab.
     */
    public String typeId = "";
    /**
     * Offset sent with each list request. It is reset to 0 on a tab change and set to the grid's
     * current row count on load-more.
     */
    public int page = 0;
    public GridLayoutManager manager;
    public GameListAdapter gameListAdapter;
    public Controller guideHelper;
    /**
     * Rows of the game grid, meaning server games plus the placeholder rows inserted in the list
     * callbacks. It is handed to GameListAdapter when the adapter is built.
     */
    public List<GameListBean.DataBean.ListBean> games = new ArrayList<>();
    public CardAdapter cardAdapter;
    /**
     * State of the timed withdrawal. onLimitProgressAdded, onLimitStarted, the countdown end
     * handler and the progress button all read or change it, and most of them skip their work
     * while it is null.
     */
    public LimitInfoBean limitInfo;
    /**
     * Lines for the marquee, filled by updateMarquee.
     */
    public List<String> noticeList = new ArrayList<>();
    /**
     * Sign-in days for the seven-column grid. The span lookup of sgin7Adapter reads this list by
     * position, so it has to hold the same entries as the adapter.
     */
    public List<ActListBean.Sign7Bean.SignBean> signList = new ArrayList<>();
    public Sgin7Adapter sgin7Adapter;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    @Override
    public boolean useEventBus() {
        // The EventBus subscription is managed by hand: initView registers and onDestroy
        // unregisters.
        return false;
    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);
        // Posting defers the measurement until ll_coin has been laid out. Read earlier, its screen
        // position and left offset would still be zero. The values go into the shared
        // AppConstants.location array and AppConstants.index.
        ll_coin.post(new Runnable() {
            @Override
            public void run() {
                ll_coin.getLocationOnScreen(AppConstants.location);
                AppConstants.index = ll_coin.getLeft();
            }
        });
        // The balance ticker animates digit by digit, so it needs the number character list. It
        // may scroll either way, because the balance can fall as well as rise.
        tv_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        stringList = Arrays.asList(mContext.getResources().getStringArray(R.array.game_tab_list));

        // Turns the captions into tabs. Index 0 gets an empty type id and starts selected, indexes
        // 1 to 4 get fixed ids, and any caption past index 4 gets no tab.
        if (!CollectionUtils.isEmpty(stringList)) {
            for (int i = 0; i < stringList.size(); i++) {
                if (i == 0) {
                    gameTabBeans.add(new GameTabBean("", stringList.get(0), true));
                }
                if (i==1) {
                    gameTabBeans.add(new GameTabBean("91", stringList.get(1)));
                }
                if (i==2) {
                    gameTabBeans.add(new GameTabBean( "235" , stringList.get(2)));
                }
                if (i==3) {
                    gameTabBeans.add(new GameTabBean( "32", stringList.get(3)));
                }
                if (i==4) {
                    gameTabBeans.add(new GameTabBean( "48" , stringList.get(4)));
                }
            }
        }

        // The coin area, withdraw button, limit entry and notice bar appear only after privacy
        // consent. The sign-in, limit text and task blocks are hidden in both branches.
        if (AppHelper.isPrivacyAccepted()) {
            ll_coin.setVisibility(View.VISIBLE);
            but_tx.setVisibility(View.VISIBLE);
            ll_sgin.setVisibility(View.GONE);
            ll_limit_tx.setVisibility(View.GONE);
            ll_go_limit.setVisibility(View.VISIBLE);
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

        tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
        // The approximate cash value is the coin count divided by the user's fixed rate, with 2
        // passed to MathUtils.divide, and the currency symbol in front. onEvent repeats this line
        // for UPDATE_COIN.
        tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));

        smartrefreshlayout.setOnLoadMoreListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        gameTabAdapter = new GameTabAdapter(mContext, R.layout.item_top_tab);

        rv_tab.setLayoutManager(llm);
        rv_tab.setAdapter(gameTabAdapter);
        gameTabAdapter.setList(gameTabBeans);

        // Tab tap: the tapped entry gets the click flag and every other entry loses it. Its type
        // id is stored for paging, the grid scrolls to the top, and page 0 of that category is
        // requested.
        gameTabAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < gameTabAdapter.getData().size(); i++) {
                    if (i == position) {
                        typeId =  gameTabAdapter.getData().get(i).getTypeId();
                        gameTabAdapter.getData().get(i).setClick(true);
                    } else {
                        gameTabAdapter.getData().get(i).setClick(false);
                    }
                }
                gameTabAdapter.notifyDataSetChanged();
                showLoading();
                rv_game_list.scrollToPosition(0);
                page = 0;
                presenter.loadGameList(page, gameTabAdapter.getData().get(position).getTypeId());
            }
        });


        manager = new GridLayoutManager(mContext, 2);
        rv_game_list.setLayoutManager(manager);
        gameListAdapter = new GameListAdapter(mContext, games);
        // Row view type 1 fills both grid columns and every other type fills one, so each ordinary
        // game takes half the width.
        gameListAdapter.setGridSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                if(viewType == 1){
                    return 2;
                }else {
                    return 1;
                }
            }
        });
        rv_game_list.setAdapter(gameListAdapter);
        // Row tap: with no ad ready the game opens at once without counting a play. Otherwise an
        // ad plays first, and its callback loads the task with counting on, whatever the ad result
        // was.
        gameListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!MyApp.appLovinManager.ensureAdsReady()) {
                    presenter.loadGameTask(gameListAdapter.getData().get(position).getId(), position, false);
                }else{
                    MyApp.appLovinManager.showAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean fullyWatched, boolean clicked, boolean isInternetError) {
                            //播放广告之后获取任务
                            presenter.loadGameTask(gameListAdapter.getData().get(position).getId(), position, true);
                        }
                    });
                }
            }
        });

        // Gift button on a row. AppConstants.isEnabled switches on each tap, so ad and no-ad taps
        // take turns. With the flag true, the tap clears it and plays an ad, and the play counts
        // only if the ad was fully watched. With the flag false, the tap sets it and counts the
        // play with no ad.
        gameListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_getgift) {
                    Analytics.logEvent("home_click_game", "", "");
                    if (AppConstants.isEnabled) {
                        AppConstants.isEnabled = false;
                        if (!MyApp.appLovinManager.ensureAdsReady()) {
                            presenter.loadGameTask(gameListAdapter.getData().get(position).getId(), position, false);
                        }else{
                            MyApp.appLovinManager.showAdWithCallback(new AdRewardListener() {
                                @Override
                                public void onResult(boolean isFinish, boolean isClick, boolean isInternetError) {
                                    if (isFinish) {
                                        presenter.loadGameTask(gameListAdapter.getData().get(position).getId(), position, true);
                                    }
                                }
                            });
                        }
                    } else {
                        AppConstants.isEnabled = true;
                        presenter.loadGameTask(gameListAdapter.getData().get(position).getId(), position, true);
                    }
                }
            }
        });

        ll_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("click_video_tx", "", "");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
            }
        });


        // Bubble tap: nothing happens unless an ad is ready. The bubble is removed before the ad
        // plays, so it is gone even if the viewer skips the ad.
        rl_bubble_root.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener() {
            @Override
            public void onItemClick(View view, Object object) {
                if (!MyApp.appLovinManager.ensureAdsReady()) {
                    Analytics.logEvent("bubble_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.ad_not_ready));
                    return;
                }
                Analytics.logEvent("click_coin_bubble", "", "");
                rl_bubble_root.removeRandomView(view);


                MyApp.appLovinManager.setPlacement("bubble");
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean fullyWatched, boolean clicked, boolean isInternetError) {
                        // The pending counter is reset on any ad result. The bubble reward is
                        // requested only after a fully watched ad, and it comes back in
                        // onBubbleCoinReceived.
                        AppConstants.pendingCount = 0;
                        if (fullyWatched) {
                            Logger.v("看完视频 领取气泡奖励");
                            showLoading();
                            presenter.receiveBubbleCoin("balloon");
                        }
                    }
                });
            }
        });

        // Seeds four bubbles on first setup, but only with privacy consent and only when none
        // exist yet. SHOW_BUBBLE in onEvent later refills up to the same limit of four.
        if (AppHelper.isPrivacyAccepted() && rl_bubble_root.getRandomListSize() == 0) {
            for (int i = 0; i < 4; i++) {
                View addView = LayoutInflater.from(mContext).inflate(R.layout.item_coin_bubble, null);
                rl_bubble_root.addRandomView(addView, "");
            }
        }

        // Seven columns, one per sign-in day. onActListLoaded gives every day a span of 1, which
        // makes a single row of seven.
        GridLayoutManager signLayoutManager = new GridLayoutManager(mContext, 7);
        rv_sgin7.setLayoutManager(signLayoutManager);
        sgin7Adapter = new Sgin7Adapter(mContext);
        sgin7Adapter.setGridSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int viewType, int position) {
                return signList.get(position).getSpanSize();
            }
        });
        rv_sgin7.setAdapter(sgin7Adapter);
        // A tapped day goes through the same check as the watch-video button. Only the current day
        // can start the ad flow.
        sgin7Adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                handleSignDayClick(position);
            }
        });


        ll_go_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLimitDialog();
            }
        });

        // The 3 selects which pay type icon AppHelper returns for the limit section.
        iv_limit_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(3));

        tv_c_coin.setText(AppHelper.getCurrencySymbol()+"10000");

        rv_card.hasFixedSize();

        cardAdapter = new CardAdapter(mContext, R.layout.item_card_games);
        // Cards are stacked by CardLayoutManager. The list is given in reverse in
        // onCardListLoaded.
        rv_card.setLayoutManager(new CardLayoutManager());
        rv_card.setAdapter(cardAdapter);

        // While a finger is down or moving on a card, the outer CustomScrollView may not take the
        // touch, so a card swipe is not turned into a page scroll. Lifting the finger gives
        // scrolling back.
        cardAdapter.setTouchCallback(new CardAdapter.TouchCallback() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 手指抬起，允许父View拦截触摸事件
                    csv_view.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 手指按下或移动，禁止父View拦截触摸事件
                    csv_view.requestDisallowInterceptTouchEvent(true);
                }
            }

        });

        // A revealed card is claimed after its slide-out animation ends. The second argument of
        // receiveCardCoin records whether an ad was played: "1" for type 1 cards, "0" for the
        // rest. The result arrives in onCardCoinSuccess.
        cardAdapter.setRevealCallback(new CardAdapter.RevealCallback() {
            @Override
            public void onPrizeRevealed(int position) {
                if (cardAdapter.getData().get(position).getType()==1) {
                    // Type 1 cards need a rewarded ad first. The slide-out and claim run on any ad
                    // result, not only a fully watched one.
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean fullyWatched, boolean clicked, boolean isInternetError) {
                            cardAdapter.playSlideOutAnimation(new CardAdapter.AnimationEndCallback() {
                                @Override
                                public void onFinished() {
                                    // 动画结束
                                    showLoading();
                                    presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(position).getCoin()), "1");
                                }
                            });
                        }
                    });
                }else{
                    cardAdapter.playSlideOutAnimation(new CardAdapter.AnimationEndCallback() {
                        @Override
                        public void onFinished() {
                            // 动画结束
                            showLoading();
                            presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(position).getCoin()), "0");
                        }
                    });
                }

            }
        });


        // A locked card's title or background tap plays a rewarded ad and then unlocks that card.
        // The unlock also runs on any ad result.
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_title:
                    case R.id.btn_bg:
                        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                            @Override
                            public void onResult(boolean fullyWatched, boolean clicked, boolean isInternetError) {
                                cardAdapter.getData().get(position).setNeedUnlock(false);
                                cardAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });




        // Shows the full-screen loader and starts the first loads. onGameListLoaded,
        // onActListLoaded or onError hides the loader, whichever runs first.
        lod_view.setVisibility(View.VISIBLE);
        presenter.loadActivityInfo();
        presenter.loadGameList(page, "");
        presenter.loadRobotList();
        presenter.loadCardList();
        presenter.loadRecentTasks();


    }

    @Override
    public GamesPresenter createPresenter() {
        return new GamesPresenter(this);
    }

    @Override
    public void onGameListLoaded(ApiResponse<Object> t) {
        hideLoading();
        lod_view.setVisibility(View.GONE);
        smartrefreshlayout.finishRefresh(true);

        JsonObject info = new Gson().toJsonTree(t.getData()).getAsJsonObject();
        GameListBean gameListBean = new Gson().fromJson(info, GameListBean.class);

        if (gameListBean != null && gameListBean.getCode().equals("1")) {
            if (!CollectionUtils.isEmpty(gameListBean.getData().getList())) {
                // With privacy consent, a placeholder row goes in at index 4 and another at the
                // end. Example: 6 games become 8 rows, with placeholders at indexes 4 and 7. With
                // 4 or fewer games only the final placeholder is added.
                if (AppHelper.isPrivacyAccepted()) {
                    if (gameListBean.getData().getList().size() > 4) {
                        gameListBean.getData().getList().add(4, new GameListBean.DataBean.ListBean(1));
                    }
                    gameListBean.getData().getList().add(new GameListBean.DataBean.ListBean(1));
                }
                // An empty or failed page leaves the rows already shown, because the clear only
                // runs once data is there.
                games.clear();
                games.addAll(gameListBean.getData().getList());
                gameListAdapter.setList(games);
            }
        }

    }

    @Override
    public void onMoreGameListLoaded(ApiResponse<Object> t) {
        smartrefreshlayout.finishLoadMore(true);
        JsonObject info = new Gson().toJsonTree(t.getData()).getAsJsonObject();
        GameListBean gameListBean = new Gson().fromJson(info, GameListBean.class);

        if (gameListBean != null && gameListBean.getCode().equals("1")) {
            if (!CollectionUtils.isEmpty(gameListBean.getData().getList())) {
                if (AppHelper.isPrivacyAccepted()) {
                    if (gameListBean.getData().getList().size() > 10) {
                        gameListBean.getData().getList().add(10, new GameListBean.DataBean.ListBean(1));
                    }
                    gameListBean.getData().getList().add(new GameListBean.DataBean.ListBean(1));
                }
                games.addAll(gameListBean.getData().getList());
                gameListAdapter.addData(gameListBean.getData().getList());
            }
        }
    }

    @Override
    public void onCardCoinSuccess(ApiResponse<Object> listApiResponse, String id) {
        hideLoading();
        int oldCoin = 0;
        int newCoin = 0;

        // When the claim has used up the last card, the card stack is swapped for the empty label
        // with a count of 0.
        if (cardAdapter.getData().size() == 0) {
            rv_card.setVisibility(View.GONE);
            tv_no_card.setVisibility(View.VISIBLE);
            tv_no_card.setText(BaseApplication.getInstance().getString(R.string.card_count_label) + "0");
        }

        // The response is serialized back to JSON so that its data object can be read with
        // org.json. A parse failure is only printed, and then no dialog appears.
        String str = new Gson().toJson(listApiResponse);
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject obj = new JSONObject(jsonObject.optString("data"));
            newCoin = obj.optInt("coin");
            // The old total must be read before the stored user info is overwritten on the next
            // line. Example: stored 1200, returned 1500, so the dialog shows 300.
            oldCoin = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(newCoin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));

            // In auto-play mode the double-or-single dialog comes first. Its single and close
            // paths show the plain gain, and the double path shows whatever coin text the dialog
            // passes back.
            if (AppConstants.isAutoPlay) {
                int finalNewCoin = newCoin;
                int finalOldCoin = oldCoin;
                DoubleGetDialog doubleGetDialog = DoubleGetDialog.newInstance((int) MathUtils.subtract(newCoin, oldCoin));
                doubleGetDialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(finalNewCoin, finalOldCoin))).showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String coinText) {
                        // 传递返回的金币文本到第二个对话框
                        DoubleGetCoinSuccessDialog successDialog = DoubleGetCoinSuccessDialog.newInstance(coinText);
                        successDialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void close() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(finalNewCoin, finalOldCoin))).showIfNotShown(getChildFragmentManager());
                    }
                });
                doubleGetDialog.showIfNotShown(getChildFragmentManager());
            } else {
                BaseDialogFragment fragment = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(newCoin, oldCoin)));

                // Every second dismissal of the plain success dialog triggers an interstitial.
                // tapCount goes to 1 and nothing happens, then to 2, which shows the ad and resets
                // the count to 0.
                fragment.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        AppConstants.tapCount++;
                        if (AppConstants.tapCount % 2 == 0) {
                            AppConstants.tapCount = 0;
                            MyApp.appLovinManager.showInterstitial(false);
                        }
                    }
                });
                fragment.showIfNotShown(getChildFragmentManager());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading();
        smartrefreshlayout.finishRefresh(true);
        smartrefreshlayout.finishLoadMore(true);
        lod_view.setVisibility(View.GONE);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The next offset is the number of rows in the grid, placeholder rows included. Example: 6
        // games plus 2 placeholders ask for offset 8.
        page = gameListAdapter.getData().size();
        presenter.loadMoreGameList(page, typeId);
    }

    @Override
    public void onTaskListLoaded(List<GameTaskBean> gameTaskBean) {
        try {
            if (!CollectionUtils.isEmpty(gameTaskBean)) {
                tv_no_task.setVisibility(View.GONE);
                ll_fast_task.setVisibility(View.VISIBLE);
                int finishPoint = gameTaskBean.size()-1;
                if (gameTaskBean.get(finishPoint) != null) {
                    List<String> stringList = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.game_desc_list));
                    ImageLoader.load(mContext, gameTaskBean.get(finishPoint).getTaskImg(), iv_game_icon);
                    tv_game_name.setText(gameTaskBean.get(finishPoint).getGameName() + "");
                    if (!CollectionUtils.isEmpty(stringList)) {
                        // When the game_desc_list array has entries, a random one replaces the
                        // game's own description each time this runs.
                        tv_game_dec.setText(stringList.get(new Random().nextInt(stringList.size())));
                    } else {
                        tv_game_dec.setText(gameTaskBean.get(finishPoint).getGameDesc() + "");
                    }
                    // Only states 1 and 2 have labels. Any other state keeps the text already
                    // shown.
                    if (gameTaskBean.get(finishPoint).getTaskState() == 1) {
                        tv_game_state.setText(BaseApplication.getInstance().getString(R.string.game_task_state_1));
                    } else if (gameTaskBean.get(finishPoint).getTaskState() == 2) {
                        tv_game_state.setText(BaseApplication.getInstance().getString(R.string.game_task_state_2));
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


    @Override
    public void onLimitProgressAdded(ApiResponse<LimitAddProBean> apiResponse) {
        hideLoading();
        if (limitInfo != null) {
            limitInfo.setProcess(apiResponse.getData().getProcess());
            limitInfo.setStatus(apiResponse.getData().getStatus());
            trackLimitMilestone(limitInfo.getProcess());
        }
        progress = (float) (MathUtils.divide(limitInfo.getProcess(), 10000.0, 2) * 100.0);
        pro_view.setProgress((int) progress);
        pro_tv.setText("$" + MathUtils.multiply(limitInfo.getProcess(), 1.0) + "/10000");

        // The status string picks the button text. "1", "2" and "3" match the actions in
        // onViewClicked: watch an ad, spin the wheel, invite.
        if (limitInfo.getStatus().equals("1")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_status_1));
        } else if (limitInfo.getStatus().equals("2")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_status_2));
        } else if (limitInfo.getStatus().equals("3")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_status_3));
        }

        // previousRatio starts at 1, so the floating gain appears from the first update on.
        // currentRatio turns the percentage back into process units: 25 percent becomes 0.25 times
        // 10000, which is 2500. Going from 2000 to 2500 shows "+$500.0".
        if (previousRatio > 0) {
            tv_ani.setVisibility(View.VISIBLE);
            double currentRatio = MathUtils.multiply(Math.min(progress / 100, 100), 10000);
            double difference = MathUtils.subtract(currentRatio, previousRatio);
            tv_ani.setText("+$" + difference);
            playProgressAnimation();
        }
        // Stored after the comparison, so the next update measures its gain from this value.
        previousRatio = MathUtils.multiply(Math.min(progress / 100, 100), 10000);
    }

    @Override
    public void onBubbleCoinReceived(ApiResponse<Object> listApiResponse) {
        Analytics.logEvent("get_coin_bubble_success", "", "");
        hideLoading();
        String str = new Gson().toJson(listApiResponse);
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject obj = new JSONObject(jsonObject.optString("data"));
            int newCoin = obj.optInt("coin");
            int oldCoin = AppHelper.getUserInfo().getCoin();

            AppConstants.userInfo.setCoin(newCoin);
            AppHelper.saveUserInfo(AppConstants.userInfo);

            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
            GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(newCoin, oldCoin)))
                    .showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTaskReady(List<GameTaskBean> gameTaskBean, int position, boolean isCountPlay) {
        // No saved task yet, so one is created from the tapped row with state 1 and zero plays. It
        // is saved through the presenter before the game opens.
        if (CollectionUtils.isEmpty(gameTaskBean)) {
            GameTaskBean bean = new GameTaskBean();
            bean.setGameId(gameListAdapter.getData().get(position).getId());
            bean.setTaskState(1);
            bean.setGameName(gameListAdapter.getData().get(position).getName());
            bean.setGameDesc(gameListAdapter.getData().get(position).getDescs());
            bean.setGameUrl(gameListAdapter.getData().get(position).getDetailurl());
            bean.setGameInNum(0);
            bean.setTaskImg(gameListAdapter.getData().get(position).getIcon());
            presenter.addTask(bean);

            // The shared isFlagSet flag is raised each time a game is opened from this screen, on
            // both paths.
            AppConstants.isFlagSet = true;
            GameWebActivity.start(mContext, bean.getGameUrl());
        } else {
            GameTaskBean taskBean = gameTaskBean.get(0);
            // With counting on, the play count goes up, and state 2 is set once it reaches
            // AppConstants.pageCount. Example: with a limit of 3, a stored count of 2 becomes 3
            // and the task is complete. Uncounted opens leave the task as it is.
            if (isCountPlay) {
                int gameIn = taskBean.getGameInNum() + 1;
                if (gameIn >= AppConstants.pageCount) {
                    taskBean.setTaskState(2);
                } else {
                    taskBean.setTaskState(1);
                }
                taskBean.setGameInNum(gameIn);
                presenter.updateTask(taskBean);
            }

            AppConstants.isFlagSet = true;
            GameWebActivity.start(mContext, taskBean.getGameUrl());
        }

    }

    @Override
    public void onActListLoaded(ApiResponse<ActListBean> actListBeanApiResponse) {
        lod_view.setVisibility(View.GONE);
        AppConstants.userInfo.setFixed(actListBeanApiResponse.getData().getInfo().getFixed());
        AppConstants.userInfo.setSign7_day(actListBeanApiResponse.getData().getInfo().getSign7_day());
        AppConstants.userInfo.setSign7_time(actListBeanApiResponse.getData().getInfo().getSign7_time());
        AppConstants.userInfo.setNew_welfare24_time(actListBeanApiResponse.getData().getInfo().getNew_welfare24_time());
        AppHelper.saveUserInfo(AppConstants.userInfo);

        if (!CollectionUtils.isEmpty(actListBeanApiResponse.getData().getSign7().getSignList())) {
            signList.clear();
            signList.addAll(actListBeanApiResponse.getData().getSign7().getSignList());

            // Each day is reset to item type 0 and span 1, which the span lookup relies on to keep
            // one row of seven.
            for (int i = 0; i < signList.size(); i++) {
                signList.get(i).setItemType(0);
                signList.get(i).setSpanSize(1);
            }

            // The key hashes the sign time stored by the previous load. Lines further down
            // overwrite SignTimeKey only after this read. If the record store lacks the key and
            // the server's day index is inside the list, that day is flagged as signable.
            String key = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));
            String signedDays = SignRecordStore.getRecords();
            int index = actListBeanApiResponse.getData().getInfo().getSign7_day();
            if (!signedDays.contains(key) && index < signList.size()) {
                // 该设备未签到
                signList.get(index).setSignDay(true);
            }
            sgin7Adapter.setList(signList);


            // The video target for today is taken from the day's entry only while no target is
            // stored, that is while it reads 0. An existing target is kept.
            int sign7_video = AppHelper.getSignInTargetVideos();

            if (sign7_video == 0 && index < signList.size()) {
                AppHelper.saveSignInTargetVideos(signList.get(index).getVideo());
            }
        }

        // Stores the server's current day and sign time. handleSignDayClick and the watch-video
        // button read them later.
        SpUtils.getInstance().putInt(AppConstants.SignDayKey, actListBeanApiResponse.getData().getInfo().getSign7_day());
        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, actListBeanApiResponse.getData().getInfo().getSign7_time());

        int signed_video = AppHelper.getSignInWatchedVideos();
        int sign7_video = AppHelper.getSignInTargetVideos();
        // The counter reads watched/target, for example "(1/3)".
        tv_video_num.setText(BaseApplication.getInstance().getString(R.string.watch_video_label) + "(" + signed_video + "/" + sign7_video + ")");

    }


    @Override
    public void onRobotListLoaded(RobotBean robotBean) {
        updateMarquee(robotBean);
    }

    /**
     * Picks up to four random user entries and appends one formatted line per name to noticeList.
     * If the bean is null, its list is empty, nothing is picked or any exception is thrown,
     * noticeList is replaced with the fallback string array.
     */
    public final void updateMarquee(RobotBean robotBean) {
        try {
            if (robotBean != null) {
                if (!CollectionUtils.isEmpty(robotBean.getData())) {

                    RandomPicker<RobotBean.DataBean> boostExamples = new RandomPicker<RobotBean.DataBean>(robotBean.getData());
                    List<RobotBean.DataBean> examples = boostExamples.pick(4);

                    if (!CollectionUtils.isEmpty(examples)) {
                        for (RobotBean.DataBean exam : examples) {
                            noticeList.add(String.format(getString(R.string.notice_withdraw_format), exam.getUsername()));
                        }
                    } else {
                        noticeList = Arrays.asList(getResources().getStringArray(R.array.notice_fallback_list));
                    }

                } else {
                    noticeList = Arrays.asList(getResources().getStringArray(R.array.notice_fallback_list));
                }
            } else {
                noticeList = Arrays.asList(getResources().getStringArray(R.array.notice_fallback_list));
            }
        } catch (Exception e) {
            noticeList = Arrays.asList(getResources().getStringArray(R.array.notice_fallback_list));
        }
        marqueeView.startWithList(noticeList);

    }

    /**
     * Last progress in process units, compared in onLimitProgressAdded to compute the floating
     * gain. The nonzero start value lets the first update show a gain too.
     */
    public double previousRatio = 1;

    /**
     * Logs one event named after the lower bound of the bracket that holds the process value.
     * Example: 2750 logs limit_tx_money_2000. Below 500 nothing is logged. Brackets are 500 wide
     * up to 2000 and 1000 wide up to 9000, then step at 9500 and 9980. It runs on each progress
     * update, so one bracket can be logged many times.
     */
    public final void trackLimitMilestone(double process) {
        if (process >=500 && process < 1000) {
            Analytics.logEvent("limit_tx_money_500", "", "");
        }else if(process >=1000 && process < 1500){
            Analytics.logEvent("limit_tx_money_1000", "", "");
        }else if(process >=1500 && process < 2000){
            Analytics.logEvent("limit_tx_money_1500", "", "");
        }else if(process >=2000 && process < 3000){
            Analytics.logEvent("limit_tx_money_2000", "", "");
        }else if(process >=3000 && process < 4000){
            Analytics.logEvent("limit_tx_money_3000", "", "");
        }else if(process >=4000 && process < 5000){
            Analytics.logEvent("limit_tx_money_4000", "", "");
        }else if(process >=5000 && process < 6000){
            Analytics.logEvent("limit_tx_money_5000", "", "");
        }else if(process >=6000 && process < 7000){
            Analytics.logEvent("limit_tx_money_6000", "", "");
        }else if(process >=7000 && process < 8000){
            Analytics.logEvent("limit_tx_money_7000", "", "");
        }else if(process >=8000 && process < 9000){
            Analytics.logEvent("limit_tx_money_8000", "", "");
        }else if(process >=9000 && process < 9500){
            Analytics.logEvent("limit_tx_money_9000", "", "");
        }else if(process >=9500 && process < 9980){
            Analytics.logEvent("limit_tx_money_9500", "", "");
        }else if(process >=9980){
            Analytics.logEvent("limit_tx_money_9980", "", "");
        }

    }


    /**
     * Runs on the main thread because it touches views. Only UPDATE_COIN, SHOW_BUBBLE and
     * SHOW_NOVICE_GUIDE do anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.UPDATE_COIN) {
            tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));

        } else if (event.getType() == EventMessage.EventType.SHOW_BUBBLE) {

            View addView = LayoutInflater.from(mContext).inflate(R.layout.item_coin_bubble, null);
            rl_bubble_root.getRandomListSize();

            // A bubble is added only while fewer than four are shown and no ad is active.
            if (rl_bubble_root.getRandomListSize() < 4 && !MyApp.appLovinManager.adActive) {
                Logger.v("显示气泡");
                if (rl_bubble_root != null) {
                    AppLovinManager app = MyApp.appLovinManager;
                    double interstitialRevenue = app.interstitialRevenue;
                    double rewardedRevenue = app.rewardRevenue;

                    // The bubble's amount comes from the larger of the two ad revenue figures and
                    // the user's withdraw coin count. When that count is 0 or less, the amount
                    // stays an empty string.
                    long coin = AppHelper.getUserInfo().getWithdraw_coin();

                    String amount = "";
                    if (coin > 0) {
                        amount = interstitialRevenue > rewardedRevenue ?
                                AppHelper.calcRewardAmount(interstitialRevenue, coin) :
                                AppHelper.calcRewardAmount(rewardedRevenue, coin);
                    }
                    rl_bubble_root.addRandomView(addView, amount);
                }
            }

        }else if (event.getType() == EventMessage.EventType.SHOW_NOVICE_GUIDE) {

            showNoviceGuide();
        } else if (event.getType() == EventMessage.EventType.RESERVED) {

        }
    }

    /**
     * Builds a two-page guide labeled guide1. Page one highlights the top bar, and tapping the
     * highlight or tv_01 goes to page index 1. Page two highlights the sign-in block, and tapping
     * the highlight or iv_02 closes the guide. Each tap logs its step.
     */
    public final void showNoviceGuide() {
        HighlightConfig hintViewConfig = new HighlightConfig.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.logEvent("novice_guidance01", "", "");
                        // The highlight listeners use the guideHelper field, which is set only
                        // when show() returns at the end of this method. The layout listeners use
                        // the helper they are given instead.
                        guideHelper.showPage(1);
                    }
                })
                .build();
        GuidePageConfig guideStep1 = GuidePageConfig.newInstance()
                .addHighLight(rl_top, hintViewConfig)
                .setLayoutRes(R.layout.guide_games_step1)
                .setOnLayoutInflatedListener(new GuideInflateListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller helper) {
                        //方式1：使用自定义view中的控件
                        view.findViewById(R.id.tv_01).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Analytics.logEvent("novice_guidance01", "", "");
                                helper.showPage(1);
                            }
                        });
                    }
                });

        HighlightConfig hintView2Config = new HighlightConfig.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.logEvent("novice_guidance02", "", "");
                        guideHelper.remove();
                    }
                })
                .build();

        GuidePageConfig guideStep2 = GuidePageConfig.newInstance()
                .addHighLight(ll_sgin, hintView2Config)
                .setLayoutRes(R.layout.guide_games_step2)
                .setOnLayoutInflatedListener(new GuideInflateListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller helper) {
                        //方式1：使用自定义view中的控件
                        view.findViewById(R.id.iv_02).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Analytics.logEvent("novice_guidance02", "", "");
                                helper.remove();
                            }
                        });
                    }
                });

        guideHelper = NoviceGuide.with(this)
                .setLabel("guide1")
                .setOnGuideChangedListener(new GuideChangeListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setOnPageChangedListener(new GuidePageChangeListener() {
                    @Override
                    public void onPageChanged(int i) {

                    }
                })
                .addGuidePage(guideStep1)
                .addGuidePage(guideStep2)
                .show();
    }

    /**
     * One handler for the bound buttons. A withdraw tap only posts an event. A watch-video tap
     * treats the stored current day as the tapped day.
     */
    @OnClick({R.id.but_tx, R.id.rl_video_num, R.id.but_get_pro, R.id.but_get_gift, R.id.ll_fast_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_tx:// 提现
                Analytics.logEvent("click_activity_tx", "", "");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
                break;

            case R.id.rl_video_num://看视频领工资
                int signed_count = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
                handleSignDayClick(signed_count);
                break;
            case R.id.but_get_pro:
                // Taps in quick succession are dropped before any logging or request.
                if (ClickUtils.isFastClick()) return;
                Analytics.logEvent("click_limit_tx_get", "", "");

                if (limitInfo != null) {
                    // A limit that has not started is started first, and onLimitStarted then plays
                    // the first ad. A started limit acts by status: "1" plays an ad for progress,
                    // "2" opens the wheel, "3" opens the invite dialog.
                    if (limitInfo.getIs_start() == 0) {
                        showLoading();
                        presenter.startLimit();
                    } else {
                        if (limitInfo.getStatus().equals("1")) {
                            if (!MyApp.appLovinManager.ensureAdsReady()) {
                                Analytics.logEvent("limit_tx_ad_loding", "", "");
                                ToastUtils.show(getString(R.string.ad_not_ready));
                                return;
                            }
                            playLimitAdThenProgress();
                        } else if (limitInfo.getStatus().equals("2")) {
                            showLuckPanDialog();
                        } else if (limitInfo.getStatus().equals("3")) {
                            showInviteDialog();
                        }
                    }
                }
                break;

            case R.id.but_get_gift:
            case R.id.ll_fast_task:
                Analytics.logEvent("home_task_click_get", "", "");
                openActivity(TaskListActivity.class, null);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            GlobalObservable.getInstance().notifyObservers();
        } else {
            ll_coin.post(new Runnable() {
                @Override
                public void run() {
                    ll_coin.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = ll_coin.getLeft();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here balances the register call in initView, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWithdrawListLoaded(ApiResponse<SuccessListBean> successListBeanApiResponse) {

    }

    @Override
    public void onNewGameListLoaded(ApiResponse<NewGameListBean> newGameListBeanApiResponse) {

    }

    @Override
    public void onTaskSaved() {

    }

    public final void showInviteDialog() {

        InviteShareDailog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    @Override
    public void onGetCoinSuccess(ApiResponse<Object> objectApiResponse) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onSignReward(ApiResponse<Object> objectApiResponse) {

    }

    @Override
    public void onCardListLoaded(ApiResponse<CardListBean> apiResponse) {
        if (apiResponse.getData().getNum() > 0) {
            rv_card.setVisibility(View.VISIBLE);
            tv_no_card.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(apiResponse.getData().getInfo())) {
                // The daily free allowance is 10 minus the stored DayCardNum. That many cards from
                // the front are marked free, or all of them if the list is shorter.
                int dayCardNum = 10 - SpUtils.getInstance().getInt("DayCardNum");
                if (dayCardNum > 0) {
                    if (dayCardNum < apiResponse.getData().getInfo().size()) {
                        for (int i = 0; i < dayCardNum; i++) {
                            apiResponse.getData().getInfo().get(i).setFree(true);
                        }
                    } else {
                        for (int i = 0; i < apiResponse.getData().getInfo().size(); i++) {
                            apiResponse.getData().getInfo().get(i).setFree(true);
                        }
                    }
                }

                int num = apiResponse.getData().getNum();
                int infoSize = apiResponse.getData().getInfo().size() - num;
                int next = 0;
                // Indexes 0 to 9 are then marked free. Index 10, and every fourth index after it,
                // needs an ad to unlock. Example: with 20 cards, indexes 10, 14 and 18 are locked
                // and the rest are not.
                for (int i = 0; i < apiResponse.getData().getInfo().size(); i++) {
                    if (i <= 9) {
                        apiResponse.getData().getInfo().get(i).setFree(true);
                    } else if (i == 10) {
                        next = i + 4;
                        apiResponse.getData().getInfo().get(i).setNeedUnlock(true);
                    } else if (i == next) {
                        next = i + 4; // 更新下一个间隔点
                        apiResponse.getData().getInfo().get(i).setNeedUnlock(true);
                    } else {
                        apiResponse.getData().getInfo().get(i).setNeedUnlock(false);
                    }
                }

                // Only the last num cards are kept, in reverse order. Example: with 20 cards and
                // num 5, the adapter gets indexes 19, 18, 17, 16 and 15.
                List<CardListBean.InfoBean> infoBeanList = new ArrayList<>();
                for (int i = infoSize; i < apiResponse.getData().getInfo().size(); i++) {
                    infoBeanList.add(apiResponse.getData().getInfo().get(i));
                }
                Collections.reverse(infoBeanList);
                Logger.v("" + new Gson().toJson(apiResponse.getData().getInfo()));
                cardAdapter.setList(infoBeanList);
            }

        } else {
            rv_card.setVisibility(View.GONE);
            tv_no_card.setVisibility(View.VISIBLE);
            tv_no_card.setText(BaseApplication.getInstance().getString(R.string.card_count_label) + "0");
        }

    }

    /**
     * Uses the "limit" ad placement. Progress is requested only after a fully watched ad, and the
     * result arrives in onLimitProgressAdded.
     */
    public final void playLimitAdThenProgress() {
        MyApp.appLovinManager.setPlacement("limit");
        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
            @Override
            public void onResult(boolean fullyWatched, boolean clicked, boolean isInternetError) {
                if (fullyWatched) {
                    Logger.v("看完视频，领取限时提现进度");
                    showLoading();
                    Analytics.logEvent("limit_tx_ad_success", "", "");
                    presenter.addLimitProgress();
                }
            }
        });

    }

    public final void showLimitDialog() {
        Analytics.logEvent("click_limit_tx", "", "");
        LimitDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    public final void showLuckPanDialog() {
        if (limitInfo != null) {

            ArrayList<String> lpList = new ArrayList<>();
            for (Double value : limitInfo.getLp().getLpBeanList()) {
                lpList.add(String.valueOf(value));
            }

            // The wheel labels are the limit's values as strings, with a spin-again slot at index
            // 4. List.add at index 4 needs at least four values, or it throws
            // IndexOutOfBoundsException.
            lpList.add(4, "Spin+1");
            LimitLuckPanDialog dialog = LimitLuckPanDialog.newInstance(limitInfo.getNum(), lpList);
            dialog.showIfNotShown(getChildFragmentManager());
        }
    }

    /**
     * The floating gain fades from opaque to clear while it rises by one parent height over 1000
     * ms, and then it is hidden so it does not stay at its start position.
     */
    public final void playProgressAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, -1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setDuration(1000);

        tv_ani.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_ani.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onLimitStarted(ApiResponse<StartLimitBean> startLimitBeanApiResponse) {
        hideLoading();
        if (startLimitBeanApiResponse.getData().getCount_down() > 0) {
            startCountdown(startLimitBeanApiResponse.getData().getCount_down());
        }
        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_status_1));
        limitInfo.setIs_start(1);
        if (!MyApp.appLovinManager.ensureAdsReady()) {
            Analytics.logEvent("limit_tx_ad_loding", "", "");
            ToastUtils.show(getString(R.string.ad_not_ready));
            return;
        }

        playLimitAdThenProgress();
    }

    public float progress = 0;

    /**
     * The value is passed straight to CountdownView.start, and zero or negative values are
     * ignored.
     */
    public final void startCountdown(long limit_lt) {
        if (limit_lt <= 0) return;

        ll_cd_time.setVisibility(View.VISIBLE);
        tv_2day_time.start(limit_lt);
        tv_2day_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // At zero the limit returns to the not-started state with status "1" and an empty
                // bar. The countdown row becomes INVISIBLE, not GONE, so the layout around it
                // keeps its space.
                if (limitInfo != null) {
                    limitInfo.setProcess(0);
                    limitInfo.setCount_down(0);
                    limitInfo.setIs_start(0);
                    limitInfo.setStatus("1");
                }
                progress = 0;
                pro_view.setProgress((int) progress);
                pro_tv.setText("$" + MathUtils.multiply(limitInfo.getProcess(), 1) + "/10000");
                ll_cd_time.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onTaskUpdated() {
    }

    /**
     * signCount is the day to claim, 0-based. A claim goes ahead only when today's token is not
     * yet recorded, the day equals the stored current day, it lies inside the grid, and its status
     * is 0.
     */
    public final void handleSignDayClick(int signCount) {
        String key = String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey));
        String token = Md5Utils.md5(key);

        String signed = SignRecordStore.getRecords();

        // The token is the MD5 of the stored sign time. If the record store already contains it,
        // today's sign-in is done.
        if (signed.contains(token)) {
            ToastUtils.show(BaseApplication.getInstance().getString(R.string.already_signed_today));
            return;
        }

        if (signCount == SpUtils.getInstance().getInt(AppConstants.SignDayKey)) {
            if (null == sgin7Adapter) {
                return;
            }

            if (CollectionUtils.isEmpty(sgin7Adapter.getData()) || signCount >= sgin7Adapter.getData().size()) {
                return;
            }

            if (sgin7Adapter.getData().get(signCount).getStatus() == 0) {

                if (!MyApp.appLovinManager.ensureAdsReady()) {
                    Analytics.logEvent("sig_ad_loding", "", "");
                    ToastUtils.show(mContext.getString(R.string.ad_not_ready));
                    return;
                }

                // Each fully watched ad adds one to the stored watched count. The target is read
                // before the increment, and the reward is requested once the count reaches it.
                // Example: with a target of 3, going from 2 to 3 watched requests the reward.
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean fullyWatched, boolean clicked, boolean isInternetError) {
                        if (fullyWatched) {
                            AppConstants.daySignCount = AppHelper.getSignInWatchedVideos();

                            int signed_video = AppHelper.getSignInTargetVideos();

                            AppConstants.daySignCount++;
                            AppHelper.saveSignInWatchedVideos(AppConstants.daySignCount);

                            Logger.v("当前签到观看视频数==" + AppConstants.daySignCount);

                            int watchedVideos = AppHelper.getSignInWatchedVideos();
                            int targetVideos = AppHelper.getSignInTargetVideos();

                            tv_video_num.setText(BaseApplication.getInstance().getString(R.string.watch_video_label) + "(" + watchedVideos + "/" + targetVideos + ")");

                            if (AppConstants.daySignCount >= signed_video) {
                                Logger.v("达到签到视频数，领取奖励");
                                showLoading();
                                presenter.receiveSignReward();
                            }

                        }
                    }
                });
            } else {
                // The locked message shows the day 1-based, so index 2 reads as day 3.
                String str = String.format(BaseApplication.getInstance().getString(R.string.sign_day_locked_format), "" + (signCount + 1));
                ToastUtils.show(str);
            }
        } else {
            String str = String.format(BaseApplication.getInstance().getString(R.string.sign_day_locked_format), "" + (signCount + 1));
            ToastUtils.show(str);
        }
    }

}
