/*
 * Lists channel entries in a single vertical column, reusing ChannelsHomeAdapter and its item
 * layout, with data taken once from ChannelDataProvider in initView.
 */
package com.dorbefen.app.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.adapter.ChannelsHomeAdapter;

import unnamed.BasePresenter;
import unnamed.ChannelDataProvider;

/**
 * 频道详细
 */
public class ChannelsDetailActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    public ChannelsHomeAdapter channelsAdapter;

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen sends no requests of its own and needs no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channels_detail;
    }

    @Override
    public void initView() {
        channelsAdapter = new ChannelsHomeAdapter(this, R.layout.item_channels_home);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical is already LinearLayoutManager's default; setting it keeps the orientation
        // explicit if the constructor call changes.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(channelsAdapter);
        channelsAdapter.setList(ChannelDataProvider.createList(5));
    }

}
