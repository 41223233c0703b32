package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Endless attention animations: a pulse, a float up and down, a shake.
 */
public class ScaleAnimationUtils {

    /**
     * Scales the view from fromScale to toScale and back, over and over.
     */
    public static void startScaleAnimation(View view, float fromScale, float toScale, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /**
     * Pulses between fromScale and full size, one second each way.
     */
    public static void startScaleAnimation(View view, float fromScale) {
        startScaleAnimation(view, fromScale, 1f, 1000L);
    }

    /**
     * Moves the view up (negative dy) and back, over and over.
     */
    public static void startFloatAnimation(View view, float dy, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, dy);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /**
     * Rocks the view by the given angle to both sides, over and over.
     */
    public static void shake(View view, float degrees, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, degrees, 0f, -degrees, 0f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
