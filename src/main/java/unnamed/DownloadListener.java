/*
 * DownloadManager2 calls these on the main thread: start, progress per chunk, then success or
 * failure; when no target file is found, only failure is called.
 */
package unnamed;

import java.io.File;

/** Follows one download (DownloadManager2): its start, progress, and end with the file or the failure. */
public interface DownloadListener {

    void onDownloadStart();

    void onDownloadProgress(long soFarBytes, long totalBytes);

    void onDownloadSuccess(File file);

    void onDownloadFailed(Throwable throwable);
}
