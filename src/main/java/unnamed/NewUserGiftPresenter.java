/*
 * Claims the new-user gift with one request and passes the server's response to onGiftSuccess,
 * skipping delivery when the presenter holds no view.
 */
package unnamed;

/**
 * The new-user gift dialog.
 */
public class NewUserGiftPresenter extends BasePresenter<NewUserGiftView> {

    public NewUserGiftPresenter(NewUserGiftView view) {
        super(view);
    }

    public void getNewUserGift() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveNewUserGift(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The view reads data.coin as the new balance.
                    view.onGiftSuccess(response);
                }
            }
        });
    }
}
