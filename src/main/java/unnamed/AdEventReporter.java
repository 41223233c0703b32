package unnamed;

import android.util.Log;

/**
 * Records each ad event (request, load, show, click) with its revenue to the log.
 */
public class AdEventReporter {
    private static final String TAG = "AdEventReporter";

    /**
     * @param placement the ad unit or the network's placement
     * @param revenue   revenue of a shown or loaded ad, 0 for requests and clicks
     * @param format    "reward" or "full"
     * @param network   the ad network's name
     * @param action    "req", "return_num", "reveal" or "click"
     */
    public static void report(String placement, float revenue, String format, String network, String action) {
        Log.i(TAG, action + " format=" + format + " network=" + network + " placement=" + placement + " revenue=" + revenue);
    }
}
