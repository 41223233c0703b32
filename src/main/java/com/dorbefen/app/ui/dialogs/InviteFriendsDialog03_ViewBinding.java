/*
 * Fills the three view fields of InviteFriendsDialog03 from its inflated layout and nulls them on
 * unbind(). Each lookup throws if the id is absent or the view has another class. unbind() drops
 * the target reference first, so a repeated call throws IllegalStateException.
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

public class InviteFriendsDialog03_ViewBinding implements Unbinder {
    public InviteFriendsDialog03 target;

    @UiThread
    public InviteFriendsDialog03_ViewBinding(InviteFriendsDialog03 target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
        // tv_invite_coin takes the place of the tv_every_frd_get field bound for the other invite
        // dialogs.
        target.tv_invite_coin = Utils.findRequiredViewAsType(source, R.id.tv_invite_coin, "field 'tv_invite_coin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsDialog03 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_go_invite = null;
        target.tv_invite_coin = null;
    }
}
