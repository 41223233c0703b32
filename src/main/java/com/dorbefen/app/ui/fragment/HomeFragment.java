/*
 * Drives the home screen: a horizontal category tab strip, a vertical video feed with ad entries
 * and auto-play chosen on scroll, coin bubbles paid out through rewarded ads, and wallet, withdraw
 * and invite shortcuts. initView wires the views and listeners and asks HomePresenter for the
 * categories and the first page. The presenter answers through the HomeView callbacks, which parse
 * the JSON info string into beans, fill topTabs and videoItems, and publish the feed to the
 * YoutubeLiveData singleton. pageToken and categoryId carry paging state between tab clicks,
 * onRefresh and onLoadMore, and the loading flag pauses auto-play selection while a page is
 * fetched. Balance, bubble and withdraw-tip updates arrive as EventBus messages, and several
 * counters and flags live as static state in AppConstants.
 */
package com.dorbefen.app.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.bean.HomeTopTabBean;
import com.dorbefen.app.bean.YouTubeBean;
import com.dorbefen.app.bean.YoutubeLiveData;
import com.dorbefen.app.bean.YoutubeVideoCategoriesBean;
import com.dorbefen.app.bean.YoutubeVideoListBean;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.activity.VideoDetailActivity;
import com.dorbefen.app.ui.adapter.HomeTopTabAdapter;
import com.dorbefen.app.ui.adapter.HomeVideoListAdapter02;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.AdRewardListener;
import unnamed.AdShowCallback;
import unnamed.CoinTipPopup;
import unnamed.DoubleGetCallback;
import unnamed.EventMessage;
import unnamed.GlobalObservable;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.ItemClickListener;
import unnamed.MathUtils;
import unnamed.ScaleAnimationUtils;
import unnamed.ShareUtils;
import unnamed.ApiResponse;
import unnamed.ToastUtils;
import unnamed.CollectionUtils;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;
import unnamed.DensityUtils;
import unnamed.OnItemClickListener;

/**
 * Acts as the presenter's view, the refresh layout's listener and an observer of the feed bean;
 * onChanged has an empty body, so the observer role adds no behavior here.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, OnRefreshLoadMoreListener, Observer<YoutubeVideoListBean> {
    @BindView(R.id.rv_tab)
    public RecyclerView rv_tab;

    @BindView(R.id.rv_video_list)
    public RecyclerView rv_video_list;

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.lod_view)
    public LinearLayout lod_view;

    @BindView(R.id.fl_coin)
    public FrameLayout fl_coin;

    @BindView(R.id.ll_coin)
    public LinearLayout ll_coin;

    @BindView(R.id.ll_go_limit)
    public LinearLayout ll_go_limit;

    @BindView(R.id.ll_go_invite)
    public LinearLayout ll_go_invite;

    @BindView(R.id.error_view)
    public LinearLayout error_view;

    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    @BindView(R.id.tv_balance)
    public TextView tv_balance;

    @BindView(R.id.tv_invite_num)
    public TextView tv_invite_num;

    @BindView(R.id.iv_limit_type)
    public ImageView iv_limit_type;

    @BindView(R.id.iv_hand)
    public ImageView iv_hand;

    @BindView(R.id.iv_search)
    public ImageView iv_search;

    @BindView(R.id.tv_c_coin)
    public TextView tv_c_coin;

    /**
     * Holds the coin bubbles at random positions; initView seeds up to four and each SHOW_BUBBLE
     * event adds one while fewer than four remain.
     */
    @BindView(R.id.rl_bubble_root)
    public RandomLayout rl_bubble_root;

    /**
     * Tab models: index 0 is the first tab, with an empty id, added in initView, and server
     * categories are appended after it.
     */
    public List<HomeTopTabBean> topTabs = new ArrayList<>();
    public HomeTopTabAdapter topTabAdapter;

    /**
     * Handed to videoListAdapter and then changed in place, with each change followed by a notify
     * call on the adapter; entries whose item type is 1 are ad placeholders.
     */
    public List<YoutubeVideoListBean.ItemsBean> videoItems = new ArrayList<>();
    public HomeVideoListAdapter02 videoListAdapter;

    /**
     * Next-page token from the last non-empty response; tab clicks and onRefresh reset it so the
     * next load starts from the first page.
     */
    public String pageToken = "";
    /**
     * Id of the selected tab, sent with every refresh and load-more; empty while the first tab is
     * selected.
     */
    public String categoryId = "";

    /**
     * Cached share sheet, paired with shareVideoId below; openShareDialog rebuilds it only when a
     * different video is shared.
     */
    public ShareBottomSheetDialog shareDialog;
    private String shareVideoId;
    /**
     * True while a load-more request is in flight: set in onLoadMore, cleared in
     * onVideoListMoreSuccess and onError, and read by the scroll listener.
     */
    public boolean loading = false;

    /**
     * Popup built by showCoinTip and anchored to ll_coin.
     */
    public CoinTipPopup coinTipPopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Returns false; this fragment registers with EventBus itself in initView and unregisters in
     * onDestroy.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Hides the spinner shown before getBubbleCoin and toasts the server message only when one is
     * given.
     */
    @Override
    public void onGetCoinFail(String desc) {
        hideLoading();
        if (!TextUtils.isEmpty(desc)) {
            ToastUtils.show(desc);
        }
    }

    /**
     * Serializes the response with Gson and reparses it with org.json to reach the data object;
     * data is read as a string and parsed again, and a JSONException there is only logged, so no
     * tip shows.
     */
    @Override
    public void onWithdrawConfig(ApiResponse<Object> data) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(data);
        try {
            JSONObject object = new JSONObject(json);
            showCoinTip(new JSONObject(object.optString("data")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initView() {
        //首页左上角手移动动画
        ScaleAnimationUtils.startScaleAnimation(iv_hand, 1f, 1.1f, 1000L);

        // Posted so it runs after layout, when the wallet icon has a screen position; the location
        // array and left edge go into AppConstants and are measured again in onHiddenChanged.
        fl_coin.post(new Runnable() {
            @Override
            public void run() {
                fl_coin.getLocationOnScreen(AppConstants.location);
                AppConstants.index = fl_coin.getLeft();
            }
        });

        // Paired with unregister in onDestroy; EventBus refuses a second register of the same
        // subscriber, so initView must not run twice without an onDestroy between.
        EventBus.getDefault().register(this);
        // Privacy consent also gates bubble seeding, the ad entries in the feed, the withdraw
        // config request and the coin tip below.
        if (AppHelper.isPrivacyAccepted()) {
            //显示钱包图标
            fl_coin.setVisibility(View.VISIBLE);
            //显示提现入口
            ll_go_limit.setVisibility(View.VISIBLE);
            //邀请
            ll_go_invite.setVisibility(View.VISIBLE);
        } else {
            //隐藏钱包图标
            fl_coin.setVisibility(View.GONE);
            //隐藏提现入口
            ll_go_limit.setVisibility(View.GONE);
            //隐藏邀请
            ll_go_invite.setVisibility(View.GONE);
        }


        tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Load-more fires only on an explicit pull-up, not automatically as the list nears its
        // end.
        smartrefreshlayout.setEnableAutoLoadMore(false);

        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topTabAdapter = new HomeTopTabAdapter(mContext, R.layout.item_top_tab);
        rv_tab.setLayoutManager(tabLayoutManager);
        rv_tab.setAdapter(topTabAdapter);

        // The first tab starts selected and carries the same empty id that initView passes to the
        // first loadVideoList call.
        topTabs.add(new HomeTopTabBean("", mContext.getString(R.string.home_tab_first), "", true));
        topTabAdapter.setList(topTabs);

        topTabAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks only the tapped tab as selected and takes its id as the new categoryId,
                // which later refresh and load-more calls reuse.
                for (int i = 0; i < topTabAdapter.getData().size(); i++) {
                    if (i == position) {
                        categoryId = topTabAdapter.getData().get(i).getId();
                        topTabAdapter.getData().get(i).setClick(true);
                    } else {
                        topTabAdapter.getData().get(i).setClick(false);
                    }
                }
                topTabAdapter.notifyDataSetChanged();

                // Resets paging, shows the loading view and jumps to the top before the new
                // category loads; onVideoListSuccess then replaces videoItems and hides lod_view.
                pageToken = "";
                lod_view.setVisibility(View.VISIBLE);
                rv_video_list.scrollToPosition(0);
                ((HomePresenter) presenter).loadVideoList(topTabAdapter.getData().get(position).getId());
            }
        });

        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(mContext);
        videoLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rv_video_list.setLayoutManager(videoLayoutManager);
        rv_video_list.setHasFixedSize(true);

        videoListAdapter = new HomeVideoListAdapter02(mContext, videoItems, getLifecycle());
        rv_video_list.setAdapter(videoListAdapter);
        // Chooses the single row that auto-plays once scrolling stops.
        rv_video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so one selection is made per scroll gesture
                // rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        //停止滚动
                        //判断是自动触发还是手动触发
                        if (loading) {
                            // No selection while a load-more is pending (see loading).
                            return;
                        }

                        //首页弹任一框后暂停播放
                        if (AppConstants.isShowDialog) {
                            return;
                        }
                        //无数据
                        int firstVisibleItemPosition = videoLayoutManager.findFirstCompletelyVisibleItemPosition();

                        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                        // on screen, for example when one tall row overflows the viewport; nothing
                        // changes then.
                        if (firstVisibleItemPosition < 0) {
                            return;
                        }

                        // an ad item at the first position hands auto-play to the item after it
                        int nextPosition = -1;
                        if (firstVisibleItemPosition < videoListAdapter.getItemCount()) {
                            nextPosition = firstVisibleItemPosition;
                            for (int i = 0; i < videoItems.size(); i++) {
                                if (i == firstVisibleItemPosition) {
                                    // Item type 1 is an ad placeholder, so play moves to the next
                                    // row: if row 5 is the first fully visible one and holds an
                                    // ad, nextPosition becomes 6. An ad in the last row yields a
                                    // position past the list, and the loop below then turns auto
                                    // off on every row.
                                    if (videoItems.get(i).getItemType() == 1) {
                                        nextPosition = i + 1;
                                    } else {
                                        nextPosition = i;
                                    }
                                }
                            }
                        }

                        for (int i = 0; i < videoItems.size(); i++) {
                            if (i == nextPosition) {
                                // Only a switch from off to on reaches the adapter, as a partial
                                // rebind with payload "1"; rows switched off change in the model
                                // only, with no notify.
                                if (!videoItems.get(i).isAuto()) {
                                    videoItems.get(i).setAuto(true);
                                    new StringBuilder().append("").append(i);

                                    videoListAdapter.notifyItemChanged(i, "1");
                                }
                            } else {
                                videoItems.get(i).setAuto(false);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stays empty if building the message throws, for example on missing user info,
                // and the share targets below still receive the empty text.
                String shareMsg = "";
                //------------------- 分享链接 --------------------
                try {
                    // Joins the title, the video's watch link, the formatted invite-code line and
                    // a share-page link carrying the user's country and invite code, one per line.
                    shareMsg = videoItems.get(position).getSnippet().getTitle()
                            + "\n"
                            + ("https://www.youtube .com/watch?v=" + videoItems.get(position).getId())
                            + "\n"
                            + String.format(BaseApplication.getInstance().getString(R.string.share_invite_code_format), AppHelper.getUserInfo().getInvite_code())
                            + "\n"
                            + ("https://share.example/share.html" + "?language=" + AppHelper.getUserInfo().getCountry() + "&invite_code=" + AppHelper.getUserInfo().getInvite_code());
                } catch (Exception e) {
                }

                // view.getId() tells which child of the row was tapped; position indexes
                // videoItems.
                switch (view.getId()) {
                    case R.id.iv_share_layout: {
                        openShareDialog(videoItems.get(position).getSnippet().getTitle(), videoItems.get(position).getId());
                        break;
                    }

                    case R.id.iv_like_layout: {
                        toggleLike(position);
                        break;
                    }

                    case R.id.ll_share_sms: {
                        // SENDTO with a bare smsto: URI opens an SMS composer with no recipient
                        // and the message prefilled as sms_body.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                        intent.putExtra("sms_body", shareMsg);
                        startActivity(intent);
                        break;
                    }

                    case R.id.ll_share_facebook: {
                        // Sends the text to a single app chosen by package name through
                        // ShareUtils.
                        ShareUtils.shareToPackage("com.facebook.katana", mContext, shareMsg);
                        break;
                    }

                    case R.id.ll_share_whatsapp: {
                        ShareUtils.shareToPackage("com.whatsapp", mContext, shareMsg);
                        break;
                    }

                    case R.id.ll_share_messenger:
                        ShareUtils.shareToPackage("com.facebook.orca", mContext, shareMsg);
                        break;
                    case R.id.ll_share_line:
                        // This case and the next both use AppHelper's generic text share.
                        AppHelper.shareText(mContext, shareMsg);
                        break;
                    case R.id.ll_share_more:
                        AppHelper.shareText(mContext, shareMsg);
                        break;
                    case R.id.ll_go_info:
                    case R.id.tv_title: {
                        // Counts detail opens. When the counter reaches a multiple of pageSize it
                        // resets to 0 and the interstitial plays first, and the detail screen
                        // opens from onFinished. With a pageSize of 3, for example, every third
                        // open shows the ad.
                        AppConstants.lastPosition++;
                        // every pageSize-th open shows an interstitial ad first
                        if (AppConstants.lastPosition % AppConstants.pageSize == 0) {
                            AppConstants.lastPosition = 0;
                            // The detail screen opens only from onFinished; the bundle carries the
                            // video id and the playback second the adapter reports when the ad
                            // finishes.
                            MyApp.appLovinManager.showInterstitialAdWithCallback(new AdShowCallback() {
                                @Override
                                public void onFinished() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("videoId", videoItems.get(position).getId());
                                    bundle.putFloat("cSecond", videoListAdapter.getCurrentSecond());
                                    openActivity(VideoDetailActivity.class, bundle);
                                }
                            });

                        } else {
                            // Same bundle as the ad path, opened at once.
                            Bundle bundle = new Bundle();
                            bundle.putString("videoId", videoItems.get(position).getId());
                            bundle.putFloat("cSecond", videoListAdapter.getCurrentSecond());
                            openActivity(VideoDetailActivity.class, bundle);
                        }
                        break;
                    }
                    case R.id.ll_report: {
                        //打开举报弹框
                        openReportDialog();
                        break;
                    }

                }
            }
        });

        // Posts WITHDRAW on EventBus; onEvent in this fragment has no branch for that type.
        ll_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("click_video_tx", "", "");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.WITHDRAW));
            }
        });

        rl_bubble_root.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener() {
            @Override
            public void onItemClick(View view, Object object) {
                //气泡点击事件：
                //判断是否有加载好的 广告实例 若有 则展示
                if (!MyApp.appLovinManager.ensureAdsReady()) {
                    // With no ad ready the bubble stays on screen and can be tapped again.
                    Analytics.logEvent("bubble_ad_loding", "", "");
                    ToastUtils.show(getString(R.string.ad_not_ready));
                    return;
                }

                Analytics.logEvent("click_coin_bubble", "", "");
                //View -> disappear
                rl_bubble_root.removeRandomView(view);

                // Tags the reward ad with the bubble placement; the bubble was already removed
                // above, whatever the ad's result turns out to be.
                MyApp.appLovinManager.setPlacement("bubble");
                MyApp.appLovinManager.showRewardAdWithCallback(new AdRewardListener() {
                    @Override
                    public void onResult(boolean adGet, boolean isFifteen, boolean isAdNull) {
                        // pendingCount is reset on every result; coins are requested only when
                        // adGet is true, and the spinner shown here is hidden by onGetCoinSuccess,
                        // onGetCoinFail or onError.
                        AppConstants.pendingCount = 0;
                        if (adGet) {
                            Logger.v("看完视频 领取气泡奖励");
                            showLoading();
                            ((HomePresenter) presenter).getBubbleCoin("balloon");
                        }
                    }
                });
            }
        });

        //气泡默认添加
        if (AppHelper.isPrivacyAccepted() && rl_bubble_root.getRandomListSize() == 0) {
            // Four bubbles are seeded only when none exist. SHOW_BUBBLE later tops them up to
            // the same count of 4.
            for (int i = 0; i < 4; i++) {
                // Seeded bubbles carry empty text; onEvent2 later fills in amounts on
                // UPDATE_BUBBLE_TEXT.
                View coinView = LayoutInflater.from(mContext).inflate(R.layout.item_coin_bubble, null);
                rl_bubble_root.addRandomView(coinView, "");
            }
        }

        //---------------------------- 进入钱包 ------------------------------
        ll_go_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLimitDialog();
            }
        });

        // Shows the invite reward total exactly as the stored user info holds it.
        if (AppHelper.getUserInfo() != null) {
            tv_invite_num.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
        }

        ll_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("home_invite_click", "", "");
                openActivity(InviteFriendsActivity.class, null);
            }
        });

        iv_limit_type.setBackgroundResource(AppHelper.getPayTypeStringRes(1));

        // Both requests go out together; onCategoriesSuccess and onVideoListSuccess fill separate
        // lists, so either may answer first.
        presenter.loadCategories();
        presenter.loadVideoList("");

        // The loading view stays up until onVideoListSuccess or showError hides it.
        lod_view.setVisibility(View.VISIBLE);
        // Fixed text: the currency symbol followed by 10000.
        tv_c_coin.setText(AppHelper.getCurrencySymbol() + "10000");

    }


    /**
     * Parses the category payload out of the info string and appends only the ids in the set
     * below, in server order, after the first tab. topTabs is not cleared here, so each call
     * appends again.
     */
    @Override
    public void onCategoriesSuccess(ApiResponse<YouTubeBean> data) {
        Gson gson = new Gson();

        YoutubeVideoCategoriesBean categoriesBean = gson.fromJson(data.getData().getInfo(), YoutubeVideoCategoriesBean.class);

        if (!CollectionUtils.isEmpty(categoriesBean.getItems())) {
            // Category ids kept as tabs; every other id from the server is dropped.
            List<String> categories = Arrays.asList("1", "10", "15", "17", "19", "20");

            for (YoutubeVideoCategoriesBean.ItemsBean itemsBean : categoriesBean.getItems()) {
                for (String category : categories) {
                    if (category.equals(itemsBean.getId())) {
                        // Each server item is added at most once, since the ids in the set are
                        // distinct.
                        topTabs.add(new HomeTopTabBean(itemsBean.getId(), itemsBean.getSnippet().getTitle(), itemsBean.getSnippet().getChannelId(), false));
                    }
                }
            }
            topTabAdapter.setList(topTabs);
        }

    }

    /**
     * Undoes the loading states the requests may have set, the spinner, lod_view, both refresh
     * directions and the loading flag, so a failed request leaves the list scrollable and
     * auto-play selection running.
     */
    @Override
    public void onError(String desc) {
        super.onError(desc);

        hideLoading();
        lod_view.setVisibility(View.GONE);
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }

        loading = false;

    }

    /**
     * Appends the next page. Ads go in at indexes 5, 10 and so on of the page, never at its start:
     * a 10-item page gets an ad at 5 (size 11) and at 10 (size 12), and the loop stops at 12. An
     * empty page leaves pageToken unchanged.
     */
    @Override
    public void onVideoListMoreSuccess(ApiResponse<YouTubeBean> data) {
        smartrefreshlayout.finishLoadMore(true);
        Gson gson = new Gson();
        YoutubeVideoListBean listBean = gson.fromJson(data.getData().getInfo(), YoutubeVideoListBean.class);
        if (!CollectionUtils.isEmpty(listBean.getItems())) {
            pageToken = listBean.getNextPageToken();
            //在这里塞广告条目
            if (AppHelper.isPrivacyAccepted()) {
                for (int i = 1; i < listBean.getItems().size(); i++) {
                    if (i % 5 == 0) {
                        listBean.getItems().add(i, new YoutubeVideoListBean.ItemsBean(1));
                    }
                }
            }

            videoItems.addAll(listBean.getItems());
            // The range starts at the old size: with 24 rows before and 12 added, rows 24 through
            // 35 are announced.
            videoListAdapter.notifyItemRangeInserted(videoItems.size() - listBean.getItems().size(), listBean.getItems().size());
            // Equal sizes mean the list was empty before the append, and a full rebind follows the
            // range insert.
            if (videoItems.size() == listBean.getItems().size()) {
                videoListAdapter.notifyDataSetChanged();
            }
        }

        // Cleared whatever the page held, so auto-play selection runs again.
        loading = false;

        // The whole feed, not just this page, is published; LiveData.setValue must be called on
        // the main thread.
        YoutubeVideoListBean dataBean = new YoutubeVideoListBean();
        dataBean.setItems(videoItems);
        YoutubeLiveData.getInstance().setValue(dataBean);
    }

    /**
     * Handles the bubble reward: data.coin in the response is the new total balance, and the gain
     * shown is the new total minus the old one.
     */
    @Override
    public void onGetCoinSuccess(ApiResponse<Object> data) {
        Analytics.logEvent("get_coin_bubble_success", "", "");
        hideLoading();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(data);
        try {
            JSONObject object = new JSONObject(json);

            int coin = new JSONObject(object.optString("data"))
                    .optInt("coin");

            // Read before the stored total is overwritten below, so the difference is the reward:
            // old 1200 and new 1500 show 300.
            int needCoin = AppHelper.getUserInfo().getCoin();
            AppConstants.userInfo.setCoin(coin);
            AppHelper.saveUserInfo(AppConstants.userInfo);

            //更新余额
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));

            // With isAutoPlay set, DoubleGetDialog lets the user pick single or double; all three
            // callbacks end in the same success dialog, single and close with the base gain and
            // double with the text the dialog passes back.
            if (AppConstants.isAutoPlay) {
                //播放翻倍
                DoubleGetDialog dialog = DoubleGetDialog.newInstance((int) MathUtils.subtract(coin, needCoin));
                dialog.setCallback(new DoubleGetCallback() {
                    @Override
                    public void onSingleGet() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, needCoin))).showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGet(String txt) {
                        DoubleGetCoinSuccessDialog.newInstance(txt)
                                .showIfNotShown(getChildFragmentManager());
                    }

                    @Override
                    public void close() {
                        DoubleGetCoinSuccessDialog.newInstance(String.valueOf(MathUtils.subtract(coin, needCoin)))
                                .showIfNotShown(getChildFragmentManager());
                    }
                });
                dialog.showIfNotShown(getChildFragmentManager());
            } else {
                // Without that flag the base gain goes straight to the plain success dialog.
                String txt = String.valueOf(MathUtils.subtract(coin, needCoin));
                GetCoinSuccessDialog.newInstance(txt)
                        .showIfNotShown(getChildFragmentManager());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取可领取的最近的等级金币
     *
     * @param levels      普通等级
     * @param amazonCards amazon级别
     * @param fixed       换算倍数
     */
    public final double findGearAmount(List<Double> levels, List<Double> amazonCards, int fixed) {
        // Returns the first tier, in list order, whose coin cost (tier times fixed) is at least
        // the user's balance, or 0 when there is no user or no tier is reached. A non-empty card
        // list replaces levels entirely. With cards 1, 5, 10, fixed 1000 and 3200 coins: 1000
        // falls short and 5000 covers it, so 5 is returned. This is the nearest tier only if the
        // list is ascending.
        if (AppHelper.getUserInfo() == null) {
            return 0d;
        }
        if (!CollectionUtils.isEmpty(amazonCards)) {
            for (double card : amazonCards) {
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(card, fixed)) {
                    return card;
                }
            }
        } else {
            if (levels == null) {
                return 0d;
            }
            if (levels.size() == 0) {
                return 0d;
            }

            for (double level : levels) {
                if (AppHelper.getUserInfo().getCoin() <= MathUtils.multiply(level, fixed)) {
                    return level;
                }
            }
        }
        return 0d;
    }

    /**
     * Builds the coins-away popup from the withdraw config: the tier arrays and the fixed rate
     * come from the JSON, findGearAmount picks the target tier, and the missing coin count is
     * highlighted in the tip text.
     */
    public final void showCoinTip(JSONObject data) {
        if (data != null) {
            data.optJSONObject("withdraw_method");
            JSONArray payments = data.optJSONArray("gear");
            JSONArray amazonCards = data.optJSONArray("amazon_card");
            int fixed = data.optInt("fixed");
            // A missing array becomes an empty list, so findGearAmount never receives null from
            // here.
            List<Double> levels = new com.google.gson.Gson().fromJson(payments == null ? "[]" : payments.toString(), new TypeToken<List<Double>>() {
            }.getType());

            List<Double> amazonCardList = new com.google.gson.Gson().fromJson(amazonCards == null ? "[]" : amazonCards.toString(), new TypeToken<List<Double>>() {
            }.getType());

            //获得一个等级金币
            double exchangeCoin = findGearAmount(levels, amazonCardList, fixed);

            // No popup when no tier is reached or without privacy consent.
            if (exchangeCoin > 0 && AppHelper.isPrivacyAccepted()) {
                try {
                    // Coins still needed: tier 5 at fixed 1000 with 3200 coins gives 5000 minus
                    // 3200, so 1800.
                    int diff = (int) (MathUtils.multiply(exchangeCoin, fixed) - AppHelper.getUserInfo().getCoin());

                    String text1 = String.format(BaseApplication.getInstance().getString(R.string.need_coins_format), String.valueOf(diff));
                    String text2 = String.format(BaseApplication.getInstance().getString(R.string.coins_away_tip_format), " " + String.valueOf(diff));

                    ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.coin_tip_icon, 33);
                    SpannableString spannableString = new SpannableString(text2);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white));

                    // Colors text1 where it sits inside text2 and puts the coin icon over the one
                    // character just before it. If text2 does not contain text1, indexOf gives -1,
                    // setSpan throws, and the catch below drops the popup without a message.
                    spannableString.setSpan(span, text2.indexOf(text1), text2.indexOf(text1) + text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(imageSpan, (text2.indexOf(text1) - 1), text2.indexOf(text1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    coinTipPopup = CoinTipPopup.create().setContentView(mContext, R.layout.popup_coin_tip)
                            .setFocusable(true)
                            .apply();
                    // Offsets are converted from dp, so the popup keeps the same place on every
                    // screen density.
                    coinTipPopup.showAtAnchorView(ll_coin, 4, 0, DensityUtils.dp2px(-45.0F), DensityUtils.dp2px(40.0F));

                    // The text is set after the popup is shown, on the popup's own content view.
                    TextView tvTip = coinTipPopup.getContentView().findViewById(R.id.tv_tip);
                    tvTip.setText(spannableString);
                } catch (Exception e) {
                }

            }
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // loading stays true until onVideoListMoreSuccess or showError, which pauses auto-play
        // selection in the meantime.
        loading = true;
        // Sends the token from the last response, so the request continues where the previous page
        // ended.
        presenter.loadMoreVideoList(categoryId, pageToken);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the token makes the reload start from the first page of the current category;
        // onVideoListSuccess then replaces the list.
        pageToken = "";
        presenter.loadVideoList(categoryId);
    }

    /**
     * Flips the liked flag at position and rebinds only that row with payload "2"; an empty list
     * or out-of-range position changes nothing.
     */
    public final void toggleLike(int position) {
        if (!CollectionUtils.isEmpty(videoItems)) {
            for (int i = 0; i < videoItems.size(); i++) {
                if (i == position) {
                    if (videoItems.get(i).isZan()) {
                        videoItems.get(i).setZan(false);
                    } else {
                        videoItems.get(i).setZan(true);
                    }
                    videoListAdapter.notifyItemChanged(i, "2");
                    break;
                }
            }
        }
    }

    public final void openLimitDialog() {
        Analytics.logEvent("click_limit_tx", "", "");
        LimitDialog.newInstance().showIfNotShown(getChildFragmentManager());
    }

    public final void openReportDialog() {
        new ReportBottomSheetDialog(mContext).show();
    }

    public final void openShareDialog(String title, String videoId) {
        // Reuses the cached sheet only for the same video id; any other id builds a new sheet.
        if (shareDialog == null || !TextUtils.equals(shareVideoId, videoId)) {
            shareDialog = new ShareBottomSheetDialog(mContext, title, videoId);
            shareVideoId = videoId;
        }
        shareDialog.show();
    }

    /**
     * Replaces the feed with a first page. Ads go in at 0, 5, 10 and so on as the list grows: 10
     * videos get an ad at 0 (size 11), at 5 (size 12) and at 10 (size 13), leaving four videos
     * between ads. An empty page clears the list but keeps the old pageToken.
     */
    @Override
    public void onVideoListSuccess(ApiResponse<YouTubeBean> data) {
        // Hidden before parsing, so the loading view also goes away when the page is empty.
        lod_view.setVisibility(View.GONE);
        smartrefreshlayout.finishRefresh(true);
        Gson gson = new Gson();
        YoutubeVideoListBean listBean = gson.fromJson(data.getData().getInfo(), YoutubeVideoListBean.class);
        if (!CollectionUtils.isEmpty(listBean.getItems())) {
            pageToken = listBean.getNextPageToken();
            videoItems.clear();
            //在这里塞广告条目
            if (AppHelper.isPrivacyAccepted()) {
                for (int i = 0; i < listBean.getItems().size(); i++) {
                    if (i % 5 == 0) {
                        listBean.getItems().add(i, new YoutubeVideoListBean.ItemsBean(1));
                    }
                }
            }

            videoItems.addAll(listBean.getItems());
            videoListAdapter.notifyDataSetChanged();
        } else {
            videoItems.clear();
            videoListAdapter.notifyDataSetChanged();
        }

        YoutubeVideoListBean dataBean = new YoutubeVideoListBean();
        dataBean.setItems(videoItems);
        // Published even when empty, so observers also see a cleared feed.
        YoutubeLiveData.getInstance().setValue(dataBean);
    }

    //==============配置改变==============

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //==================event bus==============

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Refreshes the balance from stored user info, as after onGetCoinSuccess.
        if (eventMessage.getType() == EventMessage.EventType.UPDATE_COIN) {
            tv_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
        } else if (eventMessage.getType() == EventMessage.EventType.SHOW_BUBBLE) {
            View coinView = LayoutInflater.from(mContext).inflate(R.layout.item_coin_bubble, null);
            int listSize = rl_bubble_root.getRandomListSize();
            // Adds at most one bubble per event, never past four and never while an ad is active;
            // coinView is inflated before these checks either way.
            if (rl_bubble_root.getRandomListSize() < 4) {
                //判断是否有广告显示
                if (!MyApp.appLovinManager.adActive) {
                    Logger.v("显示气泡");
                    if (rl_bubble_root != null) {
                        double interstitialRevenue = MyApp.appLovinManager.interstitialRevenue;

                        double rewardRevenue = MyApp.appLovinManager.rewardRevenue;
                        long withdrawCoin = AppHelper.getUserInfo().getWithdraw_coin();
                        String txt = "";
                        // The label uses the larger of the two ad revenue figures; with no
                        // withdraw coin the bubble gets empty text.
                        if (withdrawCoin > 0) {
                            if (interstitialRevenue > rewardRevenue) {
                                txt = AppHelper.calcRewardAmount(interstitialRevenue, withdrawCoin);
                            } else {
                                txt = AppHelper.calcRewardAmount(rewardRevenue, withdrawCoin);
                            }
                        }
                        rl_bubble_root.addRandomView(coinView, txt);
                    }
                }
            }
        } else if (eventMessage.getType() == EventMessage.EventType.SIGN_TOGGLE_CHANGED) {
            // The withdraw config is requested only with privacy consent; onWithdrawConfig then
            // shows the coin tip.
            if (AppHelper.isPrivacyAccepted()) {
                presenter.loadWithdrawConfig();
            }

        }
    }

    /**
     * Sticky, so the last UPDATE_BUBBLE_TEXT posted before registration is delivered once initView
     * registers; with no thread mode set it runs on the posting thread.
     */
    @Subscribe(sticky = true)
    public void onEvent2(EventMessage eventMessage) {
        if (eventMessage.getType() == EventMessage.EventType.UPDATE_BUBBLE_TEXT) {
            double interstitialRevenue = MyApp.appLovinManager.interstitialRevenue;
            double rewardRevenue = MyApp.appLovinManager.rewardRevenue;
            long withdrawCoin = AppHelper.getUserInfo().getWithdraw_coin();
            if (withdrawCoin > 0) {
                String txt = "";
                if (interstitialRevenue > rewardRevenue) {
                    txt = AppHelper.calcRewardAmount(interstitialRevenue, withdrawCoin);
                } else {
                    txt = AppHelper.calcRewardAmount(rewardRevenue, withdrawCoin);
                }

                // An empty or "0" amount leaves the current bubble text unchanged.
                if (!TextUtils.isEmpty(txt) && !txt.equals("0")) {
                    rl_bubble_root.setListViewText(txt);
                }

            }
        }
    }

    //==================event bus==============

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding notifies GlobalObservable's observers; showing measures the wallet icon again
        // after layout, the same way initView does.
        if (hidden) {
            GlobalObservable.getInstance().notifyObservers();
        } else {

            fl_coin.post(new Runnable() {
                @Override
                public void run() {
                    fl_coin.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = fl_coin.getLeft();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onChanged(YoutubeVideoListBean youtubeVideoListBean) {
    }
}
