/*
 * Binds String items to the given row layout while keeping a Context; convert writes nothing, so
 * each row shows the layout exactly as inflated.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SubscribeUserListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public SubscribeUserListAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
    }
}
