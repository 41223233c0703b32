/*
 * Hosts two child pages, a subscribe page and the channels list, in a ViewPager under a
 * MagicIndicator tab strip. initView reads the tab titles from the dynamic_title string array,
 * falling back to two fixed English titles, and builds the fragments list in the same order. It
 * then calls initMagicIndicator to wire the tab strip to the pager. titles and fragments are
 * matched by index, and both are handed to the pager adapter.
 */
package com.dorbefen.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseFragment;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.IndicatorAdapter;
import unnamed.PagerIndicator;
import unnamed.IPagerTitleView;
import unnamed.ViewPagerHelper;
import unnamed.BasePresenter;

public class DynamicFragment extends BaseFragment {

    /**
     * When the resource loads, this is replaced by a fixed-size list; otherwise this ArrayList
     * receives the fallback titles.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    public MagicIndicator magic_indicator;
    @BindView(R.id.view_page)
    public ViewPager view_page;
    public ViewPageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        try {
            // If the lookup throws, titles still refers to the initial ArrayList, so clear and add
            // in the catch work on it.
            titles = Arrays.asList(mContext.getResources().getStringArray(R.array.dynamic_title));
        } catch (Exception e) {
            titles.clear();
            titles.add("Subscribe");
            titles.add("Channels");
        }

        // The order must match titles: index 0 is the subscribe page and index 1 the channels
        // page.
        fragments.add(SubscribeFragment.newInstance());
        fragments.add(ChannelsFragment.newInstance());

        adapter = new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
        view_page.setAdapter(adapter);
        // With two pages the limit is 2, which keeps every page's fragment alive once it is
        // created, so switching tabs does not rebuild them.
        view_page.setOffscreenPageLimit(fragments.size());
        initMagicIndicator();

    }

    public final void initMagicIndicator() {
        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, the same list the pager adapter receives.
                return titles.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.o_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.o_color));
                // position is final so each tab's click listener jumps the pager to its own page.
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_page.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(magic_indicator, view_page);
    }
}
