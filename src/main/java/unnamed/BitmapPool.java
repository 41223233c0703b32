/*
 * Reusable bitmap pool; get and getDirty are non-null, so implementations must return a bitmap
 * even when nothing is pooled.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    void clearMemory();

    void trimMemory(int i);

    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);
}
