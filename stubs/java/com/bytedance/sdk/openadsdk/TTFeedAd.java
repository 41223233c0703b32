// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.TTFeedAd): a feed ad in video mode whose
// media is a plain View and which has no images, so nothing is fetched. Registering views reports
// the impression and routes their clicks to the listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    /** The SDK's image mode for a video ad. */
    private static final int IMAGE_MODE_VIDEO = 5;

    private final View adView;

    TTFeedAd(Context context) {
        adView = new View(context);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    /** No call-to-action text of its own: the app shows its fallback label. */
    public String getButtonText() {
        return null;
    }

    public int getImageMode() {
        return IMAGE_MODE_VIDEO;
    }

    public View getAdView() {
        return adView;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }
}
