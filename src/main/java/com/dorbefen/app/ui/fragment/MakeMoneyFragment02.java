/*
 * Shows the user's coin balance in an animated ticker above a two-page pager with a tab indicator,
 * and hands the withdraw button's click off as a WITHDRAW event. initView builds the pager and the
 * indicator from the parallel titles and fragments lists, and registers the fragment on EventBus
 * until onDestroy. When the presenter delivers the activity list, onGetActListSuccess copies its
 * user info into the shared AppConstants.userInfo, saves it and posts UPDATE_COIN. The fragment's
 * own onEvent turns that event into a fresh ticker value and a currency estimate. Each time the
 * fragment is shown, the ticker's screen position is written into shared AppConstants fields.
 */
package com.dorbefen.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseFragment;
import com.robinhood.ticker.TickerView;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.ui.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.AppInit;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.IndicatorAdapter;
import unnamed.MakeMoneyPresenter;
import unnamed.MakeMoneyView2;
import unnamed.MathUtils;
import unnamed.PagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.ViewPagerHelper;
import com.robinhood.ticker.TickerUtils;

public class MakeMoneyFragment02 extends BaseFragment<MakeMoneyPresenter> implements MakeMoneyView2 {

    /**
     * titles and fragments are parallel lists: entry i of each describes pager page i. The
     * indicator takes its count from titles, so both lists must grow together.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_my_menoy)
    public TickerView tv_my_menoy;
    @BindView(R.id.tv_my_true_menoy)
    public TextView tv_my_true_menoy;
    @BindView(R.id.but_tx)
    public Button but_tx;
    public ViewPageAdapter pageAdapter;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magic_indicator;
    @BindView(R.id.view_page)
    public ViewPager view_page;
    @BindView(R.id.ll_ok_ad02)
    public LinearLayout ll_ok_ad02 ;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_makemoney_02;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initView() {
        // Registration lasts until onDestroy, so events can arrive while the bound view fields are
        // null. onEvent checks for that.
        EventBus.getDefault().register(MakeMoneyFragment02.this);
        // The ticker animates only characters in its character list. With the digit list, a change
        // to the coin count rolls digit by digit.
        tv_my_menoy.setCharacterLists(TickerUtils.provideNumberList());
        // ANY lets each digit scroll in whichever direction reaches the new character sooner.
        tv_my_menoy.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        titles.add(mContext.getString(R.string.title_near_line));
        titles.add(mContext.getString(R.string.title_task));
        fragments.add(MakeMoneyActFragment.newInstance());
        fragments.add(MakeMoneyTaskFragment.newInstance());
        pageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
        view_page.setAdapter(pageAdapter);
        // The limit equals the page count (2), so neither page is destroyed when the user switches
        // tabs.
        view_page.setOffscreenPageLimit(fragments.size());
        setupMagicIndicator();

        //显示内容
        if (AppHelper.getUserInfo() != null) {
            // Sets the starting value only when a user is stored. Later changes arrive through
            // UPDATE_COIN.
            tv_my_menoy.setText(AppHelper.getUserInfo().getCoin() + "");
        }
        but_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("click_activity_tx", "", "");
                // This fragment does not navigate itself. Whoever handles WITHDRAW does.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.WITHDRAW));
            }
        });

        AppInit.onViewsReady();
    }

    @Override
    public MakeMoneyPresenter createPresenter() {
        return new MakeMoneyPresenter(this);
    }

    /**
     * 初始化指示器
     */
    public final void setupMagicIndicator() {

        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(mContext.getResources().getColor(R.color.black6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(mContext.getResources().getColor(R.color.black8));
                title.setSelectedColor(mContext.getResources().getColor(R.color.black6));
                title.setText(titles.get(position));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_page.setCurrentItem(position);
                    }
                });
                return title;
            }

        });

        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_page);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Refreshes the coin display, or returns to the first page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // The ticker is reset from AppHelper.getUserInfo() rather than from the event, so whoever
        // posts UPDATE_COIN must have stored the new coin value first.
        if (event.getType() == EventMessage.EventType.UPDATE_COIN && tv_my_menoy != null && AppHelper.getUserInfo() != null) {
            tv_my_menoy.setText(AppHelper.getUserInfo().getCoin() + "");

            // tv_my_true_menoy is set only here, so it keeps its layout text until the first
            // UPDATE_COIN. The figure comes from the coin count and the user's fixed value, which
            // onGetActListSuccess refreshes.
            tv_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2 ));
        } else if(event.getType() == EventMessage.EventType.SHOW_FIRST_PAGE){
            if (view_page!=null){
                // Page 0 is the MakeMoneyActFragment page, added first in initView.
                view_page.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onGetActListSuccess(ApiResponse<ActListBean> object) {
        object.getData().getNew_welfare24();
        // Only these four info fields are copied onto the shared user object; the coin itself is
        // not set here.
        AppConstants.userInfo.setFixed(object.getData().getInfo().getFixed());
        AppConstants.userInfo.setSign7_day(object.getData().getInfo().getSign7_day());
        AppConstants.userInfo.setSign7_time(object.getData().getInfo().getSign7_time());
        AppConstants.userInfo.setNew_welfare24_time(object.getData().getInfo().getNew_welfare24_time());

        // Saving comes before the posts, so the UPDATE_COIN handlers, including this fragment's
        // onEvent, run after the user info is stored.
        AppHelper.saveUserInfo(AppConstants.userInfo);
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UPDATE_COIN));
        // VIDEO_REWARD_COIN carries the watch_videos coin value from this response to its
        // subscribers.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.VIDEO_REWARD_COIN ,object.getData().getWatch_videos().getCoin()));

        // NEW_WELFARE is posted only when the value is neither null nor empty.
        if (!TextUtils.isEmpty(object.getData().getNew_welfare())){
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.NEW_WELFARE ,object.getData().getNew_welfare()));
        }
    }


    @Override
    public void onGetCoinSuccess(ApiResponse<Object> object, String type) {

    }

    @Override
    public void onSignSuccess(ApiResponse<Object> object) {

    }


    @Override
    public void onLoginCoinSuccess(ApiResponse<Object> object) {

    }

    @Override
    public void onGet24hCoinSuccess(ApiResponse<Object> object) {

    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // Record the coin view's position once it is laid out
            tv_my_menoy.post(new Runnable() {
                @Override
                public void run() {
                    tv_my_menoy.getLocationOnScreen(AppConstants.location);
                    AppConstants.index = tv_my_menoy.getLeft();
                }
            });


            // Any exception from the privacy check is printed and dropped, so showing the fragment
            // carries on. The check's result is not used here.
            try {
                AppHelper.isPrivacyAccepted();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
