/*
 * Keeps the bidding mode and its two prices as static shared state. Each check compares mode with
 * one constant, and the Primary, Secondary, Tertiary and Custom checks are aliases of the
 * Standard, Threshold, Fallback and Limit checks.
 */
package unnamed;

/**
 * Bidding mode of the ad groups being built (1 standard, 2 price threshold, 3 fallback, 4 price limit; 0 none) and the
 * prices the threshold and limit modes compare an ad's price with.
 */
public class BiddingConfig {

    public static final int MODE_NONE = 0;
    public static final int MODE_STANDARD = 1;
    public static final int MODE_THRESHOLD = 2;
    public static final int MODE_FALLBACK = 3;
    public static final int MODE_LIMIT = 4;

    /**
     * volatile makes a newly written mode visible to every thread. A value outside 0 to 4 enables
     * bidding yet matches no mode check.
     */
    public static volatile int mode = MODE_NONE;
    /**
     * The prices are boxed Double, so null means no price is set; callers must check for null
     * before unboxing.
     */
    public static volatile Double priceThreshold;
    public static volatile Double priceLimit;

    public static boolean isBiddingEnabled() {
        return mode != MODE_NONE;
    }

    public static boolean isStandardMode() {
        return mode == MODE_STANDARD;
    }

    public static boolean isThresholdMode() {
        return mode == MODE_THRESHOLD;
    }

    public static boolean isFallbackMode() {
        return mode == MODE_FALLBACK;
    }

    public static boolean isLimitMode() {
        return mode == MODE_LIMIT;
    }

    public static boolean isPrimaryMode() {
        return isStandardMode();
    }

    public static boolean isSecondaryMode() {
        return isThresholdMode();
    }

    public static boolean isTertiaryMode() {
        return isFallbackMode();
    }

    public static boolean isCustomMode() {
        return isLimitMode();
    }

    public static Double getPriceThreshold() {
        return priceThreshold;
    }

    public static Double getPriceLimit() {
        return priceLimit;
    }
}
