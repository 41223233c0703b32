/*
 * Shows a full-screen dialog for coins just credited, then compares the user's balance with the
 * withdraw tiers sent by the server. newInstance stores the amount text in the arguments.
 * initViews reads it back, draws it, wires both close controls to dismiss, and asks the presenter
 * for withdraw info; a native ad loads only once privacy is accepted. onDataLoaded turns the
 * response into withdrawData and calls updateWithdrawUi, which picks a target tier with
 * findTargetGear, fills the progress bar and hint text, and sets isNeedUpdateCall from
 * canWithdraw. onDismiss reads that flag to decide whether to post SHOW_WITHDRAW.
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

import java.lang.reflect.Type;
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
import unnamed.EventMessage;
import unnamed.ApiResponse;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;

/**
 * 双倍领取奖励
 */
public class DoubleGetCoinSuccessDialog extends BaseDialogFragment<DoubleGetCoinSuccessPresenter> implements DoubleGetCoinSuccessView {
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_get_coin)
    public TextView tv_get_coin;
    @BindView(R.id.tv_need_can_tx)
    public TextView tv_need_can_tx;


    @BindView(R.id.but_get)
    public Button but_get;

    /**
     * Set only by updateWithdrawUi and read by onDismiss; it stays false if the withdraw info
     * never arrives or cannot be parsed.
     */
    public boolean isNeedUpdateCall = false;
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
     * Holds the "data" object of the last withdraw-info response; it is null until onDataLoaded
     * parses one, and updateWithdrawUi does nothing while it is null.
     */
    public JSONObject withdrawData;
    /**
     * Reward amount as text from the "coin" argument. It keeps "0" when the dialog has no
     * arguments, and becomes "" when arguments exist without that key.
     */
    public String coinText = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_double_get_coin;
    }

    @Override
    public boolean shouldNotifyOnDestroy() {
        return true;
    }

    /**
     * Passing the text through the arguments Bundle lets it survive fragment recreation; initViews
     * reads it back under the same "coin" key.
     */
    public static DoubleGetCoinSuccessDialog newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("coin", text);
        DoubleGetCoinSuccessDialog fragment = new DoubleGetCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        // Stretches the window to the full screen size, anchored to the top; nothing changes while
        // dialog is still null.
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
        // Sets a shared static flag; nothing in this dialog clears it again.
        AppConstants.isShowing = true;
        if (getArguments() != null) {
            coinText = getArguments().getString("coin", "");
        }

        // The close icon and the main button both only dismiss; onDismiss then decides whether
        // SHOW_WITHDRAW is posted.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        try {
            String str = "+" + coinText + BaseApplication.getInstance().getString(R.string.coin);
            SpannableString spannableString = new SpannableString(str);
            // The span starts after "+" and the amount, so only the unit text from R.string.coin
            // is drawn white. Example: coinText "50" gives a start index of 3, leaving "+50" in
            // the view's default color.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), String.valueOf(coinText).length() + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (coinText.contains("$")) {
                tv_get_coin.setText(spannableString);
            } else {
                tv_get_coin.setText(spannableString);
            }
        } catch (Exception e) {
            // If building the span throws, the bare amount is shown with neither "+" nor the unit.
            tv_get_coin.setText("" + coinText);
        }

        but_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The withdraw-target icon comes from AppHelper.getPayTypeStringRes(0), loaded through the
        // application when context is null.
        Drawable drawable;
        if (context != null) {
            drawable = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        } else {
            drawable = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(drawable, null, null, null);
        // Clears the stored "method" value each time the dialog opens.
        SpUtils.getInstance().putString("method", "");
        // The reply is handled in onDataLoaded; until then withdrawData is null and no progress
        // text is drawn.
        presenter.loadWithdrawInfo();
        // The native ad and the progress container appear only after privacy consent;
        // updateWithdrawUi and onDismiss check the same condition.
        if (AppHelper.isPrivacyAccepted()) {
            MyApp.appLovinManager.loadFeedAd2(native_fl);
            rl_pro.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public DoubleGetCoinSuccessPresenter createPresenter() {
        return new DoubleGetCoinSuccessPresenter(this);
    }

    /**
     * Returns the first gear whose coin cost, MathUtils.multiply(gear, fixed), is at least the user's
     * balance. A non-empty amazonCardList is used instead of gearList. Because it takes the first
     * match, list order matters. Example: fixed 1000, gears [0.5, 1, 5] and 800 coins give 1. It
     * returns 0 with no user, empty lists, or a balance above every gear.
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
     * Redraws the withdraw progress from withdrawData. Both tier arrays are parsed with Gson into
     * List<Double>, and a missing "fixed" is read as 0 by optInt.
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
            // The "gear" and "amazon_card" arrays may be absent from withdrawData. optJSONArray
            // gives null for an absent key, and the matching list then stays null.
            List<Double> gearList = gear == null ? null : gson.fromJson(gear.toString(), type);
            List<Double> amazonCardList = amazon_card == null ? null : gson.fromJson(amazon_card.toString(), type);
            // This decides whether onDismiss posts SHOW_WITHDRAW. It stays false while
            // isCanAddVideoNumKey is set.
            if (!SpUtils.getInstance().getBoolean(AppConstants.Add_video_can_getKey, false)) {
                isNeedUpdateCall = canWithdraw(gearList, fixed);
            } else {
                isNeedUpdateCall = false;
            }
            double choiceGear = findTargetGear(gearList, amazonCardList, fixed);
            // A tier of 0 means findTargetGear found no target, so the hint and bar are hidden
            // rather than drawn.
            if (choiceGear > 0) {
                if (AppHelper.isPrivacyAccepted()) {
                    try {
                        tv_need_can_tx.setVisibility(View.VISIBLE);
                        pro.setVisibility(View.VISIBLE);
                        // Example: choiceGear 1, fixed 1000 and 800 coins give needCoin 1000 - 800
                        // = 200, and tv_tx_lv shows the currency symbol followed by "1.0". pos is
                        // the balance as a percentage of that cost, and the int casts drop any
                        // fraction.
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
                        SpannableString spannableString = new SpannableString(str);
                        // The red span covers the you_can_get text inside the formatted sentence,
                        // the coin icon replaces the one character just before it, and the payment
                        // icon replaces the last character of str. If last is not inside str,
                        // indexOf returns -1, setSpan throws, and the catch hides both views.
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
     * Returns true as soon as any tier in gearList costs no more than the balance; amazon_card
     * tiers are not considered. Example: fixed 1000, gears [0.5, 1] and 800 coins give 500 ≤ 800,
     * so true. No user gives false, and a null gearList makes the loop throw, which the catch
     * turns into false.
     */
    public final boolean canWithdraw(List<Double> gearList, int fixed) {
        boolean affordable = false;
        try {
            if (AppHelper.getUserInfo() == null)
                return affordable;
            for (Double item : gearList) {
                double needCoin = MathUtils.multiply(item, fixed);
                if (AppHelper.getUserInfo().getCoin() >= needCoin) {
                    affordable = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return affordable;
    }

    @Override
    public void onDataLoaded(ApiResponse<Object> data) {
        // The response is round-tripped through Gson into org.json so its "data" member can be
        // read as a JSONObject; optString yields that member as JSON text. When "data" is absent,
        // optString gives "" and the constructor throws, so withdrawData keeps its old value and
        // nothing is redrawn.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * SHOW_WITHDRAW is posted only after privacy is accepted and when updateWithdrawUi found a
     * reachable gear. It is never posted if the withdraw info did not arrive.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The base dismissal runs first, and the try keeps a failure while posting the event
        // inside this method.
        try {
            if (AppHelper.isPrivacyAccepted() && isNeedUpdateCall) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SHOW_WITHDRAW));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
