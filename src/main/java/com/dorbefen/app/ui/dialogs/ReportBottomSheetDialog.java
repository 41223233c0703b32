/*
 * Bottom sheet that lists report reasons taken from a string array resource. onCreate inflates the
 * layout, binds the views, keeps the sheet from hiding, builds one unselected ReportBean per
 * reason and hands the list to a ReportAdapter in a vertical RecyclerView. onStart then pins the
 * window to the bottom at full width. Its presenter is a ReportPresenter created with this dialog
 * as the view.
 */
package com.dorbefen.app.ui.dialogs;

import com.dorbefen.app.R;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.bean.ReportBean;
import com.dorbefen.app.ui.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ToastUtils;
import unnamed.ReportPresenter;
import unnamed.ReportView;

public class ReportBottomSheetDialog extends BaseBottomSheetDialog<ReportPresenter> implements ReportView {
    @BindView(R.id.rv_reason)
    public RecyclerView rv_reason;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    public ReportAdapter adapter;
    public Context context;
    /**
     * Starts empty and is filled in onCreate by appending one entry per string in the resource
     * array.
     */
    public List<ReportBean> reasons = new ArrayList<>();

    public ReportBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_bottom_sheet);
        // Binding must follow setContentView, because the required views are looked up in the
        // content that call just set.
        ButterKnife.bind(this);

        // bottom sheet container of the dialog
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // With hiding turned off, a downward drag cannot dismiss the sheet. The transparent
            // container lets only the layout's own background show.
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        String[] reason_arr = BaseApplication.getInstance().getResources().getStringArray(R.array.report_reasons);
        // An empty array skips the loop and leaves the adapter with an empty list. Each reason
        // starts with its flag false.
        if (!CollectionUtils.isEmpty(Arrays.asList(reason_arr))) {
            for (String reason : reason_arr) {
                reasons.add(new ReportBean(reason, false));
            }
        }
        adapter = new ReportAdapter(context, R.layout.item_report);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_reason.setLayoutManager(layoutManager);
        rv_reason.setAdapter(adapter);

        adapter.setList(reasons);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cancel text shows the feedback success toast first and then
                // dismisses the sheet.
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.submit_feedback_success));
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // This is applied in onStart, once the window exists: full width, height wrapping the
            // content, anchored at the bottom center.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }
}
