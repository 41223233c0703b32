/*
 * Shows a full-screen tips dialog with rules text, a close icon and a contact line that opens the
 * feedback screen. The rules text comes from setTips. initViews copies tips into the rules view
 * only once, so setTips must run before the views are initialised.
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

import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

/*
 * 弹框逻辑
 *
 * */
public class InviteTipsDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_rules)
    public TextView tv_rules;
    @BindView(R.id.tv_lx_us)
    public TextView tv_lx_us;

    /**
     * Empty by default, so the rules view stays blank if setTips is never called.
     */
    public String tips = "";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_tips;
    }

    @Override
    public BasePresenter createPresenter() {
        // This dialog sends no requests of its own, so it has no presenter.
        return null;
    }

    @Override
    public void setupWindow() {
        // Sizes the window to the full screen width and height. Nothing happens while no dialog
        // exists.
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
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_rules.setText(tips);

        // 联系客服
        String conn_us_text = BaseApplication.getInstance().getString(R.string.contact_us_text);
        String conn_us_text_t = BaseApplication.getInstance().getString(R.string.contact_us_link);
        // Worked example: the text "Questions? Contact us" with the link "Contact us" gives index
        // 11, so characters 11 to the end are coloured.
        int s_index = conn_us_text.indexOf(conn_us_text_t);
        // Only an index above 0 colours the text. A missing link (-1) and a link at the very start
        // (0) both fall back to the plain string.
        if (s_index > 0) {
            SpannableString spannableString = new SpannableString(conn_us_text);
            // The span runs from the link's start to the end of the whole text, so anything after
            // the link is coloured as well.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_color)), s_index, conn_us_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_lx_us.setText(spannableString);
        } else {
            tv_lx_us.setText(BaseApplication.getInstance().getString(R.string.contact_us_text));
        }

        tv_lx_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null context the tap does nothing.
                if (context != null) {
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    public static InviteTipsDialog newInstance() {
        InviteTipsDialog fragment = new InviteTipsDialog();
        return fragment;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    /**
     * Takes effect only if called before initViews.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }
}
