package unnamed;

import com.dorbefen.app.bean.LoginBean;

/**
 * View of {@link StartPresenter}.
 */
public interface StartView extends BaseView {

    /** Logged in: data {info: user, method: payout method}. */
    void onLoginSuccess(ApiResponse<LoginBean> response);
}
