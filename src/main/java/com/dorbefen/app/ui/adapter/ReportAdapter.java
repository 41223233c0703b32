/*
 * Binds report reasons as radio-button rows. Each row only shows the bean's text, so the checked
 * state is not set in convert.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ReportBean;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    public Context context;
    public ReportAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // Registering the radio button lets taps on it reach the owner's item-child-click
        // listener, where selection can be handled.
        addChildClickViewIds(R.id.item_type_rb);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReportBean reportBean) {
        RadioButton radioButton = baseViewHolder.getView(R.id.item_type_rb);
        baseViewHolder.setText(R.id.item_type_rb,reportBean.getText());
    }
}
