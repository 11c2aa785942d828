/*
 * Keeps one lazily created FileCacheManager and, inside it, a map from cache name to
 * AlarmScheduler, so each name yields the same scheduler for the life of the manager. getCache
 * builds a scheduler on first use from the application context and a name made of the package
 * name, a fixed prefix and the cache name. Both entry points time themselves and print the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class FileCacheManager {
    private static final String cachePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static FileCacheManager instance = null;
    private Context appContext;
    /**
     * Guarded by synchronizing on the map itself inside getCache, and no code here removes
     * entries.
     */
    private HashMap<String, AlarmScheduler> caches = new HashMap<>();

    private FileCacheManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The application context is kept in preference to the given one, falling back to the
        // argument only when getApplicationContext returns null.
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    public static FileCacheManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The first call's context is the one kept, and later calls ignore their argument.
        if (instance == null) {
            instance = new FileCacheManager(context);
        }
        FileCacheManager result = instance;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1708241049406L) {
            String time = String.valueOf(timeCost);
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AlarmScheduler getCache(String cacheName) {
        long start = System.currentTimeMillis();
        // A null or empty name returns null before any lookup or creation.
        if (TextUtils.isEmpty(cacheName)) {
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1708241049406L) {
                String time = String.valueOf(timeCost);
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler cache;
        try {
            synchronized (this.caches) {
                cache = caches.get(cacheName);
                if (cache == null) {
                    // Example: for cache name x the scheduler name is the package name, then
                    // cachePrefix, then x, so different names give different schedulers.
                    cache = new AlarmScheduler(appContext, appContext.getPackageName() + cachePrefix + cacheName);
                    caches.put(cacheName, cache);
                }
            }
        } finally {
            // 成功与异常时都记录耗时
            long timeCost2 = System.currentTimeMillis() - start;
            if (timeCost2 > 1708241049406L) {
                String time = String.valueOf(timeCost2);
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return cache;
    }
}
