/*
 * Fills ChannelsFragment's two annotated view fields from the inflated root view and clears them
 * again in unbind. Utils.findRequiredViewAsType throws if either id is missing or has the wrong
 * type, so the layout must contain both views.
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

public class ChannelsFragment_ViewBinding implements Unbinder {
  public ChannelsFragment fragment;

  @UiThread
  public ChannelsFragment_ViewBinding(ChannelsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    fragment.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied before fragment is cleared so the check and the nulling below use
    // the same object.
    ChannelsFragment target = fragment;
    // A second unbind call lands here, because the first one already set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.smartrefreshlayout = null;
    target.rv_list = null;
  }
}
