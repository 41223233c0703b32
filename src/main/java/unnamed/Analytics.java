package unnamed;

import android.util.Log;

/**
 * Records the app's usage events to the log, one line per event with its optional parameter.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String event, String key, String value) {
        if (key == null || key.isEmpty()) {
            Log.i(TAG, event);
        } else {
            Log.i(TAG, event + " " + key + "=" + value);
        }
    }
}
