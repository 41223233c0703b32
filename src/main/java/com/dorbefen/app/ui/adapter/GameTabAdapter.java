/*
 * Renders a tab strip in which each item with isClick set is drawn as selected, with a selected
 * background and white bold 17dp text. Every other item gets no background and black normal 15dp
 * text. Which item is marked, and the refresh after a change, are handled by the caller.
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
import com.dorbefen.app.bean.GameTabBean;

public class GameTabAdapter extends BaseQuickAdapter<GameTabBean, BaseViewHolder> {

    public Context context;
    /**
     * Holds the text view of the tab bound last; convert only uses it within the same call.
     */
    public TextView tabTextView;

    public GameTabAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, GameTabBean item) {

        tabTextView = helper.getView(R.id.tv_tab_name);
        helper.setText(R.id.tv_tab_name, item.getTabName());
        // Both branches set background, colour, typeface and size, so a recycled view never keeps
        // the other state's look.
        if (item.isClick()) {
            helper.setBackgroundResource(R.id.tv_tab_name, R.drawable.tab_bg_select);
            helper.setTextColor(R.id.tv_tab_name, ContextCompat.getColor(context, R.color.white));
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            // Resource id 0 removes the background.
            helper.setBackgroundResource(R.id.tv_tab_name, 0);
            helper.setTextColor(R.id.tv_tab_name, ContextCompat.getColor(context, R.color.black));
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }

    }

}
