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

/**
 * Full-screen dialog that lists the slot symbol rewards in a two-column grid.
 */
public class SlotTipsDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(2131362939)
    public RecyclerView rv_list;
    public SlotTipsAdapter adapter;
    public List<SlotTipBean> tips = new ArrayList<>();

    public static SlotTipsDialog newInstance() {
        return new SlotTipsDialog();
    }

    @Override
    public int getLayoutId() {
        return 2131558537;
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

        // addTips appends, so each call on the same instance adds another full set of entries.
        addTips();

        rv_list.hasFixedSize();
        // The two columns pair each symbol icon with its reward. Rows stay aligned only while tips
        // holds an even count in icon-then-reward order.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rv_list.setLayoutManager(layoutManager);
        rv_list.addItemDecoration(new GridDivider(context, 5, ContextCompat.getColor(context, R.color.black)));
        adapter = new SlotTipsAdapter(context, 2131558615);
        rv_list.setAdapter(adapter);
        adapter.setList(tips);
    }

    // pairs of symbol icon and its reward, after two header lines
    public final void addTips() {
        // The two header entries use 0 as the icon and fill the first grid row. Altogether, 2
        // headers plus 8 pairs give 18 entries in 9 rows.
        tips.add(new SlotTipBean(0, BaseApplication.getInstance().getString(2131886767)));
        tips.add(new SlotTipBean(0, BaseApplication.getInstance().getString(2131886764)));

        tips.add(new SlotTipBean(2131689881, ""));
        // Every reward entry shares the same icon. Only the amount text differs.
        tips.add(new SlotTipBean(2131689649, "1000"));

        tips.add(new SlotTipBean(2131689882, ""));
        tips.add(new SlotTipBean(2131689649, "6000"));

        tips.add(new SlotTipBean(2131689883, ""));
        tips.add(new SlotTipBean(2131689649, "2000"));

        tips.add(new SlotTipBean(2131689884, ""));
        tips.add(new SlotTipBean(2131689649, "5000"));

        tips.add(new SlotTipBean(2131689885, ""));
        tips.add(new SlotTipBean(2131689649, "30000"));

        tips.add(new SlotTipBean(2131689886, ""));
        tips.add(new SlotTipBean(2131689649, "10000"));

        tips.add(new SlotTipBean(2131689887, ""));
        tips.add(new SlotTipBean(2131689649, "3000"));

        tips.add(new SlotTipBean(2131689888, ""));
        tips.add(new SlotTipBean(2131689649, "500"));
    }

}
