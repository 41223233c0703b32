/*
 * Shows a full-screen dialog with the withdrawal rules text and a contact line. Part of the
 * contact line is coloured from the point where a second string resource appears in it, and
 * tapping the line opens FeedBackActivity. The close icon dismisses the dialog.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.ui.activity.FeedBackActivity;

import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.BasePresenter;

public class TxTipsDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_rules)
    public TextView tv_rules;
    @BindView(R.id.tv_lx_us)
    public TextView tv_lx_us;

    public static TxTipsDialog newInstance() {
        TxTipsDialog dialog = new TxTipsDialog();

        return dialog;
    }

    /**
     * Sizes the window to the full screen width and height. Nothing happens while dialog is null.
     */
    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils2.getScreenWidth();
            lp.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(lp);
        }
    }

    @Override
    public void initViews() {

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_rules.setText(BaseApplication.getInstance().getString(R.string.txgztext));
        String str = BaseApplication.getInstance().getString(R.string.uslxtext);
        String lxText = BaseApplication.getInstance().getString(R.string.lxtext);
        // indexOf returns -1 when lxText does not occur in str.
        int index = str.indexOf(lxText);
        // Only a match after the first character is coloured. Both no match (-1) and a match at
        // index 0 fall through to plain text.
        if (index > 0) {
            SpannableString sp = new SpannableString(str);
            // The colour runs from the match to the end of str, not just over lxText. For example,
            // in "Questions? Contact us" with lxText "Contact us", the span covers 11 to 21.
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_ffcf36)), index,
                    str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_lx_us.setText(sp);

        } else {
            tv_lx_us.setText(BaseApplication.getInstance().getString(R.string.uslxtext));
        }

        tv_lx_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is checked because the click can arrive when no context is
                // available.
                if (context != null) {
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * This dialog uses no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Incoming events are ignored.
     */
    @Override
    public void handleEvent(EventMessage msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tx_tips_layout;
    }
}
