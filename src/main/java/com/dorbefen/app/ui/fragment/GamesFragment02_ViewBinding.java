/*
 * Connects GamesFragment02's view fields to the inflated layout and routes taps on five controls
 * to the fragment's single onViewClicked method. The constructor looks up each id in source and
 * casts it to the field's type, throwing if any view is missing or of the wrong class, so the
 * layout must contain every listed id. unbind reverses this: it nulls every bound field on the
 * fragment, then removes the five click listeners through views this binding kept for itself. A
 * second unbind call throws.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.RandomLayout;
import com.dorbefen.app.ui.widget.StrokeTextView;

public class GamesFragment02_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public GamesFragment02 fragment;

  /**
   * These five fields keep the clickable views apart from the fragment's typed fields, so unbind
   * can still detach their listeners after nulling the fragment's references.
   */
  public View butTxView;

  public View rlVideoNumView;

  public View butGetProView;

  public View llFastTaskView;

  public View butGetGiftView;

  @UiThread
  public GamesFragment02_ViewBinding(final GamesFragment02 fragment, View source) {
    this.fragment = fragment;
    // Reused for each clickable view: findRequiredView fetches it, castView assigns the typed
    // field, and the untyped view is stored and given a listener.
    View view;
    fragment.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TickerView.class);
    fragment.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    fragment.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
    fragment.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    fragment.rl_bubble_root = Utils.findRequiredViewAsType(source, R.id.rl_bubble_root, "field 'rl_bubble_root'", RandomLayout.class);
    fragment.lod_view = Utils.findRequiredViewAsType(source, R.id.lod_view, "field 'lod_view'", LinearLayout.class);
    fragment.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", LinearLayout.class);
    fragment.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    fragment.tv_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_true_menoy, "field 'tv_my_true_menoy'", TextView.class);
    // If the id is absent, the description string goes into the exception message, naming both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.but_tx, "field 'but_tx' and method 'onViewClicked'");
    fragment.but_tx = Utils.castView(view, R.id.but_tx, "field 'but_tx'", Button.class);
    butTxView = view;
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five handlers pass the clicked view, which is the only thing that lets the one
        // fragment method tell the controls apart.
        fragment.onViewClicked(v);
      }
    });
    fragment.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    fragment.csv_view = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csv_view'", NestedScrollView.class);
    fragment.rl_noice = Utils.findRequiredViewAsType(source, R.id.rl_noice, "field 'rl_noice'", RelativeLayout.class);
    fragment.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", ImageView.class);
    fragment.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    fragment.ll_sgin = Utils.findRequiredViewAsType(source, R.id.ll_sgin, "field 'll_sgin'", LinearLayout.class);
    fragment.ll_limit_tx = Utils.findRequiredViewAsType(source, R.id.ll_limit_tx, "field 'll_limit_tx'", LinearLayout.class);
    fragment.rv_sgin7 = Utils.findRequiredViewAsType(source, R.id.rv_sgin7, "field 'rv_sgin7'", RecyclerView.class);
    fragment.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    // A RelativeLayout is bound as a click target in the same way as the buttons; any view type
    // can carry the listener.
    view = Utils.findRequiredView(source, R.id.rl_video_num, "field 'rl_video_num' and method 'onViewClicked'");
    fragment.rl_video_num = Utils.castView(view, R.id.rl_video_num, "field 'rl_video_num'", RelativeLayout.class);
    rlVideoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.pro_view = Utils.findRequiredViewAsType(source, R.id.pro_view, "field 'pro_view'", ProgressBar.class);
    fragment.pro_tv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'pro_tv'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.but_get_pro, "field 'but_get_pro' and method 'onViewClicked'");
    fragment.but_get_pro = Utils.castView(view, R.id.but_get_pro, "field 'but_get_pro'", Button.class);
    butGetProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ll_cd_time = Utils.findRequiredViewAsType(source, R.id.ll_cd_time, "field 'll_cd_time'", LinearLayout.class);
    fragment.tv_2day_time = Utils.findRequiredViewAsType(source, R.id.tv_2day_time, "field 'tv_2day_time'", CountdownView.class);
    fragment.tv_ani = Utils.findRequiredViewAsType(source, R.id.tv_ani, "field 'tv_ani'", TextView.class);
    fragment.iv_limit_pay = Utils.findRequiredViewAsType(source, R.id.iv_limit_pay, "field 'iv_limit_pay'", ImageView.class);
    fragment.tv_c_coin = Utils.findRequiredViewAsType(source, R.id.tv_c_coin, "field 'tv_c_coin'", TextView.class);
    fragment.tv_no_task = Utils.findRequiredViewAsType(source, R.id.tv_no_task, "field 'tv_no_task'", TextView.class);
    // ll_fast_task is a LinearLayout click target, and its taps reach the same onViewClicked as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.ll_fast_task, "field 'll_fast_task' and method 'onViewClicked'");
    fragment.ll_fast_task = Utils.castView(view, R.id.ll_fast_task, "field 'll_fast_task'", LinearLayout.class);
    llFastTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    fragment.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    fragment.tv_game_dec = Utils.findRequiredViewAsType(source, R.id.tv_game_dec, "field 'tv_game_dec'", TextView.class);
    fragment.tv_game_state = Utils.findRequiredViewAsType(source, R.id.tv_game_state, "field 'tv_game_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_get_gift, "field 'but_get_gift' and method 'onViewClicked'");
    fragment.but_get_gift = Utils.castView(view, R.id.but_get_gift, "field 'but_get_gift'", Button.class);
    butGetGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ll_go_limit = Utils.findRequiredViewAsType(source, R.id.ll_go_limit, "field 'll_go_limit'", LinearLayout.class);
    fragment.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied before fragment is cleared so the null check and the field clearing both
    // use the same reference.
    GamesFragment02 target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing fragment first marks the binding as released. The listeners created in the
    // constructor still hold their own captured fragment until they are detached below.
    fragment = null;

    // Nulling the fragment's view fields lets the views be released even if the fragment object
    // outlives its view.
    target.tv_balance = null;
    target.smartrefreshlayout = null;
    target.rv_game_list = null;
    target.ll_coin = null;
    target.rl_bubble_root = null;
    target.lod_view = null;
    target.error_view = null;
    target.empty_view = null;
    target.tv_my_true_menoy = null;
    target.but_tx = null;
    target.marqueeView = null;
    target.csv_view = null;
    target.rl_noice = null;
    target.iv_01 = null;
    target.rl_top = null;
    target.ll_sgin = null;
    target.ll_limit_tx = null;
    target.rv_sgin7 = null;
    target.tv_video_num = null;
    target.rl_video_num = null;
    target.pro_view = null;
    target.pro_tv = null;
    target.but_get_pro = null;
    target.ll_cd_time = null;
    target.tv_2day_time = null;
    target.tv_ani = null;
    target.iv_limit_pay = null;
    target.tv_c_coin = null;
    target.tv_no_task = null;
    target.ll_fast_task = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.tv_game_dec = null;
    target.tv_game_state = null;
    target.but_get_gift = null;
    target.ll_go_limit = null;
    target.ll_task = null;

    // Listeners are detached through the stored views, not the fragment's fields, because those
    // fields were set to null just above.
    butTxView.setOnClickListener(null);
    butTxView = null;
    rlVideoNumView.setOnClickListener(null);
    rlVideoNumView = null;
    butGetProView.setOnClickListener(null);
    butGetProView = null;
    llFastTaskView.setOnClickListener(null);
    llFastTaskView = null;
    butGetGiftView.setOnClickListener(null);
    butGetGiftView = null;
  }
}
