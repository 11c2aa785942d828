package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// Every accessor here times its own run and prints the elapsed time when it passes a fixed limit.
public class AdPositionConfig extends AdItemBase {
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_NONE = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SHOWN = 3;
    public static final int MODE_PARALLEL = 2;
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_LOW = 1;
    public static final int MODE_UNSET = -1;
    public static final int PRIORITY_HIGH = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int MODE_SERIAL = 1;
    public static final int MODE_MIXED = 4;
    public static final int PRIORITY_NORMAL = 1;
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double bidRatio;
    private String adTypeName;
    private String altText;
    private String code;
    private String groupName;
    private Long requestTimestamp;
    private int fillTarget;
    private long cacheExpire;
    private String catalogPath;
    private String bidderName;
    private String client;
    private String batchId;
    private boolean algStrategy;
    private int depth;
    private boolean autoRefresh;
    private String filter;
    private Boolean cacheValid;
    private String extraInfo;
    private String channel;
    private boolean closed;
    private Double bidPrice;
    private String group;
    private String platform;
    private String cacheKey;
    private String sceneName;
    private String adPosId;
    private String unitId;
    private String code2;
    private long baseTime;
    private String version;
    private String source;
    private JSONObject extra;
    private boolean enabled;
    private String adPositionTypeId;
    private String adSourceName;
    private String requestId;
    private long startTime;
    private int index;
    private String title;
    private String subtitle;
    private String description;
    private double ecpmValue;
    private String style;
    private int batchSize;
    private int flags;
    private String remark;
    private String label;
    private int order;
    private int level;
    private String name;
    private String displayName;
    private String alias;
    private String packageName;
    private String iconUrl;
    private String imageUrl;
    private long cacheDuration;
    private String positionId;
    private long updateTime;
    private String layout;
    private List<String> tags;
    private int weight;
    private String blockTag;
    private String extraData;
    private int timeout;
    private String slotKey;
    private String adType;
    private int retryCount;
    private String adFormat;
    private String targetUrl;
    private int capacity;
    private String clickUrl;
    private Double ecpmCache;
    private List<String> excludedTags;
    private String deepLink;
    private String trackingUrl;
    private String reportUrl;
    private double bidFactor;
    private String strategyName;
    private Boolean useCache;
    private long beginUptimeMillis;
    private Boolean reportEnabled;
    private long loadTime;
    private long cacheTime = -1L;
    private double ecpmFloor = -1.0;
    private double ecpmLimit = -1.0;
    private double avgPrice = -1.0;
    private double ceiling = -1.0;
    private int count = 0;
    private int maxEcpm = Integer.MAX_VALUE;
    private int pageSize = -1;
    private int parentId = -1;
    private boolean active = AdConfigManager2.isEnabledByConfig();

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + getShowLimit();
        long lastSeenMillis = getLastSeenMillis();
        result = result * 59 + (int) (lastSeenMillis ^ lastSeenMillis >>> 32);
        result = result * 59 + getRetryCount();
        result = result * 59 + getItemCount();
        result = result * 59 + getOffset2();
        result = result * 59 + getIndex();
        result = result * 59 + getLimit3();
        long baseDuration = Double.doubleToLongBits(getBaseDuration());
        result = result * 59 + (int) (baseDuration ^ baseDuration >>> 32);
        long amount = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (amount ^ amount >>> 32);
        long startTime = getOffset();
        result = result * 59 + (int) (startTime ^ startTime >>> 32);
        long createdMillis = getCreated();
        result = result * 59 + (int) (createdMillis ^ createdMillis >>> 32);
        long beginUptimeMillis = getDuration();
        result = result * 59 + (int) (beginUptimeMillis ^ beginUptimeMillis >>> 32);
        long nextRetryTimeMillis = getLastAccessTime();
        result = result * 59 + (int) (nextRetryTimeMillis ^ nextRetryTimeMillis >>> 32);
        long expirationTime = getExpiresAt();
        result = result * 59 + (int) (expirationTime ^ expirationTime >>> 32);
        long lastRequestTime = getDuration2();
        result = result * 59 + (int) (lastRequestTime ^ lastRequestTime >>> 32);
        long ecpmBidFloor = Double.doubleToLongBits(getEcpmFloor());
        result = result * 59 + (int) (ecpmBidFloor ^ ecpmBidFloor >>> 32);
        long ecpmBidLimit = Double.doubleToLongBits(getThreshold2());
        result = result * 59 + (int) (ecpmBidLimit ^ ecpmBidLimit >>> 32);
        result = result * 59 + getRetryCount2();
        result = result * 59 + getOrder();
        result = result * 59 + getBatchSize();
        long createdTimeMillis = getCreatedMillis();
        result = result * 59 + (int) (createdTimeMillis ^ createdTimeMillis >>> 32);
        long fillCount = Double.doubleToLongBits(getLimit());
        result = result * 59 + (int) (fillCount ^ fillCount >>> 32);
        long capacity = Double.doubleToLongBits(getThreshold());
        result = result * 59 + (int) (capacity ^ capacity >>> 32);
        result = result * 59 + getAttempts();
        result = result * 59 + getLimit2();
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + (isClosed() ? 79 : 97);
        result = result * 59 + getWeight();
        result = result * 59 + getMode();
        result = result * 59 + getFillCount();
        result = result * 59 + (isDirty() ? 79 : 97);
        result = result * 59 + getCapacity();
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + (getFinished() ? 79 : 97);
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + getPriority2();
        long ecpmWeight = Double.doubleToLongBits(getScore());
        result = result * 59 + (int) (ecpmWeight ^ ecpmWeight >>> 32);
        long weight = Double.doubleToLongBits(getScale());
        result = result * 59 + (int) (weight ^ weight >>> 32);
        result = result * 59 + getErrorCode();
        result = result * 59 + getRetryCount3();
        result = result * 59 + getPriority3();
        result = result * 59 + getParentId();
        result = result * 59 + getPageCount();

        Long startMillis = getStartMillis();
        result = result * 59 + (startMillis == null ? 43 : startMillis.hashCode());
        Double amountValue = getAmount();
        result = result * 59 + (amountValue == null ? 43 : amountValue.hashCode());
        Boolean configFromCache = getNeedRefresh();
        result = result * 59 + (configFromCache == null ? 43 : configFromCache.hashCode());
        Boolean priceFloor = getApproved();
        result = result * 59 + (priceFloor == null ? 43 : priceFloor.hashCode());
        Boolean priceLimit = getConfigFromCache();
        result = result * 59 + (priceLimit == null ? 43 : priceLimit.hashCode());
        Double avgPrice = getPrice();
        result = result * 59 + (avgPrice == null ? 43 : avgPrice.hashCode());
        Boolean ceiling = getEnabled();
        result = result * 59 + (ceiling == null ? 43 : ceiling.hashCode());
        String adSourceName = getTag();
        result = result * 59 + (adSourceName == null ? 43 : adSourceName.hashCode());
        String host = getSubtitle2();
        result = result * 59 + (host == null ? 43 : host.hashCode());
        String path = getLocation();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        String protocol = getSource();
        result = result * 59 + (protocol == null ? 43 : protocol.hashCode());
        String port = getTitle4();
        result = result * 59 + (port == null ? 43 : port.hashCode());
        String userName = getLabel2();
        result = result * 59 + (userName == null ? 43 : userName.hashCode());
        String password = getTitle3();
        result = result * 59 + (password == null ? 43 : password.hashCode());
        String queryParams = getUrl2();
        result = result * 59 + (queryParams == null ? 43 : queryParams.hashCode());
        String fragment = getComment();
        result = result * 59 + (fragment == null ? 43 : fragment.hashCode());
        String rewardCallbackUrl = getSubtitle3();
        result = result * 59 + (rewardCallbackUrl == null ? 43 : rewardCallbackUrl.hashCode());
        String clientSdkVersion = getSubject();
        result = result * 59 + (clientSdkVersion == null ? 43 : clientSdkVersion.hashCode());
        String imei = getName2();
        result = result * 59 + (imei == null ? 43 : imei.hashCode());
        String imsi = getHint();
        result = result * 59 + (imsi == null ? 43 : imsi.hashCode());
        String androidId = getLabel3();
        result = result * 59 + (androidId == null ? 43 : androidId.hashCode());
        String subTagId = getSummary();
        result = result * 59 + (subTagId == null ? 43 : subTagId.hashCode());
        String itemPid = getGroup();
        result = result * 59 + (itemPid == null ? 43 : itemPid.hashCode());
        String ctlId = getOwner2();
        result = result * 59 + (ctlId == null ? 43 : ctlId.hashCode());
        String showType = getModeName();
        result = result * 59 + (showType == null ? 43 : showType.hashCode());
        String clickType = getModuleName();
        result = result * 59 + (clickType == null ? 43 : clickType.hashCode());
        String createTime = getLabel();
        result = result * 59 + (createTime == null ? 43 : createTime.hashCode());
        String updateTime = getUrl();
        result = result * 59 + (updateTime == null ? 43 : updateTime.hashCode());
        String deleted = getAdPosId();
        result = result * 59 + (deleted == null ? 43 : deleted.hashCode());
        String description = getKeyName();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        String reference = getReference();
        result = result * 59 + (reference == null ? 43 : reference.hashCode());
        String adType = getBody();
        result = result * 59 + (adType == null ? 43 : adType.hashCode());
        String pod = getNickname();
        result = result * 59 + (pod == null ? 43 : pod.hashCode());
        String caption = getResponse();
        result = result * 59 + (caption == null ? 43 : caption.hashCode());
        String instance = getCategory2();
        result = result * 59 + (instance == null ? 43 : instance.hashCode());
        String nacosInstance = getSummary2();
        result = result * 59 + (nacosInstance == null ? 43 : nacosInstance.hashCode());
        String token = getSubtitle4();
        result = result * 59 + (token == null ? 43 : token.hashCode());
        String unit = getToken2();
        result = result * 59 + (unit == null ? 43 : unit.hashCode());
        String namespace = getOwner();
        result = result * 59 + (namespace == null ? 43 : namespace.hashCode());
        String nasSpace = getName3();
        result = result * 59 + (nasSpace == null ? 43 : nasSpace.hashCode());
        String adId = getName();
        result = result * 59 + (adId == null ? 43 : adId.hashCode());
        String adVersion = getContentId();
        result = result * 59 + (adVersion == null ? 43 : adVersion.hashCode());
        String adType2 = getAuthor();
        result = result * 59 + (adType2 == null ? 43 : adType2.hashCode());
        String organization = getAlias();
        result = result * 59 + (organization == null ? 43 : organization.hashCode());
        String department = getCategory();
        result = result * 59 + (department == null ? 43 : department.hashCode());
        String isvName = getLegacyCode();
        result = result * 59 + (isvName == null ? 43 : isvName.hashCode());
        String tenantName = getPositionName();
        result = result * 59 + (tenantName == null ? 43 : tenantName.hashCode());
        JSONObject tenantId = getExtraJson();
        result = result * 59 + (tenantId == null ? 43 : tenantId.hashCode());
        String matchUrl = getIdentifier2();
        result = result * 59 + (matchUrl == null ? 43 : matchUrl.hashCode());
        String winUrl = getToken();
        result = result * 59 + (winUrl == null ? 43 : winUrl.hashCode());
        String lossUrl = getCacheKey();
        result = result * 59 + (lossUrl == null ? 43 : lossUrl.hashCode());
        String settleUrl = getAdSourceName();
        result = result * 59 + (settleUrl == null ? 43 : settleUrl.hashCode());
        List<String> failoverAdPositionIds = getTags2();
        result = result * 59 + (failoverAdPositionIds == null ? 43 : failoverAdPositionIds.hashCode());
        List<String> adPosIds = getTags();
        result = result * 59 + (adPosIds == null ? 43 : adPosIds.hashCode());
        String recommendAdvertiserIds = getNotes();
        result = result * 59 + (recommendAdvertiserIds == null ? 43 : recommendAdvertiserIds.hashCode());
        String ideaId = getDescription3();
        result = result * 59 + (ideaId == null ? 43 : ideaId.hashCode());
        String email = getCode();
        result = result * 59 + (email == null ? 43 : email.hashCode());
        String phone = getDescription2();
        result = result * 59 + (phone == null ? 43 : phone.hashCode());
        String notion = getTitle2();
        result = result * 59 + (notion == null ? 43 : notion.hashCode());
        String status = getIdentifier();
        result = result * 59 + (status == null ? 43 : status.hashCode());
        String message = getErrorMessage();
        result = result * 59 + (message == null ? 43 : message.hashCode());
        String interfa = getDescription4();
        result = result * 59 + (interfa == null ? 43 : interfa.hashCode());
        String businessUrl = getRootPath();
        result = result * 59 + (businessUrl == null ? 43 : businessUrl.hashCode());
        String interface1 = getHost();
        result = result * 59 + (interface1 == null ? 43 : interface1.hashCode());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void setPageIndex(int batchSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.batchSize = batchSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setNote(String blockTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.blockTag = blockTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean c = this.closed;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return c;
    }

    public long getElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.baseTime <= 0L) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708241049345L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - this.baseTime);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049345L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return max;
    }

    public String getDescription4() {
        long currentTimeMillis = System.currentTimeMillis();
        String q = this.code2;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return q;
    }

    public String getToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String n = this.code;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return n;
    }

    public void setBannerText(String alt) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alt;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getMode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.level;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return i;
    }

    public boolean isReady2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = this.active;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return b;
    }

    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPosId = tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049345L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        Double e = this.ecpmCache;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return e;
    }

    public int getLimit2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.maxEcpm;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return i;
    }

    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double v = this.ecpmValue;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    public int getRetryCount2() {
        long currentTimeMillis = System.currentTimeMillis();
        int t = this.fillTarget;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return t;
    }

    public void setRemark(String remark) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remark = remark;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
