/*
 * Shows a full-screen dialog that counts rewarded-ad views toward a withdrawal tier. The caller
 * must place "pos" and "videoNum" in the arguments, because no factory method sets them.
 * `initViews` reads the saved count from `SpUtils` under "TxCondition_<userId>_<pos>" and shows
 * the remaining count and the progress. Each rewarded view through `MyApp.appLovinManager` raises
 * that count. When the count reaches `videoNum`, the dialog posts `CONTINUE_WITHDRAW` and
 * dismisses. That preference key is the only state the dialog shares with the rest of the app.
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

import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdRewardListener;
import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import unnamed.ToastUtils;

/**
 * Asks the user to watch videoNum rewarded ads before tier pos unlocks. Progress is counted
 * locally per user and tier, and CONTINUE_WITHDRAW is posted once it is met.
 */
public class TxConditionDialog extends BaseDialogFragment {
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.but_qd)
    Button but_qd;

    /**
     * -1 means no tier was given; rewards are then not counted.
     */
    private int pos = -1;
    private int videoNum = 0;

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils2.getScreenWidth();
            layoutParams.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos", -1);
            videoNum = bundle.getInt("videoNum", 0);
            // 已观看的视频次数按用户和档位分别保存
            String userId = AppHelper.getUserInfo().getUser_id();
            int aa = SpUtils.getInstance().getInt("TxCondition_" + userId + "_" + pos);
            // Example: `videoNum` 3 with 1 saved view shows 2 remaining and "1/3".
            tv_condition.setText(String.format(BaseApplication.getInstance().getString(R.string.watchNumberOfVideos), String.valueOf((videoNum - aa))));
            tv_video_num.setText(aa + "/" + videoNum);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        but_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no ad is loaded, the user gets a toast and nothing is counted.
                if (!MyApp.appLovinManager.isRewardReady()) {
                    ToastUtils.show(getString(R.string.shipinweijiazai));
                    return;
                }
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean rewarded, boolean adWatchSuccess, boolean verifySuccess) {
                        // Only the `rewarded` flag decides whether the view counts.
                        if (rewarded) {
                            if (pos >= 0) {
                                String userId = AppHelper.getUserInfo().getUser_id();
                                int aa = SpUtils.getInstance().getInt("TxCondition_" + userId + "_" + pos);
                                // Pre-increment makes the stored value and the compared value both
                                // the new count. Example: `videoNum` 3 with 2 saved writes 3, and
                                // 3 >= 3 completes.
                                SpUtils.getInstance().putInt("TxCondition_" + userId + "_" + pos, ++aa);
                                // The `>=` also completes when the saved count already exceeds
                                // `videoNum`, or when `videoNum` is 0. The saved count is not
                                // reset on completion.
                                if (aa >= videoNum) {
                                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.CONTINUE_WITHDRAW));
                                    dismiss();
                                } else {
                                    tv_condition.setText(String.format(BaseApplication.getInstance().getString(R.string.watchNumberOfVideos), String.valueOf((videoNum -aa))));
                                    tv_video_num.setText(aa + "/" + videoNum);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tx_condition;
    }
}
