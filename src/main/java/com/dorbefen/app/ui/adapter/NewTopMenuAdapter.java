/*
 * Binds top-menu entries: each row shows the bean's image as the icon's background and its name.
 * The description shows a random number that is regenerated on every bind.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.NewTopMenuBean;

import java.util.Random;

public class NewTopMenuAdapter extends BaseQuickAdapter<NewTopMenuBean, BaseViewHolder> {
    public Context context;
    public NewTopMenuAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewTopMenuBean baseMenuBean) {
        baseViewHolder.setBackgroundResource(R.id.menu_icon_im,baseMenuBean.getMenuImg());
        baseViewHolder.setText(R.id.menu_name_tv,baseMenuBean.getMenuName());
        // A new Random is created on each bind. nextInt(10000)+1000 yields 1000 to 10999, so the
        // same row can show a different number each time it is rebound while scrolling.
        Random random = new Random();
        int daysSign = random.nextInt(10000)+1000;
        baseViewHolder.setText(R.id.menu_desc_tv, String.valueOf(daysSign));
    }
}
