/*
 * Fills DynamicFragment's tab strip and pager fields from the inflated root view and nulls them in
 * unbind. Both lookups throw if the id is missing or the view has another type, so the layout must
 * provide magic_indicator and view_page.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment fragment;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment fragment, View source) {
    this.fragment = fragment;
    fragment.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    fragment.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied first so the null check and the field clearing act on the same
    // fragment.
    DynamicFragment target = fragment;
    // Reached on a second unbind, since the first one set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.magic_indicator = null;
    target.view_page = null;
  }
}
