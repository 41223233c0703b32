/*
 * List adapter whose rows use the item_bubble layout. Each bind starts a shake animation on the
 * row's rl_clip view and ignores the String item itself.
 */
package com.dorbefen.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;

import unnamed.ScaleAnimationUtils;

public class BubbleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder holder, String s) {
        // This runs on every bind, including rebinds of recycled rows, so the shake restarts
        // whenever a row is shown again.
        ScaleAnimationUtils.shake(holder.getView(R.id.rl_clip),-10.0F,1000L);
    }

    /**
     * Being protected, this constructor can only be called from the same package or a subclass.
     */
    protected BubbleAdapter() {
        super(R.layout.item_bubble);
    }
}
