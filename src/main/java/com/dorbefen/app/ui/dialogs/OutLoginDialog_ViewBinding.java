package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

/**
 * Attaches OutLoginDialog's close image and its two login row layouts to views found by id,
 * throwing if any is missing or of another class. unbind clears target before the fields, so a
 * second call throws IllegalStateException instead of repeating the work.
 */
public class OutLoginDialog_ViewBinding implements Unbinder {
  public OutLoginDialog target;

  @UiThread
  public OutLoginDialog_ViewBinding(OutLoginDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rl_google_login = Utils.findRequiredViewAsType(source, R.id.rl_google_login, "field 'rl_google_login'", RelativeLayout.class);
    target.rl_facebook_login = Utils.findRequiredViewAsType(source, R.id.rl_facebook_login, "field 'rl_facebook_login'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references.
    target.iv_close = null;
    target.rl_google_login = null;
    target.rl_facebook_login = null;
  }
}
