/*
 * Adapts the native ad base view to a news-feed layout that has a single image and one line of
 * text. The text is shown through the description slot, taken from the news_title view, while the
 * title, button, close and logo slots are all empty. initStyle attaches a BannerImageRenderer to
 * the image group, and the whole container serves as the click target. getLayoutId selects the
 * layout that every id lookup here depends on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView3 extends NativeAdView2 {
    public NewsAdView3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * The icon slot shows the ad-tag image found by id ad_tag; a null is returned if the layout
     * lacks it.
     */
    @Override
    public ImageView getIconView() {
        long __perf_start = System.currentTimeMillis();
        ImageView tag = container.findViewById(R.id.ad_tag);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every findViewById in this class relies on the ids in yg_sdk_native_ad_style_27.
     */
    @Override
    public int getLayoutId() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_27;
    }

    /**
     * The renderer is built from whatever getBannerContainer finds at the moment of this call. If
     * the layout is not yet in the container, the renderer receives null, so this must run after
     * the layout is inflated.
     */
    @Override
    public void initStyle() {
        long __perf_start = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer()));
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Images go into the group with id news_single_img. initStyle also passes this group to the
     * renderer.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long __perf_start = System.currentTimeMillis();
        ViewGroup adImageView = container.findViewById(R.id.news_single_img);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImageView;
    }


    /**
     * The headline view news_title fills the description slot, so the ad's text lands in the
     * description slot of this layout.
     */
    @Override
    public TextView getDescView() {
        long __perf_start = System.currentTimeMillis();
        TextView adTitleView = container.findViewById(R.id.news_title);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitleView;
    }

    /**
     * This layout has no action button, so the slot is always null.
     */
    @Override
    public TextView getButtonView() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The title slot is left null because the single text view is already used for the
     * description.
     */
    @Override
    public TextView getTitleView() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No close control exists in this layout; callers must handle null here.
     */
    @Override
    public View getCloseButton() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The whole container is the click target, so a tap anywhere on the ad counts as a click. It
     * is non-null as long as the inherited container is set.
     */
    @NonNull
    @Override
    public View getClickView() {
        long __perf_start = System.currentTimeMillis();
        ViewGroup __perf_return_value = container;
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __perf_return_value;
    }

    /**
     * No logo view in this layout.
     */
    @Override
    public ImageView getLogoView() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049452L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
