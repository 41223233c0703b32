/*
 * Shows a full-screen dialog with a close button and a text view for the "about" text.
 * BaseDialogFragment inflates the layout and binds the views, then calls initViews. initViews asks
 * the presenter to load the data, and the presenter hands the response back through onInfoLoaded.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteInfoBean;

import unnamed.AboutUsPresenter;
import unnamed.AboutUsView;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

/**
 * 关于我们
 */
public class AboutUsDialog extends BaseDialogFragment<AboutUsPresenter> implements AboutUsView {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_rules)
    public TextView tv_rules;

    public static AboutUsDialog newInstance() {
        AboutUsDialog fragment = new AboutUsDialog();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_about_us;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Both sizes are set to the screen size, so the window covers the whole display.
            layoutParams.width  = ScreenUtils2.getScreenWidth();
            layoutParams.height   = ScreenUtils2.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void initViews() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // initViews runs only on the first inflate, so a reused view does not load the text again.
        presenter.loadAbout();
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void onInfoLoaded(ApiResponse<InviteInfoBean> response) {
        // Puts the about text from the response's data into tv_rules.
        tv_rules.setText(response.getData().getAbout());
    }
}
