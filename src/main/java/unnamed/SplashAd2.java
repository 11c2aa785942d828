/*
 * A splash-type ad built on GdtNativeAd. When its view state supplies a container, it wraps the ad
 * in a SplashAdView on that container instead of using the parent's wrapper. It keeps the latest
 * SplashAdView so its animator can be cancelled when a newer wrapper replaces it or when the ad is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends GdtNativeAd {

    // 开屏广告的视图
    private SplashAdView adView;

    /**
     * 开屏广告。
     *
     * @param activity            上下文
     * @param adLoader            广告加载器
     * @param posInfo             版位配置
     * @param adResponse          广告监听器
     * @param adCaller            提供广告容器的对象
     * @param bizOpt              广告请求的参数
     */
    public SplashAd2(
        Context activity, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem posInfo,
        AdListener2 adResponse, AdViewState adCaller, String bizOpt
    ) {
        // Passes every argument to the parent unchanged; nothing here is set up before the first
        // wrapAdView call.
        super(activity, adLoader, posInfo, adResponse, adCaller, bizOpt);
    }

    @Override
    public void destroy() {
        long i = System.currentTimeMillis();
        // Parent teardown runs first. The reference is then dropped, so a second destroy finds
        // null and skips the cancel.
        super.destroy();
        if (adView != null) {
            adView.cancelAnimator();
            adView = null;
        }
        i = System.currentTimeMillis() - i;
        if (i > 1708241048912L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long i = System.currentTimeMillis();
        // Always reports SPLASH; configuration is not consulted.
        AdSourceType type = AdSourceType.SPLASH;
        i = System.currentTimeMillis() - i;
        if (i > 1708241048912L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public AdContainer wrapAdView(AdContainer adItem) {
        long i = System.currentTimeMillis();
        // Both a null viewState and a null container fall back to the parent's wrapping, and
        // adView is left untouched.
        ViewGroup vg = viewState == null ? null : viewState.getContainer();
        if (vg == null) {
            AdContainer wrapped = super.wrapAdView(adItem);
            i = System.currentTimeMillis() - i;
            if (i > 1708241048912L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        } else {
            // 开屏广告界面的容器
            SplashAdView adContainer = new SplashAdView(context, vg);
            // 停止上一次广告的动画
            if (adView != null)
                adView.cancelAnimator();
            // Only the newest container is tracked. The previous one has its animation stopped and
            // is no longer referenced.
            adView = adContainer;// 记录当前广告的容器
            i = System.currentTimeMillis() - i;
            if (i > 1708241048912L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adContainer;
        }
    }
}
