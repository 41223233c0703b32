/*
 * Links a ProfitVerificationDialog's eight view fields to the views of an inflated layout and
 * later releases them. The constructor looks up each view by id and expected class and writes it
 * into the dialog's public field, and unbind clears those fields again. It must run on the UI
 * thread against a view tree that already holds every id, and each binding can be released only
 * once.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class ProfitVerificationDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, so a null value marks a binding that has
     * already been released.
     */
    public ProfitVerificationDialog target;

    @UiThread
    public ProfitVerificationDialog_ViewBinding(ProfitVerificationDialog target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class makes Butter Knife
        // throw here, naming the field, rather than leaving a null field behind.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.but_go_get = Utils.findRequiredViewAsType(source, R.id.but_go_get, "field 'but_go_get'", RelativeLayout.class);
        target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
        target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
        target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
        target.tv_lock_tip = Utils.findRequiredViewAsType(source, R.id.tv_lock_tip, "field 'tv_lock_tip'", TextView.class);
        target.tv_unlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tv_unlock'", TextView.class);
        target.iv_video_icon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'iv_video_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitVerificationDialog target = this.target;
        // A second unbind finds null here and throws, so the same binding must not be released
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the dialog object itself lives on.
        target.iv_close = null;
        target.but_go_get = null;
        target.pro = null;
        target.tv_pos = null;
        target.tv_pro = null;
        target.tv_lock_tip = null;
        target.tv_unlock = null;
        target.iv_video_icon = null;
    }
}
