/*
 * Binds the nine views InviteShareDailog uses: a close icon, five share rows, a message text view
 * and two buttons. The constructor looks up each id in the inflated source and casts it. It throws
 * if an id is absent or has another class, so the layout and these types must stay in step. The
 * dialog's initViews() dereferences all nine, so it relies on this binding having run. unbind()
 * nulls the target before the fields, so calling it twice throws IllegalStateException.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class InviteShareDailog_ViewBinding implements Unbinder {
    public InviteShareDailog target;

    @UiThread
    public InviteShareDailog_ViewBinding(InviteShareDailog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.ll_share_whatsapp = Utils.findRequiredViewAsType(source, R.id.ll_share_whatsapp, "field 'll_share_whatsapp'", LinearLayout.class);
        target.ll_share_facebook = Utils.findRequiredViewAsType(source, R.id.ll_share_facebook, "field 'll_share_facebook'", LinearLayout.class);
        target.ll_share_link = Utils.findRequiredViewAsType(source, R.id.ll_share_link, "field 'll_share_link'", LinearLayout.class);
        target.ll_share_qr_link = Utils.findRequiredViewAsType(source, R.id.ll_share_qr_link, "field 'll_share_qr_link'", LinearLayout.class);
        target.ll_share_more = Utils.findRequiredViewAsType(source, R.id.ll_share_more, "field 'll_share_more'", LinearLayout.class);
        // tv_content is also written later from the but_cg_content listener, not only during
        // setup.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.but_copy_content = Utils.findRequiredViewAsType(source, R.id.but_copy_content, "field 'but_copy_content'", Button.class);
        target.but_cg_content = Utils.findRequiredViewAsType(source, R.id.but_cg_content, "field 'but_cg_content'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteShareDailog target = this.target;
        // Checking the target before clearing it is what turns a repeated unbind() into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.ll_share_whatsapp = null;
        target.ll_share_facebook = null;
        target.ll_share_link = null;
        target.ll_share_qr_link = null;
        target.ll_share_more = null;
        target.tv_content = null;
        target.but_copy_content = null;
        target.but_cg_content = null;
    }
}
