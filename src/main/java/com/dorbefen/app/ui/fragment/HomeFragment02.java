/*
 * Shows the home video feed with category tabs, a coin balance and floating coin bubbles that pay
 * out after a rewarded ad. initView wires the views and asks HomePresenter for the categories and
 * the first page. The presenter answers through the HomeView callbacks, which decode the JSON
 * string in each response with Gson, build the tabs, fill the list with ad rows mixed in, and
 * publish the rows to the YoutubeLiveData singleton. The selected categoryId and nextPageToken are
 * shared by tab clicks, pull-to-refresh and load-more, so each request either continues or
 * restarts the same feed. EventBus messages update the balance, add bubbles and reload ads, while
 * static AppConstants fields hold the coin area's screen position and the interstitial click
 * counter.
 */
package com.dorbefen.app.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.HomeTopTabBean;
import com.dorbefen.app.bean.YouTubeBean;
import com.dorbefen.app.bean.YoutubeLiveData;
import com.dorbefen.app.bean.YoutubeVideoCategoriesBean;
import com.dorbefen.app.bean.YoutubeVideoListBean;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.activity.VideoDetailActivity;
import com.dorbefen.app.ui.adapter.HomeTopTabAdapter;
import com.dorbefen.app.ui.adapter.HomeVideoListAdapter;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.ReportBottomSheetDialog;
import com.dorbefen.app.ui.dialogs.ShareBottomSheetDialog;
import com.dorbefen.app.ui.widget.RandomLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.HomePresenter;
import unnamed.ScaleAnimationUtils;
import unnamed.AdRewardListener;
import unnamed.HomeView;
import unnamed.AdShowCallback;
import unnamed.CollectionUtils;
import unnamed.AppHelper;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.MathUtils;
import unnamed.OnItemChildClickListener;
import unnamed.ApiResponse;
import unnamed.ItemClickListener;
import unnamed.GlobalObservable;
import unnamed.DoubleGetCallback;
import unnamed.AppConstants;
import unnamed.ClickUtils;
import unnamed.RefreshLayout;
import com.robinhood.ticker.TickerUtils;

/**
 * 主页 视频
 */
public class HomeFragment02 extends BaseFragment<HomePresenter> implements HomeView, OnRefreshLoadMoreListener, Observer<YoutubeVideoListBean> {

    /**
     * Holds the tappable coin bubbles. initView seeds four when privacy is accepted, and
     * SHOW_BUBBLE events add one back only while fewer than four are shown.
     */
    @BindView(R.id.rl_bubble_root)
    public RandomLayout rl_bubble_root;//气泡

    @BindView(R.id.error_view)
    public LinearLayout error_view;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.ll_coin)
    public LinearLayout ll_coin;
    /**
     * Coin count display. initView gives it the digit character list so that a new balance text
     * rolls its digits instead of jumping.
     */
    @BindView(R.id.tv_balance)
    public TickerView tv_balance;
    @BindView(R.id.iv_hand)
    public ImageView iv_hand;
    @BindView(R.id.fl_coin)
    public FrameLayout fl_coin;
    @BindView(R.id.ll_go_limit)
    public LinearLayout ll_go_limit;
    @BindView(R.id.iv_limit_type)
    public ImageView iv_limit_type;
    @BindView(R.id.ll_go_invite)
    public LinearLayout ll_go_invite;
    @BindView(R.id.rv_video_list)
    public RecyclerView rv_video_list;
    @BindView(R.id.rv_tab)
    public RecyclerView rv_tab;
    @BindView(R.id.but_tx)
    public Button but_tx;
    public HomeTopTabAdapter topTabAdapter;
    public HomeVideoListAdapter videoListAdapter;
    /**
     * Backing list of topTabAdapter. Index 0 holds the default tab added in initView, and category
     * tabs from onCategoriesSuccess are inserted or appended after it.
     */
    public List<HomeTopTabBean> tabs = new ArrayList<>();
    /**
     * Paging token of the current feed, where empty means the first page. Tab clicks and refresh
     * reset it, and it is replaced only when a page returns items. loadMoreVideoList receives it
     * together with categoryId.
     */
    public String nextPageToken = "";
    /**
     * Id of the selected tab, empty for the default tab. Refresh and load-more reuse it so they
     * stay in the chosen category.
     */
    public String categoryId = "";
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.lod_view)
    public LinearLayout lod_view;
    @BindView(R.id.tv_invite_num)
    public TextView tv_invite_num;
    @BindView(R.id.banner_fl)
    public FrameLayout banner_fl;
    @BindView(R.id.tv_my_true_menoy)
    public TextView tv_my_true_menoy;//true money
    @BindView(R.id.tv_c_coin)
    public TextView tv_c_coin;//钱币

    /**
     * This returns false, so registration is done by hand instead: initView registers this
     * fragment with the default EventBus, and onDestroy unregisters it.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home02;
    }

    public static HomeFragment02 newInstance() {
        return new HomeFragment02();
    }


    @Override
    public void initView() {
        ScaleAnimationUtils.startScaleAnimation(iv_hand, 1.0f, 1.1f, 1000L);
        // With ANY as the scrolling direction, digits may roll either up or down.
        tv_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        // The Runnable is posted so it runs after layout, when the on-screen position is real. It
        // writes the coordinates into the static AppConstants.location array and the left edge
        // into AppConstants.index, and onHiddenChanged repeats this each time the fragment is
        // shown again.
        ll_coin.post(new Runnable() {
            @Override
            public void run() {
                ll_coin.getLocationOnScreen(AppConstants.location);
                AppConstants.index = ll_coin.getLeft();
            }
        });
        // This registration is paired with the unregister call in onDestroy, and onEvent below
        // receives the messages.
        EventBus.getDefault().register(this);

        // Only when isPrivacyAccepted is true do the coin area, withdraw button and banner appear. The limit
        // and invite entries are hidden in both cases.
        if (AppHelper.isPrivacyAccepted()){
            ll_coin.setVisibility(View.VISIBLE);
            ll_go_limit.setVisibility(View.GONE);
            ll_go_invite.setVisibility(View.GONE);
            but_tx.setVisibility(View.VISIBLE);
            // The banner loads into banner_fl only in the accepted branch, so the other branch
            // shows no banner.
            MyApp.appLovinManager.loadBannerAd(banner_fl);
        }else {
            ll_coin.setVisibility(View.GONE);
            ll_go_limit.setVisibility(View.GONE);
            ll_go_invite.setVisibility(View.GONE);
            but_tx.setVisibility(View.GONE);
        }
        // The money estimate is the coin count divided by fixed, with 2 passed as the last
        // argument. For example, 25000 coins with fixed 10000 show about 2.5 after the currency
        // symbol. Any exception is printed, and the views keep their layout text.
        if (AppHelper.getUserInfo() != null) {
            try {
                tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
                tv_my_true_menoy.setText("≈"+AppHelper.getCurrencySymbol()+MathUtils.divide(AppHelper.getUserInfo().getCoin(),AppHelper.getUserInfo().getFixed(),2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pull-to-refresh and pull-up both call back into this fragment. Because auto load-more is
        // off, the next page is requested only by an explicit pull up.
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        smartrefreshlayout.setEnableAutoLoadMore(false);

        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
        //设置为横向滚动
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topTabAdapter = new HomeTopTabAdapter(mContext, R.layout.item_home_top_tab);

        rv_tab.setLayoutManager(tabLayoutManager);
        rv_tab.setAdapter(topTabAdapter);

        // The default tab has an empty id, so selecting it requests the same feed as the first
        // load in initView, and it starts out selected.
        tabs.add(new HomeTopTabBean("", mContext.getString(R.string.table_render_title), "", true));
        topTabAdapter.setList(tabs);

        topTabAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The event name carries the 1-based tab position, so tapping the third tab logs
                // click_video3.
                Analytics.logEvent("click_video" + (position + 1), "", "");
                // Only the tapped tab is marked clicked and its id is stored in categoryId, so
                // that later refresh and load-more calls use it.
                for (int i = 0; i < topTabAdapter.getData().size(); i++) {
                    if (i == position) {
                        categoryId = topTabAdapter.getData().get(i).getId();
                        (topTabAdapter.getData().get(i)).setClick(true);
                    } else {
                        (topTabAdapter.getData().get(i)).setClick(false);
                    }
                }
                topTabAdapter.notifyDataSetChanged();
                // Clearing the token and scrolling to the top restart paging for the new category.
                // The loader stays visible until onVideoListSuccess or onError hides it.
                nextPageToken = "";
                lod_view.setVisibility(View.VISIBLE);
                rv_video_list.scrollToPosition(0);
                presenter.loadVideoList(topTabAdapter.getData().get(position).getId());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置为垂直滚动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_video_list.setLayoutManager(layoutManager);
        rv_video_list.setHasFixedSize(true);
        videoListAdapter = new HomeVideoListAdapter(mContext, new ArrayList<>());

        rv_video_list.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps are dispatched by the id of the child view inside a row, and any other id
                // is ignored.
                switch (view.getId()) {
                    case R.id.rl_zan:
                        toggleZan(position);
                        break;
                    case R.id.rl_share:
                        showShareDialog(videoListAdapter.getData().get(position).getSnippet().getTitle(), videoListAdapter.getData().get(position).getId());
                        break;
                    case R.id.rl_report:
                        showReportDialog();
                        break;
                    case R.id.rl_video:
                    case R.id.tv_title:
                        // Fast repeated taps are dropped before the counter below moves.
                        if (ClickUtils.isFastClick()) return;
                        // 首次点击及之后每第三次点击时，插屏广告就绪则先展示广告再进入详情
                        int lastAdPosition = AppConstants.lastPosition;
                        if (lastAdPosition == 0) {
                            AppConstants.lastPosition = ++lastAdPosition;

                            // When the interstitial is ready, the detail screen opens only from
                            // the ad's onFinished callback. Otherwise it opens at once. Every path
                            // passes the row's video id and a cSecond of 0.
                            if (MyApp.appLovinManager.isInterstitialReady()) {
                                MyApp.appLovinManager.showInterstitialAdWithCallback(new AdShowCallback() {
                                    @Override
                                    public void onFinished() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("videoId", videoListAdapter.getData().get(position).getId());
                                        bundle.putFloat("cSecond", 0.0f);
                                        openActivity(VideoDetailActivity.class, bundle);
                                    }
                                });
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("videoId", videoListAdapter.getData().get(position).getId());
                                bundle.putFloat("cSecond", 0.0f);
                                openActivity(VideoDetailActivity.class, bundle);
                            }
                        } else {
                            AppConstants.lastPosition = ++lastAdPosition;

                            if (lastAdPosition % 3 == 0) {
                                // Resetting to 0 sends the next click through the first branch.
                                AppConstants.lastPosition = 0;

                                if (MyApp.appLovinManager.isInterstitialReady()) {
                                    MyApp.appLovinManager.showInterstitialAdWithCallback(new AdShowCallback() {
                                        @Override
                                        public void onFinished() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("videoId", videoListAdapter.getData().get(position).getId());
                                            bundle.putFloat("cSecond", 0.0f);
                                            openActivity(VideoDetailActivity.class, bundle);
                                        }
                                    });
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("videoId", videoListAdapter.getData().get(position).getId());
                                    bundle.putFloat("cSecond", 0.0f);
                                    openActivity(VideoDetailActivity.class, bundle);
                                }
                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("videoId", videoListAdapter.getData().get(position).getId());
                                bundle.putFloat("cSecond", 0.0f);
                                openActivity(VideoDetailActivity.class, bundle);
                            }
                        }

                        break;
                }
            }
        });


        but_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("click_video_tx", "", "");
                // onEvent in this fragment does not handle WITHDRAW. The button only posts the
                // message for whichever subscriber does.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
            }
        });

        rl_bubble_root.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener() {
            @Override
            public void onItemClick(View view, Object o) {
                // When no rewarded ad is ready, the bubble stays in place and a loading hint is
                // shown, so the user can tap it again later.
                if (!MyApp.appLovinManager.isRewardReady()) {
                    Analytics.logEvent("bubble_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.common_ad_loading_hint));
                    return;
                }
                Analytics.logEvent("click_coin_bubble", "", "");

                // The bubble is removed before the ad is shown, so it is gone even if the ad is
                // not watched to the end.
                rl_bubble_root.removeRandomView(view);
                MyApp.appLovinManager.setPlacement("bubble");
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean rewarded, boolean hasVideo, boolean hasInterstitial) {
                        // pendingCount is cleared on every result, rewarded or not. Coins are
                        // requested only when rewarded. The answer arrives in onGetCoinSuccess or
                        // onGetCoinFail, and both hide the loading view shown here.
                        AppConstants.pendingCount = 0;
                        if (rewarded) {
                            Logger.v("看完视频 领取气泡奖励");
                            showLoading();
                            presenter.getBubbleCoin("balloon");
                        }
                    }
                });
            }
        });


        // Four bubbles are seeded only when the layout is empty, so a second pass does not stack
        // more. Together with the size check in onEvent, this keeps the count at four or fewer.
        if (AppHelper.isPrivacyAccepted() && rl_bubble_root.getRandomListSize() == 0){
            for (int i = 0; i < 4; i++) {
                View childView = LayoutInflater.from(mContext).inflate(R.layout.item_home_bubble, null);
                rl_bubble_root.addRandomView(childView, "");
            }
        }

        ll_go_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLimitDialog();
            }
        });

        if (AppHelper.getUserInfo() != null) {
            tv_invite_num.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
        }

        ll_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("home_invite_click", "", "");
                openActivity(InviteFriendsActivity.class, null);
            }
        });


        // The limit icon comes from the pay-type resource for argument 1.
        iv_limit_type.setBackgroundResource(AppHelper.getPayTypeStringRes(1));

        // This issues two requests: the categories for the tabs, and the first page with an empty
        // category id. Their results arrive in onCategoriesSuccess and onVideoListSuccess.
        presenter.loadCategories();
        presenter.loadVideoList("");
        lod_view.setVisibility(View.VISIBLE);


        // This is a fixed amount of 10000 behind the currency symbol, not taken from the user
        // info.
        tv_c_coin.setText(AppHelper.getCurrencySymbol() +"10000");

    }


    @Override
    public void onCategoriesSuccess(ApiResponse<YouTubeBean> listApiResponse) {
        // The data's info field is a JSON string, decoded here with Gson into the category bean.
        YoutubeVideoCategoriesBean videoCategoriesBean = new Gson().fromJson(listApiResponse.getData().getInfo(), YoutubeVideoCategoriesBean.class);
        if (!CollectionUtils.isEmpty(videoCategoriesBean.getItems())) {

            // Only categories whose id appears in this list become tabs, and they keep the order
            // of the response items. The one exception is id 20, which is inserted at index 1,
            // right after the default tab. For example, items ordered 10, 20, 1 give the tabs
            // default, 20, 10, 1. An id that appears twice in the response yields two tabs.
            List<String> itm = Arrays.asList("1", "10", "15", "17", "19", "20");

            for (YoutubeVideoCategoriesBean.ItemsBean itemsBean : videoCategoriesBean.getItems()) {
                for (String s : itm) {
                    if (s.equals(itemsBean.getId())) {
                        if (itemsBean.getId().equals("20")) {
                            tabs.add(1, new HomeTopTabBean(itemsBean.getId(), itemsBean.getSnippet().getTitle(), itemsBean.getSnippet().getChannelId(), false));
                        } else {
                            tabs.add(new HomeTopTabBean(itemsBean.getId(), itemsBean.getSnippet().getTitle(), itemsBean.getSnippet().getChannelId(), false));
                        }

                    }
                }
            }
            // The adapter is reset only when categories came back, so an empty response leaves
            // just the default tab.
            topTabAdapter.setList(tabs);
        }
    }


    @Override
    public void onError(String msg) {
        // The same error callback serves every request, so this ends both the refresh and the
        // load-more state and hides both loaders.
        super.onError(msg);
        hideLoading();
        lod_view.setVisibility(View.GONE);
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues the selected category from the token stored by the last successful page.
        presenter.loadMoreVideoList(categoryId, nextPageToken);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts the selected category from its first page.
        nextPageToken = "";
        presenter.loadVideoList(categoryId);
    }



    @Override
    public void onVideoListSuccess(ApiResponse<YouTubeBean> listApiResponse) {
        // This ends only the refresh state. Load-more is ended in onVideoListMoreSuccess.
        lod_view.setVisibility(View.GONE);
        smartrefreshlayout.finishRefresh(true);
        YoutubeVideoListBean youtubeVideoListBean = new Gson().fromJson(listApiResponse.getData().getInfo(), YoutubeVideoListBean.class);
        if (!CollectionUtils.isEmpty(youtubeVideoListBean.getItems())) {
            // The token changes only when the page has items. An empty page clears the list and
            // keeps the old token.
            nextPageToken = youtubeVideoListBean.getNextPageToken();
            if (AppHelper.isPrivacyAccepted()) {
                // 每隔四条插入一条广告项
                for (int i = 1; i < youtubeVideoListBean.getItems().size(); i++) {
                    if (i % 4 == 0) {
                        youtubeVideoListBean.getItems().add(i, new YoutubeVideoListBean.ItemsBean(1));
                    }
                }
                if (youtubeVideoListBean.getItems().size() >= 2) {
                    youtubeVideoListBean.getItems().add(2, new YoutubeVideoListBean.ItemsBean(1));
                }
            }
            videoListAdapter.setList(youtubeVideoListBean.getItems());

        } else {
            videoListAdapter.setList(new ArrayList<>());

        }

        // The adapter's current rows, ad rows included, are wrapped in a new bean and set on the
        // YoutubeLiveData singleton, so its observers see the rows this list shows. This also
        // happens when the page was empty.
        YoutubeVideoListBean youtubeVideoListBeans=new YoutubeVideoListBean();
        youtubeVideoListBeans.setItems(videoListAdapter.getData());
        YoutubeLiveData youtubeLiveData=YoutubeLiveData.getInstance();
        youtubeLiveData.setValue(youtubeVideoListBeans);
    }


    @Override
    public void onVideoListMoreSuccess(ApiResponse<YouTubeBean> listApiResponse) {
        // This ends only the load-more state, and the full-screen loader is left as it is.
        smartrefreshlayout.finishLoadMore(true);
        YoutubeVideoListBean youtubeVideoListBean = new Gson().fromJson(listApiResponse.getData().getInfo(), YoutubeVideoListBean.class);

        // An empty page adds nothing and keeps the old token, so the next pull up sends the same
        // token again.
        if (!CollectionUtils.isEmpty(youtubeVideoListBean.getItems())) {
            nextPageToken = youtubeVideoListBean.getNextPageToken();
            if (AppHelper.isPrivacyAccepted()) {
                // 每隔四条插入一条广告项
                for (int i = 1; i < youtubeVideoListBean.getItems().size(); i++) {
                    if (i % 4 == 0) {
                        youtubeVideoListBean.getItems().add(i, new YoutubeVideoListBean.ItemsBean(1));
                    }
                }
            }
            // New rows are appended after the existing ones, so earlier pages and their ad rows
            // stay in place.
            videoListAdapter.addData(youtubeVideoListBean.getItems());
        }


        // The whole list, old pages plus the new one, is republished to the LiveData singleton, as
        // in onVideoListSuccess.
        YoutubeVideoListBean youtubeVideoListBeans=new YoutubeVideoListBean();
        youtubeVideoListBeans.setItems(videoListAdapter.getData());
        YoutubeLiveData youtubeLiveData=YoutubeLiveData.getInstance();
        youtubeLiveData.setValue(youtubeVideoListBeans);

    }


    /**
     * Flips the like flag of the row at position and refreshes only that row with payload "1",
     * which lets the adapter do a partial rebind. An empty list, or a position outside the list,
     * changes nothing.
     */
    public final void toggleZan(int position) {
        if (CollectionUtils.isEmpty(videoListAdapter.getData())) {
            return;
        }
        for (int i = 0; i < videoListAdapter.getData().size(); i++) {
            if (i == position) {
                if (videoListAdapter.getData().get(i).isZan()) {
                    videoListAdapter.getData().get(i).setZan(false);
                } else {
                    videoListAdapter.getData().get(i).setZan(true);
                }
                videoListAdapter.notifyItemChanged(i, "1");
                break;
            }
        }
    }

    /**
     * The dialog is kept in the shareDialog field after it is shown.
     */
    public final void showShareDialog(String title, String videoId) {
        shareDialog = new ShareBottomSheetDialog(mContext, title, videoId);
        shareDialog.show();
    }

    public ShareBottomSheetDialog shareDialog;


    public final void showLimitDialog() {
        Analytics.logEvent("click_limit_tx", "", "");
        // Logs the tap, then shows the limit dialog through the child fragment manager.
        LimitDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }


    public final void showReportDialog() {
        new ReportBottomSheetDialog(mContext).show();
    }


    @Override
    public void onResult(ApiResponse<Object> resultDataToken) {

    }

    @Override
    public void onGetCoinSuccess(final ApiResponse<Object> objectApiResponse) {
        Analytics.logEvent("get_coin_bubble_success", "", "");
        hideLoading();
        String data = new Gson().toJson(objectApiResponse);
        try {
            JSONObject object = new JSONObject(data);
            String bData = object.optString("data");
            JSONObject bObject = new JSONObject(bData);
            int targetCoin = bObject.optInt("coin");
            int originCoin = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(targetCoin);
            AppHelper.saveUserInfo(AppConstants.userInfo);

            if (AppConstants.isAutoPlay) {

                DoubleGetDialog dialog = DoubleGetDialog.newInstance((int) MathUtils.subtract(targetCoin, originCoin));
                dialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(targetCoin, originCoin))).showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String coin) {
                        DoubleGetCoinSuccessDialog.newInstance(coin).showIfNotShown(getChildFragmentManager());

                    }

                    @Override
                    public void close() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(targetCoin, originCoin))).showIfNotShown(getChildFragmentManager());
                    }
                });
                dialog.showIfNotShown(getChildFragmentManager());
            } else {
                GetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(targetCoin, originCoin))).showIfNotShown(getChildFragmentManager());

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCoinFail(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage resultDataToken) {

        // UPDATE_COIN re-reads the stored user info into the balance and the money estimate, as
        // initView does. Nothing changes when no user info is stored.
        if (resultDataToken.getType() == EventMessage.EventType.UPDATE_COIN) {
            if (AppHelper.getUserInfo() != null) {
                try {
                    tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
                    tv_my_true_menoy.setText("≈"+AppHelper.getCurrencySymbol()+MathUtils.divide(AppHelper.getUserInfo().getCoin(),AppHelper.getUserInfo().getFixed(),2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (resultDataToken.getType() == EventMessage.EventType.SHOW_BUBBLE) {

            // SHOW_BUBBLE carries an Integer, and only the value 1 adds a bubble. Even then, one
            // is added only while fewer than four are shown and no ad is active.
            if ((Integer) resultDataToken.getData() == 1) {
                View childView = LayoutInflater.from(mContext).inflate(R.layout.item_home_bubble, null);
                rl_bubble_root.getRandomListSize();
                if (rl_bubble_root.getRandomListSize() < 4 && !MyApp.appLovinManager.adActive) {
                    Logger.v("显示气泡");
                    if (rl_bubble_root!=null){
                        // Before the bubble is added, and only when the user's withdraw coin is
                        // above zero, calcRewardAmount is called with the larger of the two stored
                        // ad revenues. For example, interstitial 0.02 and reward 0.05 pass 0.05,
                        // and a tie passes the reward revenue.
                        double interstitialRevenue=MyApp.appLovinManager.interstitialRevenue;
                        double rewardRevenue=MyApp.appLovinManager.rewardRevenue;
                        long withdraw_coin = AppHelper.getUserInfo().getWithdraw_coin();
                        if (withdraw_coin>0){
                            if (interstitialRevenue>rewardRevenue){
                                AppHelper.calcRewardAmount(interstitialRevenue,withdraw_coin);
                            }else {
                                AppHelper.calcRewardAmount(rewardRevenue,withdraw_coin);
                            }
                        }
                        rl_bubble_root.addRandomView(childView, "");
                    }
                }
            }
        } else if (resultDataToken.getType() == EventMessage.EventType.AD_LOADED){
            // Ads are reloaded only after privacy is accepted, which matches the banner condition
            // in initView.
            if (AppHelper.isPrivacyAccepted()){
                presenter.reloadAd();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is hidden, the GlobalObservable observers are notified. When it is
        // shown, the coin area is measured again as in initView.
        if (hidden) {
            GlobalObservable.getInstance().notifyObservers();
        } else {
            ll_coin.post(new Runnable() {
                @Override
                public void run() {
                    ll_coin.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = ll_coin.getLeft();
                }
            });
        }
    }

    /**
     * Required by the Observer interface. The body is empty, so the LiveData values published
     * above trigger nothing here.
     */
    @Override
    public void onChanged(YoutubeVideoListBean youtubeVideoListBean) {


    }

}
