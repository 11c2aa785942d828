/*
 * Wraps an ad position configuration together with the moment it was wrapped, keyed by the
 * configuration's author string. Instances come only from the create factory, which rejects a null
 * config or one whose author is empty, so every AdEntry has a non-empty key. The factory and both
 * getters time their own bodies and print the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

public class AdEntry {
    /**
     * The config itself, exposed directly; its author value was copied into key at construction.
     */
    public final AdPositionConfig loader;
    private final long createdTime;
    /**
     * Captured once in the constructor, so it keeps the author value the config returned at that
     * moment.
     */
    private final String key;

    private AdEntry(AdPositionConfig config, long createdTime) {
        this.createdTime = createdTime;
        this.key = config.getAuthor();
        this.loader = config;
    }

    /**
     * Invalid input gives null rather than an exception, so callers must null-check the result
     * before using it.
     */
    public static AdEntry create(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049278L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either kind of author is rejected
        // here.
        if (TextUtils.isEmpty(config.getAuthor())) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049278L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        // The creation time is read again here, after validation, rather than reusing the start
        // timestamp taken for timing.
        AdEntry adEntry = new AdEntry(config, System.currentTimeMillis());
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708241049278L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEntry;
    }

    public long getCreatedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.createdTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049278L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return j;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049278L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
