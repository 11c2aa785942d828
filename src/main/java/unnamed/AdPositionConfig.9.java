package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdItemBase {
    private double weight;
    private String label;
    private String name;
    private String group;
    private String code;
    private Long deadline;
    private int level;
    private long updateTime;
    private String host;
    private String category;
    private String moduleName;
    private String brandName;
    private boolean enabled;
    private int score;
    private boolean visible;
    private String message;
    private Boolean configFromCache;
    private String adTypeName;
    private String accountTypeName;
    private boolean cached;
    private Double amount;
    private String tagId;
    private String color;
    private String source;
    private String barcode;
    private String bidderName;
    private String locationText;
    private long startTime;
    private String description;
    private String adSourceName;
    private JSONObject extra;
    private boolean repeatable;
    private String downloadUrl;
    private String specId;
    private long statusTime;
    private int value;
    private String url;
    private String imageId;
    private String facilityCode;
    private int count;
    private String batchId;
    private int repeatCount;
    private int retryTimes;
    private int total;
    private String facilityId;
    private String day;
    private int upsetCount;
    private int index;
    private String adPositionTypeId;
    private String status;
    private String createdLabel;
    private String statusValue;
    private String statusType;
    private String numberNick;
    private long deviceUseTime;
    private String processImage;
    private long createdTime;
    private String stampName;
    private List<String> tags;
    private int offset;
    private String story;
    private String type;
    private int limit;
    private String iconImage;
    private String positionId;
    private int batchSize;
    private String displayName;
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
    private Boolean autoRefresh;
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
    private boolean featureEnabled = FeatureFlags.isEnabled();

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

    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int NO_VALUE = -1;

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_MEDIUM = 2;

    public static final int LEVEL_FOUR = 4;

    public static final int DEFAULT_SLOTS = 4;
    public static final int ENABLED_FLAG = 1;

    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;

    public static final int KIND_THREE = 3;

    public static final int SIZE_LARGE = 4;

    public static final int KIND_B = 2;
    public static final int KIND_D = 2;

    public static final int KIND_C = 3;

    public static final int KIND_TWO = 2;
}
