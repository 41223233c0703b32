/*
 * Binds the close icon and action button of GoGetCoinDialog by resource id and nulls them on
 * unbind. Construction throws if either id is missing from the layout or has another view type. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class GoGetCoinDialog_ViewBinding implements Unbinder {
  public GoGetCoinDialog target;

  @UiThread
  public GoGetCoinDialog_ViewBinding(GoGetCoinDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.but_go_get = Utils.findRequiredViewAsType(source, R.id.but_go_get, "field 'but_go_get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoGetCoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.but_go_get = null;
  }
}
