/*
 * Shows a paged list of withdrawal records that the user can pull to refresh or pull up to load
 * more. initView sets up the refresh layout, three placeholder views and the adapter, then asks
 * the presenter for page 1. The presenter answers through getWithdrawHistorySuccess, which
 * replaces the rows, getWithdrawHistoryMoreSuccess, which appends rows, or onError. The page field
 * is shared by the refresh and load-more callbacks, the placeholder taps and onError: load-more
 * raises it before requesting, and a failed later page lowers it again. Tapping a row's status
 * area opens one of two dialogs, chosen by that record's status.
 */
package com.dorbefen.app.ui.activity;

import com.dorbefen.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.bean.InviteWithdrawHistoryBean;
import com.dorbefen.app.ui.adapter.InviteWithDrawHistoryAdapter;
import com.dorbefen.app.ui.dialogs.LpkSuccessDiaLog;
import com.dorbefen.app.ui.dialogs.ReasonDiaLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InviteWithDrawHistoryPresenter;
import unnamed.InviteWithDrawHistoryView;
import unnamed.CollectionUtils;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.OnItemChildClickListener;
import unnamed.ApiResponse;
import unnamed.RefreshLayout;

public class InviteWithDrawHistoryActivity extends BaseActivity<InviteWithDrawHistoryPresenter> implements OnRefreshLoadMoreListener, InviteWithDrawHistoryView {
    public InviteWithDrawHistoryAdapter adapter;

    @BindView(R.id.m_toolbar)
    public Toolbar m_toolbar;

    @BindView(R.id.rv_history)
    public RecyclerView rv_history;

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    /**
     * 1-based number of the last page requested. onRefresh and the placeholder taps reset it to 1,
     * and onLoadMore raises it.
     */
    public int page = 1;
    /**
     * Shown as the adapter's empty view from initView until a first-page response arrives.
     */
    public View loadingView = null;
    public View emptyHistoryView = null;
    public View emptyView = null;

    @Override
    public void initView() {
        this.m_toolbar.setTitle("");
        setSupportActionBar(this.m_toolbar);
        this.smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, a next page is requested only when the user pulls up, not when
        // the list merely scrolls to its end.
        this.smartrefreshlayout.setEnableAutoLoadMore(false);
        // The placeholders are inflated against rv_history's parent for layout params but not
        // attached to it, because the adapter places them itself as its empty view.
        this.loadingView = LayoutInflater.from(this.mContext).inflate(R.layout.view_loading, (ViewGroup) this.rv_history.getParent(), false);
        View emptyHistory = LayoutInflater.from(this.mContext).inflate(R.layout.view_empty, (ViewGroup) this.rv_history.getParent(), false);
        this.emptyHistoryView = emptyHistory;
        emptyHistory.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // A tap on the empty view starts again from page 1 before calling autoRefresh() on
                // the refresh layout.
                InviteWithDrawHistoryActivity.this.page = 1;
                // autoRefresh() runs the refresh animation and reaches onRefresh through the
                // listener set above, which requests page 1.
                InviteWithDrawHistoryActivity.this.smartrefreshlayout.autoRefresh();
            }
        });
        // Inflated from view_error and stored in emptyView; a tap on it resets to page 1 and
        // refreshes, the same as the empty-history view.
        View empty = LayoutInflater.from(this.mContext).inflate(R.layout.view_error, (ViewGroup) this.rv_history.getParent(), false);
        this.emptyView = empty;
        empty.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                InviteWithDrawHistoryActivity.this.page = 1;
                InviteWithDrawHistoryActivity.this.smartrefreshlayout.autoRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rv_history.setLayoutManager(linearLayoutManager);
        InviteWithDrawHistoryAdapter historyAdapter = new InviteWithDrawHistoryAdapter(this, R.layout.item_invite_withdraw_history);
        this.adapter = historyAdapter;
        this.rv_history.setAdapter(historyAdapter);
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only clicks on the status_cl child view open a dialog; clicks on other child
                // views are ignored.
                if (view.getId() == R.id.status_cl) {
                    // Status "3" shows the card details, any other status shows the reason
                    if (((InviteWithdrawHistoryBean.WithdrawListBean) InviteWithDrawHistoryActivity.this.adapter.getData().get(position)).getStatus().equals("3")) {
                        // Status "3" case: the dialog gets that record's card and amount, and
                        // showIfNotShown keeps a second tap from stacking another copy.
                        LpkSuccessDiaLog successDialog = LpkSuccessDiaLog.newInstance();
                        successDialog.setCode(((InviteWithdrawHistoryBean.WithdrawListBean) InviteWithDrawHistoryActivity.this.adapter.getData().get(position)).getCard());
                        successDialog.setAmount(((InviteWithdrawHistoryBean.WithdrawListBean) InviteWithDrawHistoryActivity.this.adapter.getData().get(position)).getAmount());
                        successDialog.showIfNotShown(InviteWithDrawHistoryActivity.this.getSupportFragmentManager());
                        return;
                    }
                    // Any other status: the dialog gets the status itself, so it can tell states
                    // apart, together with the record's error_msg.
                    ReasonDiaLog reasonDialog = ReasonDiaLog.newInstance();
                    reasonDialog.setState(((InviteWithdrawHistoryBean.WithdrawListBean) InviteWithDrawHistoryActivity.this.adapter.getData().get(position)).getStatus());
                    reasonDialog.setReason(((InviteWithdrawHistoryBean.WithdrawListBean) InviteWithDrawHistoryActivity.this.adapter.getData().get(position)).getError_msg());
                    reasonDialog.showIfNotShown(InviteWithDrawHistoryActivity.this.getSupportFragmentManager());
                }
            }
        });
        // Set before the request goes out, so an empty list shows the loading view until the
        // presenter answers.
        this.adapter.setEmptyView(this.loadingView);
        this.presenter.getWithdrawHistory(this.page);
    }

    @Override
    public void getWithdrawHistorySuccess(ApiResponse<Object> response) {
        // The refresh indicator is stopped before parsing, so it stops even if the JSON is
        // rejected below.
        this.smartrefreshlayout.finishRefresh(true);
        try {
            // The response is turned back into JSON text with Gson and read again with org.json to
            // reach data.withdraw_list. For example, {"data":{"withdraw_list":[a,b]}} gives a
            // two-item list that replaces the current rows.
            JSONObject data = new JSONObject(new Gson().toJson(response)).optJSONObject("data");
            List<InviteWithdrawHistoryBean.WithdrawListBean> list = new Gson().fromJson(data.optJSONArray("withdraw_list").toString(), new TypeToken<List<InviteWithdrawHistoryBean.WithdrawListBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(list)) {
                this.adapter.setList(list);
            } else {
                // An empty page 1 swaps the loading view for the empty-history view, whose tap
                // starts the request again.
                this.adapter.setEmptyView(this.emptyHistoryView);
            }
        } catch (JSONException e) {
            // A JSONException is only logged, so the rows and the empty view stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void getWithdrawHistoryMoreSuccess(ApiResponse<Object> response) {
        // Appends the next page's records; an empty page adds nothing and leaves page as it is.
        // For example, if page 3 comes back empty, the next pull-up asks for page 4.
        this.smartrefreshlayout.finishLoadMore(true);
        try {
            JSONObject data = new JSONObject(new Gson().toJson(response)).optJSONObject("data");
            List<InviteWithdrawHistoryBean.WithdrawListBean> list = new Gson().fromJson(data.optJSONArray("withdraw_list").toString(), new TypeToken<List<InviteWithdrawHistoryBean.WithdrawListBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(list)) {
                this.adapter.addData(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        SmartRefreshLayout smartRefreshLayout = this.smartrefreshlayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            this.smartrefreshlayout.finishLoadMore(true);
        }
        // Only a first-page failure clears the rows; a later-page failure keeps them and steps the
        // page back.
        if (this.page == 1) {
            // A page-1 failure shows the empty-history view. A failure on page 3 sets page back to
            // 2, so the next pull-up asks for page 3 again.
            this.adapter.setList(new ArrayList());
            this.adapter.setEmptyView(this.emptyHistoryView);
        } else {
            this.page -= 1;
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_withdraw_history;
    }

    /**
     * The presenter is given this activity as its view, so its results come back through the
     * callbacks above.
     */
    @Override
    public InviteWithDrawHistoryPresenter createPresenter() {
        return new InviteWithDrawHistoryPresenter(this);
    }

    /**
     * The page number is raised before the request. For example, after page 1 the next pull-up
     * requests page 2, and onError undoes the raise if that request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int i = this.page + 1;
        this.page = i;
        this.presenter.getWithdrawHistoryMore(i);
    }

    /**
     * A refresh always starts over from page 1, and the result replaces the rows through
     * getWithdrawHistorySuccess.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.page = 1;
        this.presenter.getWithdrawHistory(1);
    }
}
