/*
 * Stores ad configuration and ad show counters as fastjson JSON strings in MMKV key-value stores,
 * and keeps two in-memory lookups for position ids and position configs. Data goes to one of three
 * stores: a per-position store keyed by position id; a main store holding the global AdConfig, its
 * save time, the source id list, the high-ecpm config and the three show-count records; and a
 * separate source-count store. Readers parse the stored JSON back and report any parse failure
 * with the raw text through EventReporter4. They then return null or, for the show-count records,
 * a fresh empty record. Catalog-based strategy data is passed to ItemCache instead of being stored
 * here. Each method wraps its work in a wall-clock timing check that prints the elapsed
 * milliseconds only above a fixed threshold and does not change the result.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so both in-memory collections below are shared by every caller in the
 * process.
 */
public class AdConfigCache {

    /**
     * Store for per-position configs; each entry's key is the position id given to
     * savePositionConfig or savePositionConfigAsync, and getCachedPositionConfig reads it back
     * with the same id.
     */
    private static final String positionCacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store shared by the global AdConfig, its save time, the source id list, the high-ecpm config
     * and the three show-count records, each under its own key declared below.
     */
    private static final String mainStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSaveTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Separate store for the source count map; saveSourceCountMap and getSourceCountMap also use
     * this name as the key inside it.
     */
    private static final String sourceCountStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceIdListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys for the three show-count records; each is written by a background save and read back by
     * the matching get method.
     */
    private static final String positionShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String adStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Position ids registered through addPositionId, held only in memory; nothing in this class
     * persists or clears the set.
     */
    private static final Set<String> positionIdSet = new HashSet<>();
    /**
     * In-memory position configs from cachePositionConfig; getPositionConfig consults them only
     * after the persisted per-position store has no entry.
     */
    private static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    /**
     * Checks the in-memory set only, so an id that was saved to the per-position store but never
     * passed to addPositionId gives false.
     */
    public static boolean containsPositionId(String str) {
        final long startTime = System.currentTimeMillis();
        final boolean contains = positionIdSet.contains(str);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return contains;
    }

    /**
     * Serialises and writes on a background task, so the call returns before the write happens.
     * The JSON reflects the object's state when the task runs, not when this method was called,
     * and any failure is dropped silently.
     */
    public static void saveSourceShowCountAsync(SourceShowCountCache sourceShowCountCache) {
        final long startTime = System.currentTimeMillis();
        TaskExecutor.runInBackground(() -> {
            final long taskStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
                String jsonString = JSON.toJSONString(sourceShowCountCache);
                mmkv.encode(sourceShowCountKey, jsonString);
            } catch (Exception exception) {
            }
            final long taskEndTime = System.currentTimeMillis();
            final long taskElapsed = taskEndTime - taskStartTime;
            if (taskElapsed > 1708241049326L) {
                final String taskMessage = taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(taskMessage);
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Returns the timestamp that saveAdSourceList writes after a successful config write; MMKV's
     * decodeLong gives 0 when the key was never written.
     */
    public static long getLastSaveTime() {
        final long startTime = System.currentTimeMillis();
        long accessLong = KvStoreFactory.getStore(mainStoreName).decodeLong(lastSaveTimeKey);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return accessLong;
    }

    /**
     * Same background write as saveSourceShowCountAsync but under the position-show-count key;
     * getPositionShowCountCache reads it back.
     */
    public static void savePositionShowCount(PositionShowCountCache positionShowCountCache) {
        final long startTime = System.currentTimeMillis();
        TaskExecutor.runInBackground(() -> {
            final long taskStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
                String jsonString = JSON.toJSONString(positionShowCountCache);
                mmkv.encode(positionShowCountKey, jsonString);
            } catch (Exception ignored) {
            }
            final long taskEndTime = System.currentTimeMillis();
            final long taskElapsed = taskEndTime - taskStartTime;
            if (taskElapsed > 1708241049326L) {
                final String taskMessage = taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(taskMessage);
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Memory only: the entry is lost when the process ends. A persisted config for the same id
     * shadows it, because getPositionConfig reads the store first.
     */
    public static void cachePositionConfig(String str, PositionConfigBean positionConfigBean) {
        final long startTime = System.currentTimeMillis();
        positionConfigCache.put(str, positionConfigBean);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Same background write pattern, under the type-show-count key; getTypeShowCountCache reads it
     * back.
     */
    public static void saveTypeShowCount(TypeShowCountCache typeShowCountCache) {
        final long startTime = System.currentTimeMillis();
        TaskExecutor.runInBackground(() -> {
            final long taskStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
                String jsonString = JSON.toJSONString(typeShowCountCache);
                mmkv.encode(typeShowCountKey, jsonString);
            } catch (Exception ignored) {
            }
            final long taskEndTime = System.currentTimeMillis();
            final long taskElapsed = taskEndTime - taskStartTime;
            if (taskElapsed > 1708241049326L) {
                final String taskMessage = taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(taskMessage);
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Runs synchronously, unlike the show-count saves; a serialisation or write failure is
     * swallowed and leaves the previously stored map in place.
     */
    public static void saveSourceCountMap(Map<String, String> map) {
        final long startTime = System.currentTimeMillis();
        try {
            // The store name doubles as the key inside that store.
            MMKV mmkv = KvStoreFactory.getStore(sourceCountStoreName);
            String jsonString = JSON.toJSONString(map);
            String str = sourceCountStoreName;
            mmkv.encode(str, jsonString);
        } catch (Exception exception) {
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Looks only at the persisted per-position config, not the in-memory map. The strategy id is
     * returned only when that config has no limit strategy: limitStg null or empty gives
     * getStgId(), while limitStg "x" or a missing config gives null.
     */
    public static String getStgIdForPosition(String str) {
        final long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = getCachedPositionConfig(str);
        if (positionConfigBean != null && TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            final String stgId = positionConfigBean.getStgId();
            final long endTime = System.currentTimeMillis();
            final long elapsed = endTime - startTime;
            if (elapsed > 1708241049326L) {
                final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return stgId;
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return null;
    }

    /**
     * Never returns null. When nothing parses, it builds a new record with creationTime set to now
     * and three empty maps. The new record is not written back, so callers must pass it to
     * saveTypeShowCount for it to persist.
     */
    public static TypeShowCountCache getTypeShowCountCache() {
        final long startTime = System.currentTimeMillis();
        TypeShowCountCache typeShowCountCache = null;
        String decodeString = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            decodeString = mmkv.decodeString(typeShowCountKey);
            typeShowCountCache = JSON.parseObject(decodeString, TypeShowCountCache.class);
        } catch (Exception e) {
            // The report carries the raw stored text so a corrupt value can be inspected; the
            // method then falls through to the default record below.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        if (typeShowCountCache == null) {
            typeShowCountCache = new TypeShowCountCache();
            // creationTime marks when this default record was built, not when any data was stored.
            typeShowCountCache.creationTime = System.currentTimeMillis();
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks one of the maps parses with that field null, so each missing map
        // is replaced with an empty one before the record is returned.
        if (typeShowCountCache.todayTypeShowCountMap == null) {
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.totalTypeShowCountMap == null) {
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return typeShowCountCache;
    }

    /**
     * Null or empty input is ignored and keeps the stored list. Otherwise the argument is
     * decrypted with ConfigCodec and the decrypted text is stored, which getAdSourceIdConfigMap
     * later parses as a JSON list. A decrypt or write failure is swallowed.
     */
    public static void saveEncodedAdSourceId(String str) {
        final long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
                String decrypt = ConfigCodec.decrypt(str);
                mmkv.encode(adSourceIdListKey, decrypt);
            } catch (Exception exception) {
            }
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Adding an id that is already present changes nothing, since the backing collection is a Set.
     */
    public static void addPositionId(String str) {
        final long startTime = System.currentTimeMillis();
        positionIdSet.add(str);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Rejects a null config, or one whose positionAdTypeConfigs is null or empty, so such a config
     * never overwrites the stored one or moves the save time.
     */
    public static void saveAdSourceList(AdConfig adConfig) {
        final long startTime = System.currentTimeMillis();
        if (adConfig == null || adConfig.positionAdTypeConfigs == null || adConfig.positionAdTypeConfigs.isEmpty()) {
            final long endTime = System.currentTimeMillis();
            final long elapsed = endTime - startTime;
            if (elapsed > 1708241049326L) {
                final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        } else {
            try {
                MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
                String jsonString = JSON.toJSONString(adConfig);
                // The config is written before the time. If serialising or writing the config
                // throws, the time is skipped, so getLastSaveTime still reflects the last
                // successful save.
                mmkv.encode(positionConfigKey, jsonString);
                mmkv.encode(lastSaveTimeKey, System.currentTimeMillis());
            } catch (Exception exception) {
            }
            final long endTime = System.currentTimeMillis();
            final long elapsed = endTime - startTime;
            if (elapsed > 1708241049326L) {
                final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }

    /**
     * Synchronous write under its own key in the main store; failures are swallowed and leave the
     * earlier value.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        final long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            String jsonString = JSON.toJSONString(highEcpmPositionConfigBean);
            mmkv.encode(highEcpmConfigKey, jsonString);
        } catch (Exception ignored) {
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Two-level lookup: the persisted per-position store wins, and the in-memory map from
     * cachePositionConfig is used only when the store has no parsable entry. For example, if id A
     * was both saved and cached in memory, the stored copy, flagged as loaded from cache, is
     * returned.
     */
    public static PositionConfigBean getPositionConfig(String str) {
        final long startTime = System.currentTimeMillis();
        PositionConfigBean cachedPositionConfig = getCachedPositionConfig(str);
        if (cachedPositionConfig != null) {
            final long endTime = System.currentTimeMillis();
            final long elapsed = endTime - startTime;
            if (elapsed > 1708241049326L) {
                final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return cachedPositionConfig;
        }
        PositionConfigBean positionConfigBean = positionConfigCache.get(str);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return positionConfigBean;
    }

    /**
     * Builds a new map keyed by each entry's platform in upper case, so "abc" and "ABC" share one
     * key and the later entry in the list wins. Entries with a null platform are skipped. A null
     * list or a parse failure leaves the map empty, and unlike the other readers a failure here is
     * not reported.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigMap() {
        final long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> concurrentHashMap = new HashMap<>();
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            String decodeString = mmkv.decodeString(adSourceIdListKey);
            List<AdSourceIDConfig> parseArray = JSON.parseArray(decodeString, AdSourceIDConfig.class);
            if (parseArray != null) {
                for (AdSourceIDConfig adSourceIDConfig : parseArray) {
                    String platform = adSourceIDConfig.platform;
                    if (platform != null) {
                        String upperCase = platform.toUpperCase();
                        concurrentHashMap.put(upperCase, adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return concurrentHashMap;
    }

    /**
     * Readiness here means only that ItemCache reports a cache; none of the MMKV stores are
     * checked.
     */
    public static boolean isConfigReady() {
        final long startTime = System.currentTimeMillis();
        final boolean hasCache = ItemCache.hasCache();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return hasCache;
    }

    /**
     * Same fallback as getTypeShowCountCache with a single map. It never returns null, builds a
     * fresh record stamped with the current time when nothing parses, and saves nothing until
     * saveSourceShowCountAsync is called.
     */
    public static SourceShowCountCache getSourceShowCountCache() {
        final long startTime = System.currentTimeMillis();
        SourceShowCountCache sourceShowCountCache = null;
        String decodeString = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            decodeString = mmkv.decodeString(sourceShowCountKey);
            sourceShowCountCache = JSON.parseObject(decodeString, SourceShowCountCache.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        if (sourceShowCountCache == null) {
            sourceShowCountCache = new SourceShowCountCache();
            sourceShowCountCache.creationTime = System.currentTimeMillis();
            sourceShowCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowCountCache.todaySourcesShowCountMap == null) {
            sourceShowCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return sourceShowCountCache;
    }

    /**
     * Forwards to ItemCache.updateItem; updateAdRequestConfig below uses ItemCache.saveItem
     * instead, so check ItemCache before swapping the two.
     */
    public static void saveAdRequestConfig(Catalog.Record record) {
        final long startTime = System.currentTimeMillis();
        ItemCache.updateItem(record);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Forwards to ItemCache.saveItem; saveStrategyRecord is a second entry point into this same
     * call.
     */
    public static void updateAdRequestConfig(Catalog.Record record) {
        final long startTime = System.currentTimeMillis();
        ItemCache.saveItem(record);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /** Saves one strategy record into the saved catalog (replacing the one of its title, or adding it). */
    public static void saveStrategyRecord(Catalog.Record record) {
        updateAdRequestConfig(record);
    }

    /** Whether a strategy catalog (saveAdConfig) is saved. */
    public static boolean hasSavedAdConfig() {
        return ItemCache.hasCache();
    }

    /**
     * Hands the whole catalog to ItemCache; getAdConfig, isConfigReady and hasSavedAdConfig read
     * its state back through ItemCache too.
     */
    public static void saveAdConfig(Catalog catalog) {
        final long startTime = System.currentTimeMillis();
        ItemCache.cacheAndPersist(catalog);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Reads from the separate source-count store with the store name as key, matching
     * saveSourceCountMap. Unlike the show-count readers it builds no default, so the result can be
     * null, and a parse failure is reported with the raw text.
     */
    public static Map<String, String> getSourceCountMap() {
        final long startTime = System.currentTimeMillis();
        Map<String, String> hashMap = null;
        String decodeString = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(sourceCountStoreName);
            String str = sourceCountStoreName;
            decodeString = mmkv.decodeString(str, null);
            hashMap = JSON.parseObject(decodeString, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return hashMap;
    }

    /**
     * Hands the write to ThreadUtils2.runNow and returns; unlike savePositionConfig it logs
     * nothing, and runnable is the only signal that the attempt has finished.
     */
    public static void savePositionConfigAsync(String str, PositionConfigBean positionConfigBean, Runnable runnable) {
        final long startTime = System.currentTimeMillis();
        ThreadUtils2.runNow(() -> {
            final long taskStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStoreFactory.getStore(positionCacheStoreName);
                String jsonString = JSON.toJSONString(positionConfigBean);
                mmkv.encode(str, jsonString);
            } catch (Exception ignored) {
            } finally {
                // Sits in finally, so the callback is posted to the main thread even when
                // serialisation or the write throws.
                ThreadUtils2.runOnMain(runnable);
                final long taskEndTime = System.currentTimeMillis();
                final long taskElapsed = taskEndTime - taskStartTime;
                if (taskElapsed > 1708241049326L) {
                    final String taskMessage = taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(taskMessage);
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /** The global ad config (getAdSourceList). */
    public static AdConfig getConfig() {
        return getAdSourceList();
    }

    /**
     * Reads back the AdConfig that saveAdSourceList stores under positionConfigKey. Returns null
     * when the key is absent or the JSON cannot be parsed, and a parse failure is also reported
     * with the raw text.
     */
    public static AdConfig getAdSourceList() {
        final long startTime = System.currentTimeMillis();
        AdConfig adConfig = null;
        String decodeString = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            decodeString = mmkv.decodeString(positionConfigKey, null);
            adConfig = JSON.parseObject(decodeString, AdConfig.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adConfig;
    }

    /**
     * A missing key returns null at once, with no report. A parse failure is reported with the
     * position id and the raw text and also yields null. Each call parses a new bean, so changes
     * made to it are kept only if it is saved again.
     */
    public static PositionConfigBean getCachedPositionConfig(String str) {
        final long startTime = System.currentTimeMillis();
        String decodeString = null;
        PositionConfigBean positionConfigBean = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(positionCacheStoreName);
            decodeString = mmkv.decodeString(str, null);
            if (decodeString == null) {
                final long endTime = System.currentTimeMillis();
                final long elapsed = endTime - startTime;
                if (elapsed > 1708241049326L) {
                    final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
                return null;
            }
            positionConfigBean = JSON.parseObject(decodeString, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.key = str;
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        if (positionConfigBean != null) {
            // The flag marks the bean as loaded from the per-position store; getPositionConfig and
            // getStgIdForPosition both obtain beans through this path.
            positionConfigBean.setConfigFromCache(true);
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return positionConfigBean;
    }

    /**
     * Returns null when nothing is stored or parsing fails; a failure is reported with the raw
     * text.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        final long startTime = System.currentTimeMillis();
        String decodeString = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            decodeString = mmkv.decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(decodeString, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * The empty check skips parsing for an absent or empty value, so that case builds the default
     * without a report; only malformed non-empty JSON is reported. As with the other show-count
     * readers, a null map is replaced and a fresh record is not saved here.
     */
    @NonNull
    public static PositionShowCountCache getPositionShowCountCache() {
        final long startTime = System.currentTimeMillis();
        PositionShowCountCache positionShowCountCache;
        String decodeString = null;
        positionShowCountCache = null;
        try {
            MMKV mmkv = KvStoreFactory.getStore(mainStoreName);
            decodeString = mmkv.decodeString(positionShowCountKey);
            if (!TextUtils.isEmpty(decodeString)) {
                positionShowCountCache = JSON.parseObject(decodeString, PositionShowCountCache.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = decodeString;
            errorInfo.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportSerialized(errorInfo);
        }
        if (positionShowCountCache == null) {
            positionShowCountCache = new PositionShowCountCache();
            positionShowCountCache.creationTime = System.currentTimeMillis();
            positionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionShowCountCache.adPositionCurrentShowCountMap == null) {
            positionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return positionShowCountCache;
    }

    /**
     * Returns whatever ItemCache currently holds, as set through saveAdConfig and the record-level
     * forwards above.
     */
    public static Catalog getAdConfig() {
        final long startTime = System.currentTimeMillis();
        Catalog cache = ItemCache.getCache();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return cache;
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync that also logs the JSON through
     * AppLog.debugChunked before writing. A failure is swallowed and leaves any earlier entry for
     * the id in place.
     */
    public static void savePositionConfig(String str, PositionConfigBean positionConfigBean) {
        final long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = KvStoreFactory.getStore(positionCacheStoreName);
            String jsonString = JSON.toJSONString(positionConfigBean);
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
            mmkv.encode(str, jsonString);
        } catch (Exception ignored) {
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1708241049326L) {
            final String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Per-ad-type counters keyed by an Integer type. The JSONField names fix the stored JSON keys
     * to these spellings, so renaming a Java field still reads old stored data.
     */
    public static class TypeShowCountCache {
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
    }

    /**
     * Show counts keyed by position id; creationTime is set only when getPositionShowCountCache
     * builds a fresh record.
     */
    public static class PositionShowCountCache {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Per-source show counts keyed by a String; creationTime is set only when
     * getSourceShowCountCache builds a fresh record.
     */
    public static class SourceShowCountCache {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }
}
