/*
 * Connects the three view fields of InviteTipsDialog to views found under a given root, and clears
 * them again on unbind. The constructor must run before the dialog uses those fields.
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

public class InviteTipsDialog_ViewBinding implements Unbinder {
  public InviteTipsDialog target;

  @UiThread
  public InviteTipsDialog_ViewBinding(InviteTipsDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type. The
    // error message carries the quoted field name.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    target.tv_lx_us = Utils.findRequiredViewAsType(source, R.id.tv_lx_us, "field 'tv_lx_us'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteTipsDialog target = this.target;
    // A second unbind fails here, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_rules = null;
    target.tv_lx_us = null;
  }
}
