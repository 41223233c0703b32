// Stand-in for Glide's load.data.mediastore.ThumbnailStreamOpener (package-private in Glide): opens
// the thumbnail file that the query names for a Uri, and reads the Uri's EXIF orientation.
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ThumbnailStreamOpener {
    private final List<ImageHeaderParser> parsers;
    private final ThumbnailQuery query;
    private final ArrayPool byteArrayPool;
    private final ContentResolver contentResolver;

    public ThumbnailStreamOpener(List<ImageHeaderParser> parsers, ThumbnailQuery query, ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.parsers = parsers;
        this.query = query;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
    }

    /** The EXIF orientation of the image at the Uri, or ImageHeaderParser.UNKNOWN_ORIENTATION. */
    public int getOrientation(Uri uri) {
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            return ImageHeaderParserUtils.getOrientation(parsers, is, byteArrayPool);
        } catch (IOException | NullPointerException e) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The thumbnail's stream, or null when the Uri has no non-empty thumbnail file. */
    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String path = thumbnailPath(uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        // A NullPointerException from the resolver passes out unchanged here, whereas Glide's
        // opener rethrows it as a FileNotFoundException.
        return contentResolver.openInputStream(Uri.fromFile(file));
    }

    private String thumbnailPath(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = query.query(uri);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SecurityException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
