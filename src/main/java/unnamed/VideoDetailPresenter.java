package unnamed;

/**
 * The video screen's floating coin box.
 */
public class VideoDetailPresenter extends BasePresenter<VideoDetailView> {

    public VideoDetailPresenter(VideoDetailView view) {
        super(view);
    }

    /** Claims a video reward; data {coin: new balance, count: rewards left today}. */
    public void requestVideoReward() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).claimVideoReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onRewardSuccess(response);
                }
            }
        });
    }
}
