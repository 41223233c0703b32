/*
 * Sends the invite centre's requests and passes each answer to the matching InviteView method once
 * the view is confirmed still set. The marquee has two sources: getSuccessList, whose failure is
 * reported through onSuccessListFailed, and getRobotList as the screen's fallback. Account binding
 * and invite-code binding are separate requests.
 */
package unnamed;

import com.dorbefen.app.bean.RobotBean;
import com.google.gson.Gson;

/**
 * The invite centre.
 */
public class InvitePresenter extends BasePresenter<InviteView> {

    public InvitePresenter(InviteView view) {
        super(view);
    }

    public void getInviteInfo() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getInviteInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onInviteInfo(response);
                }
            }
        });
    }

    /**
     * Loads recent withdrawals for the marquee; on failure the screen falls back to the robot list.
     */
    public void getSuccessList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawSuccessList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onSuccessList(response);
                }
            }

            // The failure message is dropped, and onSuccessListFailed carries no detail.
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onSuccessListFailed();
                }
            }
        });
    }

    public void getRobotList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getRobotList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // Gson writes the whole response envelope to JSON and reads it back as
                    // RobotBean, so RobotBean's fields must match the envelope; a fresh Gson is
                    // made on each call.
                    view.onRobotList(new Gson().fromJson(new Gson().toJson(response), RobotBean.class));
                }
            }
        });
    }

    /** Binds a Google ("3") or Facebook ("2") account to the user. */
    public void thirdLogin(String loginType, String openid, String nickname, String accessToken) {
        // All four values go to the server as given, and the answer is delivered to onOutLogin.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).bindThirdParty(ApiService.params("login_type", loginType, "openid", openid, "nickname", nickname, "access_token", accessToken)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onOutLogin(response);
                }
            }
        });
    }

    public void bindCode(String code) {
        // Same request as InputYqmPresenter.bindInviteCode, answered through onBindCode.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).bindInviteCode(ApiService.params("invite_code", code)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onBindCode(response);
                }
            }
        });
    }
}
