/*
 * Binds a card list where each row shows the bean's card image. A selection marker is shown only
 * when the bean's isClick is true.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.SlotCardBean;

public class SlotCardListAdapter extends BaseQuickAdapter<SlotCardBean, BaseViewHolder> {
    public Context context;
    public SlotCardListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SlotCardBean slotCardBean) {
        baseViewHolder.setBackgroundResource(R.id.card_item_img,slotCardBean.getCardImg());
        if(slotCardBean.isClick()){
            baseViewHolder.getView(R.id.card_item_click_img).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so card rows keep the same size
            // whether selected or not.
            baseViewHolder.getView(R.id.card_item_click_img).setVisibility(View.INVISIBLE);
        }
    }

}
