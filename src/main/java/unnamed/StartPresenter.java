package unnamed;

import java.util.HashMap;

/**
 * The splash screen's device login.
 */
public class StartPresenter extends BasePresenter<StartView> {

    public StartPresenter(StartView view) {
        super(view);
    }

    /** Logs the device in; there is no token before the first login. */
    public void login() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).login(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLoginSuccess(response);
                }
            }
        });
    }
}
