package unnamed;

import com.dorbefen.app.bean.EstimateBean;

/**
 * View of {@link WithdrawPresenter}. The withdrawals answer the new balance in data.coin and a
 * message to show.
 */
public interface WithdrawView extends BaseView {

    /** The withdraw config: data {coin, fixed, gear, amazon_card, videos, withdraw_method}. */
    void onWithdrawInfoLoaded(ApiResponse<Object> response);

    /** The estimate for the amount: data {status (1 unlocked), amount, sy}. */
    void onEstimateResult(ApiResponse<EstimateBean> response, String amount);

    /** The withdrawal was recorded. */
    void onWithdrawSuccess(ApiResponse<Object> response);

    /** The gift-card withdrawal was recorded. */
    void onAmazonWithdrawSuccess(ApiResponse<Object> response);

    /** The withdraw config could not be loaded (the error callback follows). */
    default void onDataError(String message) {
    }
}
