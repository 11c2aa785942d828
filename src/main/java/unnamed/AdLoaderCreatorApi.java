/*
 * Factory that builds loaders for one ad source from a position config item, a listener and a view
 * state.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告源的加载器工厂：按广告位配置（广告类型）造出该源的加载器，不支持的类型返回 null。
 * 实现覆盖两个方法之一。
 */
public interface AdLoaderCreatorApi {

    /**
     * The two defaults forward to each other, so a factory that overrides either one serves both
     * names. A null result means the source builds no loader for that config.
     */
    default AdLoader createAdLoader(Context context, AdLoaderBase adSource, PositionConfigBean.PositionConfigItem item,
                                    AdListener2 listener, AdViewState viewState, String tag) {
        return createLoader(context, adSource, item, listener, viewState, tag);
    }

    default AdLoader createLoader(Context context, AdLoaderBase adSource, PositionConfigBean.PositionConfigItem item,
                                  AdListener2 listener, AdViewState viewState, String tag) {
        return createAdLoader(context, adSource, item, listener, viewState, tag);
    }
}
