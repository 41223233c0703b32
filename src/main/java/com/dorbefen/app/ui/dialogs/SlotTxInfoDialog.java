/*
 * Shows a full-screen dialog with a payment-method image passed in as a drawable resource id, an
 * email field, a close icon and a confirm button. `newInstance` stores the image id in the
 * arguments, and `initViews` reads it back and wires both buttons. Confirm rejects blank input,
 * shows a success toast, calls the optional `ConfirmCallback` and dismisses. The typed text is
 * never handed to the callback; the callback only learns that the user confirmed.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;

import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.ToastUtils;

public class SlotTxInfoDialog extends BaseDialogFragment {
    @BindView(R.id.iv_pay_icon)
    ImageView iv_pay_icon;
    @BindView(R.id.but_qd)
    TextView but_qd;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private int payImageRes;

    /**
     * The "payImg" key written here must match the key read in `initViews`, or the default image
     * is shown instead.
     */
    public static SlotTxInfoDialog newInstance(int payImageRes) {
        Bundle args = new Bundle();
        args.putInt("payImg", payImageRes);
        SlotTxInfoDialog fragment = new SlotTxInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        // The dialog can be null before the base class creates it, so resizing is skipped then;
        // otherwise the window is stretched to the full screen width and height.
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default image is used only when arguments exist but lack "payImg"; with no
            // arguments at all the icon is left unset and `payImageRes` stays 0.
            payImageRes = bundle.getInt("payImg", R.mipmap.payimgod);
            iv_pay_icon.setBackgroundResource(payImageRes);
        }
        but_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty; returning early keeps the
                // dialog open so the user can retry.
                if (TextUtils.isEmpty(et_email.getText().toString().trim())) {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.input_empty_tip));
                    return;
                }
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.yijiaotianxiebiao));
                // The callback is optional; without one the click still toasts and dismisses.
                if (getListener() != null) {
                    getListener().onConfirm();
                }
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
        return R.layout.dialog_txinfo11;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * The callback lives only in this field, not in the arguments bundle, so a newly created
     * instance has none until `setListener` is called again.
     */
    private ConfirmCallback listener;

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    private ConfirmCallback getListener() {
        return listener;
    }
}
