/*
 * Shows a full-screen dialog with an inviting user's avatar, their nickname and a per-friend coin
 * amount, all read from the arguments bundle that newInstance fills. initViews logs a show event
 * and copies the three arguments into fields. It then fades two backgrounds, loads the avatar and
 * wires two buttons that each dismiss the dialog; the get button also logs its own event. There is
 * no presenter, and events are ignored.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.ScreenUtils2;

/**
 * 新用户绑定成功
 **/
public class NewUserBindDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_invite_user)
    public TextView tv_invite_user;
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;

    @BindView(R.id.ll_c_bg)
    public LinearLayout ll_c_bg;
    @BindView(R.id.tv_every_frd_get)
    public AppCompatTextView tv_every_frd_get;
    @BindView(R.id.tv_get)
    public TextView tv_get;

    /**
     * Filled from the "headUrl", "coin" and "nick" arguments in initViews; each stays null if the
     * dialog was built without arguments.
     */
    public String avatarUrl;
    public String coinAmount;
    public String nickName;

    /**
     * str1 is the avatar URL and str2 the nickname; the keys written here must match the ones read
     * back in initViews.
     */
    public static NewUserBindDialog newInstance(String str1, String str2, String coin) {
        Bundle args = new Bundle();
        args.putString("headUrl", str1);
        args.putString("nick", str2);
        args.putString("coin", coin);
        NewUserBindDialog fragment = new NewUserBindDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        // Skipped while no dialog exists; otherwise the window is stretched to the full screen
        // size.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("new_user_invite_dialog", "", "");
        Bundle arguments = getArguments();
        if (arguments != null) {
            avatarUrl = arguments.getString("headUrl", "");
            nickName = arguments.getString("nick", "");
            coinAmount = arguments.getString("coin", "");
        }

        // mutate() gives each view its own drawable state, so setting alpha to 100 of 255 doesn't
        // also fade other views that share the same background resource.
        tv_invite_user.getBackground().mutate().setAlpha(100);
        ll_c_bg.getBackground().mutate().setAlpha(100);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageLoader.load(context, avatarUrl,civ_head);
        tv_invite_user.setText(nickName);
        // The coin text is shown as a whole number when it parses: "12.7" becomes 12, because the
        // int cast truncates. Text that doesn't parse, including null when there were no
        // arguments, throws and is shown as-is by the catch.
        try {
            double v = Double.parseDouble(coinAmount);
            int v1 = (int) v;
            tv_every_frd_get.setText(v1+"");
        } catch (Exception e) {
            tv_every_frd_get.setText(coinAmount);
        }

        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("new_user_invite_dialog_get", "", "");
                dismiss();
            }
        });

    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_newuser_bind_success;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
