/*
 * Connects the seven views of InviteFriendsDialog02 to its public fields and releases them again.
 * Each lookup in source throws if the id is absent or the view has another class, so the layout
 * must contain all seven. The dialog's initViews() dereferences these fields, so it depends on
 * this constructor having run. unbind() drops the stored target first, so a second call throws
 * IllegalStateException. It then nulls every field.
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

public class InviteFriendsDialog02_ViewBinding implements Unbinder {
    public InviteFriendsDialog02 target;

    @UiThread
    public InviteFriendsDialog02_ViewBinding(InviteFriendsDialog02 target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
        target.tv_every_frd_get = Utils.findRequiredViewAsType(source, R.id.tv_every_frd_get, "field 'tv_every_frd_get'", TextView.class);
        // The four coin images are bound here but not in the InviteFriendsDialog01 binding, so the
        // layout for this dialog must include them.
        target.iv_coin1 = Utils.findRequiredViewAsType(source, R.id.iv_coin1, "field 'iv_coin1'", ImageView.class);
        target.iv_coin2 = Utils.findRequiredViewAsType(source, R.id.iv_coin2, "field 'iv_coin2'", ImageView.class);
        target.iv_coin3 = Utils.findRequiredViewAsType(source, R.id.iv_coin3, "field 'iv_coin3'", ImageView.class);
        target.iv_coin4 = Utils.findRequiredViewAsType(source, R.id.iv_coin4, "field 'iv_coin4'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsDialog02 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_go_invite = null;
        target.tv_every_frd_get = null;
        target.iv_coin1 = null;
        target.iv_coin2 = null;
        target.iv_coin3 = null;
        target.iv_coin4 = null;
    }
}
