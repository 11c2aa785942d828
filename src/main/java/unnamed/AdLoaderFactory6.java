/*
 * Chooses an AdLoader implementation for one ad position from the request's source name and the
 * position's ad type. A null request becomes an empty platform, and a null position config becomes
 * type -1. A non-matching platform, or a type with no case, leaves the result null. Each created
 * loader receives the same six arguments, so it comes back bound to its listener, view state and
 * session id. Callers must handle a null return.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory6 {

    public static AdLoader createLoader(Context context,
                                AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem mixadPositionConfig, AdListener2 adListener,
                                AdViewState adCallback,
                                String sessionId) {
        long startTime = System.currentTimeMillis();
        // For a null request, the empty fallback keeps the equals call below from running on null.
        String adPlatform = adRequest != null ? adRequest.getSourceName() : "";
        // -1 matches no case below, so a missing position config yields a null loader.
        int adType = mixadPositionConfig != null ? mixadPositionConfig.getAdType() : -1;
        AdLoader loader = null;
        if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 3 and 4 both map to KsFeedAdLoader. Types 6 and 8 have no case, so type 6, for
            // example, returns null.
            switch (adType) {
                case 1:
                    loader = new InteractionAd(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 2:
                    loader = new FullScreenVideoAdLoader(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 3:
                    loader = new KsFeedAdLoader(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 4:
                    loader = new KsFeedAdLoader(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 5:
                    loader = new DrawAdLoader(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 7:
                    loader = new FullScreenVideoAdapter2(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 9:
                    loader = new BannerAdLoader(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 10:
                    loader = new KsSplashAdAdapter(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
                case 11:
                    loader = new KsNativeAdLoader(context, adRequest, mixadPositionConfig, adListener,
                            adCallback, sessionId);
                    break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
