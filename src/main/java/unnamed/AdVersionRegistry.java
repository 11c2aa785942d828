/*
 * Maps ad source keys to AdVersion constants and builds VersionInfo records holding a version code
 * and name. The static block fills adVersionMap with fifteen put calls whose keys are decoded
 * strings. resolveVersionInfo takes code and name from the AdSourceManager entry and caches the
 * record, and preloadAll runs it for every key. getVersionInfo instead reads the AdVersion
 * constant each time, with no cache. Both maps are shared static HashMaps.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    /**
     * Membership here gates both lookups: a key absent from this map yields null from
     * resolveVersionInfo and an empty record from getVersionInfo.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();
    /**
     * Filled only by resolveVersionInfo and only with non-null records, so a key whose manager
     * entry was missing is looked up again on the next call.
     */
    public static final Map<String, VersionInfo> versionInfoCache = new HashMap<>();
    
    public static final String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);

    }

    public static void preloadAll() {
        long __start = System.currentTimeMillis();
        // Results are discarded; the call exists to populate versionInfoCache for every registered
        // key.
        for (String key : adVersionMap.keySet()) {
            resolveVersionInfo(key);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static VersionInfo resolveVersionInfo(String key) {
        long __start = System.currentTimeMillis();

        // Unknown keys return here, before the cache or the source manager is consulted.
        AdVersion targetVersion = adVersionMap.get(key);
        if (targetVersion == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (versionInfoCache.containsKey(key)) {
            VersionInfo cachedResult = versionInfoCache.get(key);
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedResult;
        }

        AdSourceEntry entry = AdSourceManager.findEntry(key);
        // A missing entry returns null without caching anything, so a later call retries
        // findEntry.
        if (entry == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        VersionInfo versionInfo = new VersionInfo();
        versionInfo.targetCode = entry.targetCode;
        versionInfo.targetName = entry.targetName;
        // Later calls return this same instance, so writing to its public fields changes what
        // every holder of it sees.
        versionInfoCache.put(key, versionInfo);

        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionInfo;
    }

    @NonNull
    public static VersionInfo getVersionInfo(String key) {
        long __start = System.currentTimeMillis();

        // A fresh record per call; for an unregistered key it comes back with targetCode 0 and
        // targetName null rather than null itself.
        VersionInfo versionInfo = new VersionInfo();
        AdVersion version = adVersionMap.get(key);
        if(version==null){
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return versionInfo;
        }
        // Values come from the registered AdVersion constant, not from the source manager entry
        // that resolveVersionInfo reads.
        versionInfo.targetCode = version.getTargetCode();
        versionInfo.targetName = version.getTargetName();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionInfo;
    }

    /** A version as the source manager compares them: its code and name. */
    public abstract static class ReportRecord {
        public abstract int getVersionCode();

        public abstract String getVersionName();
    }

    /** The version of the ad source that is in the app (its registered entry). */
    public static VersionInfo getCurrentVersionInfo(String key) {
        // May return null, unlike getVersionInfo: for an unregistered key, or one with no manager
        // entry.
        return resolveVersionInfo(key);
    }

    public static final class VersionInfo extends ReportRecord {

        @Override
        public int getVersionCode() {
            // Same value as getTargetCode, without the timing wrapper.
            return targetCode;
        }

        @Override
        public String getVersionName() {
            return targetName;
        }

        /**
         * Public and mutable; defaults are 0 and null until filled by resolveVersionInfo or
         * getVersionInfo.
         */
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long __start = System.currentTimeMillis();
            try {
                return targetName;
            } finally {
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getTargetCode() {
            long __start = System.currentTimeMillis();
            try {
                return targetCode;
            } finally {
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1708241049307L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
