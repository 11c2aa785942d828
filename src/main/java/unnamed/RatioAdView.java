/*
 * Extends BannerImageRenderer so that, before each ad is shown, a RatioLayout container gets the
 * stored ratio, and rendering then goes on as in the base class.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdView extends BannerImageRenderer {

    public RatioAdView(RatioLayout ratioLayout) {
        super(ratioLayout);
    }

    /**
     * 设置广告数据
     *
     * @param adItem 广告数据
     */
    @Override
    public void showItem(AdPresenter<?> adItem) {
        final long startTime = System.currentTimeMillis();
        // A ratio of zero or less, or a container that is not a RatioLayout, leaves the layout's
        // ratio unchanged.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.showItem(adItem);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
