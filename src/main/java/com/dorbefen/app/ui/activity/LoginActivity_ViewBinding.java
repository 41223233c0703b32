/*
 * Connects a LoginActivity to its layout. The constructor finds the two provider rows, the tv_xy
 * text view and the toolbar in the source view tree and assigns them to the activity's fields. It
 * throws if an id is missing or holds a view of another type. unbind() nulls the same four fields
 * and the stored activity.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.rl_google_login = Utils.findRequiredViewAsType(source, R.id.rl_google_login, "field 'rl_google_login'", RelativeLayout.class);
    target.rl_facebook_login = Utils.findRequiredViewAsType(source, R.id.rl_facebook_login, "field 'rl_facebook_login'", RelativeLayout.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind() twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_google_login = null;
    target.rl_facebook_login = null;
    target.tv_xy = null;
    target.toolbar = null;
  }
}
