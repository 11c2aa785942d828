/*
 * Adds a show path to ToutiaoNativeLoader: onActivityAttached calls showWithActivity, which calls
 * the inherited showAd, so overriding showWithActivity changes both entry points.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲模板（信息流 / 开屏）广告的加载器：页面就绪时展示，展示前把广告视图包进容器
 */
public abstract class TtFeedAdLoader extends ToutiaoNativeLoader {

    public TtFeedAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem configItem,
                          AdListener2 listener, AdViewState viewState, String tag) {
        super(context, adLoaderBase, configItem, listener, viewState, tag);
    }

    /** 页面就绪 */
    public void onActivityAttached(Activity activity) {
        showWithActivity(activity);
    }

    public void showWithActivity(Activity activity) {
        showAd(activity);
    }

    /** 广告视图的容器，子类可换成自己的包装视图 */
    public AdContainer wrapAdView(AdContainer container) {
        // Identity by default: the container passed in is used unchanged unless a subclass
        // overrides this.
        return container;
    }
}
