package unnamed;

import com.dorbefen.app.bean.EstimateBean;

/**
 * View of {@link ProfitVerificationPresenter}.
 */
public interface ProfitVerificationView extends BaseView {

    /** The estimate for the amount: data {status (1 unlocked), amount, sy}. */
    void onEstimateLoaded(ApiResponse<EstimateBean> response, String amount);
}
