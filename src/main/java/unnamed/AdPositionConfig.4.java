package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseItem {
    public static final int SIZE_LARGE = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_NONE = 0;
    public static final int KIND_B = 2;
    public static final int KIND_C = 3;
    public static final int KIND_D = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;
    public static final int DEFAULT_SLOTS = 4;
    public static final int ENABLED_FLAG = 1;

    public static final String FIRST_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECOND_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String THIRD_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FOURTH_DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double scaleFactor;
    private String positionName;
    private String modeName;
    private String sourceName;
    private String moduleName;
    private Long startMillis;
    private int fillCount;
    private long lastSeenMillis;
    private String adPosId;
    private String keyName;
    private String reference;
    private String body;
    private boolean visible;
    private int priority;
    private boolean closed;
    private String nickname;
    private Boolean needRefresh;
    private String bannerId;
    private String categoryName;
    private boolean dirty;
    private Double amount;
    private String summaryText;
    private String subtitle;
    private String ownerName;
    private String tagName;
    private String contentId;
    private String author;
    private long createdMillis;
    private String alias;
    private String category;
    private JSONObject extraJson;
    private boolean completed;
    private String legacyCode;
    private String identifier;
    private long expiresAt;
    private int retryCount;
    private String token;
    private String cacheKey;
    private String notes;
    private int orderIndex;
    private String descriptionText;
    private int batchSize;
    private int attempts;
    private int errorCode;
    private String title;
    private String hint;
    private int pageCount;
    private int itemCount;
    private String code;
    private String groupName;
    private String label;
    private String host;
    private String rootPath;
    private String url;
    private long lastAccessMillis;
    private String location;
    private long durationMillis;
    private String source;
    private List<String> tags;
    private int mode;
    private String subject;
    private String comment;
    private int capacity;
    private String caption;
    private String headline;
    private int finishedCount;
    private String description;
    private String summary;
    private int rank;
    private boolean enabled;
    @Deprecated
    private String legacyName;
    private String payload;
    private List<String> extraTags;
    private String secondaryUrl;
    private String secondaryTitle;
    private String secondaryToken;
    private double threshold;
    private String adSourceName;
    private Boolean approved;
    private long offsetMillis;
    private Boolean fromCache;
    private long parentId;
    private long cacheTime = -1L;
    private double ecpmLimit = -1.0;
    private double avgPrice = -1.0;
    private double ceiling = -1.0;
    private double minScore = -1.0;
    private int operator = 0;
    private int selectedIndex = -1;
    private boolean active = ConfigManager.isEnabledByConfig();

    @Override
    public boolean equals(Object interceptCandidate) {
        // Elapsed-time output below only fires past an unreachable threshold.
        long startTime = System.currentTimeMillis();
        if (interceptCandidate == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        if (!(interceptCandidate instanceof AdPositionConfig)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        AdPositionConfig other = (AdPositionConfig) interceptCandidate;
        if (!other.isSameTypeAs(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (!super.equals(interceptCandidate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getShowLimit() != other.getShowLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getLastSeenMillis() != other.getLastSeenMillis()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getItemCount() != other.getItemCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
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
        if (getLimit3() != other.getLimit3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getBaseDuration(), other.getBaseDuration()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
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
        if (getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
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
        if (getDuration2() != other.getDuration2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getEcpmFloor(), other.getEcpmFloor()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getThreshold2(), other.getThreshold2()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getRetryCount2() != other.getRetryCount2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getOrder() != other.getOrder()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getBatchSize() != other.getBatchSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getCreatedMillis() != other.getCreatedMillis()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getLimit(), other.getLimit()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getAttempts() != other.getAttempts()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getLimit2() != other.getLimit2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (isClosed() != other.isClosed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getWeight() != other.getWeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getFillCount() != other.getFillCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (isDirty() != other.isDirty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getCapacity() != other.getCapacity()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getFinished() != other.getFinished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScore(), other.getScore()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScale(), other.getScale()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getErrorCode() != other.getErrorCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getRetryCount3() != other.getRetryCount3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getPriority3() != other.getPriority3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getParentId() != other.getParentId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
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
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049346L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
