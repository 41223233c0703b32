/*
 * Binds payment-type choices: each row shows the drawable resource id from getImg and a check icon
 * whose visibility follows the item's isClick flag.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.LimitPayTypeBean;

public class LimitPayTypeAdapter extends BaseQuickAdapter<LimitPayTypeBean, BaseViewHolder> {


    public Context context;

    public LimitPayTypeAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LimitPayTypeBean item) {
        helper.setBackgroundResource(R.id.pay_icon, item.getImg());
        // Both branches set the check icon, so a recycled row never keeps the previous item's
        // checked state; INVISIBLE keeps the icon's space.
        if (item.isClick()) {
            helper.getView(R.id.gou_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.gou_icon).setVisibility(View.INVISIBLE);
        }
    }
}
