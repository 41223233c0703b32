/*
 * Shows a full-screen share sheet for the invite value from AppHelper.getStoredNetId(). Its rows
 * send that value to WhatsApp, to Facebook (or the Facebook mobile site in a browser when the app
 * package is absent), to the clipboard, to a QR dialog, or to AppHelper.shareText. A scrollable
 * text view shows a formatted invite message followed by the same value. but_cg_content switches
 * between two message templates, tracking its position in clickCount.
 */
package com.dorbefen.app.ui.dialogs;

import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;

import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.ToastUtils;

public class InviteShareDailog extends BaseDialogFragment {


    /**
     * Holds 0 or -1 between clicks. Each click increments it to 1 or 0, and that result picks the
     * message template.
     */
    public int clickCount = 0;

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.ll_share_whatsapp)
    public LinearLayout ll_share_whatsapp;
    @BindView(R.id.ll_share_facebook)
    public LinearLayout ll_share_facebook;
    @BindView(R.id.ll_share_link)
    public LinearLayout ll_share_link;
    @BindView(R.id.ll_share_qr_link)
    public LinearLayout ll_share_qr_link;
    @BindView(R.id.ll_share_more)
    public LinearLayout ll_share_more;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.but_copy_content)
    public Button but_copy_content;
    @BindView(R.id.but_cg_content)
    public Button but_cg_content;

    public static InviteShareDailog newInstance() {
        return new InviteShareDailog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_invite_share;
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
                InviteShareDailog.this.dismiss();
            }
        });

        ll_share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.shareToWhatsapp(context,AppHelper.getStoredNetId());

            }
        });
        ll_share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the Facebook app package, the browser opens the mobile site and the
                // invite value is not passed on.
                if (AppHelper.isPackageInstalled(context, "com.facebook.katana")) {
                    AppHelper.shareToFacebook(context,AppHelper.getStoredNetId());
                } else {
                    AppHelper.openUrlInBrowser(context,"https://m.facebook.com/");
                }
            }
        });

        //copy link to clipboard
        ll_share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.copyToClipboard( AppHelper.getStoredNetId());
                ToastUtils.show(getString(R.string.video_info_copy_succes));
            }
        });
        //show qr code
        ll_share_qr_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrDialog();
            }
        });
        ll_share_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.shareText(context,AppHelper.getStoredNetId());
            }
        });

        but_copy_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One tap copies the value, shows the toast and then shares, combining the copy
                // row and the more row.
                AppHelper.copyToClipboard(AppHelper.getStoredNetId());
                ToastUtils.show(getString(R.string.video_info_copy_succes));
                AppHelper.shareText(context, AppHelper.getStoredNetId());

            }
        });
        // Stays empty when there is no user info, so the template is then formatted without an
        // amount.
        String cg_money = "";
        if(AppHelper.getUserInfo()!=null){
            cg_money = AppHelper.getUserInfo().getInvite_reward_total_money();
        }
        // ScrollingMovementMethod lets the text view scroll its own content when the message is
        // longer than the view.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // For an amount "10" the text is invite_content2 formatted with "10", then a newline, then
        // the stored invite value.
        tv_content.setText(String.format(BaseApplication.getInstance().getString(R.string.invite_content2), cg_money)+"\n"+ AppHelper.getStoredNetId());
        but_cg_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace from 0: the first click makes it 1, shows invite_content3 with "1.5" and
                // is reset to -1. The next click makes it 0 and restores invite_content2 with the
                // amount, so clicks alternate between the two templates.
                clickCount++;
                if (clickCount == 0) {
                    // The amount is read again here, so a change in user info since the dialog
                    // opened shows up in the restored message.
                    String cg_money = "";
                    if(AppHelper.getUserInfo()!=null){
                        cg_money = AppHelper.getUserInfo().getInvite_reward_total_money();
                    }
                    tv_content.setText(String.format(BaseApplication.getInstance().getString(R.string.invite_content2), cg_money)+"\n"+ AppHelper.getStoredNetId());
                } else if (clickCount == 1) {
                    tv_content.setText(String.format(BaseApplication.getInstance().getString(R.string.invite_content3), "1.5")+"\n"+ AppHelper.getStoredNetId());
                }

                if (clickCount == 1) {
                    clickCount = -1;
                }
            }
        });
    }

    /**
     * Uses getChildFragmentManager(), so the QR dialog is managed by this dialog fragment rather
     * than by the activity.
     */
    public final void openQrDialog() {
        InviteQrDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    @Override
    public void setupWindow() {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (null != dialog) {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils2.getScreenWidth();
                lp.height = ScreenUtils2.getScreenHeight();
                dialogWindow.setAttributes(lp);
            }
        }
    }

}
