/*
 * Measures and clears an Application's cached data. getCacheSize and clearCacheDir build the same
 * path by appending two decoded strings to getCacheDir(), so they report on and delete the same
 * subdirectory. The Glide methods follow Glide's thread rules: disk clearing runs off the main
 * thread, and memory clearing runs only on it. Failures are caught and printed, and the methods
 * return false or a fallback string instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Sums file lengths depth-first. A null listing, from a non-directory or an unreadable one,
     * adds 0. An exception is caught at the level where it happens, and that level returns the sum
     * reached so far.
     */
    private long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getDirSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes children before their parent, so a directory is empty when its own turn comes. A
     * directory is removed only if it lists no entries afterwards, so a child that could not be
     * deleted keeps its parents in place. The results of nested calls are not checked, so true
     * means only that no exception reached this level.
     */
    private boolean deleteRecursively(String path, boolean deleteSelf) {
        try {
            File root = new File(path);
            if (root.isDirectory()) {
                File[] files = root.listFiles();

                for (File file : files) {
                    deleteRecursively(file.getAbsolutePath(), true);
                }
            }

            if (deleteSelf) {
                if (!root.isDirectory()) {
                    root.delete();
                } else {
                    if (root.listFiles().length == 0) {
                        root.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Divides by 1024 per unit and returns at the first unit where the value is below 1. For
     * example, 1,572,864 bytes gives 1536 KB and 1.5 MB; the GB value is below 1, so the result is
     * "1.50" plus the MB suffix. Values under 1024 are returned unrounded, as in "512.0".
     */
    private static String formatSize(double value) {
        BigDecimal bigDecimal;
        double kb = value / 1024;
        if (kb < 1) {
            return value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double mb = kb / 1024;
        if (mb < 1) {
            bigDecimal = new BigDecimal(Double.toString(kb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gb = mb / 1024;
        if (gb < 1) {
            bigDecimal = new BigDecimal(Double.toString(mb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double tb = gb / 1024;
        if (tb < 1) {
            bigDecimal = new BigDecimal(Double.toString(gb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        bigDecimal = new BigDecimal(tb);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getCacheSize(Application application) {
        try {
            File cacheDir = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The long size is widened to double for formatSize.
            return formatSize(getDirSize(cacheDir));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean clearDiskCache2(final Application application) {
        try {
            // Glide's clearDiskCache must not run on the main thread. On the main thread this
            // returns true before clearing finishes. On any other thread it clears first, then
            // returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's clearMemory must run on the main thread. Called from any other thread, this
            // clears nothing and returns false.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearCacheDir(Application application) {
        String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Passing true also removes the cache subdirectory itself once it is empty.
        boolean result = deleteRecursively(path, true);
        return result;
    }
}
