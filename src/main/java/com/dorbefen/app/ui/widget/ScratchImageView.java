/*
 * Shows the image with an off-screen layer drawn over it, filled with the scratch bitmap scaled to
 * the view or a flat grey. Each touch stroke builds a Path that is drawn onto the layer with a
 * CLEAR paint, making those pixels transparent so the image shows through. Alongside, mark() sets
 * cells of a GRID x GRID boolean grid near the finger, and scratchedShare() counts them for
 * onProgress when a stroke ends. reveal() drops the layer for good until setScratchBitmap builds a
 * whole one again.
 */
package com.dorbefen.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;

/**
 * An image under a scratch layer. The layer is the scratch bitmap (a silver coat while there is
 * none); a finger wipes it away, the RevealListener hears the share wiped after each stroke, and
 * reveal() clears the rest.
 */
public class ScratchImageView extends AppCompatImageView {

    /** The view is split into GRID x GRID cells to measure the share scratched. */
    private static final int GRID = 20;

    /**
     * CLEAR stroke with round caps and joins, so every point of the path erases a disc of brush
     * width.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Cell gy * GRID + gx is true once the brush has passed near its centre; it is only reset by
     * setScratchBitmap.
     */
    private final boolean[] scratched = new boolean[GRID * GRID];
    private final float brush;
    private Bitmap scratchBitmap;
    private Bitmap layer;
    private Canvas layerCanvas;
    private RevealListener revealListener;
    private boolean revealed;
    private float lastX;
    private float lastY;

    public ScratchImageView(Context context) {
        this(context, null);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 24 dp brush in pixels: at density 2 it is 48 px wide.
        brush = 24 * getResources().getDisplayMetrics().density;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(brush);
    }

    public interface RevealListener {
        void onReveal(ScratchImageView iv);

        /** percent is the share scratched, 0 to 1. */
        void onProgress(ScratchImageView iv, float percent);
    }

    public void setRevealListener(RevealListener revealListener) {
        this.revealListener = revealListener;
    }

    /**
     * Sets a new layer over the image, whole again.
     */
    public void setScratchBitmap(Bitmap bitmap) {
        scratchBitmap = bitmap;
        revealed = false;
        // Clears the old progress so the fresh layer starts at a share of 0.
        Arrays.fill(scratched, false);
        buildLayer(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Clears the whole layer and tells the listener, once.
     */
    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        // With no layer or canvas, onDraw shows only the image and onTouchEvent hands touches to
        // the superclass.
        layer = null;
        layerCanvas = null;
        invalidate();
        if (revealListener != null) {
            revealListener.onReveal(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After reveal no layer comes back on resize; before it, the resize builds a whole new
        // layer at the new size.
        if (!revealed) {
            buildLayer(w, h);
        }
    }

    private void buildLayer(int w, int h) {
        // Bitmap.createBitmap rejects zero sizes; before layout the layer is built later by
        // onSizeChanged.
        if (w <= 0 || h <= 0) {
            return;
        }
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        if (scratchBitmap != null) {
            // A null source rectangle takes the whole bitmap, stretched to the view without
            // keeping its aspect.
            layerCanvas.drawBitmap(scratchBitmap, null, new Rect(0, 0, w, h), null);
        } else {
            layerCanvas.drawColor(Color.parseColor("#C0C0C0"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!revealed && layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || layerCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke starts a new path; earlier strokes are already burnt into the layer.
                path.reset();
                path.moveTo(x, y);
                mark(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                mark(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                mark(lastX, lastY, x, y);
                // The finished path is drawn once more before the share is reported, so the layer
                // matches the grid.
                layerCanvas.drawPath(path, erasePaint);
                invalidate();
                if (revealListener != null) {
                    revealListener.onProgress(this, scratchedShare());
                }
                return true;
            default:
                // Other actions are consumed without drawing or moving the last point.
                return true;
        }
        // Only down and move update the last point, so the up segment starts where the last move
        // ended.
        lastX = x;
        lastY = y;
        layerCanvas.drawPath(path, erasePaint);
        invalidate();
        return true;
    }

    /** Marks the grid cells the brush crossed on the way from (x0, y0) to (x1, y1). */
    private void mark(float x0, float y0, float x1, float y1) {
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        // Samples every quarter brush: with a 48 px brush, a 60 px move gives 60 / 12 = 5 steps, 6
        // points; a zero move still gives 1 step.
        int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / (brush / 4));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps;
            float py = y0 + (y1 - y0) * s / steps;
            for (int gy = 0; gy < GRID; gy++) {
                for (int gx = 0; gx < GRID; gx++) {
                    float dx = (gx + 0.5f) * cellW - px;
                    float dy = (gy + 0.5f) * cellH - py;
                    // The cell's centre lies within half the brush of the sample, since brush² / 4
                    // is (brush / 2)².
                    if (dx * dx + dy * dy <= brush * brush / 4) {
                        scratched[gy * GRID + gx] = true;
                    }
                }
            }
        }
    }

    private float scratchedShare() {
        int n = 0;
        for (boolean cell : scratched) {
            if (cell) {
                n++;
            }
        }
        // For example 100 of 400 cells gives 0.25.
        return (float) n / scratched.length;
    }
}
