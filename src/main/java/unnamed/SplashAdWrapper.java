/*
 * Bridges a CSJSplashAd and its request parameters to the SplashAdTransition animation callback.
 * When the transition ends, the ad's click-eye view is shown in the request's container and the
 * shared transition singleton is cleared. The start notification only times itself.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告包装器
 *
 */
public class SplashAdWrapper implements SplashAdTransition.AnimationCallback {

    public final CSJSplashAd splashAd;
    public final SplashRequest.SplashParams listener;
    /**
     * Both references are stored as given, without null checks; onEnd dereferences both.
     */
    public SplashAdWrapper(SplashRequest.SplashParams listener, CSJSplashAd splashAd) {
        this.listener = listener;
        this.splashAd = splashAd;
    }
    @Override
    public void onEnd() {
        long startTime = System.currentTimeMillis();
        splashAd.showSplashClickEyeView(listener.container);
        SplashAdTransition.getInstance().clear();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049545L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int time) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049545L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
