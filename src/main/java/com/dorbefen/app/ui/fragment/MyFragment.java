/*
 * Fills a profile screen from the user record held by AppHelper, shows or hides the withdraw card
 * and invite entries depending on AppHelper.isPrivacyAccepted, and sends taps to other screens, to
 * the clipboard or out as a WITHDRAW EventMessage. initView does the first fill, and the
 * LOGIN_SUCCESS and UPDATE_COIN handlers repeat parts of it later, so the avatar-loading logic
 * exists twice and a change to one copy should be mirrored in the other. Whenever the fragment
 * becomes visible again, it stores the coin counter's screen position in shared AppConstants
 * fields for other code to read.
 */
package com.dorbefen.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.activity.FeedBackActivity;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.activity.SetActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.ToastUtils;

/**
 * Profile tab with no presenter. It registers with EventBus in initView and unregisters in
 * onDestroy, and refreshes the coin, avatar and nickname views from EventMessage events.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    @BindView(R.id.tv_code)
    public TextView tv_code;
    @BindView(R.id.ll_gz)
    public LinearLayout ll_gz;
    @BindView(R.id.ll_sc)
    public LinearLayout ll_sc;
    @BindView(R.id.ll_kf)
    public LinearLayout ll_kf;
    @BindView(R.id.tv_gz_num)
    public TextView tv_gz_num;
    @BindView(R.id.tv_sc_num)
    public TextView tv_sc_num;
    @BindView(R.id.ll_fd)
    public LinearLayout ll_fd;
    @BindView(R.id.tv_fd_num)
    public TextView tv_fd_num;
    @BindView(R.id.tv_coin_num)
    public TextView tv_coin_num;
    @BindView(R.id.but_tx)
    public Button but_tx;
    @BindView(R.id.cv_tx)
    public CardView cv_tx;
    @BindView(R.id.ll_share)
    public LinearLayout ll_share;


    @BindView(R.id.ll_invite_id)
    public LinearLayout ll_invite_id;


    @BindView(R.id.ll_set)
    public LinearLayout ll_set;
    @BindView(R.id.iv_yq_bg)
    public ImageView iv_yq_bg;

    @BindView(R.id.ll_invite_fd)
    public LinearLayout ll_invite_fd;
    @BindView(R.id.tv_yqm)
    public TextView tv_yqm;

    @BindView(R.id.rl_yq)
    public RelativeLayout rl_yq;
    @BindView(R.id.but_copy_yqm)
    public Button but_copy_yqm;


    /**
     * Takes no arguments and needs no bundle, because everything the screen shows is read from
     * AppHelper when initView runs.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    public void initView() {
        ImageLoader.loadResource(mContext, R.mipmap.bg_qb, iv_yq_bg);
        // Registering here means onEvent can only run after the bound views exist, which its
        // setText calls rely on.
        EventBus.getDefault().register(this);
        // When the flag is true, the withdraw card and both invite entries are shown, and when it
        // is false all of them are hidden. rl_yq is set to GONE in both branches, so this method
        // never makes it visible.
        if (AppHelper.isPrivacyAccepted()){
            cv_tx.setVisibility(View.VISIBLE);
            rl_yq.setVisibility(View.GONE);
            ll_invite_fd.setVisibility(View.VISIBLE);
            ll_invite_id.setVisibility(View.VISIBLE);
        }else {
            cv_tx.setVisibility(View.GONE);
            rl_yq.setVisibility(View.GONE);
            ll_invite_fd.setVisibility(View.GONE);
            ll_invite_id.setVisibility(View.GONE);
        }
        // The header is only filled when a non-empty token exists. With no token, the views keep
        // their layout defaults until a LOGIN_SUCCESS event arrives.
        if (!TextUtils.isEmpty(AppHelper.getUserInfo().getToken())) {
            // 登录类型为3时头像地址需先解码
            if (AppHelper.getUserInfo().getLogin_type().equals("3")) {
                try {
                    // UTF-8 is always available in Java, so the catch exists only because the
                    // checked exception must be handled. Its fallback loads the raw URL so that an
                    // avatar is still attempted.
                    String data = URLDecoder.decode(AppHelper.getUserInfo().getHead_img_url(), "UTF-8");
                    ImageLoader.load(mContext, data, civ_head);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
                }
            } else {
                ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
            }
            tv_nickname.setText(AppHelper.getUserInfo().getUsername());
            // The invite code appears twice: prefixed in tv_code, so code ABC123 shows as
            // "ID:ABC123", and bare in tv_yqm. The bare form is the same value that but_copy_yqm
            // copies.
            tv_code.setText("ID:"+AppHelper.getUserInfo().getInvite_code());
            // Concatenating with an empty string turns the numeric coin value into text for
            // setText.
            tv_coin_num.setText(AppHelper.getUserInfo().getCoin() + "");
            tv_yqm.setText(AppHelper.getUserInfo().getInvite_code());
        }

    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; every value shown comes straight from AppHelper.
        return null;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // The balance is re-read from AppHelper rather than from the event, so UPDATE_COIN only
        // signals that the stored value has changed.
        if (event.getType() == EventMessage.EventType.UPDATE_COIN) {
            tv_coin_num.setText(AppHelper.getUserInfo().getCoin() + "");
        } else if (event.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            // Unlike initView, this path checks for a null user record instead of an empty token.
            // It also leaves the privacy-dependent visibility untouched.
            if (AppHelper.getUserInfo() != null) {
                if (AppHelper.getUserInfo().getLogin_type().equals("3")) {
                    try {
                        String data = URLDecoder.decode(AppHelper.getUserInfo().getHead_img_url(), "UTF-8");
                        ImageLoader.load(mContext, data, civ_head);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
                    }
                } else {
                    ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
                }
                // A profile refresh updates the avatar, nickname, ID line, invite code and coin.
                tv_nickname.setText(AppHelper.getUserInfo().getUsername());
                tv_code.setText("ID:"+AppHelper.getUserInfo().getInvite_code());
                tv_coin_num.setText(AppHelper.getUserInfo().getCoin() + "");
                tv_yqm.setText(AppHelper.getUserInfo().getInvite_code());

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 记录金币数量控件在屏幕上的位置
            tv_coin_num.post(new Runnable() {
                @Override
                public void run() {
                    // getLocationOnScreen writes x and y into the shared AppConstants.location
                    // array, and index receives the left edge relative to the parent. Both are
                    // overwritten each time the tab is shown.
                    tv_coin_num.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = tv_coin_num.getLeft();
                }
            });


        }
    }


    @OnClick({R.id.civ_head, R.id.ll_gz, R.id.ll_sc, R.id.ll_fd, R.id.but_tx, R.id.ll_share,R.id.ll_invite_fd,
            R.id.ll_invite_id, R.id.ll_set, R.id.ll_kf,R.id.rl_yq,R.id.but_copy_yqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invite_fd:
                //埋点  邀请好友中心
                Analytics.logEvent("user_in_invite2", "", "");
                openActivity(InviteFriendsActivity.class, null);
                break;
            // The invite code is read fresh from AppHelper at tap time, not from tv_yqm, and a
            // toast then confirms the copy.
            case R.id.but_copy_yqm:
                AppHelper.copyToClipboard(AppHelper.getUserInfo().getInvite_code());
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.copy_success));
                break;
            //我的硬币界面 提现点击
            case R.id.but_tx:
                //埋点  用户提现
                Analytics.logEvent("click_user_tx", "", "");
                // Withdrawal is not opened here; it is announced as a WITHDRAW event for whatever
                // subscriber handles it.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
                break;
            case R.id.ll_set:
                //埋点  点击设置
                Analytics.logEvent("click_set", "", "");
                openActivity(SetActivity.class, null);
                break;
            case R.id.ll_kf:
                openActivity(FeedBackActivity.class, null);
                break;
            // rl_yq and ll_invite_fd open the same InviteFriendsActivity but log different keys,
            // user_in_invite1 and user_in_invite2, so the two entry points can be told apart.
            case R.id.rl_yq:
                //埋点  邀请好友中心
                Analytics.logEvent("user_in_invite1", "", "");
                openActivity(InviteFriendsActivity.class, null);
                break;
        }
    }
}
