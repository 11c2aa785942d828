/*
 * Records, per string key, the wall-clock time in milliseconds of the last putTimestamp call, and
 * returns it through getTimestamp from one shared instance. Each method also times its own body in
 * a finally block and prints the duration with a decoded suffix only when it exceeds the literal
 * threshold in that comparison.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    /**
     * ConcurrentHashMap rejects null keys, which is why both accessors check for null before
     * touching the map.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * Double-checked locking on the volatile field, so at most one instance is created even when
     * callers race.
     */
    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (TimestampCache.class) {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            }
            return instance;
        } finally {
            // The finally block runs after the return value is computed, so the printed duration
            // covers the whole lookup.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049181L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // A null key and a key that was never stored both yield 0, so callers cannot tell the
            // two cases apart.
            if (key == null) return 0;
            Long ts = timestamps.get(key);
            return ts != null ? ts : 0;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049181L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        try {
            if (key != null) {
                // A repeated put for the same key overwrites the earlier time, so getTimestamp
                // returns only the most recent one.
                timestamps.put(key, System.currentTimeMillis());
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049181L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
