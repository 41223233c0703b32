/*
 * Binds StartActivity's progress bar: the constructor looks up R.id.my_progress in the given view
 * and stores it in the activity, and unbind clears it again.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class StartActivity_ViewBinding implements Unbinder {
    public StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View view) {
        this.target = target;

        target.my_progress = Utils.findRequiredViewAsType(view, R.id.my_progress, "field 'my_progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // A cleared target marks the binding as already unbound, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_progress = null;
    }
}
