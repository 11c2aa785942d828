/*
 * Host hooks for interstitial and splash display and for preloading, each given the activity or
 * context and the request settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 宿主对广告展示的回调：插屏、开屏展示与预加载
 */
public interface AdProvider {

    void onInterstitialShown(Activity activity, RequestConfig2 config);

    void onInterstitialLoaded(Activity activity, ContentSettings settings);

    void onSplashShown(Activity activity, ContentOptions options);

    void onAdPreloaded(Context context, ContentSettings settings);
}
