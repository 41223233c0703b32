/*
 * Glide DataFetcher that opens an InputStream for a local media Uri through a
 * ThumbnailStreamOpener. The static factories choose an image or a video thumbnail query, and
 * buildFetcher connects that query to Glide's header parsers and array pool. loadData opens the
 * stream synchronously and keeps it for cleanup to close. It delivers either the stream, wrapped
 * in an ExifOrientationStream when an orientation is known, or the FileNotFoundException to the
 * callback.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ExifOrientationStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class LocalUriFetcher implements DataFetcher<InputStream> {
    /**
     * Set by loadData and closed by cleanup; null until openStream first returns.
     */
    public InputStream inputStream;
    public final Uri uri;
    public final ThumbnailStreamOpener thumbnailLoader;

    public static class ImageThumbnailQuery implements ThumbnailQuery {
        public static final String[] PROJECTION = {"_data"};
        public final ContentResolver contentResolver;

        public ImageThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor query(Uri imageUri) {
            // The last path segment is taken as the media id, e.g. .../images/media/42 gives "42",
            // which is bound to the ? placeholder rather than pasted into the selection.
            String imageId = imageUri.getLastPathSegment();
            // kind = 1 is MediaStore's MINI_KIND; only the _data column is requested.
            return this.contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{imageId}, null);
        }
    }

    public static class VideoThumbnailQuery implements ThumbnailQuery {
        public static final String[] PROJECTION = {"_data"};
        public final ContentResolver contentResolver;

        public VideoThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor query(Uri videoUri) {
            // Same lookup as the image query, keyed by video_id against the video thumbnail table.
            String videoId = videoUri.getLastPathSegment();
            return this.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND video_id = ?", new String[]{videoId}, null);
        }
    }

    public static LocalUriFetcher createImageFetcher(Context context, Uri imageUri) {
        return buildFetcher(context, imageUri, new ImageThumbnailQuery(context.getContentResolver()));
    }

    public static LocalUriFetcher createVideoFetcher(Context context, Uri videoUri) {
        return buildFetcher(context, videoUri, new VideoThumbnailQuery(context.getContentResolver()));
    }

    public static LocalUriFetcher buildFetcher(Context context, Uri uri, ThumbnailQuery thumbQuery) {
        // Both the pool and the parsers come from the Glide singleton, so Glide must be usable for
        // this context before a fetcher is built.
        ArrayPool byteArrayPool = Glide.get(context).getArrayPool();
        ThumbnailStreamOpener opener = new ThumbnailStreamOpener(Glide.get(context).getRegistry().getImageHeaderParsers(), thumbQuery, byteArrayPool, context.getContentResolver());
        return new LocalUriFetcher(uri, opener);
    }

    @VisibleForTesting
    public LocalUriFetcher(Uri uri, ThumbnailStreamOpener opener) {
        this.uri = uri;
        this.thumbnailLoader = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        InputStream result;
        try {
            // Only FileNotFoundException is caught; any other exception from the opener propagates
            // out of loadData instead of reaching the callback.
            result = this.inputStream = openStream();
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        // result may be null when the opener returns no stream; it is passed on as is.
        callback.onDataReady(result);
    }

    public final InputStream openStream() throws FileNotFoundException {
        InputStream inputStream = this.thumbnailLoader.openInputStream(this.uri);
        // -1 means no orientation and is kept when no stream opened; e.g. a reported 90 wraps the
        // stream, while -1 returns it raw.
        int orientation = -1;
        if (inputStream != null) {
            orientation = this.thumbnailLoader.getOrientation(this.uri);
        }
        return orientation != -1 ? new ExifOrientationStream(inputStream, orientation) : inputStream;
    }

    @Override
    public void cleanup() {
        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
            try {
                // Close errors are ignored and the field is not cleared, so a second cleanup
                // closes the same stream again.
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
