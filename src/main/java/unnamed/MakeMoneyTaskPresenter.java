/*
 * Sends the earn tab's act list, 24-hour, task and login requests, the same endpoints
 * MakeMoneyPresenter uses, but reports them to MakeMoneyTaskView's callbacks. Each call is its own
 * subscription with no shared state, and a null view skips delivery. Sign-in is not requested
 * here.
 */
package unnamed;

/**
 * The task list of the earn tab.
 */
public class MakeMoneyTaskPresenter extends BasePresenter<MakeMoneyTaskView> {

    public MakeMoneyTaskPresenter(MakeMoneyTaskView view) {
        super(view);
    }

    /**
     * The earn tab's state, delivered to onActListLoaded as an ActListBean.
     */
    public void loadActList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getActList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onActListLoaded(response);
                }
            }
        });
    }

    /**
     * Claims the 24-hour gift; data.coin in the answer is the new balance.
     */
    public void receive24hCoin() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receive24hReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.on24hCoinReceived(response);
                }
            }
        });
    }

    /** Claims a daily task: "video", "lpList", "gksp" or "wjcyx". */
    public void receiveTaskReward(String key) {
        // The key goes out as the "type" param, the same name MakeMoneyPresenter.getCoin uses.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveTaskReward(ApiService.params("type", key)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The key is echoed back so the view can match the reward to the task row that
                    // asked for it.
                    view.onTaskRewardReceived(response, key);
                }
            }
        });
    }

    /**
     * Claims the login reward; the answer goes to onLoginRewardReceived.
     */
    public void receiveLoginReward() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveLoginReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLoginRewardReceived(response);
                }
            }
        });
    }
}
