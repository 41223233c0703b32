/*
 * Binds ShareBottomSheetDialog's share grid and cancel text to their views and releases them.
 * ButterKnife.bind(this) in the dialog's onCreate builds this binding after setContentView, so
 * both ids must exist in that layout or the constructor throws. unbind nulls the fields, and a
 * second call throws because target is already cleared.
 */
package com.dorbefen.app.ui.dialogs;

import com.dorbefen.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareBottomSheetDialog_ViewBinding implements Unbinder {
    public ShareBottomSheetDialog target;

    @UiThread
    public ShareBottomSheetDialog_ViewBinding(ShareBottomSheetDialog target, View source) {
        this.target = target;

        target.rv_share = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rv_share'", RecyclerView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareBottomSheetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_share = null;
        target.tv_cancel = null;
    }
}
