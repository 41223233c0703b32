package unnamed;

import com.dorbefen.app.bean.InviteInfoBean;

/**
 * View of {@link AboutUsPresenter}.
 */
public interface AboutUsView extends BaseView {

    /** The invite info, whose about field is shown. */
    void onInfoLoaded(ApiResponse<InviteInfoBean> response);
}
