/*
 * Full-screen dialog fragment that shows a withdrawal status label and a reason text, closed by
 * its OK button. Callers fill state and reason through the setters, and initViews then maps state
 * to a label and copies reason into tv_reason. It creates no presenter and ignores incoming
 * events.
 */
package com.dorbefen.app.ui.dialogs;

import com.dorbefen.app.R;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseApplication;

import unnamed.ScreenUtils2;
import unnamed.EventMessage;
import unnamed.BasePresenter;

public class ReasonDiaLog extends BaseDialogFragment {
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.tv_reason)
    public TextView tv_reason;
    @BindView(R.id.but_ok)
    public Button but_ok;

    /**
     * Both fields default to empty. state must stay non-null because initViews calls equals on it,
     * and any value other than 1 to 5 leaves tv_state with the text the layout already gives it.
     */
    public String state = "";
    public String reason = "";

    public static ReasonDiaLog newInstance() {
        return new ReasonDiaLog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reason;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Setting the window to the full screen width and height makes the dialog cover the
            // display, with its content centered.
            lp.width = ScreenUtils2.getScreenWidth();
            lp.height = ScreenUtils2.getScreenHeight();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

        }
    }

    @Override
    public void initViews() {

        // Only the exact strings 1 through 5 pick a label. For example, state 3 shows
        // withdraw_state_3, while 03 or 6 match no branch.
        if (state.equals("1")) {

            tv_state.setText(BaseApplication.getInstance().getString(R.string.withdraw_state_1));

        } else if (state.equals("2")) {

            tv_state.setText(BaseApplication.getInstance().getString(R.string.withdraw_state_2));

        } else if (state.equals("3")) {

            tv_state.setText(BaseApplication.getInstance().getString(R.string.withdraw_state_3));

        } else if (state.equals("4")) {

            tv_state.setText(BaseApplication.getInstance().getString(R.string.withdraw_state_4));

        } else if (state.equals("5")) {

            tv_state.setText(BaseApplication.getInstance().getString(R.string.withdraw_state_5));
        }

        tv_reason.setText(reason);

        but_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * initViews reads state and reason, so a value set after it has run reaches the views only if
     * initViews runs again.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
