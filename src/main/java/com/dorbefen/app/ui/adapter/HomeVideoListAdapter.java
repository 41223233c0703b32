/*
 * Binds a feed of video items into two row types through a multi-type quick adapter: type 0 shows
 * a video card and type 1 holds a feed ad. The full bind fills the cover, avatar, texts, like
 * count and like icon from the item. A partial refresh with a payload redraws only the like icon
 * and leaves the rest of the row as it was. The registered child views report their taps through
 * the adapter's child-click callback.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.YoutubeVideoListBean;

import java.util.List;
import java.util.Random;

import unnamed.AppHelper;
import unnamed.ImageLoader;
import unnamed.MathUtils;

public class HomeVideoListAdapter extends BaseMultiItemQuickAdapter<YoutubeVideoListBean.ItemsBean, BaseViewHolder> {
    public Context context;

    /**
     * Each item's own item type picks the layout: 0 inflates the video card and 1 inflates the ad
     * container.
     */
    public HomeVideoListAdapter(Context context, List<YoutubeVideoListBean.ItemsBean> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_video_list);
        addItemType(1, R.layout.item_video_ad);
        // The like, share, report, video and title views get child-click handling, so taps on them
        // reach the adapter's child-click listener and not the row's item-click listener.
        addChildClickViewIds(R.id.rl_zan, R.id.rl_share, R.id.rl_report, R.id.rl_video, R.id.tv_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YoutubeVideoListBean.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Picks the best available cover from high, then medium, then the default
                // thumbnail; the last branch expects the default one to be present.
                if (item.getSnippet().getThumbnails().getHigh() != null) {
                    ImageLoader.load(context, item.getSnippet().getThumbnails().getHigh().getUrl(),
                            helper.getView(R.id.iv_video_cover));
                }else if (item.getSnippet().getThumbnails().getMedium() != null){
                    ImageLoader.load(context, item.getSnippet().getThumbnails().getMedium().getUrl(),
                            helper.getView(R.id.iv_video_cover));
                }else{
                    ImageLoader.load(context, item.getSnippet().getThumbnails().getDefaultX().getUrl(),
                            helper.getView(R.id.iv_video_cover));
                }
                // The avatar image also uses the video's default thumbnail URL.
                ImageLoader.load(context, item.getSnippet().getThumbnails().getDefaultX().getUrl(),
                        helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_user_nick, item.getSnippet().getChannelTitle());
                helper.setText(R.id.tv_title, item.getSnippet().getTitle());
                if (item.getStatistics() != null) {
                    if (item.getStatistics().getLikeCount() != null) {
                        // Counts longer than four digits go through MathUtils.divide by 1000.0
                        // with 2 and get a "k" suffix, e.g. "12345" takes that branch while "9999"
                        // is shown as is. Integer.valueOf throws NumberFormatException for text
                        // that is not a decimal int.
                        if (item.getStatistics().getLikeCount().length() > 4) {
                            helper.setText(R.id.tv_like_count,
                                    MathUtils.divide(Integer.valueOf(item.getStatistics().getLikeCount()).intValue(), 1000.0, 2) + "k");
                        } else {
                            helper.setText(R.id.tv_like_count, item.getStatistics().getLikeCount());
                        }
                    }
                } else {
                    // With no statistics, a random figure is shown: nextInt(10) gives 0 to 9, plus
                    // 1 gives 1 to 10, then "k" is appended, e.g. "7k".
                    helper.setText(R.id.tv_like_count, new Random().nextInt(10) + 1 + "k");
                }

                if (item.isZan()) {
                    helper.setBackgroundResource(R.id.iv_like_icon, R.mipmap.like2);
                } else {
                    helper.setBackgroundResource(R.id.iv_like_icon, R.mipmap.like1);
                }
                break;
            case 1:
                // The ad loads only after the privacy check passes; otherwise the container stays
                // empty.
                if (AppHelper.isPrivacyAccepted()){
                    MyApp.appLovinManager.loadFeedAd2((FrameLayout) helper.getView(R.id.fl_ad_container));
                }
                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, YoutubeVideoListBean.ItemsBean item, @NonNull List<?> payloads) {
        // Any payload other than "1" does nothing. With no payloads at all, the call goes to the
        // superclass.
        if (payloads.size() > 0) {
            // payload "1" only refreshes the like icon
            if (payloads.get(0).toString().equals("1")) {
                if (item.isZan()) {
                    holder.setBackgroundResource(R.id.iv_like_icon, R.mipmap.like2);
                } else {
                    holder.setBackgroundResource(R.id.iv_like_icon, R.mipmap.like1);
                }
            }
        } else {
            super.convert(holder, item, payloads);
        }
    }
}
