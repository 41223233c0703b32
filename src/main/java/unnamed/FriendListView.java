package unnamed;

/**
 * View of {@link FriendListPresenter}.
 */
public interface FriendListView extends BaseView {

    /** The first page: data {info: {friend id: {username, head_img_url, reward}}}. */
    void onDataLoaded(ApiResponse<Object> response);

    /** A further page. */
    void onMoreDataLoaded(ApiResponse<Object> response);
}
