package unnamed;

import java.util.List;

/**
 * Every accessor measures its own run time and prints it when it passes a
 * fixed threshold of about 54 years, so the print never happens in practice.
 */
public class AdPositionConfig extends AdItemBase {
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;

    private String caption2;
    private String description3;
    private String alias;
    private long baseTime;
    private String group;
    private String barcode;
    private String appKey;
    private String payload;
    private String altText;
    private String category;
    private String brand;
    private String label;
    private int index2;
    private String alias4;
    private String channel;
    private String headline;
    private String address;
    private String blockTag;
    private String group2;
    private String campaign;
    private String code;
    private String channel2;
    private int pageCount;
    private String adSourceName;
    private String authToken;
    private int order;
    private int level;
    private String filter;
    private int parentId = -1;
    private String groupName;
    private int pageSize = -1;
    private String city;
    private int maxEcpm = Integer.MAX_VALUE;
    private long cacheExpire;
    private int count = 0;
    private boolean enabled;
    private boolean active2;
    private int batchSize2;
    private Long deadline;
    private int age;
    private long beginUptimeMillis;
    private String cacheKey;
    private int displayPriority;
    private boolean active = AdConfigManager2.isEnabledByConfig();
    @Deprecated
    private String legacyCode;
    private Double ecpmCache;
    private int flags;
    private double ecpmWeight;
    private String avatar;
    private List<String> tags;
    private long created;
    private double rateLimit;


    public String getName3() {
        long start = System.currentTimeMillis();
        String ret = caption2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRank(int name2) {
        long start = System.currentTimeMillis();
        this.flags = name2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle2() {
        long start = System.currentTimeMillis();
        String ret = payload;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getGroup() {
        long start = System.currentTimeMillis();
        String ret = group;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long start = System.currentTimeMillis();
        String ret = description3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getSource() {
        long start = System.currentTimeMillis();
        String ret = alias;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getAlias() {
        long start = System.currentTimeMillis();
        String ret = address;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getCode() {
        long start = System.currentTimeMillis();
        String ret = alias4;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setThreshold(int threshold) {
        long start = System.currentTimeMillis();
        this.pageSize = threshold;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxItems(int maxEcpm) {
        long start = System.currentTimeMillis();
        this.maxEcpm = maxEcpm;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getSummary2() {
        long start = System.currentTimeMillis();
        String ret = category;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setName(String name2) {
        long start = System.currentTimeMillis();
        this.caption2 = name2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int ret = index2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getCategory2() {
        long start = System.currentTimeMillis();
        String ret = barcode;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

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

    public void setDescription3(String desc2) {
        long start = System.currentTimeMillis();
        description3 = desc2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getParentId() {
        long start = System.currentTimeMillis();
        int ret = parentId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getOrder() {
        long start = System.currentTimeMillis();
        int ret = order;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setVerified(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long deadline) {
        long start = System.currentTimeMillis();
        this.deadline = deadline;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setComment(String brand) {
        long start = System.currentTimeMillis();
        this.brand = brand;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String ret = channel;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setActive(boolean active2) {
        long start = System.currentTimeMillis();
        this.active2 = active2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDuration2() {
        long start = System.currentTimeMillis();
        long ret = baseTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPriority2(int pageCount) {
        long start = System.currentTimeMillis();
        this.pageCount = pageCount;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getIdentifier2() {
        long start = System.currentTimeMillis();
        String ret = blockTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.alias4 = code;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String owner) {
        long start = System.currentTimeMillis();
        this.authToken = owner;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double ret = ecpmWeight;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getUrl2() {
        long start = System.currentTimeMillis();
        String ret = channel2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled2(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote2(String adSource) {
        long start = System.currentTimeMillis();
        this.adSourceName = adSource;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        this.ecpmCache = ecpm;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel3() {
        long start = System.currentTimeMillis();
        String ret = label;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRetryCount(int age) {
        long start = System.currentTimeMillis();
        this.age = age;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(long cacheExpireTime) {
        long start = System.currentTimeMillis();
        this.cacheExpire = cacheExpireTime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String ret = headline;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getNotes() {
        long start = System.currentTimeMillis();
        String ret = group2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getLocation() {
        long start = System.currentTimeMillis();
        String ret = campaign;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setFilter(String filter) {
        long start = System.currentTimeMillis();
        this.filter = filter;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
