/*
 * Binds ReportBottomSheetDialog's reason list and cancel text to their views and releases them.
 * The dialog's ButterKnife.bind(this) call in onCreate builds this binding after setContentView,
 * so both ids must be in that layout or the constructor throws. unbind nulls the fields and throws
 * if called a second time.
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

public class ReportBottomSheetDialog_ViewBinding implements Unbinder {
    public ReportBottomSheetDialog target;

    @UiThread
    public ReportBottomSheetDialog_ViewBinding(ReportBottomSheetDialog target, View source) {
        this.target = target;

        target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportBottomSheetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_reason = null;
        target.tv_cancel = null;
    }
}
