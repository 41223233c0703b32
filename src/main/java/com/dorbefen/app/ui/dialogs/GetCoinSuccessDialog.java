/*
 * Shows a full-screen dialog announcing the coins just granted and how far the user is from a
 * withdrawal gear. initViews reads the amount from the arguments, formats it, makes the close and
 * get buttons dismiss the dialog, and asks the presenter for withdraw info. A response handed to
 * onDataLoaded becomes dataJson, and updateWithdrawUi uses its gear, card and fixed values to pick
 * a target gear and fill the progress views. updateWithdrawUi also sets canWithdraw, which
 * onDismiss reads to decide whether to post a SHOW_WITHDRAW event.
 */
package com.dorbefen.app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.CollectionUtils;
import unnamed.DoubleGetCoinSuccessPresenter;
import unnamed.DoubleGetCoinSuccessView;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.MathUtils;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;

public class GetCoinSuccessDialog extends BaseDialogFragment<DoubleGetCoinSuccessPresenter> implements DoubleGetCoinSuccessView {
   /**
    * Stays "0" when the dialog has no arguments, and becomes "" when the arguments lack the "coin"
    * key.
    */
   public String coinAmount = "0";
   @BindView(R.id.but_get)
   public Button but_get;
   /**
    * Set only by updateWithdrawUi and read by onDismiss.
    */
   public boolean canWithdraw = false;
   /**
    * Null until onDataLoaded succeeds; updateWithdrawUi does nothing while it is null.
    */
   public JSONObject dataJson;
   @BindView(R.id.iv_close)
   public ImageView iv_close;
   @BindView(R.id.iv_pay)
   public ImageView iv_pay;
   @BindView(R.id.native_fl)
   public FrameLayout native_fl;
   @BindView(R.id.pro)
   public ProgressBar pro;
   @BindView(R.id.rl_pro)
   public RelativeLayout rl_pro;
   @BindView(R.id.tv_get_coin)
   public TextView tv_get_coin;
   @BindView(R.id.tv_need_can_tx)
   public TextView tv_need_can_tx;
   @BindView(R.id.tv_pos)
   public StrokeTextView tv_pos;
   @BindView(R.id.tv_tx_lv)
   public TextView tv_tx_lv;
   @BindView(R.id.tv_tx_to)
   public TextView tv_tx_to;

   // Returns the first gear whose coin cost is not below the user's coins, preferring the card list when it has entries.
   public final double calculateGearReward(List<Double> gearList, List<Double> cardList, int fixed) {
      if (AppHelper.getUserInfo() == null) {
         return 0.0D;
      } else if (!CollectionUtils.isEmpty(cardList)) {
         // Worked case: with 300 coins, cards [1.0, 5.0] and fixed 100, the first card costs 100
         // and 300 exceeds it, while the second costs 500 and 300 does not, so 5.0 is returned.
         Iterator<Double> cardIterator = cardList.iterator();

         double cardGear;
         do {
            if (!cardIterator.hasNext()) {
               return 0.0D;
            }

            cardGear = cardIterator.next();
         } while(AppHelper.getUserInfo().getCoin() > MathUtils.multiply(cardGear, fixed));

         return cardGear;
      } else if (gearList == null) {
         return 0.0D;
      } else if (gearList.size() == 0) {
         return 0.0D;
      } else {
         Iterator<Double> gearIterator = gearList.iterator();

         double gear;
         do {
            if (!gearIterator.hasNext()) {
               return 0.0D;
            }

            gear = gearIterator.next();
         } while(AppHelper.getUserInfo().getCoin() > MathUtils.multiply(gear, fixed));

         return gear;
      }
   }

   // True when the user's coins already cover at least one gear.
   public final boolean hasReachableGear(List<Double> gearList, int fixed) {
      // A null gearList throws inside the try and ends up as false.
      try {
         if (AppHelper.getUserInfo() == null) {
            return false;
         }

         Iterator<Double> iterator = gearList.iterator();

         double gear;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            gear = iterator.next();
         } while(AppHelper.getUserInfo().getCoin() < MathUtils.multiply(gear, fixed));

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public static GetCoinSuccessDialog newInstance(String coin) {
      Bundle bundle = new Bundle();
      bundle.putString("coin", coin);
      GetCoinSuccessDialog dialog = new GetCoinSuccessDialog();
      dialog.setArguments(bundle);
      return dialog;
   }

   /**
    * Reads the keys gear, amazon_card and fixed; a missing array parses as an empty list and a
    * missing fixed reads as 0.
    */
   public final void updateWithdrawUi() {
      JSONObject data = this.dataJson;
      if (data != null) {
         data.optJSONObject("withdraw_method");
         JSONArray gearArray = this.dataJson.optJSONArray("gear");
         JSONArray cardArray = this.dataJson.optJSONArray("amazon_card");
         int fixed = this.dataJson.optInt("fixed");
         List gearList = new Gson().fromJson(gearArray == null ? "[]" : gearArray.toString(), (new TypeToken<List<Double>>() {
         }).getType());
         List cardList = new Gson().fromJson(cardArray == null ? "[]" : cardArray.toString(), (new TypeToken<List<Double>>() {
         }).getType());
         // Once MainActivity has shown the withdraw list for SHOW_WITHDRAW (isShowTipsDialog),
         // canWithdraw stays false, which suppresses the withdraw event on dismiss.
         if (!SpUtils.getInstance().getBoolean(AppConstants.isShowTipsDialog, false)) {
            this.canWithdraw = this.hasReachableGear(gearList, fixed);
         } else {
            this.canWithdraw = false;
         }

         // A gear of 0 means no target was found, and both the need text and the progress bar are
         // hidden.
         double gear = this.calculateGearReward(gearList, cardList, fixed);
         if (gear > 0.0D) {
            if (AppHelper.isPrivacyAccepted()) {
               try {
                  TextView needView = this.tv_need_can_tx;
                  needView.setVisibility(View.VISIBLE);
                  this.pro.setVisibility(View.VISIBLE);
                  double rate = fixed;
                  // Worked case: gear 5.0, fixed 100 and 300 coins give a need of 500 - 300 = 200,
                  // progress (int)(300 / 500 * 100) = 60, and a position text ending in /500.
                  int needCoin = (int)(MathUtils.multiply(gear, rate) - AppHelper.getUserInfo().getCoin());
                  String needText = String.format(BaseApplication.getInstance().getString(R.string.need_coins_format), String.valueOf(needCoin));
                  String tipText = String.format(BaseApplication.getInstance().getString(R.string.coins_to_withdraw_format), " " + String.valueOf(needCoin));
                  int progress = (int)(AppHelper.getUserInfo().getCoin() / MathUtils.multiply(gear, rate) * 100.0D);
                  this.pro.setProgress(progress);
                  StrokeTextView posView = this.tv_pos;
                  StringBuilder posBuilder = new StringBuilder();
                  posBuilder.append(AppHelper.getUserInfo().getCoin());
                  posBuilder.append("/");
                  posBuilder.append((int)MathUtils.multiply(gear, rate));
                  posView.setText(posBuilder.toString());
                  TextView levelView = this.tv_tx_lv;
                  StringBuilder levelBuilder = new StringBuilder();
                  levelBuilder.append(AppHelper.getCurrencySymbol());
                  levelBuilder.append(String.valueOf(gear));
                  levelView.setText(levelBuilder.toString());
                  this.iv_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(6));
                  ImageSpan coinSpan = new ImageSpan(this.context, R.mipmap.ic_coin, 33);
                  ImageSpan paySpan = new ImageSpan(this.context, AppHelper.getPayTypeStringRes(5), 33);
                  SpannableString spannable = new SpannableString(tipText + " ");
                  ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.coin_highlight));
                  // The spans depend on needText appearing inside tipText; the highlight color
                  // covers needText and the coin image covers the character just before it.
                  int start = tipText.indexOf(needText);
                  spannable.setSpan(colorSpan, start, tipText.indexOf(needText) + needText.length(), 33);
                  spannable.setSpan(coinSpan, tipText.indexOf(needText) - 1, tipText.indexOf(needText), 33);
                  // The pay-type image covers the last character of tipText, not the space
                  // appended to the spannable.
                  spannable.setSpan(paySpan, tipText.length() - 1, tipText.length(), 33);
                  this.tv_need_can_tx.setText(spannable);
               } catch (Exception e) {
                  this.tv_need_can_tx.setVisibility(View.INVISIBLE);
                  this.pro.setVisibility(View.INVISIBLE);
               }
            } else {
               this.tv_need_can_tx.setVisibility(View.INVISIBLE);
               this.pro.setVisibility(View.INVISIBLE);
            }
         } else {
            this.tv_need_can_tx.setVisibility(View.INVISIBLE);
            this.pro.setVisibility(View.INVISIBLE);
         }
      }

   }

   @Override
   public DoubleGetCoinSuccessPresenter createPresenter() {
      return new DoubleGetCoinSuccessPresenter(this);
   }

   @Override
   public void handleEvent(EventMessage event) {
   }

   @Override
   public void initViews() {
      // These static flags are set to true each time the dialog builds its views; nothing in this
      // class resets them.
      AppConstants.isShowing = true;
      AppConstants.isAutoPlay = true;
      if (this.getArguments() != null) {
         this.coinAmount = this.getArguments().getString("coin", "");
      }

      this.iv_close.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            GetCoinSuccessDialog.this.dismiss();
         }
      });

      StringBuilder builder;
      try {
         // Worked case: "12.7" is truncated to 12, giving "+12" followed by the coins suffix.
         String text = "+" + String.valueOf((int)Double.parseDouble(this.coinAmount)) + BaseApplication.getInstance().getString(R.string.coins_suffix);
         text.indexOf(String.valueOf((int)Double.parseDouble(this.coinAmount)));
         SpannableString spannable = new SpannableString(text);
         ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.white));
         int numberLength = String.valueOf((int)Double.parseDouble(this.coinAmount)).length();
         // The span starts after the "+" and the digits, so only the suffix is colored; with 12 it
         // starts at index 3.
         spannable.setSpan(colorSpan, numberLength + 1, text.length(), 33);
         this.tv_get_coin.setText(spannable);
      } catch (Exception e) {
         e.printStackTrace();
         TextView coinView = this.tv_get_coin;
         builder = new StringBuilder();
         builder.append("");
         builder.append((int)Double.parseDouble(this.coinAmount));
         coinView.setText(builder.toString());
      }

      this.but_get.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            GetCoinSuccessDialog.this.dismiss();
         }
      });
      Context context = this.context;
      Drawable drawable;
      if (context != null) {
         drawable = context.getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
      } else {
         drawable = BaseApplication.getInstance().getResources().getDrawable(AppHelper.getPayTypeStringRes(0));
      }

      // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum width
      // and height before it is placed on the left of tv_tx_to.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      this.tv_tx_to.setCompoundDrawables(drawable, null, null, null);
      SpUtils.getInstance().getString("method", "");
      // Starts the withdraw-info request through the presenter built in createPresenter.
      presenter.loadWithdrawInfo();
      if (AppHelper.isPrivacyAccepted()) {
         // The native ad slot and the progress section are shown only when privacy has been
         // accepted.
         MyApp.appLovinManager.loadFeedAd2(this.native_fl);
         this.rl_pro.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_get_coin_success;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDataLoaded(ApiResponse<Object> response) {
      // The response is serialized back to JSON so its "data" member can be read with org.json;
      // optString yields the nested object's JSON text.
      String json = (new Gson()).toJson(response);

      try {
         JSONObject root = new JSONObject(json);
         this.dataJson = new JSONObject(root.optString("data"));
         this.updateWithdrawUi();
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);

      try {
         // The withdraw event is posted only after the dialog is dismissed, and only when
         // updateWithdrawUi found a reachable gear and privacy is accepted.
         if (AppHelper.isPrivacyAccepted() && this.canWithdraw) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SHOW_WITHDRAW));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public boolean shouldNotifyOnDestroy() {
      return true;
   }

   @Override
   public void setupWindow() {
      Dialog dialog = this.dialog;
      if (dialog != null) {
         Window window = dialog.getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.width = ScreenUtils2.getScreenWidth();
         attributes.height = ScreenUtils2.getScreenHeight();
         // Full-screen size with gravity 48, the value of Gravity.TOP.
         attributes.gravity = 48;
         window.setAttributes(attributes);
      }
   }
}
