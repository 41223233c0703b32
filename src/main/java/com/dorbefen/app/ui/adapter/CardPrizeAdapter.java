/*
 * Shows each prize item of a scratch card as a background image on tv_item. Item types 1 to 10
 * each map to a pair of drawables: the ecard one for gift items and the general_award one for the
 * rest. Gift items also start a scale animation. CardAdapter creates a new instance on each card
 * bind and fills it with the six items from buildPrizeItems.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.CardItemBean;

import unnamed.ScaleAnimationUtils;

/**
 * 卡片中显示奖项的适配器。
 */
public class CardPrizeAdapter extends BaseQuickAdapter<CardItemBean, BaseViewHolder> {

    public Context context;

    public CardPrizeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CardItemBean item) {
        // 使用从CardItemBean对象中获取的值更新项目表示

        if (item.getItemType() == 1) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard1);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award1);
            }
        } else if (item.getItemType() == 2) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard6);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award6);
            }
        } else if (item.getItemType() == 3) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard7);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award7);
            }
        } else if (item.getItemType() == 4) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard3);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award3);
            }
        } else if (item.getItemType() == 5) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard8);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award8);
            }
        } else if (item.getItemType() == 6) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard4);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award4);
            }
        } else if (item.getItemType() == 7) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard5);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award5);
            }
        } else if (item.getItemType() == 8) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard9);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award9);
            }
        } else if (item.getItemType() == 9) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard2);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award2);
            }
        } else if (item.getItemType() == 10) {
            if (item.isGift()) {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.ecard10);
            } else {
                helper.getView(R.id.tv_item).setBackgroundResource(R.drawable.general_award10);
            }
        }
        // ScaleAnimationUtils is called with 1.0f, 1.1f and 1000L. Non-gift items start no
        // animation here.
        if (item.isGift()) {
            // 应用缩放动画
            ScaleAnimationUtils.startScaleAnimation(helper.getView(R.id.tv_item), 1.0f, 1.1f, 1000L);
        }
    }
}
