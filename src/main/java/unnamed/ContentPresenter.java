/*
 * Issues five signed API calls for a MakeMoneyView and routes each outcome back to it. Each
 * request method builds a fresh parameter map, adds the current user's token, then adds a sign
 * computed over that map. It subscribes the service call with a ViewCallback; on success it
 * forwards the ApiResponse to one view method, and on failure it passes the message to onError.
 * Both paths do nothing when the presenter's view is null.
 */
package unnamed;

import java.util.HashMap;

public class ContentPresenter extends BasePresenter<MakeMoneyView> {

    public ContentPresenter(MakeMoneyView v) {
        super(v);
    }

    public void requestHomeData() {
        // newParams must return a HashMap, or this cast throws ClassCastException.
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        // getUserInfo() is dereferenced directly, so if it returned null this line would throw
        // before any request starts.
        params.put("token", AppHelper.getUserInfo().getToken());
        // The sign is added last, so it is computed over every entry already in the map, including
        // the token, but not over itself; putting it earlier would leave the token out of the
        // signature.
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).addLimitProgress(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Reads the presenter's view field when the response arrives rather than the
                // reference handed to ViewCallback, so the null check reflects the view at that
                // moment.
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onLimitAddProSuccess(response);
                }
            }

            // Failure messages from all five requests go to the same onError, so the view cannot
            // tell from this callback alone which call failed.
            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onError(message);
                }
            }
        });
    }

    /**
     * Same flow as requestHomeData, against receiveSignReward, ending in onSignSuccess.
     */
    public void requestMineData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveSignReward(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onSignSuccess(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onError(message);
                }
            }
        });
    }

    /**
     * Same flow, against getActList, ending in onActListLoaded.
     */
    public void requestActList() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getActList(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onActListLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onError(message);
                }
            }
        });
    }

    /**
     * Same flow, against startLimit, ending in onStartLimitSuccess.
     */
    public void requestStartLimit() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).startLimit(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onStartLimitSuccess(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onError(message);
                }
            }
        });
    }

    /**
     * Same flow, against getLimitInfo, ending in onLimitInfoLoaded.
     */
    public void requestLimitInfo() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getLimitInfo(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onLimitInfoLoaded(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).onError(message);
                }
            }
        });
    }
}
