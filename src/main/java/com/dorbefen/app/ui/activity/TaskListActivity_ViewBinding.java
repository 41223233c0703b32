/*
 * Attaches TaskListActivity's toolbar and task RecyclerView: the constructor finds each by id in
 * the given view and assigns it to the activity's field, and unbind releases both.
 * Utils.findRequiredViewAsType fails at once when an id is missing or the view has the wrong type.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

public class TaskListActivity_ViewBinding implements Unbinder {
    public TaskListActivity target;

    @UiThread
    public TaskListActivity_ViewBinding(TaskListActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_task_list = Utils.findRequiredViewAsType(view, R.id.rv_task_list, "field 'rv_task_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv_task_list = null;
    }
}
