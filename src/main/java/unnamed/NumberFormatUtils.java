/*
 * Static helpers that turn numbers into display text and run small numeric checks. They cover
 * fixed patterns for percentages, ratios and speeds, 1024-step unit scaling for byte counts, a
 * digit test, one-decimal rounding and an array maximum.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {

    public static String formatPercentage(double percent) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent);
    }


    /**
     * Divides by 1024 until the value drops below 1, then rounds the previous level half-up to
     * scale places. For example, 1536 with scale 1 gives k = 1.5 and m < 1, so it returns "1.5"
     * plus that level's suffix. Under 1024 the raw double is concatenated, so 512 yields "512.0"
     * plus the suffix.
     */
    public static String formatBytes(double bytes, int scale) {
        double k = bytes / 1024;
        if (k < 1) {
            return bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double m = k / 1024;
        if (m < 1) {
            return new BigDecimal(Double.toString(k)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double g = m / 1024;
        if (g < 1) {
            return new BigDecimal(Double.toString(m)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double t = g / 1024;
        if (t < 1) {
            return new BigDecimal(Double.toString(g)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return new BigDecimal(t).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Null is false, but an empty string is true because the loop never runs.
     */
    public static boolean isAllDigits(String value) {
        if (value == null) return false;
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) return false;
        }
        return true;
    }


    public static String formatRatio(double ratio) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ratio);
    }


    public static String formatSpeed(double kbps) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), kbps);
    }

    public static double roundToOneDecimal(double value) {
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Needs at least one element: an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static int maxOf(int[] arr) {
        int max = arr[0];
        for (int v : arr) if (v > max) max = v;
        return max;
    }
}
