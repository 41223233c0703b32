/*
 * Shows an earned-coin reward in a full-screen dialog, then fills in the withdrawal progress once
 * the presenter's data arrives. initViews resets the pending-reward flags, renders the amount from
 * the "coin" argument, wires the close and get buttons and asks the presenter for withdraw info.
 * onDataLoaded stores the response's data object in dataJson and runs parseData. parseData picks
 * the target amount with findTargetGear, fills the hint and progress bar, and sets canWithdraw
 * through hasEnoughCoinForGear. onDismiss reads canWithdraw, so it can post SHOW_WITHDRAW only
 * after parseData has run.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCoinSuccessPresenter;
import unnamed.DoubleGetCoinSuccessView;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.GetCoinCallback;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;

/**
 * Reward dialog shown after coins are earned. It shows the coin amount and progress toward the
 * next withdrawal amount. On dismiss it may post SHOW_WITHDRAW.
 */
public class CardGetCoinSuccessDialog extends BaseDialogFragment<DoubleGetCoinSuccessPresenter> implements DoubleGetCoinSuccessView {
    
    /**
     * Amount passed in through newInstance as a string; it is parsed as a double and truncated to
     * an int wherever it is displayed.
     */
    public String coin = "0";

    /**
     * Stores the amount under the "coin" argument key, which initViews reads back and parses with
     * Double.parseDouble, so it must be a numeric string.
     */
    public static CardGetCoinSuccessDialog newInstance(String coin) {

        Bundle args = new Bundle();
        args.putString("coin", coin);

        CardGetCoinSuccessDialog fragment = new CardGetCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_get_coin)
    public TextView tv_get_coin;
    @BindView(R.id.tv_need_can_tx)
    public TextView tv_need_can_tx;
    @BindView(R.id.but_get)
    public Button but_get;
    @BindView(R.id.tv_tx_to)
    public TextView tv_tx_to;
    @BindView(R.id.native_fl)
    public FrameLayout native_fl;
    @BindView(R.id.pro)
    public ProgressBar pro;
    @BindView(R.id.tv_pos)
    public StrokeTextView tv_pos;
    @BindView(R.id.iv_pay)
    public ImageView iv_pay;
    @BindView(R.id.rl_pro)
    public RelativeLayout rl_pro;
    @BindView(R.id.tv_tx_lv)
    public TextView tv_tx_lv;

    /**
     * Stretches the window to the full screen size and pins it to the top; nothing happens while
     * dialog is null.
     */
    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    /**
     * Set only by parseData and read by onDismiss; it stays false if the withdraw data never
     * arrives or if the tips-dialog flag is set.
     */
    public boolean canWithdraw = false;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_coin_success;
    }

    @Override
    public DoubleGetCoinSuccessPresenter createPresenter() {
        return new DoubleGetCoinSuccessPresenter(this);
    }

    @Override
    public void initViews() {
        // Both pending-reward flags are cleared as soon as the views are built, before any
        // withdraw data loads.
        AppConstants.coinRewardPending = false;
        AppConstants.doubleRewardPending = false;
        if (getArguments() != null) {
            coin = getArguments().getString("coin", "");
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The amount is truncated, not rounded: "12.7" shows as +12 followed by the suffix string.
        String value = "+" + (int) Double.parseDouble(coin) + BaseApplication.getInstance().getString(R.string.coins_suffix);

        int index = value.indexOf((int) Double.parseDouble(coin) + "");

        SpannableString str = new SpannableString(value);
        ForegroundColorSpan foregroundColorSpan
                = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
        // The white span starts after the "+" and the digits and runs to the end, so for +12 it
        // covers the suffix from index 3.
        str.setSpan(foregroundColorSpan, String.valueOf((int) Double.parseDouble(coin)).length() + 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_get_coin.setText(str);

        but_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; without one the button only closes the dialog.
                if (callback != null) {
                    callback.onGetClick();
                }
                dismiss();
            }
        });

        Drawable right = null;
        if (context != null) {
            right = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        } else {
            right = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(right, null, null, null);

        // Resets the stored "method" preference to an empty string each time the views are built.
        SpUtils.getInstance().putString("method","");

        // The ad and the progress row are shown only when privacy consent has been given;
        // otherwise rl_pro keeps its layout visibility.
        presenter.loadWithdrawInfo();
        if (AppHelper.isPrivacyAccepted()) {
            MyApp.appLovinManager.loadFeedAd2(native_fl);
            rl_pro.setVisibility(View.VISIBLE);
        }

    }

    // Prefers the card amounts; falls back to the cash gears when there are none.
    public final double findTargetGear(List<Double> datas, List<Double> cards, int fixed) {
        // Returns the first amount, in list order, whose scaled cost (amount times fixed) is at
        // least the user's coins. Example: cards [10, 20], fixed 100 and 1500 coins give 20, since
        // 1000 is below 1500. When cards is non-empty and no entry qualifies, the result is 0 and
        // the gears are not tried; 0 also means there is no user.
        if (AppHelper.getUserInfo() == null) return 0f;
        if (!CollectionUtils.isEmpty(cards)) {
            for (Double cash : cards) {
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(cash, fixed)) {
                    return cash;
                }
            }
        } else {
            // A null gear list and an empty one both end in 0.
            if (datas == null) return 0f;
            if (datas.size() == 0) return 0f;
            for (Double cash : datas) {
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(cash, fixed)) {
                    return cash;
                }
            }
        }
        return 0f;
    }

    public JSONObject dataJson;

    /**
     * Needs dataJson to be set. A missing "fixed" reads as 0, and a missing gear or card array
     * becomes a null list.
     */
    public final void parseData() {
        if (dataJson != null) {
            JSONObject method = dataJson.optJSONObject("withdraw_method");
            JSONArray jsonArray = dataJson.optJSONArray("gear");
            JSONArray cardJSArray = dataJson.optJSONArray("amazon_card");
            int fixed = dataJson.optInt("fixed");
            List<Double> datas = jsonArray == null ? null : new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Double>>() {
            }.getType());
            List<Double> cardlist = cardJSArray == null ? null : new Gson().fromJson(cardJSArray.toString(), new TypeToken<List<Double>>() {
            }.getType());
            // While the tips-dialog flag is set, canWithdraw is forced to false whatever the
            // user's coins.
            if (!SpUtils.getInstance().getBoolean(AppConstants.isShowTipsDialog, false)) {
                canWithdraw = hasEnoughCoinForGear(datas, fixed);
            } else {
                canWithdraw = false;
            }


            // A result of 0 (no user, no lists, or every amount already reached) hides the hint
            // and the progress bar.
            double targetGear = findTargetGear(datas, cardlist, fixed);
            if (targetGear > 0) {
                if (AppHelper.isPrivacyAccepted()) {
                    // Any exception in this block hides the hint and progress bar instead. One
                    // case is needStr not being found in value, which gives the spans a negative
                    // index.
                    try {
                        tv_need_can_tx.setVisibility(View.VISIBLE);
                        pro.setVisibility(View.VISIBLE);
                        // Coins still missing, truncated. Example: targetGear 10, fixed 100, coin 800
                        // gives 200.
                        int need = (int) (MathUtils.multiply(targetGear, fixed) - AppHelper.getUserInfo().getCoin());
                        String needStr = String.format(BaseApplication.getInstance().getString(R.string.need_coins_format), String.valueOf(need));
                        String value = String.format(BaseApplication.getInstance().getString(R.string.coins_to_withdraw_format), " " + String.valueOf(need));
                        int index = value.indexOf(needStr);
                        // Percentage of the target reached, truncated: 800 coins against 10 times
                        // 100 gives 80.
                        int pro_c = (int) (((double) AppHelper.getUserInfo().getCoin() / MathUtils.multiply(targetGear, fixed)) * 100);
                        pro.setProgress(pro_c);
                        tv_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) MathUtils.multiply(targetGear, fixed));
                        // targetGear is a double, so 10 is shown as 10.0 after the currency
                        // symbol.
                        tv_tx_lv.setText(AppHelper.getCurrencySymbol() + targetGear + "");
                        iv_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(6));
                        ImageSpan imageSpan = new ImageSpan(context, R.mipmap.ic_coin, 33);
                        ImageSpan tx_ico = new ImageSpan(context, AppHelper.getPayTypeStringRes(5), 33);
                        SpannableString spannableString = new SpannableString(value);
                        ForegroundColorSpan foregroundColorSpan
                                = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.coin_highlight));
                        spannableString.setSpan(foregroundColorSpan, index, index + needStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The coin icon replaces the one character before needStr and the payment
                        // icon replaces the last character of value. Both format strings must
                        // therefore leave a spare character at those places.
                        spannableString.setSpan(imageSpan, index - 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(tx_ico, value.length() - 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_need_can_tx.setText(spannableString);


                    } catch (Exception e) {
                        tv_need_can_tx.setVisibility(View.INVISIBLE);
                        pro.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_need_can_tx.setVisibility(View.INVISIBLE);
                    pro.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_need_can_tx.setVisibility(View.INVISIBLE);
                pro.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * Returns true as soon as any gear's scaled cost (amount times fixed) is at most the user's
     * coins. Example: gears [10, 20], fixed 100 and 1500 coins pass on 10. A null list throws
     * inside the try, so it yields false like any other exception.
     */
    public final boolean hasEnoughCoinForGear(List<Double> datas, int fixed) {
        try {
            if (AppHelper.getUserInfo() == null) {
                return false;
            }
            for (Double cash : datas) {
                if (AppHelper.getUserInfo().getCoin() >= MathUtils.multiply(cash, fixed)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public void handleEvent(EventMessage event) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // SHOW_WITHDRAW needs both privacy consent and canWithdraw, so a dismiss before parseData
        // has run posts nothing.
        super.onDismiss(dialog);
        try {
            if (AppHelper.isPrivacyAccepted()) {
                if (canWithdraw) {
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SHOW_WITHDRAW));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Optional listener set through setCallback; only the get button uses it.
     */
    public GetCoinCallback callback;

    public void setCallback(GetCoinCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onDataLoaded(ApiResponse<Object> data) {
        // The response is serialized back to JSON, its "data" member is read as a string, and that
        // string is parsed again. If that parse fails, dataJson keeps its old value and parseData
        // is not run.
        String data1 = new Gson().toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(data1);
            dataJson = new JSONObject(jsonObject.optString("data"));
            parseData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
