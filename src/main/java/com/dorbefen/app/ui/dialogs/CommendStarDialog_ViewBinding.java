/*
 * Binds CommendStarDialog's close icon and rating bar from the inflated layout by id, failing if
 * either view is missing or of another type. unbind clears both fields and throws if called a
 * second time.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class CommendStarDialog_ViewBinding implements Unbinder {
  public CommendStarDialog target;

  @UiThread
  public CommendStarDialog_ViewBinding(CommendStarDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendStarDialog target = this.target;
    // target is nulled before the fields are cleared, so any repeated unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.rb_star = null;
  }
}
