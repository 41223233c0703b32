/*
 * Fills a GamesFragment's view fields from an inflated layout and attaches debounced click
 * listeners that all call its onViewClicked, then releases everything in unbind. The constructor
 * resolves each id under the given root, casts the view to the field's type and assigns it,
 * keeping separate references to the five clickable views. unbind nulls the fragment's fields and
 * then uses those references to detach the listeners. A binding serves one bind and one unbind;
 * calling unbind again throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.CustomScrollView;
import com.dorbefen.app.ui.widget.RandomLayout;
import com.dorbefen.app.ui.widget.StrokeTextView;

public class GamesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being populated; set to null in unbind so that a repeated unbind can be rejected.
   */
  public GamesFragment target;

  /**
   * Second reference to the view behind target.but_tx, used only to remove its click listener once
   * the fragment's own fields have been cleared; the four View fields below follow the same rule.
   */
  public View butTxView;

  public View rlVideoNumView;

  public View butGetProView;

  public View llFastTaskView;

  public View butGetGiftView;

  /**
   * Must be called on the main thread. source must contain every id looked up below with the
   * matching type, or an IllegalStateException naming the field stops binding partway, leaving
   * earlier fields set and later ones untouched.
   */
  @UiThread
  public GamesFragment_ViewBinding(final GamesFragment target, View source) {
    this.target = target;

    // Holds the current clickable view between lookup, cast and listener attachment; overwritten
    // for each of the five.
    View view;
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TickerView.class);
    // rv_tab must resolve to a RecyclerView in the layout; this field has no click handler.
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
    target.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    target.rl_bubble_root = Utils.findRequiredViewAsType(source, R.id.rl_bubble_root, "field 'rl_bubble_root'", RandomLayout.class);
    target.lod_view = Utils.findRequiredViewAsType(source, R.id.lod_view, "field 'lod_view'", LinearLayout.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_my_true_menoy = Utils.findRequiredViewAsType(source, R.id.tv_my_true_menoy, "field 'tv_my_true_menoy'", TextView.class);
    // Found as an untyped View whose description names both the field and onViewClicked, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.but_tx, "field 'but_tx' and method 'onViewClicked'");
    // The same view is cast to Button for the fragment field; a view of another type throws here.
    target.but_tx = Utils.castView(view, R.id.but_tx, "field 'but_tx'", Button.class);
    butTxView = view;
    // Debounced: once a click is being handled, others in the same frame are ignored, so one tap
    // cannot trigger the handler twice. The anonymous listener holds target, and unbind removes it
    // for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all five clickable views, so onViewClicked must branch on v's id.
        target.onViewClicked(v);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // csv_view is cast to CustomScrollView, so the layout element must be that class or a
    // subclass.
    target.csv_view = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csv_view'", CustomScrollView.class);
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
    // Despite the tv_ prefix, this view must be a CountdownView both in the layout and in the
    // fragment's field type.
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
    // rv_card and tv_no_card are bound last and have no click handling.
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.tv_no_card = Utils.findRequiredViewAsType(source, R.id.tv_no_card, "field 'tv_no_card'", TextView.class);
  }

  /**
   * Order matters: the spent state is recorded first, then every field on the fragment is nulled,
   * and only then are listeners detached through the kept View references. Overriding subclasses
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GamesFragment target = this.target;
    // A second unbind on the same binding throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before any clearing, so even a failure later in this method leaves the binding marked
    // as spent.
    this.target = null;

    // After these assignments every bound field on the fragment is null, so the fragment's own
    // code must guard against use after unbind.
    target.tv_balance = null;
    target.rv_tab = null;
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
    target.rv_card = null;
    target.tv_no_card = null;

    // The fragment fields were nulled above, so the kept View references are the only way left to
    // reach these views and drop the listeners that hold the fragment.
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
