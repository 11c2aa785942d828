/*
 * Reports an ad's price to a PriceCallback, as an EcpmListener whose priority is fixed at 6. Only
 * fetchPrice does work: for a provider whose source ad type is 5, it hands the provider's eCPM to
 * RevenueStats.dispatchDecimal. It then logs the converted value and passes it as a string to the
 * callback. For any other provider, or a null one, the callback is never invoked, so callers must
 * not wait on it in those cases.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmFetcher implements EcpmListener {

    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    @Override
    public void prepare(EcpmListener.PriceCallback priceCallback) {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void fetchPrice(AdLoader provider, EcpmListener.PriceCallback callback) {
        long tag = System.currentTimeMillis();
        if (provider == null) {
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (provider.getSourceAdType() == 5) {
            String adId = provider.getAdId();
            // The price reaches the callback asynchronously or synchronously depending on
            // dispatchDecimal, so fetchPrice may return before onPrice fires. adId is captured
            // beforehand so the lambda does not need the provider.
            RevenueStats.getInstance().dispatchDecimal(provider.getEcpm(), revenueYuan -> {
                long tagInner = System.currentTimeMillis();
                String logTag = TAG;
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adId);
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + revenueYuan.toString());
                // The callback receives revenueYuan.toString(), the same text that is logged just
                // above it.
                callback.onPrice(revenueYuan.toString());
                long elapsedInner = System.currentTimeMillis() - tagInner;
                if (elapsedInner > 1708241049369L) {
                    System.out.println(elapsedInner + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getPriority() {
        long tag = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Constant value; it does not depend on any loaded ad or state.
        return 6;
    }
}
