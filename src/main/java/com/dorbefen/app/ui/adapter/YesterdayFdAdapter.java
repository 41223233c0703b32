/*
 * Lists per-user reward entries, showing each user's avatar loaded through ImageLoader, the
 * username and the coin value.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteInfoBean;

import unnamed.ImageLoader;

public class YesterdayFdAdapter extends BaseQuickAdapter<InviteInfoBean.SubUserRewardBean.UserRewardBean, BaseViewHolder> {
    public Context context;

    public YesterdayFdAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InviteInfoBean.SubUserRewardBean.UserRewardBean bean) {
        ImageLoader.load(context, bean.getHead_img_url(), (ImageView) holder.getView(R.id.user_avatar));
        // setText returns the holder, so the two calls chain onto the same row.
        holder.setText(R.id.user_name, bean.getUsername()).setText(R.id.coins, bean.getCoin());
    }
}
