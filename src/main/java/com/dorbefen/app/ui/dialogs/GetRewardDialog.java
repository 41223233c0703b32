/*
 * Shows a full-screen reward dialog whose views come from the dialog_get_reward layout; initViews
 * only makes the close image dismiss it, and no presenter or event handling is used.
 */
package com.dorbefen.app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;

import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

public class GetRewardDialog extends BaseDialogFragment<BasePresenter> {
   @BindView(R.id.but_get)
   public Button but_get;
   @BindView(R.id.iv_close)
   public ImageView iv_close;
   @BindView(R.id.iv_money_bg)
   public ImageView iv_money_bg;
   @BindView(R.id.iv_money_icon)
   public ImageView iv_money_icon;
   @BindView(R.id.iv_pay_icon)
   public ImageView iv_pay_icon;
   @BindView(R.id.tv_pay)
   public TextView tv_pay;

   /**
    * Returning null means this dialog has no presenter.
    */
   @Override
   public BasePresenter createPresenter() {
      return null;
   }

   @Override
   public void handleEvent(EventMessage event) {
   }

   @Override
   public void initViews() {
      // Only the close image gets a click listener here.
      this.iv_close.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            GetRewardDialog.this.dismiss();
         }
      });
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_get_reward;
   }

   /**
    * Sizes the window to the full screen width and height without changing its gravity, and does
    * nothing while the dialog is null.
    */
   @Override
   public void setupWindow() {
      Dialog dialog = this.dialog;
      if (dialog != null) {
         Window window = dialog.getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.width = ScreenUtils2.getScreenWidth();
         attributes.height = ScreenUtils2.getScreenHeight();
         window.setAttributes(attributes);
      }
   }
}
