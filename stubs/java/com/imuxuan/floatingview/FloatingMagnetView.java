// Stand-in for imuxuan FloatingView's FloatingMagnetView: a floating frame that can be dragged,
// snaps to the nearer side edge when let go, and reports a tap to its click listener.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import android.widget.FrameLayout;

import unnamed.FloatingClickListener;

public class FloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    private FloatingClickListener clickListener;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setClickListener(FloatingClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setX(startX + dx);
                    setY(startY + dy);
                }
                return true;
            // Here a release counts as a tap only when the finger never moved past the touch slop,
            // and a tap leaves the view where it is; imuxuan's view judges a tap by how short the
            // press was and moves to the edge on every release.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (clickListener != null) {
                    clickListener.onClick(this);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        float x = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        float y = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        animate().x(x).y(y).setDuration(300).start();
    }
}
