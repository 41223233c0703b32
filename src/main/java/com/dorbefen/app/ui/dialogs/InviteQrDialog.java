/*
 * Shows a full-screen dialog with a close icon and a QR code encoding the value from
 * AppHelper.getStoredNetId(). initViews() builds the bitmap and puts it into iv_qr, and
 * setupWindow() stretches the window to the screen. InviteShareDailog opens it through
 * newInstance() as a child dialog.
 */
package com.dorbefen.app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorbefen.app.R;

import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.QrCodeUtils;
import unnamed.ScreenUtils2;
import unnamed.DensityUtils;

public class InviteQrDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_qr)
    public ImageView iv_qr;

    public static InviteQrDialog newInstance() {
        return new InviteQrDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_invite_qr;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    @Override
    public void initViews() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteQrDialog.this.dismiss();
            }
        });
        // The 280dp value goes through dp2px, so at a screen density of 3 it becomes 840 pixels.
        // The bitmap is rebuilt every time initViews() runs.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(AppHelper.getStoredNetId(), DensityUtils.dp2px(280f));
        iv_qr.setImageBitmap(qrCodeBitmap);
    }

    @Override
    public void setupWindow() {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (null != dialog) {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // No gravity is set, so the window keeps its default placement.
                lp.width = ScreenUtils2.getScreenWidth();
                lp.height = ScreenUtils2.getScreenHeight();
                dialogWindow.setAttributes(lp);
            }
        }
    }

}
