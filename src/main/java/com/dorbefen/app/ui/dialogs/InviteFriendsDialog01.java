/*
 * A variant of the invite dialog anchored at the top, which logs analytics events on show, close
 * and invite. Close logs an event, calls setShowInviteDialog(false) on appLovinManager and
 * dismisses. Invite logs an event, opens InviteFriendsActivity and dismisses without changing that
 * flag. The reward amount comes from cached user info. There is no presenter, and events are
 * ignored.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;

import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

public class InviteFriendsDialog01 extends BaseDialogFragment {
    @BindView(R.id.tv_every_frd_get)
    public TextView tv_every_frd_get;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_go_invite)
    public TextView tv_go_invite;
    public InviteFriendsDialog01() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils2.getScreenWidth() * 1);
            lp.height = ScreenUtils2.getScreenHeight();
            // TOP anchors the window at the top edge. Because the width equals the screen width,
            // CENTER_HORIZONTAL has no visible horizontal effect.
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_friends01;
    }

    @Override
    public void initViews() {
        // Logged every time initViews runs, not in response to a tap.
        Analytics.logEvent("show_invite_dialog", "", "");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("invite_dialog_close", "", "");
                MyApp.appLovinManager.setShowInviteDialog(false);
                dismiss();
            }
        });

        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("invite_dialog_invite", "", "");
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, InviteFriendsActivity.class));
                dismiss();
            }
        });

        // With no cached user info, the label keeps its layout text; otherwise the amount is set
        // directly as the text.
        if (AppHelper.getUserInfo() != null){
            tv_every_frd_get.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
        }
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

}
