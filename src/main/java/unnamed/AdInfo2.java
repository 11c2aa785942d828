/*
 * Holds one ad source's eCPM, placement id, source id, type code and priority. It is built either
 * from a loader or from a source config with an explicitly given type and priority. The isType
 * methods test the type code by equality, and getTypeName checks them in the order first, second,
 * third, none to pick a label, with a fallback label for any other value. Only adType can change
 * after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdInfo2 {

    /**
     * The codes are compared by equality only, so TYPE_THIRD (3) matches only an exact 3, not any
     * value that has either lower bit set.
     */
    public static final int TYPE_NONE = 0b0000;
    public static final int TYPE_FIRST = 0b0001;
    public static final int TYPE_SECOND = 0b0010;
    public static final int TYPE_THIRD = 0b0011;

    public final double ecpm;
    public final String placementId;
    public final String sourceId;

    /**
     * This is the only field that is not final, so callers may reassign the type after
     * construction and change what the isType methods and getTypeName report.
     */
    public int adType;
    public final int priority;

    /**
     * The loader flags are checked in the order first, second, third, so the earliest true flag
     * wins. For example, a loader reporting both first and third gives TYPE_FIRST, and one
     * reporting none of them gives TYPE_NONE.
     */
    public AdInfo2(AdLoader loader) {
        ecpm = loader.getEcpm();
        placementId = loader.getPlacementId();
        sourceId = loader.getSourceId();
        if (loader.isTypeFirst()) {
            adType = AdInfo2.TYPE_FIRST;
        } else if (loader.isTypeSecond()) {
            adType = AdInfo2.TYPE_SECOND;
        } else if (loader.isTypeThird()) {
            adType = AdInfo2.TYPE_THIRD;
        } else {
            adType = AdInfo2.TYPE_NONE;
        }
        priority = loader.getPriority();
    }

    /**
     * The weight is stored as ecpm, the description as placementId and the ad unit id as sourceId.
     * The type is kept as given, without checking that it is one of the constants.
     */
    public AdInfo2(AdSourceConfig config, int type, int priority) {
        this.ecpm = config.getWeight();
        this.placementId = config.getDescription();
        this.sourceId = config.getAdUnitId();
        this.adType = type;
        this.priority = priority;
    }

    /**
     * The result is the equality test alone; the elapsed-time branch only prints and never changes
     * what is returned.
     */
    public boolean isTypeFirst() {
        int i = TYPE_FIRST;
        long currentTimeMillis = System.currentTimeMillis();
        boolean z2 = adType == i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049173L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    public boolean isTypeThird() {
        int i = TYPE_THIRD;
        long currentTimeMillis = System.currentTimeMillis();
        int i2 = adType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049173L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2 == i;
    }

    public boolean isTypeNone() {
        int i = TYPE_NONE;
        long currentTimeMillis = System.currentTimeMillis();
        int i2 = adType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049173L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2 == i;
    }

    public boolean isTypeSecond() {
        int i = TYPE_SECOND;
        long currentTimeMillis = System.currentTimeMillis();
        int i2 = adType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049173L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2 == i;
    }

    /**
     * Because the checks run in order, exactly one branch is taken. An adType outside 0 to 3, for
     * example one set directly to 5, falls through to the last label.
     */
    public String getTypeName() {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        if (isTypeFirst()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (isTypeSecond()) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                if (isTypeThird()) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    if (isTypeNone()) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049173L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
