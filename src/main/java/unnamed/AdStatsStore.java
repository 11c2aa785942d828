/*
 * Keeps a counter and a readiness flag, both read from an MMKV store when the single instance is
 * built. incrementCounter bumps the counter atomically and writes the new value through
 * KvStoreFactory. setReady updates the flag in memory and writes it too. requestLoad proceeds only
 * while the flag is false. It first sets the flag in memory, then sends a JSON report through
 * EventReporter7. On success the callback stores true via setReady, while an error clears only the
 * in-memory flag so that a later call can try again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdStatsStore {
    /**
     * Key under which incrementCounter writes the counter value.
     */
    private static final String counterKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Key under which setReady writes the flag.
     */
    private static final String flagKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Atomic, so concurrent incrementCounter calls each get a distinct value and no increment is
     * lost in memory.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Only the in-memory flag is cleared here; nothing is written to the store on this path.
     */
    private void onLoadError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        ready.set(false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049339L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The holder idiom relies on JVM class initialization, so the instance is built lazily on
     * first call and exactly once even across threads.
     */
    public static AdStatsStore getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatsStore instance = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049339L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance;
    }

    public long getCounter() {
        long currentTimeMillis = System.currentTimeMillis();
        // The counter is logged before it is read, so the logged and returned values can differ if
        // another thread increments in between.
        AppLog.debugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.counter);
        long j = this.counter.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049339L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return j;
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.ready.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049339L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The constructor is private and only InstanceHolder calls it, so getInstance() is this
        // same object.
        if (!getInstance().isReady()) {
            // Set in memory before the report is sent, so calls that arrive afterwards return
            // without reporting again. The value is stored only through setReady on success.
            this.ready.set(true);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), true);
                EventReporter7.getInstance().reportWithCallback(jSONObject, result -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Success goes through setReady, which also writes the flag to the store,
                    // unlike the error path.
                    getInstance().setReady(true);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708241049339L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }, volleyError -> {
                    onLoadError(volleyError);
                });
            } catch (JSONException e) {
                // A JSON failure is rethrown unchecked, and the in-memory flag set above stays
                // true in that case.
                RuntimeException runtimeException = new RuntimeException(e);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049339L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw runtimeException;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049339L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setReady(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready.set(z);
        // Memory is updated before the store write, so isReady reflects the new value even while
        // the store call is still running.
        KvStoreFactory.getStore(StringDecoder.decode(new byte[0], new byte[0])).encode(flagKey, z);
        AppLog.debugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049339L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void incrementCounter() {
        long currentTimeMillis = System.currentTimeMillis();
        long incrementAndGet = this.counter.incrementAndGet();
        // The value written is the one this call's incrementAndGet produced, not a fresh read of
        // the counter.
        KvStoreFactory.getStore(StringDecoder.decode(new byte[0], new byte[0])).encode(counterKey, incrementAndGet);
        AppLog.debugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + incrementAndGet);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049339L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private AdStatsStore() {
        MMKV store = KvStoreFactory.getStore(StringDecoder.decode(new byte[0], new byte[0]));
        // MMKV returns the given defaults, 0 and false, when a key has never been written.
        this.counter.set(store.decodeLong(StringDecoder.decode(new byte[0], new byte[0]), 0L));
        this.ready.set(store.decodeBool(StringDecoder.decode(new byte[0], new byte[0]), false));
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        private static final AdStatsStore INSTANCE = new AdStatsStore();

        private InstanceHolder() {
        }

        public static AdStatsStore getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStatsStore adStatsStore = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049339L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adStatsStore;
        }
    }
}
