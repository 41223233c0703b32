/*
 * Binds four views of an InviteFriendsDialog, including a LinearLayout ll_c_bg that the numbered
 * variants do not bind. The constructor throws if any id is missing from source or its view is not
 * of the requested class, so the layout must contain all four. unbind() nulls the target before
 * the fields. A second call finds it null and throws IllegalStateException.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class InviteFriendsDialog_ViewBinding implements Unbinder {
    public InviteFriendsDialog target;

    @UiThread
    public InviteFriendsDialog_ViewBinding(InviteFriendsDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.ll_c_bg = Utils.findRequiredViewAsType(source, R.id.ll_c_bg, "field 'll_c_bg'", LinearLayout.class);
        target.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
        target.tv_every_frd_get = Utils.findRequiredViewAsType(source, R.id.tv_every_frd_get, "field 'tv_every_frd_get'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.ll_c_bg = null;
        target.tv_go_invite = null;
        target.tv_every_frd_get = null;
    }
}
