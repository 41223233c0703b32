/*
 * Requests the server's withdrawal estimate for one amount and passes it, together with that same
 * amount, to the view.
 */
package unnamed;

/**
 * Asks again, after an ad, how far a withdrawal amount is unlocked.
 */
public class ProfitVerificationPresenter extends BasePresenter<ProfitVerificationView> {

    public ProfitVerificationPresenter(ProfitVerificationView view) {
        super(view);
    }

    public void requestEstimate(String amount) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).estimateWithdraw(ApiService.params("amount", amount)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The amount is echoed back so the view can match the estimate to the amount
                    // it asked about.
                    view.onEstimateLoaded(response, amount);
                }
            }
        });
    }
}
