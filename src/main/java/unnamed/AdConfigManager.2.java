package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * KV 配置缓存：
 * - 把整个 AdConfig 按 item.title 拆分写入 key/value
 * - 提供一级内存缓存（SoftReference）
 * - 支持部分更新（只改某一个 title 对应的 item）
 */
public class AdConfigManager {

    public static final String cacheFileId
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String keysKey
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String cacheKey
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 更新时间字段
    public static final String updatedAtKey
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String indexKey
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 一级内存缓存
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();


    /**
     * 一级 + 二级缓存：
     */
    public static void cacheAndPersist(AdConfig config) {
        long timeStart = System.currentTimeMillis();
        if (config == null || config.getPrimaryItems() == null || config.getPrimaryItems().isEmpty()) {
            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 立即缓存在内存中
        memoryCache.put(cacheKey, new SoftReference<>(config));

        // 异步持久化所有 item
        TaskRunner2.execute(() -> {
            long timeStart2 = System.currentTimeMillis();
            persistToDisk(config);
            long timeEnd2 = System.currentTimeMillis();
            long duration2 = timeEnd2 - timeStart2;
            if (duration2 > 1708241049328L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long timeEnd = System.currentTimeMillis();
        long duration = timeEnd - timeStart;
        if (duration > 1708241049328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 部分更新：
     * - 在现有缓存 config 中，替换所有同 title 的 item 的 items
     * - 只写回对应 title 的 KV
     */
    public static void updateItem(AdConfig.AdConfigItem newItem) {
        long timeStart = System.currentTimeMillis();
        AdConfig cache = getCache();
        Set<AdConfig.AdConfigItem> adConfigItems = new HashSet<>();
        if (cache != null) {
            if (cache.getBackupItems() != null) adConfigItems.addAll(cache.getBackupItems());
            if (cache.getPrimaryItems() != null) adConfigItems.addAll(cache.getPrimaryItems());
        }
        if (adConfigItems.size() > 0) {
            for (AdConfig.AdConfigItem item : adConfigItems) {
                if (newItem.getTitle().equals(item.getTitle())) {
                    item.setItems(newItem.getItems());

                    TaskRunner2.execute(() -> {
                        long timeStart2 = System.currentTimeMillis();
                        // 写回 KV，只写这一个 title
                        MMKV mmkv = KeyValueStore.getStore(cacheFileId);
                        encodeItem(mmkv, item);
                        long timeEnd2 = System.currentTimeMillis();
                        long duration2 = timeEnd2 - timeStart2;
                        if (duration2 > 1708241049328L) {
                            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });

                    Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newItem.getItems().size());
                }
            }
        }


        long timeEnd = System.currentTimeMillis();
        long duration = timeEnd - timeStart;
        if (duration > 1708241049328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从磁盘恢复整个 config：
     */
    private static AdConfig loadFromDisk() {

        long timeStart = System.currentTimeMillis();
        MMKV mmkv = KeyValueStore.getStore(cacheFileId);
        long timeStart2 = System.currentTimeMillis();
        AdConfig adConfig = null;
        try {
            String keysString = mmkv.decodeString(indexKey);
            String[] keys = null;
            if (!TextUtils.isEmpty(keysString)) {
                keys = keysString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (keys == null || keys.length == 0) {
                return null;
            }

            adConfig = new AdConfig();
            List<AdConfig.AdConfigItem> adConfigItems = new ArrayList<>();
            adConfig.setPrimaryItems(adConfigItems);

            for (String key : keys) {
                String itemString = mmkv.decodeString(key);
                if (!TextUtils.isEmpty(itemString)) {
                    AdConfig.AdConfigItem item = JSON.parseObject(itemString, AdConfig.AdConfigItem.class);
                    adConfigItems.add(item);
                }
            }
            return adConfig;
        } catch (Exception e) {
            ErrorRecord entity = new ErrorRecord();
            entity.message = e.getMessage();
            entity.tag = StringDecoder.decode(new byte[]{-59, -65, -125, -41, -68, -95, -37, -75, -97, -45, -67, -123, -44, -72, -92, -44, -102, -91, -43, -96, -109}, new byte[]{});
            AdEventReporter.reportError(entity);
        } finally {
            Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - timeStart2));

            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 解析中途出错时返回已读出的部分
        return adConfig;
    }

    /**
     * 是否有某一级的缓存：
     */
    public static boolean hasCache() {
        long timeStart = System.currentTimeMillis();
        String string = null;
        try {
            MMKV mmkv = KeyValueStore.getStore(cacheFileId);
            string = mmkv.decodeString(cacheKey, null);
            return !TextUtils.isEmpty(string);
        } catch (Exception e) {
            ErrorRecord entity = new ErrorRecord();
            entity.message = string;
            entity.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdEventReporter.reportError(entity);
            return false;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 只持久化单个 item：
     */
    public static void saveItem(AdConfig.AdConfigItem adConfigItem) {
        long timeStart = System.currentTimeMillis();
        TaskRunner2.execute(() -> {
            long timeStart2 = System.currentTimeMillis();
            MMKV mmkv = KeyValueStore.getStore(cacheFileId);
            encodeItem(mmkv, adConfigItem);
            long timeEnd2 = System.currentTimeMillis();
            long duration2 = timeEnd2 - timeStart2;
            if (duration2 > 1708241049328L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getItems().size());

        long timeEnd = System.currentTimeMillis();
        long duration = timeEnd - timeStart;
        if (duration > 1708241049328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 持久化整个 config：
     */
    @WorkerThread
    private static void persistToDisk(AdConfig config) {

        long timeStart = System.currentTimeMillis();
        if (config == null) {
            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        MMKV mmkv = KeyValueStore.getStore(cacheFileId);

        // 索引 key 里留一份拼接好的 keys，实际数据在子 key 里
        mmkv.remove(keysKey);
        StringBuilder keys = new StringBuilder();

        List<AdConfig.AdConfigItem> allItems = new ArrayList<>();
        if (config.getBackupItems() != null) allItems.addAll(config.getBackupItems());
        if (config.getPrimaryItems() != null) allItems.addAll(config.getPrimaryItems());

        try {

            for (int i = 0; i < allItems.size(); i++) {

                AdConfig.AdConfigItem item = allItems.get(i);
                String key = item.getTitle();

                keys.append(key);
                if (i != allItems.size() - 1) {
                    keys.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            String newKeys = keys.toString();

            String key2 = indexKey;
            // 读取旧 keys，用于清理
            String keysString = mmkv.decodeString(indexKey);
            mmkv.encode(key2, newKeys);

            // 更新时间戳（毫秒）
            mmkv.encode(updatedAtKey, System.currentTimeMillis());

            // 移除废弃的 title
            removeStaleKeys(mmkv, keysString, newKeys);

            Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newKeys);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        } finally {
            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdConfig getCache() {

        long timeStart = System.currentTimeMillis();
        Object object2 = memoryCache.get(cacheKey) != null ? memoryCache.get(cacheKey).get() : null;
        if (object2 instanceof AdConfig) {
            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (AdConfig) object2;
        }
        AdConfig config = loadFromDisk();
        if (config != null) {
            memoryCache.put(cacheKey, new SoftReference<>(config));
        }

        long timeEnd = System.currentTimeMillis();
        long duration = timeEnd - timeStart;
        if (duration > 1708241049328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    @WorkerThread
    private static void encodeItem(MMKV mmkv, AdConfig.AdConfigItem item) {

        long timeStart = System.currentTimeMillis();
        String value = JSON.toJSONString(item);
        mmkv.encode(item.getTitle(), value);

        long timeEnd = System.currentTimeMillis();
        long duration = timeEnd - timeStart;
        if (duration > 1708241049328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除旧集合中存在、但新集合中已不存在的 title。
     */
    private static void removeStaleKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception {
        long timeStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldKeys)) {
            long timeEnd = System.currentTimeMillis();
            long duration = timeEnd - timeStart;
            if (duration > 1708241049328L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldParts = oldKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newParts = newKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String oldTitle : oldParts) {
            boolean stillExists = false;
            for (String newTitle : newParts) {
                if (oldTitle.equals(newTitle)) {
                    stillExists = true;
                    break;
                }
            }
            if (!stillExists) {
                mmkv.remove(oldTitle);
                StrategyCache strategyCache = StrategyCache.getInstance();
                strategyCache.deleteFile(strategyCache.getReadableFile(oldTitle));
            }
        }

        long timeEnd = System.currentTimeMillis();
        long duration = timeEnd - timeStart;
        if (duration > 1708241049328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
