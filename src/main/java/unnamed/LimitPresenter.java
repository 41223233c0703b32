/*
 * Sends the limited-time withdrawal dialog's three requests, for reading its state, starting it
 * and adding progress, and passes each answer to its LimitView method if the view is still set.
 * The requests are independent, and any order between them is left to the dialog.
 */
package unnamed;

/**
 * The limited-time withdrawal dialog.
 */
public class LimitPresenter extends BasePresenter<LimitView> {

    public LimitPresenter(LimitView view) {
        super(view);
    }

    public void loadLimitInfo() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getLimitInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLimitInfoLoaded(response);
                }
            }
        });
    }

    public void startLimit() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).startLimit(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onStartLimitSuccess(response);
                }
            }
        });
    }

    /** Adds progress after a watched ad. */
    public void addProgress() {
        // No parameters are sent, and the dialog is told through onAddProSuccess, not
        // onLimitInfoLoaded.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).addLimitProgress(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onAddProSuccess(response);
                }
            }
        });
    }
}
