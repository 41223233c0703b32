package com.dorbefen.app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.ApiResponse;
import unnamed.BaseView;
import unnamed.BasePresenter;

/**
 * Bottom-sheet counterpart of BaseDialogFragment. It creates its presenter in onCreate (and again
 * when the sheet is shown after a dismiss) and
 * detaches it when the window is detached. The loading and result callbacks do nothing unless
 * overridden.
 */
public abstract class BaseBottomSheetDialog<P extends BasePresenter> extends BottomSheetDialog implements BaseView {

    public P presenter;
    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(presenter==null){
            presenter = createPresenter();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // presenter is still null if the sheet is detached before onCreate ran.
        if(presenter!=null){
            presenter.detachView();
            presenter = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public void onError(int errorCode) { }

    @Override
    public void onError(String message) { }

    @Override
    public void onSuccess(ApiResponse response) { }

    public abstract P createPresenter();
}
