/*
 * A top-aligned full-screen dialog where the user enters a code to bind. initViews shows the coin
 * argument and wires OK, which rejects blank input and the user's own invite code. It then shows a
 * progress indicator and hands the trimmed code to InputYqmPresenter. The presenter reports back
 * through onError or onDataLoaded, and both hide the indicator. On success the cached user info
 * gets the returned coin value and parent id and is saved, two events are posted, and a
 * NewUserBindDialog opens as a child whose dismissal also closes this dialog.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.dorbefen.app.bean.BindCodeBean;

import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.InputYqmPresenter;
import unnamed.InputYqmView;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import unnamed.ToastUtils;

public class InputYqmDialog extends BaseDialogFragment<InputYqmPresenter> implements InputYqmView {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.but_ok)
    public Button but_ok;
    /**
     * Filled from the arguments in initViews; without a "coin" argument it stays empty, and the
     * label reads just "+".
     */
    public String coin = "";

    public InputYqmDialog() {
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils2.getScreenWidth() * 1);
            lp.height = ScreenUtils2.getScreenHeight();
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
        }
    }

    /**
     * The value goes into the arguments, not a field, so it survives fragment recreation;
     * initViews reads it back under the same "coin" key.
     */
    public static InputYqmDialog newInstance(String coin) {
        Bundle bundle = new Bundle();
        bundle.putString("coin", coin);
        InputYqmDialog fragment = new InputYqmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_yqm;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            coin = arguments.getString("coin","");
        }
        tv_num.setText("+" + coin);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        but_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_code.getText().toString().trim())){
                    ToastUtils.show(getString(R.string.invite_code_empty));
                    return;
                }

                // If no user info is cached, this check is skipped. The comparison uses equals, so
                // it is case-sensitive.
                if (AppHelper.getUserInfo() != null && et_code.getText().toString().trim().equals(AppHelper.getUserInfo().getInvite_code())){
                    ToastUtils.show(getString(R.string.cannot_use_own_code));
                    return;
                }

                // The indicator is shown before the request, and both presenter callbacks, onError
                // and onDataLoaded, hide it.
                showProgressHud();
                presenter.bindInviteCode(et_code.getText().toString().trim());
            }
        });
    }

    @Override
    public void handleEvent(EventMessage event) {
    }

    @Override
    public InputYqmPresenter createPresenter() {
        return new InputYqmPresenter(this);
    }

    @Override
    public void onError(String e) {
        // The base class handles the message first, then the indicator is hidden.
        super.onError(e);
        hideProgressHud();
    }

    @Override
    public void onDataLoaded(ApiResponse<BindCodeBean> data) {
        Analytics.logEvent( "invite_task_get", "", "");
        hideProgressHud();
        // oldCoin must be read before setCoin overwrites the cached value, because the amount
        // passed to NewUserBindDialog is derived from both the returned coin and this earlier
        // value.
        int danCoin = data.getData().getCoin();
        double oldCoin = AppConstants.userInfo.getCoin();
        AppConstants.userInfo.setCoin(data.getData().getCoin());
        AppConstants.userInfo.setParent_id(data.getData().getFather_info().getId());
        // Saves the updated user info under UserInfoKey, so the new coin value and parent id
        // persist beyond the in-memory copy.
        SpUtils.getInstance().putObject(AppConstants.UserInfoKey, AppConstants.userInfo);
        // Both events go to the default EventBus for other subscribers; this dialog's own
        // handleEvent does nothing with them.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.INVITE_CODE_BOUND));
        BaseDialogFragment fragment = NewUserBindDialog.newInstance(data.getData().getFather_info().getHead_img_url(), data.getData().getFather_info().getUsername(), String.valueOf(MathUtils.subtract(danCoin, oldCoin)));
        // This dialog stays open beneath the child until the child reports dismissal, and then
        // closes itself.
        fragment.setOnDialogDismissListener(new OnDismissListener() {
            @Override
            public void dismiss() {
                InputYqmDialog.this.dismiss();
            }
        });
        fragment.showIfNotShown(getChildFragmentManager());
    }
}
