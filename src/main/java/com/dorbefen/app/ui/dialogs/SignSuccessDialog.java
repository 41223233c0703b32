/*
 * Full-screen dialog fragment that shows a coin amount with a leading plus sign. The amount goes
 * from newInstance into the fragment's argument bundle, and initViews reads it back before filling
 * tv_coin. The close icon and the OK button both only dismiss the dialog.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;

import unnamed.ScreenUtils2;
import unnamed.EventMessage;
import unnamed.BasePresenter;

public class SignSuccessDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_coin)
    public TextView tv_coin;
    @BindView(R.id.but_ok)
    public Button but_ok;
    /**
     * Shown only when no arguments are set, because initViews otherwise overwrites it from the
     * bundle.
     */
    public String coin = "0";

    public static SignSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        // Keeping the amount in the arguments lets it survive the system recreating the fragment,
        // which a plain field value would not.
        args.putString("coin", coin);
        SignSuccessDialog fragment = new SignSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils2.getScreenWidth();
            lp.height = ScreenUtils2.getScreenHeight();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

        }
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {

            // The default is used only when the key is absent or its value is null.
            coin = getArguments().getString("coin", "");
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        try {
            // Numeric amounts are cut to their integer part, so 2500.75 shows +2500. Text that
            // does not parse lands in the catch and is shown unchanged, so abc shows +abc.
            double aDouble = Double.parseDouble(coin);

            tv_coin.setText("+" + (int) aDouble);

        } catch (Exception e) {

            tv_coin.setText("+" + coin);
        }

        but_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
