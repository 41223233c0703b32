/*
 * Connects a SetActivity to its layout. The constructor finds the toolbar, the settings
 * RecyclerView and the but_login_out button by id and writes them into the activity's fields. It
 * throws if one is missing or holds a view of another type. unbind() nulls those three fields and
 * its own target.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class SetActivity_ViewBinding implements Unbinder {
  public SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_set = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'rv_set'", RecyclerView.class);
    target.but_login_out = Utils.findRequiredViewAsType(source, R.id.but_login_out, "field 'but_login_out'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A repeat unbind() throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_set = null;
    target.but_login_out = null;
  }
}
