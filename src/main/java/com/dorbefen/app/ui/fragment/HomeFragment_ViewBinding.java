/*
 * Finds seventeen views in a HomeFragment layout by id and assigns each to the fragment field of
 * the same name, then nulls those fields on unbind. The constructor has to run on the UI thread,
 * with source as the inflated root holding every id. The fragment is kept in target until unbind,
 * which may be called once.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.RandomLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
   * the view has another class. Construction therefore either fills all seventeen fields or fails.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // tv_balance is taken as a plain TextView here, so any view of that class or a subclass with
    // this id passes the type check.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
    target.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    target.rl_bubble_root = Utils.findRequiredViewAsType(source, R.id.rl_bubble_root, "field 'rl_bubble_root'", RandomLayout.class);
    target.lod_view = Utils.findRequiredViewAsType(source, R.id.lod_view, "field 'lod_view'", LinearLayout.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.iv_hand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'iv_hand'", ImageView.class);
    target.fl_coin = Utils.findRequiredViewAsType(source, R.id.fl_coin, "field 'fl_coin'", FrameLayout.class);
    target.ll_go_limit = Utils.findRequiredViewAsType(source, R.id.ll_go_limit, "field 'll_go_limit'", LinearLayout.class);
    target.iv_limit_type = Utils.findRequiredViewAsType(source, R.id.iv_limit_type, "field 'iv_limit_type'", ImageView.class);
    target.ll_go_invite = Utils.findRequiredViewAsType(source, R.id.ll_go_invite, "field 'll_go_invite'", LinearLayout.class);
    target.tv_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tv_invite_num'", TextView.class);
    target.tv_c_coin = Utils.findRequiredViewAsType(source, R.id.tv_c_coin, "field 'tv_c_coin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are reset. A second unbind finds null and
    // throws instead of clearing an already cleared fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.iv_search = null;
    target.rv_tab = null;
    target.smartrefreshlayout = null;
    target.rv_video_list = null;
    target.ll_coin = null;
    target.rl_bubble_root = null;
    target.lod_view = null;
    target.error_view = null;
    target.empty_view = null;
    target.iv_hand = null;
    target.fl_coin = null;
    target.ll_go_limit = null;
    target.iv_limit_type = null;
    target.ll_go_invite = null;
    target.tv_invite_num = null;
    target.tv_c_coin = null;
  }
}
