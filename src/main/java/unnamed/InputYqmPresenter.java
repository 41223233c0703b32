/*
 * Sends the entered invite code to the server and, if the view is still set, hands the answer to
 * InputYqmView.onDataLoaded; failure handling is not overridden here.
 */
package unnamed;

/**
 * Binds the inviter's code entered in the dialog.
 */
public class InputYqmPresenter extends BasePresenter<InputYqmView> {

    public InputYqmPresenter(InputYqmView view) {
        super(view);
    }

    public void bindInviteCode(String code) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).bindInviteCode(ApiService.params("invite_code", code)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onDataLoaded(response);
                }
            }
        });
    }
}
