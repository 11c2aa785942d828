/*
 * Process-wide store for the details of the latest ad, with one static volatile field and one
 * setter per item. Every write replaces the previous value, and nothing is kept per ad or per
 * position. Fields start as null until something reports them. Because the fields are volatile, a
 * value written on an SDK callback thread is visible to a later reader on another thread.
 */
package unnamed;

/** Details of the last ad a network handed over (material, bid and request data), kept for the ad reports. */
public class AdReporter {

    public static volatile String className;
    public static volatile String title;
    public static volatile String price;
    public static volatile String source;
    public static volatile String advertiser;
    public static volatile String mediaUrl;
    public static volatile String bidId;
    public static volatile String slotId;
    public static volatile String corporation;
    public static volatile String packageName;
    public static volatile String description;
    public static volatile String extra;
    public static volatile String bidMap;
    public static volatile String adType;
    public static volatile String placementId;
    public static volatile String positionId;
    public static volatile String appId;
    public static volatile String name;

    public static void reportClassName(String value) {
        className = value;
    }

    /**
     * reportTitle and setTitle write the same field, so whichever runs last wins.
     */
    public static void reportTitle(String value) {
        title = value;
    }

    /**
     * Stored as the caller's text; no parsing or range check happens here, and the same holds for
     * every field.
     */
    public static void reportPrice(String value) {
        price = value;
    }

    public static void reportSource(String value) {
        source = value;
    }

    public static void reportAdvertiser(String value) {
        advertiser = value;
    }

    public static void reportMediaUrl(String value) {
        mediaUrl = value;
    }

    public static void reportBidId(String value) {
        bidId = value;
    }

    public static void reportSlotId(String value) {
        slotId = value;
    }

    /**
     * Same field as reportTitle.
     */
    public static void setTitle(String value) {
        title = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setExtra(String value) {
        extra = value;
    }

    /**
     * The bid map arrives already turned into a string and is kept as given.
     */
    public static void reportBidMap(String value) {
        bidMap = value;
    }

    public static void reportAdType(String value) {
        adType = value;
    }

    public static void reportPlacementId(String value) {
        placementId = value;
    }

    public static void reportPositionId(String value) {
        positionId = value;
    }

    public static void reportAppId(String value) {
        appId = value;
    }

    public static void reportName(String value) {
        name = value;
    }
}
