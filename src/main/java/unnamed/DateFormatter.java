/*
 * Static helpers over SimpleDateFormat in the default locale: a year-month-day format, a format
 * using a DateStyle's pattern, and a day difference. Every call builds a new formatter, because a
 * shared SimpleDateFormat is not thread-safe.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.syvetor.basis.utils.date.DateStyle;

/** Formats dates as days ("yyyy-MM-dd") and counts the days between two such dates. */
public final class DateFormatter {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateFormatter() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(date);
    }

    public static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    /** Days from {@code earlier} to {@code later} (both "yyyy-MM-dd"); negative when later is before earlier. */
    public static int daysBetween(String later, String earlier) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
        try {
            long diff = format.parse(later).getTime() - format.parse(earlier).getTime();
            // Rounding rather than truncating keeps a one-hour daylight-saving shift counted as
            // whole days; for example, 23 hours gives 1.
            return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            // Unparseable input is rethrown as an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalArgumentException(e);
        }
    }
}
