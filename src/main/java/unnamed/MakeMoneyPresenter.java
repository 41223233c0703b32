/*
 * Each method sends one earn-tab request through the service for ApiConfig.baseUrl and, on
 * success, forwards the raw response to the matching MakeMoneyView2 callback. The methods share no
 * state and need no order among them; each call is its own subscription. Delivery is skipped when
 * view is null.
 */
package unnamed;

/**
 * The earn tab: its state, daily tasks, sign-in, login and 24-hour rewards.
 */
public class MakeMoneyPresenter extends BasePresenter<MakeMoneyView2> {

    public MakeMoneyPresenter(MakeMoneyView2 view) {
        super(view);
    }

    /**
     * Loads the earn tab's state; onGetActListSuccess receives it as an ActListBean.
     */
    public void getActList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getActList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGetActListSuccess(response);
                }
            }
        });
    }

    /**
     * Claims the 24-hour gift; the view reads the new balance from data.coin.
     */
    public void getCoin24h() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receive24hReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGet24hCoinSuccess(response);
                }
            }
        });
    }

    /** Claims a daily task: "video", "lpList", "gksp" or "wjcyx". */
    public void getCoin(String type) {
        // The type is sent as the "type" param, so it has to be one of the keys the server knows.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveTaskReward(ApiService.params("type", type)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The type is handed back with the response so the view can tell which task
                    // the reward belongs to when more than one claim is in flight.
                    view.onGetCoinSuccess(response, type);
                }
            }
        });
    }

    /**
     * Claims the login reward, answered through onLoginCoinSuccess with data.coin as the new
     * balance.
     */
    public void getLoginCoin() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveLoginReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLoginCoinSuccess(response);
                }
            }
        });
    }

    /** Claims today's sign-in, once its ads are watched. */
    public void getSignReward() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveSignReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // Only the sign-in answer is passed on; recording the signed slot is left to
                    // the view.
                    view.onSignSuccess(response);
                }
            }
        });
    }
}
