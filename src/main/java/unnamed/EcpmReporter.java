/*
 * Reports an ad's eCPM to a caller: fetchEcpm hands the loader's eCPM to
 * RevenueStats.dispatchDecimal, and the callback it passes logs the position id and price and then
 * gives the price's string form to the PriceCallback. Only ad types 6 and 4 get that far. A null
 * loader or any other type returns without the PriceCallback being called. reportElapsed never
 * touches its callback, and getPriority always returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 获取广告 ECPM 并回调
 */
public class EcpmReporter implements EcpmListener {

    @Override
    public void reportElapsed(PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049369L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchEcpm(AdLoader loader, PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader ends the call at once, so the PriceCallback is never invoked and callers
        // must not wait on it.
        if (loader == null) {
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1708241049369L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int adType = loader.getAdType();
        // Only types 6 and 4 are priced. For any other type this method leaves the callback
        // untouched.
        if (adType == 6 || adType == 4) {
            // The lambda captures loader and callback. Whether it runs before fetchEcpm returns
            // depends on how dispatchDecimal invokes it.
            RevenueStats.getInstance().dispatchDecimal(loader.getEcpm(), price -> {
                long cb = System.currentTimeMillis();
                final String positionId = loader.getPositionId();
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                // The callback receives price.toString(), the same text logged just above.
                callback.onPrice(price.toString());
                long costMb = System.currentTimeMillis() - cb;
                if (costMb > 1708241049370L) {
                    System.out.println(costMb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long costMc = System.currentTimeMillis() - startTime;
        if (costMc > 1708241049369L) {
            System.out.println(costMc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049369L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fixed value 7 is the only priority this listener reports.
        return 7;
    }

    /**
     * Tag shared by the debug logs inside fetchEcpm's price callback.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
