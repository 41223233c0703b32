/*
 * Binds sixteen views from an inflated layout into LimitDialog's public fields, and releases them
 * again. The constructor looks up each view by resource id in source and casts it to the field's
 * declared type. unbind sets the same fields to null and drops the target reference, so the
 * binding can be released only once. The view types here must match the layout, including the
 * custom StrokeTextView and CountdownView widgets.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dorbefen.app.R;
import com.dorbefen.app.ui.widget.StrokeTextView;

public class LimitDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  public LimitDialog target;

  @UiThread
  public LimitDialog_ViewBinding(LimitDialog target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception when the id is absent or the view has
    // another type. The quoted string names the field in that message.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.pro_view = Utils.findRequiredViewAsType(source, R.id.pro_view, "field 'pro_view'", ProgressBar.class);
    target.iv_pro_left = Utils.findRequiredViewAsType(source, R.id.iv_pro_left, "field 'iv_pro_left'", ImageView.class);
    target.pro_tv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'pro_tv'", StrokeTextView.class);
    target.but_get_pro = Utils.findRequiredViewAsType(source, R.id.but_get_pro, "field 'but_get_pro'", TextView.class);
    target.ll_cd_time = Utils.findRequiredViewAsType(source, R.id.ll_cd_time, "field 'll_cd_time'", LinearLayout.class);
    // Despite its prefix, this field is a CountdownView, so the layout element with this id must
    // be that widget and not a plain TextView.
    target.tv_2day_time = Utils.findRequiredViewAsType(source, R.id.tv_2day_time, "field 'tv_2day_time'", CountdownView.class);
    target.tv_invite_tip = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip, "field 'tv_invite_tip'", TextView.class);
    target.tv_ani = Utils.findRequiredViewAsType(source, R.id.tv_ani, "field 'tv_ani'", TextView.class);
    target.tv_lx_us = Utils.findRequiredViewAsType(source, R.id.tv_lx_us, "field 'tv_lx_us'", TextView.class);
    target.iv_limit_pay = Utils.findRequiredViewAsType(source, R.id.iv_limit_pay, "field 'iv_limit_pay'", ImageView.class);
    target.tv_c_coin = Utils.findRequiredViewAsType(source, R.id.tv_c_coin, "field 'tv_c_coin'", TextView.class);
    target.rv_limit_type = Utils.findRequiredViewAsType(source, R.id.rv_limit_type, "field 'rv_limit_type'", RecyclerView.class);
    target.rl_get_pro = Utils.findRequiredViewAsType(source, R.id.rl_get_pro, "field 'rl_get_pro'", RelativeLayout.class);
    target.iv_video_icon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'iv_video_icon'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitDialog target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected while the dialog object itself may still be
    // referenced.
    target.iv_close = null;
    target.pro_view = null;
    target.iv_pro_left = null;
    target.pro_tv = null;
    target.but_get_pro = null;
    target.ll_cd_time = null;
    target.tv_2day_time = null;
    target.tv_invite_tip = null;
    target.tv_ani = null;
    target.tv_lx_us = null;
    target.iv_limit_pay = null;
    target.tv_c_coin = null;
    target.rv_limit_type = null;
    target.rl_get_pro = null;
    target.iv_video_icon = null;
    target.iv_bg = null;
  }
}
