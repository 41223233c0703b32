/*
 * Shows a vertically paged list of YouTube video items. It fills that list from a shared
 * YoutubeLiveData it observes. initView builds a ViewPage2VideoAdapter over the videoItems list
 * and registers this activity as the observer. onChanged then refills that same list and refreshes
 * the adapter. The SmartRefreshLayout and ViewPager2 fields are set through Butter Knife
 * @BindView.
 */
package com.dorbefen.app.ui.activity;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.YoutubeLiveData;
import com.dorbefen.app.bean.YoutubeVideoListBean;
import com.dorbefen.app.ui.adapter.ViewPage2VideoAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.StatusBarUtils;

public class ViewPage2DetailActivity extends BaseActivity implements Observer<YoutubeVideoListBean> {


    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.view_page2)
    public ViewPager2 view_page2;
    /**
     * onChanged clears and refills this list in place rather than replacing it. The list object
     * handed to the adapter at construction therefore stays the one being updated.
     */
    public List<YoutubeVideoListBean.ItemsBean> videoItems = new ArrayList<>();
    public ViewPage2VideoAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; this screen's data comes through the LiveData observer instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_viewpage2;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForView(this,0,null);
        // The activity is both lifecycle owner and observer. LiveData delivers only while the
        // activity is active and removes the observer when it is destroyed.
        YoutubeLiveData.getInstance().observe(this, this);

        adapter = new ViewPage2VideoAdapter(this,videoItems,getLifecycle());
        // Vertical orientation means pages change with an up or down swipe.
        view_page2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        view_page2.setAdapter(adapter);
        view_page2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

    }


    /**
     * Each delivery replaces the whole list and triggers a full rebind rather than item-level
     * change events. A bean whose getItems returns null would make addAll throw
     * NullPointerException.
     */
    @Override
    public void onChanged(YoutubeVideoListBean youtubeVideoListBean) {
        videoItems.clear();
        videoItems.addAll(youtubeVideoListBean.getItems());
        adapter.notifyDataSetChanged();
    }
}
