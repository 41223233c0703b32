package unnamed;

/**
 * Loads the about text of the about dialog.
 */
public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    public AboutUsPresenter(AboutUsView view) {
        super(view);
    }

    /** The about text comes with the invite info. */
    public void loadAbout() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getInviteInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onInfoLoaded(response);
                }
            }
        });
    }
}
