/*
 * Mixes game rows and native ad slots, with the item type taken from each bean through
 * BaseMultiItemQuickAdapter. Type 0 rows show the game icon, name and a description; type 1 rows
 * host an AppLovin native ad, loaded only once privacy has been accepted.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.GameListBean;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.AppHelper;
import unnamed.CollectionUtils;
import unnamed.ImageLoader;

public class GameListAdapter extends BaseMultiItemQuickAdapter<GameListBean.DataBean.ListBean, BaseViewHolder> {

    public Context context;

    public GameListAdapter(Context context, List<GameListBean.DataBean.ListBean> data) {
        super(data);
        this.context=context;
        addItemType(0, R.layout.list_item_games_02);
        addItemType(1, R.layout.list_item_app_li_01);
        // Taps on bt_start_game reach the adapter's child click listener instead of the row click.
        addChildClickViewIds(R.id.bt_start_game);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GameListBean.DataBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageLoader.load(context,item.getIcon(),helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_name,item.getName());

                // random description from the string array, falling back to the item's own text
                List<String> list = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.gam_title));
                if (!CollectionUtils.isEmpty(list)){
                    // A new Random on each bind, so the description can change whenever a row is
                    // rebound, for example after scrolling back to it.
                    helper.setText(R.id.tv_desc_text,list.get(new Random().nextInt(list.size())));
                }else {
                    // Used only when the gam_title array has no entries.
                    helper.setText(R.id.tv_desc_text,item.getDescs());
                }
                break;
            case 1:
                // Without acceptance the ad container is left untouched.
                if (AppHelper.isPrivacyAccepted()) {
                    MyApp.appLovinManager.loadFeedAd2(helper.getView(R.id.max_native_ad_container));
                }
                break;
        }
    }

}
