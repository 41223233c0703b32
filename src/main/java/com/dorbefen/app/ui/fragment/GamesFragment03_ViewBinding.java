/*
 * Binds the views of a GamesFragment03 layout into that fragment's fields and sends clicks on five
 * of them to its onViewClicked handler, then undoes all of it on request. The constructor finds
 * each view by resource id under the given root, checks its type, stores it on the target, and
 * keeps a second reference to each clickable view. unbind clears the fragment's fields first and
 * then detaches the listeners through those kept references. Each binding can be cleared only
 * once.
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

public class GamesFragment03_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null in unbind, and that is how a second
   * unbind call is detected.
   */
  public GamesFragment03 target;

  /**
   * Kept alongside target.but_tx so unbind can still remove the click listener after the
   * fragment's fields are cleared; the four View fields below do the same for their views.
   */
  public View butTxView;

  public View rlVideoNumView;

  public View butGetProView;

  public View llFastTaskView;

  public View butGetGiftView;

  /**
   * Must run on the main thread with source being an inflated root that holds every id below.
   * Through ButterKnife's Utils, a missing id or a view of another type throws
   * IllegalStateException naming the field. A layout change that drops or retypes one of these
   * views therefore fails at bind time, with earlier fields already assigned.
   */
  @UiThread
  public GamesFragment03_ViewBinding(final GamesFragment03 target, View source) {
    this.target = target;

    // Reused for each of the five clickable views: the raw View is needed both for the cast into
    // the fragment field and for attaching the listener.
    View view;
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TickerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
    target.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    target.rl_bubble_root = Utils.findRequiredViewAsType(source, R.id.rl_bubble_root, "field 'rl_bubble_root'", RandomLayout.class);
    target.lod_view = Utils.findRequiredViewAsType(source, R.id.lod_view, "field 'lod_view'", LinearLayout.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_true_menoy, "field 'tv_my_true_menoy'", TextView.class);
    // Looked up as a plain View first; the description names both the field and the handler, so an
    // error for a missing view points to both uses.
    view = Utils.findRequiredView(source, R.id.but_tx, "field 'but_tx' and method 'onViewClicked'");
    // Throws if the found view is not a Button.
    target.but_tx = Utils.castView(view, R.id.but_tx, "field 'but_tx'", Button.class);
    butTxView = view;
    // The debouncing listener ignores further clicks in the same frame while one is being handled,
    // so a fast double tap reaches onViewClicked once. The listener captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this handler, so onViewClicked must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // The layout's csv_view element must be a NestedScrollView or a subclass of it, or the cast
    // fails.
    target.csv_view = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csv_view'", NestedScrollView.class);
    target.rl_noice = Utils.findRequiredViewAsType(source, R.id.rl_noice, "field 'rl_noice'", RelativeLayout.class);
    target.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", ImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_sgin = Utils.findRequiredViewAsType(source, R.id.ll_sgin, "field 'll_sgin'", LinearLayout.class);
    target.ll_limit_tx = Utils.findRequiredViewAsType(source, R.id.ll_limit_tx, "field 'll_limit_tx'", LinearLayout.class);
    target.rv_sgin7 = Utils.findRequiredViewAsType(source, R.id.rv_sgin7, "field 'rv_sgin7'", RecyclerView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_num, "field 'rl_video_num' and method 'onViewClicked'");
    target.rl_video_num = Utils.castView(view, R.id.rl_video_num, "field 'rl_video_num'", RelativeLayout.class);
    rlVideoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pro_view = Utils.findRequiredViewAsType(source, R.id.pro_view, "field 'pro_view'", ProgressBar.class);
    target.pro_tv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'pro_tv'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.but_get_pro, "field 'but_get_pro' and method 'onViewClicked'");
    target.but_get_pro = Utils.castView(view, R.id.but_get_pro, "field 'but_get_pro'", Button.class);
    butGetProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_cd_time = Utils.findRequiredViewAsType(source, R.id.ll_cd_time, "field 'll_cd_time'", LinearLayout.class);
    // Despite the tv_ prefix, this field must be declared as a CountdownView for the cast to
    // succeed.
    target.tv_2day_time = Utils.findRequiredViewAsType(source, R.id.tv_2day_time, "field 'tv_2day_time'", CountdownView.class);
    target.tv_ani = Utils.findRequiredViewAsType(source, R.id.tv_ani, "field 'tv_ani'", TextView.class);
    target.iv_limit_pay = Utils.findRequiredViewAsType(source, R.id.iv_limit_pay, "field 'iv_limit_pay'", ImageView.class);
    target.tv_c_coin = Utils.findRequiredViewAsType(source, R.id.tv_c_coin, "field 'tv_c_coin'", TextView.class);
    target.tv_no_task = Utils.findRequiredViewAsType(source, R.id.tv_no_task, "field 'tv_no_task'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fast_task, "field 'll_fast_task' and method 'onViewClicked'");
    target.ll_fast_task = Utils.castView(view, R.id.ll_fast_task, "field 'll_fast_task'", LinearLayout.class);
    llFastTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_dec = Utils.findRequiredViewAsType(source, R.id.tv_game_dec, "field 'tv_game_dec'", TextView.class);
    target.tv_game_state = Utils.findRequiredViewAsType(source, R.id.tv_game_state, "field 'tv_game_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_get_gift, "field 'but_get_gift' and method 'onViewClicked'");
    target.but_get_gift = Utils.castView(view, R.id.but_get_gift, "field 'but_get_gift'", Button.class);
    butGetGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_go_limit = Utils.findRequiredViewAsType(source, R.id.ll_go_limit, "field 'll_go_limit'", LinearLayout.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
  }

  /**
   * Clears in a fixed order: mark the binding as spent, null every bound field on the fragment,
   * then detach listeners. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GamesFragment03 target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // call unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Recorded before any other step, so the binding counts as spent even if a later line throws.
    this.target = null;

    // From here on, the fragment's view fields read null, and its code must not use them until a
    // new binding is built.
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

    // Removing the listeners releases each view's hold on the fragment through the captured
    // target. The kept View fields are used because target.but_tx and the other clickable fields
    // were already nulled above.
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
