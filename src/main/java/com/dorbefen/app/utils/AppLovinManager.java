/*
 * Manages the app's ads: rewarded and interstitial ads through the AppLovin MAX mediation SDK, and
 * app-open, banner and feed ads through the ByteDance SDK. It tracks the current Activity through
 * its own lifecycle callbacks, and the rewarded and interstitial loaders return early until an
 * activity has started. After an ad closes or fails to display, its MAX listener loads a new one,
 * and failed loads are retried with a capped exponential delay. The listeners also record load
 * revenue, which the show methods compare to choose which ad to display. Pending AdRewardListener
 * and AdShowCallback instances are resolved once by those listeners and then cleared, and
 * requests, loads, displays and clicks are reported through Analytics and AdEventReporter.
 */
package com.dorbefen.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppOpenAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorbefen.app.R;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.dorbefen.app.MyApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import unnamed.AdRewardListener;
import unnamed.AdShowCallback;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.AdEventReporter;
import unnamed.OpenAdCallback;
import unnamed.SpUtils;
import unnamed.ImageLoader;

/**
 * Implements both lifecycle interfaces so that one instance, built with the MyApp constructor,
 * follows activity starts, resumes, stops and destroys and also observes the process lifecycle.
 */
public class AppLovinManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The activity most recently started or resumed, cleared only when that same activity is
     * destroyed; rewarded and interstitial loading, the reward show methods and the banner and
     * feed loaders all read it.
     */
    private Activity activity;


    /**
     * Recreated on each loadRewardedAd call that has an activity; the listener's retry and reload
     * paths null-check it, so they only act after at least one load request.
     */
    private MaxRewardedAd rewardedAd;
    private MaxInterstitialAd interstitialAd;
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;

    private int interstitialShowCount = 0;
    private int rewardShowCount = 0;
    private int openShowCount = 0;
    /**
     * showStartTime is stamped by the show methods and showEndTime by each onAdDisplayed, and
     * logShowEvent buckets the difference between them.
     */
    private long showStartTime = 0L;
    private long showEndTime = 0L;
    /**
     * Revenue of the current interstitial: set on load and display, zeroed on load failure,
     * display failure and close; showRewardAdWithCallback compares it with rewardRevenue.
     */
    public double interstitialRevenue = 0.0;
    public double rewardRevenue = 0.0;
    /**
     * Only touched in onActivityDestroyed, where its listener is detached and the reference
     * dropped when the tracked activity goes away.
     */
    public MBRewardVideoHandler rewardVideoHandler;

    /**
     * Pending result listener for a reward-style show; whichever ad listener ends the show calls
     * it once and sets it back to null, so a later event cannot report twice.
     */
    private AdRewardListener rewardCallback = null;
    /**
     * Pending completion for showInterstitialAdWithCallback, finished by the interstitial listener
     * on load failure, display failure or close, then cleared.
     */
    private AdShowCallback interstitialCallback;

    // Consecutive show counters per ad type
    private static int interstitialStreak = 0;
    /**
     * Static, so every instance shares the streaks; showRewardAdWithCallback increments the type
     * it picks and zeroes the other.
     */
    private static int rewardStreak = 0;
    /**
     * Consecutive load failures per ad type; each sets the exponent of its retry delay and is
     * reset to zero on a successful load.
     */
    private int interstitialRetryCount;
    private int rewardRetryCount;
    private double rewardLoadRevenue;

    /**
     * Registers no lifecycle callbacks, so activity stays null for an instance built this way, and
     * the rewarded and interstitial loaders stop right after their request report.
     */
    public AppLovinManager() {

    }

    private TTNativeExpressAd  bannerAd;
    private TTAdNative bannerAdLoader;
    /**
     * Set to true by the first load outcome, success or error, through BannerLoadListener.
     */
    private boolean bannerLoaded = false;
    private TTAppOpenAd openAd;
    private TTAdNative openAdLoader;
    /**
     * Guards loadOpenAd against overlapping requests; both the error and the loaded callback clear
     * it.
     */
    private boolean openAdLoading = false;
    private long openAdRequestTime = 0L;
    private long openAdLoadedTime = 0L;

    /**
     * True from the open ad's onAdShow until it is skipped or counts down; while set, showOpenAd
     * finishes the callback at once and isOpenAdReady reports false.
     */
    private boolean openAdShowing;
    private long openAdShowTime;
    /**
     * Replaced on each successful loadFeedAd2 by the first ad of the result.
     */
    private TTFeedAd feedAd;

    /**
     * These static accessors give BannerLoadListener and BannerInteractionListener, in the same
     * package, access to the private banner fields; the setters return the value they were given.
     */
    public static boolean isBannerLoaded(AppLovinManager manager) {
        return manager.bannerLoaded;
    }

    public static boolean setBannerLoaded(AppLovinManager manager, boolean loaded) {
        manager.bannerLoaded = loaded;
        return loaded;
    }

    public static TTNativeExpressAd getBannerAd(AppLovinManager manager) {
        return manager.bannerAd;
    }

    public static TTNativeExpressAd setBannerAd(AppLovinManager manager, TTNativeExpressAd ad) {
        manager.bannerAd = ad;
        return ad;
    }

    public static Activity getActivity(AppLovinManager manager) {
        return manager.activity;
    }
    
    /**
     * Releases the MAX native ad and its loader when present; onActivityDestroyed calls this for
     * every destroyed activity.
     */
    public void destroyNativeAd() {
        if(nativeAd!=null){
            nativeAdLoader.destroy(nativeAd);
        }
        if(nativeAdLoader!=null){
            nativeAdLoader.destroy();
        }
    }
    
    /**
     * Nulls the field after destroy, so a second call does nothing; BannerLoadListener calls this
     * on a load error.
     */
    public void destroyBannerAd() {
        if(bannerAd!=null){
            bannerAd.destroy();
            bannerAd = null;
        }
    }
    
    // Returns the ad unit id for AppLovin-served ads, otherwise the network placement
    private String selectPlacement(String networkName, String networkPlacement, String adUnitId) {
        // The match is case-sensitive on the two spellings: selectPlacement("APPLOVIN", "", id)
        // returns id, which is why request reports always carry the ad unit id, while a network
        // "Other" with placement "p1" returns "p1".
        return networkName.contains("APPLOVIN") || networkName.contains("AppLovin") ? adUnitId : networkPlacement;
    }

    // Returns true if interstitial ad is ready to be shown
    public boolean isInterstitialReady() {
        // Null until loadInterstitialAd has run with an activity present.
        if (interstitialAd == null) return false;
        return interstitialAd.isReady();
    }

    // Returns true if open app ad is ready to be shown
    public boolean isOpenAdReady() {
        // Unlike the MAX checks, this does not ask the SDK: any cached open ad that is not on
        // screen counts as ready.
        return openAd != null && !openAdShowing;
    }

    // Returns true if rewarded ad is ready to be shown
    public boolean isRewardReady() {
        if (rewardedAd == null) return false;
        return rewardedAd.isReady();
    }

    // Ensures that at least one ad is loaded, loads missing ones
    public boolean ensureAdsReady() {
        // Returns true when either full-screen ad is ready; otherwise loads are requested for both
        // and false is returned, so callers must check again later.
        if (isRewardReady() || isInterstitialReady()) return true;
        else {
            if (!isRewardReady()) loadRewardedAd();
            if (!isInterstitialReady()) loadInterstitialAd();
            return false;
        }
    }

    // Loads open app ad from the ByteDance SDK if not already loading
    public void loadOpenAd(Context context) {
        // A load in flight or an unshown cached ad makes this a no-op; openAd is cleared when a
        // shown ad is skipped or counts down, which allows loading again.
        if (openAdLoading) return;
        if (openAd != null) return;
        // Pairs with openAdLoadedTime: a request at 10,000 ms that loads at 11,200 ms reports
        // 1,200 ms as "open" latency.
        openAdRequestTime = System.currentTimeMillis();
        openAdLoading = true;
        openAdLoader = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new com.bytedance.sdk.openadsdk.AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_OPEN_AD_CODE_ID")
                .build();
        TTAdNative.AppOpenAdListener appOpenAdListener = new TTAdNative.AppOpenAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                new StringBuilder().append("loadOpenVideoAd---onError---code=").append(errorCode).append("---message=").append(message);
                // Clearing both fields lets the next loadOpenAd call try again; no automatic retry
                // is scheduled here.
                openAd = null;
                openAdLoading = false;
            }

            @Override
            public void onAppOpenAdLoaded(TTAppOpenAd ttAppOpenAd) {
                openAd = ttAppOpenAd;
                openAdLoading = false;
                openAdLoadedTime = System.currentTimeMillis();
                long openLatency = openAdLoadedTime - openAdRequestTime;
                sendLatency(openLatency,"open");
            }
        };
        // The last argument is the load timeout in milliseconds, 8 seconds.
        openAdLoader.loadAppOpenAd(adSlot,appOpenAdListener, 8000);
    }

    // Loads banner ad from the ByteDance SDK
    public void loadBannerAd(FrameLayout root) {
        // Uses the tracked activity; BannerLoadListener stores the result on this manager, and
        // after rendering the view is added to root.
        bannerAdLoader = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new com.bytedance.sdk.openadsdk.AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_BANNER_AD_CODE_ID")
                .setExpressViewAcceptedSize(600,100)
                .build();
        bannerAdLoader.loadBannerExpressAd(adSlot, new BannerLoadListener(this,root));
    }
    /**
     * Loads one feed ad with an accepted height of 300, inflates the large-image feed layout for
     * it and appends that view to root.
     */
    public void loadFeedAd2(FrameLayout root) {
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        int expectedAdNum = 1;
        String codeId = "YOUR_PANGLE_FEED_AD_CODE_ID";
        AdSlot adSlot = new com.bytedance.sdk.openadsdk.AdSlot.Builder().setCodeId(codeId)
                .setAdCount(expectedAdNum)
                .setExpressViewAcceptedSize(0,300)
                .build();

        adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are dropped, and root stays unchanged.
                new StringBuilder().append("Native onError ").append(code).append(" | ").append(message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAds) {
                try {
                    // Only the first ad is used; an empty list throws here, and the catch below
                    // leaves root untouched.
                    feedAd = feedAds.get(0);
                    View adView = activity.getLayoutInflater().inflate(com.dorbefen.app.R.layout.feed_ad_large_img, null);
                    TextView adTitle = adView.findViewById(com.dorbefen.app.R.id.feed_ad_title);
                    TextView adDesc = adView.findViewById(com.dorbefen.app.R.id.feed_ad_desc);
                    ImageView mADImage = adView.findViewById(R.id.ad_image);
                    RelativeLayout adImgLayout = adView.findViewById(com.dorbefen.app.R.id.feed_ad_img_layout);
                    Button ctaButton = adView.findViewById(com.dorbefen.app.R.id.feed_ad_cta);
                    adTitle.setText(feedAd.getTitle());
                    adDesc.setText(feedAd.getDescription());
                    // Falls back to the fixed label "view" when the ad supplies no button text.
                    if(feedAd.getButtonText()!=null){
                        ctaButton.setText(feedAd.getButtonText());
                    }else{
                        ctaButton.setText("view");
                    }
                    // These four views are passed to the SDK as creative views, separate from the
                    // mode-dependent click views built below.
                    List<View> ctaViews = new ArrayList<>();
                    ctaViews.add(adTitle);
                    ctaViews.add(adDesc);
                    ctaViews.add(adImgLayout);
                    ctaViews.add(ctaButton);
                    feedAd.getImageMode();
                    // For image modes 5 and 50, the SDK's own ad view replaces the image layout's
                    // content, but only when that view has no parent yet, since Android refuses to
                    // add a view that already has one.
                    if ((feedAd.getImageMode() == 5 || feedAd.getImageMode() == 50) && adImgLayout != null) {
                        View videoView = feedAd.getAdView();
                        if (videoView != null && videoView.getParent() == null) {
                            adImgLayout.removeAllViews();
                            adImgLayout.addView(videoView);
                        }
                    }

                    // For image modes 3 and 33, only the first image is loaded, and only when the
                    // list is non-empty and the image reports itself valid.
                    if (feedAd.getImageMode() == 3
                            || feedAd.getImageMode() == 33) {
                        if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                            TTImage image = feedAd.getImageList().get(0);
                            if (image != null && image.isValid()) {
                                ImageLoader.load(activity, image.getImageUrl(), mADImage);
                            }
                        }
                    }

                    // Click views follow the same mode split: the image layout for modes 5 and 50,
                    // the image view for 3 and 33, and none for other modes.
                    ArrayList<View> clickViews = new ArrayList<>();
                    if (feedAd.getImageMode() == 5 || feedAd.getImageMode() == 50) {
                        clickViews.add(adImgLayout);
                    }
                    if (feedAd.getImageMode() == 3 || feedAd.getImageMode() == 33) {
                        clickViews.add(mADImage);
                    }

                    // Binds the click and creative views to the ad through the inflated container.
                    feedAd.registerViewForInteraction((ViewGroup) adView, clickViews, ctaViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {

                        }

                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {

                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {

                        }
                    });

                    // The view is appended, not swapped, so each successful call adds another ad
                    // view to root.
                    root.addView(adView);

                } catch (Exception e) {
                    // Any failure while building the view, a null activity included, is caught and
                    // printed, and root gets nothing.
                    e.printStackTrace();
                }
            }
        });

    }
    // Loads rewarded ad from AppLovin SDK
    public void loadRewardedAd() {
        // The request is logged and reported before the activity check, so a call with no activity
        // still counts as a request but loads nothing.
        Analytics.logEvent("req_reward","","");

        AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_REWARDED_AD_UNIT_ID"), 0f,
                "reward", "APPLOVIN", "req");

        if (activity == null) return;
        // Fetched through the SDK's getInstance factory on each call; the listener and revenue
        // listener are set again before loadAd.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Analytics.logEvent("req_reward_success", "", "");
                adActive = false;
                // Load revenue is kept for showRewardAdWithCallback, which compares it with
                // interstitialRevenue to pick the ad.
                rewardRevenue = ad.getRevenue();
                rewardLoadRevenue = ad.getRevenue();
                new StringBuilder().append("loadRewardVideoAd--getRevenue=").append(ad.getRevenue());
                new StringBuilder().append("loadRewardVideoAd--getRevenuePrecision=").append(ad.getRevenuePrecision());
                new StringBuilder().append("loadRewardVideoAd--getNetworkName=").append(ad.getNetworkName());
                new StringBuilder().append("loadRewardVideoAd--getAdUnitId=").append(ad.getAdUnitId());
                // A successful load resets the backoff, so the next failure waits 2 seconds again.
                rewardRetryCount = 0;
                // Only positive waterfall latencies are passed on to sendLatency.
                if(ad.getWaterfall().getLatencyMillis()>0){
                    new StringBuilder().append("loadRewardVideoAd--getLatencyMillis=").append(ad.getWaterfall().getLatencyMillis());
                    sendLatency(ad.getWaterfall().getLatencyMillis(),"reward");
                }
                // Posted sticky, so subscribers that register after the load still receive
                // AD_LOADED.
                EventBus.getDefault().postSticky(new EventMessage<>(EventMessage.EventType.AD_LOADED));

                AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_REWARDED_AD_UNIT_ID"), (float) ad.getRevenue(), "reward", ad.getNetworkName(), "return_num");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Analytics.logEvent("req_reward_fail", "", "");
                rewardRevenue = 0.0;
                // The delay grows with consecutive failures as 2^min(6, n) seconds: n=1 waits 2 s,
                // n=3 waits 8 s, and n of 6 or more stays at 64 s.
                rewardRetryCount++;
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, rewardRetryCount)));
                // Handler() binds to the calling thread's Looper, so the retry runs on the thread
                // that delivered this callback.
                new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      if (rewardedAd != null) {
                          AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_REWARDED_AD_UNIT_ID"), 0f,
                                  "reward", "APPLOVIN", "req");
                          rewardedAd.loadAd();
                          Analytics.logEvent("req_reward", "", "");
                      }
                  }
                }, delay);
                adActive = false;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Analytics.logEvent("show_reward_success", "", "");
                // adActive stays true from display until the ad is hidden or fails.
                adActive = true;
                rewardRevenue = ad.getRevenue();

                // Stamps the display time so that logShowEvent can bucket the gap since a show
                // method set showStartTime.
                showEndTime = System.currentTimeMillis();
                logShowEvent("reward");
                rewardShowCount++;
                if (rewardShowCount > 5) {
                    if (rewardShowCount == 10 ||
                            rewardShowCount == 15 ||
                            rewardShowCount == 20) {
                    }
                }

                AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_REWARDED_AD_UNIT_ID"), (float) ad.getRevenue(), "reward", ad.getNetworkName(), "reveal");
                // Not sticky, unlike AD_LOADED: only current subscribers receive AD_SHOW.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.AD_SHOW));

                // Each rewarded display logs the eCPM bucket for the current placement;
                // logEcpmType skips it while placement is empty.
                logEcpmType(placement, (float) ad.getRevenue());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Reports failure to the pending callback, then requests a new ad at once, without
                // backoff.
                rewardRevenue = 0.0;
                if (rewardCallback != null) {
                    rewardCallback.onResult(false, false, false);
                    rewardCallback = null;
                }
                adActive = false;
                if (rewardedAd != null) {
                    AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_REWARDED_AD_UNIT_ID"), 0f,
                            "reward", "APPLOVIN", "req");
                    rewardedAd.loadAd();
                    Analytics.logEvent("req_reward", "", "");
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // A click marks an ad as active and is reported with zero revenue under the ad
                // unit id.
                adActive = true;
                AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_REWARDED_AD_UNIT_ID"), 0f,
                        "reward", "APPLOVIN", "click");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                rewardRevenue = 0.0;
                // Closing the ad resolves the pending callback with true as its first argument and
                // then clears it.
                if (rewardCallback != null) {
                    rewardCallback.onResult(true, false, false);
                    rewardCallback = null;
                }
                adActive = false;
                // Reloads immediately after close, so another rewarded ad can be ready for the
                // next show.
                if (rewardedAd != null) {
                    AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_REWARDED_AD_UNIT_ID"), 0f,
                            "reward", "APPLOVIN", "req");
                    rewardedAd.loadAd();
                    Analytics.logEvent("req_reward", "", "");
                }

                // Streak logic
                if (rewardStreak > 0 && rewardStreak % 2 == 0) {
                    // When the streak reaches an even count such as 2, it resets and an
                    // interstitial load starts, so that type has a fresh ad for the next
                    // comparison.
                    rewardStreak = 0;
                    loadInterstitialAd();
                }
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                new StringBuilder().append("getRevenue=").append(ad.getRevenue());
                reward.getAmount();
                reward.getLabel();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }
        });
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
            }
        });
        // First load for this instance; later loads come from the listener's reload and retry
        // paths.
        rewardedAd.loadAd();
    }

    // Loads interstitial ad from AppLovin SDK
    public void loadInterstitialAd() {
        // As in loadRewardedAd, the request is reported before the activity check.
        Analytics.logEvent("req_Interst", "", "");

        AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0f,
                "full", "APPLOVIN", "req");

        if (activity == null) return;
        // A new instance replaces the previous one on each call, and delayed retries act on
        // whichever instance the field holds when they run.
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Analytics.logEvent("req_Interst_success", "", "");
                interstitialRevenue = ad.getRevenue();
                new StringBuilder().append("lodInterstitialAd---getLatencyMillis=").append(ad.getWaterfall().getLatencyMillis());
                if(ad.getWaterfall().getLatencyMillis()>0){
                    sendLatency(ad.getWaterfall().getLatencyMillis(),"interst");
                }
                interstitialRetryCount = 0;
                new StringBuilder().append("lodInterstitialAd---getNetworkName").append(ad.getNetworkName());
                new StringBuilder().append("lodInterstitialAd---getRevenue").append(ad.getRevenue());

                // InterstitialType is the stored flag written by showInterstitial; when it is
                // true, as it is after the reward show methods, the load posts AD_LOADED and
                // reports under "interstvideo" instead of "full".
                if (SpUtils.getInstance().getBoolean("InterstitialType", false)) {
                    adActive = false;

                    EventBus.getDefault().postSticky(new EventMessage<>(EventMessage.EventType.AD_LOADED));
                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "interstvideo", ad.getNetworkName(), "return_num");
                }else {
                    adActive = false;
                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "full", ad.getNetworkName(), "return_num");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Analytics.logEvent("req_Interst_fail", "", "");
                interstitialRevenue = 0.0;
                interstitialRetryCount++;
                // Same capped backoff as the rewarded loader, 2^min(6, n) seconds: n=2 waits 4 s.
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            if (SpUtils.getInstance().getBoolean("InterstitialType", false)) {
                                AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0f,
                                        "interstvideo", "APPLOVIN", "req");
                            }else {
                                AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0f,
                                        "full", "APPLOVIN", "req");
                            }
                            Analytics.logEvent("req_Interst", "", "");
                            interstitialAd.loadAd();
                        }
                    }
                }, delay);
                // A failed load also finishes any pending interstitial callback at once.
                if (interstitialCallback != null) {
                    interstitialCallback.onFinished();
                    interstitialCallback = null;
                }
                adActive = false;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Analytics.logEvent("show_Interst", "", "");
                interstitialRevenue = ad.getRevenue();
                new StringBuilder().append("lodInterstitialAd---endTime").append(System.currentTimeMillis());
                // Display time for logShowEvent, measured from the showStartTime set by
                // showInterstitial or showInterstitialAdWithCallback.
                showEndTime = System.currentTimeMillis();
                logShowEvent("interst");
                interstitialShowCount++;
                if (interstitialShowCount > 5) {
                    if (interstitialShowCount == 10 ||
                            interstitialShowCount == 15 ||
                            interstitialShowCount == 20) {

                    }
                }
                // With the flag set, a display posts AD_SHOW and logs the eCPM bucket; otherwise
                // the bucket is logged only when placement is "online".
                if (SpUtils.getInstance().getBoolean("InterstitialType", false)) {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.AD_SHOW));

                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "interstvideo", ad.getNetworkName(), "reveal");

                    logEcpmType(placement, (float) ad.getRevenue());
                }else {
                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "full", ad.getNetworkName(), "reveal");
                    if (placement.equals("online")) {
                        logEcpmType(placement, (float) ad.getRevenue());
                    }
                }
                // Streak logic
                if (interstitialStreak > 0 && interstitialStreak % 2 == 0) {
                    // When interstitialStreak reaches an even count such as 2, it resets and a
                    // rewarded load starts.
                    interstitialStreak = 0;
                    loadRewardedAd();
                }

                adActive = true;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialRevenue = 0.0;
                // The reload happens only when an instance exists; with the flag set, the failure
                // is also reported to the pending reward callback as false.
                if (interstitialAd != null) {
                    // 重新加载
                    if (SpUtils.getInstance().getBoolean("InterstitialType", false)) {

                        AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0f, "interstvideo", "APPLOVIN", "req");
                        if (rewardCallback != null) {
                            rewardCallback.onResult(false, false, false);
                            rewardCallback = null;
                        }
                    }else {

                        AdEventReporter.report(selectPlacement("APPLOVIN", "", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), 0f, "full", "APPLOVIN", "req");
                    }

                    Analytics.logEvent("req_Interst", "", "");
                    interstitialAd.loadAd();
                }
                // The interstitial callback is finished whether or not a reload was started.
                if (interstitialCallback != null) {
                    interstitialCallback.onFinished();
                    interstitialCallback = null;
                }
                adActive = false;
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (SpUtils.getInstance().getBoolean("InterstitialType", false)) {

                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "interstvideo", ad.getNetworkName(), "click");
                }else {

                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "full", ad.getNetworkName(), "click");
                }
                adActive = true;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialRevenue = 0.0;
                // The reload is issued before the close is reported; with the flag set, the
                // pending reward callback then receives true as its first argument.
                if (interstitialAd != null) {
                    Analytics.logEvent("req_Interst", "", "");
                    interstitialAd.loadAd();
                }
                if (SpUtils.getInstance().getBoolean("InterstitialType", false)) {
                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "interstvideo", ad.getNetworkName(), "req");

                    if (rewardCallback != null) {
                        rewardCallback.onResult(true, false, false);
                        rewardCallback = null;
                    }
                }else {
                    AdEventReporter.report(selectPlacement(ad.getNetworkName(), ad.getNetworkPlacement(), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"), (float) ad.getRevenue(), "full", ad.getNetworkName(), "req");
                }

                // Any interstitial callback is finished last, after the reward callback.
                if (interstitialCallback != null) {
                    interstitialCallback.onFinished();
                    interstitialCallback = null;
                }
                adActive = false;
            }
        });
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
            }
        });
        // First load for this instance; the listener above issues the later ones.
        interstitialAd.loadAd();
    }


    /**
     * Placement label used as the type part of eCPM event names; set through setPlacement and read
     * by the display listeners.
     */
    private String placement = "";




    /**
     * Builds an event name from channel, type and an eCPM bucket. Revenue is per impression and is
     * scaled by 1000: 0.0035 becomes 3.5, falls in [2, 4) and, for login type "2" and type
     * "online", logs "invite_online_ecpm_type3".
     */
    private void logEcpmType(String type,float ecpm){

        if (TextUtils.isEmpty(type)) {
            return;
        }
        // No event is logged without user info, since the channel comes from the login type.
        if(AppHelper.getUserInfo()==null){
            return;
        }
        String channel = AppHelper.getUserInfo().getLogin_type();
        // Login types "2" and "3" map to "invite" and "launch"; any other value is used as it is.
        if(channel.equals("2")){
            channel="invite";
        }else if(channel.equals("3")){
            channel="launch";
        }
        ecpm=ecpm*1000;
        // Buckets are half-open: below 1, [1,2), [2,4), [4,6), [6,10), [10,20), then steps of 10
        // up to 60, [60,100) and 100 or more; a NaN value matches none and logs nothing.
        if (ecpm < 1) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type1", "", "");
        } else if (ecpm >= 1 && ecpm < 2) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type2", "", "");
        } else if (ecpm >= 2 && ecpm < 4) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type3", "", "");
        } else if (ecpm >= 4 && ecpm < 6) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type4", "", "");
        } else if (ecpm >= 6 && ecpm < 10) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type5", "", "");
        } else if (ecpm >= 10 && ecpm < 20) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type6", "", "");
        } else if (ecpm >= 20 && ecpm < 30) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type7", "", "");
        } else if (ecpm >= 30 && ecpm < 40) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type8", "", "");
        } else if (ecpm >= 40 && ecpm < 50) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type9", "", "");
        } else if (ecpm >= 50 && ecpm < 60) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type10", "", "");
        } else if (ecpm >= 60 && ecpm < 100) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type11", "", "");
        } else if (ecpm >= 100) {
            Analytics.logEvent(channel + "_" + type + "_ecpm_type12", "", "");
        }
    }
    /**
     * Buckets the time from a show request to the display callback into whole seconds.
     */
    private void logShowEvent(String type){
        // The cast applies to the difference before the %, so the result is whole seconds within
        // one minute: 1,800 ms gives 1, 12,400 ms gives 12, and 65,500 ms wraps to 5.
        int showTime=(int)(showEndTime-showStartTime)%(1000*60)/1000 ;
        // Zero and one second share bucket 1, two to eleven seconds each get their own event, and
        // 12 or more logs "show_<type>_ex_12".
        if (showTime <= 1) {
            Analytics.logEvent("show_" + type + "1", "", "");

        } else if (showTime <= 2) {
            Analytics.logEvent("show_" + type + "2", "", "");

        } else if (showTime <= 3) {
            Analytics.logEvent("show_" + type + "3", "", "");

        } else if (showTime <= 4) {
            Analytics.logEvent("show_" + type + "4", "", "");

        } else if (showTime <= 5) {
            Analytics.logEvent("show_" + type + "5", "", "");

        } else if (showTime <= 6) {
            Analytics.logEvent("show_" + type + "6", "", "");

        } else if (showTime <= 7) {
            Analytics.logEvent("show_" + type + "7", "", "");

        } else if (showTime <= 8) {
            Analytics.logEvent("show_" + type + "8", "", "");

        } else if (showTime <= 9) {
            Analytics.logEvent("show_" + type + "9", "", "");

        } else if (showTime <= 10) {
            Analytics.logEvent("show_" + type + "10", "", "");

        } else if (showTime <= 11) {
            Analytics.logEvent("show_" + type + "11", "", "");

        } else  {
            Analytics.logEvent("show_" + type + "_ex_12", "", "");

        }
    }

    /**
     * Cleared when the user closes an invite dialog; nothing in the app reads it.
     */
    private boolean showInviteDialog = true;

    public void setShowInviteDialog(boolean show) {
        showInviteDialog = show;
    }

    // Sets placement string
    public void setPlacement(String p) {
        placement = p;
    }

    // Shows whichever ready ad has the higher revenue, with callback
    public void showRewardAdWithCallback(AdRewardListener callback) {
        // The callback is stored before any check so the ad listeners can resolve it later; both
        // early-failure paths below resolve and clear it.
        this.rewardCallback = callback;
        if (activity == null) {
            if (callback != null) {
                callback.onResult(false, false, false);
                rewardCallback = null;
            }
            return;
        }
        boolean shown = true;
        // With both ads ready the higher load revenue wins, and a tie goes to the rewarded ad:
        // interstitial 0.004 against rewarded 0.003 shows the interstitial.
        if (isRewardReady() && isInterstitialReady()) {
            if (interstitialRevenue > rewardRevenue) {
                // showInterstitial(true) sets the stored flag, so the interstitial listener
                // resolves rewardCallback when the ad closes or fails to display.
                showInterstitial(true);
                new StringBuilder().append("激励视频，插屏都有 插屏ecpm==").append(interstitialRevenue).append("高于激励ecpm==").append(rewardRevenue).append("  展示插屏");
                // Streaks count consecutive picks of one type; the display and close listeners
                // reset them at even values and load the other type.
                interstitialStreak++;
                rewardStreak = 0;
                lastShownRevenue = interstitialRevenue;
            } else {
                shown = showRewardedAd();
                new StringBuilder().append("激励视频，插屏都有 插屏ecpm==").append(interstitialRevenue).append("低于激励ecpm==").append(rewardRevenue).append("  展示激励");
                rewardStreak++;
                interstitialStreak = 0;
                lastShownRevenue = rewardRevenue;
            }
        } else if (!isRewardReady() && isInterstitialReady()) {
            // Only the interstitial is ready.
            showInterstitial(true);
            interstitialStreak++;
            rewardStreak = 0;
            lastShownRevenue = interstitialRevenue;
        } else {
            // Covers both the rewarded-only case and the case where nothing is ready; with nothing
            // ready, showRewardedAd returns false and the failure path below runs, while the
            // streak still advances.
            shown = showRewardedAd();
            rewardStreak++;
            interstitialStreak = 0;
            lastShownRevenue = rewardRevenue;
        }
        // Failure is reported once and the callback cleared, so no later listener event can
        // resolve it again.
        if (!shown) {
            ToastUtils.show(activity.getString(com.dorbefen.app.R.string.ad_load_failed));
            if (rewardCallback != null) {
                rewardCallback.onResult(false, false, false);
                rewardCallback = null;
            }
        }
    }

    // Shows an interstitial if one is ready, otherwise a rewarded ad, with callback
    public void showAdWithCallback(AdRewardListener callback) {
        // Prefers the interstitial whenever one is ready, whatever the revenues are.
        this.rewardCallback = callback;
        if (activity == null) {
            if (callback != null) {
                callback.onResult(false, false, false);
                rewardCallback = null;
            }
            return;
        }
        boolean shown = true;
        if (isRewardReady() && isInterstitialReady()) {
            showInterstitial(true);
        } else if (isRewardReady() && !isInterstitialReady()) {
            showRewardedAd();
        } else {
            // Reached only when no rewarded ad is ready, so shown is true exactly when an
            // interstitial can be displayed; with neither ready the show call does nothing and the
            // failure path runs.
            shown = isInterstitialReady();
            showInterstitial(true);
        }
        if (!shown) {
            ToastUtils.show(activity.getString(com.dorbefen.app.R.string.ad_load_failed));
            if (rewardCallback != null) {
                rewardCallback.onResult(false, false, false);
                rewardCallback = null;
            }
        }
    }

    // Shows interstitial ad and invokes callback
    public void showInterstitialAdWithCallback(AdShowCallback callback) {
        // Unlike showInterstitial, this does not write InterstitialType, so the listener reports
        // under whichever mode was last stored.
        interstitialCallback = callback;
        new StringBuilder().append("showInterstitialAd---startTime").append(System.currentTimeMillis());
        showStartTime = System.currentTimeMillis();
        // Without a ready ad the callback finishes at once; otherwise it finishes later from
        // onAdDisplayFailed or onAdHidden.
        if (interstitialAd == null) {
            if (interstitialCallback != null) {
                interstitialCallback.onFinished();
                interstitialCallback = null;
            }
            return;
        }
        if (interstitialAd.isReady()) {

            interstitialAd.showAd();
        } else {
            if (interstitialCallback != null) {
                interstitialCallback.onFinished();
                interstitialCallback = null;
            }
        }
    }

    public void showInterstitial(boolean isVideo) {
        // The flag is written before the readiness check, so it changes even when nothing is
        // shown.
        SpUtils.getInstance().putBoolean("InterstitialType", isVideo);
        new StringBuilder().append("showInterstitialAd---startTime").append(System.currentTimeMillis());
        showStartTime = System.currentTimeMillis();
        if (interstitialAd == null) {
            return;
        }
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    // Shows rewarded ad, returns true if shown
    public boolean showRewardedAd() {
        // The start time is stamped before the checks, so a failed attempt still moves the
        // reference point for logShowEvent.
        showStartTime = System.currentTimeMillis();
        if (rewardedAd == null) {
            if(activity!=null){
                ToastUtils.show(activity.getString(com.dorbefen.app.R.string.ad_load_failed));
            }
            return false;
        }
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
            return true;
        } else {
            if(activity!=null){
                ToastUtils.show(activity.getString(com.dorbefen.app.R.string.ad_load_failed));
            }
            return false;
        }
    }

    // Shows open app ad and invokes callback
    public void showOpenAd(Activity item, OpenAdCallback callback) {
        // A request while an open ad is on screen finishes its callback at once instead of showing
        // again.
        if (openAdShowing) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        // The interaction listener is set on each call, so the callback passed last is the one
        // finished on skip or countdown.
        if (openAd != null) {
            // 设置交互监听
            openAd.setOpenAdInteractionListener(new TTAppOpenAd.AppOpenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // 点击回调
                }

                @Override
                public void onAdShow() {
                    // Marks the ad as on screen, which blocks further showOpenAd calls and makes
                    // isOpenAdReady false.
                    openAdShowing = true;
                    openAdShowTime = new Date().getTime();
                    openShowCount++;
                    if (openShowCount > 5) {
                        if (openShowCount == 10 ||
                                openShowCount == 15 ||
                                openShowCount == 20) {
                        }
                    }
                }

                @Override
                public void onAdSkip() {
                    // Dropping the ad lets loadOpenAd fetch a new one; the end of the countdown
                    // takes the same path.
                    openAd = null;
                    openAdShowing = false;

                    if (callback != null) {
                        callback.onFinished();
                    }

                }

                @Override
                public void onAdCountdownToZero() {

                    openAd = null;
                    openAdShowing = false;
                    if (callback != null) {
                        callback.onFinished();
                    }

                }
            });
            // The tracked activity takes precedence, and item is used only when no activity is
            // tracked.
            if(activity!=null){
                openAd.showAppOpenAd(activity);
            }else{
                openAd.showAppOpenAd(item);
            }

        } else {
            // Without a cached ad the callback finishes at once, and no load is started.
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    // Activity lifecycle state flags
    private int startedActivityCount = 0;
    /**
     * Set once the started-activity count drops to zero and cleared on the next first start; only
     * the lifecycle callbacks read or write it.
     */
    private boolean inBackground = false;
    /**
     * Public flag: true while a MAX ad is displayed or clicked, false after a load, close or
     * failure.
     */
    public boolean adActive = false;

    // Revenue of the last ad chosen for display
    public double lastShownRevenue = 0.0;



    private MyApp app;

    // Constructor sets up lifecycle and activity callbacks
    public AppLovinManager(MyApp application) {
        app = application;
        // Registering for activity callbacks is what keeps activity set; ProcessLifecycleOwner
        // observers must be added on the main thread.
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Load latency reporting hook; currently does nothing
    private void sendLatency(long latency, String adType) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Starting or resuming updates the tracked activity, so loads and shows use whichever
        // activity came to the front last.
        this.activity = activity;
        startedActivityCount++;
        // Only the step from zero to one started activity clears inBackground.
        if (startedActivityCount == 1 && inBackground) {
            inBackground = false;
        }
    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Once the count reaches zero or less, the app is treated as being in the background.
        startedActivityCount--;
        if (startedActivityCount <= 0 && !inBackground) {
            inBackground = true;
        }
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity clears the reference; destroying another activity keeps it but
        // still runs destroyNativeAd below.
        if (activity == this.activity) {
            this.activity = null;
            if(rewardVideoHandler!=null){
                rewardVideoHandler.setRewardVideoListener(null);
                rewardVideoHandler = null;
            }

        }
        destroyNativeAd();
    }
}
