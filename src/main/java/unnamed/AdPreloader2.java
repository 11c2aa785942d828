/*
 * Keeps one ready ad loader per placement key, each stamped with its load time so that it counts
 * as stale after a shared expiry period (45 minutes unless changed). A load request is dropped
 * when a fresh loader or an in-flight request for the same key already exists. It is queued when
 * five requests are in flight, and otherwise it starts a controller whose callback stores the
 * result, frees the in-flight slot, starts one queued request and then tries a refresh pass.
 * Callers get loaders through takeLoader, which hands each one out once by removing it. The
 * in-flight set is guarded by a read-write lock, while the maps and the queue are concurrent
 * collections.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader2 {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile AdPreloader2 instance;
    /**
     * Maps a placement key to its loaded loader. An expired entry stays here until a new load
     * replaces it, because takeLoader refuses expired entries.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>(); // 记录加载时间
    /**
     * Guards pendingRequests, a plain HashSet: checks in hasPending share the read lock, while
     * additions and removals take the write lock exclusively.
     */
    private ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Counts requests in flight, not cached loaders: a new request arriving while five are pending
     * goes to waitQueue.
     */
    private static final int maxPending = 5; // 最大预加载数量
    /**
     * Holds the requests in flight; duplicates are recognised by raw value in hasPending, not by
     * the holder's own equality.
     */
    private volatile Set<StringHolder> pendingRequests = new HashSet<>();
    /**
     * Holds requests deferred by the maxPending limit; a completed load takes them out one at a
     * time, in arrival order.
     */
    private Queue<StringHolder> waitQueue = new LinkedBlockingQueue<>();
    /**
     * Starts at zero, so the time check in refreshLoaders passes on its first call.
     */
    private volatile long lastRefreshTime;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so setExpireMinutes changes it for every caller. It sets both the cache lifetime in
     * isExpired and the minimum gap between refresh passes.
     */
    private static long cacheExpireMillis = TimeUnit.MINUTES.toMillis(45);

    private AdPreloader2() {}

    /**
     * Matches by raw string value, so two different holders for the same key count as one request.
     */
    private boolean hasPending(StringHolder holder) {
        long startTime = System.currentTimeMillis();
        rwLock.readLock().lock();
        try {
            for (StringHolder pending : pendingRequests) {
                if (pending.getRawValue().equals(holder.getRawValue())) {
                    return true;
                }
            }
            return false;
        } finally {
            rwLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs a pass only when a full expiry period has passed since the last pass and nothing is in
     * flight or queued. For example, with 45 minutes and a pass at minute 0, a call at minute 30
     * returns at once.
     */
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < cacheExpireMillis
                || pendingRequests.size() != 0
                || waitQueue.size() != 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before any reloads start, so callbacks from those loads that call back into this
        // method are turned away by the time check.
        lastRefreshTime = currentTime;

        // Reload placements whose cached loader is missing or expired
        for (String placement : loaders.keySet()) {
            // Visits only keys already in loaders, so a placement that was taken or never loaded
            // is not reloaded here; fresh entries are skipped.
            if (loaders.get(placement) != null && !isExpired(placement)) {
                continue;
            }

            // With no foreground activity nothing is reloaded, yet the pass still counts because
            // lastRefreshTime was already updated.
            Activity activity = AppBootstrap.getTopActivity();
            if (activity != null) {
                // Read again because the entry may have been taken after the loop got its key; the
                // loader's placement holder supplies the key for the new request.
                AdLoader loader = loaders.get(placement);
                if (loader != null) {
                    // Goes through requestLoad, so once five reloads are in flight the rest are
                    // queued rather than started.
                    preload(activity, loader.getPlacementHolder());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerRefresh(AdPreloader2 preloader) {
        long startTime = System.currentTimeMillis();
        preloader.refreshLoaders();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the write lock so the HashSet is never changed while hasPending or removeRequestsFor
     * is iterating it.
     */
    private void addPending(StringHolder holder) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            pendingRequests.add(holder);
        } finally {
            rwLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live map rather than a copy; the load callback writes timestamps into it.
     */
    public static ConcurrentMap getLoadTimes(AdPreloader2 preloader) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> result = preloader.loadTimes;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does no duplicate check, so a key can be queued twice; requestLoad filters out each extra
     * copy when it is drained.
     */
    private void enqueue(StringHolder holder) {
        long startTime = System.currentTimeMillis();
        waitQueue.add(holder);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A key with no recorded time counts as expired, and the boundary is inclusive. For example, a
     * loader loaded at t is already expired at t + 2,700,000 ms with the default 45 minutes.
     */
    private boolean isExpired(String key) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean result = loadTime == null || (System.currentTimeMillis() - loadTime) >= cacheExpireMillis;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts at most one queued request per call.
     */
    public static void drainQueue(AdPreloader2 preloader) {
        long startTime = System.currentTimeMillis();
        preloader.loadNextFromQueue();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first check avoids locking once the instance exists; the second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static AdPreloader2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPreloader2.class) {
                if (instance == null) {
                    instance = new AdPreloader2();
                }
            }
        }
        AdPreloader2 result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Polls only when a foreground activity exists, so without one the queue keeps its entries; a
     * polled entry with an empty raw value is dropped.
     */
    private void loadNextFromQueue() {
        long startTime = System.currentTimeMillis();
        Activity activity = AppBootstrap.getTopActivity();
        if (activity != null) {
            StringHolder s = waitQueue.poll();
            if (s != null && !TextUtils.isEmpty(s.getRawValue())) {
                preload(activity, s);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removePending(AdPreloader2 preloader, String placement) {
        long startTime = System.currentTimeMillis();
        preloader.removeRequestsFor(placement);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map so that the callback can store the loaded loader in it.
     */
    public static ConcurrentMap getLoaders(AdPreloader2 preloader) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> result = preloader.loaders;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects matches first and removes them afterwards, because removing from a HashSet inside a
     * for-each loop over it throws ConcurrentModificationException. Every holder with this raw
     * value is removed.
     */
    private void removeRequestsFor(String placement) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            List<StringHolder> toRemove = new ArrayList<>();
            for (StringHolder pending : pendingRequests) {
                if (pending.getRawValue().equals(placement)) {
                    toRemove.add(pending);
                }
            }
            pendingRequests.removeAll(toRemove);
        } finally {
            rwLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes the entry only if the stored loader is this same object, so a caller holding an
     * older loader cannot drop a newer one under the same key. The load time is left in place.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.loaders.get(key) == loader) {
            this.loaders.remove(key);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks without removing anything: returns null for a missing or expired entry and leaves an
     * expired one in the map.
     */
    public AdLoader getValidLoader(String placement) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(placement);
        if (loader == null || isExpired(placement)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * A null or empty list does nothing; otherwise each key is wrapped in a new holder and
     * preloaded as not clickable.
     */
    public void preloadPlacements(Activity activity, List<String> strs) {
        long startTime = System.currentTimeMillis();
        if (strs != null && !strs.isEmpty()) {
            for (String str : strs) {
                preload(activity, new StringHolder(str));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a valid loader out once by removing it, so the next request for the key starts a fresh
     * load; the old load time is overwritten on the next successful load.
     */
    public AdLoader takeLoader(String placement) {
        long startTime = System.currentTimeMillis();
        if (placement == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getValidLoader(placement) != null) {
            AdLoader loader = loaders.remove(placement);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void requestLoad(Activity activity, StringHolder s, boolean clickable) {
        long startTime = System.currentTimeMillis();
        // A missing activity or application context ends the request with a warning, and nothing
        // is queued for a later retry.
        if (activity == null || activity.getApplicationContext() == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String key = s.getRawValue();
        // A fresh cached loader makes the request redundant; an expired one falls through and gets
        // replaced.
        if (loaders.get(key) != null && !isExpired(key)) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Checked before the capacity limit so that a key already in flight is never also queued.
        if (hasPending(s)) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With five requests in flight, this one waits in waitQueue until a callback drains it.
        if (pendingRequests.size() >= maxPending) {
            enqueue(s);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049172L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        // Passes the ready state and the caller's clickable flag to the controller.
        AdViewState state = new AdViewState();
        state.setReady(true);
        state.setClickable(clickable);

        final AdLoadController3 controller = new AdLoadController3(activity, s, state);

        controller.attachListener(new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Caches a result only when the controller has a loader; its loaded loader is what
                // takeLoader later hands out.
                AdLoader loader = controller.getCurrentLoader();
                if (loader != null) {
                    AdPreloader2.getLoaders(AdPreloader2.this).put(key, loader.getLoadedLoader());
                    AdPreloader2.getLoadTimes(AdPreloader2.this).put(key, System.currentTimeMillis());
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    // Freeing the slot before draining lets the queued request pass the maxPending
                    // check instead of being queued again.
                    AdPreloader2.removePending(AdPreloader2.this, key);
                    AdPreloader2.drainQueue(AdPreloader2.this);
                    // Refresh comes last, and it returns at once while any request is still
                    // pending or queued.
                    AdPreloader2.triggerRefresh(AdPreloader2.this);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708241049171L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                // A failure frees the slot and starts the next queued request just as a success
                // does, but caches nothing, so the key can be loaded again.
                AdPreloader2.removePending(AdPreloader2.this, key);
                AdPreloader2.drainQueue(AdPreloader2.this);
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                AdPreloader2.triggerRefresh(AdPreloader2.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708241049171L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Marked pending before the load starts, so a callback that fires during the start call
        // finds the entry it removes.
        addPending(s);
        controller.resetLoaderStateOne();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always requests a non-clickable load.
     */
    public void preload(Activity activity, StringHolder str) {
        long startTime = System.currentTimeMillis();
        requestLoad(activity, str, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also affects entries already cached, since expiry is worked out when it is checked. For
     * example, switching to 10 makes a loader loaded 20 minutes earlier expire at once.
     */
    public void setExpireMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        AdPreloader2.cacheExpireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049172L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
