/*
 * Binds String items into the given layout, but convert sets nothing, so each row shows the layout
 * exactly as inflated.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeVideoUserHomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public HomeVideoUserHomeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
