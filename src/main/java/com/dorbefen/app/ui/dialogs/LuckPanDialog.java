/*
 * Full-screen prize wheel whose cells come from AppHelper.getTipList, plus two added "thanks"
 * cells. Each spin requires a rewarded ad. After the reward, a high enough revenue from the last
 * ad sends the request to the server, and the answer arrives in onLpLoaded. Otherwise the wheel
 * stops locally on cell 3 or 7, and both paths post LUCK_PAN_SPIN. When the rotation ends,
 * onAnimationEnd shows the coin dialog for every cell except 3 and 7. If a server result is held,
 * it also stores the new coin total and posts UPDATE_COIN.
 */
package com.dorbefen.app.ui.dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.bean.LpBean;
import com.dorbefen.app.ui.widget.LuckPanLayout;
import com.dorbefen.app.ui.widget.RotatePan;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.Analytics;
import unnamed.AdRewardListener;
import unnamed.CollectionUtils;
import unnamed.AppHelper;
import unnamed.ScreenUtils2;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.LuckPanPresenter;
import unnamed.LuckPanView;

public class LuckPanDialog extends BaseDialogFragment<LuckPanPresenter> implements LuckPanLayout.AnimationEndListener, LuckPanView {


  @BindView(R.id.iv_close)
  public ImageView iv_close;
  @BindView(R.id.but_spin)
  public Button but_spin;
  @BindView(R.id.luckpan_layout)
  public LuckPanLayout luckpan_layout;
  @BindView(R.id.rotatePan)
  public RotatePan rotatePan;


  /**
   * Wheel labels in cell order. initViews fills them from the tip list with the two thanks entries
   * inserted.
   */
  public List<String> luckItems = new ArrayList<>();
  /**
   * Set only by onLpLoaded. onAnimationEnd applies its total coin count only when this is
   * non-null.
   */
  public LpBean luckBean;

  public static LuckPanDialog newInstance() {
    return new LuckPanDialog();
  }

  @Override
  public void setupWindow() {
    if (dialog != null) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = ScreenUtils2.getScreenWidth();
      attributes.height = ScreenUtils2.getScreenHeight();
      window.setAttributes(attributes);
    }
  }

  @Override
  public void initViews() {


    // With no tip list there is nothing to draw, so the dialog shows a toast and closes.
    if (CollectionUtils.isEmpty(AppHelper.getTipList())) {
      ToastUtils.show(BaseApplication.getInstance().getString(R.string.luck_pan_no_data));
      dismiss();
    }

    luckpan_layout.setAnimationEndListener(this);
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Analytics.logEvent("luck_pan_close", "", "");
        // AppConstants.cacheCount is a shared static counter: the first close takes it to 1 and
        // shows nothing, the second takes it to 2, resets it to 0 and shows an interstitial.
        AppConstants.cacheCount++;
        if (AppConstants.cacheCount % 2 == 0) {
          AppConstants.cacheCount = 0;
          MyApp.appLovinManager.showInterstitial(false);
        }
        dismiss();
      }
    });
    but_spin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Analytics.logEvent("click_luck_pan_get", "", "");
        // When the rewarded ad isn't loaded, the dialog logs that, shows a toast and skips the
        // spin.
        if (!MyApp.appLovinManager.isRewardReady()) {
          Analytics.logEvent("luck_pan_ad_loding", "", "");
          ToastUtils.show(getString(R.string.ad_not_ready));
          return;
        }
        // The placement is set before the ad is shown, so the reward ad is tagged as coming from
        // the wheel.
        MyApp.appLovinManager.setPlacement("pan");
        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
          @Override
          public void onResult(boolean reward, boolean isFullScreen, boolean isVideoRewarded) {
            if (reward) {
              Analytics.logEvent("luck_pan_ad_success", "", "");
              Logger.v("看完视频 领取转盘");
              //广告价值足够时向服务器请求抽奖结果
              if (MyApp.appLovinManager.lastShownRevenue * 1000 >= 1) {


                // This branch is reached only when lastShownRevenue is at least 0.001. The server then
                // picks the cell through onLpLoaded.
                showProgressHud();
                presenter.requestData();
              } else {
                //否则停在随机的第3或第7格

                luckpan_layout.startRotate(pickRandomStop(), 500);
                // The local branch posts the same event as onLpLoaded but leaves luckBean
                // unchanged.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.LUCK_PAN_SPIN));
              }

            }
          }
        });
      }
    });

    if (!CollectionUtils.isEmpty(AppHelper.getTipList())) {
      luckItems.clear();
      luckItems.addAll(AppHelper.getTipList());
      // With six tips [a,b,c,d,e,f], inserting at size-3 gives [a,b,c,T,d,e,f], and appending
      // gives [a,b,c,T,d,e,f,T]. The thanks cells then sit at indexes 3 and 7, the cells
      // pickRandomStop chooses from.
      luckItems.add(luckItems.size() - 3, BaseApplication.getInstance().getString(R.string.luck_pan_thanks));
      luckItems.add(BaseApplication.getInstance().getString(R.string.luck_pan_thanks));


      if (!CollectionUtils.isEmpty(luckItems)) {
        rotatePan.setStr(luckItems.toArray(new String[luckItems.size()]));
      }
    } else {
      ToastUtils.show(BaseApplication.getInstance().getString(R.string.luck_pan_no_data));
      dismiss();

    }

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_luck_pan;
  }


  @Override
  public LuckPanPresenter createPresenter() {
    return new LuckPanPresenter(this);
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

    if (!CollectionUtils.isEmpty(luckItems)) {
      // The child dialog is shown only while the fragment still has a host.
      if (getHost() != null) {
        try {
          // Cells 3 and 7 are the no-prize stops, so no coin dialog opens for them.
          if (i != 3 && i != 7) {
            GetCoinSuccessDialog.newInstance(luckItems.get(i)).showIfNotShown(getChildFragmentManager());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    }
    // The server's total coin count replaces the user's coins, is saved, and is broadcast.
    if (luckBean != null) {
      AppConstants.userInfo.setCoin(luckBean.getTotal_coin());
      AppHelper.saveUserInfo(AppConstants.userInfo);
      EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
    }


  }


  /**
   * 随机产生停止的格子
   */
  public final int pickRandomStop() {
    // Cells 3 and 7 are equally likely.
    Random random = new Random();
    int[] arr = {3, 7};
    int index = random.nextInt(arr.length);
    return arr[index];
  }

  @Override
  public void onLpLoaded(ApiResponse<LpBean> response) {
    hideProgressHud();
    this.luckBean = response.getData();
    // lpkey counts from 1, so an lpkey of 4 stops the wheel at cell 3.
    luckpan_layout.startRotate(response.getData().getLpkey() - 1, 500);

    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.LUCK_PAN_SPIN));

  }


}
