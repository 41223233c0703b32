/*
 * Shows a full-screen coin reward dialog with the passed amount and progress toward the next
 * withdrawal tier. initViews asks the presenter for withdrawal data, and onDataLoaded stores it in
 * dataJson before calling showGearProgress. showGearProgress also records in canWithdraw whether
 * the balance covers some tier. The collect button adds no coins: it counts clicks in the shared
 * AppConstants.slotSpinCount, tries an interstitial ad on every second click, then closes.
 * onDismiss reads canWithdraw to decide whether to post a SHOW_WITHDRAW event.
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

import unnamed.AdShowCallback;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCoinSuccessPresenter;
import unnamed.DoubleGetCoinSuccessView;
import unnamed.EventMessage;
import unnamed.ApiResponse;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;

/**
 * 视频获得更多金币弹框
 *
 */

public class GetVideoCoinSuccessDialog extends BaseDialogFragment<DoubleGetCoinSuccessPresenter> implements DoubleGetCoinSuccessView {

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
    public String coinAmount = "0";
    /**
     * Null until onDataLoaded succeeds; showGearProgress does nothing while it is null.
     */
    public JSONObject dataJson;
    /**
     * Written only by showGearProgress and read by onDismiss. It keeps its default false if the
     * data never arrives.
     */
    public boolean canWithdraw = false;

    public static GetVideoCoinSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        GetVideoCoinSuccessDialog fragment = new GetVideoCoinSuccessDialog();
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
    public int getLayoutId() {
        return R.layout.dialog_get_video_coin_success;
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_coin_box_dialog", "", "");
        AppConstants.isShowing = true;
        AppConstants.isAutoPlay = true;
        if (getArguments() != null) {
            // A missing key yields "", and parsing that throws in the block below.
            coinAmount = getArguments().getString("coin", "");
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        try {
            String coinString = "+" + (int) Double.parseDouble(coinAmount) + BaseApplication.getInstance().getString(R.string.coins_suffix);
            int start_index = coinString.indexOf((int) Double.parseDouble(coinAmount) + "");
            SpannableString spannableString = new SpannableString(coinString);
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
            // For "40" the span starts at index 3 (two digits plus the "+"), so only the suffix is
            // white.
            spannableString.setSpan(whiteSpan, String.valueOf((int) Double.parseDouble(coinAmount)).length() + 1, coinString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_get_coin.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the parsed text, this fallback shows coinAmount exactly as it was passed.
            tv_get_coin.setText(coinAmount);
        }

        but_get.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Analytics.logEvent("coin_box_dialog_get", "", "");
                // Trace from 0: the first click makes the count 1 and only closes. The second
                // makes it 2, resets it to 0 and shows an interstitial if one is ready. If none is
                // ready, the count is set to 1, so the very next click tries again.
                AppConstants.slotSpinCount++;
                if (AppConstants.slotSpinCount%2 == 0){
                    AppConstants.slotSpinCount = 0;
                    if (MyApp.appLovinManager.isInterstitialReady()){
                        Analytics.logEvent("coin_box_show_ad", "", "");
                        MyApp.appLovinManager.setPlacement("online");
                        // The dialog closes right after the ad is started; the callback does
                        // nothing.
                        MyApp.appLovinManager.showInterstitialAdWithCallback(new AdShowCallback(){
                            @Override
                            public void onFinished() {}
                        });
                    }else {
                        AppConstants.slotSpinCount = 1;
                    }
                }
                dismiss();
            }
        });

        // 提现比率
        Drawable top;
        if (context != null) {
            top = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        } else {
            top = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        }
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(top, null, null, null);

        String needMoney = SpUtils.getInstance().getString("method", "");
        if (AppHelper.isPrivacyAccepted())  {
            rl_pro.setVisibility(View.VISIBLE);
        }
        // Requested after the views are wired; showGearProgress runs only once onDataLoaded
        // returns.
        presenter.loadWithdrawInfo();
    }

    @Override
    public DoubleGetCoinSuccessPresenter createPresenter() {
        return new DoubleGetCoinSuccessPresenter(this);
    }

    /**
     * Returns the first tier, in list order, whose cost (gear times coinToMoney) is at least the
     * balance. cardList is used whenever it has items. The result is 0.0 when there is no user, no
     * tiers, or a balance above every cost. With a balance of 3000, coinToMoney 1000 and tiers [1,
     * 5, 10], the result is 5.
     */
    public final double findReachableGear(List<Double> gearList, List<Double> cardList, int coinToMoney) {
        double maxGear = 0.0;
        if (AppHelper.getUserInfo() == null) {
            return maxGear;
        }
        if (!CollectionUtils.isEmpty(cardList)) {
            for (double gear : cardList){
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(gear, coinToMoney)) {
                    return gear;
                }
            }
        } else {
            if (gearList == null) {
                return maxGear;
            }
            if (gearList.size() == 0) {
                return maxGear;
            }

            for (double gear : gearList) {
                if (AppHelper.getUserInfo().getCoin() <= (MathUtils.multiply(gear, coinToMoney))) {
                    return gear;
                }
            }
        }

        return maxGear;
    }

    public final void showGearProgress() {
        if (dataJson == null) {
            return;
        }

        dataJson.optJSONObject("withdraw_method");
        JSONArray array = dataJson.optJSONArray("gear");
        JSONArray array1 = dataJson.optJSONArray("amazon_card");
        int coinToMoney = dataJson.optInt("fixed");
        Gson gson = new Gson();
        // A missing array passes null to Gson, which returns null, so either list may be null
        // here. findReachableGear checks gearList for null, and canAffordAnyGear's catch turns a
        // null list into false.
        List<Double> gearList = gson.fromJson(array == null ? null : array.toString(), new TypeToken<List<Double>>() {}.getType());
        List<Double> cardList = gson.fromJson(array1 == null ? null : array1.toString(), new TypeToken<List<Double>>() {}.getType());
        // A set tips flag forces canWithdraw to false, so no withdraw event follows the dismiss.
        if (!SpUtils.getInstance().getBoolean(AppConstants.isShowTipsDialog, false)) {
            canWithdraw = canAffordAnyGear(gearList, coinToMoney);
        } else {
            canWithdraw = false;
        }
        double maxGear = findReachableGear(gearList, cardList, coinToMoney);
        if (maxGear > 0) {
            if (AppHelper.isPrivacyAccepted())  {
                try {
                    tv_need_can_tx.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.VISIBLE);
                    // 提现所需金币
                    int needCoin = (int) (MathUtils.multiply(maxGear, coinToMoney) - AppHelper.getUserInfo().getCoin());
                    String getStr = String.format(BaseApplication.getInstance().getString(R.string.need_coins_format), String.valueOf(needCoin));
                    String playStr = String.format(BaseApplication.getInstance().getString(R.string.coins_to_withdraw_format), " " + String.valueOf(needCoin));
                    // Truncated percent reached: 3000 / 5000 * 100 gives 60.
                    int pro2 = (int) ((AppHelper.getUserInfo().getCoin() / MathUtils.multiply(maxGear, coinToMoney))*100);
                    pro.setProgress(pro2);
                    tv_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) MathUtils.multiply(maxGear, coinToMoney));
                    tv_tx_lv.setText(AppHelper.getCurrencySymbol() + String.valueOf(maxGear));
                    iv_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(6));
                    // 图片
                    ImageSpan imageSpan = new ImageSpan(context, R.mipmap.ic_coin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ImageSpan imageSpan_coin = new ImageSpan(context, AppHelper.getPayTypeStringRes(5), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 字符
                    SpannableString spannableString_time = new SpannableString(playStr);
                    spannableString_time.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.coin_highlight)), playStr.indexOf(getStr), playStr.indexOf(getStr) + getStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString_time.setSpan(imageSpan, playStr.indexOf(getStr) - 1, playStr.indexOf(getStr), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString_time.setSpan(imageSpan_coin, playStr.length() - 1, playStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_need_can_tx.setText(spannableString_time);
                } catch (Exception e) {
                    tv_need_can_tx.setVisibility(View.INVISIBLE);
                    pro.setVisibility(View.INVISIBLE);
                }
            }
            else {
                tv_need_can_tx.setVisibility(View.INVISIBLE);
                pro.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_need_can_tx.setVisibility(View.INVISIBLE);
            pro.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true as soon as any tier costs no more than the balance. With no user, no qualifying
     * tier, or a null list (caught as an exception), the result is false.
     */
    public final boolean canAffordAnyGear(List<Double> gearOptions, int coinToMoney) {
        try {
            if (AppHelper.getUserInfo() == null) {
                return false;
            }
            for (double gear : gearOptions) {
                if (AppHelper.getUserInfo().getCoin() >= MathUtils.multiply(gear, coinToMoney)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Round-trips the response through Gson to reach its "data" member as a JSONObject. A missing
     * or non-object data member throws JSONException, so dataJson and canWithdraw keep their
     * previous values.
     */
    @Override
    public void onDataLoaded(ApiResponse<Object> response) {
        String gson = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(gson);
            dataJson = new JSONObject(jsonObject.optString("data"));
            showGearProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs for every dismissal, including those from the close icon and from the collect button.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The try keeps exceptions from the privacy check or from posting the event from escaping
        // the dismiss.
        try {
            if (AppHelper.isPrivacyAccepted())  {
                // SHOW_WITHDRAW is posted only with privacy accepted and a balance covering some
                // gear. If the withdraw data never loaded, canWithdraw stays false and nothing is
                // posted.
                if (canWithdraw) {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SHOW_WITHDRAW));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
