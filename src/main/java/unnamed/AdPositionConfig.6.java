package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends BaseItem {

    private String adPosId;
    private String catalogPath;
    private String comment;
    private String adTypeName;
    private String adPositionTypeId;
    private String appKey;
    private String bidderName;
    private String brandName;
    private String device;
    private String description2;
    private String description5;
    private String caption;
    private String label;
    private String host2;
    private String description6;
    private String description7;
    private String alias2;
    private String alias3;
    private String alias4;
    private String alias5;
    private String bannerStyle;
    private int capacity = Integer.MAX_VALUE;
    private int batchSize;
    private int retryCount;
    private int errorCode;
    private int height;
    private int parentId = -1;
    private int flags;
    private int age ;
    private int priority2;
    private int index;

    private long startTime;
    private long cacheExpire;
    private long cacheTime = -1;
    private long expiresAt;
    private long createdMillis;
    private long baseTime;
    private long beginUptimeMillis;

    private double weight;
    private double ecpmFloor = -1;
    private double ecpmLimit = -1;
    private double ecpmValue;
    private double ceiling = -1;

    private Boolean enabled3 = null;

    private boolean enabled2;
    private boolean algStrategy;
    private boolean active2;

    private List<String> tags;

    private Long deadline;

    public final static int MODE_OFF = 0x0;
    public final static int STATE_ACTIVE = 0x2;

    public final static int LEVEL_ONE = 1;
    public final static int LEVEL_FOUR = 4;

    public static final int NO_VALUE = -1;
    public static final int FLAG_FALSE = 0;
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});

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
        long startTime = System.currentTimeMillis();
        if (deadline != null && deadline > FLAG_FALSE && baseTime > FLAG_FALSE) {
            final long delay = Math.max(FLAG_FALSE, baseTime - deadline);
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

    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        int priority2 = this.priority2;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return priority2;
    }

    public void setDescription2(String description5) {
        long startTime = System.currentTimeMillis();
        this.description5 = description5;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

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

    public void setHost(String catalogPath) {
        long startTime = System.currentTimeMillis();
        this.catalogPath = catalogPath;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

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

    public void setScale(double ecpmFloor) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getIdentifier() {
        long startTime = System.currentTimeMillis();
        String identifier = description6;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return identifier;
    }

    public String getLabel2() {
        long startTime = System.currentTimeMillis();
        String adPositionTypeId = this.adPositionTypeId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adPositionTypeId;
    }

    public void setContentId(String brandName) {
        long startTime = System.currentTimeMillis();
        this.brandName = brandName;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public long getLastSeenMillis(){
        long startTime = System.currentTimeMillis();
        long cacheTime = this.cacheTime;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cacheTime;
    }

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

    public void setTitle2(String adPositionTypeId) {
        long startTime = System.currentTimeMillis();
        this.label = adPositionTypeId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public List<String> getTags2() {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tags;
    }

    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String alias3 = this.alias5;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return alias3;
    }

    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        String caption = this.caption;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return caption;
    }

    public long getCreatedMillis() {
        long startTime = System.currentTimeMillis();
        long createdMillis = this.createdMillis;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return createdMillis;
    }

    public int getRetryCount3(){
        long startTime = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return retryCount;
    }

    public void setPath2(String adTypeName) {
        long startTime = System.currentTimeMillis();
        this.adTypeName = adTypeName;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled2) {
        long startTime = System.currentTimeMillis();
        this.enabled2 = enabled2;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String alias3 = this.alias3;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return alias3;
    }

    public void setOverrideFlag(Boolean value) {
        long startTime = System.currentTimeMillis();
        this.enabled3 = value;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setUrl2(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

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

    public boolean isSameTypeAs(Object o){
        long startTime = System.currentTimeMillis();
        boolean adPositionConfig = o  instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adPositionConfig;
    }

    public void setToken(String comment) {
        long startTime = System.currentTimeMillis();
        this.comment = comment;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public double getThreshold2(){
        long startTime = System.currentTimeMillis();
        double ecpmLimit = this.ecpmLimit;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049345L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ecpmLimit;
    }

    public boolean getFinished() {
        long startTime = System.currentTimeMillis();
        boolean algStrategy = this.algStrategy;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return algStrategy;
    }

    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708241049346L) {
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return errorCode;
    }
}
