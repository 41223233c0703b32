/*
 * Fragment for a rewards page with four areas: a seven-day sign-in grid, a two-item menu that
 * opens a lucky wheel dialog or CoinBoxActivity, a time-limited withdrawal progress bar, and links
 * to SlotActivity. initView builds the lists and asks ContentPresenter for the activity list and
 * the limit info. The presenter answers through the MakeMoneyView callbacks below. Sign-in and
 * limit progress both need a rewarded ad from MyApp.appLovinManager before a further presenter
 * request is made. State shared across callbacks lives in limitInfo, lastRewardValue, signList and
 * the SpUtils keys SignDayKey and SignTimeKey.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.NewTopMenuBean;
import com.dorbefen.app.bean.StartLimitBean;
import com.dorbefen.app.ui.activity.CoinBoxActivity;
import com.dorbefen.app.ui.activity.SlotActivity;
import com.dorbefen.app.ui.adapter.NewTopMenuAdapter;
import com.dorbefen.app.ui.adapter.Sgin7Adapter;
import com.dorbefen.app.ui.dialogs.LuckPanDialog;
import com.dorbefen.app.ui.dialogs.SignSuccessDialog;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.ContentPresenter;
import unnamed.EventMessage;
import unnamed.ItemClickListener;
import unnamed.MakeMoneyView;
import unnamed.Md5Utils;
import unnamed.MathUtils;
import unnamed.SignRecordStore;
import unnamed.SpUtils;
import unnamed.SpanSizeLookup;
import unnamed.ToastUtils;

/**
 * Implements MakeMoneyView so that the ContentPresenter built in createPresenter can hand its
 * results back to the on... callbacks of this fragment.
 */
public class MakeMoneyActFragment extends BaseFragment<ContentPresenter> implements MakeMoneyView {

    @BindView(R.id.rv_sgin7)
    public RecyclerView rv_sgin7;
    @BindView(R.id.ll_sgin)
    public LinearLayout ll_sgin;
    @BindView(R.id.tv_video_num)
    public TextView tv_video_num;

    @BindView(R.id.tv_c_coin)
    public TextView tv_c_coin;
    @BindView(R.id.pro_view)
    public ProgressBar pro_view;

    @BindView(R.id.ll_ok_ad)
    public LinearLayout ll_ok_ad;
    @BindView(R.id.ll_ok_ad02)
    public LinearLayout ll_ok_ad02;

    @BindView(R.id.tv_ani)
    public TextView tv_ani;

    @BindView(R.id.nsv_root)
    public NestedScrollView nsv_root;

    /**
     * Holds signList after each activity-list load. Its data is indexed by the sign day in
     * handleSignIn and onSignSuccess.
     */
    public Sgin7Adapter sign7Adapter;

    /**
     * Filled once in initView with two entries. Their order gives the positions that the top-menu
     * click listener checks.
     */
    public List<NewTopMenuBean> topMenuList = new ArrayList<>();
    public NewTopMenuAdapter topMenuAdapter;

    @BindView(R.id.rv_top_menu)
    public RecyclerView rv_top_menu;

    /**
     * Cleared and refilled only when a load returns a non-empty sign list. The span lookup in
     * initView also reads it.
     */
    public List<ActListBean.Sign7Bean.SignBean> signList = new ArrayList<>();

    @BindView(R.id.ll_cd_time)
    public LinearLayout ll_cd_time;
    @BindView(R.id.tv_2day_time)
    public CountdownView tv_2day_time;
    @BindView(R.id.but_get_pro)
    public Button but_get_pro;
    @BindView(R.id.iv_bg)
    public FrameLayout iv_bg;
    @BindView(R.id.iv_pro_left)
    public ImageView iv_pro_left;
    @BindView(R.id.pro_tv)
    public StrokeTextView pro_tv;

    /**
     * Stays null until onLimitInfoLoaded runs. The but_get_pro click returns early while it is
     * still null.
     */
    public LimitInfoBean limitInfo;
    /**
     * Progress percentage for pro_view. It is cast to int when applied, so any fraction is
     * dropped.
     */
    public float processValue = 0;
    /**
     * Baseline for the "+$" gain text in onLimitAddProSuccess. onLimitInfoLoaded replaces the
     * starting 1.0 with the loaded process.
     */
    public double lastRewardValue = 1.0;

    /**
     * Screen y of nsv_root. A value of 0 means it has not been measured yet; scrollToY measures it
     * on first use and keeps it.
     */
    public int scrollOffset;

    public static MakeMoneyActFragment newInstance() {
        return new MakeMoneyActFragment();
    }


    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_money_fg;
    }

    @Override
    public void initView() {
        // EventBus throws if the same object registers twice, so initView must not run again
        // before onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Seven columns, one per sign day. The span lookup below can let an item take more than
        // one column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        rv_sgin7.setLayoutManager(manager);
        sign7Adapter = new Sgin7Adapter(mContext);
        sign7Adapter.setGridSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManage, int position, int childCount) {
                // Uses the third lookup argument as the index into signList. onActListLoaded sets
                // every entry's span to 1, so each day fills one of the seven columns.
                return signList.get(childCount).getSpanSize();
            }
        });
        rv_sgin7.setAdapter(sign7Adapter);
        sign7Adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter position is passed on as the sign-day index.
                handleSignIn(position);
            }
        });

        GridLayoutManager topMenuManager = new GridLayoutManager(mContext, 2);
        rv_top_menu.setLayoutManager(topMenuManager);
        topMenuAdapter = new NewTopMenuAdapter(mContext, R.layout.home_topmenu_new_item);
        rv_top_menu.setAdapter(topMenuAdapter);

        topMenuList.add(new NewTopMenuBean(R.mipmap.bg_luck_pan, BaseApplication.getInstance().getString(R.string.luck_pan_sb)));
        topMenuList.add(new NewTopMenuBean(R.mipmap.bg_vid_box, BaseApplication.getInstance().getString(R.string.cion_box_sb)));
        topMenuAdapter.setList(topMenuList);

        topMenuAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each branch returns early when ClickUtils.isFastClick reports a fast click, so
                // nothing opens. Position 0 shows the lucky wheel dialog and position 1 opens
                // CoinBoxActivity.
                if (position == 0) {
                    if (ClickUtils.isFastClick())
                        return;
                    showLuckPan();
                } else if (position == 1) {
                    if (ClickUtils.isFastClick())
                        return;
                    Analytics.logEvent("click_video_box", "", "");
                    openActivity(CoinBoxActivity.class, null);
                } else if (position == 2) {
                    if (ClickUtils.isFastClick())
                        return;
                }
            }
        });

        // The card background depends on the stored limit_pay_type. If nothing is stored, an empty
        // string is passed to getBankLogoRes.
        String limitPayType = SpUtils.getInstance().getString("limit_pay_type", "");
        iv_bg.setBackgroundResource(AppHelper.getBankLogoRes(limitPayType));

        String proTv = AppHelper.getLimitAmountTextExtended();
        tv_c_coin.setText(proTv);
        // Both requests are sent during setup. Their results arrive through onActListLoaded and
        // onLimitInfoLoaded.
        presenter.requestActList();
        presenter.requestLimitInfo();
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onActListLoaded(ApiResponse<ActListBean> bean) {
        bean.getData().getNew_welfare24();

        // The bxhd list is saved only when it is non-empty. An empty response leaves the saved
        // list untouched by this call.
        if (!CollectionUtils.isEmpty(bean.getData().getBxhd())) {
            AppHelper.saveBxhdList(bean.getData().getBxhd());
        }
        // The total video count and the coin value per video are written on every load.
        SpUtils.getInstance().putInt(AppConstants.VideoRewardNumTolKey, bean.getData().getWatch_videos().getCount());
        SpUtils.getInstance().putString(AppConstants.VideoRewardCoinKey, String.valueOf(bean.getData().getWatch_videos().getCoin()));
        // isFCount defaults to true. The first load copies the full count into VideoRewardNumKey
        // and clears the flag, so later loads leave VideoRewardNumKey as it is.
        boolean isF = SpUtils.getInstance().getBoolean("isFCount", true);
        if (isF) {
            SpUtils.getInstance().putBoolean("isFCount", false);
            SpUtils.getInstance().putInt(AppConstants.VideoRewardNumKey, bean.getData().getWatch_videos().getCount());
        }
        if (!CollectionUtils.isEmpty(bean.getData().getSign7().getSignList())) {
            signList.clear();
            signList.addAll(bean.getData().getSign7().getSignList());
            // Every entry is reset to item type 0 and span 1 before the current day is flagged.
            for (int i = 0; i < signList.size(); i++) {
                signList.get(i).setItemType(0);
                signList.get(i).setSpanSize(1);
            }
            // The MD5 of the stored SignTimeKey value is looked up in the SignRecordStore records.
            // This reads the time saved by the previous load, because SignTimeKey is overwritten
            // only further down.
            String s = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));
            String time = SignRecordStore.getRecords();
            int day = bean.getData().getInfo().getSign7_day();
            // sign7_day is a zero-based index, and it must be smaller than the list size. For
            // example, day 2 in a seven-entry list flags the third entry, unless the hash is
            // already recorded.
            if (!time.contains(s) && day < signList.size())
                signList.get(day).setSignDay(true);

            sign7Adapter.setList(signList);
            // The video target is set from the current day's entry only while the stored target is
            // 0, so a target already set is kept.
            int videoNum = AppHelper.getSignInTargetVideos();
            if (videoNum == 0 && day < signList.size()) {
                int v = signList.get(day).getVideo();
                AppHelper.saveSignInTargetVideos(v);
            }

        }
        // These values are stored after the list is handled. handleSignIn, onViewClicked and
        // onSignSuccess later read SignDayKey from here.
        SpUtils.getInstance().putInt(AppConstants.SignDayKey, bean.getData().getInfo().getSign7_day());
        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, bean.getData().getInfo().getSign7_time());
        int videoNum = AppHelper.getSignInWatchedVideos();
        int videoTol = AppHelper.getSignInTargetVideos();
        // The label shows watched over target, for example "(1/3)".
        tv_video_num.setText(BaseApplication.getInstance().getString(R.string.sign_vid_num2) + "(" + videoNum + "/" + videoTol + ")");
        // The static pendingNames is replaced on every load, even with an empty list. It is saved
        // only when non-empty.
        AppConstants.pendingNames = bean.getData().getLpList().getLplist().getLpList();
        if (!CollectionUtils.isEmpty(AppConstants.pendingNames)) {
            AppHelper.saveStringList(AppConstants.pendingNames);
        }
    }

    @Override
    public void onSignSuccess(ApiResponse<Object> mainBean) {
        // The event name uses the day plus 1, so a SignDayKey of 0 logs sign_success_day1.
        Analytics.logEvent("sign_success_day" + (SpUtils.getInstance().getInt(AppConstants.SignDayKey) + 1), "", "");
        // 记录本设备已签到的签到时段
        SignRecordStore.addRecord();
        hideLoading();
        // The response is turned back into JSON with Gson and parsed with org.json to read
        // data.coin. A missing data field gives an empty string, which makes the JSONObject
        // constructor throw; the exception is caught and only printed, and the grid and coins stay
        // unchanged. A missing coin field gives 0.
        String s = new Gson().toJson(mainBean);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String eventData = jsonObject.optString("data");
            JSONObject json = new JSONObject(eventData);
            int totalData = json.optInt("coin");

            // SignDayKey indexes the adapter data. Status 1 marks the day as signed, which
            // handleSignIn then treats as not signable.
            int day = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
            sign7Adapter.getData().get(day).setStatus(1);
            sign7Adapter.notifyItemChanged(day);
            // The dialog amount is the new total minus the coin from AppHelper.getUserInfo. For
            // example, 1500 against 1200 gives 300. The stored coin is set only after this
            // difference is taken.
            showSignSuccessDialog(String.valueOf(MathUtils.subtract(totalData, AppHelper.getUserInfo().getCoin())));
            AppConstants.userInfo.setCoin(totalData);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            // This fragment's own onEvent ignores DEFAULT, so the post only reaches other
            // subscribers.
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.DEFAULT));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is shown through this fragment's child FragmentManager, and only if
     * showIfNotShown finds it not already showing.
     */
    public final void showSignSuccessDialog(final String amount) {
        SignSuccessDialog dialog = SignSuccessDialog.newInstance(amount);
        dialog.showIfNotShown(getChildFragmentManager());
    }


    /**
     * Converts a screen y into a scroll distance inside nsv_root. For example, if nsv_root's top
     * is at 200 and the target is at 900, the distance is 700. That 700 is passed both as the
     * fling velocity and as the smoothScrollBy amount.
     */
    public void scrollToY(int y) {
        if (scrollOffset == 0) {
            int[] location = new int[2];
            nsv_root.getLocationOnScreen(location);
            scrollOffset = location[1];
        }
        int v = y - scrollOffset;
        nsv_root.fling(v);
        nsv_root.smoothScrollBy(0, v);
    }

    @Override
    public void onStartLimitSuccess(ApiResponse<StartLimitBean> bean) {
        // The countdown runs only for a positive value. is_start is set to 1 locally, so the next
        // button click goes to the status branch instead of starting again.
        hideLoading();
        if (bean.getData().getCount_down() > 0) {
            startCountdown(bean.getData().getCount_down());
        }
        but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_sb));
        limitInfo.setIs_start(1);
        boolean ready_1 = MyApp.appLovinManager.isRewardReady();
        // If no ad is ready, a toast is shown and the user must tap the button again. That tap
        // goes through the status "1" path in onViewClicked.
        if (!ready_1) {
            ToastUtils.show(getString(R.string.loding_ad));
            return;
        }
        watchAdForLimit();
    }

    /**
     * Values of zero or below return before the countdown row is shown.
     */
    public final void startCountdown(long count_down) {
        if (count_down <= 0)
            return;
        ll_cd_time.setVisibility(View.VISIBLE);
        tv_2day_time.start(count_down);
        // When the countdown ends, limitInfo is put back into a not-started state with status "1".
        // The bar and label are reset to zero, and the row is set INVISIBLE, so it keeps its space
        // in the layout.
        tv_2day_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                if(limitInfo != null) {
                    limitInfo.setProcess(0);
                    limitInfo.setCount_down(0);
                    limitInfo.setIs_start(0);
                    limitInfo.setStatus("1");
                }
                processValue = 0;
                pro_view.setProgress((int) processValue);
                String amount = AppHelper.formatCountryAmount(limitInfo.getProcess());
                String total = AppHelper.getLimitAmountNumber();
                pro_tv.setText(AppHelper.getCurrencySymbol()+ amount+"/"+total);
                ll_cd_time.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void onLimitInfoLoaded(ApiResponse<LimitInfoBean> info) {
        limitInfo = info.getData();
        hideLoading();
        // The process is divided by 10000 through MathUtils.divide with scale 2, then multiplied
        // by 100. For example, a quotient of 0.25 sets the bar to 25.
        float percent = (float) (MathUtils.divide(limitInfo.getProcess(), 10000, 2) * 100);
        processValue = percent;
        pro_view.setProgress((int) processValue);
        pro_tv.setText(AppHelper.getCurrencySymbol()+AppHelper.formatCountryAmount(limitInfo.getProcess())+"/"+AppHelper.getLimitAmountNumber());
        // Sets the baseline so that the first gain in onLimitAddProSuccess is measured from the
        // loaded process.
        lastRewardValue = limitInfo.getProcess();
        // When is_start is 0, the second setText replaces the first, so the button reads
        // start_limit.
        if (limitInfo.getIs_start() == 0) {
            ll_cd_time.setVisibility(View.INVISIBLE);
            but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_sb));
            but_get_pro.setText(mContext.getString(R.string.start_limit));
        } else {
            ll_cd_time.setVisibility(View.VISIBLE);
            // A running limit restarts the countdown from the server's count_down, but only when
            // it is positive.
            if (limitInfo.getCount_down() > 0) {
                startCountdown(limitInfo.getCount_down());
            }
            but_get_pro.setText(mContext.getString(R.string.limit_sb));
            String status = limitInfo.getStatus();
            // Status "1" keeps the limit_sb text. Statuses "2" and "3" also keep the limit_sb text
            // set just above.
            if (status.equals("1")) {
                but_get_pro.setText(BaseApplication.getInstance().getString(R.string.limit_sb));
            } else if (status.equals("2")) {
            } else if (status.equals("3")) {
            }
        }
    }

    /**
     * 提现进度上传
     */
    public final void reportWithdrawProgress(double runAmount) {
        // Each range logs one event named after its lower bound. For example, 2500 logs
        // limit_tx_money_2000 and 9990 logs limit_tx_money_9980. Values below 500 log nothing.
        if (runAmount >= 500.00 && runAmount < 1000.00) {
            Analytics.logEvent("limit_tx_money_500", "", "");
        } else if (runAmount >= 1000.00 && runAmount < 1500.00) {
            Analytics.logEvent("limit_tx_money_1000", "", "");
        } else if (runAmount >= 1500.00 && runAmount < 2000.00) {
            Analytics.logEvent("limit_tx_money_1500", "", "");
        } else if (runAmount >= 2000.00 && runAmount < 3000.00) {
            Analytics.logEvent("limit_tx_money_2000", "", "");
        } else if (runAmount >= 3000.00 && runAmount < 4000.00) {
            Analytics.logEvent("limit_tx_money_3000", "", "");
        } else if (runAmount >= 4000.00 && runAmount < 5000.00) {
            Analytics.logEvent("limit_tx_money_4000", "", "");
        } else if (runAmount >= 5000.00 && runAmount < 6000.00) {
            Analytics.logEvent("limit_tx_money_5000", "", "");
        } else if (runAmount >= 6000.00 && runAmount < 7000.00) {
            Analytics.logEvent("limit_tx_money_6000", "", "");
        } else if (runAmount >= 7000.00 && runAmount < 8000.00) {
            Analytics.logEvent("limit_tx_money_7000", "", "");
        } else if (runAmount >= 8000.00 && runAmount < 9000.00) {
            Analytics.logEvent("limit_tx_money_8000", "", "");
        } else if (runAmount >= 9000.00 && runAmount < 9500.00) {
            Analytics.logEvent("limit_tx_money_9000", "", "");
        } else if (runAmount >= 9500.00 && runAmount < 9980.00) {
            Analytics.logEvent("limit_tx_money_9500", "", "");
        } else if (runAmount >= 9980.00) {
            Analytics.logEvent("limit_tx_money_9980", "", "");
        }
    }

    public final void handleSignIn(int day) {
        // Uses the same MD5-of-SignTimeKey check as onActListLoaded. A recorded hash means this
        // sign period is done, so sb_tip5 is shown.
        String signTime = String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey));
        String s = Md5Utils.md5(signTime);
        String time = SignRecordStore.getRecords();
        if (time.contains(s)) {
            ToastUtils.show(BaseApplication.getInstance().getString(R.string.sb_tip5));
            return;
        }
        // Only the index equal to SignDayKey can sign. Other days get sb_tip1 with the one-based
        // day, so tapping index 3 shows 4.
        if (day == SpUtils.getInstance().getInt(AppConstants.SignDayKey)) {
            // Status 0 means not yet signed; onSignSuccess sets it to 1. Any other status gets the
            // same sb_tip1 toast.
            if (sign7Adapter.getData().get(day).getStatus() == 0) {
                boolean ready = MyApp.appLovinManager.isRewardReady();
                if (!ready) {
                    Analytics.logEvent("sig_ad_loding", "", "");
                    ToastUtils.show(mContext.getString(R.string.loding_ad));
                    return;
                }
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean reward, boolean skip, boolean complete) {
                        if (reward) {
                            // The watched count is read into the static daySignCount, incremented
                            // and saved. For example, 2 watched with a target of 3 saves 3, shows
                            // "(3/3)" and sends requestMineData.
                            AppConstants.daySignCount = AppHelper.getSignInWatchedVideos();
                            int videoTol = AppHelper.getSignInTargetVideos();
                            AppHelper.saveSignInWatchedVideos(++AppConstants.daySignCount);
                            Logger.v("当前签到观看视频数==" + AppConstants.daySignCount);
                            int videoSet = AppHelper.getSignInWatchedVideos();
                            int videoTol2 = AppHelper.getSignInTargetVideos();

                            // Only the first and third rewarded videos are logged.
                            if (videoSet == 1)
                                Analytics.logEvent("sgin_video_success1", "", "");
                            if (videoSet == 3)
                                Analytics.logEvent("sgin_video_success3", "", "");


                            tv_video_num.setText(BaseApplication.getInstance().getString(R.string.sign_vid_num2) + "(" + videoSet + "/" + videoTol2 + ")");
                            // Compares against the target read before the save. Because the test
                            // is >=, every reward at or past the target sends requestMineData
                            // again.
                            if (AppConstants.daySignCount >= videoTol) {
                                Logger.v("达到签到视频数，领取奖励");
                                showLoading();
                                presenter.requestMineData();
                            }
                        }
                    }
                });
            } else
                ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.sb_tip1), day + 1 + ""));
        } else {
            ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.sb_tip1), day + 1 + ""));
        }

    }


    @OnClick({R.id.rl_video_num, R.id.but_get_pro, R.id.rl_luck_slot, R.id.rl_luck_slot02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_num:
                Analytics.logEvent("click_sgin_but", "", "");
                // Signs for the stored day, but only once the adapter exists and the day is inside
                // its data.
                int day = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
                if (sign7Adapter != null && day < sign7Adapter.getData().size())
                    handleSignIn(day);
                break;
            case R.id.but_get_pro:
                if (ClickUtils.isFastClick()) return;
                Analytics.logEvent("word_click_limit_tx", "", "");
                // Clicks are ignored until onLimitInfoLoaded has set limitInfo.
                if (limitInfo == null)
                    return;
                // A limit that has not started shows loading and asks to start it;
                // onStartLimitSuccess continues from there. Status "1" plays a rewarded ad, while
                // "2" and "3" only show the loading-ad toast.
                if (limitInfo.getIs_start() == 0) {
                    showLoading();
                    presenter.requestStartLimit();
                } else {
                    String status = limitInfo.getStatus();
                    if (status.equals("1")) {
                        boolean ready = MyApp.appLovinManager.isRewardReady();
                        if (!ready) {
                            ToastUtils.show(getString(R.string.loding_ad));
                            return;
                        }
                        watchAdForLimit();
                    } else if (status.equals("2")) {
                        ToastUtils.show(getString(R.string.loding_ad));
                    } else if (status.equals("3")) {
                        ToastUtils.show(getString(R.string.loding_ad));
                    }
                }
                break;
            case R.id.rl_luck_slot:
            // Both slot rows log the same event and open SlotActivity.
            case R.id.rl_luck_slot02:
                Analytics.logEvent("click_luck_slot", "", "");
                openActivity(SlotActivity.class, null);
                break;
        }
    }


    public final void watchAdForLimit() {
        // The "limit" placement is set before the ad is shown.
        MyApp.appLovinManager.setPlacement("limit");
        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
            @Override
            public void onResult(boolean reward, boolean skip, boolean complete) {
                // Only a rewarded result shows loading and sends requestHomeData. Skipped or
                // unrewarded results do nothing.
                if (reward) {
                    Logger.v("看完视频，领取限时提现进度");
                    showLoading();
                    Analytics.logEvent("limit_tx_ad_success", "", "");
                    presenter.requestHomeData();
                }
            }
        });
    }

    public final void showLuckPan() {
        // Same child-FragmentManager showIfNotShown pattern as the sign success dialog.
        Analytics.logEvent("click_luck_pan", "", "");
        LuckPanDialog dialog = LuckPanDialog.newInstance();
        dialog.showIfNotShown(getChildFragmentManager());
    }


    @Override
    public void onLimitAddProSuccess(ApiResponse<LimitAddProBean> bean) {
        hideLoading();
        // The server's new process and status are copied in, and the withdrawal bucket is logged
        // from the new process.
        if (limitInfo != null) {
            limitInfo.setProcess(bean.getData().getProcess());
            limitInfo.setStatus(bean.getData().getStatus());
            reportWithdrawProgress(limitInfo.getProcess());
        }
        // Same percentage calculation as onLimitInfoLoaded.
        float percent = (float) (MathUtils.divide(limitInfo.getProcess(), 10000, 2) * 100);
        processValue = percent;
        pro_view.setProgress((int) processValue);
        String amount = AppHelper.formatCountryAmount(limitInfo.getProcess());
        String total = AppHelper.getLimitAmountNumber();
        pro_tv.setText(AppHelper.getCurrencySymbol()+ amount+"/"+total);
        limitInfo.getStatus();
        // lastRewardValue keeps the process amount from the previous call or the last info load.
        // The text shows the difference to that value with two decimals.
        if (lastRewardValue >= 0) {
            // For example, a baseline of 2500 and a new process of 2650 show "+$150.00".
            // String.format here uses the default locale, so the decimal separator follows the
            // device settings.
            tv_ani.setVisibility(View.VISIBLE);
            double currentProcess = limitInfo.getProcess();
            double total_1 = MathUtils.subtract(currentProcess, lastRewardValue);

            tv_ani.setText("+$" + String.format("%.2f", total_1));
            startTextAnimation();
        }
        // The baseline moves forward, so each gain is counted only once.
        lastRewardValue = limitInfo.getProcess();
    }

    public final void startTextAnimation() {
        // Fades from opaque to transparent while moving up by the parent's full height over 1000
        // ms. The end listener sets the view to GONE until the next gain makes it visible again.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, -1f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);
        tv_ani.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_ani.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onDestroy() {
        //注销事件订阅
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * 滚动到签到区域的事件订阅方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 将事件订阅者定义为ui线程 模式
    public void onEvent(EventMessage event) {
        // DEFAULT events come from onSignSuccess and are ignored here. SCROLL_TO_SIGN passes the
        // sign section's screen y to scrollToY.
        if (event.getType() == EventMessage.EventType.DEFAULT) {
            return;
        }
        if (event.getType() == EventMessage.EventType.SCROLL_TO_SIGN) {
            final int[] loc = new int[2];
            ll_sgin.getLocationOnScreen(loc);
            scrollToY(loc[1]);
        }
    }

}
