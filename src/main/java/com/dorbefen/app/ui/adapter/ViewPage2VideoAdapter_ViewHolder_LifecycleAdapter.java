/*
 * Routes lifecycle events to a player holder: ON_PAUSE calls pause and ON_DESTROY calls release,
 * while ON_ANY dispatch is ignored.
 */
package com.dorbefen.app.ui.adapter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class ViewPage2VideoAdapter_ViewHolder_LifecycleAdapter implements GeneratedAdapter {
    public final ViewPage2VideoAdapter.ViewHolder holder;

    public ViewPage2VideoAdapter_ViewHolder_LifecycleAdapter(ViewPage2VideoAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // When a logger is supplied, each holder method runs only if the logger approves that
            // method name for this call; without a logger it always runs.
            if (!hasLogger || logger.approveCall("pause", 1)) {
                holder.pause();
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("release", 1)) {
                holder.release();
            }
        }
    }
}
