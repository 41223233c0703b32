/*
 * Shows a full-screen star-rating dialog and reports the chosen rating to a listener. Building the
 * views clears the "isCanShowStar" preference and logs a show event. The close icon logs a close
 * event and dismisses. Each rating change logs "give_star" plus the whole-number rating and passes
 * the raw float to the listener set with setListener; the dialog does not dismiss itself.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;

import com.dorbefen.app.R;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;

/**
 * 评星星
 */
public class CommendStarDialog extends BaseDialogFragment {


    public static CommendStarDialog newInstance() {

        Bundle args = new Bundle();


        CommendStarDialog fragment = new CommendStarDialog();
        return fragment;
    }

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rb_star)
    public RatingBar rb_star;


    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();
            // Fills the screen and aligns the window to the top centre; nothing happens while
            // dialog is null.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_commend_star;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // The preference is cleared when the views are built, before any rating is chosen.
        SpUtils.getInstance().putBoolean("isCanShowStar", false);
        Analytics.logEvent("show_star_dialog", "", "");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("close_star_dialog", "", "");
                dismiss();
            }
        });
        rb_star.setOnRatingBarChangeListener(new StarRatingListener());
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    public class StarRatingListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            // The rating is truncated for the event name, so 3.5 logs give_star3. The fromUser
            // flag is ignored, so changes made by code are also logged and forwarded.
            Analytics.logEvent("give_star" + (int) v, "", "");
            if (listener != null) {
                listener.onRatingSelected(v);
            }
        }
    }

    /**
     * Optional; with no listener set, ratings are only logged.
     */
    public RatingCallback listener;

    public void setListener(RatingCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the float exactly as the RatingBar reports it, so fractional values pass through
     * unrounded.
     */
    public interface RatingCallback {
        public void onRatingSelected(float value);
    }
}
