/*
 * Binds slot-machine tip rows: an optional image followed by the bean's coin text.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.SlotTipBean;

public class SlotTipsAdapter extends BaseQuickAdapter<SlotTipBean, BaseViewHolder> {
    public Context context;
    public SlotTipsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SlotTipBean slotTipBean) {
        // An image id of 0 means no image, since 0 is never a valid Android resource id. Such rows
        // hide the image with GONE so the text takes its place.
        if(slotTipBean.getImg()!=0){
            baseViewHolder.getView(R.id.slot_items_tips_imag).setVisibility(View.VISIBLE);
            baseViewHolder.setBackgroundResource(R.id.slot_items_tips_imag,slotTipBean.getImg());
        }else{
            baseViewHolder.getView(R.id.slot_items_tips_imag).setVisibility(View.GONE);
        }
        // The text is set on every row, with or without an image.
        baseViewHolder.setText(R.id.slot_items_tips_text,slotTipBean.getCoin());
    }
}
