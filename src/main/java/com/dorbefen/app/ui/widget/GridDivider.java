/*
 * Reserves width pixels to the right of and below each child through getItemOffsets. onDraw then
 * paints those gaps with one fill paint, beneath the children.
 */
package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of the given width (px) and colour on the right and bottom of every grid cell.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int width;
    private final Paint paint = new Paint();

    public GridDivider(Context context, int width, int color) {
        this.width = width;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Left and top get no space, so a cell's left line comes from its neighbour's right strip,
        // and the first column and row have no line on their outer edge.
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom strip runs width pixels past right so it also fills the corner where the
            // two strips meet.
            c.drawRect(left, bottom, right + width, bottom + width, paint);
            c.drawRect(right, top, right + width, bottom, paint);
        }
    }
}
