/*
 * Binds selectable language entries: each row shows the entry's text, and its isSele flag switches
 * the check line, the icon drawable and the text color between the selected and unselected looks.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.LanguageBean;

public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public Context context;

    public LanguageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.lan_txt, item.getText());
        if (item.isSele()) {
            helper.getView(R.id.gou_line).setVisibility(View.VISIBLE);
            helper.setBackgroundResource(R.id.img_icon, R.drawable.seleicon);
            helper.setTextColor(R.id.lan_txt, context.getResources().getColor(R.color.jin_se));
        } else {
            // INVISIBLE rather than GONE keeps the check line's space, so selected and unselected
            // rows share one layout. Both branches set every property, so recycled rows show no
            // leftover state.
            helper.getView(R.id.gou_line).setVisibility(View.INVISIBLE);
            helper.setBackgroundResource(R.id.img_icon, R.drawable.unseleicon);
            helper.setTextColor(R.id.lan_txt, context.getResources().getColor(R.color.black));
        }
    }
}
