/*
 * Binds the close icon, account input and submit button of InputLimitInfoDialog by resource id,
 * and nulls them on unbind. The dialog's payType and confirmListener fields are left untouched.
 * Construction throws if an id is missing or has another view type. A second unbind throws
 * IllegalStateException because the target is already null.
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

public class InputLimitInfoDialog_ViewBinding implements Unbinder {
  public InputLimitInfoDialog target;

  @UiThread
  public InputLimitInfoDialog_ViewBinding(InputLimitInfoDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.et_zh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'et_zh'", EditText.class);
    target.but_up = Utils.findRequiredViewAsType(source, R.id.but_up, "field 'but_up'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLimitInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.et_zh = null;
    target.but_up = null;
  }
}
