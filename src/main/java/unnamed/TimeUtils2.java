/*
 * Estimates the current time from the last server time plus the monotonic time elapsed since it
 * was recorded, falling back to the device clock until setServerTime has been called. isSameDay
 * groups timestamps into days that start at 16:00 UTC. The two base fields are shared static state
 * written together by setServerTime and read by getCurrentTime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 时间相关的util，可按服务器时间推算当前时间
 */
public class TimeUtils2 {

    private static final long dayMillis = TimeUnit.DAYS.toMillis(1L);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1L);
    /**
     * Integer.MIN_VALUE marks "not set"; both bases hold it until the first setServerTime call.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    /**
     * 判断2个时间戳是否是一天（UTC 16点之后算作下一天）
     */
    public static boolean isSameDay(long time1, long time2) {

        long startTime = System.currentTimeMillis();

        boolean returnSentinel;

        // Rounds each timestamp down to midnight UTC of its day, then shifts it to the next day if
        // the hour is 16 or later.
        long baseDay1 = time1 / dayMillis * dayMillis;
        long baseDay2 = time2 / dayMillis * dayMillis;
        // For example, 17:00 UTC on day D and 10:00 UTC on day D+1 both map to D+1 and count as
        // the same day, while 15:00 and 17:00 on day D do not.
        if (time1 % dayMillis / hourMillis >= 16) {
            baseDay1 += dayMillis;
        }
        if (time2 % dayMillis / hourMillis >= 16) {
            baseDay2 += dayMillis;
        }
        returnSentinel = baseDay1 == baseDay2;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049656L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnSentinel;
    }

    public static void setServerTime(long serverTime) {

        long startTime = System.currentTimeMillis();

        TimeUtils2.serverTimeBase = serverTime;
        // Records elapsedRealtime together with the server time; unlike System.currentTimeMillis
        // it is not changed by the user adjusting the device clock.
        TimeUtils2.elapsedRealtimeBase = SystemClock.elapsedRealtime();

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049656L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static long getCurrentTime() {
        long startTime = System.currentTimeMillis();


        long returnSentinel;

        // If either base is still unset the device clock is used, so callers get a time before any
        // server time has arrived.
        if (serverTimeBase == Integer.MIN_VALUE
                || elapsedRealtimeBase == Integer.MIN_VALUE) {
            returnSentinel = System.currentTimeMillis();
        } else {
            long now = SystemClock.elapsedRealtime();
            // For example, a server time of 1,000,000 set at elapsed 5,000 gives 1,003,000 when
            // elapsed reaches 8,000.
            long offsetIncreased = now - elapsedRealtimeBase;
            returnSentinel = serverTimeBase + offsetIncreased;
        }

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049656L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnSentinel;
    }
}
