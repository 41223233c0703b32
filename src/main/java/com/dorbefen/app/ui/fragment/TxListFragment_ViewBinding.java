/*
 * Binds the withdraw_rv RecyclerView from the inflated view into a TxListFragment, and clears that
 * reference again on unbind.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TxListFragment_ViewBinding implements Unbinder {
  public TxListFragment target;

  @UiThread
  public TxListFragment_ViewBinding(TxListFragment target, View source) {
    this.target = target;

    target.withdraw_rv = Utils.findRequiredViewAsType(source, R.id.withdraw_rv, "field 'withdraw_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled on the first call, so calling unbind a second time throws
    // IllegalStateException.
    TxListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw_rv = null;
  }
}
