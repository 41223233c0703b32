/*
 * Shows a paged list of invite withdrawal records with pull-to-refresh and pull-up load more, and
 * opens a detail dialog when a row's status area is tapped. initView wires the refresh layout, the
 * adapter and the placeholder views, then asks the presenter for page 1. onRefresh and onLoadMore
 * send further requests, and the presenter answers through getWithdrawHistorySuccess,
 * getWithdrawHistoryMoreSuccess or onError. All of these share the page field. An EventBus
 * subscription, registered in initView and removed in onDestroy, restarts the list from page 1
 * when a specific event arrives.
 */
package com.dorbefen.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteWithdrawHistoryBean;
import com.dorbefen.app.ui.adapter.InviteWithDrawHistoryAdapter;
import com.dorbefen.app.ui.dialogs.LpkSuccessDiaLog;
import com.dorbefen.app.ui.dialogs.ReasonDiaLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InviteWithDrawHistoryPresenter;
import unnamed.InviteWithDrawHistoryView;
import unnamed.CollectionUtils;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.EventMessage;
import unnamed.OnItemChildClickListener;
import unnamed.ApiResponse;
import unnamed.RefreshLayout;

public class InviteWithDrawHistoryFragment extends BaseFragment<InviteWithDrawHistoryPresenter>
        implements OnRefreshLoadMoreListener, InviteWithDrawHistoryView {
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    /**
     * A 1-based page number. onLoadMore raises it before requesting, and onError lowers it again
     * for failures past the first page.
     */
    public int page = 1;
    public View loadingView;
    public View emptyView;
    public View errorView;
    public InviteWithDrawHistoryAdapter adapter;

    public static InviteWithDrawHistoryFragment newInstance() {
        InviteWithDrawHistoryFragment fragment = new InviteWithDrawHistoryFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_withdraw_history;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Load more starts only when the user pulls up, not automatically when the list scrolls to
        // its end.
        smartrefreshlayout.setEnableAutoLoadMore(false);
        // Inflating against the list's parent with attach set to false gives the placeholder
        // proper layout params without adding it. The adapter shows it later as its empty view.
        loadingView = LayoutInflater.from(mContext).inflate(R.layout.view_loading, (ViewGroup) rv_history.getParent(), false);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, (ViewGroup) rv_history.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh plays the refresh header and calls onRefresh, which sends the page 1
                // request. Resetting page here keeps onError's first-page check correct if that
                // request fails.
                page = 1;
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.view_error, (ViewGroup) rv_history.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                smartrefreshlayout.autoRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_history.setLayoutManager(linearLayoutManager);
        adapter = new InviteWithDrawHistoryAdapter(mContext, R.layout.item_invite_withdraw_history);
        rv_history.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.status_cl:
                        // A status of "3" opens a dialog with the record's card code and amount.
                        // Any other status opens a dialog with the status and its error message.
                        // Both dialogs use the child fragment manager.
                        if (InviteWithDrawHistoryFragment.this.adapter.getData().get(position).getStatus().equals("3")) {
                            LpkSuccessDiaLog lpkSuccessDiaLog = LpkSuccessDiaLog.newInstance();
                            lpkSuccessDiaLog.setCode(InviteWithDrawHistoryFragment.this.adapter.getData().get(position).getCard());
                            lpkSuccessDiaLog.setAmount(InviteWithDrawHistoryFragment.this.adapter.getData().get(position).getAmount());
                            lpkSuccessDiaLog.showIfNotShown(getChildFragmentManager());

                        } else {
                            ReasonDiaLog reasonDiaLog = ReasonDiaLog.newInstance();
                            reasonDiaLog.setState(InviteWithDrawHistoryFragment.this.adapter.getData().get(position).getStatus());
                            reasonDiaLog.setReason(InviteWithDrawHistoryFragment.this.adapter.getData().get(position).getError_msg());
                            reasonDiaLog.showIfNotShown(getChildFragmentManager());
                        }
                        break;
                }
            }
        });
        // The loading view stays as the adapter's empty view while the first request is pending.
        // setList or the empty view then replaces it.
        adapter.setEmptyView(loadingView);
        presenter.getWithdrawHistory(page);
    }


    @Override
    public InviteWithDrawHistoryPresenter createPresenter() {
        return new InviteWithDrawHistoryPresenter(this);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void getWithdrawHistorySuccess(ApiResponse<Object> baseObjectBean) {
        // The refresh header is stopped before parsing, so it also stops when parsing throws.
        smartrefreshlayout.finishRefresh(true);
        try {
            Gson gson_bean = new Gson();
            // The response is turned back into JSON text so that its untyped data payload can be
            // walked with org.json. Then only data.withdraw_list is parsed again by Gson into
            // typed records.
            String listJson = gson_bean.toJson(baseObjectBean);
            JSONObject jsonObject = new JSONObject(listJson);
            JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("withdraw_list");
            List<InviteWithdrawHistoryBean.WithdrawListBean> withDrwawHistoryList;
            Gson gson = new Gson();
            withDrwawHistoryList = gson.fromJson(jsonArray.toString(), new TypeToken<List<InviteWithdrawHistoryBean.WithdrawListBean>>() {
            }.getType());

            // With rows, setList replaces everything shown, which drops any earlier pages. With no
            // rows, the empty view takes the loading view's place.
            if (!CollectionUtils.isEmpty(withDrwawHistoryList)) {
                adapter.setList(withDrwawHistoryList);
            } else {
                adapter.setEmptyView(emptyView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWithdrawHistoryMoreSuccess(ApiResponse<Object> baseObjectBean) {
        // The load-more footer is stopped before parsing, so it ends even when parsing fails.
        smartrefreshlayout.finishLoadMore(true);
        try {
            Gson gson_bean = new Gson();
            String listJson = gson_bean.toJson(baseObjectBean);
            JSONObject jsonObject = new JSONObject(listJson);
            JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("withdraw_list");
            List<InviteWithdrawHistoryBean.WithdrawListBean> withDrwawHistoryList;
            Gson gson = new Gson();
            withDrwawHistoryList = gson.fromJson(jsonArray.toString(), new TypeToken<List<InviteWithdrawHistoryBean.WithdrawListBean>>() {
            }.getType());
            // New rows are appended after the existing ones. An empty page adds nothing, and page
            // keeps its raised value.
            if (!CollectionUtils.isEmpty(withDrwawHistoryList)) {
                adapter.addData(withDrwawHistoryList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // The field is null once the binding's unbind has cleared it. A late error then skips the
        // layout calls, but the page handling below still runs.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // This runs for failures on both the first page and later pages. Only a first-page
        // failure clears the rows; a later-page failure keeps them and steps the page back.
        if (page == 1) {
            adapter.setList(new ArrayList());
            adapter.setEmptyView(emptyView);
        } else {
            // Example: a pull-up from page 2 sets page to 3. If that request fails, page goes back
            // to 2, so the next pull-up asks for 3 again.
            page -= 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this fragment receives no events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到指定事件后从第一页重新刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only this event type triggers a reload, and any other message is ignored. Because of
        // ThreadMode.MAIN the handler runs on the main thread, where the refresh layout can be
        // touched.
        if (message.getType() == EventMessage.EventType.GUIDE_INVTEDIT_SUCCESS) {
            this.page = 1;
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and onError undoes the raise if the request
        // fails.
        page += 1;
        presenter.getWithdrawHistoryMore(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before the request, so a failure counts as a first-page error and clears
        // the list.
        this.page = 1;
        presenter.getWithdrawHistory(page);
    }
}
