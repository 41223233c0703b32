/*
 * Binds share targets: each row shows the bean's image resource as the icon background and its
 * name as the label.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ShareBean;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    public Context context;
    public ShareAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ShareBean shareBean) {
        baseViewHolder.setBackgroundResource(R.id.share_to_im,shareBean.getImg());
        baseViewHolder.setText(R.id.share_to_text_tv,shareBean.getName());
    }
}
