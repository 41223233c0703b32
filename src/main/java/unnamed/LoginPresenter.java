/*
 * Sends the third-party account details to the bind endpoint and gives the server's response to
 * the view, skipping delivery when the presenter holds no view.
 */
package unnamed;

/**
 * Binds a Facebook or Google account from the login screen.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String loginType, String openid, String nickname, String accessToken) {
        // The four values are passed to ApiService.params as alternating key and value arguments.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).bindThirdParty(ApiService.params("login_type", loginType, "openid", openid, "nickname", nickname, "access_token", accessToken)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The response reaches the view unchanged, typed by LoginView as OutLoginBean.
                    view.onLoginSuccess(response);
                }
            }
        });
    }
}
