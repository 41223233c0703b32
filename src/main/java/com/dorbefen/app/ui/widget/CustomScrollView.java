package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that stops taking touches from its children while requestDisallowInterceptTouchEvent
 * (true) holds, so a scratch card inside it can be scratched without the page scrolling.
 */
public class CustomScrollView extends NestedScrollView {

    private boolean interceptDisallowed;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        interceptDisallowed = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !interceptDisallowed && super.onInterceptTouchEvent(ev);
    }
}
