/*
 * Binds LpkSuccessDiaLog's close button, copy button, amount text and code text from the inflated
 * layout into its public fields, and clears them on unbind. Each lookup is by id with a type
 * check. The binding can be released only once.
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

public class LpkSuccessDiaLog_ViewBinding implements Unbinder {
  public LpkSuccessDiaLog target;

  @UiThread
  public LpkSuccessDiaLog_ViewBinding(LpkSuccessDiaLog target, View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here, with the quoted field name in the error.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.but_copy = Utils.findRequiredViewAsType(source, R.id.but_copy, "field 'but_copy'", Button.class);
    target.withdraw_number_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_number_tv, "field 'withdraw_number_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LpkSuccessDiaLog target = this.target;
    // A repeated unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_code = null;
    target.but_copy = null;
    target.withdraw_number_tv = null;
  }
}
