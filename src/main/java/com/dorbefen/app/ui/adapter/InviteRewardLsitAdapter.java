/*
 * Shows invite reward tiers by binding each reward entry's money and content into a row of the
 * layout passed to the constructor.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteInfoBean;

public class InviteRewardLsitAdapter extends BaseQuickAdapter<InviteInfoBean.RewardConfigBean.RewardContentBean, BaseViewHolder> {

    public Context context;

    public InviteRewardLsitAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteInfoBean.RewardConfigBean.RewardContentBean item) {
        // The money text goes into tv_gold, and the content text goes into the friend-count view.
        helper.setText(R.id.tv_gold, item.getMoney());
        helper.setText(R.id.tv_friend_count, item.getContent());
    }
}
