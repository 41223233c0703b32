package unnamed;

/**
 * What every screen, fragment and dialog offers its presenter: loading state, and the one
 * callback that shows why a request failed.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /** A request failed; message is the server's reason or the network error's text. */
    void onError(String message);

    void onError(int resId);

    void onSuccess(ApiResponse response);
}
