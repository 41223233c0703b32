/*
 * Shows a full-screen coin reward dialog with the amount passed to newInstance and a progress bar
 * toward the next withdrawal tier. initViews formats the amount, wires the close and collect
 * buttons, and asks the presenter for withdrawal data. The presenter answers through onDataLoaded,
 * which stores the data in dataJson and calls showGearProgress. The collect button branches on the
 * shared AppConstants.isSlotEnabled flag: with the flag set and a rewarded ad ready, it adds the
 * coins to the stored slotCoin total and shows the ad; with the flag clear, it adds them directly
 * and sets the flag. setListener must be called before a click for the owner to hear onComplete.
 */
package com.dorbefen.app.ui.dialogs;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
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
import unnamed.ToastUtils;

/**
 * 老虎机获得更多金币弹框
 *
 */

public class GetSlotCoinSuccessDialog extends BaseDialogFragment<DoubleGetCoinSuccessPresenter> implements DoubleGetCoinSuccessView {

    /**
     * GetSlotCoinSuccessDialog_ViewBinding fills these view fields from the layout ids in each
     * annotation, and sets them back to null on unbind.
     */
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
     * Holds the "coin" argument as text. It stays "0" when there are no arguments and becomes ""
     * when the key is absent. Each use truncates the parsed double to an int, so "12.7" counts as
     * 12 coins.
     */
    public String coinAmount = "0";
    /**
     * Set by onDataLoaded to the response's data object. It is null until the presenter answers,
     * and showGearProgress returns at once while it is null.
     */
    public JSONObject dataJson;

    /**
     * The amount goes into the arguments bundle, so the fragment still has it if it is re-created;
     * initViews reads it back under the same "coin" key.
     */
    public static GetSlotCoinSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        GetSlotCoinSuccessDialog fragment = new GetSlotCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        return true;
    }

    /**
     * Sizes the window to the full screen and anchors it at the top. Nothing changes while dialog
     * is null.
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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_coin_success;
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public void initViews() {
        // This class sets these shared flags on every open and never clears them.
        AppConstants.isShowing = true;
        AppConstants.isAutoPlay = true;
        if (getArguments() != null) {
            coinAmount = getArguments().getString("coin", "");
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        try {
            // For coinAmount "25.0" this builds "+25" followed by the suffix string. The white
            // span then starts at index 3 (the two digits of "25" plus one for "+"), so "+25"
            // keeps the layout colour and only the suffix turns white.
            String coinString = "+" + (int) Double.parseDouble(coinAmount) + BaseApplication.getInstance().getString(R.string.coins_suffix);
            int start_index = coinString.indexOf((int) Double.parseDouble(coinAmount) + "");
            SpannableString spannableString = new SpannableString(coinString);
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
            spannableString.setSpan(whiteSpan, String.valueOf((int) Double.parseDouble(coinAmount)).length() + 1, coinString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_get_coin.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback shows only the truncated number, without the suffix or colouring.
            tv_get_coin.setText(((int) Double.parseDouble(coinAmount)) + "");
        }

        but_get.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Analytics.logEvent("word_slot_get", "", "");
                // Each no-ad collect sets this shared flag and each ad collect clears it. While
                // ads are ready, the two paths therefore take turns across successive dialogs.
                if (AppConstants.isSlotEnabled) {
                    if (MyApp.appLovinManager.isRewardReady()) {
                        try {
                            // Coins are credited before the ad is shown, and the ad callback
                            // ignores its result, so the credit stands however the ad ends. A
                            // coinAmount that is not a number throws here and the catch skips
                            // the credit while the ad still shows.
                            int slotCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin);
                            int get = (int) Double.parseDouble(coinAmount);
                            slotCoin = slotCoin + get;
                            SpUtils.getInstance().putInt(AppConstants.slotCoin, slotCoin);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The flag is cleared before the ad shows, so the next collect takes the
                        // direct-credit path.
                        AppConstants.isSlotEnabled = false;
                        Analytics.logEvent("word_slot_show_ad", "", "");
                        // The callback ignores all three of its flags. However the ad ends, the
                        // listener is told and the dialog closes.
                        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener(){
                            @Override
                            public void onResult(boolean showLoading, boolean showCancel, boolean isInterstitialAd) {
                                if (listener != null){
                                    listener.onComplete();
                                }
                                dismiss();
                            }
                        });
                    } else {
                        // Without a ready ad, the flag stays set and no coins are added. The close
                        // icon is made visible so the user can leave.
                        iv_close.setVisibility(View.VISIBLE);
                        Analytics.logEvent("word_slot_no_ad", "", "");
                        ToastUtils.show(BaseApplication.getInstance().getString(R.string.slot_ad_not_ready));
                    }
                } else {
                    // The flag is set before the credit, so it flips even when parsing coinAmount
                    // fails.
                    AppConstants.isSlotEnabled = true;
                    try {
                        int slotCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin);
                        // If coinAmount is not a number, the catch leaves the dialog open
                        // and the listener uncalled.
                        int get = (int) Double.parseDouble(coinAmount);
                        slotCoin = slotCoin + get;
                        SpUtils.getInstance().putInt(AppConstants.slotCoin, slotCoin);
                        if (listener != null){
                            listener.onComplete();
                        }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // 提现比率
        Drawable top;
        // When the dialog has no context yet, the application's resources are used. Index 0 picks
        // the drawable that AppHelper maps for the withdraw-to label.
        if (context != null) {
            top = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        } else {
            top = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        }
        // setCompoundDrawables draws with the drawable's existing bounds. Without this setBounds
        // call to its minimum size, the icon would not appear.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(top, null, null, null);

        String needMoney = SpUtils.getInstance().getString("method", "");
        // Starts the withdrawal data request; the result arrives through onDataLoaded.
        presenter.loadWithdrawInfo();
        // The native ad and the progress block appear only once privacy has been accepted.
        if (AppHelper.isPrivacyAccepted())  {
            MyApp.appLovinManager.loadFeedAd2(native_fl);

            rl_pro.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public DoubleGetCoinSuccessPresenter createPresenter() {
        return new DoubleGetCoinSuccessPresenter(this);
    }

    public OnCompleteListener2 listener;

    /**
     * Returns the first tier, in list order, whose coin cost (gear times coinToMoney) is at least
     * the user's balance. cardList is scanned whenever it has items, and gearList only otherwise.
     * It returns 0.0 when there is no user, when both lists are empty, or when the balance exceeds
     * every cost. Example: balance 1500, coinToMoney 1000 and tiers [1, 2, 5] give costs 1000,
     * 2000 and 5000. The balance passes 1000, so the first tier at or above it is 2.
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
        // optInt gives 0 when "fixed" is missing, which makes every tier cost 0. A positive
        // balance then matches no tier, maxGear stays 0, and the progress views are hidden.
        int coinToMoney = dataJson.optInt("fixed");
        Gson gson = new Gson();
        // A missing array is parsed as "[]", so these lists are empty rather than null.
        List<Double> gearList = gson.fromJson(array == null ? "[]" : array.toString(), new TypeToken<List<Double>>() {}.getType());
        List<Double> cardList = gson.fromJson(array1 == null ? "[]" : array1.toString(), new TypeToken<List<Double>>() {}.getType());
        if (!SpUtils.getInstance().getBoolean(AppConstants.isShowTipsDialog, false)) {
            canAffordAnyGear(gearList, coinToMoney);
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
                    // Percent of the tier already covered, truncated: 1500 / 2000 * 100 gives 75.
                    int pro2 = (int) ((AppHelper.getUserInfo().getCoin() / MathUtils.multiply(maxGear, coinToMoney))*100);
                    pro.setProgress(pro2);
                    // Shows balance over cost, for example "1500/2000".
                    tv_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) MathUtils.multiply(maxGear, coinToMoney));
                    tv_tx_lv.setText(AppHelper.getCurrencySymbol() + String.valueOf(maxGear));
                    iv_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(6));
                    // 图片
                    ImageSpan imageSpan = new ImageSpan(context, R.mipmap.ic_coin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ImageSpan imageSpan_coin = new ImageSpan(context, AppHelper.getPayTypeStringRes(5), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 字符
                    SpannableString spannableString_time = new SpannableString(playStr + " ");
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
     * Returns true as soon as any tier's cost is at or below the balance, and false when there is
     * no user or no tier qualifies. Any exception in the loop is caught and also yields false.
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
     * Must be set before the collect button is pressed; otherwise the credit still happens but
     * nobody is told.
     */
    public void setListener(OnCompleteListener2 listener) {
        this.listener = listener;
    }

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

    /**
     * Called after a credit on either collect path. It is not called when no ad is ready or when
     * parsing the amount fails on the direct path.
     */
    public interface OnCompleteListener2 {
        void onComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
