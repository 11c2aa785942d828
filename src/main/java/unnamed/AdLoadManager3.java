/*
 * Chooses ad loaders to reload from a remotely fetched list of per-platform risk rules, then
 * starts a fresh load for each one that passes local checks. loadAds passes two gates: a static
 * busy flag, and the caller's eCPM tier against a configured threshold. It then calls
 * fetchRiskPlatforms, which posts a request and hands the parsed rule list, or null, to a
 * callback. The callback indexes the rules by lower-cased platform and scans four cache pools
 * through collectEligibleLoaders into one map keyed by position id. requestLoaders then runs each
 * entry through isLoadable, and loadAd builds a new controller and calls load. The busy flag is
 * set before the request and cleared on the callback's exits, so any loadAds call made while a
 * request is outstanding only logs and returns.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 *
 */
public class AdLoadManager3 {

    /**
     * Shared by every caller of loadAds. It is true from the moment loadAds passes its busy check
     * until the risk callback either bails out or finishes requestLoaders.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 请求加载广告的接口
     */
    private static void requestLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long startTime = System.currentTimeMillis();
        // A null or empty map means no pool entry matched any rule, so there is nothing to load.
        if (loaderMap == null || loaderMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keys are position ids produced by collectEligibleLoaders, so at most one load is
        // attempted per position in a run.
        for (String key :
                loaderMap.keySet()) {
            AdLoader adLoader = loaderMap.get(key);
            // Values are checked for null anyway, since put does not reject a null loader.
            if (adLoader == null) continue;
            // Each loader is judged on its own, so a rejected loader does not stop the ones after
            // it.
            boolean loadAble = isLoadable(adLoader);
            if (loadAble) {
                loadAd(context, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a controller and every gate below passes. The gates
     * run in this order: disabled, already loading, daily show limit, then the splash, reward,
     * horizontal and vertical pool lookups. The first gate that fails logs the position and ad id
     * and returns false.
     */
    private static boolean isLoadable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null || adLoader.getLoadController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The gates read the controller attached to the loader. loadAd later creates a separate
        // controller for the actual load.
        AdLoadController3 adLoadController3 = adLoader.getLoadController();
        if (adLoadController3.isDisabled()) {
            //禁用
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Blocks a second load while this controller reports a request in flight.
        if (adLoadController3.isLoading()) {
            //请求中
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (adLoadController3.isDailyShowLimitReached()) {
            //当日展现超上线
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        //获取缓存池单例，进行预加载资源池外部条件的校验
        //开屏广告
        if (AdCachePool.getSessionPool().findLoader(adLoadController3.getSplashKey()) != null) {
            // Any loader already found under this controller's splash key in the session pool
            // blocks the reload.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        //激励广告
        boolean rtbRewardInUse = adLoadController3.getRtbReward() != null ? adLoadController3.getRtbReward().isInUse() : false;
        // The reward lookup only counts while the RTB reward object is absent or not in use. If
        // getRtbReward() returns null, rtbRewardInUse is false and the ad-policy lookup alone
        // decides.
        if (!rtbRewardInUse && AdCachePool.getAdPolicy().get(adLoadController3.getRewardKey(), true) != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //横版插屏广告
        if (AdCachePool.getSessionRegistry().findRegisteredLoader(adLoadController3.getHorizontalKey(), adLoadController3.getHorizontalSubKey(), adLoadController3.getHorizontalTag(), true) != null) {
            // The horizontal lookup needs the key, the sub key and the tag, and any non-null
            // registered loader blocks the reload.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //竖版插屏广告
        if (AdCachePool.getRequestFactory().findLoader(adLoadController3.getVerticalKey()) != null) {
            // The vertical check uses the request factory's lookup by vertical key; a hit rejects
            // the loader.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no pool already holds a loader for any of the four keys.
        return true;
    }

    /**
     * 加载广告逻辑
     * 根据匹配的loader筛选结果，开始加载广告
     *
     * @param ctx            全局上下文
     * @param globalEcpmTire 全局ECPM梯度
     */
    public static void loadAds(Context ctx, double globalEcpmTire) {
        long startTime = System.currentTimeMillis();
        // A run that finds the flag already set is dropped rather than queued, and it does not
        // wait for the run in progress.
        if (loading.get()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is raised before the network request, so calls arriving during the request
        // round trip are turned away.
        loading.set(true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default threshold of 500 applies when no risk-show config exists; a present config
        // replaces it. For example, with no config a tier of 300 gives 300 < 500, so the run
        // stops. A tier of exactly 500 passes, because the comparison is strict.
        double riskEcpm = 500;
        AdConfig.RiskShowEcpmConfig riskShowEcpmConfig = AdConfigManager2.getInstance().getRiskShowEcpmConfig();
        if (riskShowEcpmConfig != null) {
            riskEcpm = riskShowEcpmConfig.riskEcpm;
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        if (globalEcpmTire < riskEcpm) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + globalEcpmTire + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            // This path never reaches the callback, so the flag has to be cleared here or every
            // later call would be refused.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //先获取风险位置、风险广告类型、风险ECPM
        fetchRiskPlatforms(_riskPlatforms -> {
            // Runs on both the success and the error path of fetchRiskPlatforms. A null list means
            // either a request error or a body that did not parse into a rule list.
            long callbackStart = System.currentTimeMillis();
            // A null or empty rule list ends the run. Clearing the flag lets the next loadAds call
            // try again.
            if (_riskPlatforms == null || _riskPlatforms.size() < 1) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708241049320L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Rules are keyed by lower-cased platform. If two rules share a platform name
            // regardless of case, the later one in the list replaces the earlier.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> indexed = indexByPlatform(_riskPlatforms);
            if (AppBootstrap.isDebug()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(indexed));
            }
            //开始进行不同缓存池内的广告加载实列筛选
            ArrayMap<String, AdLoader> lastLoaders = new ArrayMap<>();
            // Pools are scanned in a fixed order: splash, reward, horizontal, vertical. All of
            // them write into the same map, so a loader from a later pool replaces an earlier one
            // with the same position id. The replaced loader keeps the risk-refresh flag set
            // during the scan.
            Collection<? extends SortedSet<LoaderEntry>> splashPoolList = AdCachePool.getSessionPool().getAllSets();
            collectEligibleLoaders(splashPoolList, indexed, lastLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Collection<? extends SortedSet<LoaderEntry>> rewardPoolList = AdCachePool.getAdPolicy().getAllSets();
            collectEligibleLoaders(rewardPoolList, indexed, lastLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Collection<? extends SortedSet<LoaderEntry>> horizontalPoolList = AdCachePool.getSessionRegistry().getAllSets();
            collectEligibleLoaders(horizontalPoolList, indexed, lastLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Collection<? extends SortedSet<LoaderEntry>> verticalPoolList = AdCachePool.getRequestFactory().getAllSets();
            collectEligibleLoaders(verticalPoolList, indexed, lastLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            //请求加载广告逻辑
            requestLoaders(ctx, lastLoaders);
            // Cleared only after requestLoaders returns, so each load call for this run has been
            // issued before a new run can start.
            loading.set(false);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708241049320L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a lookup from lower-cased platform name to its rule. collectEligibleLoaders
     * lower-cases the loader's platform the same way, which makes the match ignore case.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
        long startTime = System.currentTimeMillis();
        // The map is built fresh on each call, so rules from one run never leak into the next.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> indexed = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam item :
                riskPlatforms) {
            indexed.put(item.getPlatform().toLowerCase(), item);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return indexed;
    }

    /**
     * 从给定缓存池中筛选出满足风险配置的广告加载器
     * <p>
     * 匹配条件：
     * 1. 平台匹配（忽略大小写）
     * 2. 广告ID匹配
     * 3. 位置类型匹配（-99 表示全部类型）
     * 4. 风险ECPM低于loader的ECPM
     * 5. 风险配置不包含竞价时，不接受竞价广告
     * <p>
     * 符合条件的加载器将：
     * - 被标记为刷新状态
     * - 以广告位ID为键加入结果集合
     *
     * @param poolList        待筛选的广告缓存池
     * @param byPlatform      风险平台配置映射表（平台名 → 风险参数）
     * @param outLastLoaders  输出集合，用于存储识别出的刷新广告加载器
     * @param tag             业务标签（用于日志追踪）
     */
    private static void collectEligibleLoaders(Collection<? extends SortedSet<LoaderEntry>> poolList,
                                               ArrayMap<String, AbnormalParamResp.AbnormalParam> byPlatform,
                                               ArrayMap<String, AdLoader> outLastLoaders,
                                               String tag) {
        long startTime = System.currentTimeMillis();
        // 短路检查：空缓存池直接返回
        if (poolList == null || poolList.isEmpty()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 两层遍历：外层(广告集合) → 内层(加载器条目)
        for (SortedSet<LoaderEntry> entries : poolList) {
            // A pool can contain null sets; those are skipped instead of aborting the whole scan.
            if (entries == null) continue;

            // Entries are visited in each SortedSet's own order. Within one pool, a later matching
            // entry with the same position id overwrites an earlier one in the output map.
            for (LoaderEntry entry : entries) {
                // 空值保护
                if (entry == null || entry.loader == null) continue;

                AdLoader adLoader = entry.loader;

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());

                // 获取标准化平台标识（统一小写）
                String platform = (adLoader.getAdSource() != null) ? adLoader.getAdSource().getPlatformName() : StringDecoder.decode(new byte[]{}, new byte[]{});
                // When the loader has no ad source, a fixed fallback name is used. It matches only
                // if the rule map happens to contain that same key.
                String platformLower = platform.toLowerCase();

                // 规则1：平台匹配检查
                if (!byPlatform.containsKey(platformLower)) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + byPlatform.keySet().toString());
                    continue;
                }

                // 获取风险配置参数（确保非空）
                AbnormalParamResp.AbnormalParam riskConfig = byPlatform.get(platformLower);
                // A platform key whose stored rule is null is treated as no match.
                if (riskConfig == null) continue;

                // 规则2：广告ID匹配
                boolean isAdIdMatched = riskConfig.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        riskConfig.getAdIds().contains(adLoader.getAdId());
                // A loader's ad id matches when the rule's ad id list holds either a fixed marker
                // string or the loader's own ad id.
                if (!isAdIdMatched) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }

                // 规则3：广告位类型匹配（-99 表示全部类型）
                boolean isPosTypeMatched = riskConfig.getAdPosTypes().contains(-99) ||
                        riskConfig.getAdPosTypes().contains(adLoader.getAdPosType());
                // A position-type list containing -99 accepts every loader. For example, the list
                // [2, 3] rejects a loader of type 4, while [-99] accepts it.
                if (!isPosTypeMatched) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }

                //规则4：匹配eCpm
                if (riskConfig.getEcpm() >= adLoader.getEcpm()) {
                    // A loader is kept only when its eCPM is strictly above the rule's. With a
                    // rule eCPM of 800, a loader at 800 is skipped and a loader at 801 is kept.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskConfig.getEcpm());
                    continue;
                }
                //规则5: 风险配置不包含竞价时，跳过竞价广告
                if (!riskConfig.isIncludeBid() && (adLoader.isRtbBid() || adLoader.isBaseBid())) {
                    // When the rule excludes bidding, both RTB-bid and base-bid loaders are
                    // skipped. When the rule includes bidding, they are treated like any other
                    // loader.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // A non-empty custom position id takes priority over the regular one as the map
                // key. Two loaders sharing a custom id therefore compete for the same slot.
                String positionId = TextUtils.isEmpty(adLoader.getCustomPositionId()) ? adLoader.getPositionId() : adLoader.getCustomPositionId();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The flag is set on the loader itself before it enters the map. It stays set even
                // if a later loader replaces this one under the same position id.
                adLoader.setRiskRefresh(true);
                outLastLoaders.put(positionId, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 真正执行广告加载
     */
    private static void loadAd(Context ctx, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Without a context or a loader no controller can be built, so the call does nothing.
        if (ctx == null || adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049320L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the loader's regular position id is handed on, not the custom id used as the map
        // key and not the loader object. The new controller works from the context and this
        // wrapped id alone.
        StringHolder id = new StringHolder(adLoader.getPositionId());
        AdLoadController3 adLoadController3 = new AdLoadController3(ctx, id);
        adLoadController3.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取风险位的配置
     *
     * @param adResultObserver 接收风险平台列表的回调，失败时收到 null
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> adResultObserver) {
        // The observer is the only way results leave this method. It receives the parsed rule list
        // on success, and null on an error, an empty body or a failed parse.
        long startTime = System.currentTimeMillis();
        String baseUrl;
        // The base URL depends on the whitelist module's mode: mode 0 selects one host, and any
        // other mode selects the other.
        if (ModuleRegistry.get(AdWhiteList.class).getMode() == 0) {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The request URL is assembled from the base URL and two fixed parts by
        // DeviceInfoUtils.concatWithTimestamp.
        String riskConfigUrl = DeviceInfoUtils.concatWithTimestamp(
                baseUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The request is built on the application context, so it does not hold on to any caller's
        // context. Volley's DefaultRetryPolicy(15000, 3, 1.0f) gives a 15-second timeout and up to
        // three retries. Because the backoff multiplier is 1.0, the timeout stays at 15 seconds on
        // every attempt.
        JsonObjectApiRequest jsonObjectApiRequest = JsonObjectApiRequest.builder(AppBootstrap.getApplication())
                .url(riskConfigUrl)
                .onSuccess(object -> {
                    long callbackStart = System.currentTimeMillis();
                    // result stays null when the body is null or fastjson parses it to null. The
                    // observer then gets null, which loadAds handles like an error.
                    List<AbnormalParamResp.AbnormalParam> result = null;
                    if (object != null) {
                        if (AppBootstrap.isDebug()) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                        }
                        // The JSON object is re-serialized to a string and parsed into the
                        // response type, and only its risk-platform list is passed on.
                        AbnormalParamResp parsedResp =
                                JSON.parseObject(object.toString(), AbnormalParamResp.class);
                        if (parsedResp != null) {
                            result = parsedResp.getRiskPlatforms();
                        }
                    }

                    // Without an observer the parsed result is discarded.
                    if (adResultObserver != null) {
                        adResultObserver.onChanged(result);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708241049320L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    if (adResultObserver != null) {
                        // Errors are reported as null, so the caller takes the same exit as for an
                        // empty rule list and clears its busy flag.
                        adResultObserver.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708241049320L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(3 * 5000, 3, 1.0f))
                .build();
        // execute only starts the request; the callbacks run later. This method, and loadAds with
        // it, returns while the busy flag is still set.
        jsonObjectApiRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
