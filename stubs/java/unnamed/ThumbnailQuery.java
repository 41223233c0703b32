// Stand-in for Glide's load.data.mediastore.ThumbnailQuery (package-private in Glide): finds the
// MediaStore thumbnail row of a content Uri.
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
