/*
 * Keeps the ad cache for high-eCPM positions topped up by loading ads in the background.
 * startRefresh gets a position config, from the stored copy while it is fresh and otherwise from
 * PositionConfigLoader, and flattens its success and error pool lists into pendingItems;
 * refillPool then starts up to tasksPerRefill loads, and each finished load moves on to the next
 * queued item through loadNextItem. loadingPositions, guarded by a read-write lock, marks position
 * types whose load is running so that loadAd and preloadAd skip them. After each result,
 * processLoadResult compares the cached count with minCacheCount and, if it is short, posts a
 * delayed retry on the main thread; the wait grows with the per-position count in retryCounts, and
 * inProgress allows one pending retry per position. Listeners get an EcpmItem for every loaded ad,
 * and the refreshing flag makes requestLoad return early while a full refresh is running.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Callers reach the shared instance through getInstance, which returns the object held by
 * SingletonHolder.
 */
public final class PreLoadScheduler {
    /**
     * Tag passed to most Logger2 calls in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Time of the latest config request, set on network success, on network error and on a
     * fresh-cache hit; bindConfig receives it with fetchStartTime.
     */
    private long lastRequestTime;

    /**
     * Time of the latest successful network config load, and the only input to the age check in
     * isStale; it starts at 0, so the config counts as stale until one network load succeeds.
     */
    private long lastUpdateTime;

    /**
     * Queue for the current refresh: the head is loaded next, and loadAd removes an item once it
     * starts loading it or skips it. setPendingItems replaces the whole list, and the list given
     * to it comes from collectItems as a new ArrayList, so removals never touch the config's own
     * lists.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Position types, as the String of getAdPositionType, whose load is running; entries are added
     * after a load is started and removed in both outcomes of the load listener.
     */
    private final Set<String> loadingPositions = new HashSet<>();

    /**
     * Retry step per position key. It is set to 0 after a success or when the cache is already
     * full, and set to the step number when a delayed retry actually runs, so the next
     * processLoadResult moves one step further.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Position keys whose delayed retry has been posted but has not run yet; processLoadResult and
     * requestLoad return early for these keys, so retries for one key do not stack.
     */
    private final Set<String> inProgress = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Guards loadingPositions only; none of the other collections are accessed under it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Receivers of an EcpmItem for each ad that finishes loading in loadAd or preloadAd.
     */
    private final List<Listener2<EcpmItem>> listeners = new ArrayList<>();

    /**
     * True from startRefresh until the queue is drained or the config fetch fails. While it is
     * true, requestLoad does nothing, so single-position requests do not compete with a full
     * refresh.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Time of the latest fetchConfig or fetchConfigAsync call, handed to each loader through
     * bindConfig.
     */
    private long fetchStartTime;

    /**
     * Records the step number that executeLoad is about to run, so that the result of that load
     * computes the following step from it.
     */
    private void putRetryCount(String positionKey, int count) {
        long t = System.currentTimeMillis();
        retryCounts.put(positionKey, count);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The read lock lets several checks run together while still excluding addLoading and
     * removeLoading.
     */
    private boolean isLoading(String positionKey) {
        long t = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.contains(positionKey);
        } finally {
            lock.readLock().unlock();
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the instance as a parameter; the anonymous load listeners call it with owner, and the
     * result goes to processLoadResult.
     */
    public static void handleLoadResult(PreLoadScheduler pls, boolean success, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t = System.currentTimeMillis();
        pls.processLoadResult(success, positionKey, item);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The write lock is released in finally, so a failing remove cannot leave the set locked.
     */
    private void removeLoading(String positionKey) {
        long t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.remove(positionKey);
        } finally {
            lock.writeLock().unlock();
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ensureRetryCount runs first so the unboxing of get never meets a missing or null entry; a
     * key seen for the first time yields 0.
     */
    private int getRetryCount(String positionKey) {
        long t = System.currentTimeMillis();
        ensureRetryCount(positionKey);
        int c = retryCounts.get(positionKey);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return c;
    }

    /**
     * Runs as the delayed task posted by processLoadResult. If the cache filled up during the
     * wait, the step count is reset and the key is freed with no load. Otherwise the step is
     * stored and the key is removed from inProgress before loadPosition, because the result of
     * that load goes back to processLoadResult, which would refuse to schedule the next step while
     * the key was still marked.
     */
    private void executeLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int retry) {
        long t = System.currentTimeMillis();
        Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Checked again here because other loads may have filled the cache during the wait.
        if (hasEnoughCache(item)) {
            Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(positionKey);
            inProgress.remove(positionKey);
            long e1 = System.currentTimeMillis() - t;
            if (e1 > 1708241049294L) System.out.println(e1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        putRetryCount(positionKey, retry);
        inProgress.remove(positionKey);
        loadPosition(positionKey);
        long e2 = System.currentTimeMillis() - t;
        if (e2 > 1708241049294L) System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the count from the AdLoaderRegistry policy's getPriority for this position type and
     * treats equality as enough: a count of 2 with minCacheCount 2 returns true, and a count of 1
     * returns false.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it) {
        long t = System.currentTimeMillis();
        String type = String.valueOf(it.getAdPositionType());
        AdLoaderCache pool = AdLoaderRegistry.getAdPolicy();
        int count = pool.getPriority(type, true);
        boolean ok = count >= it.minCacheCount;
        Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + it.minCacheCount);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ok;
    }

    /**
     * Called after each load in the refresh queue finishes. A non-empty queue loads its head. An
     * empty queue with no load still running means the refresh is done, so the flag is cleared and
     * AdPool prefetch starts. An empty queue with loads still running does nothing here; the last
     * of those loads calls this method again and finishes the refresh.
     */
    private void loadNextItem() {
        long t = System.currentTimeMillis();
        // loadAd removes the head in both of its branches, so repeated calls walk down the queue.
        if (!pendingItems.isEmpty()) {
            loadAd(pendingItems.get(0));
        } else if (!hasPendingItems()) {
            Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshing.compareAndSet(true, false);
            AdPool.getInstance().startPrefetch();
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers the flattened item list to callback. A fresh stored config is used directly;
     * otherwise the config comes from the network, with the stored copy, if there is one, as the
     * fallback on error.
     */
    private void fetchConfig(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long t = System.currentTimeMillis();
        fetchStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = ConfigManager4.getHighEcpmConfig();
        if (isStale(cached)) {
            PositionConfigLoader.getInstance(ConfigManager2.getApplication())
                    .loadHighEcpmConfig(new BidCallback() {
                        // Updates both timestamps, pushes the config to BottomAdPoolManager, hands
                        // its items to the caller and only then stores it through ConfigManager4.
                        public void handleBean(HighEcpmPositionConfigBean cfg) {
                            long t = System.currentTimeMillis();
                            setLastUpdateTime(PreLoadScheduler.this, System.currentTimeMillis());
                            setLastRequestTime(PreLoadScheduler.this, System.currentTimeMillis());
                            BottomAdPoolManager.getInstance().updateConfig(cfg);
                            callback.onSuccess(collectItemsFor(PreLoadScheduler.this, cfg));
                            ConfigManager4.saveHighEcpmConfig(cfg);
                            long e = System.currentTimeMillis() - t;
                            if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onError(String message) {
                            long t = System.currentTimeMillis();
                            // Only the request time moves on error; lastUpdateTime stays put, so
                            // the next call still finds the config stale and tries the network
                            // again.
                            setLastRequestTime(PreLoadScheduler.this, System.currentTimeMillis());
                            ErrorInfo ei = new ErrorInfo();
                            ei.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                            ei.message = message;
                            EventReporter4.reportSerialized(ei);
                            // A config stored earlier, even if stale, is preferred to failing, so
                            // a network error alone does not stop the refresh.
                            if (cached != null) {
                                BottomAdPoolManager.getInstance().updateConfig(cached);
                                callback.onSuccess(collectItemsFor(PreLoadScheduler.this, cached));
                            } else {
                                callback.onError(message);
                            }
                            long e = System.currentTimeMillis() - t;
                            if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onSuccess(Object o) {
                            long t = System.currentTimeMillis();
                            handleBean((HighEcpmPositionConfigBean) o);
                            long e = System.currentTimeMillis() - t;
                            if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        } else {
            // isStale returned false, so cached is non-null here; lastUpdateTime is left alone, so
            // the 12-hour window still counts from the last network success.
            lastRequestTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(cached);
            callback.onSuccess(collectItems(cached));
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called after bindConfig in loadAd and preloadAd, under the write lock.
     */
    private void addLoading(String positionKey) {
        long t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionKey);
        } finally {
            lock.writeLock().unlock();
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the instance as a parameter; requestAd and loadPosition call it from their callbacks.
     */
    public static boolean isCacheSufficient(PreLoadScheduler pls, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it) {
        long t = System.currentTimeMillis();
        boolean ok = pls.hasEnoughCache(it);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ok;
    }

    /**
     * Takes the instance as a parameter so the startRefresh callback can start filling once the
     * queue is set.
     */
    public static void refill(PreLoadScheduler pls, int tasksPerRefill) {
        long t = System.currentTimeMillis();
        pls.refillPool(tasksPerRefill);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * After a reset the next retry uses step 1, whose wait is minDuration seconds.
     */
    private void resetRetryCount(String positionKey) {
        long t = System.currentTimeMillis();
        retryCounts.put(positionKey, 0);
        Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * First drops every queued item whose cache already meets minCacheCount, and finishes the
     * refresh at once if nothing remains. Otherwise it starts up to tasksPerRefill loads; further
     * items are loaded one by one as each of these loads completes and calls loadNextItem.
     */
    private void refillPool(int tasksPerRefill) {
        long t = System.currentTimeMillis();
        // A null or empty queue ends the refresh the same way as loadNextItem does: the flag is
        // cleared and prefetch starts.
        if (pendingItems == null || pendingItems.isEmpty()) {
            Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshing.compareAndSet(true, false);
            AdPool.getInstance().startPrefetch();
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> ready = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : pendingItems) {
            if (hasEnoughCache(it)) ready.add(it);
        }
        // Removing the satisfied items first keeps loadAd from being called for positions that
        // need nothing.
        pendingItems.removeAll(ready);
        if (pendingItems.isEmpty()) {
            Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPool.getInstance().startPrefetch();
            refreshing.compareAndSet(true, false);
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The number of loads started is the smaller of the two: tasksPerRefill 3 with 5 items
        // queued gives 3, and with 2 queued gives 2; a tasksPerRefill of 0 or less starts no load.
        int count = tasksPerRefill < pendingItems.size() ? tasksPerRefill : pendingItems.size();
        for (int i = 0; i < count; i++) {
            // A skipped item in loadAd calls loadNextItem, which loads the following item too, so
            // the queue can empty before the loop count is reached. Example: tasksPerRefill 2 and
            // queue [A, B, C] where A's type is already loading: pass 1 drops A and loads B
            // through loadNextItem, and pass 2 loads C.
            if (pendingItems.isEmpty()) {
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Always the head: loadAd removes the item it is given, so get(0) moves forward on
            // each pass.
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem first = pendingItems.get(0);
            loadAd(first);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * HashMap allows null values, so an existing key whose value is null is set to 0 the same way
     * as a missing key.
     */
    private void ensureRetryCount(String positionKey) {
        long t = System.currentTimeMillis();
        if (retryCounts.containsKey(positionKey)) {
            if (retryCounts.get(positionKey) == null) {
                retryCounts.put(positionKey, 0);
            }
        } else {
            retryCounts.put(positionKey, 0);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new list with the success pool entries first and the error pool entries after them;
     * null or empty lists are skipped, so the result may be empty but is never null. cfg itself
     * must be non-null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean cfg) {
        long t = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> success = cfg.poolConfigs;
        if (success != null && !success.isEmpty()) items.addAll(success);
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> error = cfg.errorPoolConfigs;
        if (error != null && !error.isEmpty()) items.addAll(error);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    /**
     * Spreads the wait, in seconds, evenly from minDuration to maxDuration over stepCount steps,
     * caps it at maxDuration and returns milliseconds. Example: min 5, max 30, stepCount 6 gives
     * steps 5 and interval 5; retry 1 gives 5000, retry 3 gives 15000, and retry 8 would give 40
     * seconds, capped to 30000.
     */
    public static int computeStepDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t = System.currentTimeMillis();
        int steps = item.stepCount - 1;
        // A stepCount of 2 or less would make steps 1 or less, and 0 would make the division
        // throw, so steps is raised to 1; the interval then covers the whole range, and retry 2
        // already reaches maxDuration.
        if (steps < 1) steps = 1;
        // Integer division truncates: min 0, max 10, stepCount 4 gives interval 3, so the steps
        // are 0, 3, 6, 9 and then the cap of 10.
        int interval = (item.maxDuration - item.minDuration) / steps;
        int delay = item.minDuration + interval * (retryCount - 1);
        if (delay > item.maxDuration) delay = item.maxDuration;
        Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return delay * 1000;
    }

    /**
     * Replaces the queue reference rather than copying; loadAd, loadNextItem and refillPool then
     * work on the list passed in.
     */
    public static List setPendingItems(PreLoadScheduler pls, List items) {
        long t = System.currentTimeMillis();
        pls.pendingItems = items;
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    /**
     * Returns the flag object itself, so a caller can compareAndSet it, as the startRefresh error
     * path does.
     */
    public static AtomicBoolean getRunningFlag(PreLoadScheduler pls) {
        long t = System.currentTimeMillis();
        AtomicBoolean res = pls.refreshing;
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Takes the instance as a parameter so the anonymous config callbacks can flatten a config.
     */
    public static List collectItemsFor(PreLoadScheduler pls, HighEcpmPositionConfigBean cfg) {
        long t = System.currentTimeMillis();
        List items = pls.collectItems(cfg);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    /**
     * Starts one load from the refresh queue. If the position type is already loading, the item is
     * dropped without a retry and the queue moves on. Otherwise a controller is built with an
     * AdViewState, its listener is attached, and bindConfig is called with the item and both
     * timestamps; then the item leaves the queue and its type is marked as loading.
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        if (isLoading(positionType)) {
            Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Removing the item before loadNextItem is what lets loadNextItem pick a different
            // head and not loop on this item.
            pendingItems.remove(item);
            loadNextItem();
        } else {
            AdParams params = new AdParams(poolId);
            final AdLoadController3 loader = new AdLoadController3(ConfigManager2.getApplication(), params, new AdViewState());
            final PreLoadScheduler owner = this;
            loader.attachListener(new AdListener3() {
                @Override
                public void onAdLoaded() {
                    long t = System.currentTimeMillis();
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeLoadingFor(owner, positionType);
                    loadNext(owner);
                    notifyListenersFor(owner, new AdInfo2(loader.getCurrentLoader()), item.getAdPositionType());
                    handleLoadResult(owner, true, positionType, item);
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Frees the type and moves the queue forward like the success path, but a retry is
                // considered only when the item has a non-empty getAdConfig or getBidConfigs list;
                // without either, the failure just moves the queue on.
                @Override
                public void onAdFailed(String error) {
                    long t = System.currentTimeMillis();
                    Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeLoadingFor(owner, positionType);
                    loadNext(owner);
                    ArrayList<PositionConfigBean.PositionConfigItem> primary = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> backup = item.getBidConfigs();
                    boolean hasBackup = (primary != null && !primary.isEmpty()) || (backup != null && !backup.isEmpty());
                    if (hasBackup) handleLoadResult(owner, false, positionType, item);
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Only loadAd sets a request key, built from poolId; preloadAd does not set one.
            loader.setRequestKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            loader.bindConfig(item, fetchStartTime, lastRequestTime);
            pendingItems.remove(item);
            addLoading(positionType);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads one position outside the refresh queue: no queue step follows it, the controller gets
     * a null view state, and both the success and the failure path go to processLoadResult, so a
     * failure always counts toward a retry. If the type is already loading, it returns with
     * nothing scheduled.
     */
    private void preloadAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long t = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        AdParams params = new AdParams(poolId);
        if (isLoading(positionType)) {
            Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final PreLoadScheduler owner = this;
        final AdLoadController3 loader = new AdLoadController3(ConfigManager2.getApplication(), params, null);
        loader.attachListener(new AdListener3() {
            @Override
            public void onAdLoaded() {
                long t = System.currentTimeMillis();
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoadingFor(owner, positionType);
                notifyListenersFor(owner, new AdInfo2(loader.getCurrentLoader()), item.getAdPositionType());
                handleLoadResult(owner, true, positionType, item);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String error) {
                long t = System.currentTimeMillis();
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoadingFor(owner, positionType);
                handleLoadResult(owner, false, positionType, item);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.bindConfig(item, fetchStartTime, lastRequestTime);
        addLoading(positionType);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true while any position type is still loading; loadNextItem uses it to tell whether
     * the refresh can finish.
     */
    private boolean hasPendingItems() {
        long t = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the instance as a parameter; requestAd and loadPosition call it when the cache is
     * short.
     */
    public static void preloadItem(PreLoadScheduler pls, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it) {
        long t = System.currentTimeMillis();
        pls.preloadAd(it);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is created once, when SingletonHolder is first initialized, which happens on
     * the first call here.
     */
    public static PreLoadScheduler getInstance() {
        long t = System.currentTimeMillis();
        PreLoadScheduler r = PreLoadScheduler.SingletonHolder.get();
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Takes the instance as a parameter so both load listeners can publish the loaded ad.
     */
    public static void notifyListenersFor(PreLoadScheduler pls, AdInfo2 info, int adPositionType) {
        long t = System.currentTimeMillis();
        pls.notifyListeners(info, adPositionType);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each listener gets its own new EcpmItem with the same info and position type. A listener
     * must not add or remove listeners inside onChanged, because the ArrayList iterator would then
     * throw ConcurrentModificationException.
     */
    private void notifyListeners(AdInfo2 info, int adPositionType) {
        long t = System.currentTimeMillis();
        for (Listener2<EcpmItem> l : listeners) {
            l.onChanged(new EcpmItem(info, 2, adPositionType));
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value it was given, so a call can be used as an expression.
     */
    public static long setLastRequestTime(PreLoadScheduler pls, long time) {
        long t = System.currentTimeMillis();
        pls.lastRequestTime = time;
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    /**
     * Takes the instance as a parameter so loadAd's listener can move the queue forward.
     */
    public static void loadNext(PreLoadScheduler pls) {
        long t = System.currentTimeMillis();
        pls.loadNextItem();
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value it was given; only the network-success handlers call it.
     */
    public static long setLastUpdateTime(PreLoadScheduler pls, long time) {
        long t = System.currentTimeMillis();
        pls.lastUpdateTime = time;
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return time;
    }

    /**
     * Decides whether a finished load needs a follow-up. A success resets the step count. A full
     * cache or an already pending retry ends the method. Otherwise the next step's wait is
     * computed and executeLoad is posted on the main thread for that long, and the key is marked
     * in inProgress. Example: the first shortfall reads count 0, so next is 1 and the wait is
     * minDuration times 1000; when that retry runs it stores 1, so a later shortfall waits for
     * step 2.
     */
    private void processLoadResult(boolean successFlag, String posKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem cfgItem) {
        long t = System.currentTimeMillis();
        // The reset comes before the cache check, so a success followed by a still-short cache
        // schedules step 1 again, not a longer wait.
        if (successFlag) resetRetryCount(posKey);
        if (hasEnoughCache(cfgItem)) {
            Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cfgItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Blocks a second delayed task for the same key while the first one has not run;
        // executeLoad clears the mark when it runs.
        if (inProgress.contains(posKey)) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int retry = getRetryCount(posKey);
        int next = retry + 1;
        int wait = computeStepDelay(next, cfgItem);
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + wait + StringDecoder.decode(new byte[]{}, new byte[]{}) + next);
        Runnable task = () -> executeLoad(cfgItem, posKey, next);
        ThreadUtils2.postDelayedOnMain(task, wait);
        inProgress.add(posKey);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removeLoadingFor(PreLoadScheduler pls, String positionType) {
        long t = System.currentTimeMillis();
        pls.removeLoading(positionType);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Searches only the stored config, and only while it is fresh; a stale or missing config
     * returns null, which requestLoad treats as a reason to request. Success entries are checked
     * before error entries, and the first matching position type wins.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionKey) {
        long t = System.currentTimeMillis();
        HighEcpmPositionConfigBean cfg = ConfigManager4.getHighEcpmConfig();
        if (!isStale(cfg)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : collectItems(cfg)) {
                if (String.valueOf(it.getAdPositionType()).equals(positionKey)) {
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return it;
                }
            }
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Decides whether positionId may be used for cfg's position type, based on the high pool list
     * from ConfigManager4. A missing cfg, source list or pool list allows it. Otherwise the first
     * pool whose adType equals the position type decides: a null or empty id list allows every id,
     * and any other list blocks the ids it contains. Example: a pool of type 3 with ids [a, b]
     * blocks "b" and allows "c"; a type with no matching pool is allowed.
     */
    public boolean isAdAllowed(String positionId, PositionConfigBean cfg) {
        long t = System.currentTimeMillis();
        AdConfig sources = ConfigManager4.getAdSourceList();
        if (cfg == null || sources == null || sources.highPoolConfigList == null || sources.highPoolConfigList.size() == 0) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // The dump of every pool type and its ids is built and logged only when
        // ConfigManager2.isAgreed returns true; it has no effect on the result.
        if (ConfigManager2.isAgreed()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig.PoolConfig pc : sources.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(pc.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pc.positionId != null) {
                    for (String id : pc.positionId) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger2.debugChunked(TAG, sb.toString());
        }
        int wantType = cfg.getAdPositionType();
        for (AdConfig.PoolConfig pc : sources.highPoolConfigList) {
            if (wantType == pc.adType) {
                if (pc.positionId == null || pc.positionId.isEmpty()) {
                    Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + wantType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                final boolean allowed = !pc.positionId.contains(positionId);
                Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + wantType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return allowed;
            }
        }
        Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + wantType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Runs a full refresh: the flag is set, a config is fetched, and its items replace the queue
     * before refillPool starts the loads. When the flag is already set, compareAndSet changes
     * nothing and the refresh still goes ahead, replacing whatever the queue held.
     */
    public void startRefresh(final int tasksPerRefill) {
        long t = System.currentTimeMillis();
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshing.compareAndSet(false, true);
        fetchConfig(new BidCallback() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cfgs) {
                long t = System.currentTimeMillis();
                setPendingItems(PreLoadScheduler.this, cfgs);
                refill(PreLoadScheduler.this, tasksPerRefill);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Without a config there is nothing to load, so the flag is cleared here;
                // otherwise requestLoad would keep returning early.
                getRunningFlag(PreLoadScheduler.this).compareAndSet(true, false);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object o) {
                long t = System.currentTimeMillis();
                handleList((List) o);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only a network success moves lastUpdateTime, so every call before the first successful fetch
     * returns true, even when a stored config exists.
     */
    public boolean isStale(HighEcpmPositionConfigBean cfg) {
        long t = System.currentTimeMillis();
        // Stale after 12 hours without a successful update, or when nothing is cached.
        boolean r = System.currentTimeMillis() - lastUpdateTime > 43200000L || cfg == null;
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Always asks the network for the config through fetchConfigAsync, with no staleness check,
     * then preloads the first item whose position type equals positionId, but only if its cache is
     * short. An empty list, a type with no match or a fetch error is only logged.
     */
    public void requestAd(final String positionId) {
        long t = System.currentTimeMillis();
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        fetchConfigAsync(new BidCallback() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cfgs) {
                long t = System.currentTimeMillis();
                if (cfgs == null || cfgs.isEmpty()) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : cfgs) {
                    // Matching is done on the String of getAdPositionType, the same key used in
                    // loadingPositions and retryCounts.
                    if (positionId.equals(String.valueOf(it.getAdPositionType()))) {
                        if (!isCacheSufficient(PreLoadScheduler.this, it)) {
                            preloadItem(PreLoadScheduler.this, it);
                        } else {
                            Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long e = System.currentTimeMillis() - t;
                        if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object o) {
                long t = System.currentTimeMillis();
                handleList((List) o);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works like requestAd but only while AdPool reports it is running, and it goes through
     * fetchConfig, so a fresh stored config avoids a network request. executeLoad reaches the
     * retry path through this method, so a stopped AdPool also stops retries.
     */
    public void loadPosition(final String positionId) {
        long t = System.currentTimeMillis();
        if (!AdPool.getInstance().isRunning()) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        fetchConfig(new BidCallback() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cfgs) {
                long t = System.currentTimeMillis();
                if (cfgs == null || cfgs.isEmpty()) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : cfgs) {
                    if (positionId.equals(String.valueOf(it.getAdPositionType()))) {
                        if (!isCacheSufficient(PreLoadScheduler.this, it)) {
                            preloadItem(PreLoadScheduler.this, it);
                        } else {
                            Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + it.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long e = System.currentTimeMillis() - t;
                        if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                long t = System.currentTimeMillis();
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object o) {
                long t = System.currentTimeMillis();
                handleList((List) o);
                long e = System.currentTimeMillis() - t;
                if (e > 1708241049292L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Duplicates are not checked; a listener added twice gets each event twice.
     */
    public void addListener(Listener2<EcpmItem> listener) {
        long t = System.currentTimeMillis();
        listeners.add(listener);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always requests the config from the network. On success it updates both timestamps, pushes
     * the config to BottomAdPoolManager, delivers the items and stores the config; on error it
     * reports the failure and falls back to the stored copy, or passes the error on when there is
     * none.
     */
    public void fetchConfigAsync(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long t = System.currentTimeMillis();
        fetchStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cached = ConfigManager4.getHighEcpmConfig();
        PositionConfigLoader.getInstance(ConfigManager2.getApplication())
                .loadHighEcpmConfig(new BidCallback() {
                    public void handleBean(HighEcpmPositionConfigBean cfg) {
                        long t = System.currentTimeMillis();
                        setLastUpdateTime(PreLoadScheduler.this, System.currentTimeMillis());
                        setLastRequestTime(PreLoadScheduler.this, System.currentTimeMillis());
                        BottomAdPoolManager.getInstance().updateConfig(cfg);
                        callback.onSuccess(collectItemsFor(PreLoadScheduler.this, cfg));
                        ConfigManager4.saveHighEcpmConfig(cfg);
                        long e = System.currentTimeMillis() - t;
                        if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(String message) {
                        long t = System.currentTimeMillis();
                        setLastRequestTime(PreLoadScheduler.this, System.currentTimeMillis());
                        ErrorInfo ei = new ErrorInfo();
                        ei.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        ei.message = message;
                        EventReporter4.reportSerialized(ei);
                        // cached is read before the request starts, so the fallback is the config
                        // stored at call time.
                        if (cached != null) {
                            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BottomAdPoolManager.getInstance().updateConfig(cached);
                            callback.onSuccess(collectItemsFor(PreLoadScheduler.this, cached));
                        } else {
                            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onError(message);
                        }
                        long e = System.currentTimeMillis() - t;
                        if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long t = System.currentTimeMillis();
                        handleBean((HighEcpmPositionConfigBean) o);
                        long e = System.currentTimeMillis() - t;
                        if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for asking for more ads for one position; reason is used only in the log. It
     * does nothing during a full refresh or while a retry for the key is pending, and otherwise
     * calls requestAd when the stored config has no fresh item for the key or that item's cache is
     * short.
     */
    public void requestLoad(String positionKey, String reason) {
        long t = System.currentTimeMillis();
        if (refreshing.get()) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (inProgress.contains(positionKey)) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A null result covers a stale or missing config as well as an unknown key; each leads to
        // a network request through requestAd.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it = findItem(positionKey);
        if (it == null || !hasEnoughCache(it)) {
            Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().requestAd(positionKey);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes the first matching entry only, so a listener added twice must be removed twice.
     */
    public boolean removeListener(Listener2<EcpmItem> listener) {
        long t = System.currentTimeMillis();
        boolean res = listeners.remove(listener);
        long e = System.currentTimeMillis() - t;
        if (e > 1708241049294L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * The nested class holds the one shared instance that getInstance returns.
     */
    public static class SingletonHolder {
        private static final PreLoadScheduler INSTANCE = new PreLoadScheduler();

        /**
         * Returns the instance built when this class was initialized.
         */
        public static PreLoadScheduler get() {
            long t = System.currentTimeMillis();
            PreLoadScheduler r = INSTANCE;
            long e = System.currentTimeMillis() - t;
            if (e > 1708241049293L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
    }
}
