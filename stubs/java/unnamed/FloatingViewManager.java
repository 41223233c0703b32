// Stand-in for imuxuan FloatingView's FloatingView singleton (get/add/icon/customView/layoutParams/
// listener/getView/attach/detach), under the names the app uses: one floating view, built from a
// layout with an icon, that moves with the activity it is attached to.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.imuxuan.floatingview.FloatingMagnetView;

public class FloatingViewManager {
    private static final FloatingViewManager INSTANCE = new FloatingViewManager();

    private FloatingMagnetView floatingView;
    private FrameLayout container;
    private int iconRes;
    private int layoutRes;
    private ViewGroup.LayoutParams layoutParams;
    private FloatingClickListener clickListener;

    public static FloatingViewManager getInstance() {
        return INSTANCE;
    }

    /** The image of the layout's R.id.icon view (applied now or when the view is built). */
    public FloatingViewManager setIconRes(int resId) {
        this.iconRes = resId;
        applyIcon();
        return this;
    }

    /** The layout the floating view is built from; it must hold an ImageView with id icon. */
    public FloatingViewManager setLayoutRes(int layoutId) {
        this.layoutRes = layoutId;
        return this;
    }

    public FloatingViewManager setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (floatingView != null) {
            floatingView.setLayoutParams(params);
        }
        return this;
    }

    public FloatingViewManager setClickListener(FloatingClickListener listener) {
        this.clickListener = listener;
        if (floatingView != null) {
            floatingView.setClickListener(listener);
        }
        return this;
    }

    /** Builds the floating view once (shown in the attached activity, if any). */
    public FloatingViewManager show() {
        if (floatingView != null) {
            return this;
        }
        Context context = applicationContext();
        floatingView = new FloatingMagnetView(context);
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, floatingView, true);
        }
        floatingView.setLayoutParams(layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        floatingView.setClickListener(clickListener);
        applyIcon();
        if (container != null) {
            container.addView(floatingView);
        }
        return this;
    }

    public FloatingMagnetView getFloatingView() {
        return floatingView;
    }

    /** Moves the floating view into the activity's content view. */
    public FloatingViewManager attach(Activity activity) {
        FrameLayout root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (floatingView != null && floatingView.getParent() != root) {
            if (floatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) floatingView.getParent()).removeView(floatingView);
            }
            root.addView(floatingView);
        }
        container = root;
        return this;
    }

    public FloatingViewManager detach(Activity activity) {
        FrameLayout root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (floatingView != null && floatingView.getParent() == root) {
            root.removeView(floatingView);
        }
        if (container == root) {
            container = null;
        }
        return this;
    }

    private void applyIcon() {
        if (floatingView == null || iconRes == 0) {
            return;
        }
        int iconId = floatingView.getResources().getIdentifier("icon", "id", floatingView.getContext().getPackageName());
        View icon = iconId == 0 ? null : floatingView.findViewById(iconId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(iconRes);
        }
    }

    /** The application, as the library finds it: the view outlives the activities it shows in. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to build the floating view with", e);
        }
    }
}
