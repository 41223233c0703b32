/*
 * Binds payment-type rows: the icon from the bean, plus a selection mark and underline that follow
 * the bean's isClick flag.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.PayTypeEntity;

public class WithdrawListPayTypeAdapter extends BaseQuickAdapter<PayTypeEntity, BaseViewHolder> {
    public Context context;

    public WithdrawListPayTypeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PayTypeEntity bean) {
        holder.setBackgroundResource(R.id.icon, bean.getImg());
        // Selected rows get the first marker shape and a visible line. Other rows get the second
        // shape and an INVISIBLE line, which still reserves its space so the row height stays the
        // same.
        if (bean.isClick()) {
            holder.setBackgroundResource(R.id.gou, R.drawable.shape_game_zs_01);
            holder.getView(R.id.bg_line).setVisibility(View.VISIBLE);
        } else {
            holder.setBackgroundResource(R.id.gou, R.drawable.shape_game_zs_02);
            holder.getView(R.id.bg_line).setVisibility(View.INVISIBLE);
        }
    }
}
