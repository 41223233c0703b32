/*
 * A full-screen dialog with a close icon and one action button, and no presenter. initViews logs a
 * show event and wires both clicks. Close logs an event and dismisses. The action button logs an
 * event and opens a LuckPanDialog as a child of this dialog. Events passed to handleEvent are
 * ignored.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorbefen.app.R;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

public class GoGetCoinDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.but_go_get)
    public Button but_go_get;

    public GoGetCoinDialog() {
    }

    /**
     * Takes no arguments, and initViews reads none, so this is the same as calling the
     * constructor.
     */
    public static GoGetCoinDialog newInstance() {
        return new GoGetCoinDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // If the dialog is null, the window keeps its default size. Multiplying the width by 1
        // leaves it at the full screen width, and no gravity is set here.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils2.getScreenWidth() * 1);
            lp.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_go_get_coin;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_go_make_menoy", "", "");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("tx_show_pan_close", "", "");
                dismiss();
            }
        });

        but_go_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("click_go_make_menoy", "", "");
                // Using this dialog's child fragment manager nests the new dialog under this one.
                // This dialog is not dismissed and stays open behind it.
                LuckPanDialog.newInstance().showIfNotShown(getChildFragmentManager());
            }
        });
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

}
