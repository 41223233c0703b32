package unnamed;

import android.widget.Toast;

import com.lizao.mymvp.base.BaseApplication;

public class ToastUtils {

    /**
     * Shows a short toast over the application context.
     */
    public static void show(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
