/*
 * Picks one cached ad loader per ad position from two pooled sources, filtering each candidate and
 * merging the two sources by price. CompositeLoader asks PrimaryLoader (session registry sets) and
 * then SecondaryLoader (policy sets). Each of these returns at most one filter-accepted entry per
 * position, and CompositeLoader keeps the higher-eCPM entry for each position. The shared filter
 * is a chain in which the expiry check runs first, then the price floor, then validity, and each
 * later check runs only when the earlier one accepted. getAsync reads one position without a
 * forced refresh and reports on the main thread, while refresh forces a reload, drops pinned
 * entries and hands the whole map to the listener.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存类
 */
public class AdCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Head of the filter chain built in the constructor; the same instance is passed to every load
     * call.
     */
    private final Filter filter;
    private final Loader loader;
    /**
     * May be null, in which case refresh still loads but reports nothing.
     */
    private final ResultListener listener;
    /**
     * 默认缓存时间（分钟）
     */
    public static final int DEFAULT_MAX_AGE_MINUTES = 10;
    /**
     * 1分钟的毫秒数
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    /**
     * 1秒的毫秒数
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /** Told of each refreshed snapshot of the cached loaders. */
    public interface ResultListener {
        void onSnapshot(HashMap<Integer, LoaderEntry> snapshot);
    }

    /**
     * Builds the chain inside-out: ValidityFilter wraps PriceFloorFilter, which wraps
     * ExpiryFilter. Because each accept call asks its next filter before its own check, the checks
     * actually run in the order expiry, price floor, validity.
     */
    public AdCache(ResultListener listener) {
        this.listener = listener;
        Filter expiry = new ExpiryFilter(null);
        Filter price = new PriceFloorFilter(expiry);
        this.filter = new ValidityFilter(price);

        Loader primary = new PrimaryLoader();
        Loader second = new SecondaryLoader();
        // Order matters: primary results are put into the merged map first, so on equal eCPM they
        // are the existing entry that putBest compares against.
        this.loader = new CompositeLoader(primary, second);
    }

    /**
     * Writes one debug line per entry with a kind label, key, source id, source and eCPM, or a
     * single line for an empty map; keys whose value or loader is null are skipped silently.
     */
    private static void logEntries(HashMap<Integer, LoaderEntry> map) {
        long begin = System.currentTimeMillis();
        if (map.size() > 0) {
            for (Integer key : map.keySet()) {
                LoaderEntry entry = map.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // Label chosen by kind: primary first, then secondary, otherwise a third
                    // label, so a loader reporting both kinds is logged as primary.
                    String tag = loader.isPrimaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isSecondaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708241049178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw map and passes it on unchecked; CompositeLoader.load calls it with every merged
     * result.
     */
    public static void logSnapshot(HashMap snapshot) {
        long begin = System.currentTimeMillis();
        logEntries(snapshot);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708241049178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步获取，必须在子线程中
     * @param positionId 广告的位置ID
     * @param callback 广告的回调
     */
    @WorkerThread
    public void getAsync(int positionId, LoadCallback callback) {
        long begin = System.currentTimeMillis();
        // Loads and filters every position just to read one, with forceRefresh false so pinned
        // entries are neither promoted nor removed. A position with no entries, or whose entries
        // were all rejected, gives null here.
        LoaderEntry curEntry = loader.load(filter, false).get(positionId);
        if (curEntry == null) {
            AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback always runs on the main thread, even for a miss, where it receives
            // null.
            ThreadUtils2.runOnMain(() -> {
                long lambdaBegin = System.currentTimeMillis();
                callback.onResult(null);
                long lambdaElapsed = System.currentTimeMillis() - lambdaBegin;
                if (lambdaElapsed > 1708241049178L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // curEntry is effectively final so the lambda can capture it; getRemainingTime is read
            // when the lambda runs on the main thread, not at load time.
            ThreadUtils2.runOnMain(() -> {
                long lambdaBegin = System.currentTimeMillis();
                callback.onResult(new AdResult(curEntry.loader.getPositionType(), curEntry.loader.getEcpm(), curEntry.getRemainingTime()));
                long lambdaElapsed = System.currentTimeMillis() - lambdaBegin;
                if (lambdaElapsed > 1708241049178L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708241049178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新数据
     */
    @WorkerThread
    public void refresh() {
        long begin = System.currentTimeMillis();
        // A forced load lets pinned entries override within each loader and then has
        // CompositeLoader remove every pinned entry from the merged map.
        HashMap<Integer, LoaderEntry> snapshot = loader.load(filter, true);
        if (listener != null) {
            // The null guard only matters for a Loader that can return null; the listener always
            // receives a map.
            listener.onSnapshot(snapshot == null ? new HashMap<>() : snapshot);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708241049178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取器
     */
    public interface Loader {
        /**
         * 获取广告
         * @param filter 过滤的实现类
         * @param forceRefresh 是否强制刷新
         * @return 广告列表
         */
        HashMap<Integer, LoaderEntry> load(Filter filter, boolean forceRefresh);
    }

    /**
     * 过滤器
     */
    public interface Filter {
        /**
         * 判断接不接受
         * @param entry 广告实体
         * @return true-接受，false-不接受
         */
        boolean accept(LoaderEntry entry);
    }

    /**
     * 过滤器基类
     */
    public static abstract class BaseFilter implements Filter {
        /**
         * Inner filter consulted first; null ends the chain and counts as accepting.
         */
        public Filter next;

        public BaseFilter(Filter filter) {
            next = filter;
        }

        /**
         * Returns the request-frequency config, or null when no source list is cached; the cache
         * is read afresh on each call.
         */
        public AdConfig.AdRequestFreqConfig getConfig() {
            long begin = System.currentTimeMillis();
            AdConfig.AdRequestFreqConfig config = AdConfigCache.getAdSourceList() != null ? AdConfigCache.getAdSourceList().adReqFreqConfig : null;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049176L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * 有效的过滤器
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            long begin = System.currentTimeMillis();
            // The inner filter runs first and a rejection there short-circuits this filter's own
            // check and its log line.
            boolean accept = next == null || next.accept(entry);
            if (accept) {
                // An invalid loader is rejected even after every inner check accepted it.
                accept = !entry.loader.isInvalid();
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))).toString());
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049176L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 过期过滤器
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            long begin = System.currentTimeMillis();
            boolean accept = next == null || next.accept(entry);
            if (accept) {
                // Uses the configured minutes when config is present, otherwise 10; getConfig is
                // read twice here, once for the null test and once for the value.
                int maxAgeMinutes = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_MAX_AGE_MINUTES;
                long startTime = entry.getStartTime();
                // The age is only meaningful if getStartTime is on the same time base as
                // SystemClock.elapsedRealtime.
                long age = (SystemClock.elapsedRealtime() - startTime);
                int adId = entry.loader.getPositionType();
                String source = entry.loader.getSourceName();
                // The entry's own expiry flag rejects it regardless of the configured minutes.
                if (entry.isExpired()) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + age / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                } else {
                    // The 1L promotes the product to long before multiplying. With 10 minutes the
                    // threshold is 600000 ms, so an entry 12 minutes old (720000 ms) is accepted
                    // and one 5 minutes old (300000 ms) is rejected.
                    accept = age >= (maxAgeMinutes * 1L * MILLIS_PER_MINUTE);
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + age / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAgeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))).toString());
                }
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 价格下限过滤器
     */
    public static final class PriceFloorFilter extends BaseFilter {
        public PriceFloorFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            long begin = System.currentTimeMillis();
            boolean accept = next == null || next.accept(entry);
            if (accept) {
                AdLoader loader = entry.loader;
                int adId = loader.getPositionType();
                double price = loader.getEcpm();
                // Per-position price floors from config; null when no config is cached.
                List<AdConfig.RecycleField> recycleFields = getConfig() != null ? getConfig().highPriceUnshowRecycleFields : null;
                boolean found = false;
                if (recycleFields != null) {
                    // Only the first floor whose positionType matches decides, and later
                    // duplicates are ignored. With price 12.5, a floor of 10 accepts and a floor
                    // of 15 rejects.
                    for (AdConfig.RecycleField field : recycleFields) {
                        if (adId == field.positionType) {
                            found = true;
                            accept = price >= field.ecpm;
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + field.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))).toString());
                            break;
                        }
                    }
                }
                // A position with no matching floor, including the case where no config exists at
                // all, is rejected.
                if (!found) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                }
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049175L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 二级缓存
     */
    public static final class SecondaryLoader implements Loader {

        private SecondaryLoader() {}

        @Override
        public HashMap<Integer, LoaderEntry> load(Filter filter, boolean forceRefresh) {
            long begin = System.currentTimeMillis();
            // Each set is sorted, so its iteration order decides which accepted entry counts as
            // first.
            Collection<? extends SortedSet<LoaderEntry>> worth = AdCachePool.getAdPolicy().getAllSets();
            // An empty pool is only logged; the loop below then yields an empty map.
            if (worth.size() == 0) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> result = new HashMap<>();
            // 每个集合只取第一个通过过滤的数据
            for (SortedSet<LoaderEntry> dataSet : worth) {
                // Every accepted entry ends this inner loop through one of the two breaks, so only
                // the first accepted entry of each set is considered, even when it is not stored.
                for (LoaderEntry entry : dataSet) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int adId = loader.getPositionType();
                        // 强制刷新时置顶的数据直接放入结果
                        if (forceRefresh && entry.isPinned()) {
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(adId, entry);
                            break;
                        }
                        // Otherwise the first set to yield an entry for a position keeps it, and
                        // later sets cannot replace it.
                        if (result.get(adId) == null) {
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            result.put(adId, entry);
                        }
                        break;
                    }
                }
            }
            // Logs the picked entry per position, or a single line when nothing passed the filter.
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    LoaderEntry entry = result.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 首要数据
     */
    public static final class PrimaryLoader implements Loader {

        private PrimaryLoader() {}

        @Override
        public HashMap<Integer, LoaderEntry> load(Filter filter, boolean forceRefresh) {
            long begin = System.currentTimeMillis();
            // Same selection as SecondaryLoader, but the sets come from the session registry.
            Collection<? extends SortedSet<LoaderEntry>> primary = AdCachePool.getSessionRegistry().getAllSets();
            if (primary.size() == 0) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> result = new HashMap<>();
            // 每个集合只取第一个通过过滤的数据
            for (SortedSet<LoaderEntry> dataSet : primary) {
                // Only the first accepted entry of each set is examined; both branches below end
                // with a break.
                for (LoaderEntry entry : dataSet) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int adId = loader.getPositionType();
                        // 强制刷新时置顶的数据直接放入结果
                        if (forceRefresh && entry.isPinned()) {
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(adId, entry);
                            break;
                        }
                        // Without that, the earliest set to supply a position wins.
                        if (result.get(adId) == null) {
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            result.put(adId, entry);
                        }
                        break;
                    }
                }
            }
            // Debug listing of the picks, or a single line when the map is empty.
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    LoaderEntry entry = result.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Runs each sub-loader with the same filter and flag, then merges their per-position picks so
     * that one entry per position remains.
     */
    public static final class CompositeLoader implements Loader {
        private final List<Loader> loaders;

        private CompositeLoader(Loader... loaders) {
            // Arrays.asList gives a fixed-size list in constructor argument order, which is the
            // order load visits the loaders.
            this.loaders = Arrays.asList(loaders);//首要和二级数据融合
        }
        /**
         * Keeps the better of the stored and incoming entries for an id. For example, an incoming
         * 3.0 replaces a stored 2.5, while an incoming 2.0 leaves 2.5 in place.
         */
        private void putBest(HashMap<Integer, LoaderEntry> map, Integer id, LoaderEntry entry, boolean forceRefresh) {
            long begin = System.currentTimeMillis();
            if (!map.containsKey(id)) {
                map.put(id, entry);
            } else {
                LoaderEntry prev = map.get(id);
                // A stored entry that is null or has no loader is compared as eCPM 0.0, so any
                // positive incoming eCPM replaces it.
                int cmp = Double.compare(entry.loader.getEcpm(), prev != null && prev.loader != null ? prev.loader.getEcpm() : 0.0);
                if (cmp > 0) {
                    map.put(id, entry);
                } else if (cmp == 0) {
                    // On a forced load a tie keeps the stored entry but marks it pinned if either
                    // entry is pinned, so removeExpired will then drop it.
                    if (forceRefresh) {
                        if (prev.isPinned() || entry.isPinned()) {
                            prev.setPinned(true);
                        }
                    } else if (prev.getStartTime() < entry.getStartTime()) {
                        map.put(id, entry);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049176L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every pinned entry from the map. The ids are collected first because removing
         * from the map while iterating its entrySet would throw ConcurrentModificationException.
         */
        private void removeExpired(HashMap<Integer, LoaderEntry> snapshot) {
            long begin = System.currentTimeMillis();
            if (snapshot != null && snapshot.size() > 0) {
                List<Integer> removeIds = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> curEntry : snapshot.entrySet()) {
                    LoaderEntry entry = curEntry.getValue();
                    if (entry.isPinned()) {
                        removeIds.add(curEntry.getKey());
                    }
                }
                if (removeIds.size() > 0) {
                    for (Integer id : removeIds) {
                        LoaderEntry entry = snapshot.remove(id);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            // Same kind label as logEntries: primary first, then secondary,
                            // otherwise a third label.
                            String tag = loader.isPrimaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isSecondaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049176L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public HashMap<Integer, LoaderEntry> load(Filter filter, boolean forceRefresh) {
            long begin = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> result = new HashMap<>();
            for (Loader loader : loaders) {
                // Each sub-loader runs the full filter chain itself, so every pooled entry it
                // scans is filtered within that loader's own pass.
                HashMap<Integer, LoaderEntry> snapshot = loader.load(filter, forceRefresh);
                // A null result from a sub-loader is skipped rather than failing the merge.
                if (snapshot != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : snapshot.entrySet()) {
                        putBest(result, entry.getKey(), entry.getValue(), forceRefresh);
                    }
                }
            }
            // Pinned entries are removed only on a forced load; getAsync's unforced loads keep
            // them.
            if (forceRefresh) {
                removeExpired(result);
            }
            // Every merged result is logged, so each getAsync and refresh call produces a full
            // listing.
            logSnapshot(result);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708241049176L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
