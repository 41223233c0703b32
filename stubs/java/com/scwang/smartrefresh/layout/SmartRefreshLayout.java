// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), with the
// members the app calls: wraps one scrolling content view; a pull down past the
// trigger distance (or autoRefresh) calls the refresh listener, a pull up at the end (or reaching
// the end while auto load-more is on) calls the load-more listener; finishRefresh/finishLoadMore
// put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULLING = 1, REFRESHING = 2, LOADING = 3;
    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int spinnerHeight;
    private OnRefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private int state = IDLE;
    private float downY;
    private float offset;
    private View content;
    private ProgressBar header;
    private ProgressBar footer;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Auto load-more: the content was scrolled down to its end.
            View c = content();
            if (enableAutoLoadMore && state == IDLE && c != null
                    && c.canScrollVertically(-1) && !c.canScrollVertically(1)) {
                startLoadMore(false);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Load more when the content is scrolled to its end, without a pull. */
    public void setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    /** Shows the refresh spinner and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!enableRefresh || state == REFRESHING || state == LOADING) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Ends a refresh and puts the content back. */
    public void finishRefresh(boolean success) {
        // The success flag is ignored and the content jumps straight back, while the library lets
        // its header show the result and animates the close.
        if (state == REFRESHING) {
            settle(IDLE, 0);
        }
    }

    /** Ends a load-more and puts the content back. */
    public void finishLoadMore(boolean success) {
        // As in finishRefresh, success is ignored and the footer closes at once, with no result
        // display.
        if (state == LOADING) {
            settle(IDLE, 0);
        }
    }

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private void ensureSpinners() {
        if (header != null) {
            return;
        }
        // Plain ProgressBar spinners take the place of the library's header and footer views.
        header = new ProgressBar(getContext());
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(spinnerHeight / 2, spinnerHeight / 2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(getContext());
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(spinnerHeight / 2, spinnerHeight / 2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private void moveTo(float y) {
        // Offsets are set at once, both while pulling and when settling, without the library's
        // animations.
        offset = y;
        View c = content();
        if (c != null) {
            c.setTranslationY(y);
        }
        ensureSpinners();
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
    }

    private void settle(int newState, float y) {
        state = newState;
        moveTo(y);
    }

    private void startRefresh() {
        settle(REFRESHING, spinnerHeight);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != REFRESHING) {
                    return;
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh(true);
                }
            }
        });
    }

    private void startLoadMore(boolean pulled) {
        if (!enableLoadMore || loadMoreListener == null) {
            settle(IDLE, 0);
            return;
        }
        settle(LOADING, pulled ? -spinnerHeight : 0);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /** A drag of dy starts a pull: down at the top of the content, or up at its end. */
    private boolean startsPull(float dy) {
        View c = content();
        if (c == null || state != IDLE) {
            return false;
        }
        return (dy > touchSlop && enableRefresh && !c.canScrollVertically(-1))
                || (dy < -touchSlop && enableLoadMore && !c.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsPull(ev.getY() - downY)) {
            state = PULLING;
        }
        return state == PULLING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == IDLE && content() != null;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (startsPull(dy)) {
                    state = PULLING;
                }
                if (state != PULLING) {
                    return false;
                }
                float y = dy * DRAG_RATE;
                if ((y > 0 && !enableRefresh) || (y < 0 && !enableLoadMore)) {
                    y = 0;
                }
                moveTo(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != PULLING) {
                    return false;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= spinnerHeight) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset <= -spinnerHeight) {
                    startLoadMore(true);
                } else {
                    settle(IDLE, 0);
                }
                return true;
            default:
                return state == PULLING;
        }
    }
}
