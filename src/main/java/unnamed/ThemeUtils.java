/*
 * Static helpers that read a color attribute from a context's theme and the default display's
 * width in pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

// 主题工具类
public class ThemeUtils {

    // 获取主题颜色
    public static int getThemeColor(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        TypedArray array = context.obtainStyledAttributes(typedValue.data, new int[]{resId});
        // Falls back to 0 when the attribute has no value; the array is recycled right after, so
        // it must not be read later.
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }
}
