/*
 * Formats a millisecond span as days, hours, minutes and seconds, each followed by a decoded unit
 * label.
 */
package unnamed;

import java.util.Date;

public class TimeFormatter {

    private TimeFormatter() {
    }

    public static String elapsedBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        return formatDuration(diff);
    }

    public static String formatDuration(long diffMillis) {
        // Example: 90061000 ms gives 1 day with 3661000 ms left, which gives 1 hour, then 1 minute
        // and 1 second. If end precedes start, the parts come out zero or negative, since Java's %
        // keeps the dividend's sign.
        long days = diffMillis / (24 * 60 * 60 * 1000);
        long hours = (diffMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (diffMillis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (diffMillis % (60 * 1000)) / 1000;
        return days + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
            + hours + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
            + minutes + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
            + seconds + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }
}
