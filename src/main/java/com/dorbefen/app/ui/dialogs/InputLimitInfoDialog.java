/*
 * A full-screen centred dialog that asks for an account entry. initViews reads an optional payType
 * argument, puts it into the input hint when it is non-empty, wires the close icon and attaches
 * UpClickListener to the submit button. Submitting blank text shows a toast and stops. Otherwise,
 * if confirmListener is set, it is notified, a success toast appears and the dialog closes. The
 * entered text is never passed on; the listener only learns that a non-blank value was submitted.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.ToastUtils;

public class InputLimitInfoDialog extends BaseDialogFragment{
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.et_zh)
    public EditText et_zh;
    @BindView(R.id.but_up)
    public Button but_up;
    /**
     * Stays empty when there are no arguments or no payType key, which keeps the layout's default
     * hint.
     */
    public String payType = "";
    /**
     * If this is left null, submitting valid text does nothing visible: no toast and no dismissal.
     */
    public ConfirmListener confirmListener;

    public InputLimitInfoDialog() {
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
        return R.layout.dialog_input_limit_info;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_limit_tx_info", "", "");
        Bundle arguments = getArguments();
        if (arguments != null){
            payType = arguments.getString("payType", "");
        }

        if (!TextUtils.isEmpty(payType)){
            et_zh.setHint(String.format(BaseApplication.getInstance().getString(R.string.input_account_hint_format), payType));
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("limit_tx_info_close", "", "");
                dismiss();
            }
        });

        but_up.setOnClickListener(new UpClickListener());
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    public class UpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Analytics.logEvent("limit_tx_info_up", "", "");
            // Because of trim, input made only of spaces counts as empty.
            if (TextUtils.isEmpty(et_zh.getText().toString().trim())){
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.input_empty_tip));
                return;
            }

            if (confirmListener != null){
                confirmListener.onConfirm();
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.submit_success));
                dismiss();
            }
        }
    }

    /**
     * Takes no parameters and fires only after the blank check passes.
     */
    public interface ConfirmListener{
        void onConfirm();
    }
}
