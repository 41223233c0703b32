package unnamed;

import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.StartLimitBean;

/**
 * View of {@link LimitPresenter}.
 */
public interface LimitView extends BaseView {

    /** The state: started, progress, countdown, status, spins, wheel values. */
    void onLimitInfoLoaded(ApiResponse<LimitInfoBean> response);

    /** Started: data {count_down}. */
    void onStartLimitSuccess(ApiResponse<StartLimitBean> response);

    /** Progress added: data {process, status}. */
    void onAddProSuccess(ApiResponse<LimitAddProBean> response);
}
