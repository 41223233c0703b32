/*
 * Shows a two-column grid of category items through CategoryAdapter, filled once in initView from
 * ChannelDataProvider, with no presenter, no event bus and no default status bar.
 */
package com.dorbefen.app.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.adapter.CategoryAdapter;

import unnamed.BasePresenter;
import unnamed.ChannelDataProvider;

/**
 * 类别
 */
public class CategoryActivity extends BaseActivity {

    @BindView(R.id.tv_skip)
    public TextView tv_skip;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.but_sele)
    public Button but_sele;//选择

    public CategoryAdapter categoryAdapter;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed: nothing on this screen sends requests, it only shows locally
        // built data.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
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
        // Two spans per row, so the items from the provider are laid out in pairs.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        rv_category.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(this, R.layout.item_category);
        rv_category.setAdapter(categoryAdapter);
        // The list is set only here, so it is rebuilt each time the activity is created.
        categoryAdapter.setList(ChannelDataProvider.createList(6));
    }
}
