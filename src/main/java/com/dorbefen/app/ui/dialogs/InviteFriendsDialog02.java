/*
 * Shows a full-screen invite prompt with a close icon, an invite button, a reward amount and four
 * animated coin images. initViews() logs a show event, wires both buttons, fills the amount and
 * starts the coin animations. setupWindow() sizes the dialog window to the screen and centres it.
 * Both buttons log their own event and then dismiss the dialog. Only the close icon also clears
 * the invite-dialog flag on MyApp.appLovinManager, while the invite button first opens
 * InviteFriendsActivity.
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

public class InviteFriendsDialog02 extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_go_invite)
    public TextView tv_go_invite;
    @BindView(R.id.tv_every_frd_get)
    public TextView tv_every_frd_get;
    /**
     * The four coin views are filled by InviteFriendsDialog02_ViewBinding before initViews() uses
     * them. They are only passed to the float animations.
     */
    @BindView(R.id.iv_coin1)
    public ImageView iv_coin1;
    @BindView(R.id.iv_coin2)
    public ImageView iv_coin2;
    @BindView(R.id.iv_coin3)
    public ImageView iv_coin3;
    @BindView(R.id.iv_coin4)
    public ImageView iv_coin4;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_invite_friends02;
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

                // Only the close path changes this shared flag; the invite path leaves it as it
                // was.
                MyApp.appLovinManager.setShowInviteDialog(false);
                InviteFriendsDialog02.this.dismiss();
            }
        });

        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("invite_dialog_invite","","");

                // The activity is started before dismiss(), so the dialog closes only after the
                // launch has been requested.
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, InviteFriendsActivity.class));
                InviteFriendsDialog02.this.dismiss();
            }
        });

        // With no user info the reward text is not touched and keeps whatever the layout defines.
        if(AppHelper.getUserInfo()!=null){
            tv_every_frd_get.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
        }
        //设置动画
        ScaleAnimationUtils.startFloatAnimation(iv_coin1, -10f, 1000);
        ScaleAnimationUtils.startFloatAnimation(iv_coin2, -10f, 900);
        ScaleAnimationUtils.startFloatAnimation(iv_coin3, -10f, 700);
        ScaleAnimationUtils.startFloatAnimation(iv_coin4, -10f, 800);
    }


    @Override
    public void setupWindow() {
        // If there is no dialog yet, nothing is changed and the window keeps its default size and
        // position.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (null != dialog) {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Width and height both take the full screen size, so Gravity.CENTER only matters
                // if the window ends up smaller than that.
                lp.width = ScreenUtils2.getScreenWidth();
                lp.height = ScreenUtils2.getScreenHeight();
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
            }
        }
    }

}
