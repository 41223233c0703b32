/*
 * Binds NewTestGameBean.GameListBean items as game rows (type 0) or native ad rows (type 1). Game
 * rows always load a rounded icon from the server, then show the title and a fixed coin text. The
 * animated hot badge and its payload "1" refresh work the same way as in GameListAdapter02: the
 * shared animationDrawable field keeps the animation that was started, so a later bind can stop
 * it.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.NewTestGameBean;

import java.util.List;

import unnamed.AppHelper;
import unnamed.ImageLoader;
import unnamed.ApiConfig;

public class GameListAdapter03 extends BaseMultiItemQuickAdapter<NewTestGameBean.GameListBean, BaseViewHolder> {

    public Context context;
    /**
     * Null until a badge animation has been started once, and shared by all rows.
     */
    public AnimationDrawable animationDrawable;

    public GameListAdapter03(Context context, List<NewTestGameBean.GameListBean> data) {
        super(data);
        this.context=context;
        addItemType(0, R.layout.list_item_game_with_coin_01);
        addItemType(1, R.layout.list_item_app_li_01);
        addChildClickViewIds(R.id.iv_native_ad_logo,R.id.bv_app_info_small_04);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewTestGameBean.GameListBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                // Only position 1 can show the badge, and only when the item is not a game head.
                if (helper.getAdapterPosition()==1){
                    if (item.isGameHead()){
                        if (animationDrawable!=null){
                            animationDrawable.stop();
                        }
                        helper.getView(R.id.iv_hot).clearAnimation();
                        helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
                        // The background of iv_hot must be an AnimationDrawable, otherwise the
                        // cast throws.
                        animationDrawable =(AnimationDrawable)helper.getView(R.id.iv_hot).getBackground();
                        animationDrawable.start();
                    }
                    helper.getView(R.id.layout_header).setBackgroundResource(R.drawable.list_head);
                }else {
                    helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.layout_header).setBackgroundResource(R.drawable.list_head);
                }
                // getIcon is appended as given, with no extension added: an icon "x.png" loads
                // baseUrl + "/static/130x130/x.png".
                ImageLoader.loadRoundedUrl(context, ApiConfig.baseUrl+"/static/130x130/" + item.getIcon(),helper.getView(R.id.iv_game_icon),15);

                helper.setText(R.id.tv_game_name,item.getTitle());
                // The coin text is the same constant for every row, not read from the item.
                helper.setText(R.id.tv_coin_num,"80");

                break;
            case 1:
                if (AppHelper.isPrivacyAccepted()) {
                    MyApp.appLovinManager.loadFeedAd2(helper.getView(R.id.max_native_ad_container));
                }

                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewTestGameBean.GameListBean item, @NonNull List<?> payloads) {

       if (payloads.size()>0){
           Object objects=payloads.get(0);
           helper.getLayoutPosition();
           // payload "1" only refreshes the hot badge animation
           if (objects.toString().equals("1")){
               if (item.isGameHead()){
                   if (animationDrawable!=null){
                       animationDrawable.stop();
                   }
                   helper.getView(R.id.iv_hot).clearAnimation();
                   helper.getView(R.id.iv_hot).setVisibility(View.GONE);
               }else {
                   helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
                   animationDrawable =(AnimationDrawable)helper.getView(R.id.iv_hot).getBackground();
                   animationDrawable.start();
               }
           }
       }else {
           // An empty payload list marks a full rebind, which is passed to the base
           // implementation.
           super.convert(helper,item,payloads);
       }


    }
}
