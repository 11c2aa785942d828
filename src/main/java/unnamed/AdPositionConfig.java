/*
 * Holds the configuration and load bookkeeping of one ad position in a large set of private
 * fields. They are filled one setter at a time or in bulk by fromBean from a PositionConfigBean.
 * Accessor names often differ from the fields they touch, so a value written through one setter
 * comes back through a getter of another name: setModeName and getModeName share color, while
 * setSummary feeds getSubtitle2. The age and remaining-time helpers derive durations from shared
 * fields such as baseTime, created, beginUptimeMillis, startTime and deadline, and return 0 when
 * their reference field is not positive; getCostTime subtracts without such a check. equals,
 * hashCode and toString walk long fixed lists of accessors, and isActive also consults
 * AdConfigManager2 on every call. Most accessors above the plain getter block are wrapped in a
 * wall-clock measurement whose print only runs past a fixed threshold, so that branch never
 * changes what they return.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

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
    /**
     * FLAG_FALSE, worth 0, also serves as the numeric zero in getDelayMillis, getElapsedMillis,
     * getRemainingMillis and getDurationMillis. It is both the lower clamp and the "is set" bound
     * there, so changing its value would shift all four of those results.
     */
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
    /**
     * Each decoded constant is computed once while the class initializes. If StringDecoder.decode
     * threw here, class initialization would fail with an initializer error and AdPositionConfig
     * could not be used at all.
     */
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
    /**
     * Boxed so that null can stand for "no deadline". getDelayMillis tests for null before
     * unboxing, and setDeadline is the only method in this class that assigns it.
     */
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
    /**
     * description7 receives setStgName and is returned by getSummary. It is not the target of
     * setSummary, which writes payload for getSubtitle2.
     */
    private String description7;
    /**
     * Only setEnabled(Boolean) writes this field and getConfigFromCache reads it. fromBean sends
     * the bean's config-from-cache flag to setActive instead, where it lands in active2.
     */
    private Boolean configFromCache;
    /**
     * Written by setUrl2 and returned by getReference.
     */
    private String appKey;
    /**
     * Holds a RequestRecord handed in by a caller. This class only stores and returns the
     * reference through setSlotState and getSlotState and never inspects it.
     */
    private RequestRecord slotState;

    public void setSlotState(RequestRecord slotState) {
        this.slotState = slotState;
    }

    public RequestRecord getSlotState() {
        return slotState;
    }
    private String adAppId;
    /**
     * Written by setPreloadEnabled and read back by isClosed, under a different name.
     */
    private boolean closed;
    private Double predictEcpm;
    private String traceId;
    /**
     * Shared by setModeName, setLoadMode (which forwards to setModeName), getModeName and
     * getColor.
     */
    private String color;
    private String sceneId;
    /**
     * Written by setVadPosName and returned by getBody.
     */
    private String body;
    private String groupName;
    private String label;
    /**
     * Written by setToken and returned by getComment.
     */
    private String comment;
    /**
     * Receives the strategy id through setSummary, setStgId or fromBean, and is returned by
     * getSubtitle2.
     */
    private String payload;
    /**
     * Written by setRetryCount2 and read by getRetryCount3. setRetryCount(int) writes age instead.
     */
    private int retryCount;
    /**
     * Central reference time, and setTimestamp is its only writer. It is read by
     * getLoadedAgeMillis, getCacheAgeMillis, getElapsedTime, getElapsedMillis, getRemaining,
     * getDelayMillis, getDuration2 and getCostTime. The age helpers subtract it from
     * SystemClock.uptimeMillis, so their results are meaningful only when an uptime value is
     * stored here.
     */
    private long baseTime;
    /**
     * Filled by setMetrics with the joined map text. getDescription3 and getBidderName both return
     * it.
     */
    private String bidderName;
    /**
     * Written by setCategory and returned by getCacheKey.
     */
    private String cacheKey;
    /**
     * Written by setPayload and returned by getExtraJson; equals compares it and hashCode mixes it
     * in.
     */
    private JSONObject extras;
    /**
     * Written by setAlgStrategy, including from fromBean, and read back through getFinished.
     */
    private boolean algStrategy;
    /**
     * Built by updateCombinedId and returned by getErrorMessage.
     */
    private String caption;
    /**
     * Written by setHint and returned by getTag.
     */
    private String headline;
    /**
     * Written by setLocalStgReason and returned by getOwner2.
     */
    private String countryCode;
    /**
     * Written by setModified. It is the end point getRemainingMillis measures to, and getExpiresAt
     * returns it raw.
     */
    private long expiresAt;
    /**
     * Written by setLimit(int) and read by getLimit3 and getHeight.
     */
    private int height;
    /**
     * Written by setEndpoint and returned by getOwner.
     */
    private String altText;
    /**
     * Captured from AdConfigManager2.isEnabledByConfig() when each instance is constructed and
     * replaced by setVerified. isActive re-checks the global flag on every call, while isReady2
     * returns this field exactly as stored.
     */
    private boolean active = AdConfigManager2.isEnabledByConfig();
    /**
     * Written by setDescription2 and returned by getModuleName.
     */
    private String description5;
    /**
     * Written by setFilter and returned by getToken.
     */
    private String filter;
    /**
     * Written by setTitle3, which fromBean feeds with the module id, and returned by getTitle4.
     */
    private String host;
    /**
     * Written by setScore(double) and returned by getBaseDuration. getAdjustedDuration prefers it
     * unless it is exactly zero.
     */
    private double weight;
    /**
     * Written by setRetryCount(int) and returned by getFillCount.
     */
    private int age;
    /**
     * Written by setComment and returned by getName.
     */
    private String brand;
    /**
     * Written by setUrl and returned by getUrl.
     */
    private String avatar;
    /**
     * Written by setPageIndex and returned by getOffset2. It is distinct from batchSize2, which
     * setBatchSize and getBatchSize use.
     */
    private int batchSize;
    /**
     * Written by setPageSize and returned by getRetryCount2.
     */
    private int fillTarget;
    /**
     * Starts at Integer.MAX_VALUE, so an instance nobody has limited reports the largest int from
     * getCapacity. setIndex and setCapacity both overwrite it.
     */
    private int capacity = Integer.MAX_VALUE;
    /**
     * Written by setTag and returned by getAdPosId and getAdPositionId.
     */
    private String adPosId;
    /**
     * Written by setOwner and returned by getToken2. setCode writes alias4 instead, and getCode
     * reads alias4.
     */
    private String code;
    /**
     * Written by setRank and returned by getRetryCount. getRank reads the separate rank field.
     */
    private int flags;
    /**
     * Written by setPriority2 and returned by getPageCount.
     */
    private int pageCount;
    /**
     * Written by setFooter and returned by getCategory2 and getBarcode.
     */
    private String barcode;
    /**
     * Written by setConfigVersion and returned by getHint and getChannel.
     */
    private String channel;
    /**
     * Written by setContentId and returned by getContentId and getBrandName.
     */
    private String brandName;
    /**
     * Written by setPrefix and returned by getName2.
     */
    private String device;
    /**
     * Written by setLabel and returned by getPositionName.
     */
    private String city;
    /**
     * Written by setNote and returned by getIdentifier2.
     */
    private String blockTag;
    /**
     * Written by setExpireTime and returned by getOffset. getDurationMillis and
     * getRemainingMillis2 treat 0 or below as unset and return 0.
     */
    private long beginUptimeMillis;
    /**
     * Written by setSize(int), setDisplayPriority and fromBean, and returned by getPriority3.
     */
    private int displayPriority;
    /**
     * Written by setCampaign, which fromBean feeds with the strategy name, and returned by
     * getLocation.
     */
    private String campaign;
    /**
     * Written by setUpdateTime. It is the start for getRemaining and the end for
     * getRemainingMillis2, and getCreated returns it raw. getUpdateTime reads the separate
     * updateTime field.
     */
    private long created;
    /**
     * Written by setHost and returned by getTitle2.
     */
    private String catalogPath;
    private List<String> keywords;
    /**
     * Written by setScale2 and returned by getScale.
     */
    private double rateLimit;
    /**
     * Written by setLevel and returned by both getMode and getLevel.
     */
    private int level;
    /**
     * Written by setBannerText, which fromBean feeds with the crowd id, and returned by getSource.
     */
    private String alias;
    /**
     * Written by setAuthor and returned by getRootPath.
     */
    private String authToken;
    /**
     * Written by setWidth and returned by getErrorCode and getWidth.
     */
    private int errorCode;
    /**
     * Written by setMimeType and returned by getSubtitle4.
     */
    private String bannerStyle;
    private String groupKey;
    /**
     * Written by setIndex2 and returned by getItemCount. getIndex reads index2, not this field.
     */
    private int index;
    private String hostName;
    /**
     * Written by setPath2 and returned by getTitle3 and getAdTypeName.
     */
    private String adTypeName;
    private String extraInfo;
    /**
     * Written by setDepth and returned by getShowLimit.
     */
    private int depth;
    /**
     * Written by setExpired and returned by isReady.
     */
    private boolean archived;
    @Deprecated
    private String legacyId;
    private String iconUrl;
    /**
     * Written by setRatio(Double) and returned by getAmount; null is kept as null.
     */
    private Double amount;
    /**
     * Written by setPredictCrowdIds and returned by getTags. getTags2 returns the other list,
     * tags.
     */
    private List<String> tags2;
    private String source;
    private String version;
    private String adId;
    private String region;
    /**
     * Stays at -1.0 until setMaxScore writes it; getThreshold returns it.
     */
    private double ceiling = -1.0;
    private String sourceKey;
    /**
     * Written by setEnabled2 and returned by isVisible.
     */
    private boolean enabled;
    /**
     * Written by setSize(long) and returned by getDuration and getSize. getDurationMillis uses it
     * as the end point.
     */
    private long cacheExpire;
    /**
     * Written by setDeleted and returned by getNeedRefresh; it stays null until then.
     */
    private Boolean active3;
    /**
     * Written by setUpdatedAt and returned by getCreatedMillis.
     */
    private long createdMillis;
    /**
     * Starts at -1 and is changed by setLastAccessTime. getRemainingMillis treats any value that
     * is not positive as unset, while getLastAccessTime and getStartTime return it raw.
     */
    private long startTime = -1L;
    /**
     * Stays at -1.0 until setScale writes it; getEcpmFloor returns it.
     */
    private double ecpmFloor = -1.0;
    /**
     * -1.0 doubles as "no price" here: setScore(Double) stores -1.0 for a null argument. getPrice
     * boxes this primitive, so getPrice never returns null.
     */
    private double ecpmCache = -1.0;
    /**
     * Stays at -1.0 until setLimit(double) writes it; getLimit returns it.
     */
    private double avgPrice = -1.0;
    /**
     * Stays at -1.0 until setRate writes it. getRatio returns it, and getAdjustedDuration falls
     * back to it.
     */
    private double ecpmWeight = -1.0;
    private int minValue = 0;
    private int maxItems = Integer.MAX_VALUE;
    /**
     * Stays at -1 until setThreshold writes it; getWeight returns it.
     */
    private int pageSize = -1;
    private int slot = -1;
    private Boolean visible = null;
    /**
     * Evaluated once per instance at construction from EnvFlags.isEnabled(). A later change of
     * that flag does not reach an instance that already exists.
     */
    private boolean envEnabled = EnvFlags.isEnabled();

    /**
     * Builds a fresh instance and copies the bean field by field without validation, so null
     * strings and zero numbers pass through unchanged. Several target setters carry other names:
     * the strategy id goes through setSummary to payload, the strategy name through setCampaign to
     * campaign, the crowd id through setBannerText to alias, and the module id through setTitle3
     * to host. A null bean throws NullPointerException at the first getter call.
     */
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        // aaaa and bbbb measure the call in wall-clock milliseconds. The print below runs only
        // when that gap exceeds a threshold in the trillions of milliseconds, and the returned
        // instance does not depend on it. The same wrapper recurs in most accessors down to
        // getCapacity.
        long aaaa = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        // setSubtitle, setAdType, setTitle, setMessage and setImageUrl are not declared in this
        // class, so these five calls go to inherited members.
        config.setSubtitle(bean.getCpAdPosId());
        config.setAdType(bean.getVAdPosId());
        config.setTitle(bean.getVadPosName());
        config.setMessage(bean.getAdPosName());
        // setAdPositionType is the plain setter near the end of the class, so this copy is not
        // timed.
        config.setAdPositionType(bean.getAdPositionType());
        config.setImageUrl(bean.getAdPositionTypeName());
        config.setSummary(bean.getStgId());
        // The strategy name is stored in campaign and read back by getLocation.
        config.setCampaign(bean.getStgName());
        config.setBannerText(bean.getCrowdId());
        // The module id lands in host, read by getTitle4. The module name, two lines down, lands
        // in prefix, which only setPrefix2 writes.
        config.setTitle3(bean.getModuleId());
        config.setPrefix2(bean.getModuleName());

        // setMaxItems stores into maxEcpm, which getLimit2 reads. It does not touch the maxItems
        // field.
        config.setMaxItems(bean.getEcpmLimit());
        // The show limit goes to count, read by getAttempts and getCount. getShowLimit reads depth
        // instead, which this method leaves at 0.
        config.setCount(bean.getShowLimit());

        // The bean's config-from-cache flag ends up in active2 through setActive, so isDirty
        // reports it. getConfigFromCache reads a different field, which stays null here.
        config.setActive(bean.isConfigFromCache());
        // The local-strategy reason is kept in host2 and comes back through getHost.
        config.setVersion(bean.getUseLocalStgReason());
        config.setAlgStrategy(bean.isAlgStrategy());
        // setMetrics flattens the map into the bidderName string right away; a null map yields an
        // empty builder result.
        config.setMetrics(bean.getPredictEcpmMap());
        // setCode writes alias4, which getCode returns.
        config.setCode(bean.getPredictId());

        // The auto-strategy type is copied twice: into displayPriority, read by getPriority3, and
        // into parentId, read by getParentId. Right after this call both getters report the same
        // number.
        config.setDisplayPriority(bean.getAutoStrategyType());
        config.setSlot(bean.getAutoStrategyType());
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns depth, whose only writer is setDepth. equals and hashCode include it first, right
     * after the superclass state.
     */
    public int getShowLimit() {

        long aaaa = System.currentTimeMillis();
        int value = this.depth;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns city, which setLabel writes. It is unrelated to the positionName field that
     * getPrimaryName returns.
     */
    public String getPositionName() {
        long aaaa = System.currentTimeMillis();
        String city = this.city;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return city;
    }

    /**
     * Writes color. setLoadMode forwards here, and getModeName and getColor both read the value
     * back.
     */
    public void setModeName(String color) {

        long aaaa = System.currentTimeMillis();
        this.color = color;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmFloor, -1.0 until setScale writes it; equals compares it with Double.compare.
     */
    public double getEcpmFloor() {

        long aaaa = System.currentTimeMillis();
        double value = this.ecpmFloor;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value set through setModeName or setLoadMode, and null until one of them runs.
     */
    public String getModeName() {

        long aaaa = System.currentTimeMillis();
        String value = this.color;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the caller's list reference itself in tags2, which getTags returns. Later changes the
     * caller makes to that same list show through getTags and affect equals and hashCode.
     */
    public void setPredictCrowdIds(List<String> list) {

        long aaaa = System.currentTimeMillis();
        this.tags2 = list;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag lands in closed and is read back by isClosed.
     */
    public void setPreloadEnabled(boolean preloadEnabled) {

        long aaaa = System.currentTimeMillis();
        this.closed = preloadEnabled;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adSourceName, which setNote2 writes; equals, hashCode and toString all include it.
     */
    public String getAdSourceName() {

        long aaaa = System.currentTimeMillis();
        String value = this.adSourceName;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Read back through getFinished; fromBean copies the bean's algorithm-strategy flag here.
     */
    public void setAlgStrategy(boolean algStrategy) {

        long aaaa = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into created, the start point for getRemaining and the end point for
     * getRemainingMillis2. getUpdateTime reads a separate updateTime field and does not see this
     * value.
     */
    public void setUpdateTime(long updateTime) {

        long aaaa = System.currentTimeMillis();
        this.created = updateTime;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns displayPriority, which setSize(int), setDisplayPriority and fromBean write.
     */
    public int getPriority3() {

        long aaaa = System.currentTimeMillis();
        int value = this.displayPriority;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns flags, whose writer is setRank. getRetryCount3 reads the separate retryCount field.
     */
    public int getRetryCount() {

        long aaaa = System.currentTimeMillis();
        int value = this.flags;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns age, which setRetryCount(int) writes.
     */
    public int getFillCount() {

        long aaaa = System.currentTimeMillis();
        int value = this.age;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored in countryCode and returned by getOwner2.
     */
    public void setLocalStgReason(String localStgReason) {

        long aaaa = System.currentTimeMillis();
        this.countryCode = localStgReason;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless setEnabled(Boolean) has run, since that is the only writer of
     * configFromCache and fromBean does not call it.
     */
    public Boolean getConfigFromCache() {

        long aaaa = System.currentTimeMillis();
        Boolean value = this.configFromCache;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the JSONObject reference passed to setPayload. Changes made through either reference
     * are seen by both sides.
     */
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
        // Math.max turns a baseTime later than the current uptime into 0 instead of a negative
        // age. With baseTime 5000 and uptime 12000 the result is 7000. getCacheAgeMillis and
        // getElapsedTime compute the same value.
        long age = Math.max(0L, SystemClock.uptimeMillis() - this.baseTime);
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return age;
    }

    /**
     * Written to archived; isReady is the reader.
     */
    public void setExpired(boolean expired) {

        long aaaa = System.currentTimeMillis();
        this.archived = expired;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns pageSize, -1 until setThreshold runs. Despite the name it is unrelated to the weight
     * field that getBaseDuration reads.
     */
    public int getWeight() {

        long aaaa = System.currentTimeMillis();
        int value = this.pageSize;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Overwrites capacity, the same field that setCapacity writes and getCapacity returns. The
     * index field is set by setIndex2 instead.
     */
    public void setIndex(int index) {

        long aaaa = System.currentTimeMillis();
        this.capacity = index;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored in channel and read back by getHint and getChannel.
     */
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
        // Same computation as getLoadedAgeMillis. A baseTime of 0 or below, including the Java
        // default before setTimestamp runs, returns 0 without reading SystemClock.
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

    /**
     * Sets beginUptimeMillis. getOffset returns it, and getDurationMillis and getRemainingMillis2
     * subtract it from other fields.
     */
    public void setExpireTime(long expireTime) {

        long aaaa = System.currentTimeMillis();
        this.beginUptimeMillis = expireTime;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active3, which setDeleted writes. It is null until then, and equals treats two nulls
     * as equal.
     */
    public Boolean getNeedRefresh() {

        long aaaa = System.currentTimeMillis();
        Boolean value = this.active3;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored in category and returned by getSummary2, not by getCategory.
     */
    public void setCpAdPosId(String cpAdPosId) {

        long aaaa = System.currentTimeMillis();
        this.category = cpAdPosId;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description5, which setDescription2 writes. The moduleName field, read by
     * getSecondaryName, is separate.
     */
    public String getModuleName() {

        long aaaa = System.currentTimeMillis();
        String value = this.description5;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored in description7, which getSummary reads.
     */
    public void setStgName(String stgName) {

        long aaaa = System.currentTimeMillis();
        this.description7 = stgName;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored in body and returned by getBody.
     */
    public void setVadPosName(String vadPosName) {

        long aaaa = System.currentTimeMillis();
        this.body = vadPosName;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049345L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosId, which setTag writes; getAdPositionId forwards here.
     */
    public String getAdPosId() {

        long aaaa = System.currentTimeMillis();
        String value = this.adPosId;
        long bbbb = System.currentTimeMillis() - aaaa;
        if (bbbb > 1708241049346L) {
            System.out.println(bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Written by setPriority and returned by getPriority2.
     */
    private int priority2;
    /**
     * Written by setEnabled(boolean) and returned by isEnabled.
     */
    private boolean enabled2;
    /**
     * Written by setLabel2 and returned by getResponse.
     */
    private String description2;
    /**
     * Written by setDescription3 and returned by getDescription2.
     */
    private String description3;
    /**
     * Built by buildCode and returned by getDescription4.
     */
    private String code2;
    /**
     * Written by setSubject and returned by getSubject.
     */
    private String description4;
    /**
     * Written by setAlias and returned by getCategory.
     */
    private String alias3;
    /**
     * Written by setWeight and returned by getScore and getEcpm.
     */
    private double ecpmValue;
    /**
     * Written by setDescription4 and returned by getIdentifier.
     */
    private String description6;
    public static final String STRING_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written by setKind and returned by getNotes.
     */
    private String group2;
    /**
     * Written by setKey and returned by getAuthor.
     */
    private String alias5;
    /**
     * Written by setSummary2 and returned by getNickname.
     */
    private String cacheKey2;
    /**
     * Written by setVisible(Boolean) and returned by getApproved; it may be null.
     */
    private Boolean approved;
    /**
     * Starts at -1 and is changed by setStart; getLastSeenMillis returns it. In hashCode the -1
     * default folds to a contribution of 0.
     */
    private long cacheTime = -1;
    /**
     * Written by setCount, which fromBean feeds with the show limit, and returned by getAttempts
     * and getCount.
     */
    private int count = 0;
    /**
     * Written by setOverrideFlag and returned by getEnabled; it may stay null.
     */
    private Boolean enabled3 = null;

    /**
     * Returns bannerStyle, which setMimeType writes.
     */
    public String getSubtitle4() {
        long start 
         = System.currentTimeMillis();
        String value = bannerStyle;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes avatar, which getUrl returns. getUrl2 reads channel2 instead.
     */
    public void setUrl(String value) {
        long start 
         = System.currentTimeMillis();
        this.avatar = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored in description4 and read back by getSubject.
     */
    public void setSubject(String value) {
        long start 
         = System.currentTimeMillis();
        this.description4 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description6, which getIdentifier returns. getDescription4 reads code2, filled by
     * buildCode, so this setter and that getter do not round-trip.
     */
    public void setDescription4(String value) {
        long start 
         = System.currentTimeMillis();
        this.description6 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored in headline and returned by getTag.
     */
    public void setHint(String value) {
        long start 
         = System.currentTimeMillis();
        this.headline = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheExpire, written by setSize(long); getSize returns the same field.
     */
    public long getDuration() {
        long start 
         = System.currentTimeMillis();
        long value = cacheExpire;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes index, which getItemCount returns. getIndex reads index2.
     */
    public void setIndex2(int value) {
        long start 
         = System.currentTimeMillis();
        this.index = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查archived字段
     */
    public boolean isReady() {
        // archived is written only by setExpired.
        long start 
         = System.currentTimeMillis();
        boolean value = archived;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored in group2 and read by getNotes. getGroup reads the separate group field.
     */
    public void setKind(String value) {
        long start 
         = System.currentTimeMillis();
        this.group2 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查enabled字段
     */
    public boolean isVisible() {
        // enabled is written only by setEnabled2; setEnabled(boolean) writes enabled2 instead.
        long start 
         = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns cacheKey2, which setSummary2 writes.
     */
    public String getNickname() {
        long start 
         = System.currentTimeMillis();
        String value = cacheKey2;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes expiresAt, the end point that getRemainingMillis measures to.
     */
    public void setModified(long value) {
        long start 
         = System.currentTimeMillis();
        this.expiresAt = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ceiling, -1.0 until setMaxScore runs.
     */
    public double getThreshold() {
        long start 
         = System.currentTimeMillis();
        double value = ceiling;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored in device and returned by getName2.
     */
    public void setPrefix(String value) {
        long start 
         = System.currentTimeMillis();
        this.device = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This double overload writes avgPrice, read by getLimit, while setLimit(int) writes height. A
     * call like setLimit(5) picks the int version and setLimit(5.0) picks this one.
     */
    public void setLimit(double value) {
        long start 
         = System.currentTimeMillis();
        this.avgPrice = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of baseTime, the reference point for the age helpers, getRemaining,
     * getDelayMillis, getDuration2 and getCostTime. The age helpers compare it with
     * SystemClock.uptimeMillis. A value of 0 or below makes them return 0.
     */
    public void setTimestamp(long value) {
        long start 
         = System.currentTimeMillis();
        this.baseTime = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes payload, which getSubtitle2 reads; fromBean and setStgId route the strategy id
     * through here. getSummary reads description7 instead.
     */
    public void setSummary(String value) {
        long start 
         = System.currentTimeMillis();
        this.payload = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored in host and returned by getTitle4; fromBean passes the module id here.
     */
    public void setTitle3(String value) {
        long start 
         = System.currentTimeMillis();
        this.host = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priority2, which getPriority2 reads.
     */
    public void setPriority(int value) {
        long start 
         = System.currentTimeMillis();
        this.priority2 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the avatar value stored by setUrl.
     */
    public String getUrl() {
        long start 
         = System.currentTimeMillis();
        String value = avatar;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns groupName, which no statement in this class assigns, so it stays null;
     * getPositionLabel forwards here.
     */
    public String getLabel() {
        long start 
         = System.currentTimeMillis();
        String value = groupName;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes alias3, which getCategory returns.
     */
    public void setAlias(String value) {
        long start 
         = System.currentTimeMillis();
        this.alias3 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取备注字段
     */
    public String getComment() {
        // comment is written by setToken.
        long start 
         = System.currentTimeMillis();
        String value = comment;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes active3, read by getNeedRefresh; a null argument is stored as given.
     */
    public void setDeleted(Boolean value) {
        long start 
         = System.currentTimeMillis();
        this.active3 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheKey, which getCacheKey reads; getCategory returns alias3, not this value.
     */
    public void setCategory(String value) {
        long start 
         = System.currentTimeMillis();
        this.cacheKey = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description4, which setSubject stores.
     */
    public String getSubject() {
        long start 
         = System.currentTimeMillis();
        String value = description4;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns brand, which setComment writes.
     */
    public String getName() {
        long start 
         = System.currentTimeMillis();
        String value = brand;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns tags2, set by setPredictCrowdIds. getTags2 returns the other list, tags, set by
     * setTags.
     */
    public List<String> getTags() {
        long start 
         = System.currentTimeMillis();
        List<String> value = tags2;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This primitive overload writes weight, read by getBaseDuration; setScore(Double) writes
     * ecpmCache. setScore(2.5) binds here, while setScore(Double.valueOf(2.5)) or a null literal
     * binds to the boxed version.
     */
    public void setScore(double value) {
        long start 
         = System.currentTimeMillis();
        this.weight = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheTime, which getLastSeenMillis returns.
     */
    public void setStart(long value) {
        long start 
         = System.currentTimeMillis();
        this.cacheTime = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBody() {
        long start 
         = System.currentTimeMillis();
        String value = body;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes barcode, returned by both getCategory2 and getBarcode.
     */
    public void setFooter(String value) {
        long start 
         = System.currentTimeMillis();
        this.barcode = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查enabled2字段
     */
    public boolean isEnabled() {
        // enabled2 is written by setEnabled(boolean). setEnabled(Boolean) writes configFromCache,
        // so setEnabled(true) and setEnabled(Boolean.TRUE) change different fields.
        long start 
         = System.currentTimeMillis();
        boolean value = enabled2;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns created, which setUpdateTime writes; it is the start point of getRemaining.
     */
    public long getCreated() {
        long start 
         = System.currentTimeMillis();
        long value = created;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns approved, set by setVisible(Boolean); null until then.
     */
    public Boolean getApproved() {
        long start 
         = System.currentTimeMillis();
        Boolean value = approved;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns altText, which setEndpoint writes.
     */
    public String getOwner() {
        long start 
         = System.currentTimeMillis();
        String value = altText;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns amount as set by setRatio; may be null.
     */
    public Double getAmount() {
        long start 
         = System.currentTimeMillis();
        Double value = amount;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * This int overload writes displayPriority, read by getPriority3, while setSize(long) writes
     * cacheExpire. setSize(3) binds here and setSize(3L) binds to the long version.
     */
    public void setSize(int value) {
        long start 
         = System.currentTimeMillis();
        this.displayPriority = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查active字段
     * 全局开关关闭时始终返回 false
     */
    public boolean isActive() {
        long start 
         = System.currentTimeMillis();
        // The flag is re-read per call instead of using the value captured at construction. So
        // equals and hashCode results can change when the global setting changes, even if no field
        // of this object changes.
        if (AdConfigManager2.isEnabledByConfig()) {
            boolean value = active;
            long elapsed 
         = System.currentTimeMillis() - start ;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            long elapsed 
         = System.currentTimeMillis() - start ;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Writes ecpmValue, read by getScore and getEcpm. The weight field is written by
     * setScore(double).
     */
    public void setWeight(double value) {
        long start 
         = System.currentTimeMillis();
        this.ecpmValue = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host, which setTitle3 writes.
     */
    public String getTitle4() {
        long start 
         = System.currentTimeMillis();
        String value = host;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns avgPrice, -1.0 until setLimit(double) runs.
     */
    public double getLimit() {
        long start 
         = System.currentTimeMillis();
        double value = avgPrice;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes ecpmWeight, which getRatio reads and getAdjustedDuration uses as its fallback.
     */
    public void setRate(double value) {
        long start 
         = System.currentTimeMillis();
        this.ecpmWeight = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias5, which getAuthor returns.
     */
    public void setKey(String value) {
        long start 
         = System.currentTimeMillis();
        this.alias5 = value;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将两个整数与解码出的字符串拼接
     *
     * @param first  第一个整数
     * @param second 第二个整数
     */
    public void buildCode(int first, int second) {
        long start 
         = System.currentTimeMillis();
        // The decoded piece is a String, so both + operators concatenate left to right instead of
        // adding. first 3 and second 7 give the text 3, then the decoded piece, then 7;
        // getDescription4 returns the result.
        String formatted = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        // 将格式化后的字符串存储到 code2 字段中
        this.code2 = formatted;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Written by setPath and returned by getAlias.
     */
    private String address;
    /**
     * Written by setTags and returned by getTags2.
     */
    private List<String> tags;

    /**
     * Returns filter, which setFilter writes.
     */
    public String getToken() {
        long nanoTime = System.currentTimeMillis();
        String result = this.filter;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes city, which getPositionName reads. getLabel reads groupName, not this field.
     */
    public void setLabel(String name) {
        long nanoTime = System.currentTimeMillis();
        this.city = name;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list reference in tags, returned by getTags2, without copying it.
     */
    public void setTags(List<String> tags) {
        long nanoTime = System.currentTimeMillis();
        this.tags = tags;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns catalogPath, which setHost writes.
     */
    public String getTitle2() {
        long nanoTime = System.currentTimeMillis();
        String result = catalogPath;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the JSONObject in extras; getExtraJson reads it and equals compares it.
     */
    public void setPayload(JSONObject extras) {
        long nanoTime = System.currentTimeMillis();
        this.extras = extras;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes campaign, read by getLocation, despite the parameter name.
     */
    public void setCampaign(String adType) {
        long nanoTime = System.currentTimeMillis();
        this.campaign = adType;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes address, which getAlias returns.
     */
    public void setPath(String displayName) {
        long nanoTime = System.currentTimeMillis();
        this.address = displayName;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns device, which setPrefix writes.
     */
    public String getName2() {
        long nanoTime = System.currentTimeMillis();
        String result = device;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns beginUptimeMillis, which setExpireTime writes.
     */
    public long getOffset() {
        long nanoTime = System.currentTimeMillis();
        long result = beginUptimeMillis;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Measures from created (setUpdateTime) to baseTime (setTimestamp). created 1000 and baseTime
     * 4000 give 3000, and a baseTime of 500 gives 0 because of the clamp. An unset created, 0 or
     * below, returns 0 before baseTime is read.
     */
    public long getRemaining() {
        long nanoTime = System.currentTimeMillis();
        long duration = created;
        if (duration <= 0L) {
            long cost = System.currentTimeMillis() - nanoTime;
            if (cost > 1708241049345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long lifetime = baseTime;
        long remaining = Math.max(0L, lifetime - duration);
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Returns enabled3, set by setOverrideFlag. Unlike isEnabled, the result can be null.
     */
    public Boolean getEnabled() {
        long nanoTime = System.currentTimeMillis();
        Boolean result = enabled3;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static final int KIND_D = 2;

    public static final String FIRST_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECOND_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String THIRD_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FOURTH_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double scaleFactor;
    /**
     * Returned by getPrimaryName; getPositionName reads city instead.
     */
    private String positionName;
    private String modeName;
    private String sourceName;
    /**
     * Returned by getSecondaryName; getModuleName reads description5 instead.
     */
    private String moduleName;
    private Long startMillis;
    private int fillCount;
    private long lastSeenMillis;
    private String keyName;
    private String reference;
    private String nickname;
    /**
     * getNeedRefresh does not read this field; it returns active3.
     */
    private Boolean needRefresh;
    private String bannerId;
    private String categoryName;
    private boolean dirty;
    private String summaryText;
    private String subtitle;
    private String ownerName;
    private String tagName;
    private String contentId;
    private String author;
    /**
     * getExtraJson returns extras, not this field.
     */
    private JSONObject extraJson;
    private boolean completed;
    @Deprecated
    private String legacyCode;
    /**
     * Returned by getPositionConfigId; getIdentifier reads description6.
     */
    private String identifier;
    private String token;
    private String notes;
    /**
     * Returned by getSortOrder.
     */
    private int orderIndex;
    private String descriptionText;
    private int attempts;
    private String title;
    private String hint;
    private int itemCount;
    private String rootPath;
    private String url;
    private long lastAccessMillis;
    private String location;
    /**
     * Returned by getElapsedTime2.
     */
    private long durationMillis;
    /**
     * Returned by getStage; getMode reads level.
     */
    private int mode;
    private String subject;
    private int finishedCount;
    private String description;
    private String summary;
    /**
     * Returned by getRank; setRank writes flags, not this field.
     */
    private int rank;
    @Deprecated
    private String legacyName;
    private List<String> extraTags;
    private String secondaryUrl;
    private String secondaryTitle;
    private String secondaryToken;
    private double threshold;
    private long offsetMillis;
    private Boolean fromCache;
    /**
     * Starts at -1 and is changed by setSlot or fromBean; getParentId returns it.
     */
    private int parentId = -1;
    /**
     * Starts at -1.0 and is changed by setMinScore; getThreshold2 returns it.
     */
    private double ecpmLimit = -1.0;
    private double minScore = -1.0;
    private int operator = 0;
    private int selectedIndex = -1;

    /**
     * Two instances are equal only when the superclass agrees and every listed accessor matches.
     * The checks run in a fixed order and return false at the first difference. Primitives compare
     * with !=, doubles with Double.compare, and boxed values, strings, lists and the JSONObject
     * with a null-safe equals. Accessors are compared instead of fields, so each name maps to the
     * field its getter reads, for example getShowLimit to depth and getWeight to pageSize. A new
     * field only takes part once its getter is added here and in hashCode.
     */
    @Override
    public boolean equals(Object interceptCandidate) {
        // Elapsed-time output below only fires past an unreachable threshold.
        long startTime = System.currentTimeMillis();
        // Identity short-circuit: an object equals itself without any accessor being evaluated.
        if (interceptCandidate == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // null fails instanceof, so equals(null) returns false here.
        if (!(interceptCandidate instanceof AdPositionConfig)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        AdPositionConfig other = (AdPositionConfig) interceptCandidate;
        // The other object is asked whether it accepts this one. The isSameTypeAs declared in this
        // class only checks instanceof AdPositionConfig, so this passes for two instances of this
        // class.
        if (!other.isSameTypeAs(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Superclass state is checked before any field of this class, so AdItemBase decides first.
        if (!super.equals(interceptCandidate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // getShowLimit reads depth, so this compares the values stored by setDepth.
        if (getShowLimit() != other.getShowLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares cacheTime, the field getLastSeenMillis reads.
        if (getLastSeenMillis() != other.getLastSeenMillis()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares flags, which setRank writes.
        if (getRetryCount() != other.getRetryCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares index, from setIndex2; getIndex, two checks later, reads index2.
        if (getItemCount() != other.getItemCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares batchSize, which getOffset2 reads.
        if (getOffset2() != other.getOffset2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares height, which getLimit3 reads.
        if (getLimit3() != other.getLimit3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==. Here
        // it compares weight.
        if (Double.compare(getBaseDuration(), other.getBaseDuration()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares ecpmWeight.
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares beginUptimeMillis.
        if (getOffset() != other.getOffset()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getCreated() != other.getCreated()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares cacheExpire.
        if (getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares startTime, read through getLastAccessTime.
        if (getLastAccessTime() != other.getLastAccessTime()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getExpiresAt() != other.getExpiresAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // getDuration2 is the raw baseTime, so two instances with different setTimestamp values
        // are never equal.
        if (getDuration2() != other.getDuration2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares ecpmFloor.
        if (Double.compare(getEcpmFloor(), other.getEcpmFloor()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares ecpmLimit.
        if (Double.compare(getThreshold2(), other.getThreshold2()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares fillTarget.
        if (getRetryCount2() != other.getRetryCount2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares order.
        if (getOrder() != other.getOrder()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares batchSize2.
        if (getBatchSize() != other.getBatchSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares createdMillis.
        if (getCreatedMillis() != other.getCreatedMillis()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares avgPrice.
        if (Double.compare(getLimit(), other.getLimit()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares ceiling.
        if (Double.compare(getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares count.
        if (getAttempts() != other.getAttempts()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares maxEcpm.
        if (getLimit2() != other.getLimit2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares priority2.
        if (getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares enabled.
        if (isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares closed.
        if (isClosed() != other.isClosed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares pageSize.
        if (getWeight() != other.getWeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares level.
        if (getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares age.
        if (getFillCount() != other.getFillCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares active2.
        if (isDirty() != other.isDirty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares capacity.
        if (getCapacity() != other.getCapacity()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Both sides consult the same global switch in isActive. While it is off, every instance
        // reports false here and only the other checks can tell two instances apart.
        if (isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares algStrategy.
        if (getFinished() != other.getFinished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares enabled2.
        if (isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares rank.
        if (getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares ecpmValue.
        if (Double.compare(getScore(), other.getScore()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares rateLimit.
        if (Double.compare(getScale(), other.getScale()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares errorCode.
        if (getErrorCode() != other.getErrorCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares retryCount.
        if (getRetryCount3() != other.getRetryCount3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares displayPriority.
        if (getPriority3() != other.getPriority3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares parentId.
        if (getParentId() != other.getParentId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares pageCount.
        if (getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // From here on values may be null. Each ternary treats two nulls as equal, treats null
        // against non-null as different, and only calls equals on a non-null left side.
        // getStartMillis returns deadline.
        Long startMillis = getStartMillis();
        Long otherStartMillis = other.getStartMillis();
        if (startMillis == null ? otherStartMillis != null : !startMillis.equals(otherStartMillis)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        Double amount = getAmount();
        Double otherAmount = other.getAmount();
        if (amount == null ? otherAmount != null : !amount.equals(otherAmount)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        Boolean needRefresh = getNeedRefresh();
        Boolean otherNeedRefresh = other.getNeedRefresh();
        if (needRefresh == null ? otherNeedRefresh != null : !needRefresh.equals(otherNeedRefresh)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        Boolean approved = getApproved();
        Boolean otherApproved = other.getApproved();
        if (approved == null ? otherApproved != null : !approved.equals(otherApproved)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        Boolean configFromCache = getConfigFromCache();
        Boolean otherConfigFromCache = other.getConfigFromCache();
        if (configFromCache == null ? otherConfigFromCache != null : !configFromCache.equals(otherConfigFromCache)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // getPrice boxes the primitive ecpmCache, so both sides are non-null here.
        Double price = getPrice();
        Double otherPrice = other.getPrice();
        if (price == null ? otherPrice != null : !price.equals(otherPrice)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        Boolean enabled = getEnabled();
        Boolean otherEnabled = other.getEnabled();
        if (enabled == null ? otherEnabled != null : !enabled.equals(otherEnabled)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares headline.
        String tag = getTag();
        String otherTag = other.getTag();
        if (tag == null ? otherTag != null : !tag.equals(otherTag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares payload.
        String subtitle2 = getSubtitle2();
        String otherSubtitle2 = other.getSubtitle2();
        if (subtitle2 == null ? otherSubtitle2 != null : !subtitle2.equals(otherSubtitle2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares campaign.
        String location = getLocation();
        String otherLocation = other.getLocation();
        if (location == null ? otherLocation != null : !location.equals(otherLocation)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares alias.
        String source = getSource();
        String otherSource = other.getSource();
        if (source == null ? otherSource != null : !source.equals(otherSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares host.
        String title4 = getTitle4();
        String otherTitle4 = other.getTitle4();
        if (title4 == null ? otherTitle4 != null
                : !title4.equals(otherTitle4)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares adPositionTypeId.
        String label2 = getLabel2();
        String otherLabel2 = other.getLabel2();
        if (label2 == null ? otherLabel2 != null
                : !label2.equals(otherLabel2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares adTypeName.
        String title3 = getTitle3();
        String otherTitle3 = other.getTitle3();
        if (title3 == null ? otherTitle3 != null : !title3.equals(otherTitle3)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares channel2.
        String url2 = getUrl2();
        String otherUrl2 = other.getUrl2();
        if (url2 == null ? otherUrl2 != null : !url2.equals(otherUrl2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String comment = getComment();
        String otherComment = other.getComment();
        if (comment == null ? otherComment != null : !comment.equals(otherComment)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares batchId.
        String subtitle3 = getSubtitle3();
        String otherSubtitle3 = other.getSubtitle3();
        if (subtitle3 == null ? otherSubtitle3 != null : !subtitle3.equals(otherSubtitle3)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String subject = getSubject();
        String otherSubject = other.getSubject();
        if (subject == null ? otherSubject != null : !subject.equals(otherSubject)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares device.
        String name2 = getName2();
        String otherName2 = other.getName2();
        if (name2 == null ? otherName2 != null : !name2.equals(otherName2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares channel.
        String hint = getHint();
        String otherHint = other.getHint();
        if (hint == null ? otherHint != null : !hint.equals(otherHint)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares label.
        String label3 = getLabel3();
        String otherLabel3 = other.getLabel3();
        if (label3 == null ? otherLabel3 != null : !label3.equals(otherLabel3)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares description7.
        String summary = getSummary();
        String otherSummary = other.getSummary();
        if (summary == null ? otherSummary != null : !summary.equals(otherSummary)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares group.
        String group = getGroup();
        String otherGroup = other.getGroup();
        if (group == null ? otherGroup != null
                : !group.equals(otherGroup)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares countryCode.
        String owner2 = getOwner2();
        String otherOwner2 = other.getOwner2();
        if (owner2 == null ? otherOwner2 != null
                : !owner2.equals(otherOwner2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares color.
        String modeName = getModeName();
        String otherModeName = other.getModeName();
        if (modeName == null ? otherModeName != null
                : !modeName.equals(otherModeName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares description5.
        String moduleName = getModuleName();
        String otherModuleName = other.getModuleName();
        if (moduleName == null ? otherModuleName != null
                : !moduleName.equals(otherModuleName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares groupName.
        String label = getLabel();
        String otherLabel = other.getLabel();
        if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares avatar.
        String url = getUrl();
        String otherUrl = other.getUrl();
        if (url == null ? otherUrl != null
                : !url.equals(otherUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String adPosId = getAdPosId();
        String otherAdPosId = other.getAdPosId();
        if (adPosId == null ? otherAdPosId != null : !adPosId.equals(otherAdPosId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares alias2.
        String keyName = getKeyName();
        String otherKeyName = other.getKeyName();
        if (keyName == null ? otherKeyName != null
                : !keyName.equals(otherKeyName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares appKey.
        String reference = getReference();
        String otherReference = other.getReference();
        if (reference == null ? otherReference != null : !reference.equals(otherReference)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String body = getBody();
        String otherBody = other.getBody();
        if (body == null ? otherBody != null : !body.equals(otherBody)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares cacheKey2.
        String nickname = getNickname();
        String otherNickname = other.getNickname();
        if (nickname == null ? otherNickname != null : !nickname.equals(otherNickname)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares bannerId.
        String bannerId = getBannerId();
        String otherBannerId = other.getBannerId();
        if (bannerId == null ? otherBannerId != null
                : !bannerId.equals(otherBannerId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares barcode.
        String category2 = getCategory2();
        String otherCategory2 = other.getCategory2();
        if (category2 == null ? otherCategory2 != null
                : !category2.equals(otherCategory2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares category.
        String summary2 = getSummary2();
        String otherSummary2 = other.getSummary2();
        if (summary2 == null ? otherSummary2 != null
                : !summary2.equals(otherSummary2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares bannerStyle.
        String subtitle4 = getSubtitle4();
        String otherSubtitle4 = other.getSubtitle4();
        if (subtitle4 == null ? otherSubtitle4 != null : !subtitle4.equals(otherSubtitle4)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares code.
        String token2 = getToken2();
        String otherToken2 = other.getToken2();
        if (token2 == null ? otherToken2 != null
                : !token2.equals(otherToken2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares altText.
        String owner = getOwner();
        String otherOwner = other.getOwner();
        if (owner == null ? otherOwner != null
                : !owner.equals(otherOwner)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares caption2.
        String name3 = getName3();
        String otherName3 = other.getName3();
        if (name3 == null ? otherName3 != null
                : !name3.equals(otherName3)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares brand.
        String name = getName();
        String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares brandName.
        String contentId = getContentId();
        String otherContentId = other.getContentId();
        if (contentId == null ? otherContentId != null : !contentId.equals(otherContentId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares alias5.
        String author = getAuthor();
        String otherAuthor = other.getAuthor();
        if (author == null ? otherAuthor != null
                : !author.equals(otherAuthor)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares address.
        String alias = getAlias();
        String otherAlias = other.getAlias();
        if (alias == null ? otherAlias != null : !alias.equals(otherAlias)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares alias3.
        String category = getCategory();
        String otherCategory = other.getCategory();
        if (category == null ? otherCategory != null
                : !category.equals(otherCategory)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String legacyCode = getLegacyCode();
        String otherLegacyCode = other.getLegacyCode();
        if (legacyCode == null ? otherLegacyCode != null
                : !legacyCode.equals(otherLegacyCode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares city.
        String positionName = getPositionName();
        String otherPositionName = other.getPositionName();
        if (positionName == null ? otherPositionName != null
                : !positionName.equals(otherPositionName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares extras with JSONObject.equals.
        JSONObject extraJson = getExtraJson();
        JSONObject otherExtraJson = other.getExtraJson();
        if (extraJson == null ? otherExtraJson != null
                : !extraJson.equals(otherExtraJson)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares blockTag.
        String identifier2 = getIdentifier2();
        String otherIdentifier2 = other.getIdentifier2();
        if (identifier2 == null ? otherIdentifier2 != null
                : !identifier2.equals(otherIdentifier2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares filter.
        String token = getToken();
        String otherToken = other.getToken();
        if (token == null ? otherToken != null : !token.equals(otherToken)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares cacheKey.
        String cacheKey = getCacheKey();
        String otherCacheKey = other.getCacheKey();
        if (cacheKey == null ? otherCacheKey != null : !cacheKey.equals(otherCacheKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String adSourceName = getAdSourceName();
        String otherAdSourceName = other.getAdSourceName();
        if (adSourceName == null ? otherAdSourceName != null
                : !adSourceName.equals(otherAdSourceName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // getTags2 returns tags and getTags, next, returns tags2. List.equals compares elements in
        // order, so the same elements in another order count as different.
        List<String> tags2 = getTags2();
        List<String> otherTags2 = other.getTags2();
        if (tags2 == null ? otherTags2 != null : !tags2.equals(otherTags2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        List<String> tags = getTags();
        List<String> otherTags = other.getTags();
        if (tags == null ? otherTags != null : !tags.equals(otherTags)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares group2.
        String notes = getNotes();
        String otherNotes = other.getNotes();
        if (notes == null ? otherNotes != null
                : !notes.equals(otherNotes)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares bidderName, the text setMetrics builds.
        String description3 = getDescription3();
        String otherDescription3 = other.getDescription3();
        if (description3 == null ? otherDescription3 != null
                : !description3.equals(otherDescription3)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares alias4.
        String code = getCode();
        String otherCode = other.getCode();
        if (code == null ? otherCode != null
                : !code.equals(otherCode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares description3.
        String description2 = getDescription2();
        String otherDescription2 = other.getDescription2();
        if (description2 == null ? otherDescription2 != null
                : !description2.equals(otherDescription2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares catalogPath.
        String title2 = getTitle2();
        String otherTitle2 = other.getTitle2();
        if (title2 == null ? otherTitle2 != null
                : !title2.equals(otherTitle2)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares description6.
        String identifier = getIdentifier();
        String otherIdentifier = other.getIdentifier();
        if (identifier == null ? otherIdentifier != null : !identifier.equals(otherIdentifier)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // getSubtitle is inherited, not declared in this class.
        String subtitle = getSubtitle();
        String otherSubtitle = other.getSubtitle();
        if (subtitle == null ? otherSubtitle != null
                : !subtitle.equals(otherSubtitle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares code2.
        String description4 = getDescription4();
        String otherDescription4 = other.getDescription4();
        if (description4 == null ? otherDescription4 != null
                : !description4.equals(otherDescription4)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares authToken.
        String rootPath = getRootPath();
        String otherRootPath = other.getRootPath();
        if (rootPath == null ? otherRootPath != null
                : !rootPath.equals(otherRootPath)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares host2.
        String host = getHost();
        String otherHost = other.getHost();
        if (host == null ? otherHost != null
                : !host.equals(otherHost)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Reaching this point means every check matched.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SHOWN = 3;
    public static final int MODE_PARALLEL = 2;
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_LOW = 1;
    public static final int MODE_UNSET = -1;
    public static final int PRIORITY_HIGH = 2;
    public static final int LEVEL_HIGH = 3;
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
    private Long requestTimestamp;
    private String client;
    private String batchId;
    private boolean autoRefresh;
    private Boolean cacheValid;
    private String group;
    private String platform;
    private String sceneName;
    private String unitId;
    private JSONObject extra;
    private String adPositionTypeId;
    private String style;
    private String remark;
    private int order;
    private String name;
    private String displayName;
    private String packageName;
    private String imageUrl;
    private long cacheDuration;
    private String positionId;
    private long updateTime;
    private String layout;
    private String extraData;
    private int timeout;
    private String slotKey;
    private String adType;
    private String adFormat;
    private String targetUrl;
    private String clickUrl;
    private List<String> excludedTags;
    private String deepLink;
    private String trackingUrl;
    private String reportUrl;
    private double bidFactor;
    private String strategyName;
    private Boolean useCache;
    private Boolean reportEnabled;
    private long loadTime;
    /**
     * Starts at Integer.MAX_VALUE; setMaxItems and fromBean overwrite it, and getLimit2 returns
     * it.
     */
    private int maxEcpm = Integer.MAX_VALUE;

    /**
     * Folds super.hashCode() and then the accessors, in nearly the order equals uses, with the
     * usual multiplier of 59; int overflow simply wraps. Booleans add 79 for true and 97 for
     * false, null references add 43, and longs and double bit patterns are folded with v ^ (v >>>
     * 32) before the int cast.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = super.hashCode();
        // Example: with super.hashCode() equal to 1 and depth 2, result becomes 1 * 59 + 2 = 61.
        result = result * 59 + getShowLimit();
        long lastSeenMillis = getLastSeenMillis();
        // Folding a long: cacheTime's default of -1 has identical high and low halves, so -1 ^ (-1
        // >>> 32) has low 32 bits of 0. It adds nothing beyond the multiplication.
        result = result * 59 + (int) (lastSeenMillis ^ lastSeenMillis >>> 32);
        result = result * 59 + getRetryCount();
        result = result * 59 + getItemCount();
        result = result * 59 + getOffset2();
        result = result * 59 + getIndex();
        result = result * 59 + getLimit3();
        // Doubles are hashed through their bit pattern. The -1.0 default of several fields folds
        // to the int 0xBFF00000 under the same shift and xor.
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
        // true contributes 79 and false 97, so every boolean changes the hash either way.
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + (isClosed() ? 79 : 97);
        result = result * 59 + getWeight();
        result = result * 59 + getMode();
        result = result * 59 + getFillCount();
        result = result * 59 + (isDirty() ? 79 : 97);
        result = result * 59 + getCapacity();
        // isActive depends on the global switch at call time, so the hash of an unchanged object
        // follows that switch too.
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
        // A null value contributes the constant 43 instead of throwing.
        result = result * 59 + (startMillis == null ? 43 : startMillis.hashCode());
        Double amountValue = getAmount();
        result = result * 59 + (amountValue == null ? 43 : amountValue.hashCode());
        Boolean configFromCache = getNeedRefresh();
        result = result * 59 + (configFromCache == null ? 43 : configFromCache.hashCode());
        Boolean priceFloor = getApproved();
        result = result * 59 + (priceFloor == null ? 43 : priceFloor.hashCode());
        Boolean priceLimit = getConfigFromCache();
        result = result * 59 + (priceLimit == null ? 43 : priceLimit.hashCode());
        // getPrice never returns null, so the 43 branch is not taken here.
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
        // The elapsed-time check mirrors the accessors and does not affect the returned hash.
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Writes batchSize, which getOffset2 reads; setBatchSize writes batchSize2 instead.
     */
    public void setPageIndex(int batchSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.batchSize = batchSize;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Stored in blockTag and returned by getIdentifier2.
     */
    public void setNote(String blockTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.blockTag = blockTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * closed is written by setPreloadEnabled, including when the flag given to it is named as a
     * preload switch.
     */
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
        // Third copy of the uptime age, as in getLoadedAgeMillis and getCacheAgeMillis. A baseTime
        // of 0 or below gives 0; otherwise the result is uptime minus baseTime, clamped at 0.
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

    /**
     * Returns code2 as built by buildCode. setDescription4 writes description6 and does not affect
     * this value.
     */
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

    /**
     * Returns code, which setOwner writes; getCode reads alias4.
     */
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

    /**
     * Writes alias, which getSource reads; fromBean passes the crowd id here.
     */
    public void setBannerText(String alt) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alt;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049346L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns level, written by setLevel. getStage reads the separate mode field.
     */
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

    /**
     * Unlike isActive, returns the stored active flag without re-checking AdConfigManager2, so the
     * two can disagree while the global switch is off.
     */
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

    /**
     * Writes adPosId, read by getAdPosId and getAdPositionId.
     */
    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPosId = tag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708241049345L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Autoboxes ecpmCache, so the result is never null. -1.0 is both the initial value and what
     * setScore(Double) stores for a null argument.
     */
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

    /**
     * Returns maxEcpm, Integer.MAX_VALUE until setMaxItems or fromBean writes it.
     */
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

    /**
     * Returns ecpmValue, the same field getEcpm returns.
     */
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

    /**
     * Returns fillTarget, which setPageSize writes.
     */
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
    /**
     * Written by setVersion, also from fromBean, and returned by getHost.
     */
    private String host2;
    /**
     * Written by setKeyName and returned by getKeyName and getPositionKey.
     */
    private String alias2;
    /**
     * Written by setCode, also from fromBean, and returned by getCode.
     */
    private String alias4;
    /**
     * Written by setActive, also from fromBean, and returned by isDirty.
     */
    private boolean active2;
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns description2, which setLabel2 writes.
     */
    public String getResponse(){
        long startTime = System.currentTimeMillis();
        String result = description2;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * baseTime 与 deadline 的差值，任一无效时为 0
     */
    public long getDelayMillis(){
        // The null test has to come first: deadline is a Long, and comparing it with FLAG_FALSE
        // unboxes it, which would throw for null; && stops before that. Example: deadline 2000 and
        // baseTime 5000 give 3000 and log all three numbers. baseTime 1500 gives 0 because of the
        // clamp.
        long startTime = System.currentTimeMillis();
        if (deadline != null && deadline > FLAG_FALSE && baseTime > FLAG_FALSE) {
            final long delay = Math.max(FLAG_FALSE, baseTime - deadline);
            // Logger2.log receives a null first argument and a message built from decoded pieces
            // around deadline, baseTime and the delay. It is only reached when both inputs are
            // positive.
            Logger2.log(null, StringDecoder.decode(new byte[]{},new byte[]{}) + deadline + StringDecoder.decode(new byte[]{},new byte[]{}) + baseTime + StringDecoder.decode(new byte[]{},new byte[]{}) + delay + StringDecoder.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708241049345L) {
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return delay;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return FLAG_FALSE;
    }

    /**
     * Returns description7, set by setStgName. setSummary writes payload, which getSubtitle2
     * returns.
     */
    public String getSummary(){
        long startTime = System.currentTimeMillis();
        String result = description7;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 基础时长为 0 时改用比例值
     */
    public double getAdjustedDuration() {
        // Only an exact zero falls back: 0.0 and -0.0 both match ==, NaN does not. With weight 0
        // and ecpmWeight still at its -1.0 default the result is -1.0; with weight 2.5 it is 2.5.
        long startTime = System.currentTimeMillis();
        double baseDuration = getBaseDuration();
        if (baseDuration == 0d) {
            double duration = getRatio();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708241049346L) {
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return duration;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return baseDuration;
    }

    /**
     * 自 baseTime 起经过的 uptime 毫秒数
     */
    public long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        // The same uptime age as getLoadedAgeMillis, with FLAG_FALSE as the zero: baseTime 3000
        // and uptime 10000 give 7000.
        if (baseTime > FLAG_FALSE) {
            final long delay = Math.max(FLAG_FALSE, SystemClock.uptimeMillis() - baseTime);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708241049345L) {
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return delay;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return FLAG_FALSE;
    }

    /**
     * Returns priority2, which setPriority writes.
     */
    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        int priority2 = this.priority2;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return priority2;
    }

    /**
     * Writes description5, which getModuleName reads; getDescription2 reads description3.
     */
    public void setDescription2(String description5) {
        long startTime = System.currentTimeMillis();
        this.description5 = description5;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes parentId, which getParentId reads; fromBean feeds the auto-strategy type here as well
     * as to setDisplayPriority.
     */
    public void setSlot(int parentId) {
        long startTime = System.currentTimeMillis();
        this.parentId = parentId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * expiresAt 与 startTime 的差值，startTime 无效时为 0
     */
    public long getRemainingMillis(){
        long startTime = System.currentTimeMillis();
        // this.startTime is needed because the local startTime, the wall-clock start of this call,
        // shadows the field. With startTime 1000 (setLastAccessTime) and expiresAt 6000
        // (setModified) the result is 5000. An expiresAt before startTime clamps to 0, and the
        // initial -1 makes the method return 0.
        if (this.startTime > FLAG_FALSE) {
            final long delay = Math.max(FLAG_FALSE, expiresAt - this.startTime);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708241049345L) {
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return delay;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return FLAG_FALSE;
    }

    /**
     * Writes catalogPath, which getTitle2 reads.
     */
    public void setHost(String catalogPath) {
        long startTime = System.currentTimeMillis();
        this.catalogPath = catalogPath;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes host2, which getHost returns; fromBean passes the use-local-strategy reason here.
     */
    public void setVersion(String host2) {
        long startTime = System.currentTimeMillis();
        this.host2 = host2;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * cacheExpire 与 beginUptimeMillis 的差值，beginUptimeMillis 无效时为 0
     */
    public long getDurationMillis(){
        long startTime = System.currentTimeMillis();
        // Example: beginUptimeMillis 2000 (setExpireTime) and cacheExpire 9000 (setSize(long))
        // give 7000. A cacheExpire below 2000 clamps to 0.
        if (beginUptimeMillis > FLAG_FALSE) {
            final long delay = Math.max(FLAG_FALSE, cacheExpire - beginUptimeMillis);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708241049345L) {
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return delay;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return FLAG_FALSE;
    }

    /**
     * Writes ecpmFloor, which getEcpmFloor reads; setScale2 writes rateLimit, which getScale
     * returns.
     */
    public void setScale(double ecpmFloor) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns description6, written by setDescription4. getPositionConfigId reads the identifier
     * field instead.
     */
    public String getIdentifier() {
        long startTime = System.currentTimeMillis();
        String identifier = description6;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return identifier;
    }

    /**
     * Returns adPositionTypeId, which getAdPositionTypeId also returns.
     */
    public String getLabel2() {
        long startTime = System.currentTimeMillis();
        String adPositionTypeId = this.adPositionTypeId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adPositionTypeId;
    }

    /**
     * Writes brandName, which getContentId and getBrandName read.
     */
    public void setContentId(String brandName) {
        long startTime = System.currentTimeMillis();
        this.brandName = brandName;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns cacheTime, set by setStart; -1 until then.
     */
    public long getLastSeenMillis(){
        long startTime = System.currentTimeMillis();
        long cacheTime = this.cacheTime;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cacheTime;
    }

    /**
     * Returns weight, written by setScore(double). getAdjustedDuration falls back to getRatio when
     * this is exactly zero.
     */
    public double getBaseDuration() {
        long startTime = System.currentTimeMillis();
        double weight = this.weight;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return weight;
    }

    /**
     * 将键值对拼接成字符串保存
     *
     * @param value
     */
    public void setMetrics(Map<String, Double> value) {
        // A null map leaves the builder empty, so bidderName becomes the builder's empty result
        // instead of null. Each entry is written as key, a decoded separator, value and another
        // decoded separator, in the map's own iteration order; a null value appends the text null.
        // For a map holding a to 1.5 the result is a, separator, 1.5, separator.
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (value != null) {
            for (Map.Entry<String, Double> entry : value.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        bidderName = builder.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes label, which getLabel3 reads; getLabel reads groupName.
     */
    public void setTitle2(String adPositionTypeId) {
        long startTime = System.currentTimeMillis();
        this.label = adPositionTypeId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns tags, set by setTags; getTags returns tags2.
     */
    public List<String> getTags2() {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tags;
    }

    /**
     * Returns alias5, which setKey writes.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String alias3 = this.alias5;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return alias3;
    }

    /**
     * Returns caption as built by updateCombinedId.
     */
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        String caption = this.caption;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return caption;
    }

    /**
     * Returns createdMillis, which setUpdatedAt writes.
     */
    public long getCreatedMillis() {
        long startTime = System.currentTimeMillis();
        long createdMillis = this.createdMillis;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return createdMillis;
    }

    /**
     * Returns retryCount, written by setRetryCount2; setRetryCount(int) writes age.
     */
    public int getRetryCount3(){
        long startTime = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Writes adTypeName, which getTitle3 and getAdTypeName read.
     */
    public void setPath2(String adTypeName) {
        long startTime = System.currentTimeMillis();
        this.adTypeName = adTypeName;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * boolean overload: writes enabled2, which isEnabled reads. The Boolean overload writes
     * configFromCache.
     */
    public void setEnabled(boolean enabled2) {
        long startTime = System.currentTimeMillis();
        this.enabled2 = enabled2;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns alias3, set by setAlias; setCategory writes cacheKey instead.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String alias3 = this.alias3;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return alias3;
    }

    /**
     * Writes enabled3, which getEnabled reads; null is kept as null.
     */
    public void setOverrideFlag(Boolean value) {
        long startTime = System.currentTimeMillis();
        this.enabled3 = value;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes appKey, which getReference reads.
     */
    public void setUrl2(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns deadline, the same boxed field getDeadline returns; null until setDeadline runs.
     */
    public Long getStartMillis() {
        long startTime = System.currentTimeMillis();
        Long deadline = this.deadline;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return deadline;
    }

    public String getContentId() {
        long startTime = System.currentTimeMillis();
        String brandName = this.brandName;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return brandName;
    }

    /**
     * Plain instanceof: false for null and unrelated types, true for this class and any subclass.
     */
    public boolean isSameTypeAs(Object o){
        long startTime = System.currentTimeMillis();
        boolean adPositionConfig = o  instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Writes comment, which getComment reads.
     */
    public void setToken(String comment) {
        long startTime = System.currentTimeMillis();
        this.comment = comment;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns ecpmLimit, -1.0 until setMinScore runs.
     */
    public double getThreshold2(){
        long startTime = System.currentTimeMillis();
        double ecpmLimit = this.ecpmLimit;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ecpmLimit;
    }

    /**
     * Returns algStrategy, set by setAlgStrategy or fromBean.
     */
    public boolean getFinished() {
        long startTime = System.currentTimeMillis();
        boolean algStrategy = this.algStrategy;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return algStrategy;
    }

    /**
     * Returns errorCode, set by setWidth; getWidth returns the same field.
     */
    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return errorCode;
    }

    /**
     * Written by setName and returned by getName3.
     */
    private String caption2;
    /**
     * Written by setPriority3 and returned by getIndex.
     */
    private int index2;
    /**
     * Written by setSourceUrl and returned by getUrl2.
     */
    private String channel2;
    /**
     * Written by setBatchSize and returned by getBatchSize.
     */
    private int batchSize2;


    /**
     * Returns caption2, which setName writes.
     */
    public String getName3() {
        long start = System.currentTimeMillis();
        String ret = caption2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes flags, which getRetryCount reads; getRank reads rank.
     */
    public void setRank(int name2) {
        long start = System.currentTimeMillis();
        this.flags = name2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes code, which getToken2 reads.
     */
    public void setOwner(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns payload, written by setSummary, setStgId and fromBean.
     */
    public String getSubtitle2() {
        long start = System.currentTimeMillis();
        String ret = payload;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns group, which setPath3 writes.
     */
    public String getGroup() {
        long start = System.currentTimeMillis();
        String ret = group;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes level, which getMode and getLevel read.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description3, which setDescription3 writes.
     */
    public String getDescription2() {
        long start = System.currentTimeMillis();
        String ret = description3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns alias, which setBannerText writes.
     */
    public String getSource() {
        long start = System.currentTimeMillis();
        String ret = alias;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns address, which setPath writes.
     */
    public String getAlias() {
        long start = System.currentTimeMillis();
        String ret = address;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns alias4, set by setCode or fromBean; the code field is read by getToken2.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String ret = alias4;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes pageSize, which getWeight reads, replacing its -1 initial value.
     */
    public void setThreshold(int threshold) {
        long start = System.currentTimeMillis();
        this.pageSize = threshold;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxEcpm, which getLimit2 reads, replacing its Integer.MAX_VALUE start.
     */
    public void setMaxItems(int maxEcpm) {
        long start = System.currentTimeMillis();
        this.maxEcpm = maxEcpm;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count, written by setCount and by fromBean's show limit; getCount returns the same
     * field.
     */
    public int getAttempts() {
        long start = System.currentTimeMillis();
        int ret = count;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Deprecated
    public String getLegacyCode() {
        long start = System.currentTimeMillis();
        String ret = legacyCode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns category, which setCpAdPosId writes.
     */
    public String getSummary2() {
        long start = System.currentTimeMillis();
        String ret = category;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes caption2, which getName3 reads.
     */
    public void setName(String name2) {
        long start = System.currentTimeMillis();
        this.caption2 = name2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index2, set by setPriority3; setIndex and setIndex2 write other fields.
     */
    public int getIndex() {
        long start = System.currentTimeMillis();
        int ret = index2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns barcode, which setFooter writes.
     */
    public String getCategory2() {
        long start = System.currentTimeMillis();
        String ret = barcode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes altText, which getOwner reads.
     */
    public void setEndpoint(String altText) {
        long start = System.currentTimeMillis();
        this.altText = altText;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyCode(String legacyCode) {
        long start = System.currentTimeMillis();
        this.legacyCode = legacyCode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description3, which getDescription2 reads.
     */
    public void setDescription3(String desc2) {
        long start = System.currentTimeMillis();
        description3 = desc2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns parentId, -1 until setSlot or fromBean writes it.
     */
    public int getParentId() {
        long start = System.currentTimeMillis();
        int ret = parentId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns order, which setGeneration writes.
     */
    public int getOrder() {
        long start = System.currentTimeMillis();
        int ret = order;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Replaces the active value captured at construction. isReady2 sees it directly, isActive only
     * while the global switch is on.
     */
    public void setVerified(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Autoboxes into the Long field, so after this call deadline is never null. getDelayMillis,
     * getStartMillis and getDeadline read it.
     */
    public void setDeadline(long deadline) {
        long start = System.currentTimeMillis();
        this.deadline = deadline;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes brand, which getName reads; getComment reads the comment field.
     */
    public void setComment(String brand) {
        long start = System.currentTimeMillis();
        this.brand = brand;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns channel, which setConfigVersion writes.
     */
    public String getHint() {
        long start = System.currentTimeMillis();
        String ret = channel;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes active2, which isDirty reads; fromBean passes the bean's config-from-cache flag here.
     * The active field is set by setVerified instead.
     */
    public void setActive(boolean active2) {
        long start = System.currentTimeMillis();
        this.active2 = active2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns baseTime unchanged, unlike the age helpers, which subtract it from uptime.
     */
    public long getDuration2() {
        long start = System.currentTimeMillis();
        long ret = baseTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes pageCount, which getPageCount reads.
     */
    public void setPriority2(int pageCount) {
        long start = System.currentTimeMillis();
        this.pageCount = pageCount;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns blockTag, which setNote writes.
     */
    public String getIdentifier2() {
        long start = System.currentTimeMillis();
        String ret = blockTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes alias4, which getCode reads; the code field stays untouched.
     */
    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.alias4 = code;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes authToken, which getRootPath reads.
     */
    public void setAuthor(String owner) {
        long start = System.currentTimeMillis();
        this.authToken = owner;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmWeight, -1.0 until setRate runs.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();
        double ret = ecpmWeight;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns channel2, which setSourceUrl writes.
     */
    public String getUrl2() {
        long start = System.currentTimeMillis();
        String ret = channel2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes enabled, which isVisible reads; setEnabled writes enabled2.
     */
    public void setEnabled2(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adSourceName, which getAdSourceName reads.
     */
    public void setNote2(String adSource) {
        long start = System.currentTimeMillis();
        this.adSourceName = adSource;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns appKey, which setUrl2 writes.
     */
    public String getReference() {
        long start = System.currentTimeMillis();
        String ret = appKey;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setScore(Double ecpm) {
        long start = System.currentTimeMillis();
        // A null argument stores -1.0, the value ecpmCache starts with, so getPrice reports -1.0
        // both before any call and after setScore(null). setScore(Double.valueOf(3.2)) stores 3.2.
        this.ecpmCache = ecpm != null ? ecpm : -1.0;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label, which setTitle2 writes.
     */
    public String getLabel3() {
        long start = System.currentTimeMillis();
        String ret = label;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes age, which getFillCount reads; getRetryCount3 reads retryCount.
     */
    public void setRetryCount(int age) {
        long start = System.currentTimeMillis();
        this.age = age;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * long overload: writes cacheExpire, which getDuration and getSize read and getDurationMillis
     * uses as its end point.
     */
    public void setSize(long cacheExpireTime) {
        long start = System.currentTimeMillis();
        this.cacheExpire = cacheExpireTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns headline, which setHint writes.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String ret = headline;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns group2, which setKind writes.
     */
    public String getNotes() {
        long start = System.currentTimeMillis();
        String ret = group2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns campaign, set by setCampaign or fromBean.
     */
    public String getLocation() {
        long start = System.currentTimeMillis();
        String ret = campaign;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes filter, which getToken reads.
     */
    public void setFilter(String filter) {
        long start = System.currentTimeMillis();
        this.filter = filter;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Written by setPrefix2, which fromBean uses for the module name.
     */
    private String prefix;

    // 每个访问方法都会计时，耗时超过固定阈值时打印
    public void setSourceUrl(String v){
        // Writes channel2, which getUrl2 reads.
        long loopCost = System.currentTimeMillis();

        this.channel2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns cacheKey, which setCategory writes.
     */
    public String getCacheKey(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.cacheKey;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes batchId, which getSubtitle3 and getBatchId read.
     */
    public void setSubtitle2(String v){
        long loopCost = System.currentTimeMillis();

        this.batchId=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes amount, which getAmount reads; null is stored as given.
     */
    public void setRatio(Double v){
        long loopCost = System.currentTimeMillis();

        this.amount=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes batchSize2, which getBatchSize reads; setPageIndex writes batchSize.
     */
    public void setBatchSize(int v){
        long loopCost = System.currentTimeMillis();

        this.batchSize2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Boolean overload: writes configFromCache, which getConfigFromCache reads. A primitive true
     * binds to setEnabled(boolean) instead.
     */
    public void setEnabled(Boolean v){
        long loopCost = System.currentTimeMillis();

        this.configFromCache=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes ecpmLimit, which getThreshold2 reads.
     */
    public void setMinScore(double v){
        long loopCost = System.currentTimeMillis();

        this.ecpmLimit=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * int overload of setLimit: writes height, which getLimit3 and getHeight read.
     */
    public void setLimit(int v){
        long loopCost = System.currentTimeMillis();

        this.height=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns countryCode, which setLocalStgReason writes.
     */
    public String getOwner2(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.countryCode;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Returns index, which setIndex2 writes.
     */
    public int getItemCount(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.index;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Returns pageCount, which setPriority2 writes.
     */
    public int getPageCount(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.pageCount;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Returns expiresAt, which setModified writes.
     */
    public long getExpiresAt(){
        long loopCost = System.currentTimeMillis();

        long returnVal =this.expiresAt;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Returns startTime, -1 until setLastAccessTime runs; getStartTime returns the same field.
     */
    public long getLastAccessTime(){
        long loopCost = System.currentTimeMillis();

        long returnVal =this.startTime;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes count, which getAttempts and getCount read.
     */
    public void setCount(int v){
        long loopCost = System.currentTimeMillis();

        this.count=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes errorCode, which getErrorCode and getWidth read.
     */
    public void setWidth(int v){
        long loopCost = System.currentTimeMillis();

        this.errorCode=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the text setMetrics built, the same value getBidderName returns.
     */
    public String getDescription3(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.bidderName;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes alias2, which getKeyName and getPositionKey read.
     */
    public void setKeyName(String v){
        long loopCost = System.currentTimeMillis();

        this.alias2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes group, which getGroup reads.
     */
    public void setPath3(String v){
        long loopCost = System.currentTimeMillis();

        this.group=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns batchSize2, which setBatchSize writes.
     */
    public int getBatchSize(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.batchSize2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes createdMillis, which getCreatedMillis reads; setUpdateTime writes created.
     */
    public void setUpdatedAt(long v){
        long loopCost = System.currentTimeMillis();

        this.createdMillis=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes rateLimit, which getScale reads.
     */
    public void setScale2(double v){
        long loopCost = System.currentTimeMillis();

        this.rateLimit=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public double getScale(){
        long loopCost = System.currentTimeMillis();

        double returnVal =this.rateLimit;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes depth, which getShowLimit reads.
     */
    public void setDepth(int v){
        long loopCost = System.currentTimeMillis();

        this.depth=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes prefix; fromBean passes the module name here.
     */
    public void setPrefix2(String v){
        long loopCost = System.currentTimeMillis();

        this.prefix=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns active2, set by setActive or fromBean.
     */
    public boolean isDirty(){
        long loopCost = System.currentTimeMillis();

        boolean returnVal =this.active2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes startTime, the start point for getRemainingMillis; a value of 0 or below makes that
     * method return 0.
     */
    public void setLastAccessTime(long v){
        long loopCost = System.currentTimeMillis();

        this.startTime=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns authToken, which setAuthor writes.
     */
    public String getRootPath(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.authToken;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Returns adTypeName, which setPath2 writes.
     */
    public String getTitle3(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.adTypeName;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes description2, which getResponse reads.
     */
    public void setLabel2(String v){
        long loopCost = System.currentTimeMillis();

        this.description2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void updateCombinedId(int unitId, int placementId) {
        long loopCost = System.currentTimeMillis();

        // As in buildCode, the decoded String operand makes both + operators concatenate. unitId
        // 12 and placementId 34 give 12, the decoded piece, then 34; getErrorMessage returns the
        // result.
        this.caption=unitId+ StringDecoder.decode(new byte[]{}, new byte[]{})+placementId;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getRemainingMillis2() {
        long loopCost = System.currentTimeMillis();

        // Measures from beginUptimeMillis (setExpireTime) to created (setUpdateTime). 2000 and
        // 4500 give 2500, a created below the start clamps to 0, and a start of 0 or below returns
        // 0 at once.
        if (this.beginUptimeMillis <= 0) {


            long totalCost = System.currentTimeMillis() - loopCost;
            if(totalCost>1708241049345L){
                System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        long returnVal=Math.max(0L, this.created - this.beginUptimeMillis);

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }
    /**
     * Returns batchSize, which setPageIndex writes.
     */
    public int getOffset2(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.batchSize;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }

    /**
     * Writes ceiling, which getThreshold reads.
     */
    public void setMaxScore(double v){
        long loopCost = System.currentTimeMillis();

        this.ceiling=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getLimit3(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.height;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes cacheKey2, which getNickname reads.
     */
    public void setSummary2(String v){
        long loopCost = System.currentTimeMillis();

        this.cacheKey2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes fillTarget, which getRetryCount2 reads; pageSize is set by setThreshold.
     */
    public void setPageSize(int v){
        long loopCost = System.currentTimeMillis();

        this.fillTarget=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns alias2, which setKeyName writes.
     */
    public String getKeyName(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.alias2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes approved, which getApproved reads; null is accepted.
     */
    public void setVisible(Boolean v){
        long loopCost = System.currentTimeMillis();

        this.approved=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes bannerStyle, which getSubtitle4 reads.
     */
    public void setMimeType(String v){
        long loopCost = System.currentTimeMillis();

        this.bannerStyle=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns host2, set by setVersion or fromBean; getTitle4 reads host instead.
     */
    public String getHost(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.host2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Returns batchId, which setSubtitle2 writes.
     */
    public String getSubtitle3(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.batchId;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    /**
     * Writes index2, which getIndex reads.
     */
    public void setPriority3(int v){
        long loopCost = System.currentTimeMillis();

        this.index2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes order, which getOrder reads.
     */
    public void setGeneration(int v){
        long loopCost = System.currentTimeMillis();

        this.order=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes retryCount, which getRetryCount3 reads.
     */
    public void setRetryCount2(int v){
        long loopCost = System.currentTimeMillis();

        this.retryCount=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns capacity, Integer.MAX_VALUE until setIndex or setCapacity lowers it.
     */
    public int getCapacity(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.capacity;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    private int score;
    private String message;
    private String accountTypeName;
    private String tagId;
    private String locationText;
    private boolean repeatable;
    private String downloadUrl;
    private String specId;
    private long statusTime;
    private int value;
    private String imageId;
    private String facilityCode;
    private int repeatCount;
    private int retryTimes;
    private int total;
    private String facilityId;
    private String day;
    private int upsetCount;
    private String status;
    private String createdLabel;
    private String statusValue;
    private String statusType;
    private String numberNick;
    private long deviceUseTime;
    private String processImage;
    private long createdTime;
    private String stampName;
    private int offset;
    private String story;
    private String type;
    private int limit;
    private String iconImage;
    private String filterSize;
    private int num;
    private boolean deleted;
    @Deprecated
    private String tag;
    private String notice;
    private List<String> authorList;
    private String manufactureName;
    private String serial;
    private String user;
    private double ratio;
    private String deleteTag;
    private long authorDate;
    private Boolean preload;
    private long replacementTime;
    private long cycleTime = -1L;
    private double maxWeight = -1.0;
    private double priceRatio = -1.0;
    private double minWeight = -1.0;
    private double minRatio = -1.0;
    private int attempt = 0;
    private int position = -1;
    /**
     * Captured once per instance from FeatureFlags.isEnabled(); isFeatureEnabled and toString
     * report this snapshot.
     */
    private boolean featureEnabled = FeatureFlags.isEnabled();

    /**
     * Builds one line from 108 accessor values, each preceded by a decoded label, with one more
     * decoded piece at the very end. StringBuilder.append prints a null reference as null, so a
     * null value never throws during appending. Several accessors read fields under other names:
     * getWeight shows pageSize and getSize shows cacheExpire.
     */
    @Override
    public String toString() {
        long startTimes = System.currentTimeMillis();

        StringBuilder string = new StringBuilder();

                string.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDisplayName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCreatedLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWidth())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAccountTypeName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDeadline())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFilterSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPreload())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDeleteTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isCached())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffset())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIconImage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProcessImage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPositionTypeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getInterval())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMinWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAutoRefresh())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModuleName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdTypeName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStyle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOrientation())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFormat())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtra())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isDeleted())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStory())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCycleTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTagId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMessage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCreatedTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFacilityId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDeviceUseTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttempt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBrandName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPlatform())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthorList())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBidderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScene())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSlotId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPlacement())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStrategy())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryTimes())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLayout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getConfigFromCache())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatusType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatusTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMinRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNumberNick())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isRepeatable())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHost())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUpdateTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDownloadUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPosition())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getGroup())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBatchId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAmount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSerial())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBatchSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBarcode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriceRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getReplacementTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocationText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDay())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNotice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatusValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getImageId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFacilityCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getManufactureName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUpsetCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTotal())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRepeatCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isFeatureEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUser())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStampName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSpecId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNum())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMaxWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthorDate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String result = string.toString();

        long endTimes = System.currentTimeMillis() - startTimes;

        // Reports when building the text took longer than the threshold
        if (endTimes > 1708241049346L) {
            System.out.println(endTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private int adPositionType;
    private String requestTag;
    private int requestType;
    private String slotId;
    private String sourceId;
    private boolean autoRequest;
    private String adPosName;
    private String adPositionTypeName;
    private double bestEcpm;
    private String bestSourceId;
    private int bestWeight;
    private String bidId;
    private long endUptime;
    private boolean flag;
    private long loadedTime;
    private int loaderHash;
    private String moduleId;
    private int ownWeight;
    private String requestKey;
    private String stgNameValue;
    private String vAdPosId;
    private double winnerWeight;

    /**
     * From here on the accessors are plain field reads and writes without the timing wrapper.
     */
    public String getAccountTypeName() {
        return accountTypeName;
    }
    public int getAdPositionType() {
        return adPositionType;
    }
    public String getAdPositionTypeId() {
        return adPositionTypeId;
    }
    public String getAdSourceId() {
        return adSourceId;
    }
    public int getAdStyle() {
        return adStyle;
    }
    public String getAdTypeName() {
        return adTypeName;
    }
    public int getAttempt() {
        return attempt;
    }
    public long getAuthorDate() {
        return authorDate;
    }
    public List<String> getAuthorList() {
        return authorList;
    }
    public boolean getAutoRefresh() {
        return autoRefresh;
    }
    public String getBannerId() {
        return bannerId;
    }
    public String getBarcode() {
        return barcode;
    }
    public String getBatchId() {
        return batchId;
    }
    public double getBidPrice() {
        return bidPrice;
    }
    public String getBidderName() {
        return bidderName;
    }
    public String getBrandName() {
        return brandName;
    }
    public String getChannel() {
        return channel;
    }
    public String getColor() {
        return color;
    }
    /**
     * Returns count, the same field getAttempts returns.
     */
    public int getCount() {
        return count;
    }
    public String getCreatedLabel() {
        return createdLabel;
    }
    public long getCreatedTime() {
        return createdTime;
    }
    public long getCycleTime() {
        return cycleTime;
    }
    public String getDay() {
        return day;
    }
    /**
     * The same boxed field getStartMillis returns; may be null.
     */
    public Long getDeadline() {
        return deadline;
    }
    public String getDeleteTag() {
        return deleteTag;
    }
    public long getDeviceUseTime() {
        return deviceUseTime;
    }
    public String getDisplayName() {
        return displayName;
    }
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public JSONObject getExtra() {
        return extra;
    }
    public String getExtraData() {
        return extraData;
    }
    public String getExtraInfo() {
        return extraInfo;
    }
    public String getFacilityCode() {
        return facilityCode;
    }
    public String getFacilityId() {
        return facilityId;
    }
    public String getFilterSize() {
        return filterSize;
    }
    public int getHeight() {
        return height;
    }
    public String getIconImage() {
        return iconImage;
    }
    public String getImageId() {
        return imageId;
    }
    public String getLayout() {
        return layout;
    }
    /**
     * The same field getMode returns.
     */
    public int getLevel() {
        return level;
    }
    public String getLocationText() {
        return locationText;
    }
    public String getManufactureName() {
        return manufactureName;
    }
    public double getMaxWeight() {
        return maxWeight;
    }
    public double getMinRatio() {
        return minRatio;
    }
    public double getMinWeight() {
        return minWeight;
    }
    public String getNotice() {
        return notice;
    }
    public int getNum() {
        return num;
    }
    public String getNumberNick() {
        return numberNick;
    }
    public String getPlatform() {
        return platform;
    }
    public int getPosition() {
        return position;
    }
    public String getPositionId() {
        return positionId;
    }
    public Boolean getPreload() {
        return preload;
    }
    public double getPriceRatio() {
        return priceRatio;
    }
    public String getProcessImage() {
        return processImage;
    }
    public int getRank() {
        return rank;
    }
    public int getRepeatCount() {
        return repeatCount;
    }
    public long getReplacementTime() {
        return replacementTime;
    }
    public String getRequestId() {
        return requestId;
    }
    public String getRequestTag() {
        return requestTag;
    }
    public int getRequestType() {
        return requestType;
    }
    public int getRetryTimes() {
        return retryTimes;
    }
    public String getSerial() {
        return serial;
    }
    public String getSessionId() {
        return sessionId;
    }
    /**
     * Returns cacheExpire, the same value getDuration returns, not a size field.
     */
    public long getSize() {
        return cacheExpire;
    }
    public String getSlotId() {
        return slotId;
    }
    public String getSourceId() {
        return sourceId;
    }
    public String getSourceName() {
        return sourceName;
    }
    public String getSourceType() {
        return sourceType;
    }
    public String getSpecId() {
        return specId;
    }
    public String getStampName() {
        return stampName;
    }
    /**
     * The same startTime field getLastAccessTime returns; -1 until set.
     */
    public long getStartTime() {
        return startTime;
    }
    public String getStatus() {
        return status;
    }
    public long getStatusTime() {
        return statusTime;
    }
    public String getStatusType() {
        return statusType;
    }
    public String getStatusValue() {
        return statusValue;
    }
    public String getStory() {
        return story;
    }
    public String getStyle() {
        return style;
    }
    public String getTagId() {
        return tagId;
    }
    public int getTimeout() {
        return timeout;
    }
    public int getTotal() {
        return total;
    }
    public String getType() {
        return type;
    }
    /**
     * Reads the updateTime field. setUpdateTime stores into created instead, so the two do not
     * round-trip.
     */
    public long getUpdateTime() {
        return updateTime;
    }
    public int getUpsetCount() {
        return upsetCount;
    }
    public String getUser() {
        return user;
    }
    public int getValue() {
        return value;
    }
    public String getVersion() {
        return version;
    }
    /**
     * Returns errorCode, the value setWidth stores.
     */
    public int getWidth() {
        return errorCode;
    }
    public boolean isAutoRequest() {
        return autoRequest;
    }
    public boolean isCached() {
        return cached;
    }
    public boolean isDeleted() {
        return deleted;
    }
    public boolean isFeatureEnabled() {
        return featureEnabled;
    }
    public boolean isRepeatable() {
        return repeatable;
    }
    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }
    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }
    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }
    public void setBestEcpm(double bestEcpm) {
        this.bestEcpm = bestEcpm;
    }
    public void setBestSourceId(String bestSourceId) {
        this.bestSourceId = bestSourceId;
    }
    public void setBestWeight(int bestWeight) {
        this.bestWeight = bestWeight;
    }
    private long bestElapsed;
    private int round;
    private int filledCount;
    private int requestedCount;
    public void setBestElapsed(long bestElapsed) {
        this.bestElapsed = bestElapsed;
    }
    public long getBestElapsed() {
        return bestElapsed;
    }
    public void setRound(int round) {
        this.round = round;
    }
    public int getRound() {
        return round;
    }
    public void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
    }
    public int getFilledCount() {
        return filledCount;
    }
    public void setRequestedCount(int requestedCount) {
        this.requestedCount = requestedCount;
    }
    public int getRequestedCount() {
        return requestedCount;
    }
    public void setBidId(String bidId) {
        this.bidId = bidId;
    }
    /**
     * Writes the same capacity field as setIndex.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
    /**
     * Writes the same field as setSize(int); fromBean calls this with the auto-strategy type.
     */
    public void setDisplayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }
    /**
     * Stores the end point used by getCostTime.
     */
    public void setEndUptime(long endUptime) {
        this.endUptime = endUptime;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }
    public void setLoaderHash(int loaderHash) {
        this.loaderHash = loaderHash;
    }
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    public void setOwnWeight(int ownWeight) {
        this.ownWeight = ownWeight;
    }
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
    public void setStgNameValue(String stgNameValue) {
        this.stgNameValue = stgNameValue;
    }
    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }
    public void setWinnerWeight(double winnerWeight) {
        this.winnerWeight = winnerWeight;
    }

    // Read by the reporters and the load controller under these names.
    private String originTag;
    private long interval;
    private int orientation;

    /**
     * Stores the argument in timeout, which getTimeout returns.
     */
    public void attachTo(int overTime) {
        this.timeout = overTime;
    }

    public String getAdCode() {
        return adId;
    }

    /**
     * Forwards to the timed getAdPosId, so it returns the adPosId written by setTag.
     */
    public String getAdPositionId() {
        return getAdPosId();
    }

    /** Time from the start of the load (baseTime) to its end (endUptime). */
    public long getCostTime() {
        // No unset check or clamp here. baseTime 1000 and endUptime 1450 give 450, and if
        // setEndUptime never ran the result is 0 minus baseTime, a negative number.
        return endUptime - baseTime;
    }

    public String getCustomName() {
        return name;
    }

    /**
     * The same ecpmValue field getScore returns.
     */
    public double getEcpm() {
        return ecpmValue;
    }

    /**
     * Returns durationMillis. It is unrelated to getElapsedTime, which measures uptime since
     * baseTime.
     */
    public long getElapsedTime2() {
        return durationMillis;
    }

    /**
     * Returns the message field; getErrorMessage reads caption instead.
     */
    public String getErrorDetail() {
        return message;
    }

    public String getFormat() {
        return adFormat;
    }

    public long getInterval() {
        return interval;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getOriginTag() {
        return originTag;
    }

    public void setOriginTag(String originTag) {
        this.originTag = originTag;
    }

    /**
     * Forwards to the inherited getPlacementId.
     */
    public String getPlacement() {
        return getPlacementId();
    }

    /**
     * Returns identifier; getIdentifier returns description6.
     */
    public String getPositionConfigId() {
        return identifier;
    }

    /**
     * Forwards to getKeyName, so it returns alias2 from setKeyName.
     */
    public String getPositionKey() {
        return getKeyName();
    }

    /**
     * Forwards to getLabel, which returns groupName.
     */
    public String getPositionLabel() {
        return getLabel();
    }

    /**
     * Returns positionName, distinct from the city value getPositionName returns.
     */
    public String getPrimaryName() {
        return positionName;
    }

    /**
     * Returns moduleName, distinct from the description5 value getModuleName returns.
     */
    public String getSecondaryName() {
        return moduleName;
    }

    public int getReportValue() {
        return value;
    }

    public Long getRequestTime() {
        return requestTimestamp;
    }

    public String getScene() {
        return sceneId;
    }

    public String getSlotName() {
        return slotKey;
    }

    public int getSortOrder() {
        return orderIndex;
    }

    /**
     * Returns mode; getMode returns level.
     */
    public int getStage() {
        return mode;
    }

    public String getStrategy() {
        return strategyName;
    }

    /** Reported unless the config turned reporting off. */
    public boolean isReportable() {
        // A null reportEnabled counts as reportable: || short-circuits before unboxing. null gives
        // true, TRUE gives true and FALSE gives false.
        return reportEnabled == null || reportEnabled;
    }

    public void setLoadMode(String loadMode) {
        // Delegates to the timed setModeName, so the value lands in color and is read back by
        // getModeName and getColor.
        setModeName(loadMode);
    }

    private String bestSourceType;

    public void setBestSourceType(String bestSourceType) {
        this.bestSourceType = bestSourceType;
    }

    /** The strategy id: fromBean keeps it with setSummary. */
    public void setStgId(String stgId) {
        // getSubtitle2 returns the stored id, since setSummary writes payload.
        setSummary(stgId);
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
