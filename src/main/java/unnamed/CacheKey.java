/*
 * Immutable pair of a name and a file name that identifies one cache entry; both are fixed at
 * construction.
 */
package unnamed;

/**
 * 缓存文件的键：名称与文件名
 */
public class CacheKey {

    private final String name;
    private final String fileName;

    public CacheKey(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }
}
