/*
 * Binds CategoryActivity's three view fields to the views with matching ids under a given root
 * view. unbind sets them back to null so the activity no longer holds the views.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  public CategoryActivity target;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is absent from
    // the layout or the view has another type, so a layout mismatch shows up at bind time.
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.but_sele = Utils.findRequiredViewAsType(source, R.id.but_sele, "field 'but_sele'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_skip = null;
    target.rv_category = null;
    target.but_sele = null;
  }
}
