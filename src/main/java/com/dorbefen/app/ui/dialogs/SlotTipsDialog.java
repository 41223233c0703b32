/*
 * Full-screen dialog fragment that shows a two-column table of slot symbols and their coin
 * rewards. initViews wires the close icon, fills tips through addTips, then sets up a grid
 * RecyclerView with a black divider and hands the list to a SlotTipsAdapter. It creates no
 * presenter and ignores incoming events.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.bean.SlotTipBean;
import com.dorbefen.app.ui.adapter.SlotTipsAdapter;
import com.dorbefen.app.ui.widget.GridDivider;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenUtils2;
import unnamed.EventMessage;
import unnamed.BasePresenter;

public class SlotTipsDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    public SlotTipsAdapter adapter;
    /**
     * addTips fills this list with two headers followed by eight symbol-and-reward pairs, eighteen
     * entries in all. Because entries are appended, every call to addTips adds another full set.
     */
    public List<SlotTipBean> tips = new ArrayList<>();

    public static SlotTipsDialog newInstance() {
        return new SlotTipsDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_slot_tips;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // No gravity is set here, so the window keeps whatever gravity its attributes already
            // hold.
            lp.width = ScreenUtils2.getScreenWidth();
            lp.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(lp);

        }
    }

    @Override
    public void initViews() {

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The list is filled before the adapter is created, so setList below hands over all
        // eighteen entries at once.
        addTips();

        rv_list.hasFixedSize();
        // With two columns, the two headers share the first row and every later row pairs a symbol
        // with its reward.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rv_list.setLayoutManager(layoutManager);
        rv_list.addItemDecoration(new GridDivider(context, 5, ContextCompat.getColor(context, R.color.black)));
        adapter = new SlotTipsAdapter(context, R.layout.item_slot_tips);
        rv_list.setAdapter(adapter);
        adapter.setList(tips);
    }

    // pairs of symbol icon and its reward, after two header lines
    public final void addTips() {
        // Indexes 0 and 1 are headers. After that, even indexes hold a symbol with empty text and
        // odd ones the coin icon with its amount; for example, index 10 is symbol 5 and index 11
        // its 30000.
        tips.add(new SlotTipBean(0, BaseApplication.getInstance().getString(R.string.slot_tips_header_1)));
        tips.add(new SlotTipBean(0, BaseApplication.getInstance().getString(R.string.slot_tips_header_2)));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_1, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "1000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_2, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "6000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_3, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "2000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_4, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "5000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_5, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "30000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_6, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "10000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_7, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "3000"));

        tips.add(new SlotTipBean(R.mipmap.slot_symbol_8, ""));
        tips.add(new SlotTipBean(R.mipmap.slot_tip_coin, "500"));
    }

}
