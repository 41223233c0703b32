/*
 * Sends one signed spinLimitLuckPan request for a RequestView and reports the ApiResponse to
 * onSpinInfoLoaded or the failure message to onError, skipping both when the view is null.
 */
package unnamed;

import java.util.HashMap;

public class SignedRequestPresenter extends BasePresenter<RequestView> {

    public SignedRequestPresenter(RequestView v) {
        super(v);
    }

    public void requestData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        // The sign is computed after the token is added, so it covers the token; it must stay the
        // last entry put.
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).spinLimitLuckPan(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = SignedRequestPresenter.this.view;
                if (view != null) {
                    ((RequestView) view).onSpinInfoLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = SignedRequestPresenter.this.view;
                if (view != null) {
                    ((RequestView) view).onError(message);
                }
            }
        });
    }
}
