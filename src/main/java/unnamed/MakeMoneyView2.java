package unnamed;

import com.dorbefen.app.bean.ActListBean;

/**
 * View of {@link MakeMoneyPresenter}. The rewards' data.coin is the new balance.
 */
public interface MakeMoneyView2 extends BaseView {

    /** The earn tab's state. */
    void onGetActListSuccess(ApiResponse<ActListBean> response);

    /** A daily task's reward. */
    void onGetCoinSuccess(ApiResponse<Object> response, String type);

    /** The sign-in reward. */
    void onSignSuccess(ApiResponse<Object> response);

    /** The login reward. */
    void onLoginCoinSuccess(ApiResponse<Object> response);

    /** The 24-hour gift. */
    void onGet24hCoinSuccess(ApiResponse<Object> response);
}
