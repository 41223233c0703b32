/*
 * Shows a full-screen, top-aligned reward dialog with the earned coin count, a line naming the
 * saved withdrawal method, and a progress bar toward the nearest withdrawal tier. `initViews`
 * fills the static text and calls `presenter.loadWithdrawInfo()`. The answer arrives later in
 * `onDataLoaded`, which stores the parsed "data" object in `data` and calls `updateProgress`.
 * `updateProgress` picks a tier through `calculateWithdrawAmount` and fills `tv_pos` and `pro`.
 * Until that answer arrives, `tv_pos` shows a loading placeholder.
 */
package com.dorbefen.app.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCoinSuccessPresenter;
import unnamed.DoubleGetCoinSuccessView;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;

public class TaskCoinSuccessDialog extends BaseDialogFragment<DoubleGetCoinSuccessPresenter> implements DoubleGetCoinSuccessView {
    @BindView(R.id.tv_get_coin)
    TextView tv_get_coin;
    @BindView(R.id.tv_tx_to)
    TextView tv_tx_to;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.but_get)
    Button but_get;
    @BindView(R.id.pro)
    ProgressBar pro;
    @BindView(R.id.rl_tx_pro)
    RelativeLayout rl_tx_pro;

    /**
     * Holds the coin amount as text; it must parse as a double, since `initViews` calls
     * `Double.parseDouble` on it twice.
     */
    private String coin = "0";

    public static TaskCoinSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        TaskCoinSuccessDialog fragment = new TaskCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils2.getScreenWidth();
            layoutParams.height = ScreenUtils2.getScreenHeight();
            layoutParams.gravity = Gravity.TOP;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The fallback here is an empty string, not "0", so callers of `newInstance` must
            // supply a numeric string.
            coin = getArguments().getString("coin", "");
        }
        // The cast truncates the decimal, so "12.9" is shown as 12.
        tv_get_coin.setText(((int) Double.parseDouble(coin)) + "");
        but_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Drawable temp;
        if (context != null) {
            // The icon comes from `AppHelper.getPayTypeStringRes(0)`, and application resources
            // are used when the fragment context is null.
            temp = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        } else {
            temp = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
        }
        // `setCompoundDrawables` draws nothing without bounds, so the drawable is given its own
        // minimum size first.
        temp.setBounds(0, 0, temp.getMinimumWidth(), temp.getMinimumHeight());
        tv_tx_to.setCompoundDrawables(temp, null, null, null);
        String method = SpUtils.getInstance().getString("method", "");
        // The method name saved under "method" fills the `we_will_transfer` format; it is empty if
        // nothing was saved.
        tv_tx_to.setText(String.format(BaseApplication.getInstance().getString(R.string.we_will_transfer), method));
        tv_pos.setText(((int) Double.parseDouble(coin)) + "" + "/loding..");
        // The result is asynchronous and comes back through `onDataLoaded`.
        presenter.loadWithdrawInfo();
    }

    @Override
    public DoubleGetCoinSuccessPresenter createPresenter() {
        return new DoubleGetCoinSuccessPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_success;
    }

    /**
     * Returns the first amount in list order whose amount times `scale` is at least the user's
     * coins, so it is the nearest tier only if the list is sorted ascending. Example: coins 1500,
     * scale 1000, list [1, 2, 5]: 1000 < 1500, then 2000 >= 1500, so 2 is returned. It returns 0
     * when there is no user, when the lists are empty, or when the coins exceed every tier.
     */
    private double calculateWithdrawAmount(List<Double> amountList, List<Double> cardList, int scale) {
        if (AppHelper.getUserInfo() == null) {
            return 0;
        }
        // A non-empty card list takes precedence; `amountList` is then not searched even if no
        // card tier matches.
        if (!CollectionUtils.isEmpty(cardList)) {
            // 遍历金额列表，找到最贴近且比实际金币多的提现金额
            for (Double amount : cardList) {
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(amount, scale)) {
                    return amount;
                }
            }
        } else {
            if (amountList == null) {
                return 0;
            }
            if (amountList.size() == 0) {
                return 0;
            }
            // 遍历金额列表，找到最贴近且比实际金币多的提现金额
            for (Double amount : amountList) {
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(amount, scale)) {
                    return amount;
                }
            }
        }
        return 0;
    }

    /**
     * Reads "gear", "amazon_card" and "fixed" from the stored response. A missing array becomes
     * "[]" so Gson yields an empty list, and a missing "fixed" reads as 0.
     */
    private void updateProgress() {
        if (data != null) {
            JSONObject withdraw_method = data.optJSONObject("withdraw_method");
            JSONArray gear = data.optJSONArray("gear");
            JSONArray card = data.optJSONArray("amazon_card");
            int fixed = data.optInt("fixed");
            List<Double> amountList = new Gson().fromJson(gear == null ? "[]" : gear.toString(), new TypeToken<List<Double>>() {
            }.getType());
            List<Double> cardList = new Gson().fromJson(card == null ? "[]" : card.toString(), new TypeToken<List<Double>>() {
            }.getType());
            double amount = calculateWithdrawAmount(amountList, cardList, fixed);
            // The row is shown only when a tier was found and privacy is accepted. INVISIBLE keeps
            // its layout space.
            if (amount > 0) {
                if (AppHelper.isPrivacyAccepted()) {
                    try {
                        rl_tx_pro.setVisibility(View.VISIBLE);
                        // `ti` is the coin count the tier needs. Progress is integer-scaled to
                        // 100: 1500 coins toward `ti` 2000 gives 150000 / 2000 = 75.
                        int ti = (int) MathUtils.multiply(amount, fixed);
                        int Coin = AppHelper.getUserInfo().getCoin();
                        tv_pos.setText(Coin + "/" + String.valueOf(ti));
                        pro.setProgress(Coin * 100 / ti);
                    } catch (Exception x) {
                        rl_tx_pro.setVisibility(View.INVISIBLE);
                    }

                } else {
                    rl_tx_pro.setVisibility(View.INVISIBLE);
                }
            } else {
                rl_tx_pro.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Holds the "data" object of the last withdraw-info response; it stays null until
     * `onDataLoaded` succeeds, and `updateProgress` does nothing while it is null.
     */
    JSONObject data = null;

    @Override
    public void onDataLoaded(ApiResponse<Object> data) {
        // The response is serialized back to JSON and its "data" field re-parsed. If that field is
        // missing, `optString` gives "", the `JSONObject` constructor throws, and the exception is
        // only printed, so `data` and the progress row keep their previous state.
        String dataInfo = new Gson().toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(dataInfo);
            this.data = new JSONObject(jsonObject.optString("data"));
            updateProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
