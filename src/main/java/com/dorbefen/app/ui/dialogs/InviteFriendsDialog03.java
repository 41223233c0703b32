/*
 * Shows the invite prompt as a screen-sized dialog anchored to the top centre. It has a scale
 * animation on the invite button and the reward amount shown with a plus sign. newInstance()
 * creates it, and initViews() logs a show event, wires the close and invite buttons and fills the
 * amount. setupWindow() sizes and places the window. Close logs, clears the invite-dialog flag on
 * MyApp.appLovinManager and dismisses. Invite logs, opens InviteFriendsActivity and dismisses.
 */
package com.dorbefen.app.ui.dialogs;

import android.app.Dialog;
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
import unnamed.ScaleAnimationUtils;
import unnamed.ScreenUtils2;

public class InviteFriendsDialog03 extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_go_invite)
    public TextView tv_go_invite;


    @BindView(R.id.tv_invite_coin)
    public TextView tv_invite_coin;

    public static InviteFriendsDialog03 newInstance() {
        return new InviteFriendsDialog03();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_invite_friends03;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    @Override
    public void initViews() {

        Analytics.logEvent("show_invite_dialog","","");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.logEvent("invite_dialog_close","","");

                // Only the close path clears this flag; choosing to invite leaves it unchanged.
                MyApp.appLovinManager.setShowInviteDialog(false);
                InviteFriendsDialog03.this.dismiss();
            }
        });
        // Animates the invite button's scale between 1.0f and 1.1f, independent of its click
        // listener.
        ScaleAnimationUtils.startScaleAnimation(tv_go_invite, 1.0f, 1.1f, 1000);
        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.logEvent("invite_dialog_invite","","");

                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, InviteFriendsActivity.class));
                InviteFriendsDialog03.this.dismiss();
            }
        });

        // For a reward of "10" the text becomes "+10". Without user info the layout's own text
        // stays.
        if(AppHelper.getUserInfo()!=null){
            tv_invite_coin.setText("+"+AppHelper.getUserInfo().getInvite_reward_total_money());
        }

    }

    @Override
    public void setupWindow() {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (null != dialog) {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils2.getScreenWidth();
                lp.height = ScreenUtils2.getScreenHeight();
                // Unlike the centred InviteFriendsDialog02, this anchors the window to the top
                // edge, centred horizontally.
                lp.gravity = Gravity.CENTER_HORIZONTAL |Gravity.TOP;
                dialogWindow.setAttributes(lp);
            }
        }
    }

}
