/*
 * Shows a full-screen login choice with close, Google and Facebook buttons, and forwards each tap
 * to a LoginListener after logging an analytics event. The dialog never dismisses itself; closing
 * is left to the listener's onClose. Taps before setListener is called do nothing and log nothing.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorbefen.app.R;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.LoginListener;
import unnamed.ScreenUtils2;

/**
 * 登录的弹窗
 **/
public class OutLoginDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rl_google_login)
    public RelativeLayout rl_google_login;
    @BindView(R.id.rl_facebook_login)
    public RelativeLayout rl_facebook_login;
    /**
     * Set through setListener; while it is null, all three buttons are inert.
     */
    public LoginListener listener;

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();

            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        // The event is logged only when a listener is present, so the analytics counts match the
        // taps that were acted on.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Analytics.logEvent("tx_login_close", "", "");
                    listener.onClose();
                }
            }
        });

        rl_google_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Analytics.logEvent("tx_login_click_google", "", "");
                    listener.onGoogleLogin();
                }
            }
        });
        rl_facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Analytics.logEvent("tx_login_click_facebook", "", "");
                    listener.onFacebookLogin();
                }
            }
        });
    }

    /**
     * Call this before the user can tap. Replacing the listener later takes effect on the next
     * tap, because each handler reads the field when clicked.
     */
    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_out_login;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
