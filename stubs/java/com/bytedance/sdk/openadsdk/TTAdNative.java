// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.TTAdNative): loads open, banner and feed
// ads. Nothing is fetched: each load reports its ads at once, posted on the main looper, the
// banner and feed ads carrying a plain View.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The ad is ready well within any timeout, so timeoutMs never runs out. */
    public void loadAppOpenAd(AdSlot adSlot, AppOpenAdListener listener, int timeoutMs) {
        handler.post(() -> listener.onAppOpenAdLoaded(new TTAppOpenAd()));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        handler.post(() -> {
            if (context == null) {
                listener.onError(-1, "no context to build the ad view");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, adSlot.expressWidth, adSlot.expressHeight));
            }
            listener.onNativeExpressAdLoad(Collections.unmodifiableList(ads));
        });
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        handler.post(() -> {
            if (context == null) {
                listener.onError(-1, "no context to build the ad view");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new TTFeedAd(context));
            }
            listener.onFeedAdLoad(Collections.unmodifiableList(ads));
        });
    }

    public interface AppOpenAdListener {
        void onError(int code, String message);

        void onAppOpenAdLoaded(TTAppOpenAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
