/*
 * Connects the views of a dialog's inflated layout to the dialog's public view fields and later
 * releases them. The constructor looks up each required view by resource id inside the source view
 * and casts it to the field's type. unbind nulls every field and drops the dialog reference. A
 * binding can be unbound only once, because a second call finds the reference already null and
 * throws.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.StrokeTextView;

public class GetVideoCoinSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here is how a cleared binding is recognised.
   */
  public GetVideoCoinSuccessDialog target;

  @UiThread
  public GetVideoCoinSuccessDialog_ViewBinding(GetVideoCoinSuccessDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, if the id is absent from
    // the layout or the view has another type. A layout that drops any of these ids therefore
    // fails at construction, not later.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_get_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tv_get_coin'", TextView.class);
    target.tv_need_can_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_can_tx, "field 'tv_need_can_tx'", TextView.class);
    target.but_get = Utils.findRequiredViewAsType(source, R.id.but_get, "field 'but_get'", Button.class);
    target.tv_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_tx_to, "field 'tv_tx_to'", TextView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", StrokeTextView.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    target.rl_pro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rl_pro'", RelativeLayout.class);
    target.tv_tx_lv = Utils.findRequiredViewAsType(source, R.id.tv_tx_lv, "field 'tv_tx_lv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVideoCoinSuccessDialog target = this.target;
    // The field is copied to a local and nulled before the views are cleared, so a repeated call
    // hits this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog must not touch its view fields, since every one is null.
    target.iv_close = null;
    target.tv_get_coin = null;
    target.tv_need_can_tx = null;
    target.but_get = null;
    target.tv_tx_to = null;
    target.pro = null;
    target.tv_pos = null;
    target.iv_pay = null;
    target.rl_pro = null;
    target.tv_tx_lv = null;
  }
}
