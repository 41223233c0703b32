// Stand-in for the AppLovin MAX SDK: what MaxRewardedAd and MaxInterstitialAd share. Nothing is
// fetched: a load reports a loaded ad at once and a show reports it displayed, paid and hidden,
// each event posted on the main looper as the SDK delivers them.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdWaterfallInfo;

abstract class FullscreenAd {
    /** Revenue of every stand-in impression: 0.002 USD, an eCPM of 2. */
    static final double REVENUE = 0.002;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private LoadedAd loaded;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        long requested = SystemClock.uptimeMillis();
        handler.post(() -> {
            loaded = new LoadedAd(adUnitId, SystemClock.uptimeMillis() - requested);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    /** Shows the loaded ad once; without one there is nothing to show. */
    public void showAd() {
        LoadedAd ad = loaded;
        if (ad == null) return;
        loaded = null;
        handler.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
        handler.post(() -> onShown(ad));
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    /** Runs between display and close; a rewarded ad plays its video and grants the reward here. */
    void onShown(MaxAd ad) {
    }

    private static final class LoadedAd implements MaxAd, MaxAdWaterfallInfo {
        private final String adUnitId;
        private final long latencyMillis;

        LoadedAd(String adUnitId, long latencyMillis) {
            this.adUnitId = adUnitId;
            this.latencyMillis = latencyMillis;
        }

        @Override
        public double getRevenue() {
            return REVENUE;
        }

        @Override
        public String getRevenuePrecision() {
            return "exact";
        }

        @Override
        public String getNetworkName() {
            return "AppLovin";
        }

        @Override
        public String getNetworkPlacement() {
            return adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return this;
        }

        @Override
        public long getLatencyMillis() {
            return latencyMillis;
        }
    }
}
