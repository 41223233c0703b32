package unnamed;

import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.StartLimitBean;

/**
 * View of {@link ContentPresenter}: the earn tab with the limited-time withdrawal.
 */
public interface MakeMoneyView extends BaseView {

    /** The earn tab's state. */
    void onActListLoaded(ApiResponse<ActListBean> response);

    /** The sign-in reward; data.coin is the new balance. */
    void onSignSuccess(ApiResponse<Object> response);

    /** The limited-time withdrawal started. */
    void onStartLimitSuccess(ApiResponse<StartLimitBean> response);

    /** The limited-time withdrawal's state. */
    void onLimitInfoLoaded(ApiResponse<LimitInfoBean> response);

    /** Progress was added. */
    void onLimitAddProSuccess(ApiResponse<LimitAddProBean> response);
}
