package unnamed;

/**
 * Opens the video coin boxes.
 */
public class CoinBoxPresenter extends BasePresenter<CoinBoxView> {

    public CoinBoxPresenter(CoinBoxView view) {
        super(view);
    }

    /** Claims the box; the answer's data.coin is the new balance. */
    public void receiveBoxCoin(String boxId, int position) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveBoxCoin(ApiService.params("id", boxId)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onBoxCoinReceived(response, position);
                }
            }
        });
    }
}
