/*
 * Runs a timed progress dialog. initViews wires the views, shows a progress hud and asks
 * LimitPresenter for the current state, which arrives in onLimitInfoLoaded. Before a run starts,
 * the main button calls startLimit; onStartLimitSuccess then goes straight on to a rewarded ad.
 * After the run starts, the button acts on the status string: "1" plays a rewarded ad whose
 * completion calls addProgress, "2" opens the luck-pan dialog and "3" opens invite sharing. New
 * progress arrives through onAddProSuccess or a LIMIT_LUCK_PAN event; both refresh the bar, the
 * amount label and a floating "+$" gain. limitInfo, progress and lastReward are the state these
 * paths share, and the end of the countdown resets that state and dismisses the dialog.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.LimitLuckLpBean;
import com.dorbefen.app.bean.LimitPayTypeBean;
import com.dorbefen.app.bean.StartLimitBean;
import com.dorbefen.app.ui.activity.FeedBackActivity;
import com.dorbefen.app.ui.adapter.LimitPayTypeAdapter;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.util.ArrayList;

import unnamed.AdRewardListener;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ClickUtils;
import unnamed.EventMessage;
import unnamed.ItemClickListener;
import unnamed.LimitPresenter;
import unnamed.LimitView;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import unnamed.ToastUtils;

/*
 * 弹框逻辑
 *
 * */
public class LimitDialog extends BaseDialogFragment<LimitPresenter> implements LimitView {

    @BindView(R.id.pro_tv) public StrokeTextView pro_tv;
    @BindView(R.id.pro_view) public ProgressBar pro_view;
    @BindView(R.id.iv_close) public ImageView iv_close;
    @BindView(R.id.but_get_pro) public TextView but_get_pro;
    @BindView(R.id.rl_get_pro) public RelativeLayout rl_get_pro;
    @BindView(R.id.tv_2day_time) public CountdownView tv_2day_time;
    @BindView(R.id.ll_cd_time) public LinearLayout ll_cd_time;
    @BindView(R.id.iv_pro_left) public ImageView iv_pro_left;
    @BindView(R.id.iv_video_icon) public ImageView iv_video_icon;
    @BindView(R.id.tv_c_coin) public TextView tv_c_coin;
    @BindView(R.id.tv_invite_tip) public TextView tv_invite_tip;
    @BindView(R.id.iv_bg) public ImageView iv_bg;
    @BindView(R.id.iv_limit_pay) public ImageView iv_limit_pay;
    @BindView(R.id.rv_limit_type) public RecyclerView rv_limit_type;
    @BindView(R.id.tv_ani) public TextView tv_ani;
    @BindView(R.id.tv_lx_us) public TextView tv_lx_us;

    /**
     * Server state, null until onLimitInfoLoaded. The click handlers check it for null, while the
     * presenter callbacks and the countdown end use it directly.
     */
    public LimitInfoBean limitInfo;
    public LimitPayTypeAdapter payTypeAdapter;
    /**
     * Bar percentage derived from process as process / 10000 × 100. For example, process 2500
     * gives 25.
     */
    public float progress = 0.0f;
    /**
     * Progress in process units at the last update or info load; each progress update shows the
     * gain since then in the "+$" animation.
     */
    public double lastReward = 1.0;

    /**
     * Pay type saved to preferences when a run starts. It begins as the first adapter entry and
     * changes only through an item click.
     */
    public String payType = "";

    public static LimitDialog newInstance() {
        LimitDialog fragment = new LimitDialog();
        return fragment;
    }

    /**
     * Copies a LIMIT_LUCK_PAN event's process, status and num into limitInfo, then refreshes the
     * same views as onAddProSuccess, including the gain animation. Other event types, null data
     * and a missing limitInfo are ignored.
     */
    @Override
    public void handleEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.LIMIT_LUCK_PAN) {
            LimitLuckLpBean limitLuckLpBean = (LimitLuckLpBean) event.getData();
            if (limitLuckLpBean != null) {
                if (limitInfo != null) {
                    limitInfo.setStatus(limitLuckLpBean.getStatus());
                    limitInfo.setProcess(limitLuckLpBean.getProcess());

                    limitInfo.setStatus(limitLuckLpBean.getStatus());
                    limitInfo.setNum(limitLuckLpBean.getNum());

                    // Example: process 2500 gives 2500 / 10000 = 0.25, and × 100 gives a progress
                    // of 25.
                    progress = (float) (MathUtils.divide(limitInfo.getProcess(), 10000.0d, 2) * 100.0d);

                    // 统计
                    trackMoneyLevel(limitInfo.getProcess());

                    // The int cast drops any fraction, so 25.7 shows as 25 on the bar.
                    pro_view.setProgress((int) progress);
                    pro_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatCountryAmount(limitInfo.getProcess()) + "/" + AppHelper.getLimitAmountNumber());

                    // status must be non-null, since equals is called on it. All three handled
                    // values get the same watch label; only "3" also reveals the invite tip, which
                    // no code in this class hides again.
                    String status = limitInfo.getStatus();
                    iv_video_icon.setVisibility(View.VISIBLE);
                    if (status.equals("1")) {
                        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
                    } else if (status.equals("2")) {
                        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
                    } else if (status.equals("3")) {
                        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
                        tv_invite_tip.setVisibility(View.VISIBLE);
                    }

                    if (lastReward >= 0.0d) {
                        tv_ani.setVisibility(View.VISIBLE);

                        // Converts the bar percentage back to process units: progress 30 gives
                        // 0.30 × 10000 = 3000. With lastReward 2500 the gain is 500, shown as
                        // "+$500.0" because a double is concatenated.
                        double currentReward = MathUtils.multiply(Math.min(progress / 100, 100), 10000.0d);
                        double gain = MathUtils.subtract(currentReward, lastReward);
                        tv_ani.setText("+$" + gain);

                        playRewardAnimation();
                    }

                    // Stores the new level, so the next update shows only its own gain.
                    lastReward = MathUtils.multiply(Math.min(progress / 100, 100), 10000.0d);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_limit;
    }

    @Override
    public LimitPresenter createPresenter() {
        return new LimitPresenter(this);
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils2.getScreenWidth();
            params.height = ScreenUtils2.getScreenHeight();
            // Full-screen size, anchored to the top centre.
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_limit_dialog", "", "");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The pay-type list starts hidden, but its adapter and click handling are still set up, so
        // a selection updates payType and the logo.
        rv_limit_type.setVisibility(View.GONE);
        rv_limit_type.setLayoutManager(mLinearLayoutManager);
        payTypeAdapter = new LimitPayTypeAdapter(context, R.layout.item_limit_pay_type);
        rv_limit_type.setAdapter(payTypeAdapter);
        payTypeAdapter.setList(AppHelper.getLimitPayTypes());
        payTypeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks only the clicked item as selected, records its pay type and logo, then
                // redraws the whole list.
                for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                    if (i == position) {
                        payType = payTypeAdapter.getData().get(position).getPayType();
                        iv_bg.setBackgroundResource(AppHelper.getBankLogoRes(payType));
                        payTypeAdapter.getData().get(i).setClick(true);
                    } else {
                        payTypeAdapter.getData().get(i).setClick(false);
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        // Requires a non-empty pay-type list. payType defaults to the first entry, while the logo
        // shows the type saved at the last start if there is one; payType itself is not set from
        // the saved value.
        payType = payTypeAdapter.getData().get(0).getPayType();
        String type = SpUtils.getInstance().getString("limit_pay_type", "");
        if (TextUtils.isEmpty(type)) {
            type = payType;
        }

        iv_bg.setBackgroundResource(AppHelper.getBankLogoRes(type));

        // 联系客服
        String conn_us_text = BaseApplication.getInstance().getString(R.string.contact_us_text);
        String conn_us_text_t = BaseApplication.getInstance().getString(R.string.contact_us_link);
        int s_index = conn_us_text.indexOf(conn_us_text_t);
        // As in the invite tips dialog, only an index above 0 colours the text, and the colour
        // runs from the link to the end of the text.
        if (s_index > 0) {
            SpannableString spannableString = new SpannableString(conn_us_text);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_color)), s_index, conn_us_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_lx_us.setText(spannableString);
        } else {
            tv_lx_us.setText(BaseApplication.getInstance().getString(R.string.contact_us_text));
        }

        tv_lx_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("limit_tx_close", "", "");

                // loadCount is a static counter. Starting from 0, the first close only raises it
                // to 1; the second close reaches 2, resets it and shows an interstitial. So an ad
                // follows every second close counted here.
                AppConstants.loadCount++;
                if (AppConstants.loadCount % 2 == 0) {
                    AppConstants.loadCount = 0;
                    MyApp.appLovinManager.showInterstitial(false);
                }

                dismiss();
            }
        });

        rl_get_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickUtils reports as too quick after the last one.
                if (ClickUtils.isFastClick()) return;

                Analytics.logEvent("click_limit_tx_get", "", "");

                if (limitInfo != null) {
                    // 未开始
                    if (limitInfo.getIs_start() == 0) {
                        // Not started yet: saves the chosen pay type, shows the amount text, then
                        // asks the server to start. onStartLimitSuccess continues from there.
                        Analytics.logEvent("limit_click_tx", "", "");
                        SpUtils.getInstance().putString("limit_pay_type", payType);
                        iv_bg.setBackgroundResource(AppHelper.getBankLogoRes(payType));

                        tv_c_coin.setText(AppHelper.getLimitAmountTextExtended());
                        showProgressHud();
                        presenter.startLimit();
                    } else {
                        // status must be non-null. Any value other than "1", "2" or "3" makes the
                        // tap do nothing.
                        String status = limitInfo.getStatus();
                        if (status.equals("1")) {
                            // 观看广告
                            if (!MyApp.appLovinManager.isRewardReady()) {
                                Analytics.logEvent("limit_tx_ad_loding", "", "");
                                ToastUtils.show(getString(R.string.ad_not_ready));
                                return;
                            }
                            showRewardAd();
                        } else if (status.equals("2")) {
                            // 幸运大转盘
                            showLuckPanDialog();
                        } else if (status.equals("3")) {
                            // 展示邀请分享
                            showInviteShareDialog();
                        }
                    }
                }
            }
        });

        iv_limit_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(3));
        tv_c_coin.setText(AppHelper.getLimitAmountTextExtended());
        // The hud stays up until onLimitInfoLoaded, onError or dismiss hides it.
        showProgressHud();
        presenter.loadLimitInfo();
    }

    /**
     * Logs one analytics event for the band pro falls in, named by the band's lower edge. For
     * example, 2500 logs limit_tx_money_2000, 9990 logs limit_tx_money_9980, and values under 500
     * log nothing. It runs on every update, so the same band can be logged more than once.
     */
    public final void trackMoneyLevel(double pro) {
        if (pro >= 500 && pro < 1000) {
            Analytics.logEvent("limit_tx_money_500", "", "");
        } else if (pro >= 1000 && pro < 1500) {
            Analytics.logEvent("limit_tx_money_1000", "", "");
        } else if (pro >= 1500 && pro < 2000) {
            Analytics.logEvent("limit_tx_money_1500", "", "");
        } else if (pro >= 2000 && pro < 3000) {
            Analytics.logEvent("limit_tx_money_2000", "", "");
        } else if (pro >= 3000 && pro < 4000) {
            Analytics.logEvent("limit_tx_money_3000", "", "");
        } else if (pro >= 4000 && pro < 5000) {
            Analytics.logEvent("limit_tx_money_4000", "", "");
        } else if (pro >= 5000 && pro < 6000) {
            Analytics.logEvent("limit_tx_money_5000", "", "");
        } else if (pro >= 6000 && pro < 7000) {
            Analytics.logEvent("limit_tx_money_6000", "", "");
        } else if (pro >= 7000 && pro < 8000) {
            Analytics.logEvent("limit_tx_money_7000", "", "");
        } else if (pro >= 8000 && pro < 9000) {
            Analytics.logEvent("limit_tx_money_8000", "", "");
        } else if (pro >= 9000 && pro < 9500) {
            Analytics.logEvent("limit_tx_money_9000", "", "");
        } else if (pro >= 9500 && pro < 9980) {
            Analytics.logEvent("limit_tx_money_9500", "", "");
        } else if (pro >= 9980) {
            Analytics.logEvent("limit_tx_money_9980", "", "");
        }
    }

    /**
     * Tags the ad placement, then shows a rewarded ad. Only when the callback reports isVideo true
     * does it show the hud and call addProgress; other results add nothing.
     */
    public final void showRewardAd() {
        MyApp.appLovinManager.setPlacement("limit");
        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
            @Override
            public void onResult(boolean isVideo, boolean isReward, boolean isAdClick) {
                if (isVideo) {
                    Logger.v("看完视频，领取限时提现进度");
                    showProgressHud();
                    Analytics.logEvent("limit_tx_ad_success", "", "");
                    presenter.addProgress();
                }
            }
        });
    }

    public final void showInviteShareDialog() {
        InviteShareDailog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    /**
     * Builds the wheel labels from the server's values and inserts "Spin+1" as the fifth label.
     * ArrayList.add(4, …) throws unless the list already holds at least four values.
     */
    public final void showLuckPanDialog() {
        if (limitInfo != null) {
            ArrayList<String> lps = new ArrayList<>();
            for (Double lp : limitInfo.getLp().getLpBeanList()) {
                lps.add(lp + "");
            }
            lps.add(4, "Spin+1");

            LimitLuckPanDialog.newInstance(limitInfo.getNum(), lps).showIfNotShown(getChildFragmentManager());
        }
    }

    @Override
    public void onLimitInfoLoaded(ApiResponse<LimitInfoBean> response) {
        // The response data must be non-null. Both progress and lastReward are set from it, so the
        // first later update animates only the new gain.
        limitInfo = response.getData();
        hideProgressHud();

        progress = (float) (MathUtils.divide(limitInfo.getProcess(), 10000.0d, 2) * 100.0d);
        lastReward = MathUtils.multiply(Math.min(progress / 100, 100), 10000.0d);
        pro_view.setProgress((int) progress);
        pro_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatCountryAmount(limitInfo.getProcess()) + "/" + AppHelper.getLimitAmountNumber());

        // 未开始
        if (limitInfo.getIs_start() == 0) {
            rv_limit_type.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the countdown row's space in the layout.
            ll_cd_time.setVisibility(View.INVISIBLE);
            but_get_pro.setText(context.getString(R.string.limit_btn_start));
            iv_video_icon.setVisibility(View.GONE);
        } else {
            // 已开始
            ll_cd_time.setVisibility(View.VISIBLE);
            long coun = limitInfo.getCount_down();
            // With a zero or negative count the row is shown but no timer is started.
            if (coun > 0) {
                startCountdown(limitInfo.getCount_down());
            }

            but_get_pro.setText(context.getString(R.string.limit_btn_watch));
            iv_video_icon.setVisibility(View.VISIBLE);
            String status = limitInfo.getStatus();
            if (status.equals("1")) {
                but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
            } else if (status.equals("2")) {
                but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
            } else if (status.equals("3")) {
                but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
                tv_invite_tip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartLimitSuccess(ApiResponse<StartLimitBean> response) {
        // Hides the hud that was shown before startLimit.
        hideProgressHud();

        if (response.getData().getCount_down() > 0) {
            startCountdown(response.getData().getCount_down());
        }

        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
        iv_video_icon.setVisibility(View.VISIBLE);

        // Marks the run as started locally, so the next tap takes the status branch without a
        // reload. limitInfo is non-null here when the start came from the button, which checks it.
        limitInfo.setIs_start(1);

        // Goes straight on to the rewarded ad if one is loaded; otherwise it only shows the toast.
        if (!MyApp.appLovinManager.isRewardReady()) {
            Analytics.logEvent("limit_tx_ad_loding", "", "");
            ToastUtils.show(getString(R.string.ad_not_ready));
            return;
        }
        showRewardAd();
    }

    @Override
    public void onAddProSuccess(ApiResponse<LimitAddProBean> response) {
        // Hides the hud that showRewardAd showed before addProgress.
        hideProgressHud();

        if (limitInfo != null) {
            limitInfo.setProcess(response.getData().getProcess());
            limitInfo.setStatus(response.getData().getStatus());

            trackMoneyLevel(limitInfo.getProcess());
        }

        // limitInfo is used from here on without a check, so it must be non-null past this point.
        progress = (float) (MathUtils.divide(limitInfo.getProcess(), 10000.0d, 2) * 100.0d);
        pro_view.setProgress((int) progress);
        pro_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatCountryAmount(limitInfo.getProcess()) + "/" + AppHelper.getLimitAmountNumber());

        String status = limitInfo.getStatus();
        iv_video_icon.setVisibility(View.VISIBLE);
        if (status.equals("1")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
        } else if (status.equals("2")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
        } else if (status.equals("3")) {
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_btn_watch));
            tv_invite_tip.setVisibility(View.VISIBLE);
        }

        // Same gain calculation as in handleEvent. For example, lastReward 2500 and process 3000
        // show "+$500.0".
        if (lastReward >= 0.0d) {
            tv_ani.setVisibility(View.VISIBLE);

            double currentReward = MathUtils.multiply(Math.min(progress / 100, 100), 10000.0d);
            double gain = MathUtils.subtract(currentReward, lastReward);
            tv_ani.setText("+$" + gain);

            playRewardAnimation();
        }
        lastReward = MathUtils.multiply(Math.min(progress / 100, 100), 10000.0d);
    }

    @Override
    public void onError(String message) {
        // Hides the hud after the base handling, so a failed request does not leave it showing.
        super.onError(message);
        hideProgressHud();
    }

    public final void playRewardAnimation() {
        // The set fades tv_ani from opaque to clear while moving it up by the parent's full height
        // over one second. The true argument makes both animations share one interpolator.
        AnimationSet aniSet = new AnimationSet(true);
        Animation aniAlpha = new AlphaAnimation(1.0f, 0.0f);
        Animation aniTrans = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, -1.0f);
        aniSet.addAnimation(aniAlpha);
        aniSet.addAnimation(aniTrans);
        aniSet.setDuration(1000);
        tv_ani.startAnimation(aniSet);

        aniSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the label at the end; it shows again only when the next gain makes it
                // visible.
                tv_ani.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Passes the value unchanged to CountdownView, and returns at once for zero or negative
     * values.
     */
    public final void startCountdown(long countdown) {
        if (countdown <= 0) return;
        ll_cd_time.setVisibility(View.VISIBLE);
        tv_2day_time.start(countdown);
        // When time runs out, resets limitInfo to a not-started run with process 0, countdown 0
        // and status "1", clears the bar and dismisses the dialog. The amount label reads
        // limitInfo without a null check.
        tv_2day_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cd) {
                if (limitInfo != null) {
                    limitInfo.setProcess(0);
                    limitInfo.setCount_down(0);
                    limitInfo.setIs_start(0);
                    limitInfo.setStatus("1");
                }

                progress = 0.0f;
                pro_view.setProgress((int) progress);
                pro_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatCountryAmount(limitInfo.getProcess()) + "/" + AppHelper.getLimitAmountNumber());

                ll_cd_time.setVisibility(View.INVISIBLE);
                LimitDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        hideProgressHud();
        super.dismiss();
    }
}
