package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dorbefen.app.MyApp;

/**
 * Ad placements of a screen, served by the app's AppLovinManager.
 */
public class AdBannerHelper {

    /**
     * Loads a banner into the screen's container with the given id, or into fallback when the
     * screen has no such container; with neither, no banner is shown.
     */
    public static void showBanner(Activity activity, int containerId, FrameLayout fallback) {
        FrameLayout container = containerId != 0 ? activity.findViewById(containerId) : null;
        if (container == null) {
            container = fallback;
        }
        if (container != null) {
            MyApp.appLovinManager.loadBannerAd(container);
        }
    }

    /**
     * Starts loading an interstitial, so that one is ready when the screen asks for it.
     */
    public static void preloadInterstitial(Activity activity) {
        MyApp.appLovinManager.loadInterstitialAd();
    }
}
