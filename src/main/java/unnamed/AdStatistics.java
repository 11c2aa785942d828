/*
 * Global holder for that head loader; volatile, so a write on one thread is seen by readers on
 * others, and the private constructor stops instantiation.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The head loader of the load round that started last.
 */
public final class AdStatistics {

    public static volatile AdLoader head;

    private AdStatistics() {
    }
}
