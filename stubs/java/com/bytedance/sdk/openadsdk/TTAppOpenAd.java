// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.TTAppOpenAd): a splash ad that, when
// shown, reports itself shown and then its countdown run out, posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTAppOpenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppOpenAdInteractionListener listener;

    TTAppOpenAd() {
    }

    public void setOpenAdInteractionListener(AppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAppOpenAd(Activity activity) {
        handler.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        handler.post(() -> {
            if (listener != null) listener.onAdCountdownToZero();
        });
    }

    public interface AppOpenAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdCountdownToZero();
    }
}
