/*
 * Screen of reward boxes, each unlocked by watching a number of rewarded ads and then claimed for
 * coins through CoinBoxPresenter. initView builds the box list from AppHelper.getBxhdList() plus
 * two values stored per box index in SpUtils: the ad count under "CoinBoxNum" + i and the claimed
 * flag under "CoinBoxIsGet" + i. A tap either plays an ad and raises that count or, once the count
 * reaches the box's total, asks the presenter to claim. onBoxCoinReceived then stores the new
 * balance, marks the box claimed and shows the amount gained. Because the keys use list positions,
 * the order of getBxhdList() must stay stable between launches.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseActivity;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.CoinBoxBean;
import com.dorbefen.app.ui.adapter.CoinBoxAdapter;
import com.dorbefen.app.ui.dialogs.BaseDialogFragment;
import com.dorbefen.app.ui.dialogs.CommendStarDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRewardListener;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.ClickUtils;
import unnamed.CoinBoxPresenter;
import unnamed.CoinBoxView;
import unnamed.CollectionUtils;
import unnamed.EventMessage;
import unnamed.ItemClickListener;
import unnamed.MathUtils;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.StatusBarUtils;

/**
 * Implements CoinBoxView so the presenter can report a successful claim back through
 * onBoxCoinReceived.
 */
public class CoinBoxActivity extends BaseActivity<CoinBoxPresenter> implements CoinBoxView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_have_open)
    public TextView tv_have_open;//已开启
    @BindView(R.id.rv_box)
    public RecyclerView rv_box;
    @BindView(R.id.rl_tx)
    public RelativeLayout rl_tx;//可提现
    @BindView(R.id.tv_num)
    public TextView tv_num;//金币数量
    @BindView(R.id.iv_limit_pay)
    public ImageView iv_limit_pay;
    @BindView(R.id.tv_8_coin)
    public TextView tv_8_coin;
    @BindView(R.id.rl_card_bg)
    public RelativeLayout rl_card_bg;

    public CoinBoxAdapter coinBoxAdapter;
    /**
     * Filled once in initView and handed to the adapter; the click handling later reads and
     * updates boxes through coinBoxAdapter.getData().
     */
    public List<CoinBoxBean> coinBoxList = new ArrayList<>();

    @Override
    public CoinBoxPresenter createPresenter() {
        return new CoinBoxPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_box;
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this,0,toolbar);
        StatusBarUtils.setLightMode(this);

        // User info may be absent, in which case the coin count keeps its layout text.
        if (AppHelper.getUserInfo() != null) {
            tv_num.setText("" + AppHelper.getUserInfo().getCoin());
        }
        rl_card_bg.setBackgroundResource(AppHelper.getPayTypeStringRes(4));
        Analytics.logEvent("in_video_box", "", "");
        tv_8_coin.setText("$10000");
        iv_limit_pay.setBackgroundResource(AppHelper.getPayTypeStringRes(3));
        // mutate gives this view its own drawable state, so the alpha of 100 out of 255 (about 39%
        // opaque) does not spread to other views using the same background resource.
        rl_tx.getBackground().mutate().setAlpha(100);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv_box.setLayoutManager(layoutManager);
        coinBoxAdapter = new CoinBoxAdapter(this, R.layout.item_coin_box);
        rv_box.setAdapter(coinBoxAdapter);
        // For each box i, canGet marks it as ready to claim once the stored ad count reaches the
        // required number: with num 5, a stored count of 5 gives true and 4 gives false.
        if (!CollectionUtils.isEmpty(AppHelper.getBxhdList())) {
            for (int i = 0; i < AppHelper.getBxhdList().size(); i++) {
                int videoNum = SpUtils.getInstance().getInt("CoinBoxNum" + i);//视频播放数量
                boolean isGet = SpUtils.getInstance().getBoolean("CoinBoxIsGet" + i,false);
                boolean canGet = videoNum >= AppHelper.getBxhdList().get(i).getNum();//是否可享受按钮点击
                coinBoxList.add(new CoinBoxBean(AppHelper.getBxhdList().get(i).getId(),AppHelper.getBxhdList().get(i).getCoin(),AppHelper.getBxhdList().get(i).getNum(),videoNum,isGet,false,canGet));
            }
        }
        coinBoxAdapter.setList(coinBoxList);
        coinBoxAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Ignores taps that ClickUtils.isFastClick reports as too quick, so one burst of
                // taps cannot start two ads or two claims.
                if (ClickUtils.isFastClick()) return;
                //点击box 领奖
                Analytics.logEvent("click_box" + (i + 1) + "get", "", "");
                // This check comes before the claim branch, so even a box that is ready to claim
                // needs a loaded reward ad before the tap does anything.
                if (!MyApp.appLovinManager.isRewardReady()) {
                    ToastUtils.show(getString(R.string.ad_not_ready));
                    return;
                }
                // Boxes already claimed fall through, and the tap does nothing more; the stored
                // flag decides this, not the adapter item.
                if (!SpUtils.getInstance().getBoolean("CoinBoxIsGet" + i,false)) {
                    // Compares the stored count with the box total: with total 5 and stored 5 it
                    // claims, with stored 4 it plays an ad.
                    if (SpUtils.getInstance().getInt("CoinBoxNum" + i) >= coinBoxAdapter.getData().get(i).getVideoNumTol()) {
                        presenter.receiveBoxCoin(coinBoxAdapter.getData().get(i).getId(),i);
                    } else {
                        //没看够广告
                        MyApp.appLovinManager.setPlacement("box");
                        MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                            @Override
                            public void onResult(boolean b, boolean b1, boolean b2) {
                                // Only a true first flag leads to counting; any other result
                                // leaves the stored count unchanged.
                                if (b) {
                                    Analytics.logEvent("box" + (i + 1) + "_video_success", "", "");
                                    int currentReadNum;
                                    boolean canGet; //是否可享受按钮点击
                                    currentReadNum = SpUtils.getInstance().getInt("CoinBoxNum" + i);
                                    // Index 7 is the eighth box, and its count is capped at total
                                    // minus 10. With total 50 and stored 39, the new value 40
                                    // reaches the cap and is stored as 40. canGet stays false
                                    // because 40 < 50, so ads alone never make this box claimable.
                                    if (i == 7) {
                                        //第8个宝箱的观看次数封顶在总数减10
                                        currentReadNum = currentReadNum + 1;
                                        if (currentReadNum >= coinBoxAdapter.getData().get(i).getVideoNumTol() - 10) {
                                            currentReadNum = coinBoxAdapter.getData().get(i).getVideoNumTol() - 10;
                                        }
                                        SpUtils.getInstance().putInt("CoinBoxNum" + i, currentReadNum);
                                        canGet = currentReadNum < coinBoxAdapter.getData().get(i).getVideoNumTol() ? false : true;
                                        coinBoxAdapter.getData().get(i).setVideoNum(currentReadNum);
                                        coinBoxAdapter.getData().get(i).setCanGet(canGet);
                                        coinBoxAdapter.notifyItemChanged(i);
                                    } else {
                                        // Other boxes add one per completed ad: with total 5 and
                                        // stored 4, the new count 5 is saved and canGet becomes
                                        // true. notifyItemChanged then redraws only that cell.
                                        SpUtils.getInstance().putInt("CoinBoxNum" + i, currentReadNum + 1);
                                        canGet = (currentReadNum + 1) < coinBoxAdapter.getData().get(i).getVideoNumTol() ? false : true;
                                        coinBoxAdapter.getData().get(i).setVideoNum(currentReadNum + 1);
                                        coinBoxAdapter.getData().get(i).setCanGet(canGet);
                                        coinBoxAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });

        rl_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("click_invite_tx", "", "");
                showWithdrawListDialog();//可提现列表提示
            }
        });
    }

    public final void showCommendStarDialog() {
        CommendStarDialog dialog = CommendStarDialog.newInstance();
        dialog.setListener(new CommendStarDialog.RatingCallback() {
            @Override
            public void onRatingSelected(float rating) {
                // Ratings above 3, such as 4 or 5, open the store listing; 3 or less only shows a
                // thank-you toast. The dialog is dismissed in both cases.
                if (rating > 3) {
                    AppHelper.openAppInStore(BaseApplication.getInstance());
                } else {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.thanks_for_rating));
                }
                dialog.dismiss();
            }
        });
        dialog.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * 显示可提现列表
     */
    public final void showWithdrawListDialog() {
        BaseDialogFragment dialog = WithdrawListDialog.newInstance();
        dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void dismiss() {
                // The rating dialog follows only when the isCanShowStar preference is true, which
                // is also the value used when the key was never written.
                if (SpUtils.getInstance().getBoolean("isCanShowStar", true)) {
                    showCommendStarDialog();//评分
                }
            }
        });
        dialog.showIfNotShown(getSupportFragmentManager());
    }


    @Override
    public void onBoxCoinReceived(ApiResponse<Object> resp, int pos) {
        Analytics.logEvent("box" +  (pos + 1) + "get_success", "", "");
        // The response is turned back into JSON text so its data field can be read with org.json,
        // and that field is itself parsed as a JSON object. If data is missing, optString gives an
        // empty string and the parse throws, which lands in the catch and leaves the screen
        // unchanged.
        String data = new Gson().toJson(resp);
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject objData = new JSONObject(obj.optString("data"));
            int currentCoin = objData.optInt("coin");//当前金币数量
            // The old balance is taken before AppConstants.userInfo is updated below. With no user
            // info it is 0, so the whole new balance is shown as gained.
            int preCoin = AppHelper.getUserInfo() != null ? AppHelper.getUserInfo().getCoin() : 0;//原有金币数量
            if (AppConstants.userInfo != null) {
                AppConstants.userInfo.setCoin(currentCoin);
                AppHelper.saveUserInfo(AppConstants.userInfo);
            }
            // 金币数量
            tv_num.setText("" + currentCoin);
            // The claimed flag is stored as well as set on the adapter item, so the box stays
            // claimed on the next launch and later taps on it do nothing.
            SpUtils.getInstance().putBoolean("CoinBoxIsGet" + pos, true);
            coinBoxAdapter.getData().get(pos).setGet(true);
            coinBoxAdapter.notifyItemChanged(pos);
            // The bounce is posted rather than run at once, so it comes after the item change
            // notified just above.
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    coinBoxAdapter.playBounceAnimation(pos);
                }
            });
            // Lets any EventBus subscriber to UPDATE_COIN refresh its coin display; this activity
            // does not subscribe itself, since useEventBus returns false.
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
            //显示领取了多少金币
            GetCoinSuccessDialog successDialog = GetCoinSuccessDialog.newInstance("" + MathUtils.subtract(currentCoin, preCoin));
            successDialog.showIfNotShown(getSupportFragmentManager());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        Analytics.logEvent("out_video_box", "", "");
        super.onDestroy();
    }

    @Override
    public void onBackAction() {
        super.onBackAction();
        // Counts back presses in the shared static AppConstants.cacheCount and shows an
        // interstitial on every second one: at 1 nothing happens, at 2 the ad is shown and the
        // count resets to 0.
        AppConstants.cacheCount++;
        if (AppConstants.cacheCount % 2 == 0) {
            AppConstants.cacheCount = 0;
            MyApp.appLovinManager.showInterstitial(false);
        }
    }
}
