/*
 * Static helpers that load a URL or a drawable resource into an ImageView through Glide, bound to
 * the given context, one of them with a centre crop and rounded corners.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Centre-cropped, with corners rounded by radiusDp.
     */
    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int radiusDp) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image;
        // RoundedCorners takes pixels, hence dp2px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(radiusDp)))
                .into(imageView);
    }
}
