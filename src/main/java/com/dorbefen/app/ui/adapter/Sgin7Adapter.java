/*
 * Binds a seven-day sign-in strip with two layouts: item type 0 for day cards and 1 for gift
 * cards. The day number shown comes from the row's adapter position plus one. Each card's look is
 * chosen from getStatus and, for day cards, isSignDay. The last item in the data list gets a fixed
 * label and a different icon instead of its coin value.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ActListBean;

import unnamed.ScaleAnimationUtils;

public class Sgin7Adapter extends BaseMultiItemQuickAdapter<ActListBean.Sign7Bean.SignBean, BaseViewHolder> {
    public Context context;
    /**
     * No data is passed here, so the list must be supplied later through the base adapter before
     * any rows appear.
     */
    public Sgin7Adapter(Context context) {
        super();
        this.context = context;
        // Each bean's item type picks the plain day layout (0) or the gift layout (1).
        addItemType(0, R.layout.app_item_day_layout);
        addItemType(1, R.layout.app_item_day_gifts_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ActListBean.Sign7Bean.SignBean bean) {
        switch (baseViewHolder.getItemViewType()){
            case 0:
                // Day labels come from position, not from the bean. Position 0 is formatted as day
                // 1 and position 6 as day 7, so beans must be in day order.
                baseViewHolder.setText(R.id.day_text_tv,String.format(BaseApplication.getInstance().getString(R.string.act_sign_day),String.valueOf(baseViewHolder.getAdapterPosition()+1)));
                // Status 1 dims the card to alpha 0.3, hides the day icon and shows video_text_tv.
                // This check takes precedence over isSignDay.
                if(bean.getStatus()==1){
                    baseViewHolder.setBackgroundResource(R.id.coin_lay,R.mipmap.act_coin_top_bg_disable);
                    baseViewHolder.getView(R.id.coin_lay).setAlpha(0.3f);
                    baseViewHolder.getView(R.id.act_day_item_im).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.video_text_tv).setVisibility(View.VISIBLE);
                }else{
                    // The sign day is highlighted: full alpha, top_img shown, and the icon pulsing
                    // from scale 1.0 to 1.1, with 1000 passed as the duration.
                    if(bean.isSignDay()){
                        baseViewHolder.setBackgroundResource(R.id.coin_lay,R.mipmap.act_coin_top_bg);
                        baseViewHolder.getView(R.id.coin_lay).setAlpha(1.0f);
                        baseViewHolder.getView(R.id.act_day_item_im).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.video_text_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                        ScaleAnimationUtils.startScaleAnimation(baseViewHolder.getView(R.id.act_day_item_im),1.0f, (float) 1.1,1000);
                    }else{
                        // Other days get the lock background.
                        baseViewHolder.setBackgroundResource(R.id.coin_lay,R.mipmap.act_coin_top_bg_lock);
                        baseViewHolder.getView(R.id.coin_lay).setAlpha(1.0f);
                        baseViewHolder.getView(R.id.act_day_item_im).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.video_text_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.top_img).setVisibility(View.GONE);
                        // Clearing the animation stops a pulse that a recycled view may have kept
                        // from an earlier sign-day bind.
                        baseViewHolder.getView(R.id.act_day_item_im).clearAnimation();
                    }
                }
                // The last item in the data list, for example position 6 of 7, shows a fixed text
                // label and the act_7_icon_mac image instead of its coin count.
                if(baseViewHolder.getAdapterPosition()==getData().size()-1){
                    baseViewHolder.setText(R.id.coin_text_tv,"MacBook");
                    baseViewHolder.setBackgroundResource(R.id.act_day_item_im,R.mipmap.act_7_icon_mac);
                }else{
                    baseViewHolder.setText(R.id.coin_text_tv,String.valueOf(bean.getCoin()));
                    baseViewHolder.setBackgroundResource(R.id.act_day_item_im,R.mipmap.act_coin_bg);
                }
                break;
            case 1:
                // Gift cards use the same position-based day label, shown in day_gif_tv.
                baseViewHolder.setText(R.id.day_gif_tv,String.format(BaseApplication.getInstance().getString(R.string.act_sign_day),String.valueOf(baseViewHolder.getAdapterPosition()+1)));
                baseViewHolder.setText(R.id.gift_text_tv,String.valueOf(bean.getCoin()));
                // Status 1 shows the lock drawable at alpha 0.3. Any other status shows the normal
                // gift background at full alpha.
                if(bean.getStatus()==1){
                    baseViewHolder.setBackgroundResource(R.id.gift_coin_lay,R.drawable.act_gif_coin_lock);
                    baseViewHolder.getView(R.id.gift_coin_lay).setAlpha(0.3f);
                }else{
                    baseViewHolder.setBackgroundResource(R.id.gift_coin_lay,R.drawable.act_gif_coin_bg);
                    baseViewHolder.getView(R.id.gift_coin_lay).setAlpha(1.0f);
                }
                break;
        }
    }
}
