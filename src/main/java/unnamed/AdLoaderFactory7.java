/*
 * Chooses and builds the ad loader for one placement. The caller passes a context, the source
 * loader, the placement config, a listener, the view state and a log tag. The source's name must
 * match one decoded string, and the config's ad type code then picks which loader class is built.
 * Every branch hands all six arguments unchanged to the chosen constructor. A source that doesn't
 * match, a missing source or config, or an unknown type code all give null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {

    /**
     * Returns a new loader or null, and never throws for a null adLoaderBase or configItem.
     * Callers must handle null before loading.
     */
    public static AdLoader createAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem configItem,
                                          AdListener2 callback, AdViewState viewState, String logTag) {
        long circlingTime = System.currentTimeMillis();
        AdLoader loader = null;
        // A null adLoaderBase gives an empty name, so the outcome then rests only on how the
        // decoded string compares to it.
        String platName = adLoaderBase != null ? adLoaderBase.getSourceName() : "";
        // A null configItem gives -1, which no case matches, so the default branch leaves the
        // result null.
        int adType = configItem != null ? configItem.getAdType() : -1;
        // The switch runs only for a matching source name; any other name skips it and null is
        // returned.
        if (platName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 7:
                    loader = new BannerAdLoader(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 14:
                    loader = new BaiduFullScreenVideoAd(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                // Type codes 11 and 6 both build a RewardVideoAdapter, so changing one of these
                // cases does not change the other.
                case 11:
                    loader = new RewardVideoAdapter(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 6:
                    loader = new RewardVideoAdapter(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 13:
                    loader = new BaiduFeedAd2(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 5:
                    loader = new BaiduFeedAd4(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 9:
                    loader = new BaiduExpressAd(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 10:
                    loader = new BaiduInterstitialAd(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 3:
                    loader = new BaiduFeedAd3(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 2:
                    loader = new BaiduSplashAd2(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 8:
                    loader = new BaiduNativeAd3(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 4:
                    loader = new Ad4Loader(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 12:
                    loader = new BaiduFeedAd(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                case 15:
                    loader = new SplashAd4(
                            context, adLoaderBase, configItem, callback, viewState, logTag
                    );
                    break;
                // Unknown type codes, including the -1 used for a missing config, give null.
                default:
                    loader = null;
                    break;
            }
        }
        // Elapsed milliseconds for the whole selection are printed with a decoded suffix only when
        // they exceed the fixed threshold. This does not affect the returned loader.
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049138L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
