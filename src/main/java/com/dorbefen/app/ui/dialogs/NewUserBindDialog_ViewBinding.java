package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Attaches NewUserBindDialog's six annotated view fields to views in an inflated layout and clears
 * them again. The constructor looks each one up by id and class. unbind drops the target reference
 * first, so a second call throws instead of clearing twice.
 */
public class NewUserBindDialog_ViewBinding implements Unbinder {
  public NewUserBindDialog target;

  @UiThread
  public NewUserBindDialog_ViewBinding(NewUserBindDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view isn't of the given class.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_invite_user = Utils.findRequiredViewAsType(source, R.id.tv_invite_user, "field 'tv_invite_user'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.ll_c_bg = Utils.findRequiredViewAsType(source, R.id.ll_c_bg, "field 'll_c_bg'", LinearLayout.class);
    target.tv_every_frd_get = Utils.findRequiredViewAsType(source, R.id.tv_every_frd_get, "field 'tv_every_frd_get'", AppCompatTextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserBindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.iv_close = null;
    target.tv_invite_user = null;
    target.civ_head = null;
    target.ll_c_bg = null;
    target.tv_every_frd_get = null;
    target.tv_get = null;
  }
}
