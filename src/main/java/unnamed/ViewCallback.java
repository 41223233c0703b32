package unnamed;

/**
 * The observer a presenter gives to subscribe: loading shown while the call runs, then onSuccess
 * with a successful envelope, or onFailure with the server's reason or the network error's text
 * (BaseObserver's mapping), which the view shows unless a presenter overrides it.
 */
public abstract class ViewCallback extends BaseObserver<Object> {

    public ViewCallback(BaseView view) {
        super(view);
    }

    public abstract void onSuccess(ApiResponse response);

    public void onFailure(String message) {
        if (v != null) {
            v.onError(message);
        }
    }

    @Override
    public void handleResult(ApiResponse<Object> baseResult) {
        onSuccess(baseResult);
    }

    @Override
    public void showError(String msg) {
        onFailure(msg);
    }
}
