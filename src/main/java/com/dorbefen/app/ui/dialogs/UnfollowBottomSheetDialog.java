/*
 * Shows a bottom sheet with an unfollow row and a cancel button. onCreate sets the layout, binds
 * the views, makes the sheet impossible to swipe away, clears its container background and lets
 * cancel dismiss it. onStart then makes the window full width and anchors it to the bottom edge.
 * No click handler is attached to ll_unfollow here.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorbefen.app.R;

public class UnfollowBottomSheetDialog extends BottomSheetDialog {

    /**
     * Stored by the constructor and used in onCreate to read the colour resource.
     */
    public Context context;

    @BindView(R.id.ll_unfollow)
    public LinearLayout ll_unfollow;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unfollow_bottom_sheet_layout);
        ButterKnife.bind(this);

        // design_bottom_sheet is the container that the material BottomSheetDialog wraps around
        // the content. The null check skips the behaviour setup if it is absent.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // With hideable off, swiping down cannot hide the sheet, so cancel is how the user
            // closes it.
            behavior.setHideable(false);

            // Makes the container transparent so that only the layout's own background shows.
            bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }


    /**
     * Runs after super.onStart, which is when the window is laid out. The null check covers a
     * dialog that has no window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Being protected, this constructor can only be called from this package or from a subclass.
     */
    protected UnfollowBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
    }
}
