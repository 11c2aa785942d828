/*
 * Adds nothing to AbstractBannerView; it only passes the context and container through to that
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 模板样式广告视图的基类（横幅视图，见 {@link AbstractBannerView}）
 */
public abstract class BaseAdView extends AbstractBannerView {

    public BaseAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
