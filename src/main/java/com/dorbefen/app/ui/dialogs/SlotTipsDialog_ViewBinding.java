/*
 * Binds SlotTipsDialog's close icon and tips list to views in its inflated layout and releases
 * them. The constructor looks up both views by id and class and stores them in the dialog's
 * fields, throwing if either is missing or of another class. unbind nulls them, and a second call
 * throws because target is already null.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class SlotTipsDialog_ViewBinding implements Unbinder {
    public SlotTipsDialog target;

    @UiThread
    public SlotTipsDialog_ViewBinding(SlotTipsDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.rv_list = null;
    }
}
