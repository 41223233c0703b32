/*
 * Keeps bubbles in randomViews for text updates and in places for their chosen rectangles.
 * onMeasure sizes each child to its own content, and onLayout either reuses a stored rectangle or
 * asks pickPlace for a new one. pickPlace draws random positions that fit inside the layout and
 * rejects any that cross a stored rectangle. Removing a bubble through removeRandomView frees its
 * rectangle, so later bubbles can use that area.
 */
package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Places coin bubbles at random spots inside itself, avoiding overlaps where it can, and reports a
 * tap on a bubble with the bubble and its text. A bubble keeps its spot until it is removed.
 */
public class RandomLayout extends ViewGroup {

    private static final int TRIES = 20;

    private final List<View> randomViews = new ArrayList<>();
    /**
     * Maps each bubble to its laid-out rectangle; the entry is replaced whenever the bubble's
     * measured size changes.
     */
    private final Map<View, Rect> places = new HashMap<>();
    private final Random random = new Random();
    private OnRandomItemClickListener listener;

    public RandomLayout(Context context) {
        this(context, null);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRandomItemClickListener {
        void onItemClick(View view, Object data);
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a bubble; a non-empty text is shown on its first TextView.
     */
    public void addRandomView(final View view, final String text) {
        setBubbleText(view, text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The data reported is the text given when the bubble was added, even after
                    // setListViewText has changed what the bubble shows.
                    listener.onItemClick(v, text);
                }
            }
        });
        randomViews.add(view);
        addView(view);
    }

    public void removeRandomView(View view) {
        randomViews.remove(view);
        // Dropping the stored rectangle matters: without it pickPlace would keep avoiding the area
        // of a bubble that is gone.
        places.remove(view);
        removeView(view);
    }

    public int getRandomListSize() {
        return randomViews.size();
    }

    /**
     * Shows the text on every bubble.
     */
    public void setListViewText(String text) {
        for (View view : randomViews) {
            setBubbleText(view, text);
        }
    }

    private static void setBubbleText(View view, String text) {
        // Null or empty text leaves the bubble's current text unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Searches depth-first, so the first TextView in child order wins, and the view itself is
     * checked first.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured as unspecified, so a bubble takes its natural size whatever the
        // layout's size.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(unspecified, unspecified);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            Rect place = places.get(child);
            // A child with no stored rectangle, or whose size has changed, gets a new random spot;
            // the others stay where they were.
            if (place == null || place.width() != w || place.height() != h) {
                place = pickPlace(child, w, h, width, height);
                // While the layout has no size yet, the spot is used but not stored, so a real
                // position is picked on the next pass.
                if (width > 0 && height > 0) {
                    places.put(child, place);
                }
            }
            child.layout(place.left, place.top, place.right, place.bottom);
        }
    }

    /**
     * A random free spot for a w x h bubble; after TRIES overlapping draws the last one is kept.
     */
    private Rect pickPlace(View child, int w, int h, int width, int height) {
        Rect place = new Rect();
        for (int n = 0; n < TRIES; n++) {
            // The bound keeps the bubble inside: with width 300 and w 100, x runs from 0 to 200,
            // and a bubble wider than the layout gets x 0.
            int x = random.nextInt(Math.max(1, width - w + 1));
            int y = random.nextInt(Math.max(1, height - h + 1));
            place.set(x, y, x + w, y + h);
            boolean free = true;
            for (Map.Entry<View, Rect> other : places.entrySet()) {
                if (other.getKey() != child && Rect.intersects(other.getValue(), place)) {
                    free = false;
                    break;
                }
            }
            if (free) {
                break;
            }
        }
        return place;
    }
}
