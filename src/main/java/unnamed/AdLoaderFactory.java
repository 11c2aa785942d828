/*
 * Builds the ad loader for one slot. It reads the source name from the loader base and the ad type
 * code from the position config, turns away any source that does not match one accepted name, then
 * maps the type code to a concrete AdLoader through a switch. Null inputs fall back to an empty
 * name and type -1, so they end in a null result rather than an exception. Every path logs under a
 * tag built around the slot id, and each return comes after the same elapsed-time check.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告渠道装配中心
 */
public class AdLoaderFactory implements AdLoaderCreatorApi {

    @Override
    public AdLoader createLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfig,
                                 AdListener2 callback, AdViewState adViewState, String slotId) {
        // Start time for the elapsed-time check that runs before each return.
        long startTime = System.currentTimeMillis();

        // An empty name and type -1 are used when the loader base or config is null; -1 matches no
        // switch case, so the result is then null.
        String name = "";
        if (loaderBase != null) {
            name = loaderBase.getSourceName();
        }
        int adType = -1;
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        // Tag shared by every log call below, so all lines from one request carry the slot id.
        String errorFlag = StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId + StringFog.decrypt(new byte[]{}, new byte[]{});

        AppLog.info(errorFlag, StringFog.decrypt(new byte[]{}, new byte[]{}) + name + StringFog.decrypt(new byte[]{}, new byte[]{}) + adType);

        // 只接受指定来源的广告
        if (!name.equalsIgnoreCase(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            // Sources that fail the case-insensitive name check end here with null and never reach
            // the switch.
            AppLog.error(errorFlag, StringFog.decrypt(new byte[]{}, new byte[]{}) + name + StringFog.decrypt(new byte[]{}, new byte[]{}));

            // The elapsed time is printed only when it exceeds the fixed threshold; otherwise
            // nothing is written.
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708241049542L) {
                System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        // Name and type are read again from the same inputs; with nothing changed in between, they
        // hold the values read above.
        if (loaderBase != null) {
            name = loaderBase.getSourceName();
        }
        int typeCode = -1;
        if (positionConfig != null) {
            typeCode = positionConfig.getAdType();
        }
        AdLoader adLoader = null;
        // This check uses equals, which is case-sensitive, unlike the equalsIgnoreCase gate above,
        // so a name that passed only by differing in case skips the switch and yields null.
        if (name.equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            // Several codes share a loader class: 2 and 27, 4 and 21, 6 and 25, and 8 and 26 each
            // build the same class, so the class alone does not show which code was requested.
            switch (typeCode) {
                case 1:
                    adLoader = new ToutiaoNativeLoader(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 2:
                    adLoader = new TtInteractionAd(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 4:
                    adLoader = new NativeExpressAdWrapper(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 5:
                    adLoader = new TtExpressAd(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 6:
                    adLoader = new RewardAdController(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 7:
                    adLoader = new TTNativeAdLoader(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 8:
                    adLoader = new SplashRequest(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 12:
                    adLoader = new TtFullScreenVideoAdapter(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 15:
                    adLoader = new BaiduSplashAd(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 16:
                    adLoader = new ExpressBannerAdLoader(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 17:
                    adLoader = new DrawFeedLoader2(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 20:
                    adLoader = new FullScreenVideoAdapter(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 21:
                    adLoader = new NativeExpressAdWrapper(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 22:
                    adLoader = new SplashAd3(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 23:
                    adLoader = new RewardVideoAd2(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 25:
                    adLoader = new RewardAdController(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 26:
                    adLoader = new SplashRequest(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                case 27:
                    adLoader = new TtInteractionAd(context, loaderBase, positionConfig, callback, adViewState, slotId);
                    break;
                // Codes not listed, such as 3, 9 through 11, 13 or -1, leave adLoader null.
                default:
                    break;
            }
        }

        // The info line records the simple class name of the built loader; the warn branch records
        // the requested type instead.
        if (adLoader != null) {
            AppLog.info(errorFlag, StringFog.decrypt(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            // adType was read before the gate and equals typeCode here, since both come from the
            // same config.
            AppLog.warn(errorFlag, StringFog.decrypt(new byte[]{}, new byte[]{}) + adType + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708241049542L) {
            System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        // Null means either a rejected source or an unmapped type code, so callers must check for
        // it.
        return adLoader;
    }

}
