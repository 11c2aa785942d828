/*
 * Native ad loader that keeps every superclass behaviour except two: it reports INTERACTION as its
 * source type, and showAd routes the given activity to onActivityReady. The constructor passes all
 * arguments to the superclass unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdLoader {

    public InteractionAd(Context ctx, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem config, AdListener2 proxy,
                        AdViewState adViewState, String bizSubName) {
        super(ctx, adLoader, config, proxy, adViewState, bizSubName);
    }

    // 插屏广告类型
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Callers that branch on source type will treat this loader as an interaction ad.
        AdSourceType result = AdSourceType.INTERACTION;
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049096L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is delegated entirely to the inherited onActivityReady, so any display logic
        // lives there.
        onActivityReady(activity);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049096L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
