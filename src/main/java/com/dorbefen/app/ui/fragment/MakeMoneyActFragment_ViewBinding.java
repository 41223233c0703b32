/*
 * Connects a MakeMoneyActFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, and sends clicks on four views to
 * the fragment's single onViewClicked(View) handler. unbind reverses this: it nulls the fragment's
 * fields and detaches those four listeners. The constructor must run on the UI thread before the
 * fragment touches its views, and unbind may run only once after that.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.StrokeTextView;

public class MakeMoneyActFragment_ViewBinding implements Unbinder {
  public MakeMoneyActFragment target;

  /**
   * Each clickable view is kept here, not only in the target, because unbind nulls the target's
   * fields first and still needs these references to detach the listeners. Three of these views
   * have no target field at all.
   */
  public View butGetProView;

  public View videoNumView;

  public View firstActionView;

  public View secondActionView;

  @UiThread
  public MakeMoneyActFragment_ViewBinding(MakeMoneyActFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if an id is missing from the layout, ButterKnife throws at once
    // and uses the quoted description in the message.
    target.rv_top_menu = Utils.findRequiredViewAsType(source, R.id.rv_top_menu, "field 'rv_top_menu'", RecyclerView.class);
    target.rv_sgin7 = Utils.findRequiredViewAsType(source, R.id.rv_sgin7, "field 'rv_sgin7'", RecyclerView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.pro_view = Utils.findRequiredViewAsType(source, R.id.pro_view, "field 'pro_view'", ProgressBar.class);
    target.iv_pro_left = Utils.findRequiredViewAsType(source, R.id.iv_pro_left, "field 'iv_pro_left'", ImageView.class);
    target.pro_tv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'pro_tv'", StrokeTextView.class);
    target.ll_cd_time = Utils.findRequiredViewAsType(source, R.id.ll_cd_time, "field 'll_cd_time'", LinearLayout.class);
    target.tv_2day_time = Utils.findRequiredViewAsType(source, R.id.tv_2day_time, "field 'tv_2day_time'", CountdownView.class);
    target.tv_ani = Utils.findRequiredViewAsType(source, R.id.tv_ani, "field 'tv_ani'", TextView.class);
    target.tv_c_coin = Utils.findRequiredViewAsType(source, R.id.tv_c_coin, "field 'tv_c_coin'", TextView.class);
    // One lookup serves both the field and the click binding, so target.but_get_pro and
    // butGetProView are the same view.
    view = Utils.findRequiredView(source, R.id.but_get_pro, "field 'but_get_pro' and method 'onViewClicked'");
    target.but_get_pro = Utils.castView(view, R.id.but_get_pro, "field 'but_get_pro'", Button.class);
    butGetProView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches onViewClicked once. The handler tells views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", FrameLayout.class);
    target.nsv_root = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'nsv_root'", NestedScrollView.class);
    target.ll_sgin = Utils.findRequiredViewAsType(source, R.id.ll_sgin, "field 'll_sgin'", LinearLayout.class);
    target.ll_ok_ad = Utils.findRequiredViewAsType(source, R.id.ll_ok_ad, "field 'll_ok_ad'", LinearLayout.class);
    target.ll_ok_ad02 = Utils.findRequiredViewAsType(source, R.id.ll_ok_ad02, "field 'll_ok_ad02'", LinearLayout.class);
    // rl_video_num, rl_luck_slot and rl_luck_slot02 are bound only for clicks, and the fragment
    // never gets a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_video_num, "method 'onViewClicked'");
    videoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luck_slot, "method 'onViewClicked'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luck_slot02, "method 'onViewClicked'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyActFragment target = this.target;
    // A second call finds target null and throws, so the binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_top_menu = null;
    target.rv_sgin7 = null;
    target.tv_video_num = null;
    target.pro_view = null;
    target.iv_pro_left = null;
    target.pro_tv = null;
    target.ll_cd_time = null;
    target.tv_2day_time = null;
    target.tv_ani = null;
    target.tv_c_coin = null;
    target.but_get_pro = null;
    target.iv_bg = null;
    target.nsv_root = null;
    target.ll_sgin = null;
    target.ll_ok_ad = null;
    target.ll_ok_ad02 = null;

    // Removing the listeners lets go of the anonymous listener objects, which capture the target
    // fragment from the constructor.
    butGetProView.setOnClickListener(null);
    butGetProView = null;
    videoNumView.setOnClickListener(null);
    videoNumView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}
