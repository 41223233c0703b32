/*
 * Drives the earn-coins screen: it shows the coin balance and its currency estimate, a seven-day
 * sign-in grid, a fixed shortcut grid and a list of task rows, and turns taps on them into
 * presenter requests, reward ads, dialogs or tab-switch events. initView registers for EventBus
 * events, builds the three adapters and asks the presenter for the activity list.
 * onGetActListSuccess then saves server values into the cached user info and SpUtils, fills the
 * sign-in grid and appends the task rows. Row progress advances in onEvent as other screens post
 * events, and each presenter callback rewrites the cached balance, marks or removes its row and
 * shows a reward dialog. Persistent SpUtils flags written by those callbacks decide how rows look
 * the next time the list is built.
 */
package com.dorbefen.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.MakeMenoyMenuBean;
import com.dorbefen.app.bean.NewTopMenuBean;
import com.dorbefen.app.ui.activity.CoinBoxActivity;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.adapter.MakeMenoyMenuAdapter;
import com.dorbefen.app.ui.adapter.NewTopMenuAdapter;
import com.dorbefen.app.ui.adapter.Sgin7Adapter;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.InputYqmDialog;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.LuckPanDialog;
import com.dorbefen.app.ui.dialogs.SignSuccessDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AdRewardListener;
import unnamed.SignRecordStore;
import unnamed.CollectionUtils;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.MathUtils;
import unnamed.OnItemChildClickListener;
import unnamed.ApiResponse;
import unnamed.Md5Utils;
import unnamed.ItemClickListener;
import unnamed.SpanSizeLookup;
import unnamed.AppConstants;
import unnamed.MakeMoneyPresenter;
import unnamed.MakeMoneyView2;
import unnamed.ClickUtils;
import unnamed.SpUtils;
import com.robinhood.ticker.TickerUtils;

/**
 * The presenter built in createPresenter delivers its results into the on...Success methods and
 * onError below, so each one runs only after a request started from a click or from initView.
 */
public class MakeMoneyFragment extends BaseFragment<MakeMoneyPresenter> implements MakeMoneyView2 {
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.banner_fl)
    public FrameLayout banner_fl;
    /**
     * Shows the raw coin balance as a ticker; initView gives it the number character list so that
     * changed digits scroll instead of being replaced.
     */
    @BindView(R.id.tv_my_menoy)
    public TickerView tv_my_menoy;
    /**
     * Balance converted to the local currency, written together with the ticker in
     * onGetActListSuccess and on every UPDATE_COIN event.
     */
    @BindView(R.id.tv_my_true_menoy)
    public TextView tv_my_true_menoy;
    @BindView(R.id.but_tx)
    public Button but_tx;

    @BindView(R.id.nsv_root)
    public NestedScrollView nsv_root;
    @BindView(R.id.rl_video_num)
    public RelativeLayout rl_video_num;
    /**
     * Seven-column grid of sign-in days, backed by sign7Adapter and signList.
     */
    @BindView(R.id.rv_sgin7)
    public RecyclerView rv_sgin7;
    public MakeMenoyMenuAdapter menuAdapter;
    /**
     * Task rows appended by onGetActListSuccess; the other methods reach them through
     * menuAdapter.getData() and act on the first row whose task type matches.
     */
    public List<MakeMenoyMenuBean> menuList = new ArrayList<>();

    @BindView(R.id.rv_top_menu)
    public RecyclerView rv_top_menu;

    @BindView(R.id.rv_menu)
    public RecyclerView rv_menu;


    /**
     * Shows the sign-in videos watched against the target, as "(watched/target)" after a fixed
     * label.
     */
    @BindView(R.id.tv_video_num)
    public TextView tv_video_num;

    /**
     * Sign-in block that the task row of type 9 scrolls to.
     */
    @BindView(R.id.ll_sgin)
    public LinearLayout ll_sgin;

    public Sgin7Adapter sign7Adapter;
    public NewTopMenuAdapter topMenuAdapter;
    /**
     * Days of the current sign-in week. The span lookup reads this list directly by adapter
     * position, so it must hold the same items in the same order as sign7Adapter.
     */
    public List<ActListBean.Sign7Bean.SignBean> signList = new ArrayList<>();
    /**
     * Four fixed shortcuts; their order sets the positions the top menu click listener tests.
     */
    public List<NewTopMenuBean> topMenuList = new ArrayList<>();


    public static MakeMoneyFragment newInstance() {
        return new MakeMoneyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_money;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; onEvent receives the posted events on the main
        // thread for as long as the fragment exists.
        EventBus.getDefault().register(this);
        // The banner ad is requested only after the user has accepted the privacy terms; otherwise
        // banner_fl stays empty.
        if (AppHelper.isPrivacyAccepted()) {
            MyApp.appLovinManager.loadBannerAd(banner_fl);
        }
        tv_my_menoy.setCharacterLists(TickerUtils.provideNumberList());
        tv_my_menoy.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        // Seven columns, so with every day given span 1 the seven sign-in days fill exactly one
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        rv_sgin7.setLayoutManager(layoutManager);
        sign7Adapter = new Sgin7Adapter(mContext);
        sign7Adapter.setGridSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int i1) {
                // i1 is the adapter position, looked up in signList; this throws if signList is
                // shorter than the adapter data.
                return signList.get(i1).getSpanSize();
            }
        });
        rv_sgin7.setAdapter(sign7Adapter);
        sign7Adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A tap on any day goes to signForDay, which acts only on the current day and
                // shows a toast for the others.
                signForDay(i);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_menu.setLayoutManager(manager);
        menuAdapter = new MakeMenoyMenuAdapter(mContext, menuList);
        rv_menu.setAdapter(menuAdapter);
        // Dispatch is on the row's item type first and then on the id of the tapped child view.
        menuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Item type 0 is a task row that reacts to its go/claim button get_coin_tv. Types
                // 1 and 2 are rows with their own clickable children.
                if (menuAdapter.getData().get(i).getItemType() == 0) {
                    if (view.getId() == R.id.get_coin_tv) {
                        // Each task type runs its own branch; task types not listed here ignore
                        // the tap.
                        switch (menuAdapter.getData().get(i).getTaskType()) {
                            case 0://24h coin gift
                                // A row already collected ignores further taps; the watch-ad, luck
                                // pan, one-minute video, game and login branches below use the
                                // same guard.
                                if (menuAdapter.getData().get(i).isGet()) {
                                    return;
                                }
                                showLoading();
                                Analytics.logEvent("click_24h_coin_gift", "", "");
                                // The loading shown here is hidden in onGet24hCoinSuccess or in
                                // onError.
                                presenter.getCoin24h();
                                break;
                            case 1://invite task
                                Analytics.logEvent("invite_task_go", "", "");
                                showInviteDialog();
                                break;
                            case 3://watch ad task
                                if (menuAdapter.getData().get(i).isGet()) {
                                    return;
                                }


                                // Progress at or above the total means the reward is ready: for
                                // example 10 of 10 claims it, while 7 of 10 plays one more ad.
                                if (menuAdapter.getData().get(i).getNum()
                                        >= menuAdapter.getData().get(i).getTotal()) {
                                    Analytics.logEvent("look_ad_task_get", "", "");
                                    // The type string comes back to onGetCoinSuccess, which maps
                                    // "video" to task 3; "lpList", "gksp" and "wjcyx" below map to
                                    // tasks 5, 7 and 8 in the same way.
                                    presenter.getCoin("video");
                                } else {
                                    Analytics.logEvent("look_ad_task_go", "", "");
                                    // Ad progress is not tracked in this listener. The row
                                    // advances only when an AD_SHOW event reaches
                                    // onEvent.
                                    MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                                        @Override
                                        public void onResult(boolean success, boolean complete, boolean skip) {
                                        }
                                    });
                                }

                                break;
                            case 5://luck pan task
                                if (menuAdapter.getData().get(i).isGet()) {
                                    return;
                                }

                                if (menuAdapter.getData().get(i).getNum()
                                        >= menuAdapter.getData().get(i).getTotal()) {
                                    Analytics.logEvent("pan_task_get", "", "");
                                    presenter.getCoin("lpList");
                                } else {
                                    Analytics.logEvent("pan_task_go", "", "");
                                    // A spin made in the dialog is counted only when a
                                    // LUCK_PAN_SPIN event reaches onEvent.
                                    showLuckPanDialog();
                                }


                                break;
                            case 6:// invite friends page
                                openActivity(InviteFriendsActivity.class, null);
                                break;
                            case 7:// watch a one-minute video task
                                if (menuAdapter.getData().get(i).isGet()) {
                                    return;
                                }

                                if (menuAdapter.getData().get(i).getNum()
                                        >= menuAdapter.getData().get(i).getTotal()) {
                                    Analytics.logEvent("one_min_video_get", "", "");
                                    presenter.getCoin("gksp");
                                } else {
                                    Analytics.logEvent("one_min_video_go", "", "");
                                    // Asks another tab (index 1) to show itself; this row advances
                                    // only when ONE_MIN_VIDEO_WATCHED reaches onEvent.
                                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 1));
                                }
                                break;
                            case 8:// play game task
                                if (menuAdapter.getData().get(i).isGet()) {
                                    return;
                                }

                                if (menuAdapter.getData().get(i).getNum()
                                        >= menuAdapter.getData().get(i).getTotal()) {
                                    Analytics.logEvent("play_game_get", "", "");
                                    presenter.getCoin("wjcyx");
                                } else {
                                    Analytics.logEvent("play_game_go", "", "");
                                    // Switches to tab index 0; this row advances only when
                                    // GAME_PLAYED reaches onEvent.
                                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 0));
                                }

                                break;
                            case 9:// sign-in task: scroll to the sign-in area
                                Analytics.logEvent("sign_task_go", "", "");
                                int[] location = new int[2];
                                // location[1] is the on-screen y of the sign-in block, which
                                // scrollToPosition turns into a scroll distance inside nsv_root.
                                ll_sgin.getLocationOnScreen(location);
                                scrollToPosition(location[1]);
                                break;
                            case 10:// login task
                                if (menuAdapter.getData().get(i).isGet()) {
                                    return;
                                }
                                // canGet is set for this row only by a LOGIN_SUCCESS event
                                // through markTaskCanGet(10). Until then, a click sends the user
                                // to log in.
                                if (!menuAdapter.getData().get(i).isCanGet()) {
                                    Analytics.logEvent("task_click_login", "", "");
                                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REQUEST_LOGIN));
                                } else {
                                    if (menuAdapter.getData().get(i).isGet()) {
                                        return;
                                    }
                                    Analytics.logEvent("task_click_login_get", "", "");
                                    presenter.getLoginCoin();
                                }
                                break;
                        }

                    }
                } else if (menuAdapter.getData().get(i).getItemType() == 1) {
                    switch (view.getId()) {
                        case R.id.rl_lp:
                            // A tap that ClickUtils.isFastClick reports as too quick is dropped,
                            // so a double tap cannot open the dialog twice; the other guarded taps
                            // below follow the same pattern.
                            if (ClickUtils.isFastClick()) {
                                return;
                            }

                            showLuckPanDialog();
                            break;
                        case R.id.tv_tx_xzgz:
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            showLimitDialog();
                            break;
                    }

                } else if (menuAdapter.getData().get(i).getItemType() == 2) {
                    switch (view.getId()) {
                        case R.id.ll_coin_box:// coin box entry
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            Analytics.logEvent("click_video_box", "", "");
                            openActivity(CoinBoxActivity.class, null);
                            break;
                    }
                }

            }
        });

        // Shows the cached balance straight away, before the activity list response arrives; this
        // is skipped when no user info is cached.
        if (AppHelper.getUserInfo() != null) {
            tv_my_menoy.setText(AppHelper.getUserInfo().getCoin() + "");

        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_top_menu.setLayoutManager(gridLayoutManager);
        topMenuAdapter = new NewTopMenuAdapter(mContext, R.layout.item_top_menu_new);
        rv_top_menu.setAdapter(topMenuAdapter);
        // Position 0 opens the luck pan and position 1 the coin box, as tested in the click
        // listener below.
        topMenuList.add(new NewTopMenuBean(R.drawable.top_menu_lp, BaseApplication.getInstance().getString(R.string.title062)));
        topMenuList.add(new NewTopMenuBean(R.drawable.top_menu_tx, BaseApplication.getInstance().getString(R.string.bt65)));
        topMenuList.add(new NewTopMenuBean(R.drawable.top_menu_xzgz, BaseApplication.getInstance().getString(R.string.bt64)));
        topMenuList.add(new NewTopMenuBean(R.drawable.top_menu_qdjy, BaseApplication.getInstance().getString(R.string.ad024)));
        topMenuAdapter.setList(topMenuList);
        topMenuAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (i == 0) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    showLuckPanDialog();
                } else if (i == 1) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Analytics.logEvent("click_video_box", "", "");
                    openActivity(CoinBoxActivity.class, null);
                } else if (i == 2) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                }
            }
        });

        // The response arrives in onGetActListSuccess, which fills the sign-in grid and the task
        // list; until then both stay empty.
        presenter.getActList();


    }

    /**
     * Claims the rewards of tasks 3, 5, 7 and 8. The response is serialized back to JSON with Gson
     * and its data member is parsed with org.json, whose coin field is taken as the new total
     * balance; optInt gives 0 when that field is missing.
     */
    @Override
    public void onGetCoinSuccess(ApiResponse<Object> data, String type) {
        hideLoading();
        String json = new Gson().toJson(data);
        try {
            JSONObject object = new JSONObject(json);
            // If data does not hold a JSON object this throws JSONException, which is caught after
            // hideLoading has already run, so the balance and the rows stay as they were.
            JSONObject jsonObject = new JSONObject(object.optString("data"));
            int coin = jsonObject.optInt("coin");

            // Read before the balance is overwritten, so the dialog can show the gain.
            int coinOld = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            tv_my_menoy.setText(coin + "");
            // Each branch marks its row collected and stores a flag that onGetActListSuccess reads
            // when it next builds that row, so the row stays collected after a reload; any other
            // type changes only the balance.
            if (type.equals("video")) {
                Analytics.logEvent("task_10ad_get", "", "");
                markTaskGot(3);
                SpUtils.getInstance().putBoolean(AppConstants.IsGetDayVideoKey, true);
            } else if (type.equals("lpList")) {
                Analytics.logEvent("task_5luck_get", "", "");
                markTaskGot(5);
                SpUtils.getInstance().putBoolean(AppConstants.IsGetDayLpKey, true);
            }  else if (type.equals("gksp")) {
                markTaskGot(7);
                SpUtils.getInstance().putBoolean(AppConstants.LookOneMinVideoKey, true);
            }else if (type.equals("wjcyx")) {
                markTaskGot(8);
                SpUtils.getInstance().putBoolean(AppConstants.nickname, true);
            }

            // The dialog shows MathUtils.subtract of the new and old balances.
            GetCoinSuccessDialog.newInstance(MathUtils.subtract(coin, coinOld) + "").showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String message) {
        // Hides the loading that any of the presenter requests may have shown.
        super.onError(message);
        hideLoading();
    }

    @Override
    public MakeMoneyPresenter createPresenter() {
        return new MakeMoneyPresenter(this);
    }

    /**
     * Saves account values from the activity list, seeds the sign-in and video counters, fills the
     * sign-in grid and appends the task rows in a fixed order: invite, watch ad, luck pan,
     * one-minute video, game, sign-in, login and the 24h gift.
     */
    @Override
    public void onGetActListSuccess(ApiResponse<ActListBean> data) {
        data.getData().getNew_welfare24();
        // fixed is the divisor of the currency estimate shown in tv_my_true_menoy, here and in
        // onEvent.
        AppConstants.userInfo.setFixed(data.getData().getInfo().getFixed());
        AppConstants.userInfo.setSign7_day(data.getData().getInfo().getSign7_day());
        AppConstants.userInfo.setSign7_time(data.getData().getInfo().getSign7_time());
        AppConstants.userInfo.setNew_welfare24_time(data.getData().getInfo().getNew_welfare24_time());
        AppHelper.saveUserInfo(AppConstants.userInfo);
        // This fragment is registered too, so its own onEvent also handles this event and
        // refreshes both balance texts.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
        if (!CollectionUtils.isEmpty(data.getData().getBxhd())) {
            AppHelper.saveBxhdList(data.getData().getBxhd());
        }
        // The watch-video count and coin per video are stored for readers outside this file.
        SpUtils.getInstance().putInt(AppConstants.VideoRewardNumTolKey,
                data.getData().getWatch_videos().getCount());
        SpUtils.getInstance().putString(AppConstants.VideoRewardCoinKey,
                String.valueOf(data.getData().getWatch_videos().getCoin()));

        // isFCount defaults to true, so VideoRewardNumKey is seeded with the server count only on
        // the first response ever; later responses leave it alone.
        if (SpUtils.getInstance().getBoolean("isFCount", true)) {
            SpUtils.getInstance().putBoolean("isFCount", false);

            SpUtils.getInstance().putInt(AppConstants.VideoRewardNumKey,
                    data.getData().getWatch_videos().getCount());
        }
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_REWARD_COIN, data.getData().getWatch_videos().getCoin()));

        if (!TextUtils.isEmpty(data.getData().getNew_welfare())) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.NEW_WELFARE, data.getData().getNew_welfare()));
        }

        tv_my_menoy.setText(AppHelper.getUserInfo().getCoin() + "");
        // The estimate divides the coin balance by the fixed rate just saved from this response.
        tv_my_true_menoy.setText("\u2248" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), data.getData().getInfo().getFixed(), 2));
        if (!CollectionUtils.isEmpty(data.getData().getSign7().getSignList())) {
            signList.clear();
            signList.addAll(data.getData().getSign7().getSignList());
            // Every day gets item type 0 and span 1, which the span lookup in initView relies on.
            for (int i = 0; i < signList.size(); i++) {
                signList.get(i).setItemType(0);
                signList.get(i).setSpanSize(1);
            }


            // Mark today's entry unless today's sign-in is already recorded
            String md5 = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));
            // The hash is made from the sign time saved by the previous response, because
            // SignTimeKey is overwritten only near the end of this method.
            String records = SignRecordStore.getRecords();
            // sign7_day is a zero-based index into signList; the bound check skips marking when it
            // is past the last entry, for example 7 with seven days.
            int signDay = data.getData().getInfo().getSign7_day();
            if (!records.contains(md5) && signDay < signList.size()) {
                signList.get(signDay).setSignDay(true);
            }


            sign7Adapter.setList(signList);
            // The target is taken from today's entry only while the stored target is 0, so a
            // target saved earlier is kept.
            if (AppHelper.getSignInTargetVideos() == 0 && signDay < signList.size()) {
                AppHelper.saveSignInTargetVideos(signList.get(signDay).getVideo());
            }


        }
        // Invite task only for users without an inviter
        if (TextUtils.isEmpty(data.getData().getInfo().getParent_id()) || data.getData().getInfo().getParent_id().equals("0"))
            this.menuList.add(new MakeMenoyMenuBean(0, 1, data.getData().getInfo().getInvite_reward_total_money()));

        if (data.getData().getVideo() != null) {
            // Progress is clamped to the total: with video_num 12 and total 10 the row gets 10 of
            // 10 and a final flag of true, while 4 of 10 gets false.
            if (data.getData().getVideo().getVideo_num() >=
                    data.getData().getVideo().getTotal()) {
                this.menuList.add(new MakeMenoyMenuBean(0,
                        3, String.valueOf(data.getData().getVideo().getCoin()),
                        data.getData().getVideo().getTotal(),
                        data.getData().getVideo().getTotal(),
                        SpUtils.getInstance().getBoolean(AppConstants.IsGetDayVideoKey, false),
                        true));
            } else
                this.menuList.add(new MakeMenoyMenuBean(0, 3, String.valueOf(data.getData().getVideo().getCoin()),
                        data.getData().getVideo().getVideo_num(),
                        data.getData().getVideo().getTotal(),
                        SpUtils.getInstance().getBoolean(AppConstants.IsGetDayVideoKey, false),
                        false));
        }

        if (data.getData().getLpList() != null) {
            // Same clamping as the watch-ad row: spins at or above the total give a complete row.
            if (data.getData().getLpList().getLp_num() >=
                    data.getData().getLpList().getTotal()) {
                this.menuList.add(new MakeMenoyMenuBean(0,
                        5, String.valueOf(data.getData().getLpList().getCoin()),
                        data.getData().getLpList().getTotal(),
                        data.getData().getLpList().getTotal(),
                        SpUtils.getInstance().getBoolean(AppConstants.IsGetDayLpKey, false),
                        true));
            } else
                this.menuList.add(new MakeMenoyMenuBean(0, 5, String.valueOf(data.getData().getLpList().getCoin()),
                        data.getData().getLpList().getLp_num(),
                        data.getData().getLpList().getTotal(),
                        SpUtils.getInstance().getBoolean(AppConstants.IsGetDayLpKey, false),
                        false));
        }


        // One-minute video task
        if (data.getData().getVideo_gksp() != null) {
            // haveLookOneMin is set by the ONE_MIN_VIDEO_WATCHED event, so the row starts at 1 of
            // count after a video has been watched and at 0 before.
            if (SpUtils.getInstance().getBoolean("haveLookOneMin", false)) {

                this.menuList.add(new MakeMenoyMenuBean(0, 7, data.getData().getVideo_gksp().getCoin(), 1,
                        data.getData().getVideo_gksp().getCount(),
                        SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false),
                        true));
            } else
                this.menuList.add(new MakeMenoyMenuBean(0, 7, data.getData().getVideo_gksp().getCoin(), 0,
                        data.getData().getVideo_gksp().getCount(),
                        SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false),
                        false));
        }

        // Play game task
        if (data.getData().getVideo_wjcyx() != null) {
            int num = SpUtils.getInstance().getInt("playGameNum");
            // Games played above 3 give a complete row: 4 gives count of count and true, 2 gives 2
            // of count and false.
            if (num > 3) {
                this.menuList.add(new MakeMenoyMenuBean(0, 8, data.getData().getVideo_wjcyx().getCoin(),
                        data.getData().getVideo_wjcyx().getCount(),
                        data.getData().getVideo_wjcyx().getCount(),
                        SpUtils.getInstance().getBoolean(AppConstants.nickname, false),
                        true));
            } else
                this.menuList.add(new MakeMenoyMenuBean(0, 8, data.getData().getVideo_wjcyx().getCoin(),
                        num,
                        data.getData().getVideo_wjcyx().getCount(),
                        SpUtils.getInstance().getBoolean(AppConstants.nickname, false),
                        false));


        }


        // SignDayKey still holds the value of the previous response here, since it is rewritten at
        // the end of this method; the row shows it against 7 days.
        int signDay = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
        this.menuList.add(new MakeMenoyMenuBean(0, 9,
                AppHelper.getCurrencySymbol() + AppHelper.formatUsdToLocal(1000.0),
                signDay,7,false));


        // The login row is added only for a login type of "0"; loginOutGet is set by
        // onLoginCoinSuccess and becomes the row's collected flag.
        if (AppHelper.getUserInfo() != null && AppHelper.getUserInfo().getLogin_type().equals("0")) {
            boolean loginOutGet = SpUtils.getInstance().getBoolean("loginOutGet", false);
            this.menuList.add(new MakeMenoyMenuBean(0, 10,
                    data.getData().getLogin_coin(), 0,
                    0, loginOutGet));
        }

        // The flag under the AppConstants.userId key is written by onGet24hCoinSuccess; once it is
        // true the row is never added, so the setGet call always passes false.
        boolean got24h = SpUtils.getInstance().getBoolean(AppConstants.userId, false);
        if (!got24h) {
            MakeMenoyMenuBean bean = new MakeMenoyMenuBean(0, 0);
            bean.setGet(got24h);
            bean.setCoin(data.getData().getNew_welfare24());
            bean.setTime(data.getData().getInfo().getNew_welfare24_time());
            this.menuList.add(bean);
        }
        // One refresh after all rows are appended to menuList, the list initView gave to the
        // adapter.
        menuAdapter.notifyDataSetChanged();

        // Saved after the rows are built; signForDay, onSignSuccess and onViewClicked read the day
        // index from here.
        SpUtils.getInstance().putInt(AppConstants.SignDayKey, data.getData().getInfo().getSign7_day());
        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, data.getData().getInfo().getSign7_time());
        int signInWatchedVideos = AppHelper.getSignInWatchedVideos();
        int signInTargetVideos = AppHelper.getSignInTargetVideos();
        tv_video_num.setText(BaseApplication.getInstance().getString(R.string.bt125) + "(" + signInWatchedVideos + "/" + signInTargetVideos + ")");

        if (data.getData().getLpList() != null) {
            // The name list is stored only when it is not empty; AppConstants.pendingNames keeps
            // whatever the response held.
            AppConstants.pendingNames = data.getData().getLpList().getLplist().getLpList();
            if (!CollectionUtils.isEmpty(AppConstants.pendingNames)) {
                AppHelper.saveStringList(AppConstants.pendingNames);
            }
        }
    }


    /**
     * Signs in for the given day; today's sign-in requires watching reward videos first.
     *
     * @param position index of the day in the sign-in list
     */
    public final void signForDay(int position) {
        // The sign time is hashed the same way as in onGetActListSuccess, and the two must match
        // for the "already signed" check to work. A missing stored time reads as 0.
        String records = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));

        // Today's sign time is already in the record store, so the user only gets a toast.
        if (SignRecordStore.getRecords().contains(records)) {
            ToastUtils.show(BaseApplication.getInstance().getString(R.string.signed));
            return;
        }

        int signDay = SpUtils.getInstance().getInt(AppConstants.SignDayKey);

        // Only the current day index can be signed; any other tap shows a toast with the one-based
        // day number, for example position 2 shows day 3.
        if (position == signDay) {
            ActListBean.Sign7Bean.SignBean signBean = (ActListBean.Sign7Bean.SignBean) sign7Adapter.getData().get(position);
            // Status 0 means the day is not yet signed; onSignSuccess sets it to 1.
            if (signBean.getStatus() == 0) {
                // With no reward ad loaded the tap only shows a toast and no count changes.
                if (!MyApp.appLovinManager.isRewardReady()) {
                    Analytics.logEvent("sig_ad_loding", "", "");
                    ToastUtils.show(mContext.getString(R.string.bt36));
                    return;
                }
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean success, boolean complete, boolean skip) {
                        if (success) {
                            // The count is reloaded from storage before the increment so it
                            // matches the stored value. Example: stored 2, target 3: the count
                            // becomes 3, is saved, the label shows (3/3) and, since 3 >= 3, the
                            // sign reward is requested.
                            AppConstants.daySignCount = AppHelper.getSignInWatchedVideos();
                            int signInTargetVideos = AppHelper.getSignInTargetVideos();
                            AppHelper.saveSignInWatchedVideos(++AppConstants.daySignCount);
                            Logger.v("\u5f53\u524d\u7b7e\u5230\u89c2\u770b\u89c6\u9891\u6570==" + AppConstants.daySignCount);
                            int signInWatchedVideos = AppHelper.getSignInWatchedVideos();
                            int signInTargetVideos1 = AppHelper.getSignInTargetVideos();


                            if (signInWatchedVideos == 1) {
                                Analytics.logEvent("sgin_video_success1", "", "");
                            }
                            if (signInWatchedVideos == 3) {
                                Analytics.logEvent("sgin_video_success3", "", "");
                            }
                            tv_video_num.setText(BaseApplication.getInstance().getString(R.string.bt125) + "(" + signInWatchedVideos + "/" + signInTargetVideos1 + ")");

                            // The target was read before the increment; once the count reaches it,
                            // each further successful ad on this day requests the reward again.
                            if (AppConstants.daySignCount >= signInTargetVideos) {
                                Logger.v("\u8fbe\u5230\u7b7e\u5230\u89c6\u9891\u6570\uff0c\u9886\u53d6\u5956\u52b1");
                                showLoading();
                                presenter.getSignReward();
                            }
                        }
                    }
                });

            } else {
                ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.bt124), (position + 1) + ""));
            }
        } else {
            ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.bt124), (position + 1) + ""));
        }


    }

    public final void showSignSuccessDialog(String coin) {
        SignSuccessDialog.newInstance(coin).showIfNotShown(getChildFragmentManager());
    }

    @Override
    public void onSignSuccess(ApiResponse<Object> data) {
        // The logged day number is SignDayKey plus one, matching the one-based day in the toasts.
        Analytics.logEvent("sign_success_day" + (SpUtils.getInstance().getInt(AppConstants.SignDayKey) + 1), "", "");
        // 记录本设备已签到的签到时段
        SignRecordStore.addRecord();
        hideLoading();
        String json = new Gson().toJson(data);
        try {
            JSONObject object = new JSONObject(json);
            JSONObject jsonObject = new JSONObject(object.optString("data"));
            int coin = jsonObject.optInt("coin");
            // The same index that signForDay accepted, so the day the reward was requested for is
            // the one set to status 1.
            int signDay = SpUtils.getInstance().getInt(AppConstants.SignDayKey);

            ((ActListBean.Sign7Bean.SignBean) sign7Adapter.getData().get(signDay)).setStatus(1);
            // Only that day's cell is redrawn.
            sign7Adapter.notifyItemChanged(signDay);
            // The dialog amount is computed before the balance is overwritten on the next line, so
            // the old balance still goes into MathUtils.subtract.
            showSignSuccessDialog(MathUtils.subtract(coin, AppHelper.getUserInfo().getCoin()) + "");
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            tv_my_menoy.setText(coin + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen y of nsv_root, measured on the first scroll; 0 means it has not been measured yet.
     */
    public int scrollOffset;

    public void scrollToPosition(int position) {
        if (scrollOffset == 0) {
            int[] nsv_root01 = new int[2];
            nsv_root.getLocationOnScreen(nsv_root01);
            int y = nsv_root01[1];
            scrollOffset = y;
        }

        // Example: the sign-in block at screen y 1400 and the scroll view at 200 give a scroll of
        // 1200 pixels down.
        int wantToY = position - scrollOffset;

        nsv_root.fling(wantToY);
        nsv_root.smoothScrollBy(0, wantToY);
    }

    /**
     * Removes the first menu item with the given task type.
     *
     * @param taskType value of getTaskType
     */
    public final void removeMenuItemByTaskType(int taskType) {
        // Returns when called before initView has built the adapter; the same guard is in the
        // three methods below.
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                // The loop stops after the first removal, so the indices shifted by removeAt are
                // never read.
                menuAdapter.removeAt(i);
                break;
            }
        }
    }

    /**
     * Marks the first menu item with the given task type as collected.
     */
    public final void markTaskGot(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.getData().get(i).setGet(true);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Marks the first menu item with the given task type as collectable.
     */
    public final void markTaskCanGet(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.getData().get(i).setCanGet(true);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Increments the progress of the first menu item with the given task type;
     * once the total is reached, the reward becomes collectable.
     */
    public final void updateTaskProgress(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                int currentNum = menuAdapter.getData().get(i).getNum();
                int total = menuAdapter.getData().get(i).getTotal();
                // Example: 9 of 10 becomes 10 of 10 and collectable. A row already at or past its
                // total only becomes collectable and its progress does not grow.
                if (currentNum < total) {
                    menuAdapter.getData().get(i).setNum(currentNum + 1);
                    if (currentNum + 1 >= total) {
                        menuAdapter.getData().get(i).setCanGet(true);
                    }
                } else {
                    menuAdapter.getData().get(i).setCanGet(true);
                }
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public final void showInviteDialog() {
        // The dialog shows the total invite reward from the cached user info.
        InputYqmDialog.newInstance(AppHelper.getUserInfo().getInvite_reward_total_money()).showIfNotShown(getChildFragmentManager());
    }

    /**
     * Pays the login reward. loginOutGet is stored so the next list build marks the login row
     * collected, and the row is removed from the list now.
     */
    @Override
    public void onLoginCoinSuccess(ApiResponse<Object> data) {
        hideLoading();
        String json = new Gson().toJson(data);
        try {
            JSONObject object = new JSONObject(json);
            JSONObject jsonObject = new JSONObject(object.optString("data"));
            int coin = jsonObject.optInt("coin");

            int coinOld = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            SpUtils.getInstance().putBoolean("loginOutGet", true);
            GetCoinSuccessDialog.newInstance(MathUtils.subtract(coin, coinOld) + "").showIfNotShown(getChildFragmentManager());
            // Without an adapter the balance and flag are still saved and the dialog still shows;
            // only the row removal is skipped.
            if (menuAdapter == null) return;

            for (int i = 0; i < menuAdapter.getData().size(); i++) {
                if (menuAdapter.getData().get(i).getTaskType() == 10) {
                    menuAdapter.removeAt(i);
                    break;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public final void showLimitDialog() {
        Analytics.logEvent("click_limit_tx", "", "");
        LimitDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    public final void showLuckPanDialog() {
        Analytics.logEvent("click_luck_pan", "", "");
        LuckPanDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps events to task rows: AD_SHOW advances 3, LUCK_PAN_SPIN advances 5, INVITE_CODE_BOUND
     * removes 1, GAME_PLAYED advances 8 and LOGIN_SUCCESS makes 10 collectable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.UPDATE_COIN) {
            tv_my_menoy.setText(AppHelper.getUserInfo().getCoin() + "");
            tv_my_true_menoy.setText("\u2248" + AppHelper.getCurrencySymbol() +
                    MathUtils.divide(AppHelper.getUserInfo().getCoin(),
                            AppHelper.getUserInfo().getFixed(), 2));
        } else if (event.getType() == EventMessage.EventType.AD_SHOW) {
            updateTaskProgress(3);
        } else if (event.getType() == EventMessage.EventType.LUCK_PAN_SPIN) {
            updateTaskProgress(5);
        } else if (event.getType() == EventMessage.EventType.INVITE_CODE_BOUND) {
            removeMenuItemByTaskType(1);
        } else if (event.getType() == EventMessage.EventType.LOGIN_STATE_CHANGED) {
            // nothing to do here
        } else if (event.getType() == EventMessage.EventType.ONE_MIN_VIDEO_WATCHED) {
            // Counted only while the reward is not collected. haveLookOneMin is stored so the next
            // list build starts this row at 1 of count.
            if (!SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false)) {

                SpUtils.getInstance().putBoolean("haveLookOneMin", true);

                updateTaskProgress(7);
            }

        } else if (event.getType() == EventMessage.EventType.GAME_PLAYED) {
            updateTaskProgress(8);
        } else if (event.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            markTaskCanGet(10);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Deferred with post so the position is read after layout; the ticker's screen
            // location and left edge are written into the shared AppConstants.location and
            // AppConstants.index.
            tv_my_menoy.post(new Runnable() {
                @Override
                public void run() {
                    tv_my_menoy.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = tv_my_menoy.getLeft();
                }
            });
        }
    }

    @OnClick({R.id.but_tx, R.id.rl_video_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_num:
                Analytics.logEvent("click_sgin_but", "", "");

                int signDay = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
                // signForDay indexes the adapter data, so an out-of-range day stored in SignDayKey
                // is ignored here.
                if (sign7Adapter != null && signDay < sign7Adapter.getData().size()) {
                    signForDay(signDay);
                }
                break;
            case R.id.but_tx:
                Analytics.logEvent("click_activity_tx", "", "");

                // Withdrawal itself is left to whichever subscriber handles WITHDRAW.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
                break;
        }
    }

    /**
     * Pays the 24h gift: the coin field is taken as the new balance, and the flag under the
     * AppConstants.userId key is stored so onGetActListSuccess stops adding the row.
     */
    @Override
    public void onGet24hCoinSuccess(ApiResponse<Object> data) {
        Analytics.logEvent("get_24h_coin_success", "", "");
        hideLoading();
        String json = new Gson().toJson(data);
        try {
            JSONObject object = new JSONObject(json);
            JSONObject jsonObject = new JSONObject(object.optString("data"));
            int coinOld = AppHelper.getUserInfo().getCoin();
            int coin = jsonObject.optInt("coin");
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            tv_my_menoy.setText(coin + "");

            // Persisted before the row is marked, so a reload keeps the gift hidden even if the
            // adapter is missing.
            SpUtils.getInstance().putBoolean(AppConstants.userId, true);
            markTaskGot(0);

            GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, coinOld))).showIfNotShown(getChildFragmentManager());


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
