/*
 * Looks up the toolbar, the web container and the share icon of a GameWebActivity in the inflated
 * layout, and nulls them on unbind. The target reference is dropped first, so a second unbind
 * throws rather than repeating the work.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class GameWebActivity_ViewBinding implements Unbinder {
  public GameWebActivity target;

  @UiThread
  public GameWebActivity_ViewBinding(GameWebActivity target, View source) {
    this.target = target;

    target.m_toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", Toolbar.class);
    // Each view is cast to the declared class, so a layout element of another type fails here
    // rather than at first use.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_right_share = Utils.findRequiredViewAsType(source, R.id.iv_right_share, "field 'iv_right_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_toolbar = null;
    target.ll_root = null;
    target.iv_right_share = null;
  }
}
