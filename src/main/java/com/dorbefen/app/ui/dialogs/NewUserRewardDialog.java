/*
 * Shows a full-screen reward dialog with a friend's name, avatar and coin count and a get button.
 * Only the close button is wired, and it simply dismisses. With no newInstance or argument
 * handling, the bound views keep whatever the layout defines. There is no presenter, and events
 * are ignored.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

/**
 * 新用户奖励弹窗
 **/
public class NewUserRewardDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_f_name)
    public TextView tv_f_name;
    @BindView(R.id.civ_f_head)
    public CircleImageView civ_f_head;
    @BindView(R.id.tv_new_user_coin)
    public TextView tv_new_user_coin;
    @BindView(R.id.but_get)
    public Button but_get;




    /**
     * Once a dialog exists, its window is sized to the full screen width and height.
     */
    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(params);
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
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_newuser_reward;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
