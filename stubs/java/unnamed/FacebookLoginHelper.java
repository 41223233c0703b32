// Stand-in for the Facebook Login SDK, which is not rebuilt here. It signs in one local
// account whose id, name and token come from the device, so that the app's binding paths run;
// no login screen opens and nothing is sent anywhere.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class FacebookLoginHelper {
    private static final FacebookLoginHelper INSTANCE = new FacebookLoginHelper();

    private Activity activity;
    private FacebookLoginCallback callback;

    public static FacebookLoginHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the helper to the screen and registers the callback that login() reports to.
     */
    public void init(Activity activity, FacebookLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void login() {
        if (callback != null) {
            login(callback);
        }
    }

    /**
     * Signs in the device's local account and reports it to the callback.
     */
    public void login(FacebookLoginCallback callback) {
        if (activity == null) {
            callback.onError("not initialised");
            return;
        }
        LocalAccount account = LocalAccount.of(activity, "facebook");
        callback.onSuccess(account.id, account.name, account.token);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No login activity is started, so there is no result to handle.
    }
}
