/*
 * Places a rendered banner express view into the layout held by its BannerLoadListener, full width
 * and 100 dp tall, after detaching the view from any earlier parent.
 */
package com.dorbefen.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import unnamed.DensityUtils;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Gives access to both the owning manager, which holds the current banner ad, and the target
     * layout.
     */
    private final BannerLoadListener loadListener;

    public BannerInteractionListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    // Handles banner render failure
    @Override
    public void onRenderFail(View view, String message, int code) {
        new StringBuilder().append("banner onRenderFail ").append(code).append(" | ").append(message);
    }

    // Handles banner render success
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        new StringBuilder().append("banner onRenderSuccess ").append(width).append(" | ").append(height);

        // Move the express ad view into the banner container
        if (AppLovinManager.getBannerAd(loadListener.manager) != null) {
            // Android rejects adding a view that already has a parent, so the view is removed from
            // its old parent first.
            ViewGroup parent = (ViewGroup) AppLovinManager.getBannerAd(loadListener.manager).getExpressAdView().getParent();
            if (parent != null) {
                parent.removeView(AppLovinManager.getBannerAd(loadListener.manager).getExpressAdView());
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Width stays MATCH_PARENT, while the height is replaced by 100 dp converted to
            // pixels.
            layoutParams.height = DensityUtils.dp2px(100.0F);
            loadListener.layout.addView(AppLovinManager.getBannerAd(loadListener.manager).getExpressAdView(), layoutParams);
        }
    }

    // Handles ad clicked event
    @Override
    public void onAdClicked(View view, int type) {
    }

    // Handles ad shown event
    @Override
    public void onAdShow(View view, int type) {
    }
}
