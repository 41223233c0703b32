/*
 * Connects a LanguageActivity to its layout. The constructor finds the toolbar, the language
 * RecyclerView and the button in the source view tree and stores them in the activity's fields. It
 * throws if any id is absent or holds a view of another type. unbind() clears those fields and the
 * held activity, and may run only once per binding.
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

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_language = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rv_language'", RecyclerView.class);
    target.but_language = Utils.findRequiredViewAsType(source, R.id.but_language, "field 'but_language'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind() ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_language = null;
    target.but_language = null;
  }
}
