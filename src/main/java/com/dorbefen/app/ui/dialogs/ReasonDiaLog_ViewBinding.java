/*
 * Binds and releases the three views of ReasonDiaLog. The constructor looks up the state text, the
 * reason text and the OK button by id and class and stores them in the dialog's fields; unbind
 * nulls them again. A missing or mistyped view fails at bind time, and a second unbind throws
 * because target is already null.
 */
package com.dorbefen.app.ui.dialogs;

import com.dorbefen.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReasonDiaLog_ViewBinding implements Unbinder {
    public ReasonDiaLog target;

    @UiThread
    public ReasonDiaLog_ViewBinding(ReasonDiaLog target, View source) {
        this.target = target;

        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.but_ok = Utils.findRequiredViewAsType(source, R.id.but_ok, "field 'but_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReasonDiaLog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_state = null;
        target.tv_reason = null;
        target.but_ok = null;
    }
}
