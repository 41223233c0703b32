package unnamed;

/**
 * The double-the-reward dialogs.
 */
public class DoubleGetPresenter extends BasePresenter<DoubleGetView> {

    public DoubleGetPresenter(DoubleGetView view) {
        super(view);
    }

    /** Loads the withdraw config. */
    public void getWithdrawInfo() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onDataLoaded(response);
                }
            }
        });
    }

    /** Grants the last reward once more, after the rewarded ad; data.coin is the new balance. */
    public void requestDoubleCoin() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).doubleReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onDoubleSuccess(response);
                }
            }
        });
    }
}
