/*
 * Binds the four view fields of `TxConditionDialog` from its inflated layout by id and clears them
 * on unbind.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TxConditionDialog_ViewBinding implements Unbinder {
  private TxConditionDialog target;

  @UiThread
  public TxConditionDialog_ViewBinding(TxConditionDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxConditionDialog target = this.target;
    // Because `target` is cleared on the first call, a second `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_condition = null;
    target.tv_video_num = null;
    target.but_qd = null;
  }
}
