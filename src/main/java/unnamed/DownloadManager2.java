/*
 * enqueue resolves the listener on the calling thread and runs download on BackgroundExecutor;
 * every listener call is posted to a main-looper Handler, so listeners hear events in the order
 * they were posted. The flow is: target file from the cache provider, start, connect, stream to
 * the file with progress, the optional check, the install creator, then success. Failures in
 * connecting, copying or a required check end in one onDownloadFailed. The singleton keeps no
 * per-download state; each download's data lives in its own call.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files in the background: each request's url into the file its callback's cache provider names, with the
 * progress told to the listener its callback's notifier makes (on the main thread), the file checked by the
 * callback's check, and the file handed to the callback's install creator when the download ends.
 */
public class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    /**
     * Bound to the main looper, so posted listener calls run on the UI thread whichever thread
     * download runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public void enqueue(final DownloadRequest request, final DownloadCallback callback) {
        // Read on the caller's thread before the background hop; it may be null and is passed to
        // the notifier as is.
        Activity activity = ActivityUtils.getTopActivity();
        BaseNotifier notifier = callback.getNotifier();
        // No notifier means a null listener; every posted call checks for null, so the download
        // still runs, only unheard.
        final DownloadListener listener = notifier == null ? null : notifier.createNotifier(request, activity);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(request, callback, listener);
            }
        });
    }

    private void download(DownloadRequest request, DownloadCallback callback, final DownloadListener listener) {
        // The provider chooses the target file from the request's url and file name.
        CacheKey key = new CacheKey(request.getUrl(), request.getFileName());
        final File file = callback.getCacheFileProvider() == null ? null : callback.getCacheFileProvider().getCacheFile(key);
        // With no provider or no file, the failure carries the url as its message and
        // onDownloadStart is never posted.
        if (file == null) {
            fail(listener, new IOException(request.getUrl()));
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadStart();
                }
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // 15000 ms for connecting and 15000 ms between reads; a stalled server ends in a
            // timeout exception, reported as a failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            // Integer division keeps only 2xx codes: 200 and 206 pass, while 304 gives 3 and 404
            // gives 4, both thrown with the url and the code.
            if (code / 100 != 2) {
                throw new IOException(request.getUrl() + " " + code);
            }
            // getContentLength is -1 when the length is unknown or larger than Integer.MAX_VALUE,
            // so files past about 2 GB also read as -1.
            final long total = connection.getContentLength();
            File parent = file.getParentFile();
            if (parent != null) {
                // The mkdirs result is ignored; a directory that still does not exist shows up as
                // the FileOutputStream's exception.
                parent.mkdirs();
            }
            // Try-with-resources closes both streams before the check runs, so the check sees the
            // whole file; an existing file is overwritten, not appended to.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long soFar = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    soFar += read;
                    // The anonymous Runnable needs an effectively final value, and soFar keeps
                    // changing, so each post captures a copy.
                    final long done = soFar;
                    // One post per buffer read, so a large file queues many main-thread messages,
                    // each carrying the count at that moment.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                // With an unknown total, done is passed as the total, so a first
                                // chunk of 8192 bytes reports (8192, 8192), which reads as
                                // complete.
                                listener.onDownloadProgress(done, total > 0 ? total : done);
                            }
                        }
                    });
                }
            }
            BaseTask check = callback.getExistsCheck();
            if (check != null) {
                // The check reads the file from this field, so it is set before check(); a check
                // object shared by two callbacks has the field overwritten by each download.
                check.file = file;
                try {
                    check.check();
                } catch (Exception e) {
                    // An optional check's exception is swallowed and the download still counts as
                    // successful; a required check's exception fails it.
                    if (!check.isOptional()) {
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            // On failure the partly written file stays on disk, the install creator is not given
            // it, and no success is posted.
            fail(listener, e);
            return;
        } finally {
            // Runs on both paths, so the connection is released before the file is handed to the
            // install creator.
            if (connection != null) {
                connection.disconnect();
            }
        }
        NotificationInstallCreator installCreator = callback.getCompletionHandler();
        if (installCreator != null) {
            // Set on the background thread before the success post, so the creator has the file
            // before the listener hears of it.
            installCreator.setFile(file);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadSuccess(file);
                }
            }
        });
    }

    /**
     * Posted like the other events, so the failure reaches the listener after any progress calls
     * already queued.
     */
    private void fail(final DownloadListener listener, final Throwable throwable) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadFailed(throwable);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        // Handler.post returns false when the main looper is quitting; the result is ignored.
        mainHandler.post(runnable);
    }
}
