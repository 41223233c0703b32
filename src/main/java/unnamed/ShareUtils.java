package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    /**
     * Sends the text straight to one app. If that app is not installed, a toast says so.
     */
    public static void shareToPackage(String packageName, Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("App not installed.");
        }
    }
}
