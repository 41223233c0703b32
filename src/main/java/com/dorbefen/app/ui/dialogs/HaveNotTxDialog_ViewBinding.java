/*
 * Binds the close icon, both choice buttons and the amount label of HaveNotTxDialog by resource
 * id, and nulls them on unbind. The listener field is not part of the binding and survives unbind.
 * Construction throws if any id is absent or has another view type.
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

public class HaveNotTxDialog_ViewBinding implements Unbinder {
  public HaveNotTxDialog target;

  @UiThread
  public HaveNotTxDialog_ViewBinding(HaveNotTxDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.but_give_up = Utils.findRequiredViewAsType(source, R.id.but_give_up, "field 'but_give_up'", Button.class);
    target.but_go_login = Utils.findRequiredViewAsType(source, R.id.but_go_login, "field 'but_go_login'", Button.class);
    target.tv_max_get = Utils.findRequiredViewAsType(source, R.id.tv_max_get, "field 'tv_max_get'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveNotTxDialog target = this.target;
    // Unbinding twice fails loudly here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.but_give_up = null;
    target.but_go_login = null;
    target.tv_max_get = null;
  }
}
