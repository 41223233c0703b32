/*
 * Binds a list of withdrawal form fields, with each item's type choosing an editable text row
 * (type 0) or a tappable label row (type 1). Edits go with the row position through
 * ItemTextWatcher to the callback given in setTextChangeListener. Taps go through
 * ItemClickListener to the one given in setClickListener. Both callbacks must be set before the
 * user interacts, because the handlers call them without a null check. Recycled views carry their
 * current watcher and their original key listener in view tags, so a rebind can undo the previous
 * row's setup.
 */
package com.dorbefen.app.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteWithdrawPayTypeBean;

import java.util.List;

public class InviteTxContentAdapter extends
        BaseMultiItemQuickAdapter<InviteWithdrawPayTypeBean.fieldsBean, BaseViewHolder> {

    public OnTextChangedCallback textChangeListener;
    public OnItemClickCallback clickListener;
    /**
     * These hold the views of the most recent bind only; every convert call overwrites them, so
     * they do not refer to any particular row.
     */
    public TextView nameText;
    public EditText editText;
    public RelativeLayout itemLayout;


    public InviteTxContentAdapter(List<InviteWithdrawPayTypeBean.fieldsBean> data) {
        super(data);
        // Item type 0 selects the edit-field layout and type 1 the label layout; convert switches
        // on the same two values.
        this.addItemType(0, R.layout.layout_inviteitem_et_type);
        this.addItemType(1, R.layout.layout_inviteitem_tx_type);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteWithdrawPayTypeBean.fieldsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                editText = helper.getView(R.id.invite_et);
                // A recycled view still has the watcher of the row it showed before; removing it
                // stops that old watcher from reporting this row's text under a stale position.
                if (editText.getTag(R.id.invite_et) instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.invite_et));
                }
                if (!TextUtils.isEmpty(item.getTxt())) {
                    editText.setHint(item.getTxt());
                }
                // The original key listener is saved in the untagged slot the first time it is
                // seen. Once a read-only bind has set it to null, later binds read it back from
                // the tag so the field can become editable again.
                KeyListener keyListener = editText.getKeyListener();
                if (keyListener != null) {
                    editText.setTag(keyListener);
                } else if (editText.getTag() instanceof KeyListener) {
                    keyListener = (KeyListener) editText.getTag();
                }
                if (item.getParameter().equals("payeeAccount")) {
                    // a preset account id makes the field read-only
                    if (!TextUtils.isEmpty(item.getAccount_id())) {
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        editText.setKeyListener(null);
                        editText.setText(item.getAccount_id());
                    } else {
                        editText.setKeyListener(keyListener);
                        editText.setFocusableInTouchMode(true);
                        editText.setFocusable(true);
                        editText.requestFocus();
                        editText.setText("");
                    }
                } else {
                    editText.setKeyListener(keyListener);
                    editText.setFocusableInTouchMode(true);
                    editText.setFocusable(true);
                    editText.requestFocus();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        editText.setText(item.getContent());
                    } else {
                        editText.setText("");
                    }
                }
                // The watcher is attached only after setText, so filling the field during binding
                // does not fire the text callback. The position is fixed at bind time and
                // refreshed on the next rebind.
                ItemTextWatcher watcher = new ItemTextWatcher(helper.getAdapterPosition());
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.invite_et, watcher);
                break;
            case 1:
                nameText = helper.getView(R.id.name_txt);
                itemLayout = helper.getView(R.id.item_rl);
                // A new listener on each bind captures this row's position and replaces any
                // listener from the view's previous row.
                itemLayout.setOnClickListener(new ItemClickListener(helper.getAdapterPosition()));
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.name_txt, item.getName().trim());
                } else {
                    helper.setText(R.id.name_txt, "");
                }
                // The hint shows only when the trimmed name is empty. For example, a name of three
                // spaces is set as an empty string, and the hint from getTxt appears.
                if (TextUtils.isEmpty(nameText.getText().toString().trim()) && !TextUtils.isEmpty(item.getTxt())) {
                    nameText.setHint(item.getTxt());
                }
                break;
        }
    }

    public interface OnItemClickCallback {
        void onItemClick(int position);
    }

    public class ItemClickListener implements View.OnClickListener {

        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(position);
        }
    }

    public interface OnTextChangedCallback {
        void onInputChanged(String str, int pos);
    }

    public class ItemTextWatcher implements TextWatcher {

        public int position;

        public ItemTextWatcher(int position) {
            this.position = position;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Sends the whole current text rather than the changed range, so the receiver can
            // simply store it for the row at position.
            textChangeListener.onInputChanged(editable.toString(), position);
        }
    }

    public void setTextChangeListener(OnTextChangedCallback textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Item click listener
     */
    public void setClickListener(OnItemClickCallback callback) {
        this.clickListener = callback;
    }
}
