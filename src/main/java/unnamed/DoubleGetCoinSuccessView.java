package unnamed;

/**
 * View of {@link DoubleGetCoinSuccessPresenter}.
 */
public interface DoubleGetCoinSuccessView extends BaseView {

    /** The withdraw config: data {coin, fixed, gear, amazon_card, videos, withdraw_method}. */
    void onDataLoaded(ApiResponse<Object> response);
}
