/*
 * Binds the five views that LimitLuckPanDialog uses into its public fields, and clears them when
 * unbound. Each view is found by id in source and cast to the field's type. A second unbind throws
 * because the target reference is already gone.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.LuckPanLayout;
import com.dorbefen.app.ui.widget.RotatePan;

public class LimitLuckPanDialog_ViewBinding implements Unbinder {
  public LimitLuckPanDialog target;

  @UiThread
  public LimitLuckPanDialog_ViewBinding(LimitLuckPanDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.but_spin = Utils.findRequiredViewAsType(source, R.id.but_spin, "field 'but_spin'", Button.class);
    // The layout must use the custom LuckPanLayout and RotatePan widgets under these ids. The
    // dialog listens for the end of the animation on the first and draws its labels on the second.
    target.luckpan_layout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckpan_layout'", LuckPanLayout.class);
    target.rotatePan = Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'rotatePan'", RotatePan.class);
    target.times_tv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'times_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitLuckPanDialog target = this.target;
    // Unbinding twice raises IllegalStateException rather than clearing an already-released
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy while the dialog object may still be held.
    target.iv_close = null;
    target.but_spin = null;
    target.luckpan_layout = null;
    target.rotatePan = null;
    target.times_tv = null;
  }
}
