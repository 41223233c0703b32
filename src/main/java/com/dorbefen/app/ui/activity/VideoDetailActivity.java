/*
 * Shows one YouTube video in an embedded player with its title, channel and counts, lists other
 * videos from the shared YoutubeLiveData, and runs a watch-time coin box whose rewards are
 * unlocked through a rewarded ad. initView reads the videoId and cSecond extras, builds the player
 * and the floating coin box, and starts a HeartBeatThread that ticks once per second. Player
 * callbacks set AppConstants.isSoundOn, which the tick reads before it advances
 * AppConstants.tempValue and, after each full interval, adds one ready box to the count stored
 * under Video_can_getKey in SpUtils. A click on the box shows an ad and asks the presenter for a
 * reward, and onRewardSuccess uses one ready box and stores the new coin total. The static views
 * and handler, the AppConstants fields and the SpUtils keys are shared between the tick, the click
 * handler and the reward result.
 */
package com.dorbefen.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.lizao.mymvp.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.VideoRewardBean;
import com.dorbefen.app.bean.YoutubeLiveData;
import com.dorbefen.app.bean.YoutubeVideoListBean;
import com.dorbefen.app.ui.adapter.HomeVideoDetailListAdapter;
import com.dorbefen.app.ui.dialogs.GetVideoCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.ReportBottomSheetDialog;
import com.dorbefen.app.ui.dialogs.ShareBottomSheetDialog;
import com.dorbefen.app.ui.widget.RingProgressBar;
import com.dorbefen.app.ui.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdRewardListener;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.CustomPlayerUiController;
import unnamed.EventMessage;
import unnamed.FloatingClickListener;
import unnamed.FloatingViewManager;
import unnamed.FullScreenHelper;
import unnamed.ImageLoader;
import unnamed.OnItemChildClickListener;
import unnamed.ItemClickListener;
import unnamed.MathUtils;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.VideoDetailPresenter;
import unnamed.VideoDetailView;

/**
 * Acts as the view for VideoDetailPresenter and as the observer of YoutubeLiveData, whose updates
 * arrive in onChanged.
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailView, Observer<YoutubeVideoListBean>{
    /**
     * Player position at the last counted watch second; onCurrentSecond counts a new second only
     * once the position passes this by at least 1, and a switch to another video resets it to 0.
     */
    public float lastSecond = 0f;
    // 累积时长
    public float watchSeconds = 0f;
    /**
     * Static, so the heartbeat tick and onRewardSuccess reach it without an activity reference; it
     * stays null unless initView set up the floating coin box.
     */
    public static RingProgressBar coinProgressBar;

    @BindView(R.id.tv_view_num)
    public TextView tv_view_num;
    @BindView(R.id.tv_zan_num)
    public TextView tv_zan_num;
    @BindView(R.id.tv_sc_num)
    public TextView tv_sc_num;
    @BindView(R.id.tv_share_num)
    public TextView tv_share_num;
    @BindView(R.id.ll_go_info)
    public LinearLayout ll_go_info;
    @BindView(R.id.iv_zan)
    public ImageView iv_zan;
    @BindView(R.id.iv_sc)
    public ImageView iv_sc;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_gz)
    public TextView tv_gz;
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.fullscreen_button)
    public ImageView fullscreen_button;
    @BindView(R.id.youtube_button)
    public ImageView youtube_button;
    @BindView(R.id.rl_anim_root)
    public RelativeLayout rl_anim_root;
    @BindView(R.id.youtube_player_seekbar)
    public YouTubePlayerSeekBar youtube_player_seekbar;
    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youtube_player_view;
    @BindView(R.id.rl_feed)
    public RelativeLayout rl_feed;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.rl_sc)
    public RelativeLayout rl_sc;
    @BindView(R.id.rl_zan)
    public RelativeLayout rl_zan;
    @BindView(R.id.native_fl)
    public FrameLayout native_fl;
    @BindView(R.id.banner_fl)
    public FrameLayout banner_fl;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedscrollview;
    /**
     * Coin label inside the floating box, filled from the text stored under VideoRewardCoinKey.
     */
    public StrokeTextView strokeCoinText;
    /**
     * Local like state for this screen only; rl_zan flips it and swaps the thumb icon, and nothing
     * else reads it.
     */
    public boolean liked;

    public HomeVideoDetailListAdapter listAdapter;
    /**
     * Id of the video now playing; the list click replaces it, and onChanged and
     * removeCurrentVideoFromList match items against it.
     */
    public String videoId = "";
    public String videoTitle = "";
    /**
     * Start position in seconds from the cSecond extra, used only for the first load in onReady.
     */
    public float startSecond = 0f;

    public YouTubePlayer youTubePlayer;
    public CustomPlayerUiController customPlayerUi;
    public ShareBottomSheetDialog shareDialog;

    /**
     * Badge that shows how many coin boxes are ready; static and null unless the floating box was
     * built.
     */
    public static TextView coinCountView;
    /**
     * Static so the heartbeat tick can call it; created at the end of initView and cleared in
     * onDestroy.
     */
    public static CoinHandler coinHandler;

    public FullScreenHelper playerHelper;

    public HeartBeatThread heartBeatThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Order matters here: the extras must be read before initYouTubePlayer, whose onReady
        // loads videoId at startSecond, and the heartbeat is started before coinHandler exists,
        // which works because the first tick runs 1000 ms later on the main thread, after initView
        // returns.
        Analytics.logEvent("go_video_detail", "", "");
        // Tied to this activity's lifecycle, so onChanged only runs while the screen is started
        // and stops after it is destroyed.
        YoutubeLiveData.getInstance().observe(this, this);
        // Without extras videoId stays empty, which makes onChanged skip both the header and the
        // list.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoId = extras.getString("videoId", "");
            startSecond = extras.getFloat("cSecond", 0f);
        }
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this, 0, toolbar);
        StatusBarUtils.setLightMode(this);

        AppHelper.isPrivacyAccepted();

        listAdapter = new HomeVideoDetailListAdapter(this, R.layout.item_home_video_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(listAdapter);
        // Switches playback to the tapped video in place and rewrites the header from that item.
        listAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                videoId = listAdapter.getData().get(position).getId();
                // Scrolls back to the top so the player and the new header are in view.
                nestedscrollview.scrollTo(0,0);
                // The new video starts at 0, so the watch-second counter must restart from 0 or no
                // seconds would count until the old position was passed.
                lastSecond = 0f;
                if (youTubePlayer != null) {
                    // Before onReady there is no player yet; onReady later loads whatever videoId
                    // holds by then.
                    YouTubePlayerUtils.loadOrCueVideo(youTubePlayer,getLifecycle(), videoId,0f);
                }
                videoTitle = listAdapter.getData().get(position).getSnippet().getTitle();
                ImageLoader.load(VideoDetailActivity.this,
                        listAdapter.getData().get(position).getSnippet().getThumbnails().getDefaultX().getUrl(), civ_head);
                tv_nick.setText(listAdapter.getData().get(position).getSnippet().getChannelTitle());
                tv_title.setText(listAdapter.getData().get(position).getSnippet().getTitle());

                // Only the part before the first "T" is shown, that is the date part of an
                // ISO-8601 timestamp; a value with no "T" would make substring fail.
                String publishedAt = listAdapter.getData().get(position).getSnippet().getPublishedAt();
                String viewCount = listAdapter.getData().get(position).getStatistics().getViewCount();
                if (!TextUtils.isEmpty(viewCount)){
                    // Counts of five or more digits are shown in thousands with a "k" suffix;
                    // shorter counts such as "9999" are shown as they are.
                    if (viewCount.length() > 4){
                        String ms;
                        try {
                            ms = MathUtils.divide(Integer.valueOf(viewCount), 1000, 2) + "k";
                        } catch (NumberFormatException e) {
                            // Integer.valueOf fails above Integer.MAX_VALUE, so larger counts fall
                            // back to whole-thousand long division: "3000000000" gives 3000000000
                            // / 1000 = 3000000, shown as "3000000k".
                            ms = Long.parseLong(viewCount) / 1000 + "k";
                        }
                        tv_view_num.setText( ms + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                    }else {
                        tv_view_num.setText(viewCount + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                    }
                }else {
                    // An empty view count is shown as "1k" here, whereas onChanged shows "0" for
                    // the same case.
                    tv_view_num.setText("1k" + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                }

                String likeCount = listAdapter.getData().get(position).getStatistics().getLikeCount();
                // An empty like count leaves the previous video's text in place.
                if (!TextUtils.isEmpty(likeCount)){
                    if (likeCount.length() > 4){
                        tv_zan_num.setText(MathUtils.divide(Integer.valueOf(likeCount), 1000, 2) + "k");
                    }else {
                        tv_zan_num.setText(likeCount);
                    }
                }
            }
        });
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the like button inside a row is handled; toggleZan flips that row's flag.
                if (view.getId() == R.id.ll_zan) {
                    toggleZan(position);
                }
            }
        });

        playerHelper = new FullScreenHelper(this);
        initYouTubePlayer();
        // The floating coin box is built only when the privacy check passes and the stored count
        // under VideoRewardNumKey is above zero; otherwise the static box views stay null and
        // every use of them below is guarded or skipped.
        if (AppHelper.isPrivacyAccepted() && SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey) > 0) {
            FloatingViewManager.getInstance().setIconRes(R.mipmap.float_animation_bg);
            FloatingViewManager.getInstance().setLayoutRes(R.layout.layout_float_coin);
            FloatingViewManager.getInstance().setLayoutParams(createCoinBoxLayoutParams());
            FloatingViewManager.getInstance().show();
            // All box views come from the floating view that show() has just created, so they must
            // be looked up after that call.
            FrameLayout flAnimFrame = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.fl_anim_root);
            coinProgressBar = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.ring_progress_bar);
            ImageView ivCoinBox = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.icon);
            strokeCoinText = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.coin_text);
            coinCountView = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.iv_label);
            // The badge is visible only while at least one box is ready to claim.
            int videoNumCount = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey);
            if (videoNumCount > 0) {
                coinCountView.setVisibility(View.VISIBLE);
                coinCountView.setText(String.valueOf(videoNumCount));
            } else {
                coinCountView.setVisibility(View.INVISIBLE);
            }
            String coinText = SpUtils.getInstance().getString(AppConstants.VideoRewardCoinKey, "");
            if (!TextUtils.isEmpty(coinText)) {
                strokeCoinText.setText(coinText);
            }
            // Each click runs these checks in order: fast-click guard, click statistics, a ready
            // box, rewards left, then an ad that is ready.
            FloatingViewManager.getInstance().setClickListener(new FloatingClickListener() {
                @Override
                public void onClick(FloatingMagnetView magnetView) {
                    // Rapid repeated taps return here before anything is counted or shown.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // A lifetime click count stored under the "clickNuM" key; its value grows by
                    // one on each click that passes the guard.
                    int clickNum = SpUtils.getInstance().getInt("clickNuM");
                    clickNum++;
                    SpUtils.getInstance().putInt("clickNuM", clickNum);
                    if (clickNum == 5){
                        Analytics.logEvent("coin_box_click_5", "", "");
                    }else if (clickNum == 10){
                        Analytics.logEvent("coin_box_click_10", "", "");
                    }else if (clickNum == 20){
                        Analytics.logEvent("coin_box_click_20", "", "");
                    }else if (clickNum == 30){
                        Analytics.logEvent("coin_box_click_30", "", "");
                    }else if (clickNum == 40){
                        Analytics.logEvent("coin_box_click_40", "", "");
                    }else if (clickNum == 50){
                        Analytics.logEvent("coin_box_click_50", "", "");
                    }else if (clickNum > 50){
                        Analytics.logEvent("coin_box_click_ex_50", "", "");
                    }
                    Analytics.logEvent("click_coin_box", "", "");
                    // Video_can_getKey holds the boxes earned by watching; VideoRewardNumKey holds
                    // the rewards still allowed, as last returned by the server.
                    int coinBoxNum = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey);
                    int videoNum = SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey);
                    // With no box ready the user is told how long to keep watching, and no ad is
                    // shown.
                    if (coinBoxNum <= 0) {
                        ToastUtils.show(String.format(getString(R.string.discover_coin_to_reward_ui_tip), "2Min"));
                        return;
                    }
                    if (videoNum > 0) {
                        // The ad is only offered when the ad manager reports a reward ad ready;
                        // otherwise a load-failure message is shown.
                        if (MyApp.appLovinManager.isRewardReady()) {
                            MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                                @Override
                                public void onResult(boolean isShown, boolean isReward, boolean isClicked) {
                                    // The reward is requested whenever the ad was shown, whatever
                                    // the isReward and isClicked flags say; showLoading here is
                                    // ended by hideLoading in onRewardSuccess or onError.
                                    if (isShown) {
                                        showLoading();
                                        presenter.requestVideoReward();
                                    }
                                }
                            });
                        }else {
                            ToastUtils.show(getString(R.string.failed_to_load_ad_content));
                        }
                    }else {
                        ToastUtils.show(getString(R.string.video_reward_max_reach));
                    }
                }
            });
        }

        // Fullscreen goes through the player view, whose fullscreen listener below switches
        // orientation and controls.
        fullscreen_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                youtube_player_view.toggleFullScreen();
            }
        });

        // Passes the custom UI's current second, so the outside app can open at the same point.
        youtube_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPlayerUi != null) {
                    showOpenVideoDialog(customPlayerUi.getCurrentSecond());
                }
            }
        });

        // Starts ticking at once even when no coin box was built; each tick does nothing until
        // privacy is accepted and isSoundOn is true.
        heartBeatThread = new HeartBeatThread();
        heartBeatThread.startHeartBeat();

        // Bound to the main thread's looper, since Handler() takes the looper of the thread that
        // creates it.
        coinHandler = new CoinHandler(this);
    }

    // Advances the coin box progress once per second while a video is playing.
    public class HeartBeatThread extends HandlerThread {
        private static final long HEARTBEAT_INTERVAL = 1000;

        /**
         * Read by onStateChange to decide whether to restart the tick; only startHeartBeat and
         * stopHeartBeat change it.
         */
        public boolean running = false;

        /**
         * Runs on the background looper, moves all view and counter work to the main thread, then
         * re-posts itself one interval later, so ticks go on until stopHeartBeat removes the
         * pending run.
         */
        public final Runnable heartBeatTask = new Runnable() {
            @Override
            public void run() {
                // Before privacy is accepted the tick only re-posts itself.
                if (AppHelper.isPrivacyAccepted()) {
                    // Views and SpUtils counters are changed on the main thread, so the tick never
                    // runs at the same time as the click handler or onRewardSuccess.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // isSoundOn is set by the player callbacks, so seconds only count
                            // while playback is reported.
                            if (AppConstants.isSoundOn) {
                                // The tick counter lives in AppConstants, not in this activity, so
                                // progress carries over to the next screen and is reset only by a
                                // full interval or a reward.
                                AppConstants.tempValue = AppConstants.tempValue +1;
                                int videoNumCount = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey);
                                int totalVideoNumCount = SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey);
                                // Integer percent of the reward interval. With a
                                // SECOND_VIDEO of 120, tick 60 gives 60 * 100 / 120 = 50,
                                // and tick 120 reaches 100 and completes one reward slot.
                                int process = AppConstants.tempValue * 100 / AppConstants.SECOND_VIDEO;
                                // A full interval always resets the bar and the counter, even when
                                // no box can be added.
                                if (process >= 100) {
                                    if (coinProgressBar != null) {
                                        coinProgressBar.setProgress(0);
                                    }
                                    AppConstants.tempValue = 0;
                                    // A box is added only while the ready count is below the
                                    // rewards left; when the rewards left are zero or already all
                                    // earned, the else branch stops the heartbeat.
                                    if (totalVideoNumCount > 0 && videoNumCount < totalVideoNumCount) {
                                        // At maxVideoCount nothing is added but the tick keeps
                                        // running, so each later interval just resets the bar.
                                        if (videoNumCount < AppConstants.maxVideoCount) {
                                            videoNumCount = videoNumCount + 1;
                                            SpUtils.getInstance().putInt(AppConstants.Video_can_getKey, videoNumCount);
                                            if (coinCountView != null) {
                                                // Called directly, not sent through the queue, so
                                                // the badge is made visible right away on the main
                                                // thread.
                                                coinHandler.handleMessage(new Message());
                                                coinCountView.setText(String.valueOf(videoNumCount));
                                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_COUNT, videoNumCount));
                                            }
                                        }
                                    }else {
                                        // With no rewards left to earn the flag under
                                        // Add_video_can_getKey is cleared and the ticks stop until
                                        // onStateChange sees PLAYING with rewards left again.
                                        SpUtils.getInstance().putBoolean(AppConstants.Add_video_can_getKey, false);
                                        if (coinProgressBar != null) {
                                            coinProgressBar.setProgress(0);
                                        }
                                        // Also removes the next run that the background task
                                        // posted before this main-thread work ran.
                                        stopHeartBeat();
                                    }
                                } else {
                                    // The bar only moves while a box can still be earned, so it
                                    // stays still once either cap is reached.
                                    if (videoNumCount < totalVideoNumCount && videoNumCount < AppConstants.maxVideoCount) {
                                        if (coinProgressBar != null) {
                                            coinProgressBar.setProgress(process);
                                        }
                                    }
                                }

                            }
                        }
                    });
                }
                // Always non-null once the constructor has finished, since the task first runs one
                // interval after startHeartBeat.
                if (handler != null) {
                    handler.postDelayed(heartBeatTask, HEARTBEAT_INTERVAL);
                }
            }
        };

        public final Handler handler;

        public HeartBeatThread() {
            super("HeartBeatVideoThread");
            // start() must come before getLooper(), which waits until the new thread has made its
            // looper; the handler then runs heartBeatTask on that thread.
            start();
            handler = new Handler(getLooper());
        }

        public boolean isRunning() {
            return running;
        }

        /**
         * Calling it while already running would queue a second chain of ticks; onStateChange
         * checks isRunning first.
         */
        public void startHeartBeat() {
            running = true;
            handler.postDelayed(heartBeatTask, HEARTBEAT_INTERVAL);
        }

        /**
         * Leaves the thread alive, so startHeartBeat can resume it; onDestroy also calls quit.
         */
        public void stopHeartBeat() {
            running = false;
            handler.removeCallbacks(heartBeatTask);
        }
    }



    /**
     * Places the floating box at the right edge, vertically centred, with 13-pixel side margins,
     * since setMargins takes pixels.
     */
    public final ViewGroup.LayoutParams createCoinBoxLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(13, layoutParams.topMargin, 13, layoutParams.bottomMargin);
        return layoutParams;
    }

    /**
     * Sets up the player with the native controls off and this screen's own controls, which show
     * more only in fullscreen.
     */
    public final void initYouTubePlayer() {
        // Lets the player view follow this activity's lifecycle for pausing and release.
        getLifecycle().addObserver(youtube_player_view);
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Kept so the list click, onPause and onResume can control playback; it stays null
                // until the player is ready.
                VideoDetailActivity.this.youTubePlayer = youTubePlayer;
                // Seek bar, fullscreen button, YouTube button and times are hidden in portrait;
                // the fullscreen listener shows all but the YouTube button.
                customPlayerUi = new CustomPlayerUiController(youtube_player_view, youTubePlayer);
                customPlayerUi.showSeekBar(false);
                customPlayerUi.showFullscreenButton(false);
                customPlayerUi.showYouTubeButton(false);
                customPlayerUi.showCurrentTime(false);
                customPlayerUi.showDuration(false);
                // The seek bar follows playback as a player listener, and a drag on it seeks the
                // player through the callback below.
                youTubePlayer.addListener(youtube_player_seekbar);
                youtube_player_seekbar.setYoutubePlayerSeekBarListener(new YouTubePlayerSeekBarListener() {
                    @Override
                    public void seekTo(float position) {
                        youTubePlayer.seekTo(position);
                    }
                });
                // Installs a listener that does nothing on a panel tap.
                customPlayerUi.setPanelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Replaces the player's default overlay with the custom controller's view.
                youtube_player_view.setCustomPlayerUi(customPlayerUi.getRootView());
                // The library helper plays the video if the lifecycle is resumed and only cues it
                // otherwise.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer,getLifecycle(), videoId,startSecond);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                Logger.v("播放状态===" + state);

                // PLAYING turns on second counting only while rewards are left, and restarts the
                // tick if the no-rewards branch stopped it; states other than PLAYING, PAUSED and
                // ENDED leave isSoundOn as it is.
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    if (SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey) > 0) {
                        AppConstants.isSoundOn = true;
                        if (heartBeatThread != null && !heartBeatThread.isRunning()) {
                            heartBeatThread.startHeartBeat();
                        }
                    }
                } else if (state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.ENDED) {
                    AppConstants.isSoundOn = false;
                }
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                // Every position update sets isSoundOn, whatever the rewards left.
                AppConstants.isSoundOn = true;
                // Counts at most one watch second per update: updates at 0.4, 0.9 and 1.2 count
                // once at 1.2, which becomes the new mark, and the next count comes at 2.2 or
                // later; a seek back counts nothing until the old mark plus 1 is passed, and a
                // seek ahead counts only 1.
                if (second - lastSecond >= 1) {
                    watchSeconds++;
                    lastSecond = second;
                }
            }
        };

        // The orientation request comes first, then the controls are shown or hidden and
        // FullScreenHelper changes the surrounding layout.
        youtube_player_view.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                /* 进入全屏模式 */
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Null only if fullscreen is entered before onReady has built the controller.
                if (customPlayerUi != null) {
                    customPlayerUi.showSeekBar(true);
                    customPlayerUi.showFullscreenButton(true);
                    customPlayerUi.showYouTubeButton(false);
                    customPlayerUi.showCurrentTime(true);
                    customPlayerUi.showDuration(true);
                }
                playerHelper.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                /* 退出全屏模式 */
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (customPlayerUi != null) {
                    customPlayerUi.showSeekBar(false);
                    customPlayerUi.showFullscreenButton(false);
                    customPlayerUi.showYouTubeButton(false);
                    customPlayerUi.showCurrentTime(false);
                    customPlayerUi.showDuration(false);
                }
                playerHelper.exitFullScreen();
                // Leaving fullscreen resets the status bar, so the light status bar style is set
                // again.
                StatusBarUtils.setLightMode(VideoDetailActivity.this);
            }
        });

        // controls(0) hides the IFrame player's own controls, leaving only the custom UI.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(0)
                .build();

        youtube_player_view.initialize(listener, options);
    }

    @Override
    public void onChanged(YoutubeVideoListBean youtubeVideoListBean) {
        // Working on a copy means the removals below leave the list held by the live data as it
        // is.
        List<YoutubeVideoListBean.ItemsBean> datas = new ArrayList<>();
        List<YoutubeVideoListBean.ItemsBean> items = youtubeVideoListBean.getItems();
        datas.addAll(items);
        // Nothing changes when the update is empty or no video id is known yet.
        if (!CollectionUtils.isEmpty(datas) && !TextUtils.isEmpty(videoId)) {
            for (YoutubeVideoListBean.ItemsBean data : datas) {
                // Fills the header from the item whose id matches the playing video; if several
                // match, the last one wins.
                if (!TextUtils.isEmpty(data.getId()) && data.getId().equals(videoId)) {
                    videoTitle = data.getSnippet().getTitle();
                    ImageLoader.load(VideoDetailActivity.this,
                            data.getSnippet().getThumbnails().getDefaultX().getUrl(), civ_head);
                    tv_nick.setText(data.getSnippet().getChannelTitle());
                    tv_title.setText(data.getSnippet().getTitle());

                    String publishedAt = data.getSnippet().getPublishedAt();
                    String viewCount = data.getStatistics().getViewCount();

                    // A view count that fails to parse, or any other error in this block, falls
                    // back to "0", built again in the catch.
                    try {
                        if (!TextUtils.isEmpty(viewCount)){
                            if (viewCount.length() > 4){
                                String ms = MathUtils.divide(Integer.valueOf(viewCount), 1000, 2) + "k";
                                tv_view_num.setText( ms + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                            }else {
                                tv_view_num.setText(viewCount + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                            }
                        }else {
                            // An empty view count is shown as "0" here, whereas the list click
                            // shows "1k".
                            tv_view_num.setText("0" + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        tv_view_num.setText("0" + "  ·  " + publishedAt.substring(0, publishedAt.indexOf("T")));
                    }

                    String likeCount = data.getStatistics().getLikeCount();
                    if (!TextUtils.isEmpty(likeCount)){
                        if (likeCount.length() > 4){
                            tv_zan_num.setText(MathUtils.divide(Integer.valueOf(likeCount), 1000, 2) + "k");
                        }else {
                            tv_zan_num.setText(likeCount);
                        }
                    }
                }
            }
            // The list below the player shows neither the playing video nor items of type 1.
            removeCurrentVideoFromList(datas);
            // Replaces the adapter's whole list with the filtered copy.
            listAdapter.setList(datas);
        }
    }

    /**
     * Like, follow and collect are local: the follow and collect cases do nothing and the like
     * only changes the icon.
     */
    @OnClick({R.id.ll_go_info, R.id.tv_gz, R.id.rl_zan,R.id.rl_sc,R.id.rl_share,R.id.rl_feed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_info:
                openActivity(UserHomeActivity.class,null);
                break;
            case R.id.tv_gz:

                break;
            case R.id.rl_zan:
                // Each tap swaps between the two thumb icons and flips liked.
                if (!liked){
                    iv_zan.setBackgroundResource(R.mipmap.ic_baseline_thumb_up_yes);
                    liked = true;
                }else {
                    iv_zan.setBackgroundResource(R.mipmap.ic_baseline_thumb_up_yes_1);
                    liked = false;
                }
                break;
            case R.id.rl_sc:

                break;
            case R.id.rl_share:
                showShareDialog(videoTitle,videoId);
                break;
            case R.id.rl_feed:
               showReportDialog();
                break;
        }
    }

    @Override
    public void onBackAction() {
        // Sixty or more counted seconds in this screen post the one-minute-video event once on leaving.
        if (watchSeconds >= 60) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.ONE_MIN_VIDEO_WATCHED));
        }
        // The event is posted on each press that gets here, including a press that only leaves
        // fullscreen; in fullscreen the press leaves fullscreen, and only a press outside
        // fullscreen finishes.
        if (youtube_player_view != null) {
            if (youtube_player_view.isFullScreen()) {
                youtube_player_view.toggleFullScreen();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Also ends the loading state begun before the reward request.
     */
    @Override
    public void onError(String message) {
        super.onError(message);
        hideLoading();
        showErrorView();
    }

    /**
     * Handles a granted reward: resets the tick, stores the server's coin total and rewards left,
     * uses one ready box and shows the coins gained.
     */
    @Override
    public void onRewardSuccess(ApiResponse<VideoRewardBean> response) {
        hideLoading();
        // 增加金币总数
        int curCoinCount = response.getData().getCoin();
        // Read before setCoin below, so it still holds the total from before the reward.
        int beforeCoinCount = AppHelper.getUserInfo().getCoin();
        // A reward restarts the interval towards the next box.
        AppConstants.tempValue = 0;
        if (coinProgressBar != null) {
            coinProgressBar.setProgress(0);
        }

        AppHelper.getUserInfo().setCoin(response.getData().getCoin());
        // The new total is saved, then the coin update event tells other screens to refresh.
        AppHelper.saveUserInfo(AppConstants.userInfo);
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
        // 已点击的激励次数
        SpUtils.getInstance().putInt(AppConstants.VideoRewardNumKey, response.getData().getCount());
        // One ready box is used: with 2 ready it becomes 1 and the badge shows "1"; with 1 it
        // becomes 0 and the badge is hidden.
        int videoNum = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey) - 1;
        SpUtils.getInstance().putInt(AppConstants.Video_can_getKey, videoNum);
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_COUNT, videoNum));

        if (videoNum <= 0) {
            coinCountView.setVisibility(View.INVISIBLE);
            coinCountView.setText("0");
        } else {
            if (coinCountView != null) {
                coinCountView.setText(String.valueOf(videoNum));
            }
        }

        response.getData().getCount();
        // The dialog gets the gain, computed by MathUtils.subtract from the returned total and the
        // one read before the update.
        GetVideoCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(curCoinCount,beforeCoinCount))).showIfNotShown(getSupportFragmentManager());
    }

    /**
     * Stops ticks and quits the background looper, then cuts the handler's link to this activity
     * and drops its queued messages.
     */
    @Override
    public void onDestroy() {
        Analytics.logEvent("back_video_detail", "", "");
        if (heartBeatThread != null) {
            heartBeatThread.stopHeartBeat();
            // quit lets the thread end; a stopped thread cannot be restarted.
            heartBeatThread.quit();
        }
        lastSecond = 0f;
        // coinHandler is static, so it and its reference would otherwise outlive this activity.
        coinHandler.activityRef.clear();
        coinHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The toolbar home button follows the same rules as back, including posting the event on each
     * press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Same exit rules as onBackAction, for the toolbar's home button.
            if (watchSeconds >= 60) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.ONE_MIN_VIDEO_WATCHED));
            }
            if (youtube_player_view != null) {
                if (youtube_player_view.isFullScreen()) {
                    youtube_player_view.toggleFullScreen();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From API 24 the video keeps playing in picture-in-picture mode; otherwise leaving the
        // foreground pauses it.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!isInPictureInPictureMode()) {
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
            }
        } else {
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
        }
    }

    /**
     * Writes the picture-in-picture state to the shared AppConstants.isShowDialog flag.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
        AppConstants.isShowDialog = isInPictureInPictureMode;
    }

    /**
     * Resumes playback each time the screen returns; before onReady there is no player to resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppHelper.isPrivacyAccepted()) {
            // The floating view is attached only if it was created in initView; onStop detaches it
            // again, so it follows whichever activity is in the foreground.
            if (FloatingViewManager.getInstance().getFloatingView() != null) {
                FloatingViewManager.getInstance().attach(this);
            }
        }
    }

    /**
     * Detaches the floating box so it can be attached to the next activity to start.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (AppHelper.isPrivacyAccepted()) {
            if (FloatingViewManager.getInstance().getFloatingView() != null) {
                FloatingViewManager.getInstance().detach(this);
            }
        }
    }

    /**
     * First of two confirmations before leaving for the YouTube app or site; finalI is the
     * playback second to open at.
     */
    public final void showOpenVideoDialog(int finalI) {
        new MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.content_dialog_openyoutube)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE){
                            openVideoAtSecondFromDialog(finalI);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Second confirmation; only a positive answer builds the view intent.
     */
    public final void openVideoAtSecondFromDialog(int finalI) {
        new MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.dialog_xk)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE){
                            try {
                                // The watch address gets the video id and "#t=" with the second;
                                // any exception from startActivity, such as no app to open it, is
                                // caught and ignored, and the dialog still closes.
                                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + videoId + "#t=" + (finalI)));
                                startActivity(viewIntent);
                            } catch (Exception e) {
                            }
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Flips the like flag of one list row; a position outside the list changes nothing.
     */
    public final void toggleZan(int position) {
        if (!CollectionUtils.isEmpty(listAdapter.getData())) {
            // The loop only finds the row at position, so it does the same as an indexed lookup
            // with a bounds check.
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                if (i == position) {
                    if (listAdapter.getData().get(i).isZan()) {
                        listAdapter.getData().get(i).setZan(false);
                    } else {
                        listAdapter.getData().get(i).setZan(true);
                    }
                    // The "1" payload reaches onBindViewHolder with payloads, so the adapter can
                    // rebind just part of the row.
                    listAdapter.notifyItemChanged(i, "1");
                    return;
                }
            }
        }
    }

    /**
     * Changes the given list in place through the iterator, which avoids a
     * ConcurrentModificationException from removing during a for-each.
     */
    public final void removeCurrentVideoFromList(List<YoutubeVideoListBean.ItemsBean> list) {
        Iterator<YoutubeVideoListBean.ItemsBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            YoutubeVideoListBean.ItemsBean bean = iterator.next();
            // Items of type 1 are removed before their id is read; every other item must have a
            // non-null id.
            if (bean.getItemType() == 1) {
                iterator.remove();
            } else if (bean.getId().equals(videoId)) {
                iterator.remove();
            }
        }
    }

    /**
     * A new dialog is made each time; the field keeps only the latest one.
     */
    public final void showShareDialog(String title,String videoId) {
        shareDialog = new ShareBottomSheetDialog(mContext, title,
                videoId);
        shareDialog.show();
    }

    /**
     * Shows a report sheet that receives no video id.
     */
    public final void showReportDialog() {
        new ReportBottomSheetDialog(mContext).show();
    }

    /**
     * Its only job is to make the coin badge visible; the heartbeat tick calls handleMessage
     * directly.
     */
    public class CoinHandler extends Handler {
        public WeakReference<VideoDetailActivity> activityRef;

        /**
         * Uses Handler(), bound to the creating thread's looper, which is the main thread when
         * made in initView.
         */
        public CoinHandler(VideoDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * The message content is ignored; every call just shows the badge.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Posts to the main thread, so a call from any thread is allowed; if already on the
            // main thread, runOnUiThread runs it at once.
            VideoDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    coinCountView.setVisibility(View.VISIBLE);
                }
            });

        }
    }
}
