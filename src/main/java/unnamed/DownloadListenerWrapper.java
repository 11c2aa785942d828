/*
 * The request and activity are ignored, so every download enqueued with this notifier reports to
 * the same wrapped listener.
 */
package unnamed;

import android.app.Activity;

/** A notifier that hands every download to the one listener it wraps. */
public class DownloadListenerWrapper extends BaseNotifier {

    private final DownloadListener listener;

    public DownloadListenerWrapper(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadListener createNotifier(DownloadRequest request, Activity activity) {
        return listener;
    }
}
