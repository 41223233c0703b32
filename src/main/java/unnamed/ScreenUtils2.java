package unnamed;

import android.content.res.Resources;

/**
 * Screen size in pixels, read without a Context.
 */
public class ScreenUtils2 {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
