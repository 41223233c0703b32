/*
 * Renders each String row as a two-column grid nested inside the row. The grid is backed by a
 * fresh SubscribeVideoListAdapter filled from ChannelDataProvider.createList(2).
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;

import unnamed.ChannelDataProvider;

public class SubscribeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    /**
     * Points at the nested list of whichever row was bound last, since every convert call
     * overwrites it.
     */
    public RecyclerView recyclerView;

    public SubscribeListAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and child adapter are built on every bind, so a recycled row drops
        // its previous nested data.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseViewHolder> childAdapter = new SubscribeVideoListAdapter(context, R.layout.item_subscribe_list_01);
        recyclerView.setAdapter(childAdapter);

        childAdapter.setList(ChannelDataProvider.createList(2));
    }
}
