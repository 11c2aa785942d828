/*
 * Splash-screen variant of TtFeedAdLoader that reports AdSourceType.SPLASH and, when the view
 * state offers a container, wraps the ad in a SplashAdView instead of the parent's wrapper. It
 * keeps the latest SplashAdView in currentView so that its animator can be cancelled when the view
 * is replaced or the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAd3 extends TtFeedAdLoader {

    /**
     * 当前显示的开屏视图
     */
    public SplashAdView currentView;

    public SplashAd3(
            Context context, AdLoaderBase baseInfo,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 filled,
            AdViewState finder
            , String adUnitId
    ) {
        super(context, baseInfo, positionConfigItem, filled, finder, adUnitId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent teardown runs first; afterwards the animator is stopped and the reference
        // cleared, so the view is not held past destroy.
        super.destroy();
        if (currentView != null) {
            currentView.cancelAnimator();
            currentView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdContainer wrapAdView(AdContainer container) {
        long startTime = System.currentTimeMillis();
        ViewGroup adContainer;
        // viewState is inherited; with no state or no container, the parent's wrapping is used
        // unchanged.
        if (viewState != null) {
            adContainer = viewState.getContainer();
        } else {
            adContainer = null;
        }
        AdContainer container1;
        if (adContainer == null) {
            container1 = super.wrapAdView(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049542L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return container1;
        }
        // 替换包装视图
        SplashAdView splashAdView = new SplashAdView(context, adContainer);
        // Only one splash view is tracked, so the previous view's animator is cancelled before
        // currentView is overwritten.
        if (currentView != null) {
            currentView.cancelAnimator();
        }
        currentView = splashAdView;
        container1 = splashAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049542L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return container1;
    }
}
