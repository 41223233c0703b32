/*
 * Binds six views of the reward layout to GetRewardDialog's public fields and clears them again on
 * unbind.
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

public class GetRewardDialog_ViewBinding implements Unbinder {
   /**
    * Holds the dialog until unbind and is null afterwards, which makes a second unbind throw.
    */
   public GetRewardDialog target;

   @UiThread
   public GetRewardDialog_ViewBinding(GetRewardDialog target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing from source or the view has a different class, so
      // all six views must exist in the layout.
      target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
      target.iv_money_bg = Utils.findRequiredViewAsType(source, R.id.iv_money_bg, "field 'iv_money_bg'", ImageView.class);
      target.iv_money_icon = Utils.findRequiredViewAsType(source, R.id.iv_money_icon, "field 'iv_money_icon'", ImageView.class);
      target.iv_pay_icon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'iv_pay_icon'", ImageView.class);
      target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
      target.but_get = Utils.findRequiredViewAsType(source, R.id.but_get, "field 'but_get'", Button.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      GetRewardDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is nulled first, then each field, so the dialog keeps no reference to the views
         // once this returns.
         this.target = null;
         target.iv_close = null;
         target.iv_money_bg = null;
         target.iv_money_icon = null;
         target.iv_pay_icon = null;
         target.tv_pay = null;
         target.but_get = null;
      }
   }
}
