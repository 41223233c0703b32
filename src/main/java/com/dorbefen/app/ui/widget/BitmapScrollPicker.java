package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The place of one reel in the slot machine's frame. SlotMachine draws the turning symbols over
 * it; the slot screen flies a won symbol's icon up from here.
 */
public class BitmapScrollPicker extends View {

    public BitmapScrollPicker(Context context) {
        this(context, null);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
