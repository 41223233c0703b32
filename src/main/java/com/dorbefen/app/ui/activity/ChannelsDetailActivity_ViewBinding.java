/*
 * Attaches ChannelsDetailActivity's single list field to its view by id and clears it again on
 * unbind.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class ChannelsDetailActivity_ViewBinding implements Unbinder {
  public ChannelsDetailActivity target;

  @UiThread
  public ChannelsDetailActivity_ViewBinding(ChannelsDetailActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
