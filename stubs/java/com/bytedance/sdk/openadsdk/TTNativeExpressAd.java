// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.TTNativeExpressAd): a banner rendered by
// the SDK. Its view is a plain View; render reports success with the requested size, and a tap on
// the view reports a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    /** The SDK's interaction type for an ad that opens a page. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float width;
    private final float height;
    private View adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        adView = new View(context);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
        });
    }

    /** How often a carousel banner turns; this banner has one creative, so it never turns. */
    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in shows no "not interested" menu, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        handler.post(() -> {
            if (listener == null || adView == null) return;
            listener.onRenderSuccess(adView, width, height);
            listener.onAdShow(adView, INTERACTION_TYPE_BROWSER);
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
