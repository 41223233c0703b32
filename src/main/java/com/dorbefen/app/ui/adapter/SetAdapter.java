/*
 * Binds settings rows with a title. A right-hand description appears only on the first two rows,
 * and the separator views depend on whether the row is first or last, so row order in the data
 * list matters.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.SetBean;

public class SetAdapter extends BaseQuickAdapter<SetBean, BaseViewHolder> {
    public Context context;
    public SetAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SetBean setBean) {
        baseViewHolder.setText(R.id.item_title_tv,setBean.getTitle());
        // Only positions 0 and 1 show getRight_text. Every other row sets an empty string so a
        // recycled view does not keep old text.
        if(baseViewHolder.getAdapterPosition()==0||baseViewHolder.getAdapterPosition()==1){
            baseViewHolder.setText(R.id.item_desc_tv,setBean.getRight_text());
        }else{
            baseViewHolder.setText(R.id.item_desc_tv,"");
        }
        // The last row's line is made INVISIBLE, which keeps its space but hides it. All other
        // rows show it.
        if(baseViewHolder.getAdapterPosition()==getData().size()-1){
            baseViewHolder.getView(R.id.line_lay).setVisibility(View.INVISIBLE);
        }else{
            baseViewHolder.getView(R.id.line_lay).setVisibility(View.VISIBLE);
        }
        // The first row drops the diviver with GONE so no gap appears above it.
        if(baseViewHolder.getAdapterPosition()==0){
            baseViewHolder.getView(R.id.diviver).setVisibility(View.GONE);
        }else{
            baseViewHolder.getView(R.id.diviver).setVisibility(View.VISIBLE);
        }
    }
}
