/*
 * Binds SignSuccessDialog's close icon, coin text and OK button to views in its inflated layout
 * and releases them. The constructor looks up each view by id and expected class and writes it
 * into the dialog's field, failing at once if one is missing or of another class. unbind clears
 * target first, so a second call throws, and then nulls the three fields.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
    public SignSuccessDialog target;

    @UiThread
    public SignSuccessDialog_ViewBinding(SignSuccessDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
        target.but_ok = Utils.findRequiredViewAsType(source, R.id.but_ok, "field 'but_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the null check above.
        this.target = null;

        target.iv_close = null;
        target.tv_coin = null;
        target.but_ok = null;
    }
}
