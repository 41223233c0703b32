/*
 * Butter Knife-style binder for ViewPage2DetailActivity. The constructor assigns the refresh
 * layout and the ViewPager2 from the source view tree, throwing if either id is missing or has the
 * wrong type. unbind nulls both fields and clears the target so a second call fails.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;

public class ViewPage2DetailActivity_ViewBinding implements Unbinder {
  public ViewPage2DetailActivity target;

  @UiThread
  public ViewPage2DetailActivity_ViewBinding(ViewPage2DetailActivity target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.view_page2 = Utils.findRequiredViewAsType(source, R.id.view_page2, "field 'view_page2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPage2DetailActivity target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.view_page2 = null;
  }
}
