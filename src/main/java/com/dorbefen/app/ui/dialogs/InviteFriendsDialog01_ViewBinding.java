/*
 * Binds three views from an inflated layout onto the fields of an InviteFriendsDialog01 instance,
 * and clears them again. The constructor looks up each id in source and casts it. It throws if a
 * view is missing or is of another class.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class InviteFriendsDialog01_ViewBinding implements Unbinder {
    public InviteFriendsDialog01 target;

    @UiThread
    public InviteFriendsDialog01_ViewBinding(InviteFriendsDialog01 target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
        target.tv_every_frd_get = Utils.findRequiredViewAsType(source, R.id.tv_every_frd_get, "field 'tv_every_frd_get'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsDialog01 target = this.target;
        // unbind() reads the stored target before clearing it, so a second call finds null and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_go_invite = null;
        target.tv_every_frd_get = null;
    }
}
