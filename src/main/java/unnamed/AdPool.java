/*
 * Keeps one shared ad pool that preloads the ad positions from a preload config and stops the same
 * key from loading twice at once. startPreload or startLoading fetches the config once; doPreLoad
 * then starts up to adLoadQueueSize loads from its position list, and each load's callback starts
 * the next remaining position. A load is skipped when its key is already in the position cache or
 * in the shared pendingIds set, and that set is guarded by a read-write lock. In force mode, once
 * pendingConfigs drains, startRequest starts the scheduler refresh a single time. loadAd and
 * autoBid serve single LoaderChain or AdLoadController3 requests, and loadAd uses the same pending
 * set.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 广告加载池
public class AdPool {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Keys of loads now in flight. loadItem adds position keys and loadAd adds session ids, and
     * both kinds share this one set. HashSet is not thread-safe, so every access goes through
     * markPending, isPending or removePending under the lock.
     */
    private final Set<String> pendingIds = new HashSet<>();
    /**
     * Preload items whose load has started but whose callback has not yet fired. A copy-on-write
     * list lets callbacks on other threads remove items and call toString while new items are
     * added. maybeRequestAds treats an empty list as the sign that a forced preload round has
     * finished.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Read lock for membership checks and write lock for adds and removes on pendingIds only; the
     * other fields rely on their own atomic or concurrent types.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by startRequest's compare-and-set. The field is private and nothing in this class
     * clears it, so the scheduler refresh starts at most once per pool.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * One-shot guard for startLoading's config request. Within this class it is cleared only in
     * the config failure callback, so after a successful config later startLoading calls just log
     * an error.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Guard that lets startPrefetch refresh the bottom pool manager only once.
     */
    private final AtomicBoolean prefetchStarted = new AtomicBoolean(false);
    /**
     * Holds 3 until doPreLoad replaces it with the config's queue size. It caps the first batch of
     * preloads and is the count passed to the scheduler refresh.
     */
    private int maxLoadCount = 3;

    /**
     * Adds under the write lock; adding a key that is already present changes nothing, because the
     * collection is a set.
     */
    private void markPending(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.add(id);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 执行预加载
     */
    private void doPreLoad(PreLoadBean preLoadBean, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        // When the bootstrap reports disabled, this logs and returns without loading. The
        // preloading flag stays set in that case.
        if (!AppBootstrap.isEnabled()) {
            AdLogger.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 获取最大预加载数量
        int adLoadQueueSize = preLoadBean.adLoadQueueSize;
        // Overwrites the shared value even when the list turns out empty, so a later startRequest
        // uses this config's size.
        maxLoadCount = adLoadQueueSize;
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + maxLoadCount);
        // 获取广告位列表
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionList.toString());
        // With no positions there is nothing to load. The method goes straight to the request
        // decision, which in force mode starts the refresh because pendingConfigs is still empty.
        if (positionList.isEmpty()) {
            AdLogger.debug(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 请求广告
            maybeRequestAds(force);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 广告队列区间
        if (positionList.size() < maxLoadCount) {
            adLoadQueueSize = positionList.size();
        }
        // 不加锁
        for (int i = 0; i < adLoadQueueSize; i++) {
            // Recursion inside loadItem can use up the list before the count runs out, so the head
            // is checked before each get(0).
            if (positionList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049306L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // positionList is the bean's own list and is changed in place, here and later in the
            // completion callbacks, so it must support remove.
            loadItem(positionList, positionList.get(0), force);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 是否等待
     */
    private boolean isPending(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The read lock lets concurrent checks run together but waits for any add or remove in
            // progress.
            lock.readLock().lock();
            return pendingIds.contains(id);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /** 加载列表中的第一个广告 */
    public static void loadConfigs(AdPool adPool, List pendingConfigs,
                                   boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static bridge for the callbacks. It loads the head of the given list, and does nothing
        // if the list is empty.
        adPool.loadFirstConfig(pendingConfigs, force);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 请求广告
     */
    private void maybeRequestAds(boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        // Three cases. Forced with nothing in flight starts the request. Not forced only logs.
        // Forced with loads still pending logs and waits, because each completion calls this
        // again. With two loads pending, the first completion sees size 1 and logs, and the second
        // sees size 0 and starts the request.
        if (force && pendingConfigs.isEmpty()) {
            startRequest();
        } else if (!force) {
            AdLogger.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        } else {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 开始请求广告
     */
    private void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The compare-and-set makes concurrent completions that all see an empty pendingConfigs
        // start the refresh only once.
        if (running.compareAndSet(false, true)) {
            AdLogger.debug(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 广告加载器位置刷新
            PreLoadScheduler.getInstance().startRefresh(maxLoadCount);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Loads one preload item, or skips it and moves on. The item is keyed by vAdPosId when that is
     * non-empty, otherwise by adPosId. A key already in the position cache or already pending is
     * removed from the list, and the next head is tried through loadFirstConfig, so loadItem and
     * loadFirstConfig recurse into each other. Otherwise the key is marked pending and the item
     * moves from configs to pendingConfigs. The load is then started, and its callbacks free the
     * key and continue with the remaining list.
     */
    private void loadItem(List<PreLoadBean.AdConfigBean> configs, PreLoadBean.AdConfigBean item, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPosId = item.adPosId;
        String vAdPosId = item.vAdPosId;
        // Example: adPosId "p1" with vAdPosId empty gives key "p1"; with vAdPosId "v1" the key is
        // "v1". The same test later picks startLoad or refreshState.
        String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        if (AdLoaderRegistry.getPositionCache().contains(key)) {
            AdLogger.debug(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) +
                    adPosId + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + vAdPosId);
            // The item must leave the list before recursing; otherwise loadFirstConfig would get
            // the same head again and recurse without end.
            configs.remove(item);
            loadFirstConfig(configs, force);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The check here and the mark below take the lock separately.
        if (isPending(key)) {
            AdLogger.debug(TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adPosId +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + vAdPosId);
            configs.remove(item);
            loadFirstConfig(configs, force);
        } else {
            // The key is marked before the controller is built or started, so later loadItem or
            // loadAd calls with this key skip it.
            markPending(key);
            AdParams params = new AdParams(adPosId);
            // The controller gets only adPosId, even when the key is vAdPosId. vAdPosId only
            // decides which start method is called.
            AdLoadController3 manager = new AdLoadController3(AppBootstrap.getApplication(), params, new AdViewState(), new AdCallbackAdapter() {
                @Override
                public void onAdFailed(String error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // Frees the key, drops the item from the in-flight list, starts the next
                    // remaining position from the same list, and then rechecks the request
                    // condition. Because the item leaves pendingConfigs before that check, the
                    // last load to finish can see an empty list.
                    AdPool.removePendingId(AdPool.this, key);
                    AdPool.getPendingConfigs(AdPool.this).remove(item);
                    AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adPosId +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + vAdPosId);
                    AdLogger.debug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + AdPool.getPendingConfigs(AdPool.this).size() +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + AdPool.getPendingConfigs(AdPool.this).toString());
                    // configs is the list passed into loadItem, usually doPreLoad's positionList,
                    // so each finished load starts at most one new load from it.
                    AdPool.loadConfigs(AdPool.this, configs, force);
                    AdPool.triggerMaybeRequest(AdPool.this, force);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049305L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Success runs the same steps as failure, so one failed position does not stop
                    // the rest of the list or the final request.
                    AdPool.removePendingId(AdPool.this, key);
                    AdPool.getPendingConfigs(AdPool.this).remove(item);
                    AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adPosId +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + vAdPosId);
                    AdLogger.debug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + AdPool.getPendingConfigs(AdPool.this).size() +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + AdPool.getPendingConfigs(AdPool.this).toString());
                    AdPool.loadConfigs(AdPool.this, configs, force);
                    triggerMaybeRequest(AdPool.this, force);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049305L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Both list updates happen before the load starts. If a callback fires during
            // startLoad or refreshState, the item is already in pendingConfigs to be removed, and
            // the configs head has already moved on.
            configs.remove(item);
            pendingConfigs.add(item);
            if (TextUtils.isEmpty(vAdPosId)){
                manager.startLoad();
            } else {
                manager.refreshState();
            }
            AdLogger.debug(TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    adPosId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + vAdPosId);
            AdLogger.debug(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) +
                    pendingConfigs.size() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pendingConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Returns the live flag rather than its value, so the config failure callback can clear it.
     */
    public static AtomicBoolean getPreloadingFlag(AdPool adPool) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean preloading = adPool.preloading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return preloading;
    }
    /**
     * Static entry to the private request decision, used by the load callbacks.
     */
    public static void triggerMaybeRequest(AdPool adPool, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        adPool.maybeRequestAds(force);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Returns the field itself, not a copy, as a raw List; the callbacks remove finished items
     * through it.
     */
    public static java.util.List getPendingConfigs(AdPool adPool) {
        long currentTimeMillis = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> pendingConfigs = adPool.pendingConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return pendingConfigs;
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    private void removePending(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.remove(id);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
    /**
     * Static entry to removePending, used by the load callbacks of loadItem and loadAd.
     */
    public static void removePendingId(AdPool adPool, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        adPool.removePending(id);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Lazy holder: INSTANCE is created when this class is first initialized, and class
     * initialization runs once, so every getInstance caller gets the same pool.
     */
    public static class SingletonHolder {
        private static final AdPool INSTANCE = new AdPool();

        private SingletonHolder() {
        }

        public static AdPool getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdPool adPool = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return adPool;
        }
    }
    /**
     * Entry point for the shared pool; it returns the holder's single instance.
     */
    public static AdPool getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdPool instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Bridge from the config callback to doPreLoad; z is the force flag captured in startLoading.
     */
    public static void preLoad(AdPool adPool, PreLoadBean preLoadBean, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        adPool.doPreLoad(preLoadBean, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Loads the head of the list. An empty list ends the chain of recursion between loadItem and
     * loadFirstConfig.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> configs, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!configs.isEmpty()) {
            loadItem(configs, configs.get(0), force);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /** 加载广告 */
    public void loadAd(LoaderChain manager, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null chain is logged and ignored.
        if (manager == null) {
            AdLogger.error(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The group id selects the position config. The session id is the de-duplication key in
        // pendingIds, which it shares with preload position keys.
        String bId = manager.getGroupId();
        String sequence = manager.sessionId;

        // Only forced calls go through the config gate; unforced calls log and load directly.
        if (force) {
            AdLogger.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sequence,
                    manager.logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // A missing config does not block a forced load; it goes to the else branch below,
            // logs, and continues.
            PositionConfigBean config = ConfigManager4.getPositionConfig(bId);
            if (config != null) {
                // If the config does not allow an auto push when the cache is empty, the forced
                // load stops here without marking anything pending.
                if (!config.isCacheEmptyAutoPush()) {
                    AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sequence,
                            manager.logPrefix + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049306L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdLogger.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sequence,
                        manager.logPrefix + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                // A chain that fails validateChain stops the forced load here, before the pending
                // check.
                if (!manager.validateChain()) {
                    AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sequence,
                            manager.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            } else {
                AdLogger.debug(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + sequence,
                        manager.logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sequence,
                    manager.logPrefix + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }

        // A session id that is already loading gets only a log entry, so repeated calls for one
        // session do not start a second load.
        if (isPending(sequence)) {
            AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sequence,
                    manager.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } else {
            // Marks the session before the copy is made and loaded. The listener below clears the
            // mark on either outcome so later calls for this session can load again.
            markPending(sequence);
            AdLogger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sequence,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + manager.logPrefix +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            AdLoadController3 chainManager = manager.getAdManager();
            // The listener is attached to, and the load runs on, the object returned by
            // copyManager, not the chain's own controller. The virtual check below reads the
            // original.
            AdLoadController3 copyManager = AdLoadController3.copyManager(chainManager);
            copyManager.attachListener(new AdCallbackAdapter() {
                @Override
                public void onAdFailed(String error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // 移除广告位
                    AdPool.removePendingId(AdPool.this, sequence);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049306L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdLoaded();
                    // 移除广告位
                    AdPool.removePendingId(AdPool.this, sequence);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049306L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Picks one of four calls from two tests: whether the original controller is virtual,
            // and whether the call is forced.
            if (chainManager.isVirtual()) {
                if (force) {
                    copyManager.forceLoadVirtual();
                } else {
                    copyManager.loadVirtual();
                }
            } else {
                if (force) {
                    copyManager.forceLoad();
                } else {
                    copyManager.load();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads the flag that startLoading sets; it is true from the first call until a config
     * failure.
     */
    public boolean isPreloading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = preloading.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    /**
     * Forced variant of loadAd, so the position config gate applies.
     */
    public void loadAdNow(LoaderChain manager) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(manager, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The first call refreshes the bottom ad pool manager, and later calls do nothing, since the
     * flag is never cleared in this class.
     */
    public void startPrefetch() {
        long currentTimeMillis = System.currentTimeMillis();
        if (prefetchStarted.compareAndSet(false, true)) {
            AdLogger.debug(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            BottomAdPoolManager.getInstance().refresh();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Picks a cached ad for the controller's slot and attaches a report built from it to a copy of
     * the controller. A null controller, a missing config or an empty cache all return without
     * effect; a config with auto-bidding off only logs.
     */
    public void autoBid(AdLoadController3 chainManager) {
        long currentTimeMillis = System.currentTimeMillis();
        if (chainManager == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049306L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        String slotId = chainManager.getSlotId();
        PositionConfigBean config = ConfigManager4.getPositionConfig(slotId);

        if (config != null) {
            // Only configs that allow auto-bidding while the cache is not empty go further.
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader result = null;
                // The bidding cache is tried first, matched by sequence, slot id and position
                // name. The position cache, keyed by the controller's cache key, is the fallback.
                AdLoader lessAd = AdLoaderRegistry.getBiddingCache().findAd(chainManager.getSequence(), chainManager.getSlotId(),
                        chainManager.getPositionName(), false);
                if (lessAd != null) {
                    AdLogger.info(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    result = lessAd;
                } else {
                    AdLogger.info(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    AdLoader topAd = AdLoaderRegistry.getPositionCache().getCached(chainManager.getCacheKey());
                    if (topAd != null) {
                        AdLogger.info(TAG, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        result = topAd;
                    } else {
                        AdLogger.info(TAG, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
                // When neither cache has an ad, the method returns without building a report.
                if (result == null) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049306L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdLogger.debug(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + slotId,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + result.getSource().getLabel() +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + result.getDescription() +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + result.getWeight());
                AdLoadController3 copyChainManager = AdLoadController3.copyManager(chainManager);
                Item2 reportData = new Item2();
                reportData.setDescription(result.getDescription());
                reportData.setLabel(result.getSource().getLabel());
                reportData.setWeight(result.getWeight());
                reportData.setCode(result.getReportInfo().getCode());
                reportData.setSerial(result.getSerial());
                // requestedCount equals the number of caches consulted: 1 when the bidding cache
                // hit, 2 when the lookup fell through to the position cache.
                reportData.setRequestedCount(lessAd != null ? 1 : 2);
                // Always 1 here, because result is non-null at this point.
                reportData.setFilledCount(1);
                AdLogger.info(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) +
                        result.getWeight());
                // The report goes to the copy from copyManager; chainManager itself receives no
                // callback data here.
                copyChainManager.setAdCallback(reportData);
            } else {
                // The config forbids auto-bidding with a non-empty cache, so only a log line
                // results.
                AdLogger.info(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * True once startRequest has started the scheduler refresh; nothing in this class clears it.
     */
    public boolean isRunning() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = running.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    /**
     * 预加载广告
     */
    public void startPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Forced preload, so an empty in-flight list can lead to startRequest.
        startLoading(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fetches the preload config and hands it to doPreLoad with the given force flag. The
     * compare-and-set lets only one fetch start; a call made while a fetch is running or after a
     * success only logs an error.
     */
    public void startLoading(boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        if (preloading.compareAndSet(false, true)) {
            // Logs a checkpoint before the config request starts.
            AdInitializer.logCheckpoint();
            PositionConfigLoader.getInstance(AppBootstrap.getApplication()).loadPreLoadConfig(new BidCallback<PreLoadBean>() {
                // A plain method of this callback that onSuccess delegates to; it routes the
                // config through the static preLoad bridge.
                public void handleConfig(PreLoadBean preLoadBean) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdPool.preLoad(AdPool.this, preLoadBean, force);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049305L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override
                public void onFailure(String msg) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Clearing the flag on failure lets a later startLoading or startPreload try
                    // the fetch again.
                    AdPool.getPreloadingFlag(AdPool.this).set(false);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049305L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
                // The success path hands the config to handleConfig and leaves the preloading flag
                // set.
                @Override
                public void onSuccess(PreLoadBean data) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleConfig(data);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049305L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            AdLogger.error(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Calls startRequest, so the refresh starts only if it has not already run. The running flag
     * is private and never cleared here, so later calls do nothing.
     */
    public void restartRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        startRequest();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049306L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
