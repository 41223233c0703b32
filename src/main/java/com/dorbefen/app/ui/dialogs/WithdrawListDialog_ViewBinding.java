/*
 * Binds eleven WithdrawListDialog views with Butter Knife and routes clicks on four of them to the
 * dialog's onViewClicked. The four clickable views are also kept in fields of this binding, so
 * that unbind can remove their listeners later. Each listener is a DebouncingOnClickListener,
 * which ignores repeated taps that arrive before the first click has finished being handled. The
 * views themselves are looked up with required lookups, which throw if an id is missing or has the
 * wrong type.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class WithdrawListDialog_ViewBinding implements Unbinder {
  public WithdrawListDialog target;

  /**
   * Holds the close view so unbind can detach its listener. The next three fields do the same for
   * their views.
   */
  public View closeIvClickView;

  public View ivDaysClickView;

  public View tvLxUsClickView;

  public View ivTipsClickView;

  @UiThread
  public WithdrawListDialog_ViewBinding(final WithdrawListDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast afterwards, because the plain View is needed both for
    // the click field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method and pass the tapped view, so the dialog
        // can tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_days, "field 'iv_days' and method 'onViewClicked'");
    target.iv_days = Utils.castView(view, R.id.iv_days, "field 'iv_days'", ImageView.class);
    ivDaysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so they are bound with a single typed lookup.
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.hb_number_tv = Utils.findRequiredViewAsType(source, R.id.hb_number_tv, "field 'hb_number_tv'", AppCompatTextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rv_pay_type = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rv_pay_type'", RecyclerView.class);
    target.withdraw_rv = Utils.findRequiredViewAsType(source, R.id.withdraw_rv, "field 'withdraw_rv'", RecyclerView.class);
    target.rv_lpk = Utils.findRequiredViewAsType(source, R.id.rv_lpk, "field 'rv_lpk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lx_us, "field 'tv_lx_us' and method 'onViewClicked'");
    target.tv_lx_us = Utils.castView(view, R.id.tv_lx_us, "field 'tv_lx_us'", TextView.class);
    tvLxUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'onViewClicked'");
    target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    ivTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListDialog target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.iv_days = null;
    target.tv_coin_num = null;
    target.hb_number_tv = null;
    target.tv_num = null;
    target.rv_pay_type = null;
    target.withdraw_rv = null;
    target.rv_lpk = null;
    target.tv_lx_us = null;
    target.fl_root = null;
    target.iv_tips = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    // This has to happen before the view fields are nulled, or the calls would throw
    // NullPointerException.
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
    ivDaysClickView.setOnClickListener(null);
    ivDaysClickView = null;
    tvLxUsClickView.setOnClickListener(null);
    tvLxUsClickView = null;
    ivTipsClickView.setOnClickListener(null);
    ivTipsClickView = null;
  }
}
