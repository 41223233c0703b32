package com.lizao.mymvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportFragment;
import unnamed.ApiResponse;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.ToastUtils;

/**
 * MVP base fragment: inflates getLayoutId(), binds the views, creates the presenter, then runs
 * initView() and registers with EventBus when useEventBus() says so; with isLazyLoad() that waits
 * until the fragment is first shown. The presenter is detached in onDestroy.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements BaseView {
    public P presenter;
    public Context mContext;
    public View rootView;
    public KProgressHUD progressHud;
    private boolean initialized = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyLoad() || !isHidden()) {
            init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !initialized) {
            init();
        }
    }

    private void init() {
        initialized = true;
        initView();
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /** Sets up the views once they are bound and the presenter exists. */
    public abstract void initView();

    /** Registers this fragment with EventBus after initView, until onDestroy. */
    public boolean useEventBus() {
        return false;
    }

    /** Waits with initView until the fragment is first shown (a hidden tab). */
    public boolean isLazyLoad() {
        return false;
    }

    /** BaseDialogFragment's flag for the coin animation on destroy; a fragment posts nothing. */
    public boolean shouldNotifyOnDestroy() {
        return false;
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        if ((progressHud != null && progressHud.isShowing()) || mContext == null) {
            return;
        }
        progressHud = KProgressHUD.create(mContext)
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

    @Override
    public void onDestroy() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        if (initialized && useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
