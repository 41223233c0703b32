/*
 * Butter Knife binding for DoubleGetCoinSuccessDialog: the constructor fills each @BindView field
 * of the target from the inflated source view, and unbind clears them again. Once unbind has run,
 * every view field listed here is null on the dialog, while its other fields are left as they are.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class DoubleGetCoinSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  public DoubleGetCoinSuccessDialog target;

  @UiThread
  public DoubleGetCoinSuccessDialog_ViewBinding(DoubleGetCoinSuccessDialog target, View source) {
    this.target = target;

    // Each lookup must match the id and type declared by @BindView on the dialog; a missing view
    // or a different type makes construction throw with the quoted field description in the
    // message.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_get_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tv_get_coin'", TextView.class);
    target.tv_need_can_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_can_tx, "field 'tv_need_can_tx'", TextView.class);
    target.but_get = Utils.findRequiredViewAsType(source, R.id.but_get, "field 'but_get'", Button.class);
    target.tv_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_tx_to, "field 'tv_tx_to'", TextView.class);
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", StrokeTextView.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    target.rl_pro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rl_pro'", RelativeLayout.class);
    target.tv_tx_lv = Utils.findRequiredViewAsType(source, R.id.tv_tx_lv, "field 'tv_tx_lv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleGetCoinSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind call throw at the check
    // above.
    this.target = null;

    target.iv_close = null;
    target.tv_get_coin = null;
    target.tv_need_can_tx = null;
    target.but_get = null;
    target.tv_tx_to = null;
    target.native_fl = null;
    target.pro = null;
    target.tv_pos = null;
    target.iv_pay = null;
    target.rl_pro = null;
    target.tv_tx_lv = null;
  }
}
