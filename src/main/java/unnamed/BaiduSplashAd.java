/*
 * Splash loader that keeps TtFeedAdLoader's construction unchanged and displays as soon as an
 * activity is attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduSplashAd extends TtFeedAdLoader {
    public BaiduSplashAd(Context context, AdLoaderBase tTSplashAd, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener2, AdViewState adViewState, String strategyConfigId) {
        super(context, tTSplashAd, configItem, adListener2, adViewState, strategyConfigId);
    }

    /**
     * Shows at once with the attached activity, through the inherited showWithActivity.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        showWithActivity(activity);
    }
}
