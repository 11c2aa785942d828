/*
 * Keeps ad show counters in three stores loaded from AdConfigCache: position counts, type counts
 * with a running total per type, and source counts keyed by loader name. Each store is loaded on
 * first use by its private getter. The getter also clears that store's daily maps when its
 * creationTime falls on an earlier day, and every public read and write goes through a getter
 * first. incrementCount and recordLoad bump a counter by reading the old value and putting value
 * plus one, then save the changed store back through AdConfigCache. The get and peek methods only
 * read, and they return 0 for a missing key.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Callers reach the one shared instance through getInstance; the constructor is private, so only
 * SingletonHolder creates it.
 */
public class AdStatsCounter {

    /**
     * Position store behind getCounts and incrementCount; it is null until first use, and after
     * that the same loaded object is kept and changed in place.
     */
    private AdConfigCache.PositionShowCountCache countStore = null;

    /**
     * Type store used by recordLoad and read by getShowCount, getAltCount and getDailyCount.
     */
    private AdConfigCache.TypeShowCountCache dailyStore;
    /**
     * Source store filled by recordLoad and read by getCount and getDefaultCount.
     */
    private AdConfigCache.SourceShowCountCache sessionStore;

    /**
     * Loads the source store on the first call and applies the day check on every call. A reset
     * made here stays in memory and reaches storage only with recordLoad's next async save.
     */
    private AdConfigCache.SourceShowCountCache getSessionStore() {
        long startTime = System.currentTimeMillis();
        if (sessionStore == null) {
            sessionStore = AdConfigCache.getSourceShowCountCache();
        }
        long lastUpdateTime = sessionStore.creationTime;
        // the counts start over on a new day
        if (!TimeUtils2.isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
            // Stamping the current time first means later calls on the same day see isSameDay as
            // true and keep the fresh map instead of clearing it again.
            sessionStore.creationTime = System.currentTimeMillis();
            sessionStore.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.SourceShowCountCache store = this.sessionStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Delegates to SingletonHolder, whose INSTANCE is built when that nested class is first
     * initialized, so the instance is created lazily and only once.
     */
    public static AdStatsCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsCounter instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdStatsCounter() {
    }

    /**
     * Works like getSessionStore but for the type store. totalTypeShowCountMap is not replaced
     * here, so a type shown 5 times yesterday reads 0 from getShowCount today but still 5 from
     * getDailyCount.
     */
    private AdConfigCache.TypeShowCountCache getDailyStore() {
        long startTime = System.currentTimeMillis();
        if (dailyStore == null) {
            dailyStore = AdConfigCache.getTypeShowCountCache();
        }
        long lastUpdateTime = dailyStore.creationTime;
        // on a new day only the show counts and alt counts start over, the totals are kept
        if (!TimeUtils2.isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
            dailyStore.creationTime = System.currentTimeMillis();
            dailyStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            dailyStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.TypeShowCountCache store = this.dailyStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Loads the position store, resets its map on a new day and returns the live map itself, so
     * callers that put into it change the cached store directly.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCounts() {
        long startTime = System.currentTimeMillis();
        if (countStore == null) {
            countStore = AdConfigCache.getPositionShowCountCache();
        }
        long lastUpdateTime = countStore.creationTime;
        if (!TimeUtils2.isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
            countStore.creationTime = System.currentTimeMillis();
            countStore.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.PositionShowCountCache store = this.countStore;
        // A loaded store may carry no map; creating one here keeps the @NonNull promise for
        // incrementCount, peekCount and dump.
        if (store.adPositionCurrentShowCountMap == null) {
            store.adPositionCurrentShowCountMap = new java.util.concurrent.ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> counts = this.countStore.adPositionCurrentShowCountMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Reads from the source store, not from the position store that incrementCount writes, so it
     * sees the counts recordLoad adds under a loader name. A missing key or a null value gives 0.
     */
    public int getCount(String typeKey) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getSessionStore().todaySourcesShowCountMap;
        if (!counts.isEmpty() && counts.containsKey(typeKey)) {
            Integer value = counts.get(typeKey);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049308L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns the running total from totalTypeShowCountMap, which the day reset leaves untouched,
     * so the value keeps growing across days.
     */
    public int getDailyCount(int positionType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getDailyStore().totalTypeShowCountMap;
        if (!counts.isEmpty() && counts.containsKey(positionType)) {
            Integer value = counts.get(positionType);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049308L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * A null key returns at once without loading the store, because ConcurrentHashMap rejects null
     * keys.
     */
    public void incrementCount(String typeKey) {
        long startTime = System.currentTimeMillis();
        if (typeKey == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = getCounts();
        // Starting at 1 stores an absent key as 1; a key already at 3 becomes 4.
        int count = 1;
        if (!counts.isEmpty() && counts.containsKey(typeKey)) {
            Integer value = counts.get(typeKey);
            if (value != null) count += value;
        }
        counts.put(typeKey, count);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // The store is saved right after every increment, so the stored copy also picks up any day
        // reset that getCounts made during this call.
        AdConfigCache.savePositionShowCount(countStore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same position map that incrementCount writes, without changing it, and returns 0
     * for a missing key.
     */
    public int peekCount(String typeKey) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getCounts();
        if (!counts.isEmpty() && counts.containsKey(typeKey)) {
            Integer value = counts.get(typeKey);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049308L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Counts one ad under the type from loader.getAdType in the type store's today map, alt map
     * and total map, then saves that store. If the loader has a loader base, it also counts the ad
     * under the base's name in the source store and saves that store asynchronously.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int adType = loader.getAdType();
        AdConfigCache.TypeShowCountCache store = getDailyStore();
        ConcurrentHashMap<Integer, Integer> typeCounts = store.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> altCounts = store.todayTypeShowCountMapExcludeBingomobi;

        int showCount = 1;
        if (!typeCounts.isEmpty() && typeCounts.containsKey(adType)) {
            Integer value = typeCounts.get(adType);
            if (value != null) showCount += value;
        }
        typeCounts.put(adType, showCount);

        // The alt map skips loaders whose base name equals a fixed name built by StringDecoder. A
        // loader with a null base is always counted here.
        if (loader.getLoaderBase() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getLoaderBase().getName())) {
            int altShowCount = 1;
            if (!altCounts.isEmpty() && altCounts.containsKey(adType)) {
                Integer value = altCounts.get(adType);
                if (value != null) altShowCount += value;
            }
            altCounts.put(adType, altShowCount);
        }

        // The total map gets the same plus-one update as typeCounts, but getDailyStore never
        // clears it on a new day.
        ConcurrentHashMap<Integer, Integer> dailyCounts = store.totalTypeShowCountMap;
        int dailyShowCount = 1;
        if (!dailyCounts.isEmpty() && dailyCounts.containsKey(adType)) {
            Integer value = dailyCounts.get(adType);
            if (value != null) dailyShowCount += value;
        }
        dailyCounts.put(adType, dailyShowCount);

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + dailyShowCount);
        // The type store is saved synchronously here, while the source store further down uses the
        // async save.
        AdConfigCache.saveTypeShowCount(store);

        // The base is fetched again here. With a null base the source store is neither loaded nor
        // changed nor saved.
        AdLoaderBase adLoaderBase = loader.getLoaderBase();
        if (adLoaderBase != null) {
            String loaderClassName = adLoaderBase.getName();
            AdConfigCache.SourceShowCountCache loaderDailyStore = getSessionStore();
            ConcurrentHashMap<String, Integer> sourceCounts = loaderDailyStore.todaySourcesShowCountMap;
            int loaderShowCount = 1;

            // besides the per-source count, one shared key counts all sources together
            int globalShowCount = 1;
            // With an empty map both counters stay at 1, which is the first value for each key.
            if (!sourceCounts.isEmpty()) {
                if (sourceCounts.containsKey(loaderClassName)) {
                    Integer value = sourceCounts.get(loaderClassName);
                    if (value != null) loaderShowCount += value;
                }

                if (sourceCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer globalValue = sourceCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (globalValue != null) globalShowCount += globalValue;
                }
            }

            // The shared key is written before the per-source key, so each put stores the value
            // computed above from the old entries.
            sourceCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), globalShowCount);
            sourceCounts.put(loaderClassName, loaderShowCount);

            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + globalShowCount);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderClassName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderShowCount);
            AdConfigCache.saveSourceShowCountAsync(loaderDailyStore);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 以字符串方式输出当前的计数
     */
    public String dump() {
        // The output follows ConcurrentHashMap's key iteration order, which is not sorted.
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getCounts();
        for (String s : counts.keySet()) {
            Integer i = counts.get(s);
            // Skips a key whose value is gone by the time it is read.
            if (i != null) {
                // Each entry is written as the key, a separator, the count and then two newlines.
                builder.append(s)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(i).append("\n").append("\n");
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes a fixed key built by StringDecoder to getCount, so the result is one entry of the
     * source store and follows that store's day reset.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int count = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Reads the alt map from the type store, which leaves out the loaders excluded in recordLoad,
     * and returns 0 when the type is missing.
     */
    public int getAltCount(int positionType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getDailyStore().todayTypeShowCountMapExcludeBingomobi;
        if (!counts.isEmpty() && counts.containsKey(positionType)) {
            Integer value = counts.get(positionType);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049308L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads today's count for a type from the type store. It covers every load of that type that
     * recordLoad recorded and drops to 0 after the day reset.
     */
    public int getShowCount(int positionType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getDailyStore().todayTypeShowCountMap;
        if (!counts.isEmpty() && counts.containsKey(positionType)) {
            Integer value = counts.get(positionType);
            if (value != null) {
                int count = value;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049308L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Holder idiom: INSTANCE is created during this class's initialization, which the JVM runs
     * only once even when many threads call it.
     */
    public static class SingletonHolder {
        private static final AdStatsCounter INSTANCE = new AdStatsCounter();

        private SingletonHolder() {
        }

        public static AdStatsCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsCounter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049307L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
