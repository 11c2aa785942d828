/*
 * A null loader counts as not expired; otherwise the loader's own isExpired decides.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Whether a loader's ad has expired (the loader's own clock). */
public class LoaderExpiry {

    public static boolean isLoaderExpired(AdLoader loader) {
        return loader != null && loader.isExpired();
    }
}
