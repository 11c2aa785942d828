/*
 * Turns network response messages into the app's own config models. convert builds an AdConfig
 * from a global response by copying scalar fields and passing nested lists and messages to private
 * helpers. convertPositionConfig builds a PositionConfigBean and runs both of its rule lists
 * through convertAdRuleConfig. Every method is static and keeps no state, returns null for a null
 * input and otherwise a new object, and prints its elapsed milliseconds only when they pass a
 * fixed threshold. After consent, convert also logs the finished AdConfig as JSON from a
 * background task.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配置转换工具类，负责将网络传输的模型转换为应用内部使用的模型
 */
public class ConfigConverter {

    /**
     * 转换完整的全局配置
     *
     * @param resp 全局配置响应
     * @return 转换后的全局配置
     */
        public static AdConfig convert(GlobalConfigBeanPb.Resp resp) {
        // The start time is taken before the null check so that every return path, the early one
        // included, can work out how long the call took.
        long currentTimeMillis = System.currentTimeMillis();
        // A null response gives null rather than an empty AdConfig, so callers must check for null
        // before reading fields.
        if (resp == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049185L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.appSourceConfig = resp.getAppSourceConfig();
        adConfig.userMustang = resp.getUserMustang();
        adConfig.projectId = resp.getProjectId();
        // Both prices are stored as the text form of the numeric getter result made by
        // String.valueOf, not as numbers.
        adConfig.wiPrice = String.valueOf(resp.getWiPrice());
        adConfig.faPrice = String.valueOf(resp.getFaPrice());
        adConfig.uploadRate = resp.getUploadRate();
        // These list getters are stored as returned, unlike convertReqFreqConfig, which copies its
        // lists into new ArrayLists.
        adConfig.uploadMissPosition = resp.getUploadMissPositionList();
        adConfig.closePositionList = resp.getClosePositionListList();
        adConfig.filterEventList = resp.getFilterEventListList();
        adConfig.bidCacheTime = resp.getBidCacheTime();
        // A non-numeric ad type in any position entry makes convertPositionAdTypes throw, which
        // ends this whole conversion with no AdConfig returned.
        adConfig.positionAdTypeConfigs = convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
        adConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        // The nested request-frequency message goes through convertReqFreqConfig, which also
        // converts its high-price recycle fields.
        adConfig.adReqFreqConfig = convertReqFreqConfig(resp.getAdReqFreqConfigDto());
        adConfig.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        adConfig.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        adConfig.ip = resp.getIp();
        adConfig.ksMediaId = resp.getKsMediaId();
        adConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        adConfig.waterfallDropNum = resp.getWaterfallDropNum();
        adConfig.waterfallParallelNum = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adConfig.bidCacheLimit = resp.getBidCacheLimit();
        adConfig.waterfallDropNum = resp.getWaterfallDropNum();
        adConfig.waterfallParallelNum = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // The lambda holds the same AdConfig that is returned to the caller, so the JSON shows the
        // object as it is when the task runs, not as it was at this line.
        if (AppBootstrap.isAgreed()) {
            TaskExecutor.runInBackground(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Serialising with JSON.toJSONString in the background keeps its cost out of the
                // thread that called convert.
                AppLog.debugChunked(StringDecoder.decode(new byte[] {},
                        new byte[] {}), StringDecoder.decode(new byte[] {},
                        new byte[] {}) + JSON.toJSONString(adConfig));
                // This elapsed time covers only the logging task, not the conversion.
                currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis2 > 1708241049186L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            });
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return adConfig;
    }

    /**
     * 转换广告位配置
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null position response gives null, as in convert.
        if (resp == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049185L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        PositionConfigBean bean = new PositionConfigBean();
        // The rule list is set only when it has entries, so an empty list leaves the bean's
        // adConfig at whatever PositionConfigBean starts with.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getConfigsList()) {
                items.add(convertAdRuleConfig(config));
            }
            bean.setAdConfig(items);
        }
        bean.setAdPositionType(resp.getAdPositionType());
        // Each string is copied only when it is non-empty, so blank message fields never overwrite
        // the bean's defaults.
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            bean.setAdPosName(resp.getAdPosName());
        }
        // The crowd id is written twice, to audienceId here and to crowdId further down, under the
        // same non-empty check.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setAudienceId(resp.getCrowdId());
        }
        // Bid rules use the same per-rule conversion as the main rules and are stored apart
        // through setBidConfigs.
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getBidConfigsList()) {
                items.add(convertAdRuleConfig(config));
            }
            bean.setBidConfigs(items);
        }
        // The message and bean names differ here: cacheAfterShow goes to cacheEmptyAutoPush and
        // priceRatioStatus to cacheNotEmptyAutoBidding.
        bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            bean.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setCrowdId(resp.getCrowdId());
        }
        bean.setEnableCache(resp.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The cast narrows the interval to int, so a value outside the int range is not kept as it
        // was.
        bean.setIntervalTime((int)resp.getIntervalTime());
        if (resp.getLimitAdIdList()!= null && resp.getLimitAdIdList().size() > 0) {
            // Copying into a new ArrayList gives the bean its own list, apart from the list the
            // message returns.
            bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            bean.setLimitStg(resp.getLimitStg());
        }
        // A module id of 0 counts as unset; any other value is stored as decimal text, e.g. 42
        // becomes "42".
        if (resp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            bean.setModuleName(resp.getModuleName());
        }
        bean.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            bean.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            bean.setStgName(resp.getStgName());
        }
        bean.setUsePreStg(resp.getUsePreStg());
        // The "Vr" fields of the message fill the VAdPosId and VadPosName properties of the bean.
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            bean.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            bean.setVadPosName(resp.getVrAdPosName());
        }
        bean.setAlgStrategy(resp.getAlgStrategy());
        // The prediction map is copied into a new HashMap only when it has at least one entry;
        // otherwise the bean keeps its default.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        bean.setPredictId(resp.getPredictId());
        // Math.max sets a floor of 1 on the target: 0 or -2 become 1, while 3 stays 3.
        bean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        // These names also differ between message and bean: bidShowTargetEcpm becomes
        // bidEcpmLimit, strategyAudienceType becomes autoStrategyType, and realTimeBidType becomes
        // bidStrategyType.
        bean.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        bean.setAutoStrategyType(resp.getStrategyAudienceType());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setIp(resp.getIp());
        bean.setBidStrategyType(resp.getRealTimeBidType());
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049185L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return bean;
    }

    /**
     * 转换广告规则配置
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null rule gives null, and both loops in convertPositionConfig add the result without
        // checking, so that null would go into the item list.
        if (config == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049185L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(config.getAdId())) {
            item.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            item.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            item.setAdPlatform(config.getAdPlatform());
        }
        // An ad style of 0 counts as unset and leaves the item's default in place.
        if (config.getAdStyle() != 0) {
            item.setAdStyle(config.getAdStyle());
        }
        item.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            item.setAdTypeName(config.getAdTypeName());
        }
        item.setOpenShare(config.getOpenShare());
        // The sort and price fields are renamed on the way: outSort goes to priorityS, inSort to
        // weightL, and ecpm to thirdEcpm.
        item.setPriorityS(config.getOutSort());
        item.setProperty(config.getProperty());
        item.setRevealEcpm(config.getRevealEcpm());
        item.setShakeStatus(config.getShakeStatus());
        item.setThirdEcpm(config.getEcpm());
        item.setUseIcon(config.getUseIcon());
        item.setWeightL(config.getInSort());
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049185L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return item;
    }

    /**
     * 转换广告池配置
     */
    private static List<AdConfig.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null list gives null, while an empty list gives an empty ArrayList; callers see these
        // as different results.
        if (list == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        List<AdConfig.PoolConfig> result = new ArrayList<>();
        // One PoolConfig is made per message entry, in the same order, so three entries give a
        // three-element list.
        for (GlobalConfigBeanPb.PoolConfig poolConfig : list) {
            AdConfig.PoolConfig config = new AdConfig.PoolConfig();
            config.adType = poolConfig.getAdType();
            config.poolId = poolConfig.getPoolId();
            // The position id list is stored as the getter returns it, not copied.
            config.positionId = poolConfig.getPositionIdList();
            result.add(config);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * 转换广告请求频率配置
     */
    private static AdConfig.AdRequestFreqConfig convertReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null message gives a null frequency config, which convert stores as is in
        // adReqFreqConfig.
        if (dto == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        AdConfig.AdRequestFreqConfig config = new AdConfig.AdRequestFreqConfig();
        config.fillSkipRate = dto.getFillSkipRate();
        // The fill-audience list is copied every time, so the config always gets its own
        // ArrayList, even an empty one.
        config.fillAudience = new ArrayList<>(dto.getFillAudienceList());
        config.freqTime = dto.getFreqTime();
        config.freqAdIdCeil = dto.getFreqAdIdCeil();
        // The share eCPM is widened to double to match the type of the config field.
        config.shareEcpm = (double) dto.getShareEcpm();
        config.shareStatus = dto.getShareStatus();
        config.mergeStatus = dto.getMergeStatus();
        config.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
        // Recycle fields are converted into their own list by convertHighPriceRecycleFields before
        // being attached.
        config.highPriceUnshowRecycleFields = convertHighPriceRecycleFields(dto.getHighPriceUnShowRecycleFieldsList());
        config.highPriceCacheTime = dto.getHighPriceCacheTime();
        config.highPriceBackendNotify = dto.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = dto.getBidCacheStatus();
        // The unused share-pool list is set only when the count is above zero; otherwise the field
        // keeps the default from AdRequestFreqConfig.
        if (dto.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(dto.getUnusedSharePoolPositionListList());
        }
        config.clientBid = dto.getClientBid();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return config;
    }

    /**
     * 转换高价未展示回收字段
     */
    private static List<AdConfig.RecycleField> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        List<AdConfig.RecycleField> result = new ArrayList<>();
        // Each recycle entry turns into one RecycleField, in message order, holding only its eCPM
        // and position type.
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : list) {
            AdConfig.RecycleField field = new AdConfig.RecycleField();
            // The eCPM is widened to double, matching the shareEcpm conversion above.
            field.ecpm = (double) highPriceUnShowRecycleField.getEcpm();
            field.positionType = highPriceUnShowRecycleField.getPositionType();
            result.add(field);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * 转换风险展示配置
     */
    private static AdConfig.RiskShowEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (vo == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        AdConfig.RiskShowEcpmConfig config = new AdConfig.RiskShowEcpmConfig();
        // Only the risk eCPM is carried over into the new config object.
        config.riskEcpm = vo.getRiskEcpm();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return config;
    }

    /**
     * 转换展示限制配置
     */
    private static List<AdConfig.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        List<AdConfig.ImpressionLimit> result = new ArrayList<>();
        // Each position-type entry keeps its own list of platform limits, so the result is
        // two-level: position type, then per-platform items.
        for (GlobalConfigBeanPb.ImpressionLimitVO vo : list) {
            AdConfig.ImpressionLimit limit = new AdConfig.ImpressionLimit();
            limit.adPositionType = vo.getAdPositionType();
            limit.platformLimits = convertPlatformLimits(vo.getPlatformLimitsList());
            result.add(limit);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * 转换平台限制配置项
     */
    private static List<AdConfig.PlatformLimitItem> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        List<AdConfig.PlatformLimitItem> result = new ArrayList<>();
        // One PlatformLimitItem is built per entry, in order, copying its bidding, platform and
        // time values.
        for (GlobalConfigBeanPb.PlatformLimitVO limit : list) {
            AdConfig.PlatformLimitItem config = new AdConfig.PlatformLimitItem();
            config.limitedBidding = limit.getLimitedBidding();
            config.limitedPlatform = limit.getLimitedPlatform();
            config.limitedTime = limit.getLimitedTime();
            result.add(config);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * 转换广告位类型配置
     */
    private static List<AdConfig.PositionAdTypeConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        List<AdConfig.PositionAdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : list) {
            // Starting from the object that createDefault returns means that expireTime and
            // overTime keep their default values unless the checks below replace them.
            AdConfig.PositionAdTypeConfig adTypeConfig
                    = ((AdConfig.PositionAdTypeConfig)null).createDefault();
            try {
                // The ad type arrives as text and is parsed, so "5" becomes 5; text such as "abc"
                // throws NumberFormatException.
                adTypeConfig.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped in an unchecked RuntimeException, and the elapsed
                // time is printed before the rethrow, so the whole list conversion fails instead
                // of skipping the entry.
                RuntimeException exception = new RuntimeException(e);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1708241049186L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
                throw exception;
            }
            // Only positive values replace the defaults; 0 or a negative expire or over time keeps
            // the value from createDefault.
            if (config.getExpireTime() > 0) {
                adTypeConfig.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                adTypeConfig.overTime = config.getOverTime();
            }
            result.add(adTypeConfig);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    /**
     * 转换瀑布并行数配置
     */
    private static AdConfig.RequestCounters convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        long currentTimeMillis = System.currentTimeMillis();
        if (parallel == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049186L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        // Each getter is paired with one fixed counter, and the letters do not follow the order of
        // the getters, so the pairing written here must be kept when editing.
        AdConfig.RequestCounters counters = new AdConfig.RequestCounters();
        counters.counterE = parallel.getCsjParallelNum();
        counters.counterB = parallel.getGdtParallelNum();
        counters.counterD = parallel.getBaiduParallelNum();
        counters.counterC = parallel.getKsParallelNum();
        counters.counterA = parallel.getElsePlatformParallelNum();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049186L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return counters;
    }
}
