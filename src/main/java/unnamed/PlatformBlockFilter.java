/*
 * Decides whether a position config item must be skipped by checking whether its ad platform has
 * been switched off in a key-value store. The platform name is upper-cased and used as a boolean
 * key. A missing key counts as enabled. Blocked items are reported through a block of warning logs
 * that names the platform and the ad id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements AdLoadListener {
    /**
     * Tag for every warning this filter writes.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * For platform "abc" the key looked up is "ABC". If that key was never stored, the default
     * true makes the result false, meaning not disabled.
     */
    private boolean isPlatformDisabled(String sdkType) {
        long start = System.currentTimeMillis();
        // A null or empty platform name is never treated as disabled, so items without a platform
        // pass the filter.
        if (TextUtils.isEmpty(sdkType)) {
            long end = System.currentTimeMillis();
    if (end-start > 1708241049315L) {
System.out.println(
                    (end-start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
}
return false;
        }
        // A platform counts as disabled when its stored flag is false
        boolean disabled = !KvStoreFactory.getStore(StringDecoder.decode(new byte[]{},
                new byte[]{})).getBoolean(sdkType.toUpperCase(), true);
        long end = System.currentTimeMillis();
    if (end-start > 1708241049315L) {
System.out.println(
                (end-start) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
}
return disabled;
    }

    @Override
    public boolean isItemBlocked(PositionConfigBean.PositionConfigItem adVendor) {
        long start = System.currentTimeMillis();
        String sdkType = adVendor.getAdPlatform();
        // The block decision rests only on the item's platform, not on its ad id.
        boolean blocked = isPlatformDisabled(sdkType);
        if (blocked) {
            // Five warnings are written, and only the middle one carries the platform and the ad
            // id.
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sdkType + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adVendor.getAdId());
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long end = System.currentTimeMillis();
    if (end-start > 1708241049315L) {
System.out.println(
                (end-start) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
}
// True tells the caller to drop this item.
return blocked;
    }
}
