package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The games page's scroll view. While a scratch card is being scratched the page calls
 * requestDisallowInterceptTouchEvent(true) on it, so it leaves the finger to the card until the
 * finger lifts (the flag is cleared at the next touch down, as for any ViewGroup).
 */
public class CustomScrollView extends NestedScrollView {

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
