/*
 * Binds NewGameListBean.GameListBean items as game rows (type 0) or native ad rows (type 1). Game
 * rows load a bundled icon for three known image names or otherwise a rounded image from the
 * server, then set the name, a button label chosen by getNum and the coin count. Only adapter
 * position 1 can show the animated hot badge, and only when the item is not a game head. The
 * animationDrawable field keeps the badge animation that was started, so a later full bind or a
 * payload "1" update can stop it.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.NewGameListBean;

import java.util.List;

import unnamed.AppHelper;
import unnamed.ImageLoader;
import unnamed.ApiConfig;

public class GameListAdapter02 extends BaseMultiItemQuickAdapter<NewGameListBean.GameListBean, BaseViewHolder> {

    public Context context;
    /**
     * Shared across rows; null until a badge animation has been started once.
     */
    public AnimationDrawable animationDrawable;

    public GameListAdapter02(Context context, List<NewGameListBean.GameListBean> data) {
        super(data);
        this.context=context;
        addItemType(0, R.layout.list_item_game_with_coin_01);
        addItemType(1, R.layout.list_item_app_li_01);
        // Taps on these two views reach the adapter's child click listener.
        addChildClickViewIds(R.id.iv_native_ad_logo,R.id.bv_app_info_small_04);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewGameListBean.GameListBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                // The badge logic applies only at position 1; every other game row hides the
                // badge.
                if (helper.getAdapterPosition()==1){
                    if (item.isGameHead()){
                        // Stops the animation kept from an earlier bind before the badge is
                        // hidden.
                        if (animationDrawable!=null){
                            animationDrawable.stop();
                        }
                        helper.getView(R.id.iv_hot).clearAnimation();
                        helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
                        // The background of iv_hot must be an AnimationDrawable, otherwise this
                        // cast throws.
                        animationDrawable =(AnimationDrawable)helper.getView(R.id.iv_hot).getBackground();
                        animationDrawable.start();
                    }
                    helper.getView(R.id.layout_header).setBackgroundResource(R.drawable.list_head);
                }else {
                    helper.getView(R.id.iv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.layout_header).setBackgroundResource(R.drawable.list_head);
                }
                // getGameImg must be non-null, since equals is called on it.
                if (item.getGameImg().equals("happy-mix")){
                    ImageLoader.loadResource(context,R.mipmap.happy_mix,helper.getView(R.id.iv_game_icon));
                }else if (item.getGameImg().equals("pets-blast")){
                    ImageLoader.loadResource(context,R.mipmap.pets_blast,helper.getView(R.id.iv_game_icon));
                }else if (item.getGameImg().equals("pets-match")){
                    ImageLoader.loadResource(context,R.mipmap.pets_match,helper.getView(R.id.iv_game_icon));
                }else {
                    // For an image name "abc" this loads baseUrl + "/static/130x130/abc.png",
                    // rounded with the value 15.
                    ImageLoader.loadRoundedUrl(context, ApiConfig.baseUrl+"/static/130x130/" + item.getGameImg() + ".png",helper.getView(R.id.iv_game_icon),15);
                }
                helper.setText(R.id.tv_game_name,item.getName());

                // Values 1 to 5 each select a label; any other value leaves the label unchanged by
                // this call.
                if (item.getNum()==1){
                    helper.setText(R.id.tv_download_btn, BaseApplication.getInstance().getString(R.string.begin_game));
                }else if (item.getNum()==2){
                    helper.setText(R.id.tv_download_btn, BaseApplication.getInstance().getString(R.string.game_dialog_text_2));
                }else if (item.getNum()==3){
                    helper.setText(R.id.tv_download_btn, BaseApplication.getInstance().getString(R.string.already_download));
                }else if (item.getNum()==4){
                    helper.setText(R.id.tv_download_btn, BaseApplication.getInstance().getString(R.string.download_game));
                }else if (item.getNum()==5){
                    helper.setText(R.id.tv_download_btn, BaseApplication.getInstance().getString(R.string.complete_download));
                }

                // Concatenated to a string so the CharSequence overload of setText is used, not
                // the string-resource one.
                helper.setText(R.id.tv_coin_num,item.getCoin()+"");

                break;
            case 1:
                if (AppHelper.isPrivacyAccepted()) {
                    MyApp.appLovinManager.loadFeedAd2(helper.getView(R.id.max_native_ad_container));
                }

                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewGameListBean.GameListBean item, @NonNull List<?> payloads) {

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
