package unnamed;

import com.dorbefen.app.bean.BindCodeBean;
import com.dorbefen.app.bean.InvitePushListBean;
import com.dorbefen.app.bean.OutLoginBean;
import com.dorbefen.app.bean.VideoRewardBean;

/**
 * View of {@link MainPresenter}.
 */
public interface MainView extends BaseView {

    /** Credits from invited friends: data {info: [{username, head_img_url, coin}]}. */
    void onInvitePushResult(ApiResponse<InvitePushListBean> response);

    /** A reward was granted; data.coin is the new balance. */
    void onGetCoinResult(ApiResponse<Object> response);

    /** The account was bound: data {info: {login_type, head_img_url, username}}. */
    void onLogoutResult(ApiResponse<OutLoginBean> response);

    /** A video reward: data {coin, count}. */
    void onVideoRewardResult(ApiResponse<VideoRewardBean> response);

    /** The inviter's code was bound: data {coin, father_info}. */
    void onBindCodeResult(ApiResponse<BindCodeBean> response);
}
