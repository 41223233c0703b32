/*
 * Binds YouTube video items to detail rows: a thumbnail picked from the largest size available,
 * the channel and video titles, a formatted like count and a like icon driven by isZan. Taps on
 * share, like and collection reach the adapter's child click listener. A payload "1" update
 * redraws only the like icon, so the caller can toggle isZan and refresh one row without reloading
 * images.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.YoutubeVideoListBean;

import java.util.List;
import java.util.Random;

import unnamed.ImageLoader;
import unnamed.MathUtils;

public class HomeVideoDetailListAdapter extends BaseQuickAdapter<YoutubeVideoListBean.ItemsBean, BaseViewHolder> {

    public Context context;

    public HomeVideoDetailListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.iv_share);
        addChildClickViewIds(R.id.ll_zan);
        addChildClickViewIds(R.id.iv_collection);
    }

    @Override
    public void convert(BaseViewHolder helper, YoutubeVideoListBean.ItemsBean item) {

        // prefer the largest available thumbnail
        if(item.getSnippet().getThumbnails().getHigh()!=null){
            ImageLoader.load(context,item.getSnippet().getThumbnails().getHigh().getUrl(),helper.getView(R.id.iv_image));
        }else if(item.getSnippet().getThumbnails().getMedium()!=null){
            ImageLoader.load(context,item.getSnippet().getThumbnails().getMedium().getUrl(),helper.getView(R.id.iv_image));
        }else {
            // The default thumbnail must exist whenever both high and medium are missing,
            // otherwise this chain throws.
            ImageLoader.load(context,item.getSnippet().getThumbnails().getDefaultX().getUrl(),helper.getView(R.id.iv_image));
        }

        // The small civ_icon always uses the default-size thumbnail.
        ImageLoader.load(context,item.getSnippet().getThumbnails().getDefaultX().getUrl(),helper.getView(R.id.civ_icon));

        helper.setText(R.id.tv_channel_title,item.getSnippet().getChannelTitle())
                .setText(R.id.tv_video_title,item.getSnippet().getTitle());


        // When statistics exist but have no like count, the text is not set by this call.
        if (item.getStatistics()!=null){
            if (item.getStatistics().getLikeCount()!=null){
                // Counts of five or more digits are shown in thousands: "12345" is divided by
                // 1000.0 through MathUtils.divide with 2 as the last argument, and "k" is
                // appended.
                if (item.getStatistics().getLikeCount().length()>4){
                    helper.setText(R.id.tv_zan_num, MathUtils.divide(Integer.valueOf(item.getStatistics().getLikeCount()), 1000.0, 2)+"k");
                }else {
                    // Up to four digits are shown as received, for example "9999".
                    helper.setText(R.id.tv_zan_num,item.getStatistics().getLikeCount());
                }
            }
        }else {
            // nextInt(10) gives 0 to 9, so without statistics a value from 1k to 10k is shown,
            // drawn anew on each bind.
            int num=new Random().nextInt(10)+1;
            helper.setText(R.id.tv_zan_num,num+"k");
        }

        if (item.isZan()){
            helper.setBackgroundResource(R.id.iv_zan,R.mipmap.video_detail_share_all);
        }else {
            helper.setBackgroundResource(R.id.iv_zan,R.mipmap.video_detail_share);
        }


    }

    /**
     * Partial update path: a payload whose string form is "1" redraws only the like icon; any
     * other payload changes nothing, and an empty list goes to the base implementation as a full
     * rebind.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, YoutubeVideoListBean.ItemsBean item, @NonNull List<?> payloads) {

        if (payloads.size()>0){
            Object objects=payloads.get(0);
            // payload "1" only refreshes the like icon
            if (objects.toString().equals("1")){
                if (item.isZan()){
                    helper.setBackgroundResource(R.id.iv_zan,R.mipmap.video_detail_share_all);
                }else {
                    helper.setBackgroundResource(R.id.iv_zan,R.mipmap.video_detail_share);
                }
            }
        }else {
            super.convert(helper,item,payloads);
        }

    }
}
