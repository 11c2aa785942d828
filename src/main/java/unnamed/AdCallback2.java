/*
 * Declares ad lifecycle callbacks for interstitial display and load, splash display and
 * preloading, on top of AdProvider. The nested TimingAdCallback implements all four with bodies
 * that only run the elapsed-time check and print when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdCallback2 extends AdProvider {

    void onInterstitialShown(Activity activity, RequestConfig2 config);

    /**
     * Deprecated, but implementations still have to provide it because it remains abstract in the
     * interface.
     */
    @Deprecated
    void onInterstitialLoaded(Activity activity,ContentSettings settings);

    void onSplashShown(Activity activity, ContentOptions options);


    /**
     * Takes a Context rather than an Activity, unlike the display callbacks.
     */
    void onAdPreloaded(Context context, ContentSettings settings);

    /**
     * Implementation of the four callbacks in which each override handles no event and only
     * performs the timing check.
     */
    class TimingAdCallback implements AdCallback2 {
        @Override
        public void onInterstitialShown(Activity activity, RequestConfig2 config) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708241048874L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInterstitialLoaded(Activity activity, ContentSettings settings) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708241048873L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashShown(Activity activity, ContentOptions options) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708241048874L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAdPreloaded(Context context, ContentSettings settings) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708241048873L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
