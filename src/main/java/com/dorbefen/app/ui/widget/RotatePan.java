package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The face of a luck wheel: one sector per label, sector 0 centred at the top and the others
 * following clockwise. LuckPanLayout turns it.
 */
public class RotatePan extends View {

    private static final int[] COLORS = {Color.parseColor("#FFE08A"), Color.parseColor("#FF8A4C"), Color.parseColor("#FFB74D")};
    private static final int DEFAULT_COUNT = 8;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String[] strs = new String[0];

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#7A2E00"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setStr(String[] strs) {
        this.strs = strs == null ? new String[0] : strs;
        invalidate();
    }

    /**
     * The number of sectors: one per label, or eight while there are none.
     */
    public int getCount() {
        return strs.length > 0 ? strs.length : DEFAULT_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        int count = getCount();
        float sweep = 360f / count;
        textPaint.setTextSize(r / 8f);
        for (int i = 0; i < count; i++) {
            float start = -90f - sweep / 2f + i * sweep;
            // Two colours alternate; an odd last sector takes a third so no neighbours match.
            sectorPaint.setColor(COLORS[count % 2 == 1 && i == count - 1 && count > 1 ? 2 : i % 2]);
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            if (i < strs.length && strs[i] != null) {
                // The label stands upright along the sector's middle, two thirds out.
                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                canvas.drawText(strs[i], cx, cy - r * 0.62f, textPaint);
                canvas.restore();
            }
        }
    }
}
