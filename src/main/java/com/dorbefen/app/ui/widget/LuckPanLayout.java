package com.dorbefen.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * The frame of a luck wheel: a rim with lamps and a pointer at the top. startRotate turns the
 * RotatePan inside it (or else the one on the same screen) a few full turns and stops with the given sector under the pointer, then
 * tells the AnimationEndListener.
 */
public class LuckPanLayout extends FrameLayout {

    private static final int TURNS = 6;
    private static final long DURATION = 4000L;
    private static final int LAMPS = 16;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private AnimationEndListener animationEndListener;
    private boolean rotating;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        rimPaint.setColor(Color.parseColor("#D8392B"));
        lampPaint.setColor(Color.parseColor("#FFF3B0"));
        pointerPaint.setColor(Color.parseColor("#FFD54F"));
    }

    public interface AnimationEndListener {
        void onAnimationEnd(int position);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * Spins to sector pos after delay ms. A call while the wheel still turns is ignored.
     */
    public void startRotate(final int pos, int delay) {
        RotatePan found = findPan(this);
        if (found == null && getRootView() instanceof ViewGroup) {
            // The pan normally lies inside this layout; otherwise the one on the same screen.
            found = findPan((ViewGroup) getRootView());
        }
        final RotatePan pan = found;
        if (pan == null || rotating) {
            return;
        }
        int count = pan.getCount();
        float sweep = 360f / count;
        float current = pan.getRotation() % 360f;
        // Sector pos sits at pos * sweep clockwise from the top, so turning the pan back by that
        // angle brings it under the pointer.
        float stop = (360f - (((pos % count) + count) % count) * sweep) % 360f;
        float target = pan.getRotation() - current + TURNS * 360f + stop;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, View.ROTATION, pan.getRotation(), target);
        animator.setDuration(DURATION);
        animator.setStartDelay(Math.max(0, delay));
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(pos);
                }
            }
        });
        rotating = true;
        animator.start();
    }

    private static RotatePan findPan(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RotatePan) {
                return (RotatePan) child;
            }
            if (child instanceof ViewGroup) {
                RotatePan pan = findPan((ViewGroup) child);
                if (pan != null) {
                    return pan;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, r, rimPaint);
        float lampR = r / 28f;
        for (int i = 0; i < LAMPS; i++) {
            double a = Math.toRadians(i * 360.0 / LAMPS);
            canvas.drawCircle(cx + (float) Math.sin(a) * (r - lampR * 2.5f), cy - (float) Math.cos(a) * (r - lampR * 2.5f), lampR, lampPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pointer is drawn over the turning pan, pointing down into the top sector.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float top = getHeight() / 2f - r;
        float w = r / 10f;
        pointer.reset();
        pointer.moveTo(cx - w, top);
        pointer.lineTo(cx + w, top);
        pointer.lineTo(cx, top + w * 2.5f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
