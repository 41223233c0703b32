/*
 * Shows a splash screen whose progress bar fills in two stages and then opens MainActivity.
 * initView starts a linear animation from 0 to 80 over three seconds. When that run ends, an open
 * ad is shown if one is ready and presenter.login runs after it, or login runs at once.
 * onLoginSuccess stores the returned user data and animates from 80 to 100 in 300 ms, and the end
 * of that run calls goToMain, which logs how long loading took. Every animation frame writes the
 * shared progress field, and the end listener reads it to tell the two stages apart.
 */
package com.dorbefen.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.LoginBean;

import me.jessyan.autosize.internal.CustomAdapt;

import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.OpenAdCallback;
import unnamed.SpUtils;
import unnamed.StartPresenter;
import unnamed.StartView;
import unnamed.StatusBarUtils;

public class StartActivity extends BaseActivity<StartPresenter> implements CustomAdapt, StartView {
    @BindView(R.id.my_progress)
    public ProgressBar my_progress;

    /**
     * Last value written by the running animator; 0 until the first frame, and also the start
     * value of each new animation.
     */
    public int progress;
    public ValueAnimator progressAnimator;

    /**
     * Wall-clock milliseconds set in initView and in goToMain; their difference feeds
     * logLoadingDuration.
     */
    public long startTime = 0;
    public long endTime = 0;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForView(this, Color.TRANSPARENT, null);
        StatusBarUtils.setLightMode(this);

        // An already running task was brought to front: close this splash screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        startTime = System.currentTimeMillis();
        Analytics.logEvent("in_loading", "", "");

        // Starts loading the open ad now, so it may be ready by the time the bar reaches 80.
        if (MyApp.appLovinManager != null) {
            MyApp.appLovinManager.loadOpenAd(this);
        }

        animateProgressTo(80, 3000L);
    }

    public final ValueAnimator.AnimatorUpdateListener updateListener = animation -> onProgressChanged(animation);
    // At 80% the login starts; at 100% the main screen opens
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // An animator that ends normally leaves progress at its target, so 80 marks the first
            // stage and 100 the post-login stage; any other value does nothing.
            if (progress == 80) {
                // 展示广告
                if (MyApp.appLovinManager != null && MyApp.appLovinManager.isOpenAdReady()) {
                    MyApp.appLovinManager.showOpenAd(StartActivity.this, new OpenAdCallback() {
                        @Override
                        public void onFinished() {
                            presenter.login();
                        }
                    });
                } else {
                    presenter.login();
                }
            } else if (progress == 100) {
                goToMain();
            }
        }
    };

    private void onProgressChanged(ValueAnimator animation) {
        progress = (int) animation.getAnimatedValue();
        my_progress.setProgress(progress);
    }

    public final void goToMain() {
        endTime = System.currentTimeMillis();
        logLoadingDuration();
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        finish();
    }

    public final void logLoadingDuration() {
        // Elapsed milliseconds are taken modulo one minute and divided by 1000 with truncation;
        // for example 2500 ms gives 2 and logs in_home_2s, and anything from 0 to 1999 ms logs
        // in_home_1s.
        int diffSec = (int) (endTime - startTime) % (1000 * 60) / 1000;
        if (diffSec <= 1) {
            Analytics.logEvent("in_home_1s", "", "");
        } else if (diffSec <= 2) {
            Analytics.logEvent("in_home_2s", "", "");
        } else if (diffSec <= 3) {
            Analytics.logEvent("in_home_3s", "", "");
        } else if (diffSec <= 4) {
            Analytics.logEvent("in_home_4s", "", "");
        } else if (diffSec <= 5) {
            Analytics.logEvent("in_home_5s", "", "");
        } else if (diffSec <= 6) {
            Analytics.logEvent("in_home_6s", "", "");
        } else if (diffSec <= 7) {
            Analytics.logEvent("in_home_7s", "", "");
        } else if (diffSec <= 8) {
            Analytics.logEvent("in_home_8s", "", "");
        } else if (diffSec <= 9) {
            Analytics.logEvent("in_home_9s", "", "");
        } else if (diffSec <= 10) {
            Analytics.logEvent("in_home_10s", "", "");
        } else {
            Analytics.logEvent("in_home_ex_10s", "", "");
        }
    }

    public final void animateProgressTo(final int targetProgress, final long duration) {
        // Listeners are removed before cancel because cancel would otherwise call onAnimationEnd,
        // letting a stale run trigger login or goToMain.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }

        // Starts from the current progress, so the call with 100 after the first stage animates
        // from 80 to 100 rather than from 0.
        progressAnimator = ValueAnimator.ofInt(progress, targetProgress);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(updateListener);
        progressAnimator.addListener(animatorListener);
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }

    @Override
    public void onLoginSuccess(ApiResponse<LoginBean> mData) {
        // Assumes mData, its data and its info are non-null; the same info object is kept in
        // memory and also persisted through AppHelper.
        AppConstants.userInfo = mData.getData().getInfo();
        AppHelper.saveUserInfo(mData.getData().getInfo());
        SpUtils.getInstance().putString("country", mData.getData().getInfo().getCountry());
        SpUtils.getInstance().putString("method", mData.getData().getMethod());
        // The can_withdraw flag is stored under the key held in AppConstants.token.
        SpUtils.getInstance().putBoolean(AppConstants.token, AppConstants.userInfo.isCan_withdraw());
        // The end of this run reaches animatorListener with progress at 100, which opens the main
        // screen.
        animateProgressTo(100, 300L);
    }

    /**
     * AndroidAutoSize scales this screen by its height, treating it as 850 dp tall.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 850;
    }
}
