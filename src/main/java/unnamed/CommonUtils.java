/*
 * Static helpers for number formatting, digit counting, null-safe equality, clamping and closing
 * streams without throwing.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    /**
     * A fixed locale keeps the output independent of the device locale; the format pattern itself
     * is decoded.
     */
    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Zero and negatives count as zero digits; otherwise this is floor(log10(n)) + 1, so 999 gives
     * 3 and 1000 gives 4.
     */
    public static int countDigits(int n) {
        if (n <= 0) {
            return 0;
        }
        return (int) (Math.log10(n) + 1);
    }

    public static int countDigits(long n) {
        if (n <= 0) {
            return 0;
        }
        return (int) (Math.log10(n) + 1);
    }

    /**
     * With too many digits this returns maxLength copies of a decoded piece plus a decoded suffix,
     * so 12345 with maxLength 3 gives three pieces; negatives count zero digits and print in full.
     */
    public static String formatLimited(int amount, int maxLength) {
        if (countDigits(amount) > maxLength) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= maxLength; i++) sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }
        return String.valueOf(amount);
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean isEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Only IOException is caught and printed; runtime exceptions from close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Expects minValue <= maxValue.
     */
    public static float clampFloat(float value, float minValue, float maxValue) {
        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }
        return value;
    }

    public static int clampInt(int value, int minValue, int maxValue) {
        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }
        return value;
    }
}
