/*
 * Receives the banner load result requested by AppLovinManager.loadBannerAd, stores the first
 * returned ad on the manager, configures it and starts rendering; BannerInteractionListener then
 * adds the rendered view to the layout. On error the banner is destroyed, once, guarded by the
 * manager's bannerLoaded flag.
 */
package com.dorbefen.app.utils;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Public so that BannerInteractionListener can reach the manager and the target layout.
     */
    public final AppLovinManager manager;
    public final FrameLayout layout;

    public BannerLoadListener(AppLovinManager manager, FrameLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    // Handles banner load error event
    @Override
    public void onError(int code, String message) {
        new StringBuilder().append("banner onError ").append(code).append(" | ").append(message);
        // Clean up once if not already handled
        if (!AppLovinManager.isBannerLoaded(manager)) {
            // destroyBannerAd does nothing when no banner has been stored yet, and the flag set
            // next stops a second cleanup.
            manager.destroyBannerAd();
            AppLovinManager.setBannerLoaded(manager, true);
        }

    }

    // Handles banner load success event
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Mark the banner as loaded
        if (!AppLovinManager.isBannerLoaded(manager)) {
            AppLovinManager.setBannerLoaded(manager, true);
        }

        // Only the first ad is used; an empty list throws here.
        AppLovinManager.setBannerAd(manager, ads.get(0));
        // Carousel interval of 30 * 1000 ms, that is 30 seconds.
        AppLovinManager.getBannerAd(manager).setSlideIntervalTime(30 * 1000);
        AppLovinManager.getBannerAd(manager).setExpressInteractionListener(new BannerInteractionListener(this));
        // The dislike dialog is bound to the manager's current activity at load time.
        AppLovinManager.getBannerAd(manager).setDislikeCallback(
                AppLovinManager.getActivity(manager),
                new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }
                });

        // Listeners are attached before render, so the render result reaches
        // BannerInteractionListener.
        AppLovinManager.getBannerAd(manager).render();
    }
}
