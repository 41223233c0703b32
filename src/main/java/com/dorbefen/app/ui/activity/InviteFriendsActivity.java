/*
 * Runs the invite-friends screen. On start it fills the coin balance and the user's own invite
 * code from stored user info, then asks the presenter for invite details and the recent withdrawal
 * list. Their callbacks fill the reward list, the totals and a scrolling marquee. When the
 * withdrawal list is empty or fails, the robot list is fetched instead and updateMarquee builds
 * randomized lines, or falls back to a string array. Clicks share the stored link, copy codes,
 * bind a friend's code or open dialogs, and the withdraw dialog can lead on to a login dialog and
 * a rating dialog.
 */
package com.dorbefen.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lizao.mymvp.base.BaseActivity;
import com.lizao.mymvp.base.BaseApplication;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.BindCodeBean;
import com.dorbefen.app.bean.InviteInfoBean;
import com.dorbefen.app.bean.OutLoginBean;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.SuccessListBean;
import com.dorbefen.app.ui.adapter.InviteRewardLsitAdapter;
import com.dorbefen.app.ui.dialogs.BaseDialogFragment;
import com.dorbefen.app.ui.dialogs.CommendStarDialog;
import com.dorbefen.app.ui.dialogs.EarningsYesterdayDialog;
import com.dorbefen.app.ui.dialogs.InviteQrDialog;
import com.dorbefen.app.ui.dialogs.InviteShareDailog;
import com.dorbefen.app.ui.dialogs.InviteTipsDialog;
import com.dorbefen.app.ui.dialogs.NewUserBindDialog;
import com.dorbefen.app.ui.dialogs.OutLoginDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.FacebookLoginCallback;
import unnamed.InvitePresenter;
import unnamed.FacebookLoginHelper;
import unnamed.InviteView;
import unnamed.ToastUtils;
import unnamed.MathUtils;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.RandomPicker;
import unnamed.GoogleLoginHelper;
import unnamed.SpUtils;
import unnamed.GoogleLoginCallback;
import unnamed.LoginListener;

/**
 * Acts as the InviteView for the InvitePresenter built in createPresenter, so every network result
 * comes back through the on* callbacks below. Requests started after showLoading are closed by
 * hideLoading either in their result callback or in onError.
 */
public class InviteFriendsActivity extends BaseActivity<InvitePresenter> implements InviteView {
    @BindView(R.id.tv_bom_tip)
    public TextView tv_bom_tip;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.tv_invite_friend)
    public TextView tv_invite_friend;
    @BindView(R.id.ll_share_facebook)
    public LinearLayout ll_share_facebook;
    @BindView(R.id.ll_share_more)
    public LinearLayout ll_share_more;
    @BindView(R.id.rv_jl)
    public RecyclerView rv_jl;
    @BindView(R.id.rl_tx)
    public RelativeLayout rl_tx;
    @BindView(R.id.iv_friend)
    public ImageView iv_friend;
    @BindView(R.id.tv_get_num)
    public TextView tv_get_num;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_l_coin)
    public TextView tv_l_coin;
    @BindView(R.id.tv_share_01)
    public TextView tv_share_01;
    @BindView(R.id.iv_share_01)
    public ImageView iv_share_01;
    @BindView(R.id.tv_jl_num)
    public TextView tv_jl_num;
    @BindView(R.id.iv_icon_mj)
    public ImageView iv_icon_mj;
    @BindView(R.id.iv_cantx_hand)
    public ImageView iv_cantx_hand;
    @BindView(R.id.iv_tip)
    public ImageView iv_tip;
    @BindView(R.id.rl_noice)
    public RelativeLayout rl_noice;
    @BindView(R.id.tv_my_code)
    public TextView tv_my_code;
    @BindView(R.id.tv_copy_code)
    public TextView tv_copy_code;
    @BindView(R.id.ll_share_link)
    public LinearLayout ll_share_link;
    @BindView(R.id.ll_share_qr_link)
    public LinearLayout ll_share_qr_link;

    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.but_up_code)
    public Button but_up_code;
    @BindView(R.id.ll_share_whatsapp)
    public LinearLayout ll_share_whatsapp;
    @BindView(R.id.cv_friend_code)
    public CardView cv_friend_code;
    @BindView(R.id.ll_friend_code)
    public LinearLayout ll_friend_code;

    @BindView(R.id.m_toolbar)
    public Toolbar m_toolbar;
    /**
     * Created in initView before any request is sent, so onInviteInfo can always hand it the
     * reward list.
     */
    public InviteRewardLsitAdapter inviteRewardAdapter;
    /**
     * Null until onInviteInfo runs, which is why showInviteTipsDialog returns early before then.
     */
    public InviteInfoBean inviteInfo;

    /**
     * Pools for the random marquee lines: each pick uses index (int)(Math.random() * length),
     * which stays in 0..4. For example, 0.93 gives 4.65 and so index 4, which is "50" here and
     * "20" in durations.
     */
    public String[] amounts = {"10", "25", "30", "40", "50"};
    public String[] durations = {"1", "3","6","12","20"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_earn;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.colorTranslate;
    }


    /**
     * Built on first use in showOutLoginDialog and reused afterwards, and onOutLogin dismisses it
     * when a login result arrives.
     */
    public OutLoginDialog outLoginDialog;
    /**
     * Holds the lines given to marqueeView.startWithList, and is either refilled in place or
     * replaced by onSuccessList and updateMarquee.
     */
    public List<String> marqueeItems = new ArrayList<>();

    @Override
    public void initView() {
        Analytics.logEvent("mian_tab_invite", "", "");
        EventBus.getDefault().register(this);
        m_toolbar.setTitle("");
        setSupportActionBar(m_toolbar);

        // mutate() gives each view its own drawable state, so the alpha change does not spread to
        // other views that share the same background. Alpha runs 0..255, so 50 is about 20%
        // opacity and 100 is about 39%.
        rl_noice.getBackground().mutate().setAlpha(50);
        rl_tx.getBackground().mutate().setAlpha(100);

        // A successful Google sign-in sends thirdLogin with type "3", and its answer arrives in
        // onOutLogin. A cancel does nothing, and a failure only shows a toast.
        GoogleLoginHelper.getInstance().init(this, new GoogleLoginCallback() {
            @Override
            public void onFailure(String reason) {
                ToastUtils.show(getString(R.string.google_fail));
            }

            @Override
            public void onSuccess(String token, String openid, String type) {
                showLoading();
                presenter.thirdLogin("3", token, openid, type);
            }

            @Override
            public void onCancel() {

            }
        });

        // Set up here so the login started from showOutLoginDialog and the result forwarded in
        // onActivityResult have a ready helper.
        FacebookLoginHelper.getInstance().init(this);

        // Invite reward list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_jl.setLayoutManager(layoutManager);
        inviteRewardAdapter = new InviteRewardLsitAdapter(this, R.layout.refuel_history_item);
        rv_jl.setAdapter(inviteRewardAdapter);

        if (AppHelper.getUserInfo() != null) {
            tv_num.setText(AppHelper.getUserInfo().getCoin()+"");
            tv_my_code.setText(getString(R.string.label_56)+AppHelper.getUserInfo().getInvite_code());
            // Users whose source is "2", "3" or "4" never see the friend-code card. Other users
            // see it only while parent_id is empty or "0". For example, source "1" with parent_id
            // "0" shows the card, while parent_id "57" hides it.
            if(AppHelper.getUserInfo().getSource().equals("2") || AppHelper.getUserInfo().getSource().equals("3") || AppHelper.getUserInfo().getSource().equals("4")){
                cv_friend_code.setVisibility(View.GONE);
            }else{
                if(TextUtils.isEmpty(AppHelper.getUserInfo().getParent_id()) || AppHelper.getUserInfo().getParent_id().equals("0")){
                    cv_friend_code.setVisibility(View.VISIBLE);
                }else{
                    cv_friend_code.setVisibility(View.GONE);
                }

            }
        }
        // One loading indicator covers both requests, and it is hidden by onInviteInfo or onError.
        showLoading();
        presenter.getInviteInfo();
        presenter.getSuccessList();
    }

    /**
     * Builds marquee lines from the robot list. It picks 4 entries through RandomPicker and gives
     * each one a random duration and amount. A null response, an empty list, an empty pick or any
     * exception replaces the items with the R.array.wep_7 array. Picked lines are appended to
     * whatever marqueeItems already holds.
     */
    public final void updateMarquee(RobotBean robotBean) {
        try {
            if(robotBean!=null){
                if (!CollectionUtils.isEmpty(robotBean.getData())) {
                    List<RobotBean.DataBean> temp = new RandomPicker<>(robotBean.getData()).pick(4);
                    if (!CollectionUtils.isEmpty(temp)) {
                        for (RobotBean.DataBean dataBean : temp
                        ) {
                            // The line is username + marquee_items_3 formatted with the duration +
                            // "$" + amount. For example, a user named amy with picks "6" and "40"
                            // gives amy, then the formatted text with 6, then "$40".
                            marqueeItems.add(dataBean.getUsername()+ String.format(getString(R.string.marquee_items_3),durations[(int) (Math.random() * durations.length)]) + "$" +amounts[(int) (Math.random() * amounts.length)]);
                        }
                    }else{
                        marqueeItems = Arrays.asList(getResources().getStringArray(R.array.wep_7));
                    }
                }else{
                    marqueeItems = Arrays.asList(getResources().getStringArray(R.array.wep_7));
                }
            }else{
                marqueeItems = Arrays.asList(getResources().getStringArray(R.array.wep_7));
            }


        } catch (Exception e) {
            // Any failure while building lines falls back to the fixed resource array, so the
            // marquee always gets a list.
            marqueeItems = Arrays.asList(getResources().getStringArray(R.array.wep_7));
        }

        // Reached on every path, so the marquee starts with either robot lines or the fallback
        // array.
        marqueeView.startWithList(marqueeItems);
    }

    @Override
    public InvitePresenter createPresenter() {
        return new InvitePresenter(this);
    }

    public final void showInviteQrDialog(){
        InviteQrDialog dialog = InviteQrDialog.newInstance();
        dialog.showIfNotShown(getSupportFragmentManager());
    }
    public final void showInviteShareDialog() {
        InviteShareDailog dialog = InviteShareDailog.newInstance();
        dialog.showIfNotShown(getSupportFragmentManager());
    }

    public final void showInviteTipsDialog() {
        // The rules text comes from inviteInfo, so tapping the tip icon before onInviteInfo has
        // arrived does nothing.
        if(inviteInfo==null) return;
        InviteTipsDialog dialog = InviteTipsDialog.newInstance();
        dialog.setTips(inviteInfo.getReward_config().getReward_rule());
        dialog.showIfNotShown(getSupportFragmentManager());
    }


    @Override
    public void onSuccessListFailed() {
        // A failed withdrawal-list request falls back to the robot list, which ends in onRobotList
        // and updateMarquee.
        presenter.getRobotList();
    }

    @Override
    public void onOutLogin(ApiResponse<OutLoginBean> response) {
        hideLoading();
        if (outLoginDialog != null) {
            outLoginDialog.dismiss();
        }
        if (response.getData() != null) {
            AppHelper.getUserInfo().setLogin_type(response.getData().getInfo().getLogin_type());
            AppHelper.getUserInfo().setHead_img_url(response.getData().getInfo().getHead_img_url());
            AppHelper.getUserInfo().setUsername(response.getData().getInfo().getUsername());
            AppHelper.saveUserInfo(AppHelper.getUserInfo());
            EventBus.getDefault().post(new EventMessage<EventMessage.EventType>(EventMessage.EventType.LOGIN_SUCCESS));
        }
    }

    public void showOutLoginDialog() {
        // Only guests get the dialog: it returns early when user info exists and login_type is not
        // "0". With no user info at all, the dialog is still shown.
        if (AppHelper.getUserInfo() != null && !AppHelper.getUserInfo().getLogin_type().equals("0")) return;
        if (outLoginDialog == null) {
            outLoginDialog = new OutLoginDialog();
            outLoginDialog.setListener(new LoginListener() {
                @Override
                public void onFacebookLogin() {
                    // A successful Facebook login calls thirdLogin with type "2". An error is
                    // ignored and leaves the dialog open.
                    FacebookLoginHelper.getInstance().login(new FacebookLoginCallback() {
                        @Override
                        public void onError(String token) {

                        }

                        @Override
                        public void onSuccess(String accessToken, String openid, String session) {
                            showLoading();
                            presenter.thirdLogin("2", accessToken, openid, session);
                        }
                    });
                }

                @Override
                public void onClose() {
                    // Closing without logging in posts LOGINOUT before the dialog goes away.
                    EventBus.getDefault().post(new EventMessage<EventMessage.EventType>(EventMessage.EventType.LOGINOUT));
                    outLoginDialog.dismiss();
                }

                @Override
                public void onGoogleLogin() {
                    // The result comes back through onActivityResult into the callback registered
                    // in initView.
                    GoogleLoginHelper.getInstance().login();
                }
            });
        }
        outLoginDialog.showIfNotShown(getSupportFragmentManager());
    }

    @Override
    public void onError(String tip) {
        super.onError(tip);
        // Closes the loading indicator left open by whichever request failed.
        hideLoading();
    }

    @Override
    public void onInviteInfo(ApiResponse<InviteInfoBean> response) {
        hideLoading();
        inviteInfo = response.getData();
        // The total is shown as the server sends it. The converted line below multiplies it by the
        // user's fixed rate with scale argument 2, so "12.5" with a rate of 0.2 gives ≈ symbol
        // 2.5.
        tv_get_num.setText(response.getData().getInvite_reward_total_money());
        try {
            tv_l_coin.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.multiply(Double.parseDouble(response.getData().getInvite_reward_total_money()), AppHelper.getUserInfo().getFixed(), 2));
        } catch (Exception e) {
            e.printStackTrace();
            // A total that cannot be parsed, or any other failure, hides the converted line.
            // INVISIBLE keeps its layout space.
            tv_l_coin.setVisibility(View.INVISIBLE);
        }
        et_code.setHint(String.format(getString(R.string.friend_code_hint), response.getData().getInvited_reward()));

        // Stored globally so that other code reading AppConstants.sharUrl gets the latest invite
        // link.
        AppConstants.sharUrl = response.getData().getUrl();
        // An empty reward list leaves the adapter's current contents untouched.
        if (!CollectionUtils.isEmpty(response.getData().getReward_config().getReward_content())) {
            inviteRewardAdapter.setList(response.getData().getReward_config().getReward_content());
        }
        if (response.getData().getSub_user_reward() != null) {
            // The yesterday-earnings dialog appears only while the "isShowYGift" flag is unset,
            // and showing it sets the flag. A reward of 0 coins sets nothing, so later visits
            // check again.
            if (!SpUtils.getInstance().getBoolean("isShowYGift", false)) {
                if (response.getData().getSub_user_reward().getCoin() > 0) {
                    EarningsYesterdayDialog dialog = EarningsYesterdayDialog.newInstance(response.getData().getSub_user_reward());
                    dialog.showIfNotShown(getSupportFragmentManager());
                    SpUtils.getInstance().putBoolean("isShowYGift", true);
                }
            }
        }
    }

    @Override
    public void onSuccessList(ApiResponse<SuccessListBean> response) {
        try {
            // A non-empty list replaces the marquee items, one line per withdrawal: username plus
            // marquee_items_2 formatted with the currency symbol and the amount times 1.0. An
            // empty list or any exception switches to the robot list.
            if (!CollectionUtils.isEmpty(response.getData().getWithdraw_list())) {
                marqueeItems.clear();
                for (SuccessListBean.WithdrawListBean o : response.getData().getWithdraw_list()
                ) {
                    marqueeItems.add(o.getUsername() + String.format(BaseApplication.getInstance().getString(R.string.marquee_items_2), AppHelper.getCurrencySymbol() + MathUtils.multiply(Double.parseDouble(o.getAmount()), 1.0)));
                }

                marqueeView.startWithList(marqueeItems);
            } else {
                presenter.getRobotList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.getRobotList();
        }
    }

    @Override
    public void onRobotList(RobotBean response) {
        updateMarquee(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only UPDATE_COIN is handled. The subscription lasts from initView until onDestroy.
        if (eventMessage.getType() == EventMessage.EventType.UPDATE_COIN) {
            tv_num.setText(AppHelper.getUserInfo().getCoin()+"");
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both login helpers see every result, so whichever one started the request can finish its
        // sign-in, and only then does the base class handle it.
        GoogleLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindCode(ApiResponse<BindCodeBean> response) {
        Analytics.logEvent("input_bind_code", "", "");
        hideLoading();
        // reward is the new coin total from the server and reward_coin is the balance before
        // binding. For example, 120 before and 170 after puts 50 in the dialog.
        int reward = response.getData().getCoin();
        double reward_coin = AppConstants.userInfo.getCoin();
        // Setting the parent id and saving it keeps the friend-code card hidden on later visits,
        // since initView hides it once parent_id is neither empty nor "0".
        AppConstants.userInfo.setCoin(response.getData().getCoin());
        AppConstants.userInfo.setParent_id(response.getData().getFather_info().getId());
        cv_friend_code.setVisibility(View.GONE);
        SpUtils.getInstance().putObject(AppConstants.UserInfoKey, AppConstants.userInfo);
        tv_num.setText(AppHelper.getUserInfo().getCoin()+"");
        // UPDATE_COIN also comes back to this activity's onEvent, which sets tv_num again.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));
        // Tells other subscribers that a parent code is now bound.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.INVITE_CODE_BOUND));

        NewUserBindDialog dialog = NewUserBindDialog.newInstance(response.getData().getFather_info().getHead_img_url(), response.getData().getFather_info().getUsername(), String.valueOf(MathUtils.subtract(reward, reward_coin)));
        dialog.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * One handler serves every tappable view on the screen and dispatches on the view id.
     */
    @OnClick({R.id.rl_tx, R.id.iv_friend, R.id.iv_tip, R.id.tv_invite_friend, R.id.tv_copy_code, R.id.ll_share_facebook, R.id.ll_share_more, R.id.ll_share_link, R.id.ll_share_qr_link, R.id.but_up_code, R.id.ll_share_whatsapp})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.but_up_code:
                // An empty code and the user's own code are both rejected before any request. The
                // result of a valid code arrives in onBindCode or onError.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.label_32));
                    return;
                }
                if (AppHelper.getUserInfo() != null && et_code.getText().toString().trim().equals(AppHelper.getUserInfo().getInvite_code())) {
                    ToastUtils.show(getString(R.string.c_2_37));
                    return;
                }
                showLoading();
                presenter.bindCode(et_code.getText().toString().trim());
                break;
            case R.id.ll_share_facebook:
                Analytics.logEvent("click_share_facebook", "", "");

                // Uses the installed Facebook app when present, and otherwise opens the mobile
                // site in a browser.
                if (AppHelper.isPackageInstalled(this, "com.facebook.katana")) {
                    AppHelper.shareToFacebook(this, AppHelper.getStoredNetId());
                } else {
                    AppHelper.openUrlInBrowser(this, "https://m.facebook.com/");
                }
                break;
            case R.id.ll_share_link:
                Analytics.logEvent("click_share_link", "", "");
                // Every share branch sends the same value from AppHelper.getStoredNetId.
                AppHelper.copyToClipboard(AppHelper.getStoredNetId());
                ToastUtils.show(getString(R.string.copy_success));
                break;
            case R.id.ll_share_qr_link:
                Analytics.logEvent("click_share_qr", "", "");
                showInviteQrDialog();
                break;
            case R.id.ll_share_more:
                Analytics.logEvent("click_share_more", "", "");
                AppHelper.shareText(this, AppHelper.getStoredNetId());
                break;
            case R.id.ll_share_whatsapp:
                Analytics.logEvent("click_share_whatsapp", "", "");
                AppHelper.shareToWhatsapp(this, AppHelper.getStoredNetId());
                break;
            case R.id.tv_invite_friend:
                showInviteShareDialog();
                break;
            case R.id.tv_copy_code:
                // Copies the user's own invite code, which is different from the share link used
                // above.
                AppHelper.copyToClipboard(AppHelper.getUserInfo().getInvite_code());
                ToastUtils.show(getString(R.string.copy_success));
                break;
            case R.id.iv_tip:
                Analytics.logEvent("click_invite_tips", "", "");
                showInviteTipsDialog();
                break;
            case R.id.rl_tx:
                Analytics.logEvent("click_invite_tx", "", "");
                showWithdrawListDialog();
                break;
            case R.id.iv_friend:
                Analytics.logEvent("click_fd_list", "", "");
                openActivity(FriendListActivity.class, null);
                break;
        }
    }

    /**
     * If the withdraw dialog needs a login, it opens the guest login dialog. When it is dismissed,
     * the rating dialog follows unless "isCanShowStar" has been stored as false; an unset flag
     * counts as true.
     */
    public final void showWithdrawListDialog() {
        WithdrawListDialog dialog = WithdrawListDialog.newInstance();
        dialog.setLoginListener(new LoginListener() {
            @Override
            public void onLoginRequired() {
                showOutLoginDialog();
            }
        });
        dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void dismiss() {
                if (SpUtils.getInstance().getBoolean("isCanShowStar", true)) {
                    triggerCommendStar();
                }
            }
        });
        dialog.showIfNotShown(getSupportFragmentManager());
    }

    public final void triggerCommendStar() {
        // Ask the user for a star rating
        final CommendStarDialog dialog = CommendStarDialog.newInstance();
        dialog.setListener(new CommendStarDialog.RatingCallback() {
            @Override
            public void onRatingSelected(float stars) {
                // Ratings above 3, such as 4 or 5, open the app's store page, while 3 or fewer
                // only show a toast. The dialog is dismissed either way.
                if (stars > 3L) {
                    AppHelper.openAppInStore(BaseApplication.getInstance());
                } else {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.update_v2));
                }
                dialog.dismiss();
            }
        });
        dialog.showIfNotShown(getSupportFragmentManager());
    }
}
