/*
 * Full-screen, centered dialog that shows a redeemed amount and a card code, with a button that
 * copies the code. It makes no requests, so createPresenter returns null. The caller must call
 * setCode and setAmount before the views are initialized, because initViews reads both values once
 * to fill the text views.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;

import unnamed.AppHelper;
import unnamed.ScreenUtils2;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.BasePresenter;

public class LpkSuccessDiaLog extends BaseDialogFragment {


  @BindView(R.id.iv_close)
  public ImageView iv_close;
  @BindView(R.id.but_copy)
  public Button but_copy;
  @BindView(R.id.withdraw_number_tv)
  public TextView withdraw_number_tv;
  @BindView(R.id.tv_code)
  public TextView tv_code;
  /**
   * Starts empty, so without setCode the label shows only the prefix and colon, and copying copies
   * an empty string.
   */
  public String code = "";
  /**
   * Shown by appending the double to the currency symbol, so 5 is displayed as "5.0".
   */
  public double amount = 0;

  public static LpkSuccessDiaLog newInstance() {
    return new LpkSuccessDiaLog();
  }

  @Override
  public void setupWindow() {
    if (dialog != null) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = ScreenUtils2.getScreenWidth();
      attributes.height = ScreenUtils2.getScreenHeight();
      attributes.gravity = Gravity.CENTER;
      window.setAttributes(attributes);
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
    // The text is the currency symbol followed by the amount in Java's double-to-string format,
    // for example 12.5 gives "12.5".
    withdraw_number_tv.setText(AppHelper.getCurrencySymbol() + amount);
    // The code text is the label, a colon, then the code.
    tv_code.setText(BaseApplication.getInstance().getString(R.string.card_code_label) + ":" + code);
    but_copy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The code field is read at click time, so a later setCode changes what is copied but not
        // the label already shown. The toast depends on whether the copy reported success.
        if (AppHelper.copyToClipboard(code)) {
          ToastUtils.show(BaseApplication.getInstance().getString(R.string.copy_code_success));

        } else {
          ToastUtils.show(BaseApplication.getInstance().getString(R.string.copy_failed));

        }

      }
    });
  }


  @Override
  public BasePresenter createPresenter() {
    // No presenter is created, because this dialog only displays values it was given.
    return null;
  }

  @Override
  public void handleEvent(EventMessage event) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_lpk_success;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }
}
