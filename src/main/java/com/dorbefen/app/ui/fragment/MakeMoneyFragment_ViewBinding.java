/*
 * Binds MakeMoneyFragment to its layout. The constructor fills twelve view fields through required
 * id lookups and attaches debounced click listeners to but_tx and rl_video_num, both of which call
 * the fragment's onViewClicked(View). unbind nulls those fields, removes both listeners, and may
 * be called only once. In MakeMoneyFragment02 the but_tx click is set in code, but here the
 * withdraw button's click goes through onViewClicked.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.dorbefen.app.R;
import com.youth.banner.Banner;

public class MakeMoneyFragment_ViewBinding implements Unbinder {
  public MakeMoneyFragment target;

  /**
   * The two clickable views are held here so that unbind can still detach their listeners after
   * the target's fields have been nulled.
   */
  public View butTxView;

  public View videoNumView;

  @UiThread
  public MakeMoneyFragment_ViewBinding(MakeMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.tv_my_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_menoy, "field 'tv_my_menoy'", TickerView.class);
    target.tv_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_true_menoy, "field 'tv_my_true_menoy'", TextView.class);
    // The quoted text names both the field and the method, so a missing but_tx id reports both
    // uses in one error.
    view = Utils.findRequiredView(source, R.id.but_tx, "field 'but_tx' and method 'onViewClicked'");
    target.but_tx = Utils.castView(view, R.id.but_tx, "field 'but_tx'", Button.class);
    butTxView = view;
    // Clicks on but_tx and rl_video_num share onViewClicked, which must tell them apart by the
    // View it receives. The debouncing listener drops a second click that arrives before its
    // main-thread re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_sgin7 = Utils.findRequiredViewAsType(source, R.id.rv_sgin7, "field 'rv_sgin7'", RecyclerView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_top_menu = Utils.findRequiredViewAsType(source, R.id.rv_top_menu, "field 'rv_top_menu'", RecyclerView.class);
    target.banner_fl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'banner_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video_num, "field 'rl_video_num' and method 'onViewClicked'");
    target.rl_video_num = Utils.castView(view, R.id.rl_video_num, "field 'rl_video_num'", RelativeLayout.class);
    videoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsv_root = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'nsv_root'", NestedScrollView.class);
    target.ll_sgin = Utils.findRequiredViewAsType(source, R.id.ll_sgin, "field 'll_sgin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_menoy = null;
    target.tv_my_true_menoy = null;
    target.but_tx = null;
    target.rv_sgin7 = null;
    target.rv_menu = null;
    target.tv_video_num = null;
    target.banner = null;
    target.rv_top_menu = null;
    target.banner_fl = null;
    target.rl_video_num = null;
    target.nsv_root = null;
    target.ll_sgin = null;

    // Removing the listeners releases their anonymous objects, which hold the target fragment
    // captured by the constructor.
    butTxView.setOnClickListener(null);
    butTxView = null;
    videoNumView.setOnClickListener(null);
    videoNumView = null;
  }
}
