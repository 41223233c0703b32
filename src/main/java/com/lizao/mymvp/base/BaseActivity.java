package com.lizao.mymvp.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;
import unnamed.ApiResponse;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.ToastUtils;

/**
 * MVP base activity: sets the window up from the hooks, shows getLayoutId(), binds the views,
 * creates the presenter, runs initView() and registers with EventBus when useEventBus() says so.
 * The presenter is detached in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements BaseView {
    public P presenter;
    public Context mContext;
    public KProgressHUD progressHud;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!isTitleBarEnabled()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isTransparentStatusBar()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (useDefaultStatusBar() && getStatusBarColor() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        initView();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /** Sets up the views once they are bound and the presenter exists. */
    public abstract void initView();

    /** Registers this activity with EventBus after initView, until onDestroy. */
    public boolean useEventBus() {
        return false;
    }

    /** Hides the status bar. */
    public boolean isFullScreen() {
        return false;
    }

    /** Lets the content show through the status bar. */
    public boolean isTransparentStatusBar() {
        return false;
    }

    /** Colours the status bar with getStatusBarColor(); false leaves it to the subclass. */
    public boolean useDefaultStatusBar() {
        return true;
    }

    /** Colour resource of the status bar; 0 keeps the theme's. */
    public int getStatusBarColor() {
        return 0;
    }

    /** Keeps the window's title bar; screens bring their own toolbars. */
    public boolean isTitleBarEnabled() {
        return false;
    }

    /** Swipe-to-close; this base offers none, so the flag only records the screen's wish. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** Activities set themselves up at once; the flag mirrors BaseFragment's. */
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    /** What back does: by default closes the screen (or pops its fragments). */
    public void onBackAction() {
        super.onBackPressed();
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Runs the task on the main thread after what is queued now (e.g. a pending layout). */
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void showLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            return;
        }
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .show();
    }

    @Override
    public void hideLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /** Hides the loading and shows the failure message. */
    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtils.show(message);
    }

    @Override
    public void onError(int resId) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
    }

    /** The base has no error layout; a screen that has one shows it here. */
    public void showErrorView() {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.detachView();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
