package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.dorbefen.app.R;

/**
 * Attaches NewUserGiftDialog's button, ticker and root layout to views found by id in the inflated
 * layout, and releases them in unbind. A missing id or the wrong view class makes the constructor
 * throw. A second unbind throws because the first one clears target.
 */
public class NewUserGiftDialog_ViewBinding implements Unbinder {
  public NewUserGiftDialog target;

  @UiThread
  public NewUserGiftDialog_ViewBinding(NewUserGiftDialog target, View source) {
    this.target = target;

    target.but_get_gift = Utils.findRequiredViewAsType(source, R.id.but_get_gift, "field 'but_get_gift'", Button.class);
    target.tv_new_user_coin = Utils.findRequiredViewAsType(source, R.id.tv_new_user_coin, "field 'tv_new_user_coin'", TickerView.class);
    target.dialog_root_rl = Utils.findRequiredViewAsType(source, R.id.dialog_root_rl, "field 'dialog_root_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references once unbound.
    target.but_get_gift = null;
    target.tv_new_user_coin = null;
    target.dialog_root_rl = null;
  }
}
