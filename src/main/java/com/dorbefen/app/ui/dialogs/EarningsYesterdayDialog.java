/*
 * Shows a full-screen dialog listing reward entries from an InviteInfoBean.SubUserRewardBean
 * passed in through the fragment arguments. newInstance stores the bean as a Serializable under
 * "subUserRewardBean", and initViews reads it back. initViews then sets up a vertical list with
 * YesterdayFdAdapter and fills the coin total and the list from the bean. Both the close image and
 * the continue button dismiss the dialog, and no presenter or event handling is used.
 */
package com.dorbefen.app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteInfoBean;
import com.dorbefen.app.ui.adapter.YesterdayFdAdapter;

import unnamed.BasePresenter;
import unnamed.CollectionUtils;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;

public class EarningsYesterdayDialog extends BaseDialogFragment<BasePresenter> {
   /**
    * Created in initViews; holds the reward rows shown in rv_fd.
    */
   public YesterdayFdAdapter fdAdapter;
   public InviteInfoBean.SubUserRewardBean rewardBean;
   @BindView(R.id.but_go_on)
   public Button but_go_on;
   @BindView(R.id.iv_close)
   public ImageView iv_close;
   @BindView(R.id.rv_fd)
   public RecyclerView rv_fd;
   @BindView(R.id.tv_y_coin)
   public AppCompatTextView tv_y_coin;

   /**
    * Use this factory rather than the constructor, because initViews reads the bean from the
    * arguments set here and would throw on a dialog with no arguments.
    */
   public static EarningsYesterdayDialog newInstance(InviteInfoBean.SubUserRewardBean bean) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("subUserRewardBean", bean);
      EarningsYesterdayDialog dialog = new EarningsYesterdayDialog();
      dialog.setArguments(bundle);
      return dialog;
   }

   @Override
   public BasePresenter createPresenter() {
      // Returning null means this dialog has no presenter.
      return null;
   }

   @Override
   public void handleEvent(EventMessage event) {
   }

   @Override
   public void initViews() {
      // The key must match the one used in newInstance; a missing key yields a null bean, which
      // the check below handles.
      this.rewardBean = (InviteInfoBean.SubUserRewardBean)this.getArguments().getSerializable("subUserRewardBean");
      this.iv_close.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            EarningsYesterdayDialog.this.dismiss();
         }
      });
      LinearLayoutManager manager = new LinearLayoutManager(this.context);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      this.rv_fd.setLayoutManager(manager);
      // The adapter is attached before the data check, so the list has an adapter even when no
      // rows are set.
      this.fdAdapter = new YesterdayFdAdapter(this.context, R.layout.item_yesterday_fd);
      this.rv_fd.setAdapter(this.fdAdapter);
      // A null bean leaves the coin text and the list as the layout defines them. An empty reward
      // list skips Y (setting the list), so the adapter keeps its initial data.
      if (this.rewardBean != null) {
         this.tv_y_coin.setText(String.valueOf(this.rewardBean.getCoin()));
         if (!CollectionUtils.isEmpty(this.rewardBean.getUser_reward())) {
            this.fdAdapter.setList(this.rewardBean.getUser_reward());
         }
      }

      this.but_go_on.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            EarningsYesterdayDialog.this.dismiss();
         }
      });
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_earnings_yesterday;
   }

   @Override
   public void setupWindow() {
      Dialog dialog = this.dialog;
      if (dialog != null) {
         Window window = dialog.getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         // Width and height are set to the full screen size, and gravity 17 is the value of
         // Gravity.CENTER.
         attributes.width = ScreenUtils2.getScreenWidth();
         attributes.height = ScreenUtils2.getScreenHeight();
         attributes.gravity = 17;
         window.setAttributes(attributes);
      }
   }
}
