/*
 * Shows a full-screen dialog that collects an email address. The close icon dismisses it, and the
 * confirm button goes through `EmailClickListener`, which checks the input and hands the trimmed
 * text to the optional `EmailListener`. Unlike the confirm path in the other dialogs, a valid
 * submission does not dismiss this one. The dialog stays open, and closing it is left to the
 * listener or the close icon.
 */
package com.dorbefen.app.ui.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;

import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.ToastUtils;

public class TxInfoAmazonDiaLog extends BaseDialogFragment {
    @BindView(R.id.but_qd)
    Button but_qd;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private EmailListener listener;

    /**
     * Takes no arguments; the dialog's only input is the listener set afterwards.
     */
    public static TxInfoAmazonDiaLog newInstance() {
        TxInfoAmazonDiaLog fragment = new TxInfoAmazonDiaLog();
        return fragment;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils2.getScreenWidth();
            layoutParams.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }


    @Override
    public void initViews() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TxInfoAmazonDiaLog.this.dismiss();
            }
        });
        but_qd.setOnClickListener(new EmailClickListener());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tx_info_amazon;
    }

    /**
     * The listener is held only in this field, so a recreated instance needs it set again.
     */
    public void setListener(EmailListener listener) {
        this.listener = listener;
    }

    private EmailListener getListener() {
        return listener;
    }

    public interface EmailListener {
        void onEmailSubmitted(String email);
    }
    /**
     * It is an inner class so that it can read `et_email` and `getListener()` of the enclosing
     * dialog.
     */
    class EmailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Validation runs in two steps: blank-after-trim fails first, then the text must
            // contain "@". "a@" passes, while "ab" fails with the `eerro` toast.
            if (TextUtils.isEmpty(et_email.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.emailisno));
                return;
            }
            if (!et_email.getText().toString().trim().contains("@")) {
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.eerro));
                return;
            }
            // Without a listener, a valid email is silently dropped, and the dialog stays open
            // either way.
            if (getListener() != null) {
                getListener().onEmailSubmitted(et_email.getText().toString().trim());
            }
        }
    }
}
