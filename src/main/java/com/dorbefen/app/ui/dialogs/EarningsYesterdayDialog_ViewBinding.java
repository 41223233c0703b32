/*
 * Binds the four views of the yesterday-earnings layout to EarningsYesterdayDialog's fields and
 * clears them on unbind, which throws if called a second time.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class EarningsYesterdayDialog_ViewBinding implements Unbinder {
   /**
    * Holds the dialog between construction and unbind.
    */
   public EarningsYesterdayDialog target;

   @UiThread
   public EarningsYesterdayDialog_ViewBinding(EarningsYesterdayDialog target, View source) {
      this.target = target;
      // Each lookup throws if its id is missing from source or the view has another class.
      target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
      target.tv_y_coin = Utils.findRequiredViewAsType(source, R.id.tv_y_coin, "field 'tv_y_coin'", AppCompatTextView.class);
      target.rv_fd = Utils.findRequiredViewAsType(source, R.id.rv_fd, "field 'rv_fd'", RecyclerView.class);
      target.but_go_on = Utils.findRequiredViewAsType(source, R.id.but_go_on, "field 'but_go_on'", Button.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      EarningsYesterdayDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first marks the binding as cleared, so a repeat unbind fails at the
         // check above.
         this.target = null;
         target.iv_close = null;
         target.tv_y_coin = null;
         target.rv_fd = null;
         target.but_go_on = null;
      }
   }
}
