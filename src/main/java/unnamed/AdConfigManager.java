package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import androidx.annotation.WorkerThread;
import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置管理器
 *
 */
public class AdConfigManager {

    private  static final AdConfigManager instance = InstanceHolder.getInstance();

    public static class InstanceHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            return instance;
        }
    }

    private AdConfig2 cachedConfig;

    public static AdConfigManager getInstance() {
        return instance;
    }

    public AdConfig2 getAdManager(@NonNull AdRequest request) {
        if (cachedConfig == null) {
            AdConfig2.Builder builder = AdConfig2.newBuilder();
            int idType;
            if (!DeviceInfoHelper.isNoStoredId()) {
                idType = DeviceInfoHelper.isNoDeviceId() ? 2 : 1;
            } else {
                idType = 0;
            }

            cachedConfig = builder
                    .context(request.context)
                    .deviceIdType(idType)
                    .productId(AppConstants5.PRODUCT_ID)
                    .productKey(AppConstants5.PRODUCT_KEY)
                    .appId(AppConstants5.APP_ID)
                    .mediaId(AppConstants5.APP_ID)
                    .runMode(StringDecoder.decode(new byte[0], new byte[0]))
                    .appDirName(AppConstants5.APP_DIR_NAME)
                    .channel(ChannelHelper.getChannelId(AppHelper.getApplication()))
                    .buildFlavor(AppConstants5.BUILD_FLAVOR)
                    .versionCode(AppConstants5.VERSION_CODE) // versionCode

                    .applicationId(AppConstants5.APPLICATION_ID)
                    .appName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .tokenProvider(() -> {
                        return ComponentManager.Companion.getInstance().getUserProvider().getToken();
                    })  // 直接传provider形式获取
                    .partnerAppId(AppConstants5.PARTNER_APP_ID)
                    .partnerAppKey(AppConstants5.PARTNER_APP_KEY)
                    .partnerAppSecret(AppConstants5.PARTNER_APP_SECRET)
                    .platformAppId(AppConstants5.PLATFORM_APP_ID)
                    .platformAppKey(AppConstants5.PLATFORM_APP_KEY)
                    .platformAppSecret(AppConstants5.PLATFORM_APP_SECRET)
                    .serverHost(AppConstants5.SERVER_HOST)
                    .serverPath(AppConstants5.SERVER_PATH)
                    .manifestChannel(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[0], new byte[0])))
                    .versionName(AppConstants5.VERSION_NAME)
                    .bizCode(StringDecoder.decode(new byte[0], new byte[0]))
                    .extraParams(request.extraParams)
                    .debug(DebugFlags.isDebug())
                    .autoStart(true)
                    .dispatcherClass(ComponentEventDispatcher.class)
                    .allowedChannel(EnvironmentChecks.isAllowedChannel())
                    .rootState(EnvironmentChecks.isRooted() ? 1 : 0)
                    .riskLevel(0)
                    .candidateNames(EnvironmentChecks.getCandidateNames())
                    .checkWorker(new CheckWorker())
                    .launchSource(request.launchSource)
                    .variant(RestrictionChecker.resolveVariant(AppHelper.getApplication()))
                    .altVariant(RestrictionChecker.resolveAltVariant())
                    .logConfigs(buildLogTags(request.flagSet))
                    .build();
        }
        return cachedConfig;
    }

    private LogConfigE[] buildLogTags(FlagSet flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> tags = new ArrayList<>();
        if (flags.getFlagOne()) tags.add(LogConfigE.USER_TAG);
        if (flags.getFlagTwo()) tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getFlagThree()) tags.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getFlagFour()) tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.getFlagFive()) tags.add(LogConfigE.AD_LOAD);
        if (flags.getFlagSix()) tags.add(LogConfigE.HIGH_ECPM);
        if (flags.getFlagSeven()) tags.add(LogConfigE.NET_REQUEST);
        if (flags.getFlagEight()) tags.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getFlagNine()) tags.add(LogConfigE.WIND_CONTROL);
        if (flags.getFlagTen()) tags.add(LogConfigE.BEHAVIOR);
        if (flags.getFlagEleven()) tags.add(LogConfigE.AD_SOURCE);
        if (flags.getFlagTwelve()) tags.add(LogConfigE.PUSH);
        if (flags.getFlagThirteen()) tags.add(LogConfigE.AD_LOADER_INTERCEPT);
        return tags.toArray(new LogConfigE[0]);
    }

    private AdConfigManager() {
    }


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
    public static void updateItem(Catalog.Record newItem) {
        long timeStart = System.currentTimeMillis();
        AdConfig cache = getCache();
        Set<Catalog.Record> adConfigItems = new HashSet<>();
        if (cache != null) {
            if (cache.getBackupItems() != null) adConfigItems.addAll(cache.getBackupItems());
            if (cache.getPrimaryItems() != null) adConfigItems.addAll(cache.getPrimaryItems());
        }
        if (adConfigItems.size() > 0) {
            for (Catalog.Record item : adConfigItems) {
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
            List<Catalog.Record> adConfigItems = new ArrayList<>();
            adConfig.setPrimaryItems(adConfigItems);

            for (String key : keys) {
                String itemString = mmkv.decodeString(key);
                if (!TextUtils.isEmpty(itemString)) {
                    Catalog.Record item = JSON.parseObject(itemString, Catalog.Record.class);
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
    public static void saveItem(Catalog.Record adConfigItem) {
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

        List<Catalog.Record> allItems = new ArrayList<>();
        if (config.getBackupItems() != null) allItems.addAll(config.getBackupItems());
        if (config.getPrimaryItems() != null) allItems.addAll(config.getPrimaryItems());

        try {

            for (int i = 0; i < allItems.size(); i++) {

                Catalog.Record item = allItems.get(i);
                String key = item.getTitle();
                encodeItem(mmkv, item);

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
    private static void encodeItem(MMKV mmkv, Catalog.Record item) {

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
