/*
 * Measures and empties the app's internal and external cache directories, treating both alike
 * through two recursive helpers: sizeOf adds up file lengths, and deleteContents removes children
 * depth first while keeping the directories themselves.
 */
package unnamed;

import android.content.Context;

import com.lizao.mymvp.base.BaseApplication;

import java.io.File;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CacheUtils {

    public static long getCacheSize() {
        Context context = BaseApplication.getInstance();
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside the cache directories; true when nothing was left behind.
     */
    public static Boolean clearCache() {
        Context context = BaseApplication.getInstance();
        // Both directories are cleared before the results are combined, so a failure inside one
        // does not stop the other from being emptied.
        boolean internal = deleteContents(context.getCacheDir());
        boolean external = deleteContents(context.getExternalCacheDir());
        return internal && external;
    }

    private static long sizeOf(File file) {
        // A null or missing directory counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Contents go first because File.delete fails on a non-empty directory; &=
                    // keeps the loop going, so every child is tried even after a failure.
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }
}
