/*
 * Builds a wallet screen with three parts: a header showing the user's avatar and name,
 * coin-to-currency rate texts, and a two-page ViewPager of TxListFragment and
 * InviteWithDrawHistoryFragment switched by a MagicIndicator tab strip. initView fills titles
 * before building the pager adapter and the indicator, since both read that same list. EventBus
 * events update the rate and balance texts and redraw the header after login. Each time the
 * fragment is shown again, it offers a rating dialog unless the isCanShowStar preference is false.
 */
package com.dorbefen.app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.activity.FeedBackActivity;
import com.dorbefen.app.ui.activity.SetActivity;
import com.dorbefen.app.ui.adapter.ViewPageAdapter;
import com.dorbefen.app.ui.dialogs.CommendStarDialog;
import com.dorbefen.app.ui.dialogs.TxTipsDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.IndicatorAdapter;
import unnamed.MathUtils;
import unnamed.PagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ViewPagerHelper;
import unnamed.BasePresenter;
import unnamed.ClickUtils;

public class MyFragment02 extends BaseFragment {
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_coin_num)
    public TextView tv_coin_num;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_helper)
    public ImageView iv_helper;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magic_indicator;



    @BindView(R.id.view_page)
    public ViewPager view_page;

    /**
     * Tab labels shared by ViewPageAdapter and the indicator adapter.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Page fragments in tab order, so index i here matches index i in titles.
     */
    public List<Fragment> fragments = new ArrayList<>();



    @BindView(R.id.iv_kf)
    public ImageView iv_kf;
    @BindView(R.id.iv_set)
    public ImageView iv_set;
    public ViewPageAdapter adapter;




    @BindView(R.id.hb_number_tv)
    public TextView hb_number_tv;



    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        try {
            // Arrays.asList replaces the field with a fixed-size list backed by the array, so a
            // later add or remove on titles would throw UnsupportedOperationException.
            titles = Arrays.asList(mContext.getResources().getStringArray(R.array.MyFragment02_tabs));
        }  catch (Exception e){
            titles.clear();
            titles.add("   Withdrawal   ");
            titles.add("   Record   ");
        }


        // A null user record leaves the header at its layout defaults. The balance texts are not
        // set here and wait for the first UPDATE_COIN or UPDATE_FIXED event.
        if (AppHelper.getUserInfo() != null) {
            // 登录类型为3时头像地址需先解码
            if (AppHelper.getUserInfo().getLogin_type().equals("3")) {
                try {
                    String data = URLDecoder.decode(AppHelper.getUserInfo().getHead_img_url(), "UTF-8");
                    ImageLoader.load(mContext, data, civ_head);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
                }
            } else {
                ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
            }
            tv_name.setText(AppHelper.getUserInfo().getUsername());
        }

        // Page order must match title order: index 0 is the withdrawal list and index 1 is the
        // history.
        fragments.add(TxListFragment.newInstance());
        fragments.add(InviteWithDrawHistoryFragment.newInstance());
        adapter = new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
        view_page.setAdapter(adapter);
        // With a limit equal to the page count, which is 2, neither page is torn down while
        // swiping, so both keep their state.
        view_page.setOffscreenPageLimit(fragments.size());
        // Runs after setAdapter because ViewPagerHelper.bind ties the indicator to this pager's
        // page changes.
        initIndicator();

    }


    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, tabs take their own text width instead of splitting the strip
        // evenly.
        commonNavigator.setAdjustMode(false);
        IndicatorAdapter adapter = new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(mContext.getResources().getColor(R.color.appThemeColor));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(mContext.getResources().getColor(R.color.color_light_grey));
                titleView.setSelectedColor(mContext.getResources().getColor(R.color.appThemeColor));
                titleView.setText(titles.get(index));
                // Each title view captures its own index, so tapping a tab moves the pager to the
                // matching page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_page.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        };
        commonNavigator.setAdapter(adapter);
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_page);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my2;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.UPDATE_FIXED) {       // 预览
            // The event data is unboxed to int, so it must carry an Integer. A rate of 0 or less
            // is ignored, which also keeps it out of the divide call.
            int coinPreView = (int) event.getData();
            if (coinPreView > 0) {
                if (AppHelper.getUserInfo() != null) {
                    // Example: with a rate of 100, tv_coin_num shows "100≈" followed by the
                    // currency symbol and "1". tv_num shows "≈" followed by the result of
                    // MathUtils.divide on the balance and 100, with 2 as its last argument.
                    tv_num.setText("≈" + MathUtils.divide(AppHelper.getUserInfo().getCoin(), coinPreView, 2));
                }
                tv_coin_num.setText(coinPreView + "≈" + AppHelper.getCurrencySymbol() + "1");
            }
        } else if (event.getType() == EventMessage.EventType.UPDATE_COIN) {
            if (AppHelper.getUserInfo() != null) {
                // This branch uses the rate stored in the user record's fixed field instead of
                // event data, and it also refreshes the raw balance in hb_number_tv.
                hb_number_tv.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
                tv_num.setText("≈" + MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
                tv_coin_num.setText(AppHelper.getUserInfo().getFixed() + "≈" + AppHelper.getCurrencySymbol() + "1");
            }
        } else if (event.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            if (AppHelper.getUserInfo() != null) {
                // Only the avatar and name are redrawn after login; the rate texts wait for a coin
                // or rate event.
                if (AppHelper.getUserInfo().getLogin_type().equals("3")) {
                    try {
                        String data = URLDecoder.decode(AppHelper.getUserInfo().getHead_img_url(), "UTF-8");
                        ImageLoader.load(mContext, data, civ_head);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
                    }
                } else {
                    ImageLoader.load(mContext, AppHelper.getUserInfo().getHead_img_url(), civ_head);
                }
                tv_name.setText(AppHelper.getUserInfo().getUsername());

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Because the preference defaults to true, the dialog is offered on every show until
            // something stores false under isCanShowStar. Nothing in this class writes that key.
            if (SpUtils.getInstance().getBoolean("isCanShowStar", true)) {
                showStarDialog();
            }

        }
    }



    public final void showStarDialog() {
        final CommendStarDialog commenddialog = CommendStarDialog.newInstance();

        commenddialog.setListener(new CommendStarDialog.RatingCallback() {
            @Override
            public void onRatingSelected(float ratingCount) {
                // A rating above 3, such as 3.5 or 4, opens the store listing, while 3 or less
                // only shows a toast. In either case the dialog is then dismissed.
                if (ratingCount > 3) {
                    AppHelper.openAppInStore(BaseApplication.getInstance());
                } else {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.go_commend_tips));
                }
                commenddialog.dismiss();
            }
        });
        commenddialog.showIfNotShown(this.getChildFragmentManager());
    }


    @OnClick({ R.id.iv_helper, R.id.iv_kf, R.id.iv_set})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastClick rejects are dropped before any dialog or activity
        // opens. This check runs in addition to the binding's own click listener.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_helper:
                // A new TxTipsDialog is created on every tap and shown through the child fragment
                // manager.
                TxTipsDialog dialog = TxTipsDialog.newInstance();
                dialog.showIfNotShown(this.getChildFragmentManager());

                break;
            case R.id.iv_kf:
                openActivity(FeedBackActivity.class, null);
                break;
            case R.id.iv_set:
                openActivity(SetActivity.class, null);
                break;
        }
    }
}
