/*
 * Lists game tasks and lets the user either play a task or claim its coins. initView sets up the
 * toolbar and a vertical list, then asks the presenter to load tasks; onTaskListLoaded fills the
 * adapter. Tapping a task's button in state 1 counts one more play, saves the task through the
 * presenter and opens its game URL in GameWebActivity, with the static AppConstants.isEnabled flag
 * deciding whether an ad is tried first. In state 2 the tap requests the reward; onRewardReceived
 * then stores the new coin total, posts an UPDATE_COIN event, shows the gain in a dialog and asks
 * the presenter to refresh the task.
 */
package com.dorbefen.app.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.GameTaskBean;
import com.dorbefen.app.ui.adapter.TaskListAdapter;
import com.dorbefen.app.ui.dialogs.TaskCoinSuccessDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AdRewardListener;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.OnItemChildClickListener;
import unnamed.TaskListPresenter;
import unnamed.TaskListView;
import unnamed.StatusBarUtils;

public class TaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListView {

    @BindView(R.id.rv_task_list)
    public RecyclerView rv_task_list;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public TaskListAdapter adapter;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // getSupportActionBar is non-null only after setSupportActionBar above, so these lines
        // must keep this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        StatusBarUtils.setTranslucentForView(this, Color.TRANSPARENT, toolbar);
        StatusBarUtils.setLightMode(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_task_list.setLayoutManager(linearLayoutManager);
        adapter = new TaskListAdapter(this, R.layout.item_task_list_child);
        rv_task_list.setAdapter(adapter);

        // Only taps on the btn_task child view are handled; other child clicks do nothing.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_task) {
                    Analytics.logEvent("task_list_click_go", "", "");
                    // The task object is edited in place below, so its changes also change the
                    // row's data in the adapter.
                    GameTaskBean task = TaskListActivity.this.adapter.getData().get(position);
                    // State 1 leads to playing the game and state 2 to claiming the reward; a tap
                    // in any other state is ignored.
                    if (task.getTaskState() == 1) {
                        // Every second game start shows an ad first, when one is available
                        if (AppConstants.isEnabled) {
                            AppConstants.isEnabled = false;
                            // When no ad is ready, the play goes ahead without one, and since the
                            // flag is already false, the next tap skips the ad as well.
                            if (MyApp.appLovinManager.ensureAdsReady()) {
                                MyApp.appLovinManager.showAdWithCallback(new AdRewardListener() {
                                    @Override
                                    public void onResult(boolean isTerminated, boolean isFinished, boolean isClosed) {
                                        AppConstants.isFlagSet = true;
                                        // 更新任务进度
                                        int gameInNum = task.getGameInNum() + 1;
                                        // Example: with pageCount 3 and two plays recorded, this
                                        // play makes 3, so the task moves to state 2 and its
                                        // button next claims the reward.
                                        if (gameInNum >= AppConstants.pageCount) {
                                            task.setTaskState(2);
                                        } else {
                                            task.setTaskState(1);
                                        }
                                        task.setGameInNum(gameInNum);
                                        presenter.updateTask(task);

                                        // start webview
                                        GameWebActivity.start(TaskListActivity.this, task.getGameUrl());
                                    }
                                });
                            } else {
                                AppConstants.isFlagSet = true;
                                // 更新任务进度
                                int gameInNum = task.getGameInNum() + 1;
                                // Same progress update as in the ad callback above.
                                if (gameInNum >= AppConstants.pageCount) {
                                    task.setTaskState(2);
                                } else {
                                    task.setTaskState(1);
                                }
                                task.setGameInNum(gameInNum);
                                presenter.updateTask(task);

                                // start webview
                                GameWebActivity.start(TaskListActivity.this, task.getGameUrl());
                            }
                        } else {
                            AppConstants.isEnabled = true;

                            AppConstants.isFlagSet = true;
                            // 更新任务进度
                            int gameInNum = task.getGameInNum() + 1;
                            // Same progress update as in the ad callback above.
                            if (gameInNum >= AppConstants.pageCount) {
                                task.setTaskState(2);
                            } else {
                                task.setTaskState(1);
                            }
                            task.setGameInNum(gameInNum);
                            presenter.updateTask(task);

                            // start webview
                            GameWebActivity.start(TaskListActivity.this, task.getGameUrl());

                        }
                    } else if (task.getTaskState() == 2) {
                        // 领取金币
                        showLoading();
                        // The loading indicator shown above is hidden in onRewardReceived.
                        presenter.receiveReward(task);
                        Analytics.logEvent("task_list_click_get", "", "");
                    }
                }
            }
        });

        presenter.loadTasks();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRewardReceived(ApiResponse<Object> mData, GameTaskBean task) {
        hideLoading();
        // The response is turned back into JSON so the untyped data payload can be read as an
        // object; if data is missing or is not an object, new JSONObject throws and the catch only
        // prints the stack trace.
        String json = new Gson().toJson(mData);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.optString("data");

            JSONObject jsonObject1 = new JSONObject(data);
            // optInt gives 0 when coin is missing.
            int rewardGold = jsonObject1.optInt("coin");

            // The old total is read before it is overwritten, so the gain can be shown.
            int oldGold = AppHelper.getUserInfo().getCoin();

            // coin is stored as the new total, not added to it; for example, an old total of 500
            // and a coin of 650 leave the user at 650.
            AppConstants.userInfo.setCoin(rewardGold);
            AppHelper.saveUserInfo(AppConstants.userInfo);

            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));

            // The dialog text is the result of MathUtils.subtract on the new and the old totals.
            String s = String.valueOf(MathUtils.subtract(rewardGold, oldGold));
            TaskCoinSuccessDialog.newInstance(s).showIfNotShown(getSupportFragmentManager());

            presenter.refreshTask(task);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskListLoaded(List<GameTaskBean> list) {
        // When CollectionUtils.isEmpty reports no tasks, a fresh empty list is set, so old rows
        // are cleared.
        if (!CollectionUtils.isEmpty(list)) {
            adapter.setList(list);
        } else {
            adapter.setList(new ArrayList<>());
        }
    }
}
