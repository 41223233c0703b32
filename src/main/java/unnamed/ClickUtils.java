package unnamed;

import android.os.SystemClock;

public class ClickUtils {
    // 两次点击的最小间隔
    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * True for a click less than a second after the last accepted one; such a click is dropped
     * and does not move the window.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
