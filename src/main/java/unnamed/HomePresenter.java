/*
 * Sends the video feed tab's requests through the shared API service and passes each answer to its
 * HomeView callback after checking that the view is still set. loadVideoList and loadMoreVideoList
 * use one endpoint and differ only in page_token and the callback.
 */
package unnamed;

/**
 * The video feed tab: categories, video pages, bubbles and the withdraw config.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    public void loadCategories() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getVideoCategories(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onCategoriesSuccess(response);
                }
            }
        });
    }

    /** Loads the first page of a category ("" for the default feed). */
    public void loadVideoList(String categoryId) {
        // An empty page_token asks for the first page; the answer goes to onVideoListSuccess, not
        // to the more-callback, so the view can tell a fresh list from a further page.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getVideoList(ApiService.params("category_id", categoryId, "page_token", "")), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onVideoListSuccess(response);
                }
            }
        });
    }

    public void loadMoreVideoList(String categoryId, String pageToken) {
        // pageToken is sent as given; the presenter keeps no paging state, so the caller must pass
        // the token for the page it wants next.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getVideoList(ApiService.params("category_id", categoryId, "page_token", pageToken)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onVideoListMoreSuccess(response);
                }
            }
        });
    }

    /** Claims a bubble reward after its ad; data.coin is the new balance. */
    public void getBubbleCoin(String type) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).claimBubbleReward(ApiService.params("type", type)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGetCoinSuccess(response);
                }
            }

            // Only this request here overrides onFailure, so a failed bubble claim reaches the
            // view with its message through onGetCoinFail.
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onGetCoinFail(message);
                }
            }
        });
    }

    /** Reports that an ad was loaded again. */
    public void reloadAd() {
        // Sends only action "reload"; the answer goes to onResult, which is a no-op in HomeView by
        // default.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).reportAd(ApiService.params("action", "reload")), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onResult(response);
                }
            }
        });
    }

    public void loadWithdrawConfig() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onWithdrawConfig(response);
                }
            }
        });
    }
}
