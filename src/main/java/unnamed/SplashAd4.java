/*
 * Subclass of BaiduInterstitialAd that keeps all inherited behaviour and only reports SPLASH as
 * its source type. The constructor forwards every argument unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd4 extends BaiduInterstitialAd {
    public SplashAd4(
            Context ctx,
            AdLoaderBase adLoader,
            PositionConfigBean.PositionConfigItem config,
            AdListener2 listener,
            AdViewState state,
            String source) {
        super(ctx, adLoader, config, listener, state, source);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Callers that branch on source type will handle this loader as a splash ad, even though
        // loading and display are inherited.
        AdSourceType result = AdSourceType.SPLASH;
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049139L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
