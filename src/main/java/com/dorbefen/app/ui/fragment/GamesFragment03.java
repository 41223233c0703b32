/*
 * Runs a home screen that joins a game list, a swipeable card deck, floating coin bubbles, a
 * seven-day sign-in grid and a timed progress goal, and pays each of them out through rewarded ads
 * and server calls. initView binds the views and listeners, then asks GamesPresenter for games,
 * activity info and cards. The GamesView callbacks below take the replies: each one parses the
 * response, writes the new coin total into AppConstants.userInfo and saves it, then shows a reward
 * dialog. EventBus messages refresh the balance, add bubbles and settle game tasks. Static
 * AppConstants fields and SpUtils keys hold state that outlives the fragment and is shared with
 * other screens.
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
import com.dorbefen.app.bean.GameTabBean;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.NewTestGameBean;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.StartLimitBean;
import com.dorbefen.app.bean.SuccessListBean;
import com.dorbefen.app.ui.activity.GameWebActivity;
import com.dorbefen.app.ui.activity.TaskListActivity;
import com.dorbefen.app.ui.adapter.CardAdapter;
import com.dorbefen.app.ui.adapter.GameListAdapter03;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCallback;
import unnamed.EventMessage;
import unnamed.GamesPresenter;
import unnamed.GamesView;
import unnamed.GlobalObservable;
import unnamed.ItemClickListener;
import unnamed.ApiResponse;
import unnamed.MathUtils;
import unnamed.Md5Utils;
import unnamed.OnItemChildClickListener;
import unnamed.OnRefreshListener;
import unnamed.RandomPicker;
import unnamed.RefreshLayout;
import unnamed.SignRecordStore;
import unnamed.SpUtils;
import unnamed.SpanSizeLookup;
import unnamed.ToastUtils;

import static unnamed.EventMessage.EventType.ANIMATION_END;
import static unnamed.EventMessage.EventType.SHOW_BUBBLE;
import static unnamed.EventMessage.EventType.UPDATE_COIN;
import static unnamed.EventMessage.EventType.DIALOG_DISMISS;
import static unnamed.EventMessage.EventType.GAME_PLAYED;
import static unnamed.EventMessage.EventType.WITHDRAW;
import com.robinhood.ticker.TickerUtils;
import unnamed.GetCoinCallback;

/**
 * Hands itself to GamesPresenter in createPresenter so the presenter can call the GamesView
 * methods below. It registers with EventBus in initView and unregisters in onDestroy, so onEvent
 * only receives messages between those two calls. ButterKnife binds the annotated fields from the
 * layout returned by getLayoutId. The views inside the list header are looked up by hand instead,
 * because that header is inflated separately.
 */
public class GamesFragment03 extends BaseFragment<GamesPresenter> implements GamesView, OnRefreshListener {

    /**
     * Holds the game rows plus one header view, which contains the card deck and the tab strip.
     * Click positions from the adapter are data positions, but notifyItemChanged counts the header
     * as well.
     */
    @BindView(R.id.rv_game_list)
    RecyclerView rv_game_list;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_dec)
    TextView tv_game_dec;
    @BindView(R.id.iv_game_icon)
    ImageView iv_game_icon;
    @BindView(R.id.tv_game_state)
    TextView tv_game_state;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_01)
    ImageView iv_01;
    @BindView(R.id.csv_view)
    NestedScrollView csv_view;
    @BindView(R.id.rly_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_limit_pay)
    ImageView iv_limit_pay;
    @BindView(R.id.tv_c_coin)
    TextView tv_c_coin;
    /**
     * Animated digit view for the coin balance. It needs the number character list that initView
     * sets before any text change can scroll.
     */
    @BindView(R.id.tv_balance)
    TickerView tv_balance;
    @BindView(R.id.tv_my_true_menoy)
    TextView tv_my_true_menoy;
    /**
     * Countdown for the timed goal, started by startCountdown. When it finishes, its end listener
     * resets limitInfo and the progress bar.
     */
    @BindView(R.id.tv_2day_time)
    CountdownView tv_2day_time;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.error_view)
    LinearLayout error_view;
    @BindView(R.id.lod_view)
    LinearLayout lod_view;
    @BindView(R.id.tv_no_task)
    TextView tv_no_task;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rly_video_num)
    RelativeLayout rl_video_num;
    /**
     * Container that places bubble views at random spots. The shown code keeps it at no more than
     * four bubbles, both on first fill and in SHOW_BUBBLE.
     */
    @BindView(R.id.rl_bubble_root)
    RandomLayout rl_bubble_root;
    @BindView(R.id.rly_noice)
    RelativeLayout rl_noice;
    @BindView(R.id.ll_coin)
    LinearLayout ll_coin;
    @BindView(R.id.but_tx)
    Button but_tx;
    /**
     * Seven-column sign-in grid. The span of each item comes from signList.
     */
    @BindView(R.id.rv_sgin7)
    RecyclerView rv_sgin7;
    @BindView(R.id.ll_sgin)
    LinearLayout ll_sgin;
    @BindView(R.id.ll_limit_tx)
    LinearLayout ll_limit_tx;
    @BindView(R.id.but_get_pro)
    Button but_get_pro;
    @BindView(R.id.ll_go_limit)
    LinearLayout ll_go_limit;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_fast_task)
    LinearLayout ll_fast_task;
    @BindView(R.id.ll_cd_time)
    LinearLayout ll_cd_time;
    @BindView(R.id.pro_view)
    ProgressBar pro_view;
    @BindView(R.id.pro_tv)
    StrokeTextView pro_tv;
    @BindView(R.id.but_get_gift)
    Button but_get_gift;
    /**
     * Not bound by ButterKnife: it lives in the list header and is found in initView, so it is
     * null until initView has run.
     */
    private RecyclerView cardRecycler;
    private CardAdapter cardAdapter;
    private GameListAdapter03 gameListAdapter;
    private GameTabAdapter tabAdapter;
    private Sgin7Adapter signAdapter;

    private RecyclerView tabRecycler;
    private TextView cardEmptyText;
    /**
     * initView replaces this list with Arrays.asList over a string array, which has a fixed size.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Tab models built from tabTitles; index 0 starts out selected.
     */
    private List<GameTabBean> tabBeans = new ArrayList<>();
    private ImageView cardHandImage;
    private TextView cardHandText;

    /**
     * Type id of the most recently tapped tab, written by the tab click listener.
     */
    private String typeId;
    /**
     * Never reassigned in this class, so loadGames always receives 1.
     */
    private int signDayIndex = 1;
    @BindView(R.id.tv_ani)
    TextView tv_ani;
    /**
     * Text lines for the marquee. Both onWithdrawListLoaded and showRobotMessages fill it.
     */
    private List<String> marqueeTexts = new ArrayList<>();
    /**
     * Read by the sign grid's span lookup by adapter position, so it must have an entry for each
     * grid item the adapter shows.
     */
    private List<ActListBean.Sign7Bean.SignBean> signList = new ArrayList<>();
    /**
     * Current state of the timed goal: start flag, status, process and wheel values. The goal
     * button returns early while this is null.
     */
    private LimitInfoBean limitInfo;
    /**
     * Goal progress as a percentage: process divided by 10000, then times 100. For example, a
     * process of 2500 gives 25.
     */
    private float limitProgress = 0;


    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy. Without it, onEvent would never
        // receive balance, bubble or game-task messages.
        EventBus.getDefault().register(this);
        // Posting waits until the view has been laid out, so getLocationOnScreen and getLeft
        // return real positions instead of zeros. The results go into shared static fields in
        // AppConstants.
        ll_coin.post(new Runnable() {
            @Override
            public void run() {
                ll_coin.getLocationOnScreen(AppConstants.location);
                AppConstants.index = ll_coin.getLeft();
            }
        });

        // The ticker only animates characters that are in its character list. ANY lets digits roll
        // up or down to reach the new value.
        tv_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        // Maps each title index to a fixed type id. The first tab has an empty id and is selected.
        // Titles beyond the fifth get no tab, and fewer titles simply give fewer tabs.
        tabTitles = Arrays.asList(mContext.getResources().getStringArray(R.array.game_tab_titles));
        if (!CollectionUtils.isEmpty(tabTitles)) {
            for (int k = 0; k < tabTitles.size(); k++) {
                if (k == 0) {
                    tabBeans.add(new GameTabBean("", tabTitles.get(0), true));
                }
                if (k == 1) {
                    tabBeans.add(new GameTabBean("91", tabTitles.get(1)));
                }
                if (k == 2) {
                    tabBeans.add(new GameTabBean("235", tabTitles.get(2)));
                }
                if (k == 3) {
                    tabBeans.add(new GameTabBean("32", tabTitles.get(3)));
                }
                if (k == 4) {
                    tabBeans.add(new GameTabBean("48", tabTitles.get(4)));
                }
            }
        }
        // Privacy consent only toggles the coin box, the withdraw button and the notice row. The
        // sign, goal and task sections are hidden in both branches.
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
        tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
        // Approximate cash value: coins divided by the user's fixed rate, to two decimals, with
        // the currency symbol in front. onEvent repeats this on UPDATE_COIN.
        tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));

        // Pull-to-refresh and load-more are both switched off, so the layout itself starts no
        // refresh. onError still finishes both states.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);

        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(mContext);
        gameLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gameListAdapter = new GameListAdapter03(mContext, new ArrayList<>());
        rv_game_list.setLayoutManager(gameLayoutManager);
        // The list is passed as parent only for layout params, and attachToRoot is false, because
        // addHeaderView attaches the header later.
        View headView = getLayoutInflater().inflate(R.layout.layout_game_list_head03, rv_game_list, false);

        // These views sit inside the header, not in the fragment layout, so ButterKnife cannot
        // bind them and they are looked up on headView.
        cardRecycler = headView.findViewById(R.id.card_recycler);
        tabRecycler = headView.findViewById(R.id.tab_recycler);
        cardEmptyText = headView.findViewById(R.id.tv_card_empty);
        cardHandImage = headView.findViewById(R.id.iv_card_hand);
        cardHandText = headView.findViewById(R.id.tv_card_head_ani);

        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabAdapter = new GameTabAdapter(mContext, R.layout.layout_game_list_head_tab_item);
        tabRecycler.setLayoutManager(tabLayoutManager);
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setList(tabBeans);
        // Single selection: the tapped tab is marked and stores its typeId, every other tab is
        // cleared, and notifyDataSetChanged redraws the whole strip.
        tabAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                for (int k = 0; k < tabAdapter.getData().size(); k++) {
                    if (k == position) {
                        typeId = tabAdapter.getData().get(k).getTypeId();
                        tabAdapter.getData().get(k).setClick(true);
                    } else {
                        tabAdapter.getData().get(k).setClick(false);
                    }
                }
                tabAdapter.notifyDataSetChanged();
            }
        });


        rv_game_list.hasFixedSize();
        // Keeps up to 20 off-screen rows cached, so scrolling back does not rebind them.
        rv_game_list.setItemViewCacheSize(20);
        rv_game_list.setDrawingCacheEnabled(true);
        rv_game_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The header is added before setAdapter, so the first layout already shows the card deck
        // and tabs above the games.
        gameListAdapter.addHeaderView(headView);
        rv_game_list.setAdapter(gameListAdapter);
        // Acts only on rows of item type 0; other rows, such as the ones insertBlankGameItems
        // adds, ignore taps. The game's coin is saved under GameCoin, and GAME_PLAYED later pays
        // that amount.
        gameListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Analytics.logEvent("main_first_click", "", "");
                if (gameListAdapter.getData().get(position).getItemType() == 0) {
                    // The first game row records isGameHead in prefs and on the bean. Its redraw
                    // uses position + 1 because notifyItemChanged counts the header row, and the
                    // payload "1" asks for a partial rebind.
                    if (position == 0) {
                        SpUtils.getInstance().putBoolean("isGameHead", true);
                        gameListAdapter.getData().get(position).setGameHead(true);
                        gameListAdapter.notifyItemChanged(position + 1, "1");
                    }

                    SpUtils.getInstance().putInt("GameCoin", gameListAdapter.getData().get(position).getCoin());
                    Analytics.logEvent("home_click_game", "", "");
                    // Both branches open the same game page. The only difference is that
                    // AppConstants.isEnabled flips, and isFlagSet is cleared when isEnabled was
                    // false.
                    if (AppConstants.isEnabled) {
                        AppConstants.isEnabled = false;
                        GameWebActivity.start(mContext, gameListAdapter.getData().get(position).getLink(), gameListAdapter.getData().get(position).getNum());
                    } else {
                        AppConstants.isEnabled = true;
                        AppConstants.isFlagSet = false;
                        GameWebActivity.start(mContext, gameListAdapter.getData().get(position).getLink(), gameListAdapter.getData().get(position).getNum());
                    }
                }
            }
        });
        gameListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Same first-row handling as the row click. The but_play child then follows the
                // row-click path, and ll_share shares an invite link.
                if (gameListAdapter.getData().get(position).getItemType() == 0) {
                    if (position == 0) {
                        SpUtils.getInstance().putBoolean("isGameHead", true);
                        gameListAdapter.getData().get(position).setGameHead(true);
                        gameListAdapter.notifyItemChanged(position + 1, "1");
                    }
                    int i = view.getId();
                    if (i == R.id.but_play) {
                        Analytics.logEvent("home_click_game_play", "", "");
                        Analytics.logEvent("main_first_click", "", "");

                        SpUtils.getInstance().putInt("GameCoin", gameListAdapter.getData().get(position).getCoin());
                        Analytics.logEvent("home_click_game", "", "");
                        if (AppConstants.isEnabled) {
                            AppConstants.isEnabled = false;
                            GameWebActivity.start(mContext, gameListAdapter.getData().get(position).getLink(), gameListAdapter.getData().get(position).getNum());
                        } else {
                            AppConstants.isEnabled = true;
                            AppConstants.isFlagSet = false;
                            GameWebActivity.start(mContext, gameListAdapter.getData().get(position).getLink(), gameListAdapter.getData().get(position).getNum());
                        }
                    } else if (i == R.id.ll_share) {
                        Analytics.logEvent("home_game_share", "", "");
                        // If reading the user's country or invite code throws, url keeps its empty
                        // default, and shareText is still called with it.
                        String url = "";
                        try {
                            url = "https://share.example/share.html?language=" + AppHelper.getUserInfo().getCountry() +
                                    "&invite_code=" + AppHelper.getUserInfo().getInvite_code();
                        } catch (Exception e) {
                        }
                        AppHelper.shareText(mContext, url);
                    }
                }
            }
        });


        // The coin box only posts WITHDRAW; whichever EventBus subscriber handles that message
        // opens the withdraw flow.
        ll_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("click_video_tx", "", "");
                EventBus.getDefault().post(new EventMessage<>(WITHDRAW));
            }
        });
        rl_bubble_root.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Analytics.logEvent("main_first_click", "", "");
                // The ad check comes before removeRandomView, so a tap with no ad ready leaves the
                // bubble in place.
                if (!MyApp.appLovinManager.ensureAdsReady()) {
                    // The tap is logged and a toast asks the user to wait; the bubble stays, so
                    // the user can tap it again later.
                    Analytics.logEvent("bubble_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.ad_prompt));
                    return;
                }
                Analytics.logEvent("click_coin_bubble", "", "");
                rl_bubble_root.removeRandomView(view);
                // The placement is set before the ad is shown, so the ad manager can tell this ad
                // apart from the sign, card and goal ads.
                MyApp.appLovinManager.setPlacement("bubble");
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean shouldReward, boolean turnLeft, boolean fromLimit) {
                        // pendingCount is cleared whether or not the ad earned a reward. Only a
                        // reward sends the "balloon" claim, and the result arrives in
                        // onBubbleCoinReceived.
                        AppConstants.pendingCount = 0;
                        if (shouldReward) {
                            Logger.v("看完视频 领取气泡奖励");
                            showLoading();
                            presenter.receiveBubbleCoin("balloon");
                        }
                    }
                });
            }
        });
        // Seeds four bubbles with an empty amount, only when none are present yet. SHOW_BUBBLE
        // later tops up to the same cap of four.
        if (AppHelper.isPrivacyAccepted() && rl_bubble_root.getRandomListSize() == 0) {
            // Each bubble is inflated with no parent, and addRandomView places it.
            for (int i = 0; i < 4; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tx_gift_bubble, null);
                rl_bubble_root.addRandomView(view, "");
            }
        }

        //签到
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        // Seven spans give one column per day. The span lookup below can make an item take more
        // than one column.
        rv_sgin7.setLayoutManager(gridLayoutManager);
        signAdapter = new Sgin7Adapter(mContext);
        signAdapter.setGridSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Indexes signList by adapter position; a position past the end of signList would
                // throw here during layout.
                return signList.get(position).getSpanSize();
            }
        });
        rv_sgin7.setAdapter(signAdapter);
        signAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The grid position is the day index that handleSignClick compares with the stored
                // SignDayKey.
                handleSignClick(position);
            }
        });

        ll_go_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLimitDialog();
            }
        });
        // Sets the payment icon for pay type 3. The amount shown next to it, symbol plus 10000,
        // matches the /10000 target in the progress label.
        iv_limit_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(3));
        tv_c_coin.setText(AppHelper.getCurrencySymbol() + "10000");

        cardRecycler.hasFixedSize();
        cardAdapter = new CardAdapter(mContext, R.layout.item_card);
        // CardLayoutManager lays the cards out as a deck, while the adapter's callbacks handle the
        // swipes.
        cardRecycler.setLayoutManager(new CardLayoutManager());
        cardRecycler.setAdapter(cardAdapter);

        cardAdapter.setTouchCallback(new CardAdapter.TouchCallback() {
            @Override
            public void onTouchEvent(MotionEvent e) {
                // While a finger is on a card, the outer list is told not to intercept, so a swipe
                // moves the card instead of scrolling. Any action other than ACTION_UP keeps the
                // block in place.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    rv_game_list.requestDisallowInterceptTouchEvent(false);
                } else {
                    rv_game_list.requestDisallowInterceptTouchEvent(true);
                }

                // The first touch on the deck hides the hand hint and saves isCardHead, so the
                // check near the end of initView keeps the hint hidden on later starts.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    if (cardHandImage.getVisibility() == View.VISIBLE) {
                        SpUtils.getInstance().putBoolean("isCardHead", true);

                        cardHandImage.clearAnimation();
                        cardHandImage.setVisibility(View.GONE);
                        cardHandText.setVisibility(View.GONE);
                    }
                }
            }
        });

        cardAdapter.setRevealCallback(new CardAdapter.RevealCallback() {
            @Override
            public void onPrizeRevealed(int position) {
                // The event name counts down from 50: position 49 logs card_open1, and position 0
                // logs card_open50.
                int i = 50 - position;
                Analytics.logEvent("card_open" + i, "", "");
                Analytics.logEvent("main_first_click", "", "");
                if (cardAdapter != null) {
                    if (cardAdapter.getData().get(position).getId() == 0) {
                        Analytics.logEvent("card_no_gife", "", "");
                    }
                }
                // Type 1 cards pay after the slide-out animation. A card with id 0 claims at once
                // with type "1". Any other card first shows CardGetCoinSuccessDialog and claims
                // only after a rewarded ad.
                if (cardAdapter.getData().get(position).getType() == 1) {
                    Analytics.logEvent("card_ts_gift", "", "");
                    Analytics.logEvent("card_ts_gift_show_dialog", "", "");
                    Analytics.logEvent("card_ts_gift_click_get", "", "");
                    Analytics.logEvent("card_ts_gift_success", "", "");
                    cardAdapter.playSlideOutAnimation(new CardAdapter.AnimationEndCallback() {
                        @Override
                        public void onFinished() {
                            // The animation ends later, and the deck may have shrunk by then. This
                            // bound check keeps get(position) inside the list.
                            if (position < cardAdapter.getData().size()) {
                                if (cardAdapter.getData().get(position).getId() == 0) {
                                    showLoading();
                                    presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(position).getCoin()), "1");
                                    // The last element of the data list is removed, not the
                                    // element at position. Once the list is empty, the deck is
                                    // swapped for the empty text with a count of 0.
                                    cardAdapter.removeAt(cardAdapter.getData().size() - 1);
                                    if (cardAdapter.getData().size() == 0) {
                                        cardRecycler.setVisibility(View.GONE);
                                        cardEmptyText.setVisibility(View.VISIBLE);
                                        cardEmptyText.setText(BaseApplication.getInstance().getString(R.string.tip_card_empty) + "0");
                                    }
                                } else {
                                    CardGetCoinSuccessDialog dialog = CardGetCoinSuccessDialog
                                            .newInstance(String.valueOf(cardAdapter.getData().get(position).getCoin()));
                                    dialog.setCallback(new GetCoinCallback() {
                                        @Override
                                        public void onGetClick() {
                                            MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                                                @Override
                                                public void onResult(boolean shouldReward, boolean turnLeft, boolean fromLimit) {
                                                    // Closing the ad without earning the reward returns
                                                    // here; the card stays and nothing is claimed.
                                                    if (!shouldReward) {
                                                        return;
                                                    }
                                                    showLoading();
                                                    presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(position).getCoin()), "1");
                                                    cardAdapter.removeAt(cardAdapter.getData().size() - 1);
                                                    if (cardAdapter.getData().size() == 0) {
                                                        cardRecycler.setVisibility(View.GONE);
                                                        cardEmptyText.setVisibility(View.VISIBLE);
                                                        cardEmptyText.setText(BaseApplication.getInstance().getString(R.string.tip_card_empty) + "0");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    dialog.showIfNotShown(getChildFragmentManager());
                                }
                            }
                        }
                    });


                } else {
                    // All other card types claim with "0", which makes onCardCoinSuccess offer the
                    // double-reward dialog.
                    Analytics.logEvent("card_pt_gift", "", "");
                    Analytics.logEvent("card_pt_gift_show_dialog", "", "");
                    Analytics.logEvent("card_pt_gift_click_get", "", "");

                    cardAdapter.playSlideOutAnimation(new CardAdapter.AnimationEndCallback() {
                        @Override
                        public void onFinished() {
                            if (position < cardAdapter.getData().size()) {
                                showLoading();
                                presenter.receiveCardCoin(String.valueOf(cardAdapter.getData().get(position).getCoin()), "0");
                            }
                            // Unlike the type 1 path, the last card is removed even when position
                            // is out of range and no claim was sent.
                            cardAdapter.removeAt(cardAdapter.getData().size() - 1);
                            if (cardAdapter.getData().size() == 0) {
                                cardRecycler.setVisibility(View.GONE);
                                cardEmptyText.setVisibility(View.VISIBLE);
                                cardEmptyText.setText(BaseApplication.getInstance().getString(R.string.tip_card_empty) + "0");
                            }
                        }
                    });
                }
            }
        });
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                int i = view.getId();
                // The minus and plus controls on a card unlock it through a rewarded ad.
                // card_unlock_video is logged on every ad result, rewarded or not.
                if (i == R.id.iv_minus || i == R.id.iv_plus) {
                    // 执行 AppLovin 的SDK播放激励广告的代码颗
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean shouldReward, boolean turnLeft, boolean fromLimit) {
                            Analytics.logEvent("card_unlock_video", "", "");
                            if (shouldReward) {
                                // The bean is marked unlocked, and the payload 1 asks the adapter
                                // for a partial rebind of only that card.
                                cardAdapter.getData().get(position).setNeedUnlock(false);
                                cardAdapter.notifyItemChanged(position, 1);
                            }
                        }
                    });
                }
            }
        });

        // The hint shows until the first card touch sets isCardHead. The cast requires the hint's
        // background to be an AnimationDrawable, which does not start by itself.
        if (SpUtils.getInstance().getBoolean("isCardHead", false)) {
            cardHandImage.setVisibility(View.GONE);
            cardHandText.setVisibility(View.GONE);
        } else {
            cardHandImage.setVisibility(View.VISIBLE);
            cardHandText.setVisibility(View.VISIBLE);
            AnimationDrawable drawable = ((AnimationDrawable) cardHandImage.getBackground());
            drawable.start();
        }
        // The loading row and the dialog both stay up until a callback hides them. The three
        // requests go out back to back, and their replies can arrive in any order.
        lod_view.setVisibility(View.VISIBLE);
        showLoading();
        presenter.loadGames(signDayIndex);
        presenter.loadActivityInfo();
        presenter.loadCardList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_games03;
    }


    @Override
    public boolean shouldNotifyOnDestroy() {
        return false;
    }


    /**
     * Besides the base handling, this clears the dialog, the loading row and both refresh states,
     * so no spinner is left running after a failed request.
     */
    @Override
    public void onError(String data) {
        super.onError(data);
        hideLoading();
        smartrefreshlayout.finishRefresh(true);
        smartrefreshlayout.finishLoadMore(true);
        lod_view.setVisibility(View.GONE);
    }


    @Override
    public void onSignReward(ApiResponse<Object> data) {

    }

    /**
     * Claim result for a bubble. The dialog is hidden first, so a parse failure still clears it.
     */
    @Override
    public void onBubbleCoinReceived(ApiResponse<Object> data) {

        Analytics.logEvent("get_coin_bubble_success", "", "");
        hideLoading();
        // The response is turned back into JSON so that its data field can be read as a string and
        // parsed again. If data is missing, optString gives an empty string, the JSONObject
        // constructor throws, the catch logs it, and the coins stay unchanged.
        String str = new Gson().toJson(data);
        try {
            JSONObject obj = new JSONObject(str);
            String datajson = obj.optString("data");
            JSONObject json = new JSONObject(datajson);
            // The server's coin value is the new total, not the amount earned. The dialog shows
            // the difference: an old balance of 1200 and a new one of 1500 shows 300.
            int coin = json.optInt("coin");
            int coinOld = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld))).showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActListLoaded(ApiResponse<ActListBean> data) {
        lod_view.setVisibility(View.GONE);
        // Copies the fixed rate and the sign-in day and time from the server into the cached user,
        // then saves them. SignDayKey decides which grid cell handleSignClick accepts, and
        // SignTimeKey is hashed there to detect a finished sign-in.
        AppConstants.userInfo.setFixed(data.getData().getInfo().getFixed());
        AppConstants.userInfo.setSign7_day(data.getData().getInfo().getSign7_day());
        AppConstants.userInfo.setSign7_time(data.getData().getInfo().getSign7_time());
        AppConstants.userInfo.setNew_welfare24_time(data.getData().getInfo().getNew_welfare24_time());
        AppHelper.saveUserInfo(AppConstants.userInfo);
        SpUtils.getInstance().putInt(AppConstants.SignDayKey, data.getData().getInfo().getSign7_day());
        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, data.getData().getInfo().getSign7_time());

        // The label shows watched out of target sign-in videos, for example (1/3). handleSignClick
        // rewrites it after each rewarded ad.
        int videoCount = AppHelper.getSignInWatchedVideos();
        int videoCountTarget = AppHelper.getSignInTargetVideos();
        tv_video_num.setText(BaseApplication.getInstance().getString(R.string.account_sign_7) + "(" + videoCount + "/" + videoCountTarget + ")");
    }

    @Override
    public void onTestGameListLoaded(ApiResponse<NewTestGameBean> data) {
        try {
            // Blank rows are inserted into the server list before it goes to the adapter. An empty
            // list leaves the current rows in place, and any exception, such as a missing data
            // object or a list too short for insertBlankGameItems, is logged and also leaves them
            // unchanged.
            if (!CollectionUtils.isEmpty(data.getData().getGameList())) {
                insertBlankGameItems(data.getData().getGameList());
                gameListAdapter.setList(data.getData().getGameList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goal info is requested only after the presenter reports its load as complete.
     */
    @Override
    public void onLoadComplete() {
        presenter.loadLimitInfo();
    }

    @Override
    public void onRobotListLoaded(RobotBean data) {
        showRobotMessages(data);
    }

    @Override
    public void onLimitStarted(ApiResponse<StartLimitBean> data) {
        hideLoading();
        // A zero or negative count_down starts no countdown; startCountdown checks the same thing
        // again.
        if (data.getData().getCount_down() > 0) {
            startCountdown(data.getData().getCount_down());
        }
        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_pro_btn));
        // Setting is_start to 1 locally means the next press of the goal button skips startLimit
        // and goes to the status dispatch.
        limitInfo.setIs_start(1);
        // The first progress ad is played here, right after the start, so the user does not have
        // to tap again. Without a ready ad, only a toast is shown.
        if (!MyApp.appLovinManager.ensureAdsReady()) {
            Analytics.logEvent("limit_tx_ad_loding", "", "");
            ToastUtils.show(getString(R.string.ad_prompt));
            return;
        }
        requestLimitVideo();
    }

    @Override
    public GamesPresenter createPresenter() {
        return new GamesPresenter(this);
    }

    @Override
    public void onWithdrawListLoaded(ApiResponse<SuccessListBean> data) {
        try {
            // Each line is the username plus the formatted amount. Double.parseDouble throws on a
            // non-numeric amount; the catch then logs it and requests goal info instead. An empty
            // list also falls through to loadLimitInfo.
            if (!CollectionUtils.isEmpty(data.getData().getWithdraw_list())) {
                // The list is cleared first, so each reply replaces the marquee lines instead of
                // adding to them.
                marqueeTexts.clear();
                for (SuccessListBean.WithdrawListBean bean : data.getData().getWithdraw_list()) {
                    marqueeTexts.add(bean.getUsername()
                            + String.format(BaseApplication.getInstance().getString(R.string.succes_list),
                            AppHelper.getCurrencySymbol() + MathUtils.multiply(Double.parseDouble(bean.getAmount()), 1)));
                }
                marqueeView.startWithList(marqueeTexts);
            } else {
                presenter.loadLimitInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.loadLimitInfo();
        }
    }

    @Override
    public void onCardListLoaded(ApiResponse<CardListBean> data) {
        // A num of zero or less shows the empty text with a count of 0 instead of the deck.
        if (data.getData().getNum() > 0) {
            cardRecycler.setVisibility(View.VISIBLE);
            cardEmptyText.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(data.getData().getInfo())) {
                // Up to 10 minus DayCardNum cards, counted from the start of the list, are marked
                // free. For example, DayCardNum 7 frees the first 3 cards, and DayCardNum 10 or
                // more frees none here.
                int num = 10 - SpUtils.getInstance().getInt("DayCardNum");
                if (num > 0) {
                    if (num < data.getData().getInfo().size()) {
                        for (int j = 0; j < num; j++) {
                            data.getData().getInfo().get(j).setFree(true);
                        }
                    } else {
                        for (int j = 0; j < data.getData().getInfo().size(); j++) {
                            data.getData().getInfo().get(j).setFree(true);
                        }
                    }
                }
                int num2 = data.getData().getNum();
                // The deck keeps the last num cards of the server list. With 12 cards and num 5,
                // start is 7, indices 7 to 11 are kept and reversed to 11 down to 7. This needs
                // num to be no larger than the list size, or start becomes negative.
                int start = data.getData().getInfo().size() - num2;

                // Every card is then marked free, whatever the count above produced.
                for (int j = 0; j < data.getData().getInfo().size(); j++) {
                    data.getData().getInfo().get(j).setFree(true);
                }

                List<CardListBean.InfoBean> info = new ArrayList<>();
                for (int k = start; k < data.getData().getInfo().size(); k++) {
                    info.add(data.getData().getInfo().get(k));
                }
                Collections.reverse(info);
                Logger.v("" + new Gson().toJson(data.getData().getInfo()));
                cardAdapter.setList(info);
            }
        } else {
            cardRecycler.setVisibility(View.GONE);
            cardEmptyText.setVisibility(View.VISIBLE);
            cardEmptyText.setText(BaseApplication.getInstance().getString(R.string.tip_card_empty) + "0");
        }
    }

    @Override
    public void onLimitProgressAdded(ApiResponse<LimitAddProBean> data) {
        // The server's process and status replace the cached values, and trackLimitMoney logs the
        // bucket the new process falls in.
        hideLoading();

        if (limitInfo != null) {
            limitInfo.setProcess(data.getData().getProcess());
            limitInfo.setStatus(data.getData().getStatus());
            trackLimitMoney(limitInfo.getProcess());
        }

        // Progress percent: process divided by 10000 to two decimals, times 100. For example, 2500
        // gives 0.25, then 25, which becomes the bar value.
        limitProgress = (float) (MathUtils.divide(limitInfo.getProcess(), 10000.00, 2) * 100);
        pro_view.setProgress((int) limitProgress);
        pro_tv.setText("$" + MathUtils.divide(limitInfo.getProcess(), 1.00) + "/10000");

        // Status 1 means watch another ad, 2 means spin the wheel, and 3 means invite.
        // onViewClicked branches on the same three values.
        String status = limitInfo.getStatus();
        if (status.equals("1")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_pro_btn));
        } else if (status.equals("2")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_spin_btn3));
        } else if (status.equals("3")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_spin_btn4));
        }

        double value = 0;
        // The floating +$ text shows how far the derived goal value moved since the previous call.
        // The current value is then stored in lastLimitValue for the next difference.
        if (lastLimitValue > 0) {
            tv_ani.setVisibility(View.VISIBLE);

            value = MathUtils.subtract(MathUtils.divide(Math.min(limitProgress / 100, 100), 10000.00), lastLimitValue);

            tv_ani.setText("+$" + value);
            playCoinAnimation();
        }
        lastLimitValue = MathUtils.divide(Math.min(limitProgress / 100, 100), 10000.00);
    }

    /**
     * Moves tv_ani up by one parent height while fading it from opaque to clear, both over one
     * second. The listener hides the view at the end, because without fillAfter it would jump back
     * to where it started.
     */
    private void playCoinAnimation() {
        // 金币上升动画
        AnimationSet animationSet = new AnimationSet(true);

        // 上升动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, -1);

        // 渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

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
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber; unregistering stops events
        // from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers each message on the UI thread, which the view updates in every branch need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // The balance and cash estimate are re-read from the saved user, so whichever code posted
        // UPDATE_COIN must save the new coin value first.
        if (eventMessage.getType() == UPDATE_COIN) {
            tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        } else if (eventMessage.getType() == SHOW_BUBBLE) {
            // The payload is cast to int, so SHOW_BUBBLE must carry an Integer. Only 0 adds a
            // bubble.
            int i = (int) eventMessage.getData();
            if (i == 0) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tx_gift_bubble, null);
                rl_bubble_root.getRandomListSize();
                // A bubble is added only while fewer than four are shown and no ad is on screen.
                if (rl_bubble_root.getRandomListSize() < 4 && !MyApp.appLovinManager.adActive) {
                    Logger.v("显示气泡");
                    if (rl_bubble_root != null) {
                        // The bubble amount is based on the larger of the two revenue figures and
                        // the user's withdraw_coin. When withdraw_coin is zero or less, the amount
                        // stays empty.
                        double interstitialRev = MyApp.appLovinManager.interstitialRevenue;
                        double interRewardRev = MyApp.appLovinManager.rewardRevenue;
                        String amount = "";
                        long adCount = AppHelper.getUserInfo().getWithdraw_coin();
                        if (adCount > 0) {
                            if (interstitialRev > interRewardRev) {
                                amount = AppHelper.calcRewardAmount(interstitialRev, adCount);
                            } else {
                                amount = AppHelper.calcRewardAmount(interRewardRev, adCount);
                            }
                        }
                        rl_bubble_root.addRandomView(view, amount);
                    }
                }
            }
        } else if (eventMessage.getType() == ANIMATION_END) {

        } else if (eventMessage.getType() == UPDATE_COIN) {

        } else if (eventMessage.getType() == GAME_PLAYED) {
            // The payload is a task id from 1 to 5, and each task pays the GameCoin of the last
            // tapped game. The isTaskN flag is saved before the claim, so a task pays at most
            // once. An unmet condition or a task already paid posts DIALOG_DISMISS instead.
            int taskId = (int) eventMessage.getData();
            int coin = SpUtils.getInstance().getInt("GameCoin");
            if (taskId == 1) {
                if (!SpUtils.getInstance().getBoolean("isTask1", false)) {
                    SpUtils.getInstance().putBoolean("isTask1", true);
                    presenter.receiveGameCoin(String.valueOf(coin));
                } else {
                    EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                }
            } else if (taskId == 2) {
                if (!SpUtils.getInstance().getBoolean("isTask2", false)) {
                    long time = SpUtils.getInstance().getLong("GameTime");
                    // GameTime is read as milliseconds; the check uses the total minutes played,
                    // so 60 minutes passes.
                    if (time / (60 * 1000) >= 5) {
                        SpUtils.getInstance().putBoolean("isTask2", true);
                        presenter.receiveGameCoin(String.valueOf(coin));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                    }
                } else {
                    EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                }
            } else if (taskId == 3) {
                if (!SpUtils.getInstance().getBoolean("isTask3", false)) {
                    // Task 3 needs an inGameNum count of at least 5 in prefs.
                    int num = SpUtils.getInstance().getInt("inGameNum");
                    if (num >= 5) {
                        SpUtils.getInstance().putBoolean("isTask3", true);
                        presenter.receiveGameCoin(String.valueOf(coin));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                    }
                } else {
                    EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                }
            } else if (taskId == 4) {
                if (!SpUtils.getInstance().getBoolean("isTask4", false)) {
                    // As task 2, with a 10-minute threshold on the total minutes.
                    long time = SpUtils.getInstance().getLong("GameTime");
                    if (time / (60 * 1000) >= 10) {
                        SpUtils.getInstance().putBoolean("isTask4", true);
                        presenter.receiveGameCoin(String.valueOf(coin));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                    }
                } else {
                    EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                }
            } else if (taskId == 5) {
                if (!SpUtils.getInstance().getBoolean("isTask5", false)) {
                    // Task 5 pays only after GameShare is set in prefs.
                    if (SpUtils.getInstance().getBoolean("GameShare", false)) {
                        SpUtils.getInstance().putBoolean("isTask5", true);
                        presenter.receiveGameCoin(String.valueOf(coin));
                    }
                } else {
                    EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                }
            }
        }
    }

    @OnClick({R.id.but_tx, R.id.rly_video_num, R.id.but_get_pro,
            R.id.but_get_gift, R.id.ll_fast_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_get_pro:
                // Repeated fast taps are ignored, so a burst of taps cannot start several ads or
                // start requests.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Analytics.logEvent("click_limit_tx_get", "", "");
                if (limitInfo == null) {
                    return;
                }
                // An is_start of 0 first starts the limit on the server; onLimitStarted then
                // sets is_start to 1 and plays the first ad itself.
                if (limitInfo.getIs_start() == 0) {
                    showLoading();
                    presenter.startLimit();
                } else {
                    // Status 1 plays a progress ad if one is ready, 2 opens the lucky wheel, and 3
                    // opens the invite dialog. Other values do nothing.
                    String status = limitInfo.getStatus();
                    if (status.equals("1")) {
                        if (!MyApp.appLovinManager.ensureAdsReady()) {
                            Analytics.logEvent("limit_tx_ad_loding", "", "");
                            ToastUtils.show(getString(R.string.ad_prompt));
                            return;
                        }
                        requestLimitVideo();
                    } else if (status.equals("2")) {
                        showLuckPanDialog();
                    } else if (status.equals("3")) {
                        showInviteDialog();
                    }
                }
                break;
            case R.id.but_tx:
                Analytics.logEvent("click_activity_tx", "", "");
                Analytics.logEvent("main_first_click", "", "");
                EventBus.getDefault().post(new EventMessage<>(WITHDRAW));
                break;
            case R.id.rly_video_num:
                // The stored day index is passed as the position, so the tap always targets
                // today's grid cell.
                int i = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
                handleSignClick(i);
                break;
            case R.id.but_get_gift:
            // Both the gift button and the fast-task row open the task list.
            case R.id.ll_fast_task:
                Analytics.logEvent("home_task_click_get", "", "");
                openActivity(TaskListActivity.class, null);
                break;
        }
    }

    private void showInviteDialog() {
        InviteShareDailog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    private void startCountdown(long mills) {
        // A zero or negative duration is ignored, and the countdown row stays as it was.
        if (mills <= 0) {
            return;
        }
        ll_cd_time.setVisibility(View.VISIBLE);
        tv_2day_time.start(mills);
        tv_2day_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When the countdown ends, the cached goal goes back to its initial state: process
                // 0, not started, status 1. The next button press then calls startLimit again.
                if (limitInfo != null) {
                    limitInfo.setProcess(0);
                    limitInfo.setCount_down(0);
                    limitInfo.setIs_start(0);
                    limitInfo.setStatus("1");
                }
                limitProgress = 0;
                pro_view.setProgress((int) limitProgress);
                pro_tv.setText("$" + MathUtils.divide(limitInfo.getProcess(), 1.00) + "/10000");
                // INVISIBLE hides the countdown row but keeps its space, so the layout around it
                // does not shift.
                ll_cd_time.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showLimitDialog() {
        Analytics.logEvent("click_limit_tx", "", "");
        LimitDialog limitDialog = LimitDialog.newInstance();
        limitDialog.showIfNotShown(getChildFragmentManager());
    }

    @Override
    public void onGetCoinSuccess(ApiResponse<Object> data) {
        Analytics.logEvent("home_game_get_jl", "", "");
        hideLoading();
        String str = new Gson().toJson(data);
        try {
            JSONObject obj = new JSONObject(str);
            String datajson = obj.optString("data");
            JSONObject json = new JSONObject(datajson);
            int coin = json.optInt("coin");
            int coinOld = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            // With isAutoPlay set, the user first gets the single-or-double choice. Single and
            // close both end in the plain success dialog, and double ends in the doubled one.
            if (AppConstants.isAutoPlay) {
                DoubleGetDialog DoubleGetDialog = com.dorbefen.app.ui.dialogs.DoubleGetDialog
                        .newInstance((int) MathUtils.subtract(coin, coinOld));
                DoubleGetDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                    }
                });
                DoubleGetDialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        BaseDialogFragment dialog = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld)));
                        dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void dismiss() {
                                EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                            }
                        });
                        dialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String coinStr) {
                        BaseDialogFragment dialog = DoubleGetCoinSuccessDialog.newInstance(coinStr);
                        dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void dismiss() {
                                EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                            }
                        });
                        dialog.showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void close() {
                        BaseDialogFragment dialog = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld)));
                        dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void dismiss() {
                                EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                            }
                        });
                        dialog.showIfNotShown(getChildFragmentManager());
                    }
                });
                DoubleGetDialog.showIfNotShown(getChildFragmentManager());


            } else {
                BaseDialogFragment dialog = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld)));
                dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        EventBus.getDefault().post(new EventMessage<>(DIALOG_DISMISS));
                    }
                });
                dialog.showIfNotShown(getChildFragmentManager());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardCoinSuccess(ApiResponse<Object> data, String type) {
        hideLoading();
        String str = new Gson().toJson(data);
        try {
            Analytics.logEvent("card_have_gift", "", "");
            JSONObject obj = new JSONObject(str);
            String datajson = obj.optString("data");
            JSONObject json = new JSONObject(datajson);
            int coin = json.optInt("coin");
            int coinOld = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            Analytics.logEvent("card_show_dialog", "", "");
            if (type.equals("0")) {
                CardDoubleGetDialog dialog = CardDoubleGetDialog.newInstance((int) MathUtils.subtract(coin, coinOld));
                dialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld)))
                                .showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String coinStr) {
                        Analytics.logEvent("card_double_click_get", "", "");
                        Analytics.logEvent("card_double_success", "", "");
                        DoubleGetCoinSuccessDialog.newInstance(coinStr).showIfNotShown(getChildFragmentManager());
                    }

                    // The counter is increased on each close. The first close makes it 1, so no
                    // ad. The second makes it 2, which is even: an interstitial is shown and the
                    // counter goes back to 0.
                    @Override
                    public void close() {
                        // every second close shows an interstitial
                        if (++AppConstants.cardCloseCount % 2 == 0) {
                            AppConstants.cardCloseCount = 0;
                            Analytics.logEvent("card_pt_gift_show_ad", "", "");
                            MyApp.appLovinManager.showInterstitial(false);
                        }
                    }
                });
                dialog.showIfNotShown(getChildFragmentManager());
            } else {
                GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld))).showIfNotShown(getChildFragmentManager());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showLuckPanDialog() {
        if (limitInfo != null) {
            // The wheel values become strings, and "Spin+1" is inserted as the fifth slot. For
            // example, seven values become eight slots. The list needs at least four values, or
            // add(4, ...) throws.
            ArrayList<String> strings = new ArrayList<>();
            for (Double d : limitInfo.getLp().getLpBeanList()) {
                strings.add(String.valueOf(d.doubleValue()));
            }
            strings.add(4, "Spin+1");
            LimitLuckPanDialog limitLuckPanDialog = LimitLuckPanDialog.newInstance(limitInfo.getNum(), strings);
            limitLuckPanDialog.showIfNotShown(getChildFragmentManager());
        }
    }


    private void requestLimitVideo() {
        // The placement is set before the ad is shown. A rewarded result calls addLimitProgress,
        // whose reply arrives in onLimitProgressAdded.
        MyApp.appLovinManager.setPlacement("limit");
        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
            @Override
            public void onResult(boolean shouldReward, boolean turnLeft, boolean fromLimit) {
                if (shouldReward) {
                    Logger.v("看完视频，领取限时提现进度");
                    showLoading();
                    Analytics.logEvent("limit_tx_ad_success", "", "");
                    presenter.addLimitProgress();
                }
            }
        });
    }

    private void showRobotMessages(RobotBean dataBean) {
        try {
            if (dataBean != null) {
                if (!CollectionUtils.isEmpty(dataBean.getData())) {
                    // Up to four robot entries are chosen by RandomPicker.pick(4) and added to the
                    // existing marquee lines, which are not cleared first.
                    List<RobotBean.DataBean> robotBeans = new RandomPicker<>(dataBean.getData()).pick(4);

                    if (!CollectionUtils.isEmpty(robotBeans)) {
                        for (RobotBean.DataBean bean : robotBeans) {
                            marqueeTexts.add(String.format(getString(R.string.withdraw_fake_text), bean.getUsername()));
                        }
                    } else {
                        // A null bean, an empty data list, an empty pick or any exception falls
                        // back to the fixed robot_amount_text array.
                        marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.robot_amount_text));
                    }
                } else {
                    marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.robot_amount_text));
                }

            } else {
                marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.robot_amount_text));

            }
        } catch (Exception e) {
            marqueeTexts = Arrays.asList(getResources().getStringArray(R.array.robot_amount_text));
        }
        marqueeView.startWithList(marqueeTexts);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    private void handleSignClick(int position) {
        // The MD5 of the stored sign-in time is looked up in SignRecordStore. A match means this
        // sign-in round is already done, and only the finished toast is shown.
        String md5 = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));
        if (!SignRecordStore.getRecords().contains(md5)) {
            // Only the cell at the stored day index can be signed. Other cells show a toast with
            // position + 1, the day number counted from 1.
            if (position == SpUtils.getInstance().getInt(AppConstants.SignDayKey)) {
                if (signAdapter != null) {
                    if (CollectionUtils.isEmpty(signAdapter.getData())) {
                        return;
                    }
                    // Status 0 marks a cell that is not yet signed; any other status shows the
                    // same not-available toast.
                    if (signAdapter.getData().get(position).getStatus() == 0) {
                        if (!MyApp.appLovinManager.ensureAdsReady()) {
                            Analytics.logEvent("sig_ad_loding", "", "");
                            ToastUtils.show(mContext.getString(R.string.ad_prompt));
                            return;
                        }
                        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                            @Override
                            public void onResult(boolean shouldReward, boolean turnLeft, boolean fromLimit) {
                                if (shouldReward) {
                                    // Each rewarded ad adds one to the saved watched count. For
                                    // example, with a target of 3 and 2 already watched, this ad
                                    // makes 3, which is at least 3, so receiveSignReward is sent.
                                    AppConstants.daySignCount = AppHelper.getSignInWatchedVideos();
                                    int needNumber = AppHelper.getSignInTargetVideos();
                                    AppConstants.daySignCount = AppConstants.daySignCount + 1;
                                    AppHelper.saveSignInWatchedVideos(AppConstants.daySignCount);
                                    Logger.v("当前签到观看视频数==" + AppConstants.daySignCount);
                                    int videoCount = AppHelper.getSignInWatchedVideos();
                                    int videoCountTarget = AppHelper.getSignInTargetVideos();

                                    tv_video_num.setText(BaseApplication.getInstance().getString(R.string.account_sign_7) + "(" + videoCount + "/" + videoCountTarget + ")");

                                    if (AppConstants.daySignCount >= needNumber) {
                                        Logger.v("达到签到视频数，领取奖励");
                                        showLoading();
                                        presenter.receiveSignReward();
                                    }
                                }
                            }
                        });
                    } else {
                        ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.activity_not_sign_toast), "" + (position + 1)));
                    }
                }
            } else {
                ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.activity_not_sign_toast), "" + (position + 1)));
            }
        } else {
            ToastUtils.show(BaseApplication.getInstance().getString(R.string.over_sgin_day));
        }
    }

    /**
     * Logs one event per progress bucket; the lower bound is included and the upper bound is not.
     * For example, 2500 logs limit_tx_money_2000, 9990 logs limit_tx_money_9980, and anything
     * below 500 logs nothing.
     */
    private void trackLimitMoney(double money) {
        if (money >= 500 && money < 1000) {
            Analytics.logEvent("limit_tx_money_500", "", "");
        } else if (money >= 1000 && money < 1500) {
            Analytics.logEvent("limit_tx_money_1000", "", "");
        } else if (money >= 1500 && money < 2000) {
            Analytics.logEvent("limit_tx_money_1500", "", "");
        } else if (money >= 2000 && money < 3000) {
            Analytics.logEvent("limit_tx_money_2000", "", "");
        } else if (money >= 3000 && money < 4000) {
            Analytics.logEvent("limit_tx_money_3000", "", "");
        } else if (money >= 4000 && money < 5000) {
            Analytics.logEvent("limit_tx_money_4000", "", "");
        } else if (money >= 5000 && money < 6000) {
            Analytics.logEvent("limit_tx_money_5000", "", "");
        } else if (money >= 6000 && money < 7000) {
            Analytics.logEvent("limit_tx_money_6000", "", "");
        } else if (money >= 7000 && money < 8000) {
            Analytics.logEvent("limit_tx_money_7000", "", "");
        } else if (money >= 8000 && money < 9000) {
            Analytics.logEvent("limit_tx_money_8000", "", "");
        } else if (money >= 9000 && money < 9500) {
            Analytics.logEvent("limit_tx_money_9000", "", "");
        } else if (money >= 9500 && money < 9980) {
            Analytics.logEvent("limit_tx_money_9500", "", "");
        } else if (money >= 9980) {
            Analytics.logEvent("limit_tx_money_9980", "", "");
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding notifies every GlobalObservable observer. Showing measures the coin box again,
        // because its screen position can change while the fragment is hidden.
        super.onHiddenChanged(hidden);
        //fragment隐藏
        if (hidden) {
            GlobalObservable.getInstance().notifyObservers();
        } else {
            //fragment显示
            ll_coin.post(new Runnable() {
                @Override
                public void run() {
                    ll_coin.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = ll_coin.getLeft();
                }
            });


        }
    }

    private void insertBlankGameItems(List<NewTestGameBean.GameListBean> games) {

        // This needs at least two games, or add(2, ...) throws IndexOutOfBoundsException, which
        // onTestGameListLoaded catches.
        games.add(2, new NewTestGameBean.GameListBean(1));

        int insertIndex = 0;
        // Blank rows are built with GameListBean(1). After the one at index 2, the loop adds one
        // at index 8 and then one every four places. Each insert grows the list and moves i past
        // the row it just added. With ten games, the list has 11 after the first insert, gets a
        // blank at 8, and ends at 12.
        for (int i = 4; i < games.size(); i++) {
            if (i == 4) {
                insertIndex = i + 4;
            } else {
                if (i == insertIndex) {
                    insertIndex = i + 4;
                    games.add(i, new NewTestGameBean.GameListBean(1));
                }
            }
        }
    }

    /**
     * The goal value saved by the previous onLimitProgressAdded call. It starts at 1 and is
     * compared with zero there to decide whether the +$ animation runs.
     */
    double lastLimitValue = 1;

}
