/*
 * Binds the TxInfoDiaLog layout to its fields with Butter Knife. The constructor looks up each of
 * the seven views by id in source and assigns it to the dialog's public field.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the description
 * string names the field in that error. unbind releases the references again.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TxInfoDiaLog_ViewBinding implements Unbinder {
  public TxInfoDiaLog target;

  @UiThread
  public TxInfoDiaLog_ViewBinding(TxInfoDiaLog target, View source) {
    // Kept so that unbind can find the dialog whose fields it must clear.
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'iv_pay_icon'", ImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
    target.tv_tx_tips = Utils.findRequiredViewAsType(source, R.id.tv_tx_tips, "field 'tv_tx_tips'", TextView.class);
    target.tv_how_zh = Utils.findRequiredViewAsType(source, R.id.tv_how_zh, "field 'tv_how_zh'", TextView.class);
    target.cb_ty = Utils.findRequiredViewAsType(source, R.id.cb_ty, "field 'cb_ty'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxInfoDiaLog target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that repeat calls are caught by the check above.
    this.target = null;

    target.iv_close = null;
    target.iv_pay_icon = null;
    target.rv_content = null;
    target.but_qd = null;
    target.tv_tx_tips = null;
    target.tv_how_zh = null;
    target.cb_ty = null;
  }
}
