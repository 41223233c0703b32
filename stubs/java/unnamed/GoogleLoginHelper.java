// Stand-in for the Google Sign-In service (play-services-auth), which is not rebuilt here.
// It signs in one local account whose id, name and token come from the device, so that the
// app's binding paths run; no account picker opens and nothing is sent anywhere.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class GoogleLoginHelper {
    private static final GoogleLoginHelper INSTANCE = new GoogleLoginHelper();

    private Activity activity;
    private GoogleLoginCallback callback;

    public static GoogleLoginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the helper to the screen that signs in; an earlier callback stays registered.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the helper to the screen and registers the callback that login() reports to.
     */
    public void init(Activity activity, GoogleLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Signs in and reports to the callback registered with init.
     */
    public void login() {
        if (callback != null) {
            signIn(callback);
        }
    }

    /**
     * Signs in the device's local account and reports it to the callback.
     */
    public void signIn(GoogleLoginCallback callback) {
        if (activity == null) {
            callback.onFailure("not initialised");
            return;
        }
        LocalAccount account = LocalAccount.of(activity, "google");
        callback.onSuccess(account.id, account.name, account.token);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No sign-in activity is started, so there is no result to handle.
    }
}
