/*
 * Decides whether an ad loader must wait before loading again, using per-position, per-source wait
 * times held in a static cache. updateConfig rebuilds that cache from an AdConfig, keyed first by
 * ad position type and then by platform name. recordLoad stamps the monotonic clock under the
 * loader's load key; isWithinLimit reads that stamp and asks getLimit for the wait in seconds, and
 * hasLimit runs the same lookup without logging. Both maps are static, so loaders sharing a load
 * key share one stamp, and a config update does not reset the stamps. Each method also times
 * itself and prints only above a fixed threshold, which never changes its result.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告请求频率控制
 */
public class AdLoadLimiter {
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 记录广告加载时间
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 缓存配置, 便于快速访问
     */
    private static final Map<String, Map<String, AdConfig.PlatformLimitItem>> cachedConfigs = new HashMap<>();

    /**
     * 请求是否频率限制
     */
    public static boolean isWithinLimit(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Long lastLoadTime = loadTimes.get(adLoader.getLoadKey()); // Last Load Time
        // A key that recordLoad has never stamped counts as not limited, so a loader's first
        // request always gets false.
        if (lastLoadTime == null) { // If Last Load Time is Null, It's First Load
            Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                    + adLoader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + adLoader.getLoadKey() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + adLoader.getAdPositionType() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long elapsed = endTime - startTime; // 计算调用耗时
            // Timing uses the wall clock, so the difference can be negative after a clock change;
            // the print runs only above this fixed threshold and does not affect the returned
            // value.
            if (elapsed > 1708241049308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Limit Time
        Integer seconds = getLimit(adLoader, true);
        // Seconds become milliseconds, so 30 gives 30000; with no matching rule the limit is 0.
        long limitTime = seconds != null ? seconds * 1000L : 0;

        // Minimize The Chance Clock Rollback
        long currentRealTime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and does not move when the wall clock is changed.
        // recordLoad stores the same clock, so this difference is the real time since the last
        // recorded load.
        long nextTime = currentRealTime - lastLoadTime;

        // True means the loader is still inside its wait window. For example, a stamp at 10000 ms,
        // now at 13000 ms and a 5 s limit give 3000 <= 5000, so true; at 16000 ms the gap is 6000
        // and the result is false. With a limit of 0 it is true only if no time has passed.
        boolean result = nextTime <= limitTime;
        Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                + adLoader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + adLoader.getLoadKey() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + adLoader.getAdPositionType() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + nextTime + StringDecoder.decode(new byte[] {}, new byte[] {})
                + limitTime + StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 请求限制频率
     *
     * @param adLoader 广告加载器
     * @param log      打印日志
     */
    public static Integer getLimit(AdLoader adLoader, boolean log) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (isCacheEmpty()) {
            if (log) {
                Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getLoadKey());
            }
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long elapsed = endTime - startTime; // 计算调用耗时
            if (elapsed > 1708241049308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // The position type is turned into a string so it matches the keys updateConfig stored
        // from the config.
        String siteId = String.valueOf(adLoader.getAdPositionType());
        String favorSlot = adLoader.getProvider().getSourceName();
        // Either client or server bidding counts as bidding for the exemption check below.
        boolean bid = adLoader.isClientBidding() || adLoader.isServerBidding();
        Map<String, AdConfig.PlatformLimitItem> sites = cachedConfigs.get(siteId);
        // Each miss from here on returns null, meaning no rule applies; the log flag only controls
        // logging, never the outcome.
        if (sites == null || sites.size() == 0) {
            if (log) {
                Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + siteId + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getLoadKey());
            }
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long elapsed = endTime - startTime; // 计算调用耗时
            if (elapsed > 1708241049308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // The source name must equal limitedPlatform in the config. For example, position "3" with
        // platform "P" set to 30 yields 30 for a loader of type 3 whose source is "P".
        AdConfig.PlatformLimitItem platform = sites.get(favorSlot);
        if (platform == null) {
            if (log) {
                Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + siteId + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + favorSlot + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getLoadKey());
            }
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long elapsed = endTime - startTime; // 计算调用耗时
            if (elapsed > 1708241049308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        // A bidding loader is exempt unless the platform rule sets limitedBidding; non-bidding
        // loaders always get the rule.
        if (!platform.limitedBidding && bid) {
            if (log) {
                Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + siteId + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + favorSlot + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adLoader.getLoadKey());
            }
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long elapsed = endTime - startTime; // 计算调用耗时
            if (elapsed > 1708241049308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        if (log) {
            Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                    + siteId + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + favorSlot + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + platform.limitedTime + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + adLoader.getPositionId());
        }
        // limitedTime is returned as configured, so a null here reads as no limit to both callers.
        Integer ret = platform.limitedTime;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Stamps the current elapsedRealtime under the loader's load key, replacing any earlier stamp;
     * until this runs for a key, isWithinLimit returns false for it.
     */
    public static void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String adType = adLoader.getLoadKey();
        loadTimes.put(adType, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 更新配置缓存到内存
     *
     * @param config 配置
     */
    public static void updateConfig(AdConfig config) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The cache is cleared first, so a null config or a null limit list leaves it empty, and
        // getLimit then returns null for every loader.
        cachedConfigs.clear();
        if (config != null) {
            List<AdConfig.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig.ImpressionLimit il : impressionLimits) { // 站点
                    Map<String, AdConfig.PlatformLimitItem> sites = new HashMap<>();
                    for (AdConfig.PlatformLimitItem pl : il.platformLimits) { // 平台
                        // If one position lists the same platform name twice, the later item wins.
                        sites.put(pl.limitedPlatform, pl);
                    }
                    Logger2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + il.adPositionType);
                    // A repeated position type replaces the earlier map instead of merging with
                    // it.
                    cachedConfigs.put(il.adPositionType, sites);
                }
            }
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean hasLimit(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // True only when getLimit reaches a rule with a non-null limitedTime; logging is off here.
        boolean ret = getLimit(adLoader, false) != null;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * 缓存配置是否为空
     *
     * @return 缓存是否为空
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The cache is empty before the first updateConfig and after one that found no limits.
        boolean result = cachedConfigs.size() == 0;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

}
