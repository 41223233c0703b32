/*
 * Binds channel rows given as strings. Each row holds a nested two-column grid backed by a
 * ChannelsVideoListAdapter. Every row's nested list is filled the same way, and the outer string
 * is never read during binding.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;

import java.util.List;

import unnamed.ChannelDataProvider;

public class ChannelsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    public RecyclerView recyclerView;

    public ChannelsListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // Registers the "more" view so taps on it reach the adapter's item-child click listener,
        // letting the host tell which row's "more" was pressed.
        addChildClickViewIds(R.id.tv_channels_more);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Each row builds a new two-column grid and a new inner adapter, filled from
        // ChannelDataProvider.createList(2) regardless of item. recyclerView holds the last bound
        // row's list.
        recyclerView = helper.getView(R.id.rv_channels);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        ChannelsVideoListAdapter listAdapter = new ChannelsVideoListAdapter(context, R.layout.item_home_vertical);
        recyclerView.setAdapter(listAdapter);
        // 获取列表数据
        List<String> objectList = ChannelDataProvider.createList(2);
        listAdapter.setList(objectList);
    }
}
