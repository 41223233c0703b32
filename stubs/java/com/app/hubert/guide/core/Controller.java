// Stand-in for NewbieGuide's core.Controller: shows a guide's pages one at a time as a dimmed layer
// over the activity with holes at the highlighted views (shown once per label); showPage moves to
// a page, remove takes the guide away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import unnamed.GuidePageConfig;
import unnamed.HighlightConfig;
import unnamed.NoviceGuide;

public class Controller {
    private final NoviceGuide guide;
    private final Activity activity;
    private FrameLayout parent;
    private GuideLayout current;
    private int currentPage = -1;

    public Controller(NoviceGuide guide) {
        this.guide = guide;
        this.activity = guide.fragment.getActivity();
    }

    /** Shows the first page, unless a guide with this label was shown before. */
    public void show() {
        if (activity == null || guide.pages.isEmpty()) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (guide.label != null && sp.getInt(guide.label, 0) >= 1) {
            return;
        }
        if (guide.label != null) {
            sp.edit().putInt(guide.label, sp.getInt(guide.label, 0) + 1).apply();
        }
        parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The highlighted views must be laid out first.
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (guide.onGuideChangedListener != null) {
                    guide.onGuideChangedListener.onShowed(Controller.this);
                }
                showPage(0);
            }
        });
    }

    public void showPage(int position) {
        if (parent == null || position < 0 || position >= guide.pages.size()) {
            return;
        }
        removeCurrent();
        currentPage = position;
        current = new GuideLayout(activity, guide.pages.get(position));
        parent.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (guide.onPageChangedListener != null) {
            guide.onPageChangedListener.onPageChanged(position);
        }
    }

    /** Takes the guide away. */
    public void remove() {
        if (current == null) {
            return;
        }
        removeCurrent();
        if (guide.onGuideChangedListener != null) {
            guide.onGuideChangedListener.onRemoved(this);
        }
    }

    private void removeCurrent() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private void showNextOrRemove() {
        if (currentPage + 1 < guide.pages.size()) {
            showPage(currentPage + 1);
        } else {
            remove();
        }
    }

    /** One page: dimmed background with the highlights cut out, and the page's layout on top. */
    private class GuideLayout extends FrameLayout {
        private final GuidePageConfig page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];

        GuideLayout(Context context, GuidePageConfig page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.layoutRes != 0) {
                View view = LayoutInflater.from(context).inflate(page.layoutRes, this, false);
                addView(view);
                if (page.onLayoutInflatedListener != null) {
                    page.onLayoutInflatedListener.onLayoutInflated(view, Controller.this);
                }
            }
        }

        private RectF bounds(View view) {
            int[] own = new int[2];
            getLocationInWindow(own);
            view.getLocationInWindow(location);
            float left = location[0] - own[0];
            float top = location[1] - own[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            // This stub always cuts plain rectangles at the views' bounds; NewbieGuide also cuts
            // circles, ovals and rounded rectangles with padding when a page asks for them.
            for (View view : page.highlights.keySet()) {
                canvas.drawRect(bounds(view), clear);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (Map.Entry<View, HighlightConfig> entry : page.highlights.entrySet()) {
                    if (bounds(entry.getKey()).contains(event.getX(), event.getY())) {
                        HighlightConfig options = entry.getValue();
                        if (options != null && options.onClickListener != null) {
                            options.onClickListener.onClick(entry.getKey());
                        }
                        return true;
                    }
                }
                // A tap anywhere else moves on, as the library's everywhere-cancelable default.
                showNextOrRemove();
            }
            return true;
        }
    }
}
