/*
 * A mutable bean read by DownloadManager2: url opens the connection and, together with fileName,
 * forms the cache key. Fields start as null, null and false.
 */
package unnamed;

/** A file to download (DownloadManager2#enqueue): its url, the name to keep it under, and whether it runs silently. */
public class DownloadRequest {

    private String url;
    private String fileName;
    private boolean silent;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** A silent download shows no progress notification. */
    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
