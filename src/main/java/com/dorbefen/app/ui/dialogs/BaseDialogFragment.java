/*
 * Base class for the app's dialog fragments: it builds the view, creates the presenter and counts
 * how many of these dialogs are open. onCreate registers the fragment with EventBus and raises
 * AppConstants.position. onCreateView inflates or reuses the root view, binds it and creates a
 * presenter. onStart calls setupWindow, which subclasses must provide. onDestroy detaches the
 * presenter, lowers the count and posts PLAY_ANIM when the count reaches zero. The showing flag is
 * set when the fragment is added and cleared in onDismiss, and it blocks a second add.
 */
package com.dorbefen.app.ui.dialogs;

import com.dorbefen.app.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.BaseView;
import unnamed.BasePresenter;
import unnamed.EventMessage;

/**
 * 自定义弹窗的基类
 */

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {
    public Unbinder unbinder;

    public P presenter;
    /**
     * Set from getDialog() in onStart just before setupWindow, so subclasses can size the window
     * through it.
     */
    public Dialog dialog;
    public View rootView;

    public OnDismissListener dismissListener;

    public KProgressHUD progressHud;
    public FrameLayout topContainer;
    public FrameLayout bottomContainer;

    /**
     * Set in onAttach and cleared in onDestroy, so it is null before attach and after destroy.
     */
    public Context context = null;

    public boolean showContainers = true;

    /**
     * Set right after the add is committed. isAdded() can stay false until the transaction runs,
     * so this flag is what stops a second add in that gap.
     */
    public boolean showing = false;


    public void showIfNotShown(FragmentManager manager) {
        try {
            if (!isAdded()
                    && !isVisible()
                    && !isRemoving()
                    && !showing) {
                FragmentTransaction ft = manager.beginTransaction();
                // The tag is a random number turned into text, such as "523.81…".
                ft.add(this, String.valueOf(Math.random() * 1000));
                // Unlike commit, this does not throw when the activity has already saved its
                // state.
                ft.commitAllowingStateLoss();
                showing = true;
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * A new HUD is made only when none is showing, and never once the context has been cleared.
     */
    public void showProgressHud() {
        if (progressHud != null && progressHud.isShowing()) {
            return;
        }
        if (context == null) {
            return;
        }
        progressHud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(true)
                .show();
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss-tolerant path, so calling it after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
        // Registration is undone in onDestroy. onEvent is the subscriber method EventBus needs to
        // find on this class.
        EventBus.getDefault().register(this);
        // Counts open dialogs, and onDestroy lowers it again. With two dialogs open the count is
        // 2, and only the second destroy brings it to 0.
        AppConstants.position++;
        AppConstants.isShowing=false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // Reuses the cached view. It must be detached from its old parent before it is returned,
        // or adding it again throws. Binding and presenter creation run on every create; initViews
        // runs only on the first inflate.
        if (rootView != null) {
            // Reached when the fragment's view is created again after an earlier inflate.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
            presenter = createPresenter();
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        initViews();
        return rootView;
    }


    public abstract P createPresenter();

    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initViews();

    @Override
    public void onDestroy() {
        // Any presenter made in onCreateView is detached here.
        if (presenter != null) {
            presenter.detachView();
        }
        context = null;
        AppConstants.position--;
        // The count is clamped so that an extra destroy cannot leave it below zero.
        if (AppConstants.position < 0) {
            AppConstants.position = 0;
        }
        Logger.d("通知 playAnim Constants.DialogCount=" + AppConstants.position);
        if (AppConstants.position == 0) {
            Logger.d("通知 playAnim");
            // The flag comes from shouldNotifyOnDestroy, which is false here and can be overridden
            // by subclasses.
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.PLAY_ANIM, shouldNotifyOnDestroy()));
        }

        EventBus.getDefault().unregister(this);

        // Runs after the EventBus unregister and before the superclass teardown.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Subclasses return true to send true in the PLAY_ANIM event that is posted when the last
     * dialog closes.
     */
    public boolean shouldNotifyOnDestroy(){
        return false;
    }

    @Override
    public void onDestroyView() {
        // unbind throws if the bindings were already cleared, so the exception is caught and
        // printed.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag lets the same instance be shown again.
        showing = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        handleEvent(event);
    }

    public abstract void handleEvent(EventMessage event);

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        // Every dialog is made non-cancelable, so back presses and outside touches do not close
        // it.
        setCancelable(false);
        setupWindow();

        if (showContainers) {
            if (topContainer != null && topContainer.getChildCount() > 0) {
            }

            if (bottomContainer != null && bottomContainer.getChildCount() > 0) {
            }
        }
    }

    public abstract void setupWindow();

    /**
     * The listener is called from onDestroy, not from onDismiss.
     */
    public void setOnDialogDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onError(int resId) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // With a null manager, the hosting activity's manager is used instead.
        if (manager == null) {
            manager = getActivity().getSupportFragmentManager();
        }

        // An empty or null tag falls back to a random tag. Otherwise the same guarded add runs
        // with the given tag.
        if (TextUtils.isEmpty(tag)) {
            showIfNotShown(manager);
        } else {
            try {
                if (!isAdded()
                        && !isVisible()
                        && !isRemoving()
                        && !showing) {
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.add(this, tag);
                    ft.commitAllowingStateLoss();
                    showing = true;
                }
            } catch (IllegalStateException e) {
            }
        }
    }


    public void hideProgressHud() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(ApiResponse mApiResponse) {

    }

    /**
     * Callback run once from onDestroy.
     */
    public interface OnDismissListener {
        void dismiss();
    }
}
