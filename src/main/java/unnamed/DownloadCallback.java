/*
 * A fluent holder: each setter stores one part and returns this, so calls chain from create().
 * DownloadManager2 reads the parts during a download: the cache provider picks the target file,
 * the check validates it after writing, the notifier makes the listener, and the install creator
 * is given the finished file. Any part may be left null and the manager then skips it, except a
 * missing cache provider, which fails the download.
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/**
 * How a download (DownloadManager2#enqueue) is handled: where its file goes, the check the file must pass, the
 * notifier that shows its progress, and what is done with the file once downloaded.
 */
public class DownloadCallback {

    private CacheDirProvider cacheFileProvider;
    private BaseTask existsCheck;
    private BaseNotifier notifier;
    private NotificationInstallCreator installCreator;

    public static DownloadCallback create() {
        return new DownloadCallback();
    }

    public DownloadCallback setCacheFileProvider(CacheDirProvider cacheFileProvider) {
        this.cacheFileProvider = cacheFileProvider;
        return this;
    }

    public CacheDirProvider getCacheFileProvider() {
        return cacheFileProvider;
    }

    public DownloadCallback setExistsCheck(BaseTask existsCheck) {
        this.existsCheck = existsCheck;
        return this;
    }

    public BaseTask getExistsCheck() {
        return existsCheck;
    }

    public DownloadCallback setNotifier(BaseNotifier notifier) {
        this.notifier = notifier;
        // The notifier gets a back-reference to this callback; passing null clears the field here
        // but leaves the earlier notifier's callback field as it was.
        if (notifier != null) {
            notifier.callback = this;
        }
        return this;
    }

    public BaseNotifier getNotifier() {
        return notifier;
    }

    public DownloadCallback setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    /** What is done with the downloaded file (the install creator). */
    public NotificationInstallCreator getCompletionHandler() {
        return installCreator;
    }
}
