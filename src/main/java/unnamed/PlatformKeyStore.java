/*
 * Keeps per-platform credential records in memory and mirrors them as JSON in an MMKV store. A
 * lazily created singleton loads the map once in its constructor. The four getters look up a
 * record by platform concatenated with type, and fall back to the caller's default. update
 * replaces the map and writes it back to the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {
    /**
     * Keyed by platform + type with no separator. The field may be null if the stored text parses
     * to null, and every getter checks for that before looking up.
     */
    private Map<String, ContentPlatformKey> keys;
    private final MMKV store;

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile PlatformKeyStore instance;

    public static PlatformKeyStore getInstance() {
        long start_t = System.currentTimeMillis();
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        PlatformKeyStore result = instance;
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054458L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    private PlatformKeyStore() {
        // The map is read from storage only here; after construction it changes only through
        // update.
        this.store = KvStoreFactory.getStore(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The Gson TypeToken supplies the generic Map type to fastjson, so values deserialize as
        // ContentPlatformKey objects instead of generic JSON objects.
        this.keys = JSON.parseObject(store.getString(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})),new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start_t = System.currentTimeMillis();
        // Example: platform "a" with type "b" looks up key "ab". Because there is no separator,
        // platform "ab" with an empty type resolves to the same entry.
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        // A null or empty appKey counts as missing, so the caller gets defaultValue instead of an
        // empty string.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appKey)) {
            String appKey = platformKey.appKey;
            long time_t = System.currentTimeMillis() - start_t;
            boolean anr = time_t>1708241054458L;
            if (anr) {
                System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return appKey;
        }
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054458L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup and fallback as getAppKey, reading the appSecureKey field instead.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start_t = System.currentTimeMillis();
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey)) {
            String appSecureKey = platformKey.appSecureKey;
            long time_t = System.currentTimeMillis() - start_t;
            boolean anr = time_t>1708241054458L;
            if (anr) {
                System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return appSecureKey;
        }
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054458L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup and fallback as getAppKey, reading the appPartner field.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start_t = System.currentTimeMillis();
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appPartner)) {
            String appPartner = platformKey.appPartner;
            long time_t = System.currentTimeMillis() - start_t;
            boolean anr = time_t>1708241054458L;
            if (anr) {
                System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return appPartner;
        }
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054458L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup and fallback as getAppKey, reading the appId field.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long start_t = System.currentTimeMillis();
        ContentPlatformKey platformKey = keys == null ? null : keys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appId)) {
            String appId = platformKey.appId;
            long time_t = System.currentTimeMillis() - start_t;
            boolean anr = time_t>1708241054458L;
            if (anr) {
                System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return appId;
        }
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054458L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * The in-memory map is replaced before it is persisted, so lookups see the new keys even if
     * the write fails. Passing null makes every getter return its default.
     */
    public void update(Map<String, ContentPlatformKey> keys) {
        long start_t = System.currentTimeMillis();
        this.keys = keys;
        store.putString(StringDecoder.decode(new byte[]{},new byte[]{}), JSON.toJSONString(keys));
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054458L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
