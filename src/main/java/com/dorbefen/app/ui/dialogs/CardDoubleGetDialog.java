/*
 * Offers to double a coin reward by watching a rewarded ad, and shows the user's progress toward a
 * withdrawal tier. initViews draws the offer, starts a countdown after which the close button
 * appears, and asks the presenter for withdrawal data. onDataLoaded stores that data and
 * updateGearView draws the progress. When the ad reports a reward, the presenter requests the
 * doubled coins. onDoubleSuccess saves the returned total, and onError falls back to a single
 * reward, and both then dismiss. The base class makes the dialog non-cancelable, so these paths
 * and the close button are the only ways out.
 */
package com.dorbefen.app.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCallback;
import unnamed.DoubleGetPresenter;
import unnamed.DoubleGetView;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ScreenUtils2;

/**
 * 双倍获取
 */
public class CardDoubleGetDialog extends BaseDialogFragment<DoubleGetPresenter> implements DoubleGetView {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_double_coin)
    public TextView tv_double_coin;
    @BindView(R.id.rl_get)
    public RelativeLayout rl_get;
    @BindView(R.id.tv_need_can_tx)
    public TextView tv_need_can_tx;
    @BindView(R.id.tv_double_get)
    public TextView tv_double_get;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_tx_to)
    public TextView tv_tx_to;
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
     * close is called when the user closes, onSingleGet on claim failure, and onDoubleGet with the
     * doubled coin.
     */
    public DoubleGetCallback callback;

    /**
     * The "data" object from the withdrawal response. updateGearView reads it and does nothing
     * while it is null.
     */
    public JSONObject data;

    public int coin = 0;
    /**
     * Decremented on each countdown tick, so it holds the number of seconds still to show.
     */
    public int countdownSeconds = 3;

    public static CardDoubleGetDialog newInstance(int coin) {
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        CardDoubleGetDialog fragment = new CardDoubleGetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_card_double_get;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ScreenUtils2.getScreenWidth();
            attributes.height = ScreenUtils2.getScreenHeight();
            // Pins the window to the top of the screen as well as making it fill the screen.
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_double_get", "", "");
        AppConstants.isAutoPlay=false;

        if (getArguments() != null) {
            // Without arguments the coin stays 0.
            coin = getArguments().getInt("coin", 0);
        }
        tv_double_get.setText(BaseApplication.getInstance().getString(R.string.double_get_label) + "X2");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The base onCreate sets this flag back to false.
                    AppConstants.isShowing=true;
                    callback.close();
                }
                Analytics.logEvent("double_get_close", "", "");
                dismiss();
            }
        });

        // Example: with coin 50 the text is "+50" plus the suffix. The span starts at index 3,
        // just after "+50", so only the suffix is white.
        String string = "+" + String.valueOf(coin) + BaseApplication.getInstance().getString(R.string.coins_suffix);
        int index = string.indexOf(String.valueOf(coin));
        SpannableString stringSpan = new SpannableString(string);
        stringSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                String.valueOf(coin).length() + 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_double_coin.setText(stringSpan);

        rl_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no rewarded ad is ready, the user gets a toast and nothing is requested.
                if (!MyApp.appLovinManager.isRewardReady()) {
                    Analytics.logEvent("double_get_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.ad_not_ready));
                    return;
                }
                Analytics.logEvent("double_get_click_get", "", "");
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean reward, boolean completed, boolean show) {
                        // Only the reward flag starts the doubling request. The completed and show
                        // flags are ignored.
                        if (reward) {
                            Logger.v("看完视频 领取双倍奖励");
                            showProgressHud();
                            presenter.requestDoubleCoin();
                        }
                    }
                });
            }
        });
        Drawable drawable = context != null ? context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0))
                : BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(drawable, null, null, null);
        SpUtils.getInstance().putString("method", "");
        // updateGearView also checks this flag before it fills the progress row.
        if (AppHelper.isPrivacyAccepted()) {
            rl_pro.setVisibility(View.VISIBLE);
        }

        startCountdown(countdownSeconds);
        // The result comes back through onDataLoaded.
        presenter.getWithdrawInfo();
    }

    @Override
    public DoubleGetPresenter createPresenter() {
        return new DoubleGetPresenter(this);
    }

    public final void startCountdown(long seconds) {
        // Runs for seconds × 1000 ms with a tick each second. Each tick shows the countdownSeconds
        // field and then decrements it; the seconds parameter only sets the total length.
        new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_time != null) tv_time.setText(countdownSeconds-- + "S");
            }

            @Override
            public void onFinish() {
                // The views may already be unbound if the dialog closed before the timer ended.
                if (tv_time != null && iv_close != null) {
                    tv_time.setVisibility(View.GONE);
                    iv_close.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    /**
     * Returns the first rate, in list order, whose coin cost MathUtils.multiply(rate, fixed) is at
     * least the user's coins. ec takes precedence over rates when it is non-empty. Returns 0 with
     * no user, no list, or when every cost is below the balance. Example: with 300 coins and costs
     * 100 and 500, it returns the second rate.
     */
    public final double calculateCoinNeed(List<Double> rates, List<Double> ec, int fixed) {
        if (AppHelper.getUserInfo() == null) {
            return 0;
        }
        // When ec is non-empty and every cost in it is below the balance, the result is 0 and
        // rates is never checked.
        if (!CollectionUtils.isEmpty(ec)) {
            for (double rate : ec) {

                double calc = MathUtils.multiply(rate, fixed);
                if (AppHelper.getUserInfo().getCoin() <= calc) {
                    return rate;
                }
            }
        } else {
            if (rates == null) return 0;
            if (rates.size() == 0) return 0;
            for (double rate : rates) {
                double calc = MathUtils.multiply(rate, fixed);
                if (AppHelper.getUserInfo().getCoin() <= calc) {
                    return rate;
                }
            }
        }
        return 0;
    }

    public final void updateGearView() {
        if (data == null) {
            return;
        }
        JSONObject w = data.optJSONObject("withdraw_method");
        JSONArray gear = data.optJSONArray("gear");
        JSONArray card = data.optJSONArray("amazon_card");

        // optInt gives 0 when the key is missing, which makes every cost 0.
        int fixed = data.optInt("fixed");

        Type listType = new TypeToken<List<Double>>() {
        }.getType();
        Gson gson = new Gson();

        // optJSONArray gives null for a missing "gear" or "amazon_card", which is read as no tiers.
        List<Double> gearList = gson.fromJson(gear == null ? "[]" : gear.toString(), listType);
        List<Double> cardList = gson.fromJson(card == null ? "[]" : card.toString(), listType);

        // The card list is passed as ec, so card tiers take precedence over gear tiers.
        double targetGear = calculateCoinNeed(gearList, cardList, fixed);
        if (targetGear > 0) {
            if (AppHelper.isPrivacyAccepted()) {
                try {
                    tv_need_can_tx.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.VISIBLE);
                    // Example: tier 5, fixed 100 and 300 coins give a cost of 500, so calc is 200
                    // and the progress is 60. tv_pos shows "300/500" and tv_tx_lv shows the
                    // currency symbol followed by "5.0".
                    int calc = (int) (MathUtils.multiply(targetGear, fixed) - AppHelper.getUserInfo().getCoin());
                    String need = String.format(BaseApplication.getInstance().getString(R.string.need_coins_format), String.valueOf(calc));
                    String need1 = " " + String.valueOf(calc);
                    // The count is passed with a leading space, so the format's text never touches
                    // the number directly.
                    String tipText = String.format(BaseApplication.getInstance().getString(R.string.coins_to_withdraw_format), need1);
                    int pos = (int) (((double) AppHelper.getUserInfo().getCoin()) / ((double) MathUtils.multiply(targetGear, fixed)) * 100);
                    pro.setProgress(pos);
                    tv_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) (MathUtils.multiply(targetGear, fixed)));

                    tv_tx_lv.setText(AppHelper.getCurrencySymbol() + String.valueOf(targetGear));
                    iv_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(6));
                    ImageSpan imageSpan = new ImageSpan(context, R.mipmap.ic_coin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ImageSpan imageSpan1 = new ImageSpan(context, AppHelper.getPayTypeStringRes(5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableString spannableString = new SpannableString(tipText + " ");
                    // need must occur in tipText with at least one character before it. If indexOf
                    // returns -1, setSpan throws and the catch hides the views. The first image
                    // replaces the character before need, and the second replaces the last
                    // character of tipText.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.coin_highlight)),
                            tipText.indexOf(need), tipText.indexOf(need) + need.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(imageSpan, tipText.indexOf(need) - 1, tipText.indexOf(need), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(imageSpan1, tipText.length() - 1, tipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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

    public void setCallback(DoubleGetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        // Only the String form is overridden; the int form of onError still does nothing.
        super.onError(errorMsg);
        hideProgressHud();
        if (callback!=null){
            // A failed doubling request reports a single reward and closes the dialog.
            callback.onSingleGet();
        }
        dismiss();
    }

    @Override
    public void onDataLoaded(ApiResponse<Object> response) {
        // The response is turned back into JSON, and its "data" is parsed as an object. When data
        // is missing or not an object, the exception is printed and the earlier data is kept.
        String s = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String data = jsonObject.optString("data");
            JSONObject jsonObject1 = new JSONObject(data);
            this.data = jsonObject1;
            updateGearView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDoubleSuccess(ApiResponse<Object> object) {
        Analytics.logEvent("double_get_success", "", "");

        hideProgressHud();
        String s = new Gson().toJson(object);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String data = jsonObject.optString("data");
            JSONObject jsonObject1 = new JSONObject(data);
            // The "coin" value from the response is taken as the user's new total, not as an
            // amount to add.
            int coin = jsonObject1.optInt("coin");
            AppHelper.getUserInfo().getCoin();
            // The server's coin value becomes the saved total, and UPDATE_COIN tells other
            // screens to reread it.
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));

            if (callback != null) {
                // The callback gets twice the offered coin, as text: 50 gives "100".
                callback.onDoubleGet(String.valueOf(this.coin * 2));
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        // When this is the last open dialog, the PLAY_ANIM event posted on destroy carries true.
        return true;
    }
}
