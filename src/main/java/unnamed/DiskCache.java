package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * 网络请求的磁盘缓存（Volley 的 {@link DiskBasedCache}）
 */
public class DiskCache extends DiskBasedCache {

    public DiskCache(File rootDirectory) {
        super(rootDirectory);
    }
}
