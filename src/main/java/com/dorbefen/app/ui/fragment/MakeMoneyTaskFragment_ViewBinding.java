/*
 * Butter Knife binding that looks up the required RecyclerView rv_menu in the source view and
 * assigns it to the fragment, then clears that field on unbind; target is nulled first, so a
 * second unbind throws IllegalStateException.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class MakeMoneyTaskFragment_ViewBinding implements Unbinder {
  public MakeMoneyTaskFragment target;

  @UiThread
  public MakeMoneyTaskFragment_ViewBinding(MakeMoneyTaskFragment target, View source) {
    this.target = target;

    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menu = null;
  }
}
