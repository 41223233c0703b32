package com.dorbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the toolbar, refresh layout and list of the history screen. No listeners are set here, so
 * unbind() only clears fields.
 */
public class InviteWithDrawHistoryActivity_ViewBinding implements Unbinder {
    public InviteWithDrawHistoryActivity target;

    @UiThread
    public InviteWithDrawHistoryActivity_ViewBinding(InviteWithDrawHistoryActivity target, View source) {
        this.target = target;
        target.m_toolbar = Utils.findRequiredViewAsType(source, 2131362499, "field 'm_toolbar'", Toolbar.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, 2131363011, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.rv_history = Utils.findRequiredViewAsType(source, 2131362934, "field 'rv_history'", RecyclerView.class);
    }

    /**
     * Throws if called twice, because target is cleared on the first call.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        InviteWithDrawHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.m_toolbar = null;
        target.smartrefreshlayout = null;
        target.rv_history = null;
    }
}
