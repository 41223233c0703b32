/*
 * Shows how far an asset unlock has progressed, using a progress value, its text form and an
 * amount passed through newInstance. Tapping the button plays a rewarded ad if one is ready; only
 * a rewarded view shows the progress indicator and asks the presenter to estimate the amount.
 * onEstimateLoaded recomputes progress from the returned sy and amount and redraws the bar and
 * labels. When status is 1 it posts CONTINUE_WITHDRAW and closes; otherwise it toasts the gain
 * since the last progressText, which is then replaced by the new result.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.EstimateBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import unnamed.AdRewardListener;
import unnamed.ApiResponse;
import unnamed.DensityUtils;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.ProfitVerificationPresenter;
import unnamed.ProfitVerificationView;
import unnamed.ScreenUtils2;
import unnamed.ToastUtils;

/**
 * 解锁资产弹窗
 **/
public class ProfitVerificationDialog extends BaseDialogFragment<ProfitVerificationPresenter> implements ProfitVerificationView {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_video_icon)
    public ImageView iv_video_icon;
    @BindView(R.id.tv_unlock)
    public TextView tv_unlock;

    @BindView(R.id.tv_lock_tip)
    public TextView tv_lock_tip;
    @BindView(R.id.tv_pos)
    public TextView tv_pos;
    @BindView(R.id.but_go_get)
    public RelativeLayout but_go_get;
    @BindView(R.id.pro)
    public ProgressBar pro;
    @BindView(R.id.tv_pro)
    public TextView tv_pro;

    /**
     * Whole-number percent from the arguments, 0 when absent; exactly 100 switches the dialog to
     * its take-now look.
     */
    public int newPro;
    /**
     * Progress as text, shown in both labels and parsed in onEstimateLoaded as the baseline for
     * the gain toast; it is replaced after each estimate.
     */
    public String progressText;
    /**
     * Sent unchanged to requestEstimate; initViews calls dismiss when it is empty.
     */
    public String amount;

    public static ProfitVerificationDialog newInstance(int i, String str, String str2) {
        Bundle args = new Bundle();
        args.putInt("newPro", i);
        args.putString("proText", str);
        args.putString("amount", str2);
        ProfitVerificationDialog fragment = new ProfitVerificationDialog();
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
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("unlock_show", "", "");
        Bundle arguments = getArguments();
        if (arguments != null) {
            newPro = arguments.getInt("newPro");
            progressText = arguments.getString("proText", "");
            amount = arguments.getString("amount", "");
        }

        if (TextUtils.isEmpty(amount)) dismiss();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("unlock_close", "", "");
                dismiss();
            }
        });

        but_go_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("unlock_show_click_unlock", "", "");
                // Without a loaded ad nothing is requested, and a toast shows see_ad_tip instead.
                if (MyApp.appLovinManager.isRewardReady()) {
                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean rewarded, boolean secondFlag, boolean thirdFlag) {
                            // Only a rewarded result triggers the estimate; any other result
                            // leaves the dialog as it is.
                            if (rewarded) {
                                showProgressHud();
                                presenter.requestEstimate(amount);
                            }
                        }
                    });
                } else {
                    ToastUtils.show(getString(R.string.see_ad_tip));
                }
            }
        });

        // Only exactly 100 counts as complete; 99 still shows the red unlock background and the
        // video icon.
        if (newPro == 100) {
            tv_lock_tip.setText(BaseApplication.getInstance().getString(R.string.str_instant_unlock));
            but_go_get.setBackgroundResource(R.drawable.bg_new_bit_100);
            tv_unlock.setText(BaseApplication.getInstance().getString(R.string.str_take_immediate));
            iv_video_icon.setVisibility(View.GONE);
        } else {
            tv_lock_tip.setText(BaseApplication.getInstance().getString(R.string.str_unlock_assets));
            but_go_get.setBackgroundResource(R.drawable.bg_new_bit_red);
            tv_unlock.setText(BaseApplication.getInstance().getString(R.string.str_unlock_now));
            iv_video_icon.setVisibility(View.VISIBLE);
        }
        pro.setProgress(newPro);
        // For example, progressText "37.5" gives "37.5/100" here and "37.5%" below.
        tv_pos.setText(progressText + "/100");
        tv_pro.setText(progressText + "%");
        updateProgressMargin(newPro);
    }

    @Override
    public ProfitVerificationPresenter createPresenter() {
        return new ProfitVerificationPresenter(this);
    }

    /**
     * Moves tv_pro along a 211 dp track so it follows the bar's fill, holding it near the left
     * edge until the fill passes 59 dp. With 1 dp = 1 px and i = 50, the ratio 0.5 gives 105 px of
     * fill (105.5 truncated), so the margin is 105 − 59 + 10 = 56. With i = 20 the 42 px fill
     * stays under 59, and the margin is 10.
     */
    public final void updateProgressMargin(int i) {
        int dp211 = DensityUtils.dp2px(211.0F);
        int dp59 = DensityUtils.dp2px(59.0F);
        int currentPro1 = (int) (MathUtils.multiply(MathUtils.divide(i, 100.0, 2), dp211));

        int leftMarg = (currentPro1 > dp59) ? currentPro1 - dp59 : 0;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_pro.getLayoutParams();
        params.leftMargin = leftMarg + 10;// 额外偏移用于微调
        tv_pro.setLayoutParams(params);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        ToastUtils.show(message);
        hideProgressHud();
    }

    @Override
    public void onEstimateLoaded(ApiResponse<EstimateBean> apiResponse, String v) {
        hideProgressHud();
        // This local amount shadows the field; the field string is what the request sent.
        double amount = apiResponse.getData().getAmount();
        double sy = apiResponse.getData().getSy();
        int newPro = 0;

        // The integer percent truncates: sy 30 of amount 60 gives 50, and sy 1 of 3 gives 33. When
        // sy is 0 or below it stays 0.
        if (sy > 0) newPro = (int) (sy * 100.0 / amount);

        if (newPro == 100) {
            tv_lock_tip.setText(BaseApplication.getInstance().getString(R.string.str_instant_unlock));
            but_go_get.setBackgroundResource(R.drawable.bg_new_bit_100);
            tv_unlock.setText(BaseApplication.getInstance().getString(R.string.str_take_immediate));
            iv_video_icon.setVisibility(View.GONE);
        } else {
            tv_lock_tip.setText(BaseApplication.getInstance().getString(R.string.str_unlock_assets));
            but_go_get.setBackgroundResource(R.drawable.bg_new_bit_red);
            tv_unlock.setText(BaseApplication.getInstance().getString(R.string.str_unlock_now));
            iv_video_icon.setVisibility(View.VISIBLE);
        }
        // This still sets the ProgressBar; from the next line, pro names the computed double and
        // hides the field.
        pro.setProgress(newPro);

        // The ratio, kept to four places, is multiplied by 100, so sy 30 of 60 gives 50.0, and
        // tv_pro shows the raw double as "50.0%".
        double abLong2 = MathUtils.divide(sy, amount, 4);
        double pro = abLong2 * 100.0;
        tv_pro.setText(String.valueOf(pro + "%"));
        String format;
        try {
            // Four decimals give "50.0000"; String.format uses the default locale, so the decimal
            // separator follows the device.
            format = String.format("%.4f", pro);
        } catch (Exception e) {
            format = String.valueOf(pro);
            e.printStackTrace();
        }
        tv_pos.setText(format + "/100");
        updateProgressMargin(newPro);

        // Status 1 ends the unlock: the event tells subscribers to continue the withdrawal, and
        // the dialog closes without a toast.
        if (apiResponse.getData().getStatus() == 1) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.CONTINUE_WITHDRAW));
            dismiss();
        } else {
            try {
                // The gain is pro minus the previous progressText. Anything below 1e-6, including
                // no change, is shown as 0.000001, so the toast never reports zero. If
                // progressText doesn't parse, the catch skips both the toast and the analytics
                // event.
                if (MathUtils.subtract(pro, Double.parseDouble(progressText)) < 1.0E-6) {
                    ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.str_sy_text), "0.000001"));
                } else {
                    ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.str_sy_text), String.valueOf(MathUtils.subtract(pro, Double.parseDouble(progressText)))));
                }
                Analytics.logEvent("unlock_add_pro", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on both branches and stores the new percent as the baseline for the next estimate's
        // gain.
        progressText = pro + "";
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_profit_verification;
    }


}
