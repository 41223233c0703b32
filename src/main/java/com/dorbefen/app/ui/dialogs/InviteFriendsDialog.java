/*
 * A full-screen centred dialog that shows the invite reward amount from cached user info, with a
 * close icon and a button that opens InviteFriendsActivity. Both actions dismiss the dialog. Only
 * close calls setShowInviteDialog(false) on the app's appLovinManager, so choosing to invite
 * leaves that flag unchanged. There is no presenter, and events are ignored.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;

import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

public class InviteFriendsDialog extends BaseDialogFragment {
    @BindView(R.id.tv_every_frd_get)
    public TextView tv_every_frd_get;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_go_invite)
    public TextView tv_go_invite;
    @BindView(R.id.ll_c_bg)
    public LinearLayout ll_c_bg;

    public InviteFriendsDialog() {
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
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_friends;
    }

    @Override
    public void initViews() {
        // mutate gives this view its own copy of the background drawable, so setting alpha 100 out
        // of 255 makes only this background partly transparent and leaves other views using the
        // same drawable unchanged.
        ll_c_bg.getBackground().mutate().setAlpha(100);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.appLovinManager.setShowInviteDialog(false);
                dismiss();
            }
        });

        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base class's context field; the activity is started before this dialog
                // is dismissed.
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, InviteFriendsActivity.class));
                dismiss();
            }
        });

        if (AppHelper.getUserInfo() != null){
            // The amount is set directly as the label text; with no cached user info, the layout's
            // default text remains.
            tv_every_frd_get.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
        }
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

}
