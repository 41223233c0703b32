/*
 * Binds the three TxTipsDialog views to its public fields with Butter Knife. Each lookup throws if
 * the id is missing or has the wrong type. unbind clears the fields once, and a second call throws
 * IllegalStateException.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TxTipsDialog_ViewBinding implements Unbinder {
  public TxTipsDialog target;

  @UiThread
  public TxTipsDialog_ViewBinding(TxTipsDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    target.tv_lx_us = Utils.findRequiredViewAsType(source, R.id.tv_lx_us, "field 'tv_lx_us'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxTipsDialog target = this.target;
    // This guard is what makes a repeat unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call is caught by the guard.
    this.target = null;

    target.iv_close = null;
    target.tv_rules = null;
    target.tv_lx_us = null;
  }
}
