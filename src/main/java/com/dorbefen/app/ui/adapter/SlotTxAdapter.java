/*
 * Binds each SlotTxBean to a row: background image, localized whole-number price, coin count, and
 * a gold or locked button depending on whether the reward can be claimed. Taps on the button reach
 * the base adapter's child-click listener.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.SlotTxBean;

import unnamed.AppHelper;

public class SlotTxAdapter extends BaseQuickAdapter<SlotTxBean, BaseViewHolder> {
    public Context context;

    public SlotTxAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.btn);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SlotTxBean bean) {
        holder.setBackgroundResource(R.id.item_bg, bean.getImg());
        // The converted amount is cast to int, so the fraction is dropped: a converted 12.9 shows
        // as the currency symbol followed by 12.
        holder.setText(R.id.price_amount, AppHelper.getCurrencySymbol() + (int) AppHelper.convertCountryAmount(bean.getPrice()));
        holder.setText(R.id.allin_score, String.valueOf(bean.getSlotCoin()));
        if (bean.isCanGet()) {
            holder.setBackgroundResource(R.id.btn, R.drawable.ic_payment_btn_gold);
        } else {
            holder.setBackgroundResource(R.id.btn, R.drawable.ic_payment_btn_lock);
        }
    }
}
