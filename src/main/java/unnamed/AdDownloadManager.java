/*
 * Sets up the shared Universal Image Loader singleton with an unlimited disk cache under the
 * storage data path and a downloader that returns null instead of throwing on I/O failure. It also
 * provides one shared display-options object. initDownloader has to run before ImageLoader is
 * used, and it creates the cache directory right after configuring the loader.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdDownloadManager {
    /**
     * One instance is shared by every caller of getConfig. It enables both memory and disk
     * caching, so a repeated load of the same URL can be served from cache.
     */
    private static final DisplayImageOptions config = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Returns true only when both permission checks pass. Both permission names are produced by
     * StringDecoder at run time.
     */
    private static boolean hasRequiredPermissions() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    public static void initDownloader(Context context) {
        // Each cache file name is the superclass hash-code name plus a decoded suffix. When the
        // URL's last path segment carries an extension, the segment is appended as well, keeping
        // the file type visible in the name.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(new File(StorageConstants.StoragePaths.dataPath), null, new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String url) {
                        if (url != null && !TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            String lastPathSegment = uri.getLastPathSegment();
                            if (lastPathSegment != null) {
                                String fileSuffix = FileUtils3.getExtensionOrSelf(lastPathSegment);
                                // The segment counts as having an extension only when
                                // getExtensionOrSelf returns a non-null value different from the
                                // segment itself.
                                if (fileSuffix != null && !fileSuffix.equals(lastPathSegment)) {
                                    return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                                }
                            }
                            return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            // Every null or empty URL maps to this same name, so they all share
                            // one cache entry.
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {/* 流加载器 */
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        // An IOException here becomes a null stream, so a failed download does not
                        // propagate an exception out of the downloader.
                        try {
                            return super.getStream(imageUri, extra);
                        } catch (IOException e) {
                            return null;
                        }
                    }
                }).build());
        FileUtils3.createDirectoryWithMarker(StorageConstants.StoragePaths.dataPath);
    }

    public static DisplayImageOptions getConfig() {
        return config;
    }
}
