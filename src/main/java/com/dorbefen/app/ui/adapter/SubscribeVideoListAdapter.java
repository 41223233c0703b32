/*
 * Acts as the child adapter of the nested grids in SubscribeListAdapter; convert writes nothing,
 * so each cell shows its layout exactly as inflated.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SubscribeVideoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public SubscribeVideoListAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
    }
}
