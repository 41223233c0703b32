/*
 * Positions the cards itself on every layout pass and has no scrolling; RecyclerView auto-measures
 * the list around them.
 */
package com.dorbefen.app.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out as a stack of cards: the last item lies on top, and the few below it peek
 * out underneath, each a little smaller and lower.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_SHOW = 3;
    private static final float SCALE_GAP = 0.05f;
    private static final float OFFSET_DP = 10f;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass starts from scratch: all current views go back to the recycler, and the
        // visible ones are fetched again.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        // Only the last MAX_SHOW positions are laid out. With 5 items, positions 2, 3 and 4 are
        // added in that order, so 4 is drawn last and lies on top.
        int first = Math.max(0, count - MAX_SHOW);
        for (int position = first; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int level = count - 1 - position;
            // Level 0 is the top card. For example, level 2 at density 3 sits 60px lower and is
            // scaled to 0.9.
            int offset = Math.round(level * OFFSET_DP * view.getResources().getDisplayMetrics().density);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + offset;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1f - level * SCALE_GAP);
            view.setScaleY(1f - level * SCALE_GAP);
        }
    }
}
