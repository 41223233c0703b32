package unnamed;

/**
 * Loads the withdraw config for the reward success dialogs (they show how far the balance is from a
 * tier).
 */
public class DoubleGetCoinSuccessPresenter extends BasePresenter<DoubleGetCoinSuccessView> {

    public DoubleGetCoinSuccessPresenter(DoubleGetCoinSuccessView view) {
        super(view);
    }

    public void loadWithdrawInfo() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onDataLoaded(response);
                }
            }
        });
    }
}
