/*
 * Shows a list of plain strings, each set as the text of R.id.text in item_new_user_noc. The
 * constructor is protected, so only this package or a subclass can create it.
 */
package com.dorbefen.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;

public class NewUserNocAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.text,s);
    }

    protected NewUserNocAdapter() {
        super(R.layout.item_new_user_noc);
    }
}
