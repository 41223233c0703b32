package unnamed;

/**
 * Pages through the invited friends and the rewards each brought.
 */
public class FriendListPresenter extends BasePresenter<FriendListView> {

    public FriendListPresenter(FriendListView view) {
        super(view);
    }

    /** Loads the list from the given (1-based) page. */
    public void loadList(int page) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getFriendList(ApiService.params("page", String.valueOf(page))), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onDataLoaded(response);
                }
            }
        });
    }

    /** Loads one more page. */
    public void loadMore(int page) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getFriendList(ApiService.params("page", String.valueOf(page))), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onMoreDataLoaded(response);
                }
            }
        });
    }
}
