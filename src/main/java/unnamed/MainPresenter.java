package unnamed;

/**
 * The main screen: invite notices, balloon and game-entry rewards, the floating coin box, account
 * and inviter binding.
 */
public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

    /** Loads the latest credits from invited friends. */
    public void loadData() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getInvitePushList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onInvitePushResult(response);
                }
            }
        });
    }

    /** Claims the "balloon" or "getinto" (game entry) reward; data.coin is the new balance. */
    public void requestReward(String type) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).claimBubbleReward(ApiService.params("type", type)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGetCoinResult(response);
                }
            }
        });
    }

    /** Binds a Google ("3") or Facebook ("2") account to the user. */
    public void bindThirdParty(String loginType, String openid, String nickname, String accessToken) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).bindThirdParty(ApiService.params("login_type", loginType, "openid", openid, "nickname", nickname, "access_token", accessToken)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLogoutResult(response);
                }
            }
        });
    }

    /** Claims a video reward from the floating coin box. */
    public void openCoinBox() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).claimVideoReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onVideoRewardResult(response);
                }
            }
        });
    }

    public void bindInviteCode(String code) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).bindInviteCode(ApiService.params("invite_code", code)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onBindCodeResult(response);
                }
            }
        });
    }
}
