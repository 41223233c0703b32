/*
 * Renders the home top tabs: an item with isClick set gets the selected topic background and white
 * bold 17dp text. Every other item gets the plain topic background and grey 15dp normal text.
 * Which item is marked is decided by the caller.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.HomeTopTabBean;

public class HomeTopTabAdapter extends BaseQuickAdapter<HomeTopTabBean,BaseViewHolder> {

    public Context context;
    /**
     * Holds the text view of the tab bound last; convert only uses it within the same call.
     */
    public TextView tabTextView;

    public HomeTopTabAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTopTabBean item) {
        tabTextView=helper.getView(R.id.tv_tab_name);

        helper.setText(R.id.tv_tab_name,item.getTab());

        // Each branch sets all four properties, so a recycled tab never keeps the other state's
        // look.
        if (item.isClick()){
            helper.setBackgroundResource(R.id.tv_tab_name,R.drawable.topic_bg_select);
            helper.setTextColor(R.id.tv_tab_name, ContextCompat.getColor(context,R.color.white));
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Sizes are in dip, so the 17 and 15 scale with screen density.
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        }else {
            helper.setBackgroundResource(R.id.tv_tab_name,R.drawable.topic_bg);
            helper.setTextColor(R.id.tv_tab_name,ContextCompat.getColor(context,R.color.grey_4D));
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        }


    }

}
