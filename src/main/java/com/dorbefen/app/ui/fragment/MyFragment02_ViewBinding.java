/*
 * Connects MyFragment02's view fields to the views in an inflated layout and routes clicks on the
 * helper, support and settings icons to its onViewClicked; unbind reverses all of this. The
 * constructor must run before the fragment touches any bound field, and unbind may run only once.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFragment02_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public MyFragment02 target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  public View ivHelperView;

  public View ivKfView;

  public View ivSetView;

  @UiThread
  public MyFragment02_ViewBinding(final MyFragment02 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so a mismatched layout fails here at bind time.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The description string names both the field and the method, so a failure message says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_helper, "field 'iv_helper' and method 'onViewClicked'");
    target.iv_helper = Utils.castView(view, R.id.iv_helper, "field 'iv_helper'", ImageView.class);
    ivHelperView = view;
    // Each click passes through DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'iv_kf' and method 'onViewClicked'");
    target.iv_kf = Utils.castView(view, R.id.iv_kf, "field 'iv_kf'", ImageView.class);
    ivKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onViewClicked'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.hb_number_tv = Utils.findRequiredViewAsType(source, R.id.hb_number_tv, "field 'hb_number_tv'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment02 target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the fragment must not
    // read them after unbinding.
    target.civ_head = null;
    target.tv_name = null;
    target.iv_helper = null;
    target.iv_kf = null;
    target.iv_set = null;
    target.tv_coin_num = null;
    target.hb_number_tv = null;
    target.tv_num = null;
    target.magic_indicator = null;
    target.view_page = null;

    // Listeners are detached before the references are dropped, so a late click cannot call into
    // an unbound fragment.
    ivHelperView.setOnClickListener(null);
    ivHelperView = null;
    ivKfView.setOnClickListener(null);
    ivKfView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
