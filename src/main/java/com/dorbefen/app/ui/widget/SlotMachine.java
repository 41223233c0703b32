package com.dorbefen.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Three reels of symbol bitmaps, each showing three rows with the result in the middle one.
 * spin(index) turns them and stops all three on that symbol; spin(-1) (or any index out of range)
 * stops them on symbols that are not all the same. The SpinListener hears the start and the three
 * stops.
 */
public class SlotMachine extends View {

    private static final int REELS = 3;
    private static final int ROWS = 3;
    private static final long DURATION = 2000L;
    private static final long REEL_DELAY = 400L;

    private final float[] positions = new float[REELS];
    private final int[] stops = new int[REELS];
    private final RectF cell = new RectF();
    private final Random random = new Random();
    private List<Bitmap> data = new CopyOnWriteArrayList<>();
    private SpinListener listener;
    private int running;

    public SlotMachine(Context context) {
        this(context, null);
    }

    public SlotMachine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SpinListener {
        /** Returning false cancels the spin. */
        boolean onSpinStart(int position);

        void onSpinStop(int on1, int on2, int on3);
    }

    public void setData(CopyOnWriteArrayList<Bitmap> data) {
        this.data = data;
        for (int r = 0; r < REELS; r++) {
            positions[r] = random.nextInt(Math.max(1, data.size()));
        }
        invalidate();
    }

    public void setSlotMachineListener(SpinListener listener) {
        this.listener = listener;
    }

    public void spin(int index) {
        int n = data.size();
        if (n == 0 || running > 0) {
            return;
        }
        if (listener != null && !listener.onSpinStart(index)) {
            return;
        }
        if (index >= 0 && index < n) {
            for (int r = 0; r < REELS; r++) {
                stops[r] = index;
            }
        } else {
            for (int r = 0; r < REELS; r++) {
                stops[r] = random.nextInt(n);
            }
            // A lost spin must not show three equal symbols.
            if (n > 1 && stops[0] == stops[1] && stops[1] == stops[2]) {
                stops[2] = (stops[2] + 1 + random.nextInt(n - 1)) % n;
            }
        }
        running = REELS;
        for (int r = 0; r < REELS; r++) {
            startReel(r, n);
        }
    }

    private void startReel(final int reel, int n) {
        float from = positions[reel];
        float current = ((from % n) + n) % n;
        // Each reel turns a few whole rounds more than the one before it and lands exactly on its
        // symbol.
        float to = from - current + (3 + reel) * n + stops[reel];
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION + reel * REEL_DELAY);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                positions[reel] = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                positions[reel] = stops[reel];
                invalidate();
                running--;
                if (running == 0 && listener != null) {
                    listener.onSpinStop(stops[0], stops[1], stops[2]);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        if (n == 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float colW = (float) getWidth() / REELS;
        float rowH = (float) getHeight() / ROWS;
        float pad = Math.min(colW, rowH) * 0.1f;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        for (int r = 0; r < REELS; r++) {
            float pos = positions[r];
            int base = (int) Math.floor(pos);
            float frac = pos - base;
            // Symbol base sits in the middle row; higher positions move the strip upward.
            for (int k = -2; k <= 2; k++) {
                int index = ((base + k) % n + n) % n;
                float top = (ROWS / 2 + k - frac) * rowH;
                cell.set(r * colW + pad, top + pad, (r + 1) * colW - pad, top + rowH - pad);
                canvas.drawBitmap(data.get(index), null, cell, null);
            }
        }
        canvas.restore();
    }
}
