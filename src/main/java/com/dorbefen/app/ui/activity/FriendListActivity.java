/*
 * Shows a paged list of friends, each with a reward total, driven by pull-to-refresh and pull-up
 * load-more. initView wires the refresh listener, the placeholder views and the adapter, then asks
 * the presenter for page 1. The presenter answers in onDataLoaded, which replaces the list, in
 * onMoreDataLoaded, which appends to it, or in onError, which stops both spinners. pageNum is
 * shared by these paths: refresh and taps on the empty or error view set it back to 1. Each
 * response is turned back into JSON text with Gson and walked with org.json under data.info, where
 * every key is one friend.
 */
package com.dorbefen.app.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.FriendListBean;
import com.dorbefen.app.ui.adapter.FriendListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.FriendListPresenter;
import unnamed.FriendListView;
import unnamed.ToastUtils;
import unnamed.RefreshLayout;
import unnamed.OnRefreshLoadMoreListener;

public class FriendListActivity extends BaseActivity<FriendListPresenter> implements OnRefreshLoadMoreListener, FriendListView {
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    /**
     * Rows from the first-page load; onDataLoaded starts it afresh, so a refresh shows each friend once.
     */
    public List<FriendListBean> friendList = new ArrayList<>();
    public FriendListAdapter adapter;
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh or when the empty or error
     * view is tapped, and is raised by one after each load-more succeeds.
     */
    public int pageNum = 1;
    public View headerView;
    public View emptyView;
    public View errorView;

    @Override
    public void initView() {
        ToastUtils.show(getString(R.string.loading_msg));
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, a further page is requested only when the user pulls up at the
        // end of the list.
        smartrefreshlayout.setEnableAutoLoadMore(false);

        // Each view is inflated against the list's parent for its layout params but not attached,
        // so the adapter decides when it shows.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_friend_list, (ViewGroup) rv_list.getParent(), false);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_empty_view, (ViewGroup) rv_list.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                // autoRefresh runs the refresh listener, so onRefresh sets pageNum to 1 again and
                // reloads the first page.
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.common_error_view, (ViewGroup) rv_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                smartrefreshlayout.autoRefresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        adapter = new FriendListAdapter();//好友列表
        rv_list.setAdapter(adapter);
        // Until the first page arrives the list has no rows, so the header layout fills the empty
        // slot as a placeholder.
        adapter.setEmptyView(headerView);

        // Page 1 is requested here, and its result arrives in onDataLoaded.
        presenter.loadList(pageNum);//请求列表
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        if(smartrefreshlayout != null){
            // The error may answer either a refresh or a load-more request, so both indicators are
            // closed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void onDataLoaded(ApiResponse<Object> data) {
        // The spinner is stopped before parsing, so it also ends when the payload fails to parse.
        smartrefreshlayout.finishRefresh(true);
        Object object = data;
        // The untyped response is written back to JSON text so that org.json can read it by key.
        String jsonStr = new Gson().toJson(object);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString returns an empty string for a missing key, and parsing that throws
            // JSONException. In that case the catch below is reached before the list is cleared.
            JSONObject infoObj = new JSONObject(jsonObject.optString("data"));
            JSONObject dataObj = new JSONObject(infoObj.optString("info"));
            friendList.clear();
            Iterator<String> keys = dataObj.keys();
            while (keys.hasNext()){
                List<FriendListBean.ListBean> friendChannelNew = new ArrayList<>();
                List<FriendListBean.ListBean> channelListNew = new ArrayList<>();
                String key = keys.next();
                JSONObject bean = dataObj.optJSONObject(key);
                String username = bean.optString("username");
                String head_img_url = bean.optString("head_img_url");
                Gson gson = new Gson();
                Type type = new TypeToken<List<FriendListBean.ListBean>>() {}.getType();
                List<FriendListBean.ListBean> listBeans =  gson.fromJson(bean.optString("reward"), type);
                double reward = 0;
                // Only rewards with status "1" count towards the total
                for(FriendListBean.ListBean reward1 : listBeans){
                    // Every reward entry is kept in the friend's list whatever its status. For
                    // example, amounts 2, 5 and 3 with statuses "1", "0" and "1" keep three
                    // entries and give a total of 5.0.
                    channelListNew.add(reward1);
                    if(reward1.getStatus().equals("1")){
                        reward += reward1.getAmount();
                    }
                }

                // The total goes into the bean as text, so 5.0 becomes "5.0" and no reward at all
                // gives "0.0". The info key is passed as the friend's key.
                friendList.add(new FriendListBean(channelListNew, username, reward + "", key, head_img_url));
            }
            // With no rows, the list is emptied and the empty view shows in its place.
            adapter.setList(friendList);
            if (CollectionUtils.isEmpty(friendList)) {
                adapter.setEmptyView(emptyView);
            }
        } catch (JSONException e) {
            // On a parse error adapter.setList is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onMoreDataLoaded(ApiResponse<Object> data) {
        smartrefreshlayout.finishLoadMore(true);
        // The page number rises as soon as a page arrives, before parsing. A page that then fails
        // to parse is therefore not requested again by the next load-more; after page 2 loads, the
        // next pull asks for page 3.
        ++pageNum;
        List<FriendListBean> friendListMore = new ArrayList<>();
        Object object = data;
        String jsonStr = new Gson().toJson(object);
        try {

            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject infoObj = new JSONObject(jsonObject.optString("data"));
            JSONObject dataObj = new JSONObject(infoObj.optString("info"));
            Iterator<String> keys = dataObj.keys();
            while (keys.hasNext()){
                List<FriendListBean.ListBean> friendChannelNew = new ArrayList<>();
                List<FriendListBean.ListBean> channelListNew = new ArrayList<>();
                String key = keys.next();
                JSONObject bean = dataObj.optJSONObject(key);
                String username = bean.optString("username");
                String head_img_url = bean.optString("head_img_url");
                Gson gson = new Gson();
                Type type = new TypeToken<List<FriendListBean.ListBean>>() {}.getType();
                List<FriendListBean.ListBean> listBeans =  gson.fromJson(bean.optString("reward"), type);
                double reward = 0;
                for(FriendListBean.ListBean reward1 : listBeans){
                    channelListNew.add(reward1);
                    if(reward1.getStatus().equals("1")){
                        reward += reward1.getAmount();
                    }
                }
                friendListMore.add(new FriendListBean(channelListNew, username, reward + "", key, head_img_url));
            }
            // An empty page appends nothing and sets no end-of-list state, so a later pull asks
            // for the page after it.
            if (!CollectionUtils.isEmpty(friendListMore)) {
                adapter.addData(friendListMore);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is requested; the page number is raised once it has loaded.
        presenter.loadMore(pageNum + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh restarts at page 1, and onDataLoaded replaces the rows instead of appending
        // them.
        pageNum = 1;
        presenter.loadList(pageNum);
    }
}
