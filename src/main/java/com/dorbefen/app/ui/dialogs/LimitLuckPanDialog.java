/*
 * Full-screen wheel dialog that spends a limited number of spins, each one unlocked by a rewarded
 * ad. The spin count and wheel labels arrive through fragment arguments. A spin click shows the
 * ad, and only a granted reward calls presenter.requestData. The presenter answers through
 * onSpinInfoLoaded, which rotates the wheel to the server's cell, refreshes the count and
 * broadcasts the result. When the rotation stops, onAnimationEnd shows either an extra-spin toast
 * or the coin dialog for that cell. onError hides the progress HUD left open by a failed request.
 */
package com.dorbefen.app.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.bean.LimitLuckLpBean;
import com.dorbefen.app.ui.widget.LuckPanLayout;
import com.dorbefen.app.ui.widget.RotatePan;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRewardListener;
import unnamed.CollectionUtils;
import unnamed.ScreenUtils2;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.ApiResponse;
import unnamed.SignedRequestPresenter;
import unnamed.LimitLuckPanView;

public class LimitLuckPanDialog extends BaseDialogFragment<SignedRequestPresenter> implements LuckPanLayout.AnimationEndListener, LimitLuckPanView {


  @BindView(R.id.iv_close)
  public ImageView iv_close;
  @BindView(R.id.but_spin)
  public Button but_spin;
  @BindView(R.id.luckpan_layout)
  public LuckPanLayout luckpan_layout;
  @BindView(R.id.rotatePan)
  public RotatePan rotatePan;
  @BindView(R.id.times_tv)
  public TextView times_tv;


  /**
   * Wheel labels, indexed by the same cell index that onAnimationEnd receives. In initViews this
   * list is replaced by the argument list, and prize labels get a "$" prefix.
   */
  public List<String> luckItems = new ArrayList<>();
  /**
   * Remaining spins. It starts from the arguments, and after each request it is replaced by the
   * server's number.
   */
  public int spinNum = 0;
  /**
   * Null until the first server result. While it is null, onAnimationEnd shows nothing.
   */
  public LimitLuckLpBean luckData;

  /**
   * Values go into the argument Bundle, which the fragment framework keeps across re-creation,
   * rather than into fields.
   */
  public static LimitLuckPanDialog newInstance(int spinNum, ArrayList<String> itemsList) {

    Bundle args = new Bundle();
    args.putInt("spinNum", spinNum);
    args.putStringArrayList("lpList", itemsList);
    LimitLuckPanDialog fragment = new LimitLuckPanDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupWindow() {
    if (dialog != null) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      // Window size is set to the full screen width and height, so the wheel layout covers the
      // display.
      attributes.width = ScreenUtils2.getScreenWidth();
      attributes.height = ScreenUtils2.getScreenHeight();
      window.setAttributes(attributes);
    }
  }

  @Override
  public void initViews() {
    Bundle args = this.getArguments();
    if (args != null) {
      spinNum = args.getInt("spinNum", 0);
      // This replaces the default empty list with the one passed to newInstance.
      luckItems = args.getStringArrayList("lpList");
    }

    times_tv.setText(BaseApplication.getInstance().getString(R.string.spin_times_label) + spinNum);


    luckpan_layout.setAnimationEndListener(this);
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    but_spin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no spins left, the click shows a toast and no ad is offered.
        if (spinNum <= 0) {
          ToastUtils.show(BaseApplication.getInstance().getString(R.string.no_spin_chance));
        } else {
          // The ad is checked for readiness first, so a click never starts an ad that isn't
          // loaded.
          if (!MyApp.appLovinManager.isRewardReady()) {
            ToastUtils.show(getString(R.string.ad_not_ready));
            return;
          }
          MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
            @Override
            public void onResult(boolean reward, boolean isFullScreen, boolean isVideoRewarded) {
              // Only a granted reward leads to a server request. A skipped or failed ad does
              // nothing.
              if (reward) {
                Logger.v("看完视频 领取转盘");
                showProgressHud();
                presenter.requestData();
              }
            }
          });
        }
      }
    });

    // Labels without "Spin" are prizes and get a dollar prefix: "0.5" becomes "$0.5", while a
    // label such as "Spin +1" is left as is.
    for (int i = 0; i < luckItems.size(); i++) {
      if (!luckItems.get(i).contains("Spin")) {
        luckItems.set(i, "$" + luckItems.get(i));

      }

    }
    // Labels are pushed to the wheel drawing only when there are any.
    if (!CollectionUtils.isEmpty(luckItems)) {
      rotatePan.setStr(luckItems.toArray(new String[luckItems.size()]));
    }

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_limit_luck_pan;
  }


  @Override
  public SignedRequestPresenter createPresenter() {
    return new SignedRequestPresenter(this);
  }

  @Override
  public void handleEvent(EventMessage event) {

  }

  @Override
  public void onError(String message) {
    super.onError(message);
    hideProgressHud();

  }

  @Override
  public void onAnimationEnd(int i) {
    // The cell index i is used directly on luckItems, so the list order must match the wheel
    // cells.
    if (!CollectionUtils.isEmpty(luckItems) && luckData != null) {
      // A "Spin" cell grants another spin, shown as a "+1" toast. Any other cell opens the coin
      // dialog with its label, for example "$0.5".
      if (luckItems.get(i).contains("Spin")) {
        ToastUtils.show(context.getString(R.string.spin_reward_toast) + " +1");

      } else {
        // The child dialog is shown only while the fragment is attached to an activity.
        if (getActivity() != null) {
          try {
            DoubleGetCoinSuccessDialog.newInstance(luckItems.get(i)).showIfNotShown(getChildFragmentManager());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

    }
  }


  @Override
  public void onSpinInfoLoaded(ApiResponse<LimitLuckLpBean> response) {
    luckData = response.getData();
    hideProgressHud();

    // The server id counts from 1 while wheel cells count from 0, so id 3 stops the wheel at cell
    // 2.
    luckpan_layout.startRotate(response.getData().getId() - 1, 500);

    // The server's spin count overrides the local one, and the label is rebuilt from it.
    spinNum = response.getData().getNum();
    times_tv.setText(BaseApplication.getInstance().getString(R.string.spin_times_label) + spinNum);

    // The server data is broadcast so other screens can react to this spin.
    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.LIMIT_LUCK_PAN, response.getData()));


  }


}
