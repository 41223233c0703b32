/*
 * Stores bitmaps under string keys built from width, height and config; get and removeLast may
 * return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapStore {
    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    String getKey(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    String getBitmapKey(Bitmap bitmap);
}
