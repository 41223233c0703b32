package unnamed;

/**
 * The daily luck wheel.
 */
public class LuckPanPresenter extends BasePresenter<LuckPanView> {

    public LuckPanPresenter(LuckPanView view) {
        super(view);
    }

    /** Spins on the server: the cell to stop on and the new balance. */
    public void requestData() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).spinLuckPan(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLpLoaded(response);
                }
            }
        });
    }
}
