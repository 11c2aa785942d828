/*
 * Keeps one Catalog in a static field, loaded lazily from an MMKV store as fastjson JSON and
 * written back after each change. getCache fills the field on first use, and cacheAndPersist swaps
 * in a whole catalog. updateItem and saveItem match records by title, searching the primary list
 * before the backup list. Every public mutator holds the class lock and ends in persist, so the
 * store is rewritten after each in-memory change. A failed read or write is only logged, and
 * memory stays as it is.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * The ad strategy catalog (Catalog: primary and backup records, each known by its title), kept in memory and saved as
 * JSON in an MMKV store so that it survives a restart.
 */
public class ItemCache {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String catalogKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The shared catalog, which stays null until a load finds stored JSON or a catalog is set.
     * getCache hands out this instance itself, so edits made to it reach the store only at the
     * next persist.
     */
    private static Catalog cache;

    public static synchronized Catalog getCache() {
        // Null or empty stored JSON leaves cache null, so every later call reads the store again
        // until something is saved.
        if (cache == null) {
            try {
                String json = KvStoreFactory.getStore(storeName).decodeString(catalogKey, null);
                if (json != null && !json.isEmpty()) {
                    cache = JSON.parseObject(json, Catalog.class);
                }
            } catch (Exception e) {
                AppLog.logThrowable(null, e);
            }
        }
        return cache;
    }

    public static boolean hasCache() {
        // Loads from the store on its first call, just as getCache does.
        return getCache() != null;
    }

    public static synchronized void cacheAndPersist(Catalog catalog) {
        cache = catalog;
        // A null catalog makes persist delete the stored key instead of writing anything.
        persist();
    }

    /** Replaces the record of the same title, where the catalog holds one. */
    public static synchronized void updateItem(Catalog.Record record) {
        Catalog catalog = getCache();
        if (catalog == null || record == null) {
            return;
        }
        // The backup list is searched only when no primary record has the title, and nothing is
        // written when neither list has it.
        if (replace(catalog.getPrimaryRecords(), record) || replace(catalog.getBackupRecords(), record)) {
            persist();
        }
    }

    /** Saves the record: replaces the one of the same title, or adds it to the primary records. */
    public static synchronized void saveItem(Catalog.Record record) {
        if (record == null) {
            return;
        }
        Catalog catalog = getCache();
        if (catalog == null) {
            catalog = new Catalog();
            cache = catalog;
        }
        // Example: a record whose title sits only in the backup list is replaced there. A title
        // found in neither list is appended to the primary list, and so is a null title, because
        // it never matches.
        if (!replace(catalog.getPrimaryRecords(), record) && !replace(catalog.getBackupRecords(), record)) {
            // The primary list can be null, and replace treats a null list as no match, so the
            // list is created here before the append.
            if (catalog.getPrimaryRecords() == null) {
                catalog.setPrimaryRecords(new ArrayList<>());
            }
            catalog.getPrimaryRecords().add(record);
        }
        persist();
    }

    /**
     * Replaces only the first record whose title equals the new one's, in place. Null entries and
     * null titles are skipped, and a null list counts as no match.
     */
    private static boolean replace(ArrayList<Catalog.Record> records, Catalog.Record record) {
        if (records == null) {
            return false;
        }
        for (int i = 0; i < records.size(); i++) {
            Catalog.Record item = records.get(i);
            if (item != null && item.getTitle() != null && item.getTitle().equals(record.getTitle())) {
                records.set(i, record);
                return true;
            }
        }
        return false;
    }

    /**
     * Called only from the synchronized methods, so it always runs under the class lock. It writes
     * the whole catalog each time, not just the changed record.
     */
    private static void persist() {
        try {
            MMKV store = KvStoreFactory.getStore(storeName);
            if (cache == null) {
                store.removeValueForKey(catalogKey);
            } else {
                store.encode(catalogKey, JSON.toJSONString(cache));
            }
        } catch (Exception e) {
            AppLog.logThrowable(null, e);
        }
    }
}
