/*
 * Shows the earn-money task list and handles claiming each task's coin reward. initView sets up
 * the RecyclerView over menuList, wires button clicks that dispatch on each row's task type, and
 * asks the presenter for the activity list. onActListLoaded then fills menuList from the response
 * plus locally stored progress flags. A click either starts a task (rewarded ad, luck wheel, tab
 * switch, login request) or calls a presenter claim method, whose callback stores the new coin
 * balance, persists a claimed flag and marks or drops the row. EventBus events posted elsewhere
 * advance row progress through the helpers at the bottom, each acting on the first row with the
 * given task type.
 */
package com.dorbefen.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseFragment;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.MakeMenoyMenuBean;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.adapter.MakeMenoyMenuAdapter;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.InputYqmDialog;
import com.dorbefen.app.ui.dialogs.LuckPanDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AdRewardListener;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.OnItemChildClickListener;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.SpUtils;
import unnamed.MakeMoneyTaskPresenter;
import unnamed.MakeMoneyTaskView;

public class MakeMoneyTaskFragment extends BaseFragment<MakeMoneyTaskPresenter> implements MakeMoneyTaskView {
    @BindView(R.id.rv_menu)
    public RecyclerView rv_menu;
    public MakeMenoyMenuAdapter menuAdapter;
    /**
     * Same list instance the adapter displays; nothing here clears it, so each onActListLoaded
     * call appends to whatever rows are already present.
     */
    public List<MakeMenoyMenuBean> menuList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.main_frgt_make_money_task;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Registration for onEvent happens here rather than through useEventBus, which returns
        // false; onDestroy unregisters, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_menu.setLayoutManager(recyclerViewLayoutManager);
        menuAdapter = new MakeMenoyMenuAdapter(mContext, menuList);
        rv_menu.setAdapter(menuAdapter);
        menuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Only rows of item type 0 and only clicks on btn_menu react; every other row type
                // or child view is ignored.
                if (menuAdapter.getData().get(position).getItemType() == 0) {
                    if (view.getId() == R.id.btn_menu) {
                        int taskType = menuAdapter.getData().get(position).getTaskType();
                        if (taskType == 0) {//领取24h奖励
                            // A row whose got flag is set has already been claimed, so a further
                            // tap does nothing.
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            // The loading indicator shown here is hidden again in
                            // on24hCoinReceived or in onError.
                            showLoading();
                            Analytics.logEvent("click_24h_coin_gift", "", "");
                            presenter.receive24hCoin();
                        } else if (taskType == 1) {//邀请有礼
                            Analytics.logEvent("invite_task_go", "", "");
                            showInviteDialog();
                        } else if (taskType == 2) {

                        } else if (taskType == 3) {//看广告
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            // Once progress has reached the total, the tap claims with the key
                            // "video", which onTaskRewardReceived maps back to task 3; otherwise
                            // it shows another rewarded ad, and progress advances only when an
                            // AD_SHOW event arrives.
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("look_ad_task_get", "", "");
                                presenter.receiveTaskReward("video");
                            } else {
                                Analytics.logEvent("look_ad_task_go", "", "");
                                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                                    @Override
                                    public void onResult(boolean isClick, boolean isSuccess, boolean isShow) {

                                    }
                                });
                            }
                        } else if (taskType == 4) {

                        } else if (taskType == 5) {//转盘
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            // Same claim-or-go pattern: the key "lpList" maps back to task 5, and
                            // LUCK_PAN_SPIN events advance the progress.
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("pan_task_get", "", "");
                                presenter.receiveTaskReward("lpList");
                            } else {
                                Analytics.logEvent("pan_task_go", "", "");
                                showLuckPanDialog();
                            }
                        } else if (taskType == 6) {//邀请好友
                            openActivity(InviteFriendsActivity.class, null);
                        } else if (taskType == 7) {//观看1分钟视频
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            // The key "gksp" maps back to task 7; otherwise the user is sent to
                            // tab 1, and ONE_MIN_VIDEO_WATCHED advances progress.
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("one_min_video_get", "", "");
                                presenter.receiveTaskReward("gksp");
                            } else {
                                Analytics.logEvent("one_min_video_go", "", "");
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB,1));
                            }
                        } else if (taskType == 8) {//玩游戏
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            // The key "wjcyx" maps back to task 8; otherwise the user is sent to
                            // tab 0, and GAME_PLAYED advances progress.
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("play_game_get", "", "");
                                presenter.receiveTaskReward("wjcyx");
                            } else {
                                Analytics.logEvent("play_game_go", "", "");
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB,0));
                            }
                        } else if (taskType == 9) {//每日签到
                            Analytics.logEvent("sign_task_go", "", "");
                            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SCROLL_TO_SIGN,0));
                        } else if (taskType == 10) {//登录
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            // Until LOGIN_SUCCESS sets the row's can-get flag through
                            // markTaskCanGet, a tap asks for login; after that it claims the login
                            // reward, and onLoginRewardReceived removes the row.
                            if (!menuAdapter.getData().get(position).isCanGet()) {
                                Analytics.logEvent("task_click_login", "", "");
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REQUEST_LOGIN));
                            } else {
                                if (menuAdapter.getData().get(position).isGet()) {
                                    return;
                                }
                                Analytics.logEvent("task_click_login_get", "", "");
                                presenter.receiveLoginReward();
                            }
                        }
                    }
                }

            }
        });
        // The list stays empty until onActListLoaded fills it from this request.
        presenter.loadActList();
    }

    public static MakeMoneyTaskFragment newInstance() {
        return new MakeMoneyTaskFragment();
    }

    /**
     * Shared callback for the keyed claims. The response's data.coin is taken as the new balance
     * and replaces the stored coin; the dialog shows MathUtils.subtract of the new and old
     * balances. The key picks which row is marked claimed and which stored flag is set, so the row
     * loads as claimed next time.
     */
    @Override
    public void onTaskRewardReceived(ApiResponse<Object> resultBean, String taskKey) {
        hideLoading();
        Gson gson = new Gson();
        // The response is re-serialised with Gson so data can be read as a JSONObject; a missing
        // data field gives an empty string, whose parsing throws into the catch, skipping the
        // balance update and the dialog.
        String result = gson.toJson(resultBean);
        try {
            JSONObject resultObj = new JSONObject(result);
            int money = new JSONObject(resultObj.optString("data")).optInt("coin");
            // The old balance is read before setCoin so the difference can still be computed
            // afterwards.
            int oldMoney = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(money);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
            if (taskKey.equals("video")) {
                Analytics.logEvent("task_10ad_get", "", "");
                markTaskGot(3);
                SpUtils.getInstance().putBoolean(AppConstants.IsGetDayVideoKey, true);
            } else if (taskKey.equals("lpList")) {
                Analytics.logEvent("task_5luck_get", "", "");
                markTaskGot(5);
                SpUtils.getInstance().putBoolean(AppConstants.IsGetDayLpKey, true);
            } else if (taskKey.equals("gksp")) {
                markTaskGot(7);
                SpUtils.getInstance().putBoolean(AppConstants.LookOneMinVideoKey, true);
            } else if (taskKey.equals("wjcyx")) {
                markTaskGot(8);
                SpUtils.getInstance().putBoolean(AppConstants.nickname, true);
            }
            GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(money, oldMoney))).showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MakeMoneyTaskPresenter createPresenter() {
        return new MakeMoneyTaskPresenter(this);
    }

    /**
     * Hides the loading indicator started by the 24h claim click.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading();
    }

    /**
     * Rows are appended in a fixed order: invite, ad, wheel, one-minute video, game, sign-in,
     * login, then the 24h gift; each part of the response that is null simply contributes no row.
     */
    @Override
    public void onActListLoaded(ApiResponse<ActListBean> resultBean) {
        // The invite row appears only when the user has no parent, that is an empty parent_id or
        // "0".
        if (TextUtils.isEmpty(resultBean.getData().getInfo().getParent_id()) || resultBean.getData().getInfo().getParent_id().equals("0")) {
            menuList.add(new MakeMenoyMenuBean(0, 1, resultBean.getData().getInfo().getInvite_reward_total_money()));
        }

        if (resultBean.getData().getVideo() != null) {
            // When the server count has reached or passed the total, progress is clamped to
            // total/total with the last flag true; for example video_num 12 and total 10 give
            // 10/10.
            if (resultBean.getData().getVideo().getVideo_num() >= resultBean.getData().getVideo().getTotal()) {
                menuList.add(new MakeMenoyMenuBean(0, 3, String.valueOf(resultBean.getData().getVideo().getCoin()), resultBean.getData().getVideo().getTotal(), resultBean.getData().getVideo().getTotal(), SpUtils.getInstance().getBoolean(AppConstants.IsGetDayVideoKey, false), true));
            } else {
                menuList.add(new MakeMenoyMenuBean(0, 3, String.valueOf(resultBean.getData().getVideo().getCoin()), resultBean.getData().getVideo().getVideo_num(), resultBean.getData().getVideo().getTotal(), SpUtils.getInstance().getBoolean(AppConstants.IsGetDayVideoKey, false), false));
            }
        }

        if (resultBean.getData().getLpList() != null) {
            // Same clamping for the wheel: lp_num 7 with total 5 shows 5/5, lp_num 3 shows 3/5.
            if (resultBean.getData().getLpList().getLp_num() >= resultBean.getData().getLpList().getTotal()) {
                menuList.add(new MakeMenoyMenuBean(0, 5, String.valueOf(resultBean.getData().getLpList().getCoin()), resultBean.getData().getLpList().getTotal(), resultBean.getData().getLpList().getTotal(), SpUtils.getInstance().getBoolean(AppConstants.IsGetDayLpKey, false), true));
            } else {
                menuList.add(new MakeMenoyMenuBean(0, 5, String.valueOf(resultBean.getData().getLpList().getCoin()), resultBean.getData().getLpList().getLp_num(), resultBean.getData().getLpList().getTotal(), SpUtils.getInstance().getBoolean(AppConstants.IsGetDayLpKey, false), false));
            }
        }

        if (resultBean.getData().getVideo_gksp() != null) {
            // Progress for the one-minute video is local: 1 once onEvent has stored
            // haveLookOneMin, otherwise 0, measured against the server count.
            if (SpUtils.getInstance().getBoolean("haveLookOneMin", false)) {
                menuList.add(new MakeMenoyMenuBean(0, 7, resultBean.getData().getVideo_gksp().getCoin(), 1, resultBean.getData().getVideo_gksp().getCount(), SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false), true));
            } else {
                menuList.add(new MakeMenoyMenuBean(0, 7, resultBean.getData().getVideo_gksp().getCoin(), 0, resultBean.getData().getVideo_gksp().getCount(), SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false), false));
            }
        }

        if (resultBean.getData().getVideo_wjcyx() != null) {//玩游戏
            // The play count comes from local storage; above 3 the row shows count/count,
            // otherwise playGameNum/count, for example 2 of 5.
            int playGameNum = SpUtils.getInstance().getInt("playGameNum");
            if (playGameNum > 3) {
                menuList.add(new MakeMenoyMenuBean(0, 8, resultBean.getData().getVideo_wjcyx().getCoin(), resultBean.getData().getVideo_wjcyx().getCount(), resultBean.getData().getVideo_wjcyx().getCount(), SpUtils.getInstance().getBoolean(AppConstants.nickname, false), true));
            } else {
                menuList.add(new MakeMenoyMenuBean(0, 8, resultBean.getData().getVideo_wjcyx().getCoin(), playGameNum, resultBean.getData().getVideo_wjcyx().getCount(), SpUtils.getInstance().getBoolean(AppConstants.nickname, false), false));
            }
        }
        int signDayNum = SpUtils.getInstance().getInt(AppConstants.SignDayKey);
        // The sign-in row is always added with a fixed total of 7 days and the stored sign-day
        // count as progress; its amount is 1000.0 passed through formatUsdToLocal and prefixed
        // with the currency symbol.
        menuList.add(new MakeMenoyMenuBean(0, 9, AppHelper.getCurrencySymbol() + AppHelper.formatUsdToLocal(1000.0), signDayNum, 7, false));

        // The login row is added only for a user whose login_type is "0", with its claimed flag
        // read from loginOutGet.
        if (AppHelper.getUserInfo() != null && AppHelper.getUserInfo().getLogin_type().equals("0")) {
            boolean loginOut = SpUtils.getInstance().getBoolean("loginOutGet", false);
            menuList.add(new MakeMenoyMenuBean(0, 10, resultBean.getData().getLogin_coin(), 0, 0, loginOut));
        }

        // The 24h gift row is added only while its stored flag is false; on24hCoinReceived sets
        // that flag, so after a claim the row is left out of later loads.
        boolean isGet = SpUtils.getInstance().getBoolean(AppConstants.userId, false);
        if (!isGet) {
            MakeMenoyMenuBean getCoinBean = new MakeMenoyMenuBean(0, 0);
            getCoinBean.setGet(isGet);
            getCoinBean.setCoin(resultBean.getData().getNew_welfare24());
            getCoinBean.setTime(resultBean.getData().getInfo().getNew_welfare24_time());
            menuList.add(getCoinBean);
        }

        // A full refresh, since several rows may have been appended in one pass.
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(ApiResponse<Object> resultBean) {

    }

    public final void showLuckPanDialog() {
        Analytics.logEvent("click_luck_pan", "", "");
        LuckPanDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    /**
     * Same balance handling as onTaskRewardReceived: data.coin becomes the new balance and the
     * dialog shows its difference from the old one.
     */
    @Override
    public void on24hCoinReceived(ApiResponse<Object> resultBean) {
        Analytics.logEvent("get_24h_coin_success", "", "");
        hideLoading();
        Gson gson = new Gson();
        String result = gson.toJson(resultBean);
        try {
            JSONObject resultObj = new JSONObject(result);
            JSONObject objData = new JSONObject(resultObj.optString("data"));

            int userMoney = AppHelper.getUserInfo().getCoin();
            int num = objData.optInt("coin");
            AppConstants.userInfo.setCoin(num);
            AppHelper.saveUserInfo(AppConstants.userInfo);

            // Persisting the flag keeps the row out of later list loads, while markTaskGot updates
            // the row already on screen.
            SpUtils.getInstance().putBoolean(AppConstants.userId, true);
            markTaskGot(0);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
            GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(num, userMoney))).showIfNotShown(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides updating the balance, this drops the first task 10 row instead of marking it, so the
     * login task disappears at once.
     */
    @Override
    public void onLoginRewardReceived(ApiResponse<Object> resultBean) {//领取登录奖励
        hideLoading();
        Gson gson = new Gson();
        String result = gson.toJson(resultBean);
        try {
            JSONObject resultObj = new JSONObject(result);
            JSONObject objData = new JSONObject(resultObj.optString("data"));
            int money = objData.optInt("coin");
            int oldMoney = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(money);
            AppHelper.saveUserInfo(AppConstants.userInfo);
            // This is the flag onActListLoaded reads as the login row's claimed state.
            SpUtils.getInstance().putBoolean("loginOutGet", true);

            GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(money, oldMoney))).showIfNotShown(getChildFragmentManager());
            // The adapter is created in initView; if it does not exist yet, only the list update
            // is skipped.
            if (menuAdapter == null) {
                return;
            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where the helpers below change adapter rows and redraw them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // UPDATE_COIN is received but needs no change on this screen.
        if (eventMessage.getType() == EventMessage.EventType.UPDATE_COIN) {
        } else if (eventMessage.getType() == EventMessage.EventType.AD_SHOW) {//看广告
            increaseTaskProgress(3);
        } else if (eventMessage.getType() == EventMessage.EventType.LUCK_PAN_SPIN) {//转盘
            increaseTaskProgress(5);
        } else if (eventMessage.getType() == EventMessage.EventType.INVITE_CODE_BOUND) {//邀请有礼
            removeTaskByType(1);
        } else if (eventMessage.getType() == EventMessage.EventType.ONE_MIN_VIDEO_WATCHED) {//观看1分钟视频
            // The one-minute video counts only while it is unclaimed; storing haveLookOneMin makes
            // the next onActListLoaded start that row at progress 1.
            if (!SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false)) {
                SpUtils.getInstance().putBoolean("haveLookOneMin", true);
                increaseTaskProgress(7);
            }
        } else if (eventMessage.getType() == EventMessage.EventType.GAME_PLAYED) {//玩游戏
            increaseTaskProgress(8);
        } else if (eventMessage.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            markTaskCanGet(10);
        }
    }

    /**
     * Removes only the first row with the given type, and break stops the loop right after
     * removeAt shifts the later indices.
     */
    public final void removeTaskByType(int taskType) {
        if (menuAdapter == null) {
            return;
        }
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.removeAt(i);
                break;
            }
        }
    }

    /**
     * Sets the first matching row's got flag so later taps on it return early, and redraws only
     * that row.
     */
    public final void markTaskGot(int taskType) {
        if (menuAdapter == null) {
            return;
        }
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.getData().get(i).setGet(true);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Lets the login row's next tap claim the reward instead of requesting login; only the first
     * matching row changes.
     */
    public final void markTaskCanGet(int taskType) {
        if (menuAdapter == null) {
            return;
        }
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.getData().get(i).setCanGet(true);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Adds one step of progress, capped at the total, and sets can-get once the total is reached.
     * For example num 9 of 10 becomes 10 with can-get set; num 10 of 10 stays 10 and just sets
     * can-get again.
     */
    public final void increaseTaskProgress(int taskType) {
        if (menuAdapter == null) {
            return;
        }
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                int num = menuAdapter.getData().get(i).getNum();
                int total = menuAdapter.getData().get(i).getTotal();
                if (num < total) {
                    menuAdapter.getData().get(i).setNum(num + 1);
                    if (num + 1 >= total) {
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

    /**
     * Passes the cached user's invite reward total to the dialog; an INVITE_CODE_BOUND event later
     * removes the invite row.
     */
    public final void showInviteDialog() {
        InputYqmDialog.newInstance(AppHelper.getUserInfo().getInvite_reward_total_money()).showIfNotShown(getChildFragmentManager());
    }
}
