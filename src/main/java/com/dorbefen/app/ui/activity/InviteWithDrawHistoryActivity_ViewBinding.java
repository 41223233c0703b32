/*
 * Finds the three views that InviteWithDrawHistoryActivity declares with @BindView and stores them
 * in its fields. A lookup throws when an id is absent or the view has the wrong type. No click
 * listeners are attached, so unbind() only nulls the three fields and this object's target.
 */
package com.dorbefen.app.ui.activity;

import com.dorbefen.app.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteWithDrawHistoryActivity_ViewBinding implements Unbinder {
    public InviteWithDrawHistoryActivity target;

    @UiThread
    public InviteWithDrawHistoryActivity_ViewBinding(InviteWithDrawHistoryActivity target, View source) {
        this.target = target;
        target.m_toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", Toolbar.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        InviteWithDrawHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind() finds null and throws
        // IllegalStateException.
        this.target = null;
        target.m_toolbar = null;
        target.smartrefreshlayout = null;
        target.rv_history = null;
    }
}
