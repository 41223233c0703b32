/*
 * Assigns InviteQrDialog's close icon and QR image view from the inflated layout, throwing if
 * either id is missing or is not an ImageView. unbind() clears the target first, so a second call
 * throws IllegalStateException; it then nulls both fields.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class InviteQrDialog_ViewBinding implements Unbinder {
    public InviteQrDialog target;

    @UiThread
    public InviteQrDialog_ViewBinding(InviteQrDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteQrDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.iv_qr = null;
    }
}
