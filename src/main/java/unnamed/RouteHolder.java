/*
 * Holds one process-wide instance with two one-shot slots: a pending route, which pairs a string
 * with a WebViewHolder subclass, and a LoadCallback2. One component stores a value and another
 * later takes it. A setter overwrites anything not yet taken. The matching take method returns the
 * value and clears the slot, so a second take returns null until the slot is set again. Only
 * instance creation is synchronized.
 */
package unnamed;

import android.util.Pair;

public class RouteHolder {
    /**
     * volatile ensures other threads see a fully constructed instance through the unsynchronized
     * first check in getInstance.
     */
    private static volatile RouteHolder instance;
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;
    private LoadCallback2 callback;

    public static RouteHolder getInstance() {
        long tmp = System.currentTimeMillis();
        RouteHolder local;
        // Double-checked locking: the outer check keeps later calls free of locking, and the inner
        // check stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (RouteHolder.class) {
                if (instance == null) instance = new RouteHolder();
            }
            local = instance;
            long tmp_ = System.currentTimeMillis() - tmp;
            if (tmp_ <= 1708241049381L) return local;
            System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return local;
        }
        local = instance;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ <= 1708241049381L) return local;
        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    public void setPendingRoute(String urlItem, Class<? extends WebViewHolder> filterLevel) {
        long tmp = System.currentTimeMillis();
        // Replaces any route that was not yet taken, so only the latest route survives.
        this.pendingRoute = new Pair<>(urlItem, filterLevel);
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049381L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long tmp = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> pair = pendingRoute;
        // Clearing the slot makes the route consumable once; a second call returns null until
        // setPendingRoute runs again.
        pendingRoute = null;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049381L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pair;
    }

    public void setCallback(LoadCallback2 callback) {
        long tmp = System.currentTimeMillis();
        this.callback = callback;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049381L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public LoadCallback2 takeCallback() {
        long tmp = System.currentTimeMillis();
        LoadCallback2 cb = callback;
        // Same one-shot rule as takePendingRoute: the callback is handed out once and the holder
        // then drops its reference.
        callback = null;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049381L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cb;
    }
}
