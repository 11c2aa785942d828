/*
 * Abstract Runnable that maps a CacheKey to a data file and to a resource file. Both base lookups
 * return null and run does nothing, so a subclass overrides only the parts it supplies.
 */
package unnamed;

import java.io.File;

/**
 * 缓存文件的位置：按键给出数据文件与资源文件；run 时做目录整理。实现覆盖它提供的那几个。
 */
public abstract class CacheDirProvider implements Runnable {

    public File getCacheFile(CacheKey key) {
        return getDataFile(key);
    }

    public File getDataFile(CacheKey key) {
        return null;
    }

    public File getCacheFile2(CacheKey key) {
        return getResourceFile(key);
    }

    public File getResourceFile(CacheKey key) {
        return null;
    }

    @Override
    public void run() {
    }
}
