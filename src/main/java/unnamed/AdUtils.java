/*
 * Formatting helpers for ad cards. formatRelativeTime turns a parsed timestamp into a count of
 * minutes, hours, days, months or years with a decoded suffix, and formatCount abbreviates counts
 * in units of ten thousand. isAppAd tests whether a native ad carries all the app details its
 * checks require.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdUtils {
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    /**
     * Returns the input unchanged if parsing fails, yields null, throws, or the time lies in the
     * future.
     */
    public static String formatRelativeTime(String timestamp) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date createTime = dateFormat.parse(timestamp);
            if (createTime == null) return timestamp;

            long createMillis = createTime.getTime();
            long currentMillis = System.currentTimeMillis();
            if (currentMillis < createMillis) return timestamp;

            // The elapsed time is bucketed by whole units, using a 30-day month and a 365-day
            // year. Example: 7200 s falls below a day, so it becomes 7200/3600 = 2 with the hour
            // suffix; 364 days is 364*86400/2592000 = 12 months.
            long diffSeconds = (currentMillis - createMillis) / 1000;

            if (diffSeconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < SECONDS_PER_HOUR) {
                return (int) (diffSeconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < SECONDS_PER_DAY) {
                return (int) (diffSeconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < SECONDS_PER_MONTH) {
                return (int) (diffSeconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < SECONDS_PER_YEAR) {
                return (int) (diffSeconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (diffSeconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable th) {
            return timestamp;
        }
    }

    public static boolean isAppAd(NativeResponse card) {
        // True only for action type 2 with a non-empty version, publisher, permission link and
        // privacy link.
        return card.getAdActionType() == 2 &&
                !TextUtils.isEmpty(card.getAppVersion()) &&
                !TextUtils.isEmpty(card.getPublisher()) &&
                !TextUtils.isEmpty(card.getAppPermissionLink()) &&
                !TextUtils.isEmpty(card.getAppPrivacyLink());
    }

    /**
     * Negative counts print as 0, and values up to 9999 print as is.
     */
    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            // One decimal is kept by truncation. Example: 12345 gives 1, then the separator, then
            // 2345/1000 = 2, then the suffix; 10000 has no remainder, so no separator is added.
            sb.append(count / 10000);
            int dec = count % 10000;
            if (dec > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dec /= 1000;
                sb.append(dec);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }
}
