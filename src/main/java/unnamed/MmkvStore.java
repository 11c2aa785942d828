/*
 * Wraps one MMKV key-value store with static typed getters and setters, each reading or writing a
 * single fixed key. Every method calls getStore, which opens the store through MmkvStore2 using
 * STORE_ID, and then reads or encodes one value. The keys pair up across methods rather than by
 * name: putLongValue and getLongValue share LONG_KEY, putStringValue and getStringValueAlt share
 * STRING_KEY_ALT, and saveWithTimestamp feeds both getStringValue and getLongValueAlt. Each method
 * also times itself and may print the elapsed milliseconds.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    /**
     * Key constants are decoded once, when the class loads, and every later call reuses them.
     */
    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LONG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STRING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LONG_KEY_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STRING_KEY_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Calls openStore on every access instead of keeping the result in a field, so each read or
     * write below goes through it again. saveWithTimestamp goes through it twice.
     */
    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        MMKV store = MmkvStore2.openStore(STORE_ID);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds followed by a decoded suffix only when they exceed this
        // fixed threshold. The same check closes every method in this class.
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return store;
    }

    public static String getStringValue() {
        long startTime = System.currentTimeMillis();
        // A key that was never written reads back as the empty string, not null.
        String value = getStore().getString(STRING_KEY, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static void putStringValue(String value) {
        long startTime = System.currentTimeMillis();
        getStore().encode(STRING_KEY_ALT, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static long getLongValue() {
        long startTime = System.currentTimeMillis();
        // A key that was never written reads back as 0. This value is only changed by
        // putLongValue.
        long value = getStore().getLong(LONG_KEY, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static long getLongValueAlt() {
        long startTime = System.currentTimeMillis();
        // Holds the save time that saveWithTimestamp writes, so 0 means saveWithTimestamp has
        // never run.
        long value = getStore().getLong(LONG_KEY_ALT, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static void putLongValue(long value) {
        long startTime = System.currentTimeMillis();
        getStore().encode(LONG_KEY, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getStringValueAlt() {
        long startTime = System.currentTimeMillis();
        String value = getStore().getString(STRING_KEY_ALT, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    // Stores the value together with the time it was saved
    public static void saveWithTimestamp(String value) {
        long startTime = System.currentTimeMillis();
        // The string goes under STRING_KEY and the current time in milliseconds goes under
        // LONG_KEY_ALT, as two separate encode calls. A failure between the two calls can leave
        // the string stored without its time.
        getStore().encode(STRING_KEY, value);
        getStore().encode(LONG_KEY_ALT, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
