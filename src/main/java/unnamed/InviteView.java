package unnamed;

import com.dorbefen.app.bean.BindCodeBean;
import com.dorbefen.app.bean.InviteInfoBean;
import com.dorbefen.app.bean.OutLoginBean;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.SuccessListBean;

/**
 * View of {@link InvitePresenter}.
 */
public interface InviteView extends BaseView {

    /** Totals, share url, reward rules and yesterday's earnings from friends. */
    void onInviteInfo(ApiResponse<InviteInfoBean> response);

    /** Recent withdrawals of all users. */
    void onSuccessList(ApiResponse<SuccessListBean> response);

    /** The withdrawals could not be loaded. */
    void onSuccessListFailed();

    /** Users for the marquee. */
    void onRobotList(RobotBean response);

    /** The account was bound. */
    void onOutLogin(ApiResponse<OutLoginBean> response);

    /** The inviter's code was bound. */
    void onBindCode(ApiResponse<BindCodeBean> response);
}
