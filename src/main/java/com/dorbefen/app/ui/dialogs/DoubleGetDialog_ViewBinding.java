/*
 * Connects the views of a DoubleGetDialog layout to that dialog's public fields and later clears
 * them. The constructor looks up each view in the given root by resource id and assigns it to the
 * matching field. unbind nulls those same fields so the dialog stops referencing its views. The
 * binding keeps the dialog in target between the two calls, and unbind can succeed only once.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.StrokeTextView;

public class DoubleGetDialog_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind; a null value marks the binding as already
    * cleared.
    */
   public DoubleGetDialog target;

   @UiThread
   public DoubleGetDialog_ViewBinding(DoubleGetDialog target, View source) {
      this.target = target;
      // ButterKnife's lookup throws if the id is absent from source or the view is not of the
      // requested class, so all twelve of these views must exist in the layout.
      target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
      target.tv_double_coin = Utils.findRequiredViewAsType(source, R.id.tv_double_coin, "field 'tv_double_coin'", TextView.class);
      target.rl_get = Utils.findRequiredViewAsType(source, R.id.rl_get, "field 'rl_get'", RelativeLayout.class);
      target.tv_need_can_tx = Utils.findRequiredViewAsType(source, R.id.tv_need_can_tx, "field 'tv_need_can_tx'", TextView.class);
      target.tv_double_get = Utils.findRequiredViewAsType(source, R.id.tv_double_get, "field 'tv_double_get'", TextView.class);
      target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_tx_to = Utils.findRequiredViewAsType(source, R.id.tv_tx_to, "field 'tv_tx_to'", TextView.class);
      target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
      target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", StrokeTextView.class);
      target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
      target.rl_pro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rl_pro'", RelativeLayout.class);
      target.tv_tx_lv = Utils.findRequiredViewAsType(source, R.id.tv_tx_lv, "field 'tv_tx_lv'", TextView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      DoubleGetDialog target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target before the fields makes any later unbind call fail at the check above.
         this.target = null;
         target.iv_close = null;
         target.tv_double_coin = null;
         target.rl_get = null;
         target.tv_need_can_tx = null;
         target.tv_double_get = null;
         target.tv_time = null;
         target.tv_tx_to = null;
         target.pro = null;
         target.tv_pos = null;
         target.iv_pay = null;
         target.rl_pro = null;
         target.tv_tx_lv = null;
      }
   }
}
