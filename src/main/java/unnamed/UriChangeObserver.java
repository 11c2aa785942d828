/*
 * Adapts Android's ContentObserver to a one-method callback: a listener set through setListener
 * receives each onChange that carries a non-null Uri, together with the selfChange flag. The
 * Handler given to the constructor goes to ContentObserver, which uses it to choose the thread
 * that runs onChange.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    /**
     * Replaced by each setListener call, so only one listener is held at a time. Passing null
     * stops delivery.
     */
    private OnUriChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(OnUriChangeListener onUriChangeListener) {
        long start = System.currentTimeMillis();
        this.listener = onUriChangeListener;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241049404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long start = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Changes are dropped while no listener is set and when the platform reports a null Uri.
        if (!(this.listener == null || uri == null)) {
            this.listener.onUriChanged(selfChange, uri);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708241049404L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnUriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
