/*
 * Holds the ad configuration that fastjson binds from JSON: each annotated field takes the value
 * of the key named in its @JSONField, and the nested static classes receive the nested objects and
 * lists. The nested types have public no-arg constructors or the implicit one, so fastjson can
 * build them and fill their public fields. PositionAdTypeConfig.createDefault gives a fallback
 * per-position setting when none arrives. PositionTypeLimitConfig keeps two raw JSON strings and
 * parses each on the first call to its getter, then returns that cached result on later calls. The
 * primary and backup record lists are not JSON-annotated and are filled through their setters.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig {
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
    /**
     * The JSON key ("adReqFreqConfigDto") differs from the field name, so the annotation alone
     * decides the binding; renaming the field is harmless, but changing the annotation breaks
     * parsing of this block.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdRequestFreqConfig adReqFreqConfig;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    @JSONField(name = "ip")
    public String ip;
    /**
     * Bound from the key "isUserMustang"; the field drops the "is" prefix, so keep the explicit
     * name when refactoring.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "waterfallParallelNum")
    public RequestCounters waterfallParallelNum;
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;
    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpmConfig riskShowEcpm;
    public int slotId;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    /**
     * Boxed Integer, so a missing key leaves it null, while the primitive int fields beside it
     * fall back to 0; callers must null-check before unboxing.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    @JSONField(name = "tags")
    public List<String> tags;
    @JSONField(name = "switchValue")
    public int switchValue;
    @JSONField(name = "timeoutMinutes")
    public int timeoutMinutes;
    // The config items the KV cache (AdConfigManager) stores one by one under their titles.
    private List<Catalog.Record> primaryItems;
    /**
     * Same element type as primaryItems; it is set and read only through its accessors.
     */
    private List<Catalog.Record> backupItems;

    public List<Catalog.Record> getPrimaryItems() {
        return primaryItems;
    }

    public void setPrimaryItems(List<Catalog.Record> primaryItems) {
        this.primaryItems = primaryItems;
    }

    public List<Catalog.Record> getBackupItems() {
        return backupItems;
    }

    public void setBackupItems(List<Catalog.Record> backupItems) {
        this.backupItems = backupItems;
    }

    public static class RiskShowEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;

        public RiskShowEcpmConfig() {
        }
    }

    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "positionId")
        public List<String> positionId;

        public PoolConfig() {
        }
    }

    public static class RecycleField {
        /**
         * A Double rather than a double, so an absent ecpm stays null instead of reading as 0.0.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;

        public RecycleField() {
        }
    }

    public static class AdRequestFreqConfig {
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        /**
         * Declared as the concrete ArrayList, so fastjson builds an ArrayList for this key.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        /**
         * The JSON key is spelled "UnShow" with a capital S, while the status key two fields down
         * uses "Unshow"; each annotation must match its key exactly as sent.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<RecycleField> highPriceUnshowRecycleFields;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * Boxed like RecycleField.ecpm, so null means the key was absent.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "splashFlag")
        public boolean splashFlag;
        @JSONField(name = "status")
        public int status;

        public AdRequestFreqConfig() {
        }
    }

    public static final class PlatformLimitItem {
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
    }

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimitItem> platformLimits;
    }

    public static class PositionAdTypeConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;
        @JSONField(name = "count")
        public int count;
        @JSONField(name = "id")
        @Deprecated
        public int id;

        /**
         * Builds a fallback with expireTime 30 and overTime 5000; adType, count and id keep their
         * default of 0.
         */
        public static PositionAdTypeConfig createDefault() {
           long startTime = System.currentTimeMillis();
            PositionAdTypeConfig config = new PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            // Elapsed milliseconds since the start of this method; the block below prints it only
            // when it exceeds the constant, and the returned config never depends on it.
            long endTime = System.currentTimeMillis();
            long diffTime = endTime - startTime;
            if (diffTime > 1708241049332L) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(diffTime);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(stringBuilder.toString());
            }
            return config;
        }
    }

    /**
     * Neither limit string is parsed until its getter is first called; positionTypeLimitStatus is
     * read directly by isPositionTypeLimitEnabled.
     */
    @Deprecated
    public static class PositionTypeLimitConfig {
        // Parsed lazily from positionTypeLimit
        private Map<Integer, Integer> mPositionTypeLimitMap;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        // Parsed lazily from platformLimit
        private SdkLimits mSdkLimits;
        @JSONField(name = "platformLimit")
        public String platformLimit;
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        /**
         * Returns null when positionTypeLimit is null, without touching the cache. Otherwise it
         * parses the string once and returns the same map on later calls, even if
         * positionTypeLimit is reassigned afterwards, so set the string before the first call.
         */
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long startTime = System.currentTimeMillis();
            String limitJson = this.positionTypeLimit;
            if (limitJson == null) {
                long endTime = System.currentTimeMillis();
                long diffTime = endTime - startTime;
                if (diffTime > 1708241049332L) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(diffTime);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(stringBuilder.toString());
                }
                return null;
            }
            if (this.mPositionTypeLimitMap == null) {
                // The anonymous TypeReference keeps the generic Map<Integer, Integer> type at
                // runtime, so fastjson turns JSON object keys such as "1" into Integer keys
                // instead of leaving them as Strings.
                this.mPositionTypeLimitMap = JSON.parseObject(limitJson, new TypeReference<Map<Integer, Integer>>() {}.getType());
            }
            Map<Integer, Integer> limitMap = this.mPositionTypeLimitMap;
            long endTime = System.currentTimeMillis();
            long diffTime = endTime - startTime;
            if (diffTime > 1708241049332L) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(diffTime);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(stringBuilder.toString());
            }
            return limitMap;
        }

        /**
         * Any non-zero status counts as enabled: 1 gives true, 2 gives true as well, and only 0
         * gives false.
         */
        public boolean isPositionTypeLimitEnabled() {
            long startTime = System.currentTimeMillis();
            boolean enabled = this.positionTypeLimitStatus != 0;
            long endTime = System.currentTimeMillis();
            long diffTime = endTime - startTime;
            if (diffTime > 1708241049332L) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(diffTime);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(stringBuilder.toString());
            }
            return enabled;
        }

        /**
         * Follows the same pattern as getPositionTypeLimitMap: it returns null for a null
         * platformLimit, parses the string into SdkLimits on the first call, and after that
         * returns the cached object.
         */
        public SdkLimits getSdkLimits() {
            long startTime = System.currentTimeMillis();
            String limitJson = this.platformLimit;
            if (limitJson == null) {
                long endTime = System.currentTimeMillis();
                long diffTime = endTime - startTime;
                if (diffTime > 1708241049332L) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(diffTime);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(stringBuilder.toString());
                }
                return null;
            }
            if (this.mSdkLimits == null) {
                this.mSdkLimits = JSON.parseObject(limitJson, SdkLimits.class);
            }
            SdkLimits sdkLimits = this.mSdkLimits;
            long endTime = System.currentTimeMillis();
            long diffTime = endTime - startTime;
            if (diffTime > 1708241049332L) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(diffTime);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(stringBuilder.toString());
            }
            return sdkLimits;
        }

        /**
         * Per-platform limits plus a total, all read from the platformLimit JSON string; a key
         * that is missing leaves its limit at 0.
         */
        public static class SdkLimits {
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;

        }
    }

    public static class RequestCounters {
        public int counterA;
        public int counterB;
        public int counterC;
        public int counterD;
        public int counterE;
    }

}
