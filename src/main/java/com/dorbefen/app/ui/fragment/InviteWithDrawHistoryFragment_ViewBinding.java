/*
 * Finds the refresh layout and the history list in the fragment's inflated view and assigns them
 * to its two fields. It throws if either view is missing or of another class. unbind nulls both
 * fields and throws when called a second time, because target is already null by then.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;

public class InviteWithDrawHistoryFragment_ViewBinding implements Unbinder {
  public InviteWithDrawHistoryFragment target;

  @UiThread
  public InviteWithDrawHistoryFragment_ViewBinding(InviteWithDrawHistoryFragment target,
      View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteWithDrawHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_history = null;
  }
}
