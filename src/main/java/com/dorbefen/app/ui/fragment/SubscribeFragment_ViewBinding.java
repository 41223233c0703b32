/*
 * Fills the three @BindView fields of SubscribeFragment from an inflated view, and clears them
 * again in unbind. The constructor must run on the main thread. Each lookup throws
 * IllegalStateException, naming the field, if the id is absent or the view has a different class.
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

public class SubscribeFragment_ViewBinding implements Unbinder {
  public SubscribeFragment target;

  @UiThread
  public SubscribeFragment_ViewBinding(SubscribeFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_gz_list = Utils.findRequiredViewAsType(source, R.id.rv_gz_list, "field 'rv_gz_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // A repeat unbind finds target already null and throws, because the first call cleared the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_list = null;
    target.rv_gz_list = null;
  }
}
