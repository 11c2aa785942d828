package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdDownloadManager {
    private static final DownloadConfig config = new DownloadConfig.Builder().setCacheInMemory(true).setCacheOnDisk(true).build();

    private static boolean hasRequiredPermissions() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    public static void initDownloader(Context context) {
        ImageLoadManager.getInstance().init(new DownloadRequest.Builder(context).setDiskCache(new FileDownloadSource(new File(StorageConstants.StoragePaths.dataPath), null, new PathNameGenerator() {
                    @Override
                    public String generate(String url) {
                        if (url != null && !TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            String lastPathSegment = uri.getLastPathSegment();
                            if (lastPathSegment != null) {
                                String fileSuffix = FileUtils3.getExtensionOrSelf(lastPathSegment);
                                if (fileSuffix != null && !fileSuffix.equals(lastPathSegment)) {
                                    return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                                }
                            }
                            return super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                }))
                .setStreamFetcher(new StreamFetcher(context) {/* 流加载器 */
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        try {
                            return super.getStream(imageUri, extra);
                        } catch (IOException e) {
                            return null;
                        }
                    }
                }).build());
        FileUtils3.createDirectoryWithMarker(StorageConstants.StoragePaths.dataPath);
    }

    public static DownloadConfig getConfig() {
        return config;
    }
}
