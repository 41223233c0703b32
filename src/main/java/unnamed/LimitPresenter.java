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

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onError(message);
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

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onError(message);
                }
            }
        });
    }

    /** Adds progress after a watched ad. */
    public void addProgress() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).addLimitProgress(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onAddProSuccess(response);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onError(message);
                }
            }
        });
    }
}
