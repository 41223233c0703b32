package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.lizao.mymvp.base.BaseApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The params every request carries, and their signature.
 */
public class ParamsUtils {

    /**
     * A new map with the device id, language, country, package, app version and time (seconds).
     */
    public static Map<String, String> newParams() {
        Context context = BaseApplication.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("country", Locale.getDefault().getCountry());
        params.put("package", context.getPackageName());
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("app_version", orEmpty(version));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    /**
     * MD5 of the params sorted by key as k=v joined with '&', the sign itself left out.
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Utils.md5(sb.toString());
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
