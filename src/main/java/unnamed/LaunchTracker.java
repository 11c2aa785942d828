/*
 * Keeps a small set of timestamps, a boolean flag, an int counter and an interval in persistent
 * preferences through PrefsStore. Every method builds a fresh PrefsStore from a decoded store name
 * and reads or writes values under decoded keys, so no state is held between calls. resetIfNewDay
 * reads a stored time, compares its calendar day with today, and on a change calls
 * setFlagAndStamp, which writes the flag to false and then stamps the current time. The counter is
 * changed by read-then-write through getCounter and setCounter. Each method also times its own run
 * and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class LaunchTracker {
    
    /**
     * 24*60*60 is computed as an int (86,400), and the trailing 1000L makes the final product a
     * long: 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static void touchTimestamp(Context context) {
        // Start time for timing this method; the same start-and-check pattern closes every method
        // below.
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(KeyBox.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses <= 0 rather than == 0, so a counter pushed below zero by decrementCounter, for example
     * -2, still counts as exhausted.
     */
    public static boolean isCounterZero(Context context) {
        long t = System.currentTimeMillis();
        boolean exhausted = getCounter(context) <= 0;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return exhausted;
    }

    /**
     * Overwrites the counter outright; decrementCounter relies on this to store its result.
     */
    public static void setCounter(Context context, int value) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        prefs.putInt(KeyBox.decode(new byte[]{}, new byte[]{}), value);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetIfNewDay(Context context) {
        long t = System.currentTimeMillis();
        long lastUpdate = readLongValue(context);
        // A stored time of zero or less counts as never recorded, so the flag is cleared and a
        // fresh stamp is written, giving the next call a date to compare against.
        if (lastUpdate <= 0) {
            setFlagAndStamp(context, false);
        } else {
            try {
                // The pattern comes from KeyBox, so how fine the day comparison is depends
                // entirely on that decoded string: two times count as different days only when
                // their formatted strings differ.
                SimpleDateFormat sdf =
                    new SimpleDateFormat(KeyBox.decode(new byte[]{}, new byte[]{}));
                // format(Object) accepts the autoboxed Long as epoch milliseconds and uses the
                // default time zone and locale.
                String previousDay = sdf.format(lastUpdate);
                String currentDay  = sdf.format(System.currentTimeMillis());
                if (!previousDay.equals(currentDay))
                    setFlagAndStamp(context, false);
            } catch (Exception ignored) {}
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike readLongValue, negative stored values are clamped to 0, so callers such as
     * getElapsedHours only need to test for non-positive values.
     */
    public static long getTimestamp(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        long value = prefs.getLong(KeyBox.decode(new byte[]{}, new byte[]{}));
        if (value <= 0) value = 0;
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static void refreshTimestamp(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(KeyBox.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the raw stored long with no clamping; resetIfNewDay treats zero or less as absent.
     */
    public static long readLongValue(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        long value = prefs.getLong(KeyBox.decode(new byte[]{}, new byte[]{}));
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns 0 when no timestamp is stored; otherwise it gives whole hours since the stored time.
     */
    public static int getElapsedHours(Context context) {
        long t = System.currentTimeMillis();
        long ts = getTimestamp(context);
        if (ts <= 0) {
            long dur0 = System.currentTimeMillis() - t;
            if (dur0 > 1708241049381L) System.out.println(dur0 + KeyBox.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long elapsed = System.currentTimeMillis() - ts;
        // Integer division truncates: 5,400,000 ms becomes 5,400 s and then 1 hour. A timestamp
        // later than now gives a negative result.
        int result = (int) (elapsed / 1000 / 3600);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called by setFlagAndStamp immediately after the flag is written, so a flag change always
     * comes with a fresh stamp.
     */
    public static void stampLastUpdate(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(KeyBox.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored value without clamping, the same as readLongValue.
     */
    public static long readStoredTime(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        long value = prefs.getLong(KeyBox.decode(new byte[]{}, new byte[]{}));
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * The stamp is written by a separate call that builds its own PrefsStore after the boolean is
     * stored.
     */
    public static void setFlagAndStamp(Context context, boolean value) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(KeyBox.decode(new byte[]{}, new byte[]{}), value);
        stampLastUpdate(context);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Yields false when nothing has been stored, which matches the value resetIfNewDay writes.
     */
    public static boolean getFlag(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        boolean value = prefs.getBooleanWithDefault(KeyBox.decode(new byte[]{}, new byte[]{}), false);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static void initTimestampIfMissing(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        long current = prefs.getLong(KeyBox.decode(new byte[]{}, new byte[]{}));
        // Writes only when the stored value is zero or less, so repeated calls keep the first
        // recorded time.
        if (current <= 0) prefs.putLong(KeyBox.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    public static long readLastUpdate(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        long value = prefs.getLong(KeyBox.decode(new byte[]{}, new byte[]{}));
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * A missing or non-positive setting falls back to one day, DAY_MILLIS / 1000 = 86,400 seconds.
     */
    public static int getIntervalSeconds(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        int value = prefs.getInt(KeyBox.decode(new byte[]{}, new byte[]{}));
        if (value <= 0) value = (int)(DAY_MILLIS / 1000);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Read-then-write with no lower bound: a counter of 0 becomes -1, which isCounterZero still
     * reports as exhausted.
     */
    public static void decrementCounter(Context context) {
        long t = System.currentTimeMillis();
        int current = getCounter(context);
        setCounter(context, current - 1);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same shape as setCounter but decodes its own store name and key.
     */
    public static void saveCounter(Context context, int value) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        prefs.putInt(KeyBox.decode(new byte[]{}, new byte[]{}), value);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the int exactly as PrefsStore.getInt gives it, without the clamping applied in
     * getTimestamp or getIntervalSeconds.
     */
    public static int getCounter(Context context) {
        long t = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, KeyBox.decode(new byte[]{}, new byte[]{}));
        int value = prefs.getInt(KeyBox.decode(new byte[]{}, new byte[]{}));
        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049381L) System.out.println(dur + KeyBox.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
