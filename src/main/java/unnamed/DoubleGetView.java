package unnamed;

/**
 * View of {@link DoubleGetPresenter}.
 */
public interface DoubleGetView extends BaseView {

    /** The withdraw config. */
    void onDataLoaded(ApiResponse<Object> response);

    /** The reward was doubled; data.coin is the new balance. */
    void onDoubleSuccess(ApiResponse<Object> response);
}
