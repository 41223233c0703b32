// Part of the sign-in stand-ins (GoogleLoginHelper, FacebookLoginHelper): the one local
// account they sign in, made from the device's id and model.
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

class LocalAccount {
    final String id;
    final String name;
    final String token;

    private LocalAccount(String id, String name, String token) {
        this.id = id;
        this.name = name;
        this.token = token;
    }

    static LocalAccount of(Context context, String provider) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.MANUFACTURER + "-" + Build.MODEL;
        }
        String id = Md5Utils.md5(provider + ":" + deviceId);
        return new LocalAccount(id, Build.MODEL, Md5Utils.md5(provider + ":token:" + deviceId));
    }
}
