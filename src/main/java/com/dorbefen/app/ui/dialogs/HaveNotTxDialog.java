/*
 * A full-screen centred dialog with a close icon, two choice buttons and a label showing an amount
 * from cached user info. Close dismisses directly. The two choice buttons only forward to the
 * listener field, and neither dismisses the dialog, so the listener must close it if that is
 * wanted. When no listener is set, those buttons do nothing. There is no presenter, and events are
 * ignored.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;

import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.HaveNotTxListener;
import unnamed.ScreenUtils2;

public class HaveNotTxDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.but_give_up)
    public Button but_give_up;
    @BindView(R.id.but_go_login)
    public Button but_go_login;
    @BindView(R.id.tv_max_get)
    public TextView tv_max_get;
    /**
     * The caller assigns this; every click checks it for null, so it can be set at any point
     * before the user taps.
     */
    public HaveNotTxListener listener;

    public HaveNotTxDialog() {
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
        return R.layout.dialog_have_not_tx;
    }

    @Override
    public void initViews() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        but_give_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiveUp();
                }
            }
        });

        but_go_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoLogin();
                }
            }
        });

        // If no user info is cached, the label keeps its layout text. The format string's
        // placeholder must accept whatever type getInvite_reward_total_money returns, or
        // String.format throws.
        if (AppHelper.getUserInfo() != null){
            String tx = String.format(BaseApplication.getInstance().getString(R.string.have_not_tx_format), AppHelper.getUserInfo().getInvite_reward_total_money());
            tv_max_get.setText(tx);
        }
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

}
