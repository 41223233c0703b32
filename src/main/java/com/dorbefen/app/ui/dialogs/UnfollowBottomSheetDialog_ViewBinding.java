/*
 * Binds ll_unfollow and tv_cancel to UnfollowBottomSheetDialog's public fields with Butter Knife,
 * failing if either id is missing or has the wrong type. unbind clears both fields once, and a
 * second call throws IllegalStateException.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class UnfollowBottomSheetDialog_ViewBinding implements Unbinder {
  public UnfollowBottomSheetDialog target;

  @UiThread
  public UnfollowBottomSheetDialog_ViewBinding(UnfollowBottomSheetDialog target, View source) {
    this.target = target;

    target.ll_unfollow = Utils.findRequiredViewAsType(source, R.id.ll_unfollow, "field 'll_unfollow'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfollowBottomSheetDialog target = this.target;
    // This guard is what makes a repeat unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_unfollow = null;
    target.tv_cancel = null;
  }
}
