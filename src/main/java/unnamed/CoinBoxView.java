package unnamed;

/**
 * View of {@link CoinBoxPresenter}.
 */
public interface CoinBoxView extends BaseView {

    /** A box was opened; data.coin is the new balance. */
    void onBoxCoinReceived(ApiResponse<Object> response, int position);
}
