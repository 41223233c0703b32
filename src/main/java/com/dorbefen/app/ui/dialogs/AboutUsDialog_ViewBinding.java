/*
 * Fills the two view fields of AboutUsDialog from the inflated layout and clears them again on
 * unbind.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

/**
 * ButterKnife.bind in BaseDialogFragment.onCreateView builds this object, and onDestroyView calls
 * its unbind.
 */
public class AboutUsDialog_ViewBinding implements Unbinder {
  public AboutUsDialog target;

  @UiThread
  public AboutUsDialog_ViewBinding(AboutUsDialog target, View source) {
    this.target = target;

    // The required lookup throws if the layout has no view with this id.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsDialog target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_rules = null;
  }
}
