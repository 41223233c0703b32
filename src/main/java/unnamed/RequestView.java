package unnamed;

import com.dorbefen.app.bean.LimitLuckLpBean;

/**
 * View of {@link SignedRequestPresenter}: the limit wheel.
 */
public interface RequestView extends BaseView {

    /** The spin: data {id: 1-based cell, num: spins left, status, process}. */
    void onSpinInfoLoaded(ApiResponse<LimitLuckLpBean> response);
}
