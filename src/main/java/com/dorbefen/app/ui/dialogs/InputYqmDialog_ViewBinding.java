/*
 * Binds the close icon, coin label, code input and OK button of InputYqmDialog by resource id, and
 * nulls them on unbind. The OK handler reads et_code, so it must not run after unbind.
 * Construction throws if any id is missing or has another view type. A second unbind throws
 * because the target is already null.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class InputYqmDialog_ViewBinding implements Unbinder {
  public InputYqmDialog target;

  @UiThread
  public InputYqmDialog_ViewBinding(InputYqmDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.but_ok = Utils.findRequiredViewAsType(source, R.id.but_ok, "field 'but_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputYqmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_num = null;
    target.et_code = null;
    target.but_ok = null;
  }
}
