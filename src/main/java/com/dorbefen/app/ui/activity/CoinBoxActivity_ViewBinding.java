/*
 * Links the eight view fields of CoinBoxActivity to views found by id under the given root and
 * clears them again on unbind. The ids and types here must match the BindView declarations and the
 * layout, or the constructor throws with the field name in its message. After unbind, every view
 * field of the activity is null, so code that runs later must not touch them.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class CoinBoxActivity_ViewBinding implements Unbinder {
  public CoinBoxActivity target;

  @UiThread
  public CoinBoxActivity_ViewBinding(CoinBoxActivity target, View source) {
    this.target = target;

    // All eight lookups are required, so a constructor call that returns has set every field; it
    // is marked to run on the UI thread.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_have_open = Utils.findRequiredViewAsType(source, R.id.tv_have_open, "field 'tv_have_open'", TextView.class);
    target.rv_box = Utils.findRequiredViewAsType(source, R.id.rv_box, "field 'rv_box'", RecyclerView.class);
    target.rl_tx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_limit_pay = Utils.findRequiredViewAsType(source, R.id.iv_limit_pay, "field 'iv_limit_pay'", ImageView.class);
    target.tv_8_coin = Utils.findRequiredViewAsType(source, R.id.tv_8_coin, "field 'tv_8_coin'", TextView.class);
    target.rl_card_bg = Utils.findRequiredViewAsType(source, R.id.rl_card_bg, "field 'rl_card_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinBoxActivity target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_have_open = null;
    target.rv_box = null;
    target.rl_tx = null;
    target.tv_num = null;
    target.iv_limit_pay = null;
    target.tv_8_coin = null;
    target.rl_card_bg = null;
  }
}
