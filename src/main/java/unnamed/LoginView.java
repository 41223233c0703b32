package unnamed;

import com.dorbefen.app.bean.OutLoginBean;

/**
 * View of {@link LoginPresenter}.
 */
public interface LoginView extends BaseView {

    /** Bound: data {info: {login_type, head_img_url, username}}. */
    void onLoginSuccess(ApiResponse<OutLoginBean> response);
}
