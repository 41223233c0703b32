/*
 * Binds the four view fields of `SlotTxInfoDialog` from its inflated layout by id, and later
 * clears them.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class SlotTxInfoDialog_ViewBinding implements Unbinder {
    private SlotTxInfoDialog target;

    @UiThread
    public SlotTxInfoDialog_ViewBinding(SlotTxInfoDialog target, View source) {
        this.target = target;

        target.iv_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'iv_pay_icon'", ImageView.class);
        target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", TextView.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotTxInfoDialog target = this.target;
        // `target` is nulled on the first `unbind`, so a second call fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pay_icon = null;
        target.but_qd = null;
        target.et_email = null;
        target.iv_close = null;
    }
}
