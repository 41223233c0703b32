/*
 * Sends the withdraw screen's four requests and hands each answer to the matching WithdrawView
 * callback. Each request is subscribed with a ViewCallback, and its success is forwarded only
 * while the view is still set. Loading the config reports failures through both onDataError and
 * onError. The estimate and the two withdrawals keep ViewCallback's default failure path, which
 * shows the error on the view. Only withdraw builds and signs its parameter map by hand; the
 * others use ApiService.params with key/value pairs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdrawals: the config with tiers and methods, the unlock estimate, the withdrawal itself.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }

    public void loadWithdrawInfo() {
        // A failed config load calls onDataError before onError, so the view can drop or mark its
        // config before the error is shown. The default onDataError does nothing.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onWithdrawInfoLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onDataError(message);
                    view.onError(message);
                }
            }
        });
    }

    /** Asks whether the amount (USD) is unlocked. */
    public void estimateWithdraw(String amount) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).estimateWithdraw(ApiService.params("amount", amount)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The requested amount goes back with the answer, so the view knows which
                    // amount the estimate belongs to.
                    view.onEstimateResult(response, amount);
                }
            }
        });
    }

    /**
     * Withdraws the amount by the method, with the method's form fields; data.coin is the new
     * balance.
     */
    public void withdraw(String methodId, String amount, Map<String, String> fields) {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        // The form fields go in first, so the token, method_id and amount put below replace any
        // form field of the same name.
        params.putAll(fields);
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("method_id", methodId);
        params.put("amount", amount);
        // The signature is computed over the map as it stands, so it has to be the last entry. Any
        // parameter added after this line would be sent but not covered by the sign.
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).withdraw(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onWithdrawSuccess(response);
                }
            }
        });
    }

    /** Withdraws the amount as a gift card sent to the email. */
    public void withdrawAmazon(String amount, String email) {
        // The amount and email are passed as alternating key/value pairs. Failures fall to
        // ViewCallback's default and are shown as errors.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).withdrawAmazon(ApiService.params("amount", amount, "email", email)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onAmazonWithdrawSuccess(response);
                }
            }
        });
    }
}
