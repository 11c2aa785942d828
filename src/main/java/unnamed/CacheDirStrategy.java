/*
 * Resolves per-key cache files inside a named subdirectory of the app's cache root. Each lookup
 * schedules a background sweep that deletes every other plain file in that subdirectory, while
 * subdirectories are left alone. Resource and data files differ only in the name builder applied
 * to the key.
 */
package unnamed;

import java.io.File;

public class CacheDirStrategy extends CacheDirProvider {

    private final String dirName;

    public CacheDirStrategy(String dirName) {
        this.dirName = dirName;
    }

    // Returns the cache directory and removes, in the background, every plain file in it except keepFileName.
    private File prepareDirectory(final String keepFileName) {
        final File file = cacheDirectory(dirName);

        // The sweep is asynchronous, so stale files may still exist when the caller gets the
        // directory.
        BackgroundExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File[] files = file.listFiles();
                // listFiles gives null when the directory is missing or unreadable, as on first
                // use, so nothing is deleted then.
                if (files != null) {
                    for (File file : files) {
                        if (!file.isDirectory() && !file.getName().equals(keepFileName)) {
                            file.delete();
                        }
                    }
                }
            }
        });

        return file;
    }

    public static String directoryName(String name) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + name;
    }

    public static File cacheDirectory(String str) {
        File file = AppHelper.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, hence the internal
        // fallback.
        if (file == null) {
            file = AppHelper.getApplication().getCacheDir();
        }
        // The decoded text is appended to the path string as is, not added as a child component.
        file = new File(file.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        file = new File(file, str);
        return file;
    }

    public static String fileName(String name) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + name;
    }

    @Override
    public File getResourceFile(CacheKey key) {
        File file = prepareDirectory(directoryName(key.getName()));
        // mkdirs only creates what is missing and leaves an existing directory alone.
        file.mkdirs();
        return new File(file, directoryName(key.getName()));
    }

    @Override
    public File getDataFile(CacheKey key) {
        File file = prepareDirectory(fileName(key.getName()));
        file.mkdirs();
        return new File(file, fileName(key.getName()));
    }
}
