/*
 * Runs the app's main screen: a bottom navigation bar that swaps Fragmentation root fragments, a
 * floating coin box fed by a per-second video timer, looping attention animations, and a set of
 * reward, login and invite dialogs. Most work arrives either as EventBus messages in onEvent or as
 * MainView callbacks from MainPresenter. These update the stored user info, the preference
 * counters and the views, and often post follow-up events. Two HandlerThreads tick every second.
 * One advances shared AppConstants counters and posts periodic events. The other fills the
 * coin-box ring and raises the claimable count stored under Video_can_getKey, which
 * onVideoRewardResult lowers again. Privacy acceptance gates much of this: without it only two
 * tabs exist, and the floating box, task entry and video timer are never created. initView sets
 * everything up and starts both threads, and onDestroy stops them and unregisters from EventBus.
 */
package com.dorbefen.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseActivity;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.bean.BindCodeBean;
import com.dorbefen.app.bean.InvitePushListBean;
import com.dorbefen.app.bean.OutLoginBean;
import com.dorbefen.app.bean.VideoRewardBean;
import com.dorbefen.app.ui.dialogs.BaseDialogFragment;
import com.dorbefen.app.ui.dialogs.CommendStarDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.GetVideoCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.InviteFriendsDialog03;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.NewUserBindDialog;
import com.dorbefen.app.ui.dialogs.NewUserGiftDialog;
import com.dorbefen.app.ui.dialogs.OutLoginDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;
import com.dorbefen.app.ui.fragment.GamesFragment02;
import com.dorbefen.app.ui.fragment.HomeFragment02;
import com.dorbefen.app.ui.fragment.MakeMoneyFragment;
import com.dorbefen.app.ui.fragment.MyFragment;
import com.dorbefen.app.ui.widget.RingProgressBar;
import com.dorbefen.app.ui.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ScaleAnimationUtils;
import unnamed.AdRewardListener;
import unnamed.TimeUtils;
import unnamed.CollectionUtils;
import unnamed.AppHelper;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import unnamed.ScreenUtils2;
import unnamed.ImageLoader;
import unnamed.EventMessage;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import unnamed.FloatingClickListener;
import unnamed.LoginListener;
import unnamed.ToastUtils;
import unnamed.MathUtils;
import unnamed.ApiResponse;
import unnamed.MainPresenter;
import unnamed.DensityUtils;
import unnamed.MainView;
import unnamed.DoubleGetCallback;
import unnamed.AppConstants;
import unnamed.FloatingViewManager;
import unnamed.ClickUtils;
import unnamed.AdBannerHelper;
import unnamed.SpUtils;
import unnamed.BasePresenter;
import unnamed.GoogleLoginHelper;
import unnamed.GoogleLoginCallback;
import unnamed.FacebookLoginHelper;
import unnamed.FacebookLoginCallback;

/**
 * Acts both as the bottom bar's tab listener and as the MainView that MainPresenter reports to, so
 * tab switches arrive in onTabSelected and network results arrive in the on...Result callbacks;
 * presenter is the inherited field filled from createPresenter.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements BottomNavigationBar.OnTabSelectedListener, MainView {
    @BindView(R.id.ll_ok_ad)
    public LinearLayout ll_ok_ad;
    @BindView(R.id.ll_ok_ad02)
    public LinearLayout ll_ok_ad02;
    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottom_navigation_bar;

    @BindView(R.id.ll_fragment)
    public LinearLayout ll_fragment;

    @BindView(R.id.rl_bom)
    public RelativeLayout rl_bom;

    @BindView(R.id.iv_menoy)
    public ImageView iv_menoy;

    @BindView(R.id.iv_ren)
    public ImageView iv_ren;

    @BindView(R.id.rl_main_root)
    public RelativeLayout rl_main_root;

    /**
     * Tapping it plays a rewarded ad: the view is hidden as soon as the ad is requested, and the
     * balloon reward is requested from the presenter only when the ad reports a reward.
     */
    @BindView(R.id.iv_balloon)
    public RelativeLayout iv_balloon;

    /**
     * Container for the invite notice strip; showInviteNotice shows it when entries arrive and
     * hides it when an empty list replaces existing items.
     */
    @BindView(R.id.rl_income_notice)
    public RelativeLayout rl_income_notice;

    @BindView(R.id.ll_income_notice)
    public LinearLayout ll_income_notice;

    /**
     * Temporary host for the reward fly overlay; showRewardFlyAnimation adds one inflated layout
     * here and removes all children when its animation set ends.
     */
    @BindView(R.id.rl_anim_root)
    public RelativeLayout rl_anim_root;

    @BindView(R.id.view_flipper)
    public ViewFlipper view_flipper;

    /**
     * Root fragments indexed by tab position, sized 2 or 5 in initView to match the number of tabs
     * added, so onTabSelected can index it directly with the tab position.
     */
    public SupportFragment[] fragments;
    /**
     * Index of the fragment currently shown; onTabSelected leaves it unchanged for the tab that
     * opens InviteFriendsActivity, so the bar can be moved back to it.
     */
    public int currentTab = 0;
    public StrokeTextView coinLabel;
    public ImageView boxIcon;
    /**
     * Static so that VideoTimerThread can reach the ring through getProgressBar(); it is only
     * assigned in initView's privacy branch, which is why callers null-check it.
     */
    public static RingProgressBar progressBar;
    /**
     * Claimable-count label on the floating box, static for the same reason as progressBar and
     * assigned in the same branch.
     */
    public static TextView coinCountText;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    public long lastBackPressTime = 0L;
    /**
     * Created only when privacy is accepted; onEvent and onDestroy check it for null.
     */
    public VideoTimerThread videoTimerThread;
    /**
     * Created and started in initView for every user and stopped in onDestroy.
     */
    public HeartBeatThread heartBeatThread;
    /**
     * Static entry point for VideoTimerThread, created on the main thread in initView.
     */
    public static UiHandler uiHandler;
    /**
     * Created on first need in showOutLoginDialog and then reused, so its listener is set only
     * once.
     */
    public OutLoginDialog outLoginDialog;
    public TextView taskText;
    public ImageView taskIcon;
    /**
     * Badge for the fourth tab; it is created for every user but attached to a tab only when five
     * tabs are built.
     */
    public TextBadgeItem badge;
    /**
     * Kept in a field so the end listener can drop its listeners, cancel it and reset the field to
     * null before the next step of the loop.
     */
    public AnimatorSet ivRenAnimator;
    public AnimatorSet taskAnimator;

    /**
     * Duration in milliseconds shared by the translate, scale, fade and rotate animators of the
     * task entry.
     */
    public long animDuration = 800L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Sticky subscriber with the default thread mode. An SDK_INIT posted before register() in
     * initView is still delivered at registration, so rewarded and interstitial ads start loading
     * even when the SDK finished first.
     */
    @Subscribe(sticky = true)
    public void onEvent2(EventMessage messageEvent) {
        if (messageEvent.getType() == EventMessage.EventType.POSITION) {
        } else if (messageEvent.getType() == EventMessage.EventType.SDK_INIT) {
            MyApp.appLovinManager.loadRewardedAd();
            MyApp.appLovinManager.loadInterstitialAd();
        } else if (messageEvent.getType() == EventMessage.EventType.DELAY_INDEX) {
        }
    }

    /**
     * Main-thread dispatcher for EventMessage, with one branch per event type. The casts on
     * getData() assume the poster's data type, for example an Integer for VIDEO_COUNT and
     * SWITCH_TAB and a Boolean for PLAY_ANIM.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.getType() == EventMessage.EventType.NONE) {
        } else if (messageEvent.getType() == EventMessage.EventType.PLAY_ANIM) {
            if (AppConstants.isShowing) {
                // The Boolean decides whether UPDATE_COIN is posted when the fly animation ends.
                boolean showAd = (boolean) messageEvent.getData();
                showRewardFlyAnimation(showAd);
            }
        } else if (messageEvent.getType() == EventMessage.EventType.WITHDRAW) {
            //提现
            Analytics.logEvent("click_invite_tx", "", "");
            showWithdrawList(false);
        } else if (messageEvent.getType() == EventMessage.EventType.DIALOG_DISMISS) {
        } else if (messageEvent.getType() == EventMessage.EventType.LOO_ONE_MIN) {
            // Restarts the coin-box timer after it has stopped itself. This happens only when
            // reward chances remain under VideoRewardNumKey and the timer exists but is not
            // ticking, so a running timer is not given a second tick chain.
            if (SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey) > 0) {
                if (videoTimerThread != null && !videoTimerThread.isRunning()) {
                    Logger.v("开始视频计时心跳");
                    ((Integer) messageEvent.getData()).intValue();
                    videoTimerThread.startTicking();
                }
            }
        } else if (messageEvent.getType() == EventMessage.EventType.LOO_ONE_MIN_ONE) {
        } else if (messageEvent.getType() == EventMessage.EventType.LOO_ONE_MIN_TWO) {

        } else if (messageEvent.getType() == EventMessage.EventType.GET_DAY_LP) {
            // HeartBeatThread posts GET_DAY_LP when its errorCount reaches the user's
            // invite_contab_time, so this reloads data on that period; the main thread mode keeps
            // the presenter call off the heartbeat thread.
            presenter.loadData();
        } else if (messageEvent.getType() == EventMessage.EventType.COIN_COUNT) {
            // Empty text is ignored so the label keeps its last value; coinLabel is only assigned
            // in initView's privacy branch.
            if (!TextUtils.isEmpty((CharSequence) messageEvent.getData())) {
                coinLabel.setText((CharSequence) messageEvent.getData());
            }
        } else if (messageEvent.getType() == EventMessage.EventType.VIDEO_COUNT) {

            // Example: data 3 shows the badge if it is hidden and sets it to "3"; data 0 or below
            // hides it. onVideoRewardResult and VideoTimerThread post this after updating
            // Video_can_getKey.
            int availableSlots = (int) messageEvent.getData();
            if (availableSlots > 0) {
                if (badge != null) {
                    if (badge.isHidden()) {
                        badge.show();
                        badge.setText(String.valueOf(availableSlots));
                    } else {
                        badge.setText(String.valueOf(availableSlots));

                    }
                }
            } else {
                if (badge != null) {
                    badge.hide();
                }
            }


        } else if (messageEvent.getType() == EventMessage.EventType.START_INGAME) {

            // Reward for entering a game. Nothing happens without privacy acceptance or a loaded
            // rewarded ad, and the getinto reward is requested only when the ad reports a reward.
            if (AppHelper.isPrivacyAccepted()) {
                if (MyApp.appLovinManager.isRewardReady()) {
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean rewarded, boolean retVal, boolean disabled) {
                            if (rewarded) {
                                showLoading();
                                Analytics.logEvent("play_game_show_get", "", "");
                                Analytics.logEvent("play_game_get", "", "");
                                presenter.requestReward("getinto");
                            }
                        }
                    });
                }
            }
        } else if (messageEvent.getType() == EventMessage.EventType.SWITCH_TAB) {
            // Indices 5 and above are dropped, a bound that matches the five-tab layout.
            int index = (int) messageEvent.getData();
            if (index < 5) {
                bottom_navigation_bar.selectTab(index);
            }

        } else if (messageEvent.getType() == EventMessage.EventType.REQUEST_LOGIN) {
            showOutLoginDialog();
        } else if (messageEvent.getType() == EventMessage.EventType.SHOW_WITHDRAW) {
            // Opens the withdraw list with the hand shown and stores isShowTipsDialog as true.
            if (AppHelper.isPrivacyAccepted()) {
                showWithdrawList(true);
                SpUtils.getInstance().putBoolean(AppConstants.isShowTipsDialog, true);
            }
        } else if (messageEvent.getType() == EventMessage.EventType.NEW_WELFARE) {
            // Shown only while getNewUserGift is false. The event data is the String handed to the
            // dialog, and dismissal is broadcast as NEW_USER_GIFT_DIALOG_DISMISS for other
            // subscribers.
            if (!SpUtils.getInstance().getBoolean("getNewUserGift", false)) {
                BaseDialogFragment newUserGiftDialog = NewUserGiftDialog.newInstance((String) messageEvent.getData());
                newUserGiftDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.NEW_USER_GIFT_DIALOG_DISMISS));
                    }
                });
                newUserGiftDialog.showIfNotShown(getSupportFragmentManager());
            }
        } else if (messageEvent.getType() == EventMessage.EventType.SHOW_FB_4) {
        }
    }

    @Override
    public void initView() {
        startRenAnimation();
        noOp();

        Analytics.logEvent("in_home", "", "");
        // Registration here makes both subscribers live and delivers any pending sticky event to
        // onEvent2; onDestroy unregisters.
        EventBus.getDefault().register(this);
        AdBannerHelper.showBanner(this, 0, null);
        AdBannerHelper.preloadInterstitial(this);
        // A successful Google sign-in binds the account through the presenter with type code "3";
        // a failure shows a toast and a cancellation does nothing.
        GoogleLoginHelper.getInstance().init(this, new GoogleLoginCallback() {
            @Override
            public void onSuccess(String token, String type, String nickname) {
                showLoading();
                presenter.bindThirdParty("3", token, type, nickname);
            }
            @Override
            public void onFailure(String reason) {
                ToastUtils.show(getString(R.string.login_failed));
            }

            @Override
            public void onCancel() {
            }
        });
        // 初始化登录管理器
        FacebookLoginHelper.getInstance().init(this);
        // 跨天后重置每日状态
        if (!TimeUtils.isToday(SpUtils.getInstance().getLong("dayTime", 0L))) {
            AppHelper.saveSignInWatchedVideos(0);
            AppHelper.saveSignInTargetVideos(0);
            SpUtils.getInstance().putBoolean(AppConstants.IsGetDayVideoKey, false);
            SpUtils.getInstance().putBoolean(AppConstants.IsGetDayLpKey, false);
            SpUtils.getInstance().putBoolean(AppConstants.LookOneMinVideoKey, false);
            SpUtils.getInstance().putBoolean(AppConstants.nickname, false);
            SpUtils.getInstance().putBoolean("haveLookOneMin", false);
            SpUtils.getInstance().putBoolean("isShowYGift", false);
            SpUtils.getInstance().putBoolean("isTask1", false);
            SpUtils.getInstance().putBoolean("isTask2", false);
            SpUtils.getInstance().putBoolean("isTask3", false);
            SpUtils.getInstance().putBoolean("isTask4", false);
            SpUtils.getInstance().putBoolean("isTask5", false);

            SpUtils.getInstance().putInt("inGameNum", 0);
            SpUtils.getInstance().putBoolean("GameShare", false);
        }
        // Rewritten on every initView, so the reset above compares the current day with the day
        // this screen was last set up; the default of 0 makes the first run reset as well.
        SpUtils.getInstance().putLong("dayTime", System.currentTimeMillis());
        bottom_navigation_bar.setBarBackgroundColor(R.color.white);
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottom_navigation_bar.setActiveColor(R.color.tab_active)
                .setInActiveColor(R.color.tab_inactive);
        badge = new TextBadgeItem();

        // Without privacy acceptance only two tabs and two fragments are built, and every
        // privacy-gated block below is skipped, so the floating box, task entry and video timer do
        // not exist in this mode.
        if (!AppHelper.isPrivacyAccepted()) {
            fragments = new SupportFragment[2];
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.tab_icon_1_selected, getString(R.string.tab_title_1)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tab_icon_1)))
                    .addItem(new BottomNavigationItem(R.mipmap.tab_icon_2_selected, getString(R.string.tab_title_2)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tab_icon_2)))
                    .initialise();
            SupportFragment firstFragment = findFragment(GamesFragment02.class);
            if (firstFragment == null) {
                fragments[0] = GamesFragment02.newInstance();
                fragments[1] = HomeFragment02.newInstance();
                // Adds the fragments under ll_fragment with index 0 shown; the others stay hidden
                // until showHideFragment selects them.
                loadMultipleRootFragment(R.id.ll_fragment, 0,
                        fragments[0],
                        fragments[1]);
            } else {
                fragments[0] = firstFragment;
                // 页面被系统回收后重建时，直接复用已保存的 Fragment
                fragments[1] = findFragment(HomeFragment02.class);
            }
        } else {
            fragments = new SupportFragment[5];
            // Five tabs: the third uses the same drawable for both states, and only the fourth
            // carries the badge.
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.tab_icon_1_selected, getString(R.string.tab_title_1)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tab_icon_1)))
                    .addItem(new BottomNavigationItem(R.mipmap.tab_icon_2_selected, getString(R.string.tab_title_2)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tab_icon_2)))
                    .addItem(new BottomNavigationItem(R.drawable.tab_icon_3, getString(R.string.tab_title_3)).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.tab_icon_3)))
                    .addItem(new BottomNavigationItem(R.mipmap.tab_icon_4_selected, getString(R.string.tab_title_4)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tab_icon_4)).setBadgeItem(badge))
                    .addItem(new BottomNavigationItem(R.mipmap.tab_icon_5_selected, getString(R.string.tab_title_5)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tab_icon_5)))
                    .initialise();
            SupportFragment firstFragment = findFragment(GamesFragment02.class);
            if (firstFragment == null) {
                fragments[0] = GamesFragment02.newInstance();
                fragments[1] = HomeFragment02.newInstance();
                fragments[2] = MyFragment.newInstance();
                fragments[3] = MakeMoneyFragment.newInstance();
                fragments[4] = MyFragment.newInstance();
                loadMultipleRootFragment(R.id.ll_fragment, 0,
                        fragments[0],
                        fragments[1],
                        fragments[2],
                        fragments[3],
                        fragments[4]);
                // Initial badge from the stored claimable count. For example, 2 shows a bordered
                // badge reading "2" that stays visible when its tab is selected, and 0 hides it.
                // The restore branch leaves the badge as created.
                int availableSlots = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey); // 可获取
                if (availableSlots > 0) {
                    badge.setBorderWidth(4)
                            .setBackgroundColorResource(R.color.badge_bg)
                            .setText(String.valueOf(availableSlots))
                            .setHideOnSelect(false);
                } else {
                    badge.hide();
                }
            } else {
                fragments[0] = firstFragment;
                // 页面被系统回收后重建时，直接复用已保存的 Fragment
                fragments[1] = findFragment(HomeFragment02.class);
                fragments[2] = findFragment(MyFragment.class);
                fragments[3] = findFragment(MakeMoneyFragment.class);
                fragments[4] = findFragment(MyFragment.class);
            }
        }

        // Called after initialise() because it edits the tab views the bar has just built; see
        // adjustTabLayout for the size arithmetic.
        adjustTabLayout(7, 21);
        bottom_navigation_bar.setTabSelectedListener(this);
        heartBeatThread = new HeartBeatThread(); // 初始化计时线程
        // The first beat runs one second from now and each beat reposts itself, so this one call
        // starts the whole chain.
        heartBeatThread.scheduleBeat();
        iv_balloon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is ready the balloon stays visible and only a toast is shown.
                if (MyApp.appLovinManager.isRewardReady()) {
                    iv_balloon.setVisibility(View.INVISIBLE);
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean rewarded, boolean retVal, boolean disabled) {
                            // pendingCount is reset on every ad result, rewarded or not, which
                            // restarts its 30-beat count in HeartBeatThread.
                            AppConstants.pendingCount = 0;
                            if (rewarded) {
                                Logger.v("看完视频 领取气球奖励");
                                showLoading();
                                presenter.requestReward("balloon");
                            }
                        }
                    });
                }else {
                    ToastUtils.show(getString(R.string.ad_not_ready));
                }

            }
        });

        // Runs only when FirstOpenKey is already false. onWindowFocusChanged clears that flag on
        // the first focus gain, so the first launch does not reach this block and later launches
        // do.
        if (!SpUtils.getInstance().getBoolean(AppConstants.FirstOpenKey, true)) {
            Analytics.logEvent("first_open", "", "");
            if (AppHelper.isPrivacyAccepted()) {
                showInviteDialog();
            }
        }


        if (AppHelper.isPrivacyAccepted()) {
            // Inflated with no parent, so it gets explicit RelativeLayout params before being
            // added to rl_main_root.
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_task_entry, null);
            ImageView icon = inflate.findViewById(R.id.iv_task_entry_icon);
            taskText = inflate.findViewById(R.id.tv_task_text);
            taskIcon = inflate.findViewById(R.id.iv_task_icon);
            // taskText and taskIcon are assigned first because startTaskAnimation writes to them
            // right away.
            startTaskAnimation();
            inflate.setLayoutParams(createRelativeLayoutParams());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.logEvent("main_first_click", "", "");
                    showLimitDialog();
                }
            });
            rl_main_root.addView(inflate);
            // The timer starts ticking at once; after it stops itself, a LOO_ONE_MIN event can
            // restart it.
            videoTimerThread = new VideoTimerThread();
            videoTimerThread.startTicking();
            // The floating box gets its icon, layout and params before show(), and its child views
            // are looked up afterwards.
            FloatingViewManager.getInstance().setIconRes(R.mipmap.ic_coin); // 更新小球图片
            FloatingViewManager.getInstance().setLayoutRes(R.layout.layout_float_coin);
            FloatingViewManager.getInstance().setLayoutParams(createBottomLayoutParams());
            FloatingViewManager.getInstance().show();
            FrameLayout boxContainer = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.fl_anim_root);
            boxIcon = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.iv_box_icon);
            ScaleAnimationUtils.startScaleAnimation(boxIcon, 0.5f);
            progressBar = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.ring_progress_bar);
            ImageView i = FloatingViewManager.getInstance().getFloatingView().findViewById(butterknife.R.id.icon);
            coinLabel = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.coin_text);
            coinCountText = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.iv_label);
            // The label starts from the stored claimable count: it is visible with the number when
            // the count is positive and invisible otherwise.
            int availableSlots = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey); // 可获取
            if (availableSlots > 0) {
                coinCountText.setVisibility(View.VISIBLE);
                coinCountText.setText(String.valueOf(availableSlots));
            } else {
                coinCountText.setVisibility(View.INVISIBLE);
            }

            // Restores the last coin text from preferences; an empty value leaves the layout's
            // default text.
            String coinStr = SpUtils.getInstance().getString(AppConstants.VideoRewardCoinKey, "");
            if (!TextUtils.isEmpty(coinStr)) {
                coinLabel.setText(coinStr);
            }
            // Installs the box click handler; onResume installs it again after reattaching the
            // floating view.
            initFloatingView();
        }

        // Created on the main thread, so the implicit no-argument Handler constructor binds it to
        // the main looper; VideoTimerThread reaches it through getUiHandler().
        uiHandler = new UiHandler(this);

        rl_income_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, InviteFriendsActivity.class);
                startActivity(i);
                Intent intent = new Intent(MainActivity.this, FriendListActivity.class);
                startActivity(intent);
            }
        });
        // Initial data request; the results come back through the MainView callbacks.
        presenter.loadData();
    }

    /**
     * Logs the tap and shows a newly created LimitDialog through showIfNotShown.
     */
    public final void showLimitDialog() {
        Analytics.logEvent("click_limit_tx", "", "");
        LimitDialog limitDialog = LimitDialog.newInstance();
        limitDialog.showIfNotShown(getSupportFragmentManager());
    }


    /**
     * Replaces the floating box's click listener. Each tap passes a fast-click filter and bumps a
     * persisted counter with milestone analytics. It then either explains why no box can be opened
     * or plays a rewarded ad and opens the box through the presenter.
     */
    public final void initFloatingView() {
        FloatingViewManager.getInstance().setClickListener(new FloatingClickListener() {
            @Override
            public void onClick(FloatingMagnetView view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // clickNuM persists across launches. Example: a stored 4 becomes 5 and logs
                // coin_box_click_5, and every tap beyond 50 logs coin_box_click_ex_50.
                int clickNum = SpUtils.getInstance().getInt("clickNuM");
                SpUtils.getInstance().putInt("clickNuM", clickNum + 1);
                if (clickNum + 1 == 5) {
                    Analytics.logEvent("coin_box_click_5", "", "");
                } else if (clickNum + 1 == 10) {
                    Analytics.logEvent("coin_box_click_10", "", "");
                } else if (clickNum + 1 == 20) {
                    Analytics.logEvent("coin_box_click_20", "", "");
                } else if (clickNum + 1 == 30) {
                    Analytics.logEvent("coin_box_click_30", "", "");
                } else if (clickNum + 1 == 40) {
                    Analytics.logEvent("coin_box_click_40", "", "");
                } else if (clickNum + 1 == 50) {
                    Analytics.logEvent("coin_box_click_50", "", "");
                } else if (clickNum + 1 > 50) {
                    Analytics.logEvent("coin_box_click_ex_50", "", "");
                }
                Analytics.logEvent("click_coin_box", "", "");
                Analytics.logEvent("main_first_click", "", "");

                int availableSlots = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey); // 可获取
                int canGetCoinCount = SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey);
                // No claimable slot yet: the wait toast is formatted with the fixed text "2Min",
                // and no ad is offered.
                if (availableSlots <= 0) {
                    //tips文案
                    ToastUtils.show(String.format(getString(R.string.video_reward_wait_format), "2Min"));
                    return;
                }
                // Claimable slots exist but VideoRewardNumKey has no chances left, which gets a
                // separate toast.
                if (canGetCoinCount > 0) {
                    if (MyApp.appLovinManager.isRewardReady()) {
                        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                            @Override
                            public void onResult(boolean rewarded, boolean retVal, boolean disabled) {

                                if (rewarded) {
                                    showLoading();
                                    presenter.openCoinBox();
                                }
                            }
                        });
                    }else {
                        ToastUtils.show(getString(R.string.ad_not_ready));
                    }
                } else {
                    ToastUtils.show(getString(R.string.no_coin_box_chance));
                }

            }
        });
    }


    /**
     * Gather frame.
     *
     * @param childNum the child num
     * @param disX     the dis x
     * @param startX   the start x
     * @param disY     the dis y
     * @param startY   the start y
     * @param parent   the parent
     * @param value    the value
     */

    public static void gatherFrame(int childNum, List<Float> disX, List<Float> startX, List<Float> disY, List<Float> startY, RelativeLayout parent, ValueAnimator value) {
        //childNum 子视图的数量
        float fraction = value.getAnimatedFraction();  //值从0到1

        // Per-frame gather step. Each child moves linearly from its scatter end offset (disX,
        // disY) toward the shared target (startX, startY) while shrinking away. Example: disX 300
        // and startX -400 at fraction 0.5 give 300 + (-700)(0.5) = -50 with scale 0.5.
        for (int i = 0; i < childNum; i++) {
            //计算子view的坐标：
            float tranX = disX.get(i)+(startX.get(i) - disX.get(i)) * fraction;
            float tranY = disY.get(i)+(startY.get(i) - disY.get(i)) * fraction;

            float scale = 1 - fraction;
            //通过更新子view的translateX  y 和 scale。

            View child = parent.getChildAt(i);

            child.setTranslationX(tranX);
            child.setTranslationY(tranY);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /**
     * Per-frame scatter step: offsets grow from 0 to each child's (disX, disY) and scale grows
     * from 0.8 to 1.0. Example: fraction 0.5 and disX 200 give translationX 100 and scale 0.9.
     * childNum must not exceed the list sizes or the parent's child count.
     */
    public static void scatterFrame(int childNum, List<Float> disX, List<Float> disY, RelativeLayout parent, ValueAnimator value) {

        //childNum 子视图的数量
        float fraction = value.getAnimatedFraction();  //值从0到1

        for (int i = 0; i < childNum; i++) {
            //计算子view的坐标：
            float tranX = disX.get(i) * fraction;
            float tranY = disY.get(i) * fraction;

            float scale = fraction * 0.2f + 0.8f;

            //通过更新子view的translateX  y 和 scale。

            View child = parent.getChildAt(i);

            child.setTranslationX(tranX);
            child.setTranslationY(tranY);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public static void noOp() {
    }

    /**
     * Show reward fly animation.
     *
     * @param isBroadcast the show ad
     */
    public void showRewardFlyAnimation(boolean isBroadcast) {
        // Further PLAY_ANIM events are ignored in onEvent until AppConstants.isShowing is true
        // again.
        AppConstants.isShowing = false;

        // The target is expressed relative to the screen center by subtracting half the screen
        // size (integer division). For x it adds AppConstants.index plus 20 dp, and for y it adds
        // location[1] minus 20 dp; location[0] is only logged. Example: width 1080, index 200 and
        // 20 dp = 60 px give -540 + 200 + 60 = -280.
        int[] location02 = AppConstants.location;
        float parentStartX = -ScreenUtils2.getScreenWidth() / 2 + AppConstants.index + DensityUtils.dp2px(20f);

        float parentStartY = -ScreenUtils2.getScreenHeight() / 2 + location02[1] - DensityUtils.dp2px(20f);

        Logger.d("目标的位置：x=" + location02[0] + " y=" + location02[1]);

        Logger.d("目标位置：x=" + parentStartX + " y=" + parentStartY);
        Logger.d("目标左边距：" + AppConstants.index);

        final RelativeLayout root = (RelativeLayout) (LayoutInflater.from(this).inflate(R.layout.layout_reward_fly, null));
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rl_anim_root.addView(root, rootLp);

        // Every child of the inflated layout is animated, so the layout's child count sets how
        // many pieces fly.
        int mCount = root.getChildCount();
        //偏移总值
        int disMax = ScreenUtils2.getScreenWidth() / 3;
        //快速偏移的气球数量。用于分出几组气球，避免气球偏移位置扎堆
        int quickCount = mCount / 4;
        //各个气球偏移位置
        List<Float> disX = new ArrayList<>();
        List<Float> disY = new ArrayList<>();
        //保存所有气球起始坐标值
        List<Float> startX = new ArrayList<>();
        List<Float> startY = new ArrayList<>();

        //计算分散和聚集动画中，每个子View的终点坐标。
        for (int i = 0; i < mCount; i++) {

            int random = 0;

            float disx;
            float disy;
            // Splits the pieces into left and right groups by quarters. Example with 8 children
            // (quickCount 2): i = 3, 4, 6 and 7 take random 0 and move left, while i = 0, 1, 2 and
            // 5 move right. On y, children up to i = 4 move down and the rest move up.
            if (i > quickCount && (i <= quickCount * 2 || i >= quickCount * 3)) {
                random = 0;
            } else {
                random = 1;
            }

            disx = (float) ((Math.random() * disMax) * (random == 0 ? -1 : 1));


            disy = (float) (Math.random() * disMax) * (i <= mCount / 2 ? 1 : -1);

            disX.add(disx);
            disY.add(disy);


            //聚集动画中，终点坐标为父容器的起始坐标
            if (i < 0) {
                startX.add(0f);
                startY.add(0f);
            } else {
                startX.add(parentStartX);
                startY.add(parentStartY);
            }
        }

        // Scatter runs 1000 ms with deceleration and gather runs 600 ms with acceleration; both
        // drive plain 0-to-1 values that the frame helpers map to positions.
        ValueAnimator scatterAnim = ValueAnimator.ofFloat(0f, 1f);
        scatterAnim.setInterpolator(new DecelerateInterpolator());  //减速插值器
        scatterAnim.setDuration(1000);
        scatterAnim.addUpdateListener(animator -> scatterFrame(mCount, disX, disY, root, animator));

        ValueAnimator gatherAnim = ValueAnimator.ofFloat(0f, 1f);
        gatherAnim.setInterpolator(new AccelerateInterpolator());   //加速插值器
        gatherAnim.setDuration(600);
        gatherAnim.addUpdateListener(animator -> gatherFrame(mCount, disX, startX, disY, startY, root, animator));

        // play(scatter).before(gather) runs the two in sequence, 1600 ms in all.
        AnimatorSet set = new AnimatorSet();
        //设置先执行分散动画，后执行聚集动画
        set.play(scatterAnim).before(gatherAnim);
        set.start();

        // Attaching after start() is still in time because the end callback comes on a later
        // frame. On end the overlay is removed, and UPDATE_COIN is posted when isBroadcast is
        // true.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rl_anim_root.removeAllViews();
                if (isBroadcast) {
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));
                }
            }
        });
    }

    /**
     * Wraps content, centers vertically and sets 13 px side margins, in raw pixels rather than dp,
     * keeping the default top and bottom margins.
     */
    public final ViewGroup.LayoutParams createRelativeLayoutParams() {
        RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        rparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rparam.setMargins(13, rparam.topMargin, 13, rparam.bottomMargin);
        return rparam;
    }

    /**
     * FrameLayout params for the floating box: pinned to the end edge, vertically centered, with
     * the same 13 px side margins.
     */
    public final ViewGroup.LayoutParams createBottomLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.setMargins(13, params.topMargin, 13, params.bottomMargin);
        return params;
    }

    /**
     * Reaches the bar's private mTabContainer field by reflection and resizes every tab's title
     * and icon. If no field has that name nothing changes, and an IllegalAccessException is
     * printed while the loop moves on.
     */
    public final void adjustTabLayout(int smallGap, int iconSize) {
        // 通过反射调整底部导航每个标签的文字大小和图标尺寸
        Field[] fields = bottom_navigation_bar.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            f.setAccessible(true);
            if (f.getName().equals("mTabContainer")) {
                try {
                    LinearLayout layout = (LinearLayout) f.get(bottom_navigation_bar);
                    for (int j = 0; j < layout.getChildCount(); j++) {
                        View child = layout.getChildAt(j);
                        TextView smallLabel = child.findViewById(R.id.fixed_bottom_navigation_title);
                        // Title size in dip is (36 - iconSize - smallGap) * sqrt(2); with 21 and 7
                        // from initView that is 8 * 1.414, about 11.3 dip.
                        smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) ((36 - iconSize - smallGap) * Math.sqrt(2)));
                        ImageView iconView = child.findViewById(R.id.fixed_bottom_navigation_icon);
                        // Icons become iconSize dp square, converted to pixels, and are centered
                        // through FrameLayout params.
                        FrameLayout.LayoutParams wh = new FrameLayout.LayoutParams(
                                DensityUtils.dp2px(iconSize),
                                DensityUtils.dp2px(iconSize)
                        );
                        wh.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(wh);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void showInviteDialog() {
        InviteFriendsDialog03 inviteFriendsDialog = InviteFriendsDialog03.newInstance();
        inviteFriendsDialog.showIfNotShown(getSupportFragmentManager());
    }




    /**
     * Rebuilds the flipper from the list. Old items are removed first, and the notice container is
     * hidden when the new list is empty. Otherwise one item view is added per entry, showing
     * avatar, name followed by a colon, and coin text. Any exception is printed and leaves the
     * views as they were at that point.
     */
    public final void showInviteNotice(List<InvitePushListBean.InfoBean> inviteNoticeList) {
        try {
            // Clearing happens only when old items exist; with no old items and an empty list, the
            // container keeps its current visibility.
            if (view_flipper.getChildCount() > 0) {
                if (!CollectionUtils.isEmpty(inviteNoticeList)) {
                    view_flipper.removeAllViews();
                    view_flipper.setVisibility(View.GONE);
                } else {
                    view_flipper.removeAllViews();
                    view_flipper.stopFlipping();
                    rl_income_notice.setVisibility(View.GONE);
                }
            }
            if (!CollectionUtils.isEmpty(inviteNoticeList)) {
                rl_income_notice.setVisibility(View.VISIBLE);
                for (InvitePushListBean.InfoBean infoBean : inviteNoticeList) {
                    View view02 = View.inflate(this, R.layout.item_invite_notice, null);
                    CircleImageView head = view02.findViewById(R.id.civ_head);
                    TextView username = view02.findViewById(R.id.tv_username);
                    TextView coin = view02.findViewById(R.id.tv_notice_coin);
                    username.setText(infoBean.getUsername() + ":");
                    ImageView customer = view02.findViewById(R.id.iv_icon_mj);
                    ImageLoader.load(this, infoBean.getHead_img_url(), head);
                    coin.setText(infoBean.getCoin());
                    view_flipper.addView(view02);

                }
            }
            // The flipper is made visible on every call, even when no items were added.
            view_flipper.setVisibility(View.VISIBLE);
            new StringBuilder().append("").append(view_flipper.getChildCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the login dialog only when there is no stored user or the stored login type is "0";
     * any other type returns at once. The dialog is built once, and its listener routes Facebook
     * sign-in to bindThirdParty with type "2" and Google sign-in to the helper whose callback
     * initView set.
     */
    public void showOutLoginDialog() {
        if (AppHelper.getUserInfo() != null && !AppHelper.getUserInfo().getLogin_type().equals("0")) {
            return;
        }
        if (outLoginDialog == null) {
            outLoginDialog = new OutLoginDialog();
            outLoginDialog.setListener(new LoginListener() {
                @Override
                public void onFacebookLogin() {
                    FacebookLoginHelper.getInstance().login(new FacebookLoginCallback() {
                        @Override
                        public void onSuccess(String accessToken, String loginType, String nickname) {
                            showLoading();
                            presenter.bindThirdParty("2", accessToken, loginType, nickname);
                        }

                        @Override
                        public void onError(String reason) {
                        }
                    });
                }
                @Override
                public void onClose() {
                    // Closing broadcasts LOGINOUT before dismissing; getOutLoginDialog returns
                    // this same field.
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.LOGINOUT));
                    getOutLoginDialog(MainActivity.this).dismiss();
                }

                @Override
                public void onGoogleLogin() {
                    GoogleLoginHelper.getInstance().login();
                }
            });
        }
        outLoginDialog.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * Plays a 1000 ms move-up together with a squash-and-stretch scale on iv_ren. Its end starts
     * startMoneyBounce, whose end calls this again, so the two alternate for as long as the
     * activity lives.
     */
    public final void startRenAnimation() {
        ivRenAnimator = new AnimatorSet();
        ivRenAnimator.play(createMoveUpAnimator(iv_ren)).with(createBounceScaleAnimator(iv_ren));
        ivRenAnimator.start();
        ivRenAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if (getIvRenAnimator(MainActivity.this) != null) {
                        // Listeners are removed before cancel(), so no end callback that cancel()
                        // dispatches can re-enter this listener and start a second money bounce.
                        getIvRenAnimator(MainActivity.this).removeAllListeners();
                        getIvRenAnimator(MainActivity.this).cancel();
                    }
                    iv_ren.clearAnimation();
                    // Nulling the field lets the next startRenAnimation build a fresh set.
                    setIvRenAnimator(MainActivity.this,null);
                    startMoneyBounce();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses YoYo's BounceInUp on iv_menoy for 1000 ms with no repeat. The view is shown when the
     * animation starts and hidden when it ends, before control returns to startRenAnimation.
     */
    public final void startMoneyBounce() {
        YoYo.with(Techniques.BounceInUp)
                .duration(1000)
                .repeat(0)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateInterpolator())
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        super.onAnimationCancel(animator);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        iv_menoy.setVisibility(View.GONE);
                        iv_menoy.clearAnimation();
                        startRenAnimation();
                    }

                    @Override
                    public void onAnimationPause(Animator animation) {
                        super.onAnimationPause(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                    }

                    @Override
                    public void onAnimationResume(Animator animation) {
                        super.onAnimationResume(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        iv_menoy.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(iv_menoy);
    }

    /**
     * 显示评价弹窗
     */
    public final void showCommendStarDialog() {
        CommendStarDialog commendStarDialog = CommendStarDialog.newInstance();
        commendStarDialog.setListener(new CommendStarDialog.RatingCallback() {
            @Override
            public void onRatingSelected(float rating) {
                // Ratings above 3 open the store listing, and 3 or less only thank the user;
                // either way the dialog closes.
                if (rating > 3) {
                    AppHelper.openAppInStore(BaseApplication.getInstance());
                } else {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.thanks_for_rating));
                }
                commendStarDialog.dismiss();
            }
        });
        commendStarDialog.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * Each call builds a new dialog. A login request from inside the list opens
     * showOutLoginDialog, which returns at once for login types other than "0". Dismissal chains
     * to the rating dialog while isCanShowStar is unset or true.
     */
    public final void showWithdrawList(boolean isshowHand) {
        WithdrawListDialog withdrawListDialog = WithdrawListDialog.newInstance();
        withdrawListDialog.setShowHand2(isshowHand);
        withdrawListDialog.setLoginListener(new LoginListener() {
            @Override
            public void onLoginRequired() {
                MainActivity.this.showOutLoginDialog();
            }
        });
        withdrawListDialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void dismiss() {
                if (SpUtils.getInstance().getBoolean("isCanShowStar", true)) {
                    showCommendStarDialog();
                }
            }
        });
        withdrawListDialog.showIfNotShown(getSupportFragmentManager());
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * With privacy accepted, tab 2 never shows a fragment: it moves the selection back to
     * currentTab and opens InviteFriendsActivity. Every other tab logs its analytics event,
     * updates currentTab and shows the matching fragment.
     */
    @Override
    public void onTabSelected(int tabIndex) {
        if (AppHelper.isPrivacyAccepted()) {
            if (tabIndex == 2) {
                Analytics.logEvent("main_first_click", "", "");
                bottom_navigation_bar.selectTab(currentTab);
                openActivity(InviteFriendsActivity.class, null);
            } else {
                if (tabIndex == 0) {
                    Analytics.logEvent("mian_tab_home", "", "");
                } else if (tabIndex == 1) {
                    Analytics.logEvent("mian_tab_video", "", "");
                    Analytics.logEvent("main_first_click", "", "");
                } else if (tabIndex == 2) {
                } else if (tabIndex == 3) {
                    Analytics.logEvent("main_first_click", "", "");
                    Analytics.logEvent("mian_tab_menoy", "", "");
                } else if (tabIndex == 4) {
                    Analytics.logEvent("main_first_click", "", "");
                    Analytics.logEvent("mian_tab_my", "", "");
                }
                currentTab = tabIndex;
                showHideFragment(fragments[tabIndex]);
            }
        } else {

            if (tabIndex == 0) {
                Analytics.logEvent("mian_tab_home", "", "");
            } else if (tabIndex == 1) {
                Analytics.logEvent("mian_tab_video", "", "");
                Analytics.logEvent("main_first_click", "", "");
            } else if (tabIndex == 2) {
            } else if (tabIndex == 3) {
                Analytics.logEvent("main_first_click", "", "");
                Analytics.logEvent("mian_tab_menoy", "", "");
            } else if (tabIndex == 4) {
                Analytics.logEvent("main_first_click", "", "");
                Analytics.logEvent("mian_tab_my", "", "");
            }
            currentTab = tabIndex;
            showHideFragment(fragments[tabIndex]);
        }
    }

    /**
     * Create translate animator animator.
     *
     * @param view view
     * @return the animator
     */
    public final Animator createTranslateAnimator(View view) {
        // Moves the view 200 px upward from its rest position over animDuration, accelerating.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -200);
        animator.setDuration(animDuration);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    /**
     * Picks one view at random and animates it in an endless loop. Half the time it is taskText
     * with the limit amount text; otherwise it is taskIcon with one of four backgrounds, each
     * about one in eight overall.
     */
    public void startTaskAnimation() {
        View v;
        if (new Random().nextInt(2) == 0) {
            taskText.setText(AppHelper.getLimitAmountText());
            v = taskText;
        } else {
            int nextInt = new Random().nextInt(4);
            if (nextInt == 0) {
                taskIcon.setBackgroundResource(R.mipmap.task_icon_1);
                v = taskIcon;
            } else if (nextInt == 1) {
                taskIcon.setBackgroundResource(R.mipmap.task_icon_2);
                v = taskIcon;
            } else if (nextInt == 2) {
                taskIcon.setBackgroundResource(R.mipmap.task_icon_3);
                v = taskIcon;
            } else {
                taskIcon.setBackgroundResource(R.mipmap.task_icon_4);
                v = taskIcon;
            }
        }
        taskAnimator = new AnimatorSet();

        // All four animators run together from the same start, each for 800 ms: the view rises 200
        // px, grows to 1.5x, fades to 0.1 alpha and wobbles by a random angle.
        taskAnimator.play(createTranslateAnimator(v)).with(createScaleAnimator(v)).with(createFadeAnimator(v)).with(createRotateAnimator(v));

        // A 400 ms pause precedes each round, so a round takes 1200 ms.
        taskAnimator.setStartDelay(400L);
        taskAnimator.start();
        taskAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On end the set is cancelled and cleared, then a new round starts with a fresh
                // random pick. Exceptions are swallowed, so a failure here quietly ends the loop.
                try {
                    getTaskAnimator(MainActivity.this).cancel();
                    getTaskText(MainActivity.this).clearAnimation();
                    getTaskIcon(MainActivity.this).clearAnimation();
                    setTaskAnimator(MainActivity.this,null);

                    startTaskAnimation();
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * Create scale animator animator.
     *
     * @param view view
     * @return the animator
     */
    public final Animator createScaleAnimator(View view) {
        // Scales both axes from 1.0 to 1.5; the set's duration and interpolator apply to both
        // children.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, (float) 1.5);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, (float) 1.5);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(animDuration);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);

        return animatorSet;
    }

    /**
     * Create fade animator animator.
     *
     * @param view view
     * @return the animator
     */
    public final Animator createFadeAnimator(View view) {
        // Fades from full opacity to 0.1, not to 0, so the view never fully vanishes during a
        // round.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.1f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }


    /**
     * Create rotate animator animator.
     *
     * @param view view
     * @return the animator
     */
    public final Animator createRotateAnimator(View view) {
        // The peak angle is random in [0, 25) degrees. CycleInterpolator maps time through
        // sin(2π·cycles·t), so with 2 cycles and a peak of 20 the view swings between +20 and -20
        // twice and ends at 0. A cycle count near 0 barely moves it.
        ObjectAnimator p0 = ObjectAnimator.ofFloat(view, "rotation", 0f, (float) (Math.random() * 25));
        p0.setDuration(animDuration);
        p0.setInterpolator(new CycleInterpolator((float) (Math.random() * 6)));
        return p0;
    }

    /**
     * 接口回调
     *
     * @param homeData
     */
    @Override
    public void onInvitePushResult(ApiResponse<InvitePushListBean> homeData) {
        // Only non-empty lists are passed on, and only after privacy acceptance;
        // homeData.getData() must be non-null here.
        if (!CollectionUtils.isEmpty(homeData.getData().getInfo()) && AppHelper.isPrivacyAccepted()) {
            showInviteNotice(homeData.getData().getInfo());
        }
    }

    /**
     * Besides the base handling, hides the loading indicator that the request paths showed.
     */
    @Override
    public void onError(String message) {
        super.onError(message);
        hideLoading();
    }

    /**
     * Handles a coin reward whose payload is untyped. The response is turned into JSON text by
     * Gson, and org.json then reads data.coin. The new total replaces the stored coin, UPDATE_COIN
     * is posted, and the gained amount is offered in DoubleGetDialog.
     */
    @Override
    public void onGetCoinResult(ApiResponse<Object> homeData) {
        AppConstants.isFlagSet = false;
        hideLoading();
        Gson gson = new Gson();
        String s = gson.toJson(homeData);
        try {
            JSONObject object = new JSONObject(s);
            JSONObject data = new JSONObject(object.optString("data"));
            int coin = data.optInt("coin");
            // preCoin is read before the update so the difference is the gain. Example: 1200
            // before and 1500 returned give 300 in whichever dialog is shown below.
            int preCoin = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));
            DoubleGetDialog doubleGetDialog = DoubleGetDialog.newInstance((int) MathUtils.subtract(coin, preCoin));
            // A single claim and closing the dialog both show the plain success dialog with the
            // gain; a double claim shows the double dialog with the text the callback supplies.
            doubleGetDialog.setCallback(new DoubleGetCallback() {
                @Override
                public void onSingleGet() {
                    GetCoinSuccessDialog coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, preCoin)));
                    coinSuccessDialog.showIfNotShown(getSupportFragmentManager());
                }

                @Override
                public void onDoubleGet(String doubleCoinCount) {
                    DoubleGetCoinSuccessDialog doubleGetCoinSuccessDialog = DoubleGetCoinSuccessDialog.newInstance(doubleCoinCount);
                    doubleGetCoinSuccessDialog.showIfNotShown(getSupportFragmentManager());
                }

                @Override
                public void close() {
                    GetCoinSuccessDialog coinSuccessDialog = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, preCoin)));
                    coinSuccessDialog.showIfNotShown(getSupportFragmentManager());
                }
            });
            doubleGetDialog.showIfNotShown(getSupportFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The login dialog is dismissed either way. A non-null payload then copies the login type,
     * avatar URL and username into the stored user info and posts LOGIN_SUCCESS and
     * CONTINUE_WITHDRAW.
     */
    @Override
    public void onLogoutResult(ApiResponse<OutLoginBean> response) {
        hideLoading();
        if (outLoginDialog != null) {
            outLoginDialog.dismiss();
        }
        if (response.getData() != null) {
            AppHelper.getUserInfo().setLogin_type(response.getData().getInfo().getLogin_type());
            AppHelper.getUserInfo().setHead_img_url(response.getData().getInfo().getHead_img_url());
            AppHelper.getUserInfo().setUsername(response.getData().getInfo().getUsername());
            AppHelper.saveUserInfo(AppHelper.getUserInfo());
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.LOGIN_SUCCESS));
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.CONTINUE_WITHDRAW));
        }
    }

    /**
     * Completes a coin-box open. It stores the new coin total and remaining chances, restarts the
     * timer cycle, takes one claimable slot and shows the gain. Example: 3 slots before gives 2
     * stored, a VIDEO_COUNT of 2 for the badge, and the label text "2".
     */
    @Override
    public void onVideoRewardResult(ApiResponse<VideoRewardBean> response) {
        hideLoading();
        int coin = response.getData().getCoin();
        int preCoin = AppHelper.getUserInfo().getCoin();
        // Resetting tempValue makes VideoTimerThread count a full cycle again from this point.
        AppConstants.tempValue = 0;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        AppHelper.getUserInfo().setCoin(response.getData().getCoin());
        AppHelper.saveUserInfo(AppConstants.userInfo);
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));

        // VideoRewardNumKey takes the server's remaining count, which VideoTimerThread and the box
        // click use as the cap on claimable slots.
        SpUtils.getInstance().putInt(AppConstants.VideoRewardNumKey, response.getData().getCount());
        int availableSlots = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey); // 可获取
        SpUtils.getInstance().putInt(AppConstants.Video_can_getKey, availableSlots - 1); // 可获取
        availableSlots = availableSlots - 1;
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.VIDEO_COUNT, availableSlots));
        // At 0 or below the label is hidden and its text set to "0"; otherwise it shows the new
        // count.
        if (availableSlots <= 0) {
            coinCountText.setVisibility(View.INVISIBLE);
            coinCountText.setText("0");
        } else {
            if (coinCountText != null) {
                coinCountText.setText(String.valueOf(availableSlots));
            }
        }
        response.getData().getCount();
        GetVideoCoinSuccessDialog videoCoinSuccessDialog = GetVideoCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, preCoin)));
        videoCoinSuccessDialog.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * Applies an invite-code binding. It stores the new coin total and parent id in the shared
     * user info, then posts UPDATE_COIN and INVITE_CODE_BOUND. It then shows the inviter's avatar
     * and name with the coins gained, computed against the total read before the update.
     */
    @Override
    public void onBindCodeResult(ApiResponse<BindCodeBean> response) {
        int coin = response.getData().getCoin();
        double preCoin = AppConstants.userInfo.getCoin();
        AppConstants.userInfo.setCoin(response.getData().getCoin());
        AppConstants.userInfo.setParent_id(response.getData().getFather_info().getId());
        SpUtils.getInstance().putObject(AppConstants.UserInfoKey, AppConstants.userInfo);
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.INVITE_CODE_BOUND));
        NewUserBindDialog bindDialog = NewUserBindDialog.newInstance(response.getData().getFather_info().getHead_img_url(),
                response.getData().getFather_info().getUsername(),
                String.valueOf(MathUtils.subtract(coin, preCoin)));
        bindDialog.showIfNotShown(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded to both sign-in helpers before super.
        GoogleLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each thread's pending task is removed before quit() ends its looper. The UI handler's
     * reference and queued messages are then cleared, and both subscribers are unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (heartBeatThread != null) {
            heartBeatThread.cancelBeat();
            heartBeatThread.quit();
        }
        if (videoTimerThread != null) {
            videoTimerThread.stopTicking();
            videoTimerThread.quit();
        }
        uiHandler.activityRef.clear();
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Static, so it holds no reference to the activity; it works only on AppConstants counters and
     * EventBus, once per second on its own looper.
     */
    public static class HeartBeatThread extends HandlerThread {

        /**
         * Bound to this thread's looper, so beatTask runs off the main thread.
         */
        public final Handler beatHandler;
        public final Runnable beatTask = new Runnable() {
            @Override
            public void run() {
                if (beatHandler != null) {
                    // Four counters advance together on each beat, and each wraps at its own
                    // period: pendingCount at 30, retryCount at 30, clickCount at 15 and
                    // errorCount at the user's invite_contab_time.
                    AppConstants.pendingCount++;
                    AppConstants.retryCount++;
                    AppConstants.errorCount++;
                    AppConstants.clickCount++;
                    // pendingCount is also zeroed by the balloon ad result, which restarts its
                    // 30-beat cycle.
                    if (AppConstants.pendingCount == 30) {
                        AppConstants.pendingCount = 0;
                        AppHelper.isPrivacyAccepted();
                    }
                    // Every 30 beats, about 30 s, posts SHOW_BUBBLE with data 1. The 15-beat
                    // clickCount cycle below posts it with data 0. Both are posted only after
                    // privacy acceptance.
                    if (AppConstants.retryCount == 30) {
                        AppConstants.retryCount = 0;
                        if (AppHelper.isPrivacyAccepted()) {
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SHOW_BUBBLE, 1));
                        }
                    }
                    if (AppConstants.clickCount == 15) {
                        AppConstants.clickCount = 0;
                        if (AppHelper.isPrivacyAccepted()) {
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SHOW_BUBBLE, 0));
                        }
                    }
                    // Example: invite_contab_time 60 posts GET_DAY_LP on the 60th beat after the
                    // last reset, about once a minute; a value of 0 or below never posts it.
                    if (AppHelper.getUserInfo() != null) {
                        long delayCount = AppHelper.getUserInfo().getInvite_contab_time();
                        if (delayCount > 0 && AppConstants.errorCount == delayCount) {
                            AppConstants.errorCount = 0;
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.GET_DAY_LP));
                        }
                    }
                    // 循环调度
                    beatHandler.postDelayed(beatTask, 1000L);
                }
            }
        };

        /**
         * start() comes before getLooper(), which waits for the started thread to prepare its
         * looper, so the handler is ready when the constructor returns.
         */
        public HeartBeatThread() {
            super("HeartBeatThread");
            start();
            beatHandler = new Handler(getLooper());
        }

        /**
         * Call once: each call queues another self-reposting chain.
         */
        public void scheduleBeat() {
            beatHandler.postDelayed(beatTask, 1000L);
        }

        /**
         * Removes the pending beat; onDestroy calls it before quit().
         */
        public void cancelBeat() {
            beatHandler.removeCallbacks(beatTask);
        }
    }

    /**
     * 弹跳缩放动画
     *
     * @param view 需要添加动画的视图
     * @return 弹跳和缩放动画
     */
    public final Animator createBounceScaleAnimator(View view) {
        // X轴缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX",
                0.1f, 1.1f, 0.75f, 1.1f, 1.0f);

        // Y轴缩放动画
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",
                0.1f, 0.75f, 1.25f, 0.85f, 1.0f);

        // The set's 1000 ms duration and accelerate interpolator override the children's own. The
        // X and Y keyframes differ so one axis stretches while the other squashes; at the third
        // keyframe, for example, X is 0.75 and Y is 1.25.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.setInterpolator(new AccelerateInterpolator());
        set.play(scaleX).with(scaleY); // 同步执行
        return set;
    }

    /**
     * Rises from the view's measured height to 0 with a short overshoot. Example: a height of 120
     * gives 120, -30, 10, 0 px over 1000 ms. Before the first layout pass the measured height is
     * 0.
     */
    public final Animator createMoveUpAnimator(View view) {
        float start = view.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",start,-30, 10, 0f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    /**
     * Inner class, unlike HeartBeatThread, because it needs runOnUiThread. Each second its tick
     * hops to the main thread and fills the ring while tempValue counts toward SECOND_VIDEO. At
     * 100 percent it adds a claimable slot while fewer slots than remaining chances exist, and
     * otherwise stops itself.
     */
    public class VideoTimerThread extends HandlerThread {
        public final Handler tickHandler;
        /**
         * Set by startTicking and cleared by stopTicking; onEvent reads it to avoid starting a
         * second tick chain.
         */
        public boolean running = false;

        /**
         * Same ordering as HeartBeatThread: start() runs first so getLooper() can return the
         * prepared looper.
         */
        public VideoTimerThread() {
            super("HeartBeatVideoThread");
            start();
            tickHandler = new Handler(getLooper());
        }

        public boolean isRunning() {
            return running;
        }

        public void startTicking() {
            running = true;
            tickHandler.postDelayed(tickTask, 1000);
        }

        public void stopTicking() {
            running = false;
            tickHandler.removeCallbacks(tickTask);
        }

        /**
         * Runs on the timer thread. All view and preference work is handed to the main thread,
         * while the repost at the end happens here on every tick.
         */
        public final Runnable tickTask = new Runnable() {
            @Override
            public void run() {
                // Without privacy acceptance the tick only reposts itself.
                if (AppHelper.isPrivacyAccepted()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Seconds count only while isSoundOn is true, so the cycle pauses
                            // rather than resets while it is false.
                            if (AppConstants.isSoundOn) {
                                AppConstants.tempValue += 1;
                                int tempValue = AppConstants.tempValue;
                                int availableSlots = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey); // 可获取
                                int canGetCoinCount = SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey);
                                // Elapsed counted seconds as a whole percent of one video's
                                // length, using integer division. With SECOND_VIDEO 120
                                // and tempValue 30 this gives 30 * 100 / 120 = 25; a full cycle
                                // reaches 100 at tempValue 120.
                                int temp = tempValue * 100 / AppConstants.SECOND_VIDEO;
                                // Cycle complete: the ring and the counter restart before the slot
                                // decision.
                                if (temp >= 100) {
                                    if (MainActivity.getProgressBar() != null) {
                                        MainActivity.getProgressBar().setProgress(0);
                                    }
                                    AppConstants.tempValue = 0;
                                    // Example: with 5 chances, 2 slots and maxVideoCount above 2,
                                    // the tick stores 3 slots and posts VIDEO_COUNT 3. With 5
                                    // chances and 5 slots, the timer stops and isTimerStopKey is
                                    // written false.
                                    if (canGetCoinCount > 0 && availableSlots < canGetCoinCount) {
                                        if (availableSlots < AppConstants.maxVideoCount) {
                                            // 未达上限时累加可领取次数
                                            SpUtils.getInstance().putInt(AppConstants.Video_can_getKey, availableSlots + 1); // 可获取
                                            if (MainActivity.getCoinCountText() != null) {
                                                // Called directly, not through the message queue, so
                                                // the label becomes visible within this main-thread
                                                // runnable before its text is set.
                                                MainActivity.getUiHandler().handleMessage(new Message());
                                                MainActivity.getCoinCountText().setText(String.valueOf(availableSlots + 1));
                                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.VIDEO_COUNT, availableSlots + 1));
                                            }
                                        }
                                    } else {
                                        SpUtils.getInstance().putBoolean(AppConstants.isTimerStopKey, false);
                                        if (MainActivity.getProgressBar() != null) {
                                            MainActivity.getProgressBar().setProgress(0);
                                        }
                                        stopTicking();  // 停止连续视频计时
                                    }
                                } else {
                                    // Mid-cycle the ring advances only while another slot could
                                    // still be earned; otherwise it keeps its value.
                                    if (availableSlots < canGetCoinCount) {
                                        if (availableSlots < AppConstants.maxVideoCount) {
                                            if (MainActivity.getProgressBar() != null) {
                                                MainActivity.getProgressBar().setProgress(temp);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                // tickHandler is final and set in the constructor, so every tick reposts;
                // stopTicking removes the pending repost.
                if (tickHandler != null) {
                    tickHandler.postDelayed(tickTask, 1000); // 继续调度
                }
            }
        };
    }

    /**
     * Inner Handler whose only job is to make the claimable-count label visible; onDestroy clears
     * its weak reference and queued messages.
     */
    public class UiHandler extends Handler {

        public WeakReference<MainActivity> activityRef;

        public UiHandler(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * runOnUiThread runs the body at once when already on the main thread and posts it
         * otherwise, so this works whether reached through the queue or by a direct call.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 在主线程显示可领取次数
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.getCoinCountText().setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Back needs two presses within 2000 ms. Presses at 0 and 1500 ms exit, while presses at 0 and
     * 2500 ms show the toast twice. Exiting calls finish() and then System.exit(0), which ends the
     * process.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // notFrom values 3 and 5 both select the fourth tab; with any other value, or none,
            // the only effect is cancelling the notification with id 500.
            int push = intent.getIntExtra("notFrom", 0);
            if (push == 3) {
                bottom_navigation_bar.selectTab(3);
            } else if (push == 5) {
                bottom_navigation_bar.selectTab(3);
            }
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reattaches the floating box to this activity and reinstalls its click listener on every
     * resume, while onStop detaches it. Both steps are skipped without privacy acceptance or when
     * the box was never created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppHelper.isPrivacyAccepted()) {
            return;
        }
        if (FloatingViewManager.getInstance().getFloatingView() != null) {
            FloatingViewManager.getInstance().attach(this);
            initFloatingView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!AppHelper.isPrivacyAccepted()) {
            return;
        }
        if (FloatingViewManager.getInstance().getFloatingView() != null) {
            FloatingViewManager.getInstance().detach(this);
        }
    }

    /**
     * While FirstOpenKey is still true, a focus gain reads the clipboard, and text containing
     * SpellWord: is treated as an invite code and bound through the presenter.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 首次打开时从剪贴板读取邀请码
            if (SpUtils.getInstance().getBoolean(AppConstants.FirstOpenKey, true)) {
                String content = AppHelper.getClipboardText();
                if (content.contains("SpellWord:")) {
                    // substring(10) drops the first 10 characters, the length of "SpellWord:", so
                    // "SpellWord:AB12" yields "AB12".
                    String referCode = content.substring(10, content.length());
                    if (!TextUtils.isEmpty(referCode)) {
                        // 不能绑定自己的邀请码
                        if (referCode.equals(AppHelper.getUserInfo().getInvite_code())) {
                            // These early returns also skip the FirstOpenKey write below, so the
                            // clipboard is checked again on the next focus gain.
                            return;
                        }
                        if (!AppHelper.isPrivacyAccepted()) {
                            return;
                        }
                        presenter.bindInviteCode(referCode);
                    }
                }
            }
            // Cleared after every focus gain that reaches here, including when the clipboard held
            // no code.
            SpUtils.getInstance().putBoolean(AppConstants.FirstOpenKey, false);
        }
    }


    /**
     * Static accessors through which the nested timer and handler classes reach the shared views
     * and handler.
     */
    public static RingProgressBar getProgressBar() {
        return progressBar;
    }

    public static TextView getCoinCountText() {
        return coinCountText;
    }

    public static UiHandler getUiHandler() {
        return uiHandler;
    }

    /**
     * Static accessors over instance fields, used by the animation and dialog listeners; the
     * setters return the value they store.
     */
    public static AnimatorSet setIvRenAnimator(MainActivity mainActivity, AnimatorSet animatorSet) {
        mainActivity.ivRenAnimator = animatorSet; return animatorSet;
    }

    public static AnimatorSet getIvRenAnimator(MainActivity mainActivity) {
        return mainActivity.ivRenAnimator;
    }

    public static AnimatorSet getTaskAnimator(MainActivity mainActivity) {
        return mainActivity.taskAnimator;
    }
    public static AnimatorSet setTaskAnimator(MainActivity mainActivity, AnimatorSet animatorSet) {
        mainActivity.taskAnimator = animatorSet; return animatorSet;
    }
    public static OutLoginDialog getOutLoginDialog(MainActivity mainActivity) {
        return mainActivity.outLoginDialog;
    }

    /**
     * getLogoutPresenter, getBoxPresenter, getGamePresenter and getBalloonPresenter all return the
     * same presenter through getPresenter.
     */
    public static BasePresenter getLogoutPresenter(MainActivity mainActivity) {
        return getPresenter(mainActivity);
    }

    public static BasePresenter getBoxPresenter(MainActivity mainActivity) {
        return getPresenter(mainActivity);
    }

    public static BasePresenter getGamePresenter(MainActivity mainActivity) {
        return getPresenter(mainActivity);
    }

    public static BasePresenter getBalloonPresenter(MainActivity mainActivity) {
        return getPresenter(mainActivity);
    }

    public static BasePresenter getPresenter(MainActivity mainActivity) {
        return mainActivity.presenter; }

    public static TextView getTaskText(MainActivity mainActivity) {
        return mainActivity.taskText;
    }
    public static ImageView getTaskIcon(MainActivity mainActivity) {
        return mainActivity.taskIcon;
    }

    /**
     * Static forwarders to startMoneyBounce, startRenAnimation, showLimitDialog and
     * showCommendStarDialog on the given activity.
     */
    public static void startMoneyBounceFromListener(MainActivity mainActivity) {
        mainActivity.startMoneyBounce();
    }
    public static void startRenAnimationFromListener(MainActivity mainActivity) {
        mainActivity.startRenAnimation();
    }
    public static void showLimitDialogFromBox(MainActivity mainActivity) {
        mainActivity.showLimitDialog();
    }
    public static void showCommendStarDialogFromListener(MainActivity mainActivity) {
        mainActivity.showCommendStarDialog();
    }
}
