/*
 * A subclass turns a download request and its Activity into the listener for that download;
 * callback is package-private state that subclasses in this package can read.
 */
package unnamed;

import android.app.Activity;

/** Shows a download's progress: makes the listener that follows one download (see DownloadCallback#setNotifier). */
public abstract class BaseNotifier {

    /** The download's callback this notifier was given to. */
    DownloadCallback callback;

    public abstract DownloadListener createNotifier(DownloadRequest request, Activity activity);
}
