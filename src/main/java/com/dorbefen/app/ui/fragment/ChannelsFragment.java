/*
 * Shows a vertical list of channel rows inside a SmartRefreshLayout and fills it with five entries
 * from ChannelDataProvider in initView. A tap on the child view lin_all in any row opens
 * ChannelsDetailActivity with no extras. No presenter or event bus is used.
 */
package com.dorbefen.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.activity.ChannelsDetailActivity;
import com.dorbefen.app.ui.adapter.ChannelsListAdapter;

import unnamed.ChannelDataProvider;
import unnamed.BasePresenter;

public class ChannelsFragment extends BaseFragment {

    public static ChannelsFragment newInstance() {
        return new ChannelsFragment();
    }

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    public ChannelsListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channels;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Rows inflate from ad_items. The adapter must exist before setList and the click listener
        // below are attached to it.
        adapter = new ChannelsListAdapter(mContext, R.layout.ad_items);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager2);
        rv_list.setAdapter(adapter);

        // Fixed count of five items; nothing in this fragment reloads or refreshes them.
        adapter.setList(ChannelDataProvider.createList(5));

        //子控件点击
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {

            // Only lin_all is handled; clicks on any other registered child view fall through and
            // do nothing.
            switch (view.getId()) {
                case R.id.lin_all:
                    openActivity(ChannelsDetailActivity.class, null);
                    break;
            }

        });


    }
}
