package unnamed;

import com.dorbefen.app.bean.YouTubeBean;

/**
 * View of {@link HomePresenter}.
 */
public interface HomeView extends BaseView {

    /** Video categories: data {info: JSON text}. */
    void onCategoriesSuccess(ApiResponse<YouTubeBean> response);

    /** The first page of videos: data {info: JSON text}. */
    void onVideoListSuccess(ApiResponse<YouTubeBean> response);

    /** A further page of videos. */
    void onVideoListMoreSuccess(ApiResponse<YouTubeBean> response);

    /** A bubble reward; data.coin is the new balance. */
    void onGetCoinSuccess(ApiResponse<Object> response);

    /** The bubble reward failed. */
    void onGetCoinFail(String message);

    /** The ad report was taken. */
    default void onResult(ApiResponse<Object> response) {
    }

    /** The withdraw config. */
    default void onWithdrawConfig(ApiResponse<Object> response) {
    }
}
