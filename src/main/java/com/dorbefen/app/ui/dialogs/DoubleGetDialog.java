/*
 * Offers to double a coin reward by watching a rewarded video, and shows the same withdraw
 * progress as the success dialog. initViews draws the amount, starts a close-button countdown and
 * asks the presenter for withdraw info; a click on rl_get plays the reward ad when one is ready. A
 * verified reward restarts the countdown and asks the presenter for the doubled coin.
 * onDoubleSuccess stores the new balance, posts UPDATE_COIN, reports coin * 2 to the callback and
 * dismisses, while onError reports a single reward and dismisses. onDataLoaded and
 * updateWithdrawUi fill the progress bar from the withdraw tiers.
 */
package com.dorbefen.app.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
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
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCallback;
import unnamed.DoubleGetPresenter;
import unnamed.DoubleGetView;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import unnamed.ToastUtils;

public class DoubleGetDialog extends BaseDialogFragment<DoubleGetPresenter> implements DoubleGetView {
    @BindView(R.id.tv_double_coin)
    public TextView tv_double_coin;
    @BindView(R.id.tv_double_get)
    public TextView tv_double_get;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rl_get)
    public RelativeLayout rl_get;

    @BindView(R.id.tv_time)
    public TextView tv_time;
    /**
     * Optional listener set through setCallback; every use is null-checked, so without one the
     * dialog still closes but no result is reported.
     */
    public DoubleGetCallback callback;
    /**
     * Base reward from the "coin" argument; the value reported on success is twice this.
     */
    public int coin = 0;
    /**
     * Countdown length in seconds and also the number shown on tv_time; onTick decrements it, so
     * it is state shared by every countdown started on this dialog.
     */
    public int time = 3;
    @BindView(R.id.tv_need_can_tx)
    public TextView tv_need_can_tx;
    /**
     * Parsed "data" object from the withdraw-info response, filled by onDataLoaded.
     */
    public JSONObject withdrawData;
    @BindView(R.id.tv_tx_to)
    public TextView tv_tx_to;

    @BindView(R.id.rl_pro)
    public RelativeLayout rl_pro;
    @BindView(R.id.pro)
    public ProgressBar pro;

    @BindView(R.id.tv_pos)
    public StrokeTextView tv_pos;
    @BindView(R.id.iv_pay)
    public ImageView iv_pay;
    @BindView(R.id.tv_tx_lv)
    public TextView tv_tx_lv;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_double_get;
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        return true;
    }

    /**
     * The amount travels in the arguments under "coin" and is read back in initViews, which falls
     * back to 0 when it is missing.
     */
    public static DoubleGetDialog newInstance(int coin) {
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        DoubleGetDialog fragment = new DoubleGetDialog();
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
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_double_get", "", "");
        // Clears a shared static flag each time the dialog opens.
        AppConstants.isAutoPlay = false;
        if (getArguments() != null) {
            coin = getArguments().getInt("coin", 0);
        }
        // The label is R.string.double_get with "X2" appended.
        tv_double_get.setText(BaseApplication.getInstance().getString(R.string.double_get) + "X2");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing reports close to the callback before dismissing; no reward is requested
                // on this path.
                if (callback != null) {
                    callback.close();
                }
                Analytics.logEvent("double_get_close", "", "");
                dismiss();
            }
        });
        try {
            String str = "+" + String.valueOf(coin) + BaseApplication.getInstance().getString(R.string.coin);
            int start = str.indexOf(String.valueOf(coin));//获取String.valueOf(coin) 在str字符串开始的起始位置
            SpannableString spannableString = new SpannableString(str);
            // Same styling as the success dialog: coin 50 leaves "+50" in the default color and
            // colors the unit from R.string.coin white from index 3; on failure only the number is
            // shown.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), String.valueOf(coin).length() + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_double_coin.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            tv_double_coin.setText(String.valueOf(coin));
        }
        rl_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded reward ad the click only shows a retry toast, and nothing is
                // requested from the presenter.
                if (!MyApp.appLovinManager.isRewardReady()) {
                    //广告还未加载成功，请重试
                    Analytics.logEvent("double_get_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.load_ad_retry));
                    return;
                }
                Analytics.logEvent("double_get_click_get", "", "");
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean isVerified, boolean isComplete, boolean rewardFail) {
                        // Only isVerified decides the outcome; the countdown restarts with
                        // whatever value time has left and the doubled coin is requested from the
                        // presenter.
                        if (isVerified) {
                            //看完视频 领取双倍奖励
                            Logger.v("看完视频 领取双倍奖励");
                            startCountdown(time);
                            DoubleGetDialog.this.presenter.requestDoubleCoin();
                        }
                    }
                });
            }
        });

        // Same icon as the success dialog, with bounds set so setCompoundDrawables can draw it.
        Drawable drawable;
        if (context != null) {
            drawable = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        } else {
            drawable = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(drawable, null, null, null);
        SpUtils.getInstance().putString("method", "");
        // The progress container is shown only after privacy consent; updateWithdrawUi also hides
        // its hint and bar when consent is missing.
        if (AppHelper.isPrivacyAccepted()) {
            rl_pro.setVisibility(View.VISIBLE);
        }

        // tv_time shows the remaining seconds, and iv_close is made visible only when the
        // countdown finishes.
        startCountdown(time);
        // The reply is handled by onDataLoaded, which parses it into withdrawData and redraws.
        presenter.getWithdrawInfo();

    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public DoubleGetPresenter createPresenter() {
        return new DoubleGetPresenter(this);
    }

    /**
     * 开始倒计时
     *
     * @param durationInSeconds 倒计时多少秒
     */
    public final void startCountdown(long durationInSeconds) {
        // Each call creates a timer that is never stored or cancelled, so calls overlap and each
        // one lowers the shared time field. The label shows time before lowering it, so with time
        // 3 the first tick shows "3S" and the next "2S". On finish tv_time is hidden and iv_close
        // shown; the null checks skip ticks that arrive after the bound views have been cleared.
        new CountDownTimer(durationInSeconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (tv_time != null) {
                    tv_time.setText((time--) + "S");
                }
            }

            public void onFinish() {
                if (tv_time != null && iv_close != null) {
                    tv_time.setVisibility(View.GONE);
                    iv_close.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    /**
     * Picks the first tier whose coin cost, MathUtils.multiply(gear, fixed), is not below the
     * balance, searching amazonCardList when it has entries and gearList otherwise. Example: fixed
     * 100, gears [1, 10] and 150 coins: 100 is below 150 but 1000 is not, so 10 is returned; a
     * balance of exactly 100 returns 1. No user, a null or empty gearList, or a balance above
     * every cost returns 0.
     */
    public final double findTargetGear(List<Double> gearList, List<Double> amazonCardList, int fixed) {
        double targetGear = 0;
        if (AppHelper.getUserInfo() == null) return targetGear;
        if (!CollectionUtils.isEmpty(amazonCardList)) {
            // 遍历amazonCardList列表以确定目标档位
            for (double gear : amazonCardList) {
                // 将gear转换为金币数量并比较
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(gear, fixed)) {
                    targetGear = gear;
                    break;
                }
            }
            // 如果循环结束后没有找到目标档位，targetGear将保持为0
        } else {
            if (gearList == null) {
                return targetGear;
            }
            if (gearList.size() == 0) {
                return targetGear;
            }
            // 遍历gearList列表以确定目标档位
            for (double gear : gearList) {
                // 将gear转换为金币数量并比较
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(gear, fixed)) {
                    targetGear = gear;
                    break;
                }
            }

        }

        return targetGear;
    }

    /**
     * Same drawing as in DoubleGetCoinSuccessDialog, but no dismissal flag is set here. A missing
     * "gear" or "amazon_card" array leaves the matching list null, and a missing "fixed" is read
     * as 0.
     */
    public final void updateWithdrawUi() {
        if (withdrawData != null) {
            JSONObject withdraw_method = withdrawData.optJSONObject("withdraw_method");
            JSONArray gear = withdrawData.optJSONArray("gear");
            JSONArray amazon_card = withdrawData.optJSONArray("amazon_card");
            int fixed = withdrawData.optInt("fixed");
            Gson gson = new Gson();
            Type type = new TypeToken<List<Double>>() {
            }.getType();
            List<Double> gearList = gear == null ? null : gson.fromJson(gear.toString(), type);
            List<Double> amazonCardList = amazon_card == null ? null : gson.fromJson(amazon_card.toString(), type);
            double choiceGear = findTargetGear(gearList, amazonCardList, fixed);
            if (choiceGear > 0) {
                if (AppHelper.isPrivacyAccepted()) {
                    try {
                        tv_need_can_tx.setVisibility(View.VISIBLE);
                        pro.setVisibility(View.VISIBLE);
                        // Example: choiceGear 10, fixed 100 and 150 coins give needCoin 1000 - 150
                        // = 850, and tv_tx_lv shows the currency symbol followed by "10.0".
                        int needCoin = (int) (MathUtils.multiply(choiceGear, fixed) - AppHelper.getUserInfo().getCoin());
                        String last = String.format(BaseApplication.getInstance().getString(R.string.you_can_get), String.valueOf(needCoin));
                        String str = String.format(BaseApplication.getInstance().getString(R.string.you_can_need), " " + String.valueOf(needCoin));
                        int pos = (int) (AppHelper.getUserInfo().getCoin() / MathUtils.multiply(choiceGear, fixed) * 100);
                        pro.setProgress(pos);
                        tv_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + ((int) MathUtils.multiply(choiceGear, fixed)));
                        tv_tx_lv.setText(AppHelper.getCurrencySymbol() + String.valueOf(choiceGear));
                        iv_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(6));
                        ImageSpan imageSpan = new ImageSpan(context, R.mipmap.icon_coin_anim, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ImageSpan imageSpan2 = new ImageSpan(context, AppHelper.getPayTypeStringRes(5), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A space is appended to the text, but the payment icon still replaces the
                        // last character of str, so the trailing space stays plain. The red span
                        // covers last and the coin icon replaces the character before it; if last
                        // is not inside str, the negative index makes setSpan throw and the catch
                        // hides both views.
                        SpannableString spannableString = new SpannableString(str + " ");
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_fb4037)), str.indexOf(last), str.indexOf(last) + last.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(imageSpan, str.indexOf(last) - 1, str.indexOf(last), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(imageSpan2, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
     * The field is read only when an event happens, so setting it before or after the dialog is
     * shown both work.
     */
    public void setCallback(DoubleGetCallback callback) {
        this.callback = callback;
    }

    /**
     * Any error reported to this view ends the offer: loading is hidden, the callback gets
     * onSingleGet, and the dialog closes.
     */
    @Override
    public void onError(String error) {
        super.onError(error);
        hideLoading();
        if (callback != null) {
            callback.onSingleGet();
        }
        dismiss();
    }

    @Override
    public void onDataLoaded(ApiResponse<Object> data) {
        // Same parsing as the success dialog: a response without "data" makes the constructor
        // throw, and withdrawData keeps its previous value.
        String jsonstr = new Gson().toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
            withdrawData = jsonObject2;
            updateWithdrawUi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDoubleSuccess(ApiResponse<Object> data) {
        Analytics.logEvent("double_get_success", "", "");
        hideLoading();
        String jsonstr = new Gson().toJson(data);

        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
            int balance = jsonObject2.optInt("coin");
            AppHelper.getUserInfo().getCoin();
            // The balance is written to AppConstants.userInfo and saved, then UPDATE_COIN is
            // posted on the EventBus for its subscribers.
            AppConstants.userInfo.setCoin(balance);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
            if (callback != null) {
                // The callback receives the doubled reward as text: coin 50 gives "100".
                callback.onDoubleGet(String.valueOf(coin * 2));
            }

            // Dismissal happens only after a parsed response; after a JSONException the dialog
            // stays open and the callback is not called.
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
