/*
 * Bottom sheet that offers a three-column grid of share targets for a video together with the
 * user's invite link. The constructor stores the title and video id. onCreate binds the views,
 * keeps the sheet from hiding, fills six ShareBean entries and sets a click listener that builds
 * one share text and routes it by grid position. onStart sizes the window to full width at the
 * bottom.
 */
package com.dorbefen.app.ui.dialogs;

import com.dorbefen.app.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.bean.ShareBean;
import com.dorbefen.app.ui.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ItemClickListener;
import unnamed.ShareUtils;

public class ShareBottomSheetDialog extends BottomSheetDialog {
    @BindView(R.id.rv_share)
    public RecyclerView rv_share;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    public ShareAdapter adapter;
    public Context context;
    /**
     * Both values come from the constructor and are read on every item click. String concatenation
     * writes a null title or id into the text as the word null.
     */
    public String title ;
    public String videoId;

    public List<ShareBean> shareItems = new ArrayList<>();

    public ShareBottomSheetDialog(@NonNull Context context ,String title ,String videoId) {
        super(context);
        this.context = context;
        this.title = title;
        this.videoId = videoId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bottom_sheet);
        ButterKnife.bind(this);

        // bottom sheet container of the dialog
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            // Turning off hiding keeps a drag from dismissing the sheet, and the transparent
            // container leaves only the layout's background visible.
            bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        adapter = new ShareAdapter(context, R.layout.item_share);

        // Three columns lay the six entries out in two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rv_share.setLayoutManager(layoutManager);
        rv_share.setAdapter(adapter);

        // List order decides the routing in the click handler. The first three entries carry a
        // package name for direct sharing; the last three have none and are handled by their
        // position.
        shareItems.add(new ShareBean(R.mipmap.share_whatsapp, "whatsapp", "com.whatsapp"));
        shareItems.add(new ShareBean(R.mipmap.share_facebook, "facebook", "com.facebook.katana"));
        shareItems.add(new ShareBean(R.mipmap.share_messenger, "messenger", "com.facebook.orca"));
        shareItems.add(new ShareBean(R.mipmap.share_line, "line", ""));
        shareItems.add(new ShareBean(R.mipmap.share_sms, "sms", ""));
        shareItems.add(new ShareBean(R.mipmap.share_more, "more", ""));

        adapter.setList(shareItems);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The text is rebuilt on each click by joining, with newlines, the title, a watch
                // link built from the video id, the formatted invite-code line, and a share link
                // carrying the user's country and invite code. AppHelper.getUserInfo is called
                // three times, so a user must be available when an item is tapped.
                String shareText = title + "\n"
                        +"https://www.youtube .com/watch?v="+videoId +"\n"
                        + String.format(BaseApplication.getInstance().getString(R.string.share_invite_code_format), AppHelper.getUserInfo().getInvite_code()) + "\n"
                        +"https://app.example/share.html?language="+AppHelper.getUserInfo().getCountry()+"&invite_code="+AppHelper.getUserInfo().getInvite_code();


                // positions 0..2 share straight to the app with the item's package name
                if (position <= 2) {

                    // The package name is read from the adapter's data at the clicked position, so
                    // the adapter list must keep the order set above.
                    ShareUtils.shareToPackage(((ShareBean) ShareBottomSheetDialog.this.adapter.getData().get(position)).getPackageName(), context, shareText);

                } else if (position == 3) {

                    // Positions 3 and 5 both pass the same text to AppHelper.shareText.
                    AppHelper.shareText(context, shareText);

                } else if (position == 4) {

                    // The smsto scheme with no number opens a messaging app with the body
                    // prefilled and leaves the recipient to the user. startActivity throws if no
                    // app handles the intent.
                    Intent shareIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    shareIntent.putExtra("sms_body", shareText);
                    context.startActivity(shareIntent);

                } else if (position == 5) {

                    AppHelper.shareText(context, shareText);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, after the window exists, keeping the sheet full width, as tall as
        // its content and anchored at the bottom.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

}
