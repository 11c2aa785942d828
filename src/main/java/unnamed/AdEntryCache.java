/*
 * Keeps one process-wide map from position id to AdPositionConfig, created lazily on the first
 * getInstance call. putEntry stores a config or replaces the one already held for that id, and
 * getEntry looks one up, returning null for an empty id or an unknown key.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdEntryCache {

    /**
     * volatile so that a thread seeing a non-null reference outside the lock also sees the fully
     * built object.
     */
    private static volatile AdEntryCache instance;
    /**
     * Insertion-ordered map; a second putEntry with the same id replaces that id's config.
     */
    private LinkedTreeMap<String, AdPositionConfig> entries = new LinkedTreeMap<String, AdPositionConfig>();

    public static AdEntryCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: once the instance exists, the unlocked check skips
        // synchronization, and the second check inside the lock stops two racing threads from each
        // creating one.
        if (instance == null) {
            synchronized (AdEntryCache.class) {
                if (instance == null) {
                    instance = new AdEntryCache();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049327L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public AdPositionConfig getEntry(String positionId) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and the empty string alike, so both return null without
        // reading the map.
        if (TextUtils.isEmpty(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049327L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdPositionConfig adPositionConfig = entries.get(positionId);
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049327L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionConfig;
        }
    }

    public void putEntry(String positionId, AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        entries.put(positionId, config);
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049327L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
