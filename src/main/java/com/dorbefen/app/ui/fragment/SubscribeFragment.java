/*
 * Shows a screen with two lists that initView fills: a vertical list in rv_list and a horizontal
 * strip in rv_gz_list. Each list has its own adapter and item layout, and each is seeded from
 * ChannelDataProvider.createList. The three view fields carry @BindView ids that must exist in the
 * fragment_subscribe layout. initView dereferences rv_list and rv_gz_list, so it relies on them
 * having been bound already.
 */
package com.dorbefen.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.adapter.SubscribeListAdapter;
import com.dorbefen.app.ui.adapter.SubscribeUserListAdapter;

import unnamed.ChannelDataProvider;
import unnamed.BasePresenter;

public class SubscribeFragment extends BaseFragment {


    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    @BindView(R.id.rv_gz_list)
    public RecyclerView rv_gz_list;

    /**
     * Kept in fields rather than locals, so both adapters stay reachable after initView returns.
     */
    public SubscribeListAdapter listAdapter;
    public SubscribeUserListAdapter userListAdapter;


    public static SubscribeFragment newInstance() {
        return new SubscribeFragment();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    @Override
    public void initView() {
        listAdapter = new SubscribeListAdapter(mContext, R.layout.item_subscribe_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(listAdapter);
        // The argument to createList is a count: 5 for this vertical list and 6 for the horizontal
        // one below.
        listAdapter.setList(ChannelDataProvider.createList(5));

        userListAdapter = new SubscribeUserListAdapter(mContext, R.layout.item_subscribe_user_list);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        // HORIZONTAL makes rv_gz_list scroll sideways. A LayoutManager can be attached to only one
        // RecyclerView, which is why manager1 is created instead of reusing manager.
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_gz_list.setLayoutManager(manager1);
        rv_gz_list.setAdapter(userListAdapter);
        userListAdapter.setList(ChannelDataProvider.createList(6));


    }

}
