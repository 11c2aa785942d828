/*
 * Caches one long value stored in a PrefsStore and reloads it from the store when the in-memory
 * copy is more than 30 seconds behind the clock. setCachedValue writes through to the store and
 * the field together, so reads after a write return the new value without touching the store.
 */
package unnamed;

public class ExpiringValueCache {
    /**
     * Reload threshold in milliseconds: 30 * 1000 = 30 000.
     */
    private static final int refreshIntervalMs = 30 * 1000;
    private final PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts at 0, so the first getCachedValue call always falls past the threshold and loads from
     * the store.
     */
    private long cachedValue = 0L;

    public long getCachedValue() {
        final long nowTime = System.currentTimeMillis();
        // The cached value itself is compared with the current time. For example, with now at 100
        // 000 and a cached 60 000, the gap is 40 000 > 30 000, so the store is read again.
        if (System.currentTimeMillis() - cachedValue > refreshIntervalMs) {
            cachedValue = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long TmpRetInt = cachedValue;
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049466L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return TmpRetInt;
    }


    public long getRefreshInterval() {
        final long nowTime = System.currentTimeMillis();
        long TmpRetInt = refreshIntervalMs;
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049466L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return TmpRetInt;
    }

    public void setCachedValue(long value) {
        final long nowTime = System.currentTimeMillis();
        // Persists first, then updates the field, so the store and the in-memory copy agree once
        // the method returns.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        cachedValue = value;
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049466L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
