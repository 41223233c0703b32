/*
 * Shows picked LocalMedia images in a feedback grid, where an item with an empty path acts as the
 * add-image tile showing a bundled placeholder.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorbefen.app.R;

import unnamed.ImageLoader;

public class FeedBackImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public Context context;
    /**
     * Holds the image view of the row bound last; convert only uses it within the same call.
     */
    public ImageView imageView;

    public FeedBackImageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        imageView = helper.getView(R.id.iv_feedback_image);
        if (TextUtils.isEmpty(item.getPath())) {
            // empty path: show the "add image" placeholder
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY stretches the placeholder to fill the tile.
            ImageLoader.loadResource(context, R.mipmap.add_feedback, helper.getView(R.id.iv_feedback_image));
        } else {
            // CENTER_CROP fills the tile without distortion, cropping the edges; both branches set
            // the scale type because holders are reused.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(context, item.getPath(), helper.getView(R.id.iv_feedback_image));
        }
    }

}
