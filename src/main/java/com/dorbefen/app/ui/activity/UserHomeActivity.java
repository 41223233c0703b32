/*
 * Shows a user profile screen with a toolbar, header views and a vertical list. It has no
 * presenter, and initView fills the list once from ChannelDataProvider.createList(5) through a
 * HomeVideoUserHomeAdapter using the item_home_second_column row layout. Clicks on but_gz reach
 * onViewClicked through the click listener that its binding class installs.
 */
package com.dorbefen.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.adapter.HomeVideoUserHomeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BasePresenter;
import unnamed.ChannelDataProvider;
import unnamed.StatusBarUtils;

public class UserHomeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.civ_head)
    public CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_nums)
    public TextView tv_nums;
    @BindView(R.id.but_gz)
    public Button but_gz;
    @BindView(R.id.tv_doc)
    public TextView tv_doc;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    public HomeVideoUserHomeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userhome;
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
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
        // getSupportActionBar is non-null only after setSupportActionBar above, so these lines
        // must keep this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this, Color.TRANSPARENT, toolbar);
        StatusBarUtils.setLightMode(this);

        adapter = new HomeVideoUserHomeAdapter(this, R.layout.item_home_second_column);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(adapter);

        // The list content comes only from this call; nothing here reloads or changes it.
        adapter.setList(ChannelDataProvider.createList(5));
    }

    /**
     * Called by the debounced listener that UserHomeActivity_ViewBinding sets on but_gz.
     */
    @OnClick(R.id.but_gz)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_gz:
                break;
        }
    }
}
