package unnamed;

import com.dorbefen.app.bean.LpBean;

/**
 * View of {@link LuckPanPresenter}.
 */
public interface LuckPanView extends BaseView {

    /** The spin: data {lpkey: 1-based cell, total_coin: new balance}. */
    void onLpLoaded(ApiResponse<LpBean> response);
}
