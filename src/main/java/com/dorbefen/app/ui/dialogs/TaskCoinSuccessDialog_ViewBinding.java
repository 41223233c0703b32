/*
 * Binds the six view fields of `TaskCoinSuccessDialog` from its inflated layout by id, and clears
 * them again on unbind.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TaskCoinSuccessDialog_ViewBinding implements Unbinder {
  private TaskCoinSuccessDialog target;

  @UiThread
  public TaskCoinSuccessDialog_ViewBinding(TaskCoinSuccessDialog target, View source) {
    this.target = target;

    target.tv_get_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tv_get_coin'", TextView.class);
    target.but_get = Utils.findRequiredViewAsType(source, R.id.but_get, "field 'but_get'", Button.class);
    target.tv_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_tx_to, "field 'tv_tx_to'", TextView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.rl_tx_pro = Utils.findRequiredViewAsType(source, R.id.rl_tx_pro, "field 'rl_tx_pro'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCoinSuccessDialog target = this.target;
    // The first `unbind` nulls `target`, so a repeated call throws here rather than touching the
    // dialog a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_coin = null;
    target.but_get = null;
    target.tv_tx_to = null;
    target.pro = null;
    target.tv_pos = null;
    target.rl_tx_pro = null;
  }
}
