/*
 * Picks a concrete ad loader for one request, based on the request's source name and the position
 * config's ad type. A loader is built only when the source name equals one fixed decoded value.
 * The ad type then selects the loader class, and every class gets the same six constructor
 * arguments. An unknown source or an unmatched ad type returns null, so callers must handle a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    /**
     * A null info becomes an empty source name and a null config becomes ad type -1. Neither can
     * match a branch, so both end in a null return rather than an exception.
     */
    public static AdLoader createLoader(Context context, AdLoaderBase info, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdViewState callback, String tag) {
        int sourceIndex;
        long startTime = System.currentTimeMillis();
        String sourceName = info != null ? info.getSourceName() : "";
        int adType = config != null ? config.getAdType() : -1;
        GdtRewardVideoAd abstractAd = null;
        // The hashCode test is a cheap pre-check before the string comparison. sourceIndex 0 marks
        // the single recognized source and -1 marks anything else.
        if (sourceName.hashCode() == 70423 && sourceName.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            sourceIndex = 0;
        } else {
            sourceIndex = -1;
        }
        if (sourceIndex == 0) {
            if (adType == 3) {
                abstractAd = new GdtNativeExpressAd(context, info, config, listener, callback, tag);
            } else if (adType == 22) {
                abstractAd = new SplashAd2(context, info, config, listener, callback, tag);
            } else if (adType == 23) {
                abstractAd = new InterstitialVideoAd(context, info, config, listener, callback, tag);
            } else {
                // Types 6 through 13 each map to one loader class, alongside 3, 22 and 23 above.
                // Any other value, for example 5 or 14, leaves abstractAd null.
                switch (adType) {
                    case 6:
                        abstractAd = new RewardVideoProvider(context, info, config, listener, callback, tag);
                        break;
                    case 7:
                        abstractAd = new GdtNativeAd(context, info, config, listener, callback, tag);
                        break;
                    case 8:
                        abstractAd = new SplashAdLoader(context, info, config, listener, callback, tag);
                        break;
                    case 9:
                        abstractAd = new GdtInterstitialAd(context, info, config, listener, callback, tag);
                        break;
                    case 10:
                        abstractAd = new GdtBannerAdapter(context, info, config, listener, callback, tag);
                        break;
                    case 11:
                        abstractAd = new NativeAd(context, info, config, listener, callback, tag);
                        break;
                    case 12:
                        abstractAd = new GdtInterstitialAdapter(context, info, config, listener, callback, tag);
                        break;
                    case 13:
                        abstractAd = new RewardVideoSource(context, info, config, listener, callback, tag);
                        break;
                }
            }
        }
        // The whole selection is timed, and the time is printed only when it exceeds the fixed
        // threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return abstractAd;
    }
}
