/*
 * Runs one ad group with loading kept and showing switched off. The constructor picks a source
 * name from the BiddingConfig mode and builds the log prefix used by later log lines. Loaders pass
 * through appendLoader, which drops unsupported ones. notifyAdLoaded caches a loaded loader under
 * the group id, and when an observable exists it also takes the loader out of the chain and pushes
 * it on. refreshLoader and canShow both return false, and showAd displays nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceAdapter extends AbstractAdController {
    public AdSourceAdapter(AppSettings2 config) {
        super(config);
        // Default prefix; only the custom mode below replaces it.
        String sourcePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceName;
        // Modes are checked in this order and the first true one picks the name, so when several
        // modes report true the earlier one wins.
        if (BiddingConfig.isPrimaryMode()) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BiddingConfig.isSecondaryMode()) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BiddingConfig.isTertiaryMode()) {
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BiddingConfig.isCustomMode()) {
            // Custom mode is the only branch that also changes the prefix.
            sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            sourcePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // When no mode matches, the source part of the prefix is empty but the rest of the
            // prefix is still built.
            sourceName = "";
        }
        // groupId and groupType are read from the superclass here, so the prefix holds whatever
        // values they have right after super(config) returns.
        logPrefix = sourcePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unsupported loaders are logged with the prefix and the method returns early, so the
     * superclass never receives them.
     */
    @Override
    public void appendLoader(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        if (!loader.isSupported()) {
            AppLog.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimeLocal = System.currentTimeMillis();
            {
                long elapsed = (endTimeLocal) - startTime;
                if (elapsed > 1708241049305L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        super.appendLoader(loader);
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049305L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs with the enabled flag, then caches the loader under groupId in both branches; the
     * superclass handling runs last either way.
     */
    @Override
    public void notifyAdLoaded(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // Without an observable the loader is only cached.
        if (adObservable == null) {
            cacheLoader(groupId, loader);
        } else {
            // With an observable the loader is first removed from the chain with false, then
            // cached and pushed, in that order.
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            cacheLoader(groupId, loader);
            pushLoader(loader);
        }
        super.notifyAdLoaded(loader);
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049305L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false for every loader and leaves the loader untouched.
     */
    @Override
    public boolean refreshLoader(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        boolean returnValue = false;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049305L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    /**
     * Always false, so callers that check canShow get no show from this controller.
     */
    @Override
    public boolean canShow() {
        final long startTime = System.currentTimeMillis();
        boolean returnValue = false;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049305L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    /**
     * Ignores the activity and findFlag; only the timing check runs.
     */
    @Override
    public void showAd(Activity activity, int findFlag) {
        final long startTime = System.currentTimeMillis();
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049305L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
