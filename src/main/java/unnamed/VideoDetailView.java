package unnamed;

import com.dorbefen.app.bean.VideoRewardBean;

/**
 * View of {@link VideoDetailPresenter}.
 */
public interface VideoDetailView extends BaseView {

    /** The reward: data {coin, count}. */
    void onRewardSuccess(ApiResponse<VideoRewardBean> response);
}
