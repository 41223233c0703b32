/*
 * Fills thirteen view fields of a MainActivity from the source view tree, each found by its layout
 * id and expected class, and clears them again in unbind(). The constructor must run before
 * anything reads those fields. A required view that is absent or of the wrong class makes it
 * throw. unbind() drops the activity reference first, so a repeat call fails instead of clearing
 * twice.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dorbefen.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
    // The bottom bar comes from the ashokvarma BottomNavigationBar library, so the layout must
    // declare that class at this id.
    target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
    // iv_balloon is looked up as a RelativeLayout, not an ImageView, so the layout view and the
    // activity field must both fit that type.
    target.iv_balloon = Utils.findRequiredViewAsType(source, R.id.iv_balloon, "field 'iv_balloon'", RelativeLayout.class);
    target.rl_anim_root = Utils.findRequiredViewAsType(source, R.id.rl_anim_root, "field 'rl_anim_root'", RelativeLayout.class);
    target.ll_ok_ad = Utils.findRequiredViewAsType(source, R.id.ll_ok_ad, "field 'll_ok_ad'", LinearLayout.class);
    target.rl_income_notice = Utils.findRequiredViewAsType(source, R.id.rl_income_notice, "field 'rl_income_notice'", RelativeLayout.class);
    target.ll_income_notice = Utils.findRequiredViewAsType(source, R.id.ll_income_notice, "field 'll_income_notice'", LinearLayout.class);
    // view_flipper must be a ViewFlipper in the layout, matching the field's type in MainActivity.
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.ll_ok_ad02 = Utils.findRequiredViewAsType(source, R.id.ll_ok_ad02, "field 'll_ok_ad02'", LinearLayout.class);
    target.rl_main_root = Utils.findRequiredViewAsType(source, R.id.rl_main_root, "field 'rl_main_root'", RelativeLayout.class);
    target.rl_bom = Utils.findRequiredViewAsType(source, R.id.rl_bom, "field 'rl_bom'", RelativeLayout.class);
    target.iv_ren = Utils.findRequiredViewAsType(source, R.id.iv_ren, "field 'iv_ren'", ImageView.class);
    target.iv_menoy = Utils.findRequiredViewAsType(source, R.id.iv_menoy, "field 'iv_menoy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a view added above needs a matching
    // line below.
    target.ll_fragment = null;
    target.bottom_navigation_bar = null;
    target.iv_balloon = null;
    target.rl_anim_root = null;
    target.ll_ok_ad = null;
    target.rl_income_notice = null;
    target.ll_income_notice = null;
    target.view_flipper = null;
    target.ll_ok_ad02 = null;
    target.rl_main_root = null;
    target.rl_bom = null;
    target.iv_ren = null;
    target.iv_menoy = null;
  }
}
