package unnamed;

import java.util.List;

public class AdPositionConfig extends AdItemBase {

    private double weight;
    private String host;
    private int retryCount;
    private boolean enabled;
    private int priority2;
    private boolean enabled2;
    private String description7;
    private Boolean configFromCache;
    private String payload;
    private String description2;
    private boolean closed;
    private Double amount;
    private String caption;
    private String color;
    private String description3;
    private String body;
    private String barcode;
    private String alias;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_NONE = 0;
    private String bidderName;
    private String code2;
    private int errorCode;
    private long baseTime;
    private String description4;
    private String brand;
    private long cacheExpire;
    private int index;
    private String alias3;
    private String device;
    private double ecpmValue;
    private String description6;
    private String bannerStyle;
    private String headline;
    public static final String STRING_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String groupName;
    private String avatar;
    private int displayPriority;
    private long created;
    private String altText;
    private String cacheKey;
    private String group2;
    private boolean archived;
    private String alias5;
    private List<String> tags2;
    private String comment;
    private double ecpmWeight;
    private String cacheKey2;
    private Boolean approved;
    private long expiresAt;
    private Boolean active3;
    private long cacheTime = -1;
    private double avgPrice = -1;
    private double ceiling = -1;
    private int count = 0;
    private Boolean enabled3 = null;
    private boolean active = AdConfigManager2.isEnabledByConfig();

    public static final int KIND_B = 2;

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
        String formatted = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        // 将格式化后的字符串存储到 code2 字段中
        this.code2 = formatted;
        long elapsed 
         = System.currentTimeMillis() - start ;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
