/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * each directory tree recursively. A null or missing directory counts as zero bytes or is skipped.
 */
package dalbelia.com.dalbelia.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存清理类
 */
public class ClearCacheUtils {

    /**
     * 缓存大小（内部与外部缓存目录）
     */
    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // For example, 1536 bytes gives "1.50KB" and 3145728 bytes gives "3.00MB"; Locale.US keeps
        // the decimal separator a dot.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /**
     * 清空缓存目录
     */
    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the path cannot be listed, and that case is treated as an
        // empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Removes only the contents and leaves dir itself in place. Each child's own children are
     * deleted first because File.delete fails on a non-empty directory. Failed deletes are
     * ignored.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}
