package unnamed;

/**
 * View of {@link NewUserGiftPresenter}.
 */
public interface NewUserGiftView extends BaseView {

    /** The gift was granted; data.coin is the new balance. */
    void onGiftSuccess(ApiResponse<Object> response);
}
