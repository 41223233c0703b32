/*
 * Binds the three view fields of `TxInfoAmazonDiaLog` by id and clears them on unbind.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TxInfoAmazonDiaLog_ViewBinding implements Unbinder {
  private TxInfoAmazonDiaLog target;

  @UiThread
  public TxInfoAmazonDiaLog_ViewBinding(TxInfoAmazonDiaLog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxInfoAmazonDiaLog target = this.target;
    // The first call clears `target`, so repeated unbinding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.et_email = null;
    target.but_qd = null;
  }
}
