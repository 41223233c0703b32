/*
 * Shows the new-user gift amount in an animated digit ticker. The button asks the presenter for
 * the gift while a progress indicator is shown. On success the returned coin balance is stored in
 * the user info, the gift is recorded as handled in shared preferences, and a GetCoinSuccessDialog
 * opens with the amount gained; dismissing that dialog dismisses this one too. On error the gift
 * is also recorded as handled and the dialog closes.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.robinhood.ticker.TickerView;
import com.dorbefen.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.ClickUtils;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.NewUserGiftPresenter;
import unnamed.NewUserGiftView;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import com.robinhood.ticker.TickerUtils;

/**
 * 新用户大礼包
 **/
public class NewUserGiftDialog extends BaseDialogFragment<NewUserGiftPresenter> implements NewUserGiftView {

    /**
     * Starts empty, so the ticker keeps its layout text when the "coin" argument is missing or
     * empty.
     */
    public String coin = "";
    @BindView(R.id.tv_new_user_coin)
    public TickerView tv_new_user_coin;
    @BindView(R.id.but_get_gift)
    public Button but_get_gift;
    @BindView(R.id.dialog_root_rl)
    public RelativeLayout dialog_root_rl;

    public static NewUserGiftDialog newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("coin", str);
        NewUserGiftDialog fragment = new NewUserGiftDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();

            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        // Raised on every initViews; nothing in this class lowers it again.
        AppConstants.isShowing = true;
        Bundle arguments = getArguments();
        // Assumes the dialog came from newInstance; without arguments getArguments() returns null
        // and this call throws.
        this.coin = arguments.getString("coin", "");
        dialog_root_rl.getBackground().mutate().setAlpha(50);

        // The ticker needs a digit character list to animate between numbers; ANY lets each column
        // scroll in whichever direction is shorter.
        tv_new_user_coin.setCharacterLists(TickerUtils.provideNumberList());
        tv_new_user_coin.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        if (!TextUtils.isEmpty(coin))
            tv_new_user_coin.setText(coin);

        but_get_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer together than ClickUtils allows are dropped, so a burst of taps
                // sends one gift request.
                if(ClickUtils.isFastClick()) return;
                Analytics.logEvent("click_new_user_gift", "", "");
                showProgressHud();
                presenter.getNewUserGift();
            }
        });
    }

    @Override
    public NewUserGiftPresenter createPresenter() {
        return new NewUserGiftPresenter(this);
    }

    @Override
    public void onGiftSuccess(ApiResponse<Object> apiResponse) {
        hideProgressHud();
        // 标记新用户礼包已处理
        SpUtils.getInstance().putBoolean("getNewUserGift", true);
        // The response is turned back into JSON text so "data" can be read without knowing its
        // type. optString returns an object's JSON text, which is then parsed again. A missing
        // "coin" gives 0 from optInt.
        String strObj = new Gson().toJson(apiResponse);
        try {
            JSONObject response = new JSONObject(strObj);
            String dataJson = response.optString("data");
            JSONObject dataObj = new JSONObject(dataJson);
            int newCoin = dataObj.optInt("coin");
            // oldCoin is read before the balance is overwritten and saved, so the difference shows
            // the gain: 100 before and 350 returned gives "250".
            int oldCoin = (AppHelper.getUserInfo()).getCoin();
            AppConstants.userInfo.setCoin(newCoin);
            AppHelper.saveUserInfo(AppConstants.userInfo);

            // The success dialog goes into the child fragment manager, and its dismiss listener
            // closes this dialog, so both close together.
            BaseDialogFragment dialogFragment = GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(newCoin, oldCoin)));
            dialogFragment.setOnDialogDismissListener(new OnDismissListener() {
                @Override
                public void dismiss() {
                    NewUserGiftDialog.this.dismiss();
                }
            });
            dialogFragment.showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        hideProgressHud();
        // The flag is set on failure as well, so the gift counts as handled whichever way the
        // request ends.
        SpUtils.getInstance().putBoolean("getNewUserGift", true);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void handleEvent(EventMessage event) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_use_gift;
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        return true;
    }
}
