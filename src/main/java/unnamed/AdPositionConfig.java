package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdItemBase {

    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = 3;
    public static final int DEFAULT_SLOTS = 4;
    public static final int STATE_ACTIVE = 2;
    public static final int MODE_OFF = 0;
    public static final int KIND_B = 2;
    public static final int KIND_C = 3;
    public static final int ENABLED_FLAG = 1;
    public static final int PRIORITY_MEDIUM = 3;
    public static final int KIND_TWO = 2;
    public static final int LEVEL_TWO = 2;
    public static final int MAX_SLOTS = 4;
    public static final int FLAG_FALSE = 0;
    public static final int LEVEL_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int SIZE_LARGE = 4;
    public static final int FLAG_TRUE = 1;
    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double bidPrice;
    private String adSourceId;
    private String adSourceType;
    private String sessionId;
    private String requestId;
    private Long deadline;
    private int adStyle;
    private int loadMode;
    private long showTime;
    private String adSourceName;
    private String category;
    private String placementId;
    private String sourceType;
    private int loadCount;
    private boolean bidding;
    private int priority;
    private boolean cached;
    private String description7;
    private Boolean configFromCache;
    private String appKey;
    private String adAppId;
    private boolean closed;
    private Double predictEcpm;
    private String traceId;
    private String color;
    private String sceneId;
    private String body;
    private String groupName;
    private String label;
    private String comment;
    private String payload;
    private int retryCount;
    private long baseTime;
    private String bidderName;
    private String cacheKey;
    private JSONObject extras;
    private boolean algStrategy;
    private String caption;
    private String headline;
    private String countryCode;
    private long expiresAt;
    private int height;
    private String altText;
    private boolean active;
    private String description5;
    private String filter;
    private String host;
    private double weight;
    private int age;
    private String brand;
    private String avatar;
    private int batchSize;
    private int fillTarget;
    private int capacity;
    private String adPosId;
    private String code;
    private int flags;
    private int pageCount;
    private String barcode;
    private String channel;
    private String brandName;
    private String device;
    private String city;
    private String blockTag;
    private long beginUptimeMillis;
    private int displayPriority;
    private String campaign;
    private long created;
    private String catalogPath;
    private List<String> keywords;
    private double rateLimit;
    private int level;
    private String alias;
    private String authToken;
    private int errorCode;
    private String bannerStyle;
    private String groupKey;
    private int index;
    private String hostName;
    private String adTypeName;
    private String extraInfo;
    private int depth;
    private boolean archived;
    @Deprecated
    private String legacyId;
    private String iconUrl;
    private Double amount;
    private List<String> tags2;
    private String source;
    private String version;
    private String adId;
    private String region;
    private double ceiling;
    private String sourceKey;
    private Boolean enabled;
    private long cacheExpire;
    private Boolean active3;
    private long createdMillis;
    private long startTime = -1L;
    private double ecpmFloor = -1.0;
    private double ecpmCache = -1.0;
    private double avgPrice = -1.0;
    private double ecpmWeight = -1.0;
    private int minValue = 0;
    private int maxItems = Integer.MAX_VALUE;
    private int pageSize = -1;
    private int slot = -1;
    private Boolean visible = null;
    private boolean envEnabled = EnvFlags.isEnabled();

    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        long aaaa = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setSubtitle(bean.getCpAdPosId());
        config.setAdType(bean.getVAdPosId());
        config.setTitle(bean.getVadPosName());
        config.setMessage(bean.getAdPosName());
        config.setAdPositionType(bean.getAdPositionType());
        config.setImageUrl(bean.getAdPositionTypeName());
        config.setSummary(bean.getStgId());
        config.setCampaign(bean.getStgName());
        config.setBannerText(bean.getCrowdId());
        config.setTitle3(bean.getModuleId());
        config.setPrefix2(bean.getModuleName());

        config.setMaxItems(bean.getEcpmLimit());
        config.setCount(bean.getShowLimit());

        config.setActive(bean.isConfigFromCache());
        config.setVersion(bean.getUseLocalStgReason());
        config.setAlgStrategy(bean.isAlgStrategy());
        config.setMetrics(bean.getPredictEcpmMap());
        config.setCode(bean.getPredictId());

        config.setDisplayPriority(bean.getAutoStrategyType());
        config.setSlot(bean.getAutoStrategyType());
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public int getShowLimit() {

        long aaaa = System.currentTimeMillis();
        int value = this.depth;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPositionName() {
        long aaaa = System.currentTimeMillis();
        String city = this.city;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return city;
    }

    public void setModeName(String color) {

        long aaaa = System.currentTimeMillis();
        this.color = color;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getEcpmFloor() {

        long aaaa = System.currentTimeMillis();
        double value = this.ecpmFloor;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getModeName() {

        long aaaa = System.currentTimeMillis();
        String value = this.color;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPredictCrowdIds(List<String> list) {

        long aaaa = System.currentTimeMillis();
        this.tags2 = list;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPreloadEnabled(boolean preloadEnabled) {

        long aaaa = System.currentTimeMillis();
        this.closed = preloadEnabled;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSourceName() {

        long aaaa = System.currentTimeMillis();
        String value = this.adSourceName;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAlgStrategy(boolean algStrategy) {

        long aaaa = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUpdateTime(long updateTime) {

        long aaaa = System.currentTimeMillis();
        this.created = updateTime;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority3() {

        long aaaa = System.currentTimeMillis();
        int value = this.displayPriority;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getRetryCount() {

        long aaaa = System.currentTimeMillis();
        int value = this.flags;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getFillCount() {

        long aaaa = System.currentTimeMillis();
        int value = this.age;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLocalStgReason(String localStgReason) {

        long aaaa = System.currentTimeMillis();
        this.countryCode = localStgReason;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getConfigFromCache() {

        long aaaa = System.currentTimeMillis();
        Boolean value = this.configFromCache;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public JSONObject getExtraJson() {

        long aaaa = System.currentTimeMillis();
        JSONObject value = this.extras;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Milliseconds of uptime elapsed since baseTime, or 0 while baseTime is unset.
    public long getLoadedAgeMillis() {

        long aaaa = System.currentTimeMillis();
        if (this.baseTime <= 0L) {
            long bbbb = System.currentTimeMillis() - aaaa;
            if (bbbb > 1708241049345L) {
                System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long age = Math.max(0L, SystemClock.uptimeMillis() - this.baseTime);
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return age;
    }

    public void setExpired(boolean expired) {

        long aaaa = System.currentTimeMillis();
        this.archived = expired;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWeight() {

        long aaaa = System.currentTimeMillis();
        int value = this.pageSize;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setIndex(int index) {

        long aaaa = System.currentTimeMillis();
        this.capacity = index;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfigVersion(String configVersion) {

        long aaaa = System.currentTimeMillis();
        this.channel = configVersion;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds of uptime elapsed since baseTime, or 0 while baseTime is unset.
    public long getCacheAgeMillis() {

        long aaaa = System.currentTimeMillis();
        if (this.baseTime <= 0L) {
            long bbbb = System.currentTimeMillis() - aaaa;
            if (bbbb > 1708241049345L) {
                System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long age = Math.max(0L, SystemClock.uptimeMillis() - this.baseTime);
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return age;
    }

    public void setExpireTime(long expireTime) {

        long aaaa = System.currentTimeMillis();
        this.beginUptimeMillis = expireTime;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getNeedRefresh() {

        long aaaa = System.currentTimeMillis();
        Boolean value = this.active3;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCpAdPosId(String cpAdPosId) {

        long aaaa = System.currentTimeMillis();
        this.category = cpAdPosId;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getModuleName() {

        long aaaa = System.currentTimeMillis();
        String value = this.description5;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStgName(String stgName) {

        long aaaa = System.currentTimeMillis();
        this.description7 = stgName;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVadPosName(String vadPosName) {

        long aaaa = System.currentTimeMillis();
        this.body = vadPosName;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosId() {

        long aaaa = System.currentTimeMillis();
        String value = this.adPosId;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
