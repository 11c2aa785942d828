/*
 * Gates ad loaders on bidding price inside a load controller. The constructor builds a log prefix
 * from the group, label, group type and bidding mode. The overridden hooks then use isLoaderReady3
 * and isPriceAcceptable to decide whether to keep a loader or hand it to the parent controller.
 * Both checks read the static BiddingConfig on every call, so a mode change applies to the next
 * clear, cache or link. Auto refresh, showing and loader refresh are disabled here.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdBiddingHandler extends AdLoadController2 {

    public AdBiddingHandler(AppSettings2 config) {
        super(config);

        // prefixStr holds a default that only the limit-mode branch replaces. Modes are tested in
        // the order standard, threshold, fallback, limit, so the first true one wins; if none is
        // true, the mode text is empty.
        String prefixStr = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String biddingModeStr;
        if (BiddingConfig.isStandardMode()) {
            biddingModeStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (BiddingConfig.isThresholdMode()) {
            biddingModeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BiddingConfig.isFallbackMode()) {
            biddingModeStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (BiddingConfig.isLimitMode()) {
            biddingModeStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            prefixStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            biddingModeStr = "";
        }

        // groupId and groupType are read after super(config), so they hold whatever the parent
        // constructor set. The prefix is built once and is not rebuilt if the bidding mode changes
        // later.
        this.logPrefix = prefixStr
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + groupId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + groupType
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + biddingModeStr
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only in threshold or limit mode; every other mode, including standard and
     * fallback, rejects every price.
     */
    private boolean isPriceAcceptable(AdLoader adLoader) {
        long $ = System.currentTimeMillis();
        double price = adLoader.getPrice();
        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        boolean result = false;
        if (BiddingConfig.isThresholdMode()) {
            // A missing threshold counts as 0, so only prices at or below 0 pass. The comparison
            // is inclusive: with a threshold of 5.0, a price of 5.0 passes.
            double threshold = BiddingConfig.getPriceThreshold() != null ? BiddingConfig.getPriceThreshold() : 0;
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);

            result = price <= threshold;
            long $1 = System.currentTimeMillis() - $;
            if ($1 > 1708241049302L) {
                System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (BiddingConfig.isLimitMode()) {
            Double limit = BiddingConfig.getPriceLimit();
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
            // Unlike the threshold, a missing limit rejects every price, and the comparison is
            // strict: with a limit of 5.0, a price of 4.99 passes and 5.0 fails.
            result = limit != null && price < limit;
            long $1 = System.currentTimeMillis() - $;
            if ($1 > 1708241049302L) {
                System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long $1 = System.currentTimeMillis() - $;
            if ($1 > 1708241049302L) {
                System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * A null loader counts as not ready. Because callers join this check with && before
     * isPriceAcceptable, a null loader never reaches the price check.
     */
    private boolean isLoaderReady3(AdLoader adLoader) {
        long $ = System.currentTimeMillis();
        boolean result = false;
        if (adLoader != null) {
            result = adLoader.isLoadSucceeded() || adLoader.isFromCache();
        }
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns false, so this controller never auto refreshes; refreshLoader below also
     * returns false, and showAd has an empty body.
     */
    @Override
    public boolean autoRefresh2() {
        long $ = System.currentTimeMillis();
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
        long $ = System.currentTimeMillis();
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearResults(AdLoader exclude) {
        long $ = System.currentTimeMillis();
        AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A loaded or cached loader whose price passes the gate is kept: the method returns before
        // super.clearResults runs. Any other loader, including null, is passed to the parent.
        if (isLoaderReady3(exclude) && isPriceAcceptable(exclude)) {
            AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + exclude.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + exclude.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + exclude.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long $1 = System.currentTimeMillis() - $;
            if ($1 > 1708241049302L) {
                System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.clearResults(exclude);
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void linkLoaders(AdLoader exclude, AdLoader cache) {
        long $ = System.currentTimeMillis();
        // A null loader is ignored. Otherwise the loader is pushed in both branches; only a loader
        // whose price fails the gate is also cached under adPosition and then detached.
        if (exclude != null) {
            double noneResultPrice = exclude.getPrice();
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (isPriceAcceptable(exclude)) {
                // isPriceAcceptable returns true only in threshold or limit mode, so one of these
                // two notes is appended, unless BiddingConfig changes between the calls.
                if (BiddingConfig.isThresholdMode()) {
                    String notity = StringDecoder.decode(new byte[]{}, new byte[]{});
                    logBuilder.append(notity);
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (BiddingConfig.isLimitMode()) {
                    String notity = StringDecoder.decode(new byte[]{}, new byte[]{});
                    logBuilder.append(notity);
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + exclude.adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + noneResultPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                pushLoader(exclude);
            } else {
                String notity = StringDecoder.decode(new byte[]{}, new byte[]{});
                logBuilder.append(notity);
                pushLoader(exclude);
                // This calls the override below. Since the price has just failed the gate, it
                // falls through to super.cacheLoader, unless BiddingConfig changes in between.
                cacheLoader(adPosition, exclude);
                detachLoader(exclude);
            }
        }
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean refreshLoader(AdLoader data) {
        long $ = System.currentTimeMillis();
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void cacheLoader(String sourceId, AdLoader data) {
        long $ = System.currentTimeMillis();
        AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same gate as clearResults: a ready loader with an acceptable price is not passed to the
        // parent cache. Everything else, including null data, goes to super.cacheLoader with
        // sourceId unchanged.
        if (isLoaderReady3(data) && isPriceAcceptable(data)) {
            AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long $1 = System.currentTimeMillis() - $;
            if ($1 > 1708241049302L) {
                System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.cacheLoader(sourceId, data);
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049302L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
