/*
 * Supplies cache files in a subdirectory of the app's cache storage, preferring external storage.
 * Both getCacheFile methods pass the subdirectory path to FileUtils2.deleteFile, call mkdirs, and
 * build a file name from a decoded prefix plus the key's file name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends CacheDirProvider {

    private File getCacheDirectory() {
        final Context context = AppContextHolder2.getInstance().getContext();
        File base = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // fallback to internal cache.
        if (base == null) base = context.getCacheDir();
        return new File(base, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
    }

    @Override
    public File getCacheFile(final CacheKey cacheKey) {
        final File cacheDir = getCacheDirectory();
        FileUtils2.deleteFile(getCacheDirectory().getAbsolutePath());
        // mkdirs runs after deleteFile so the directory exists for the returned path; the file
        // itself is not created here.
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + cacheKey.getFileName());
    }

    @Override
    public File getCacheFile2(CacheKey cacheKey) {
        final File cacheDir = getCacheDirectory();
        FileUtils2.deleteFile(getCacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + cacheKey.getFileName());
    }
}
