package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Attaches NewUserRewardDialog's five annotated views from the inflated layout by id and class,
 * and clears them in unbind. A missing or mistyped view makes the constructor throw, with the
 * field named in the message.
 */
public class NewUserRewardDialog_ViewBinding implements Unbinder {
  public NewUserRewardDialog target;

  @UiThread
  public NewUserRewardDialog_ViewBinding(NewUserRewardDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_f_name = Utils.findRequiredViewAsType(source, R.id.tv_f_name, "field 'tv_f_name'", TextView.class);
    target.civ_f_head = Utils.findRequiredViewAsType(source, R.id.civ_f_head, "field 'civ_f_head'", CircleImageView.class);
    target.tv_new_user_coin = Utils.findRequiredViewAsType(source, R.id.tv_new_user_coin, "field 'tv_new_user_coin'", TextView.class);
    target.but_get = Utils.findRequiredViewAsType(source, R.id.but_get, "field 'but_get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_f_name = null;
    target.civ_f_head = null;
    target.tv_new_user_coin = null;
    target.but_get = null;
  }
}
