/*
 * Fills MakeMoneyFragment02's view fields by id from the inflated root view and nulls them again
 * in unbind. The fragment's fields are usable only between these two calls.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.dorbefen.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds six view fields and no listeners. The withdraw button's click is set in
 * MakeMoneyFragment02.initView.
 */
public class MakeMoneyFragment02_ViewBinding implements Unbinder {
  public MakeMoneyFragment02 target;

  @UiThread
  public MakeMoneyFragment02_ViewBinding(MakeMoneyFragment02 target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id, or a view of another class, makes the
    // constructor throw with the quoted field name in the message.
    target.tv_my_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_menoy, "field 'tv_my_menoy'", TickerView.class);
    target.tv_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_true_menoy, "field 'tv_my_true_menoy'", TextView.class);
    target.but_tx = Utils.findRequiredViewAsType(source, R.id.but_tx, "field 'but_tx'", Button.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    target.ll_ok_ad02 = Utils.findRequiredViewAsType(source, R.id.ll_ok_ad02, "field 'll_ok_ad02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyFragment02 target = this.target;
    // Clearing twice throws. The target reference is dropped before the fields, so this check
    // catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_menoy = null;
    target.tv_my_true_menoy = null;
    target.but_tx = null;
    target.magic_indicator = null;
    target.view_page = null;
    target.ll_ok_ad02 = null;
  }
}
