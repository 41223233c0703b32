package unnamed;

import com.dorbefen.app.bean.ActListBean;

/**
 * View of {@link MakeMoneyTaskPresenter}. The rewards' data.coin is the new balance.
 */
public interface MakeMoneyTaskView extends BaseView {

    /** The earn tab's state. */
    void onActListLoaded(ApiResponse<ActListBean> response);

    /** The 24-hour gift. */
    void on24hCoinReceived(ApiResponse<Object> response);

    /** A daily task's reward. */
    void onTaskRewardReceived(ApiResponse<Object> response, String key);

    /** The login reward. */
    void onLoginRewardReceived(ApiResponse<Object> response);

    /** A result the screen takes no action on. */
    void onResult(ApiResponse<Object> response);
}
