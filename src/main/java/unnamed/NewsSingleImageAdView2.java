/*
 * Concrete ad layout with a title and a single image. Each getter either looks up its view in the
 * inflated container by id, or returns null for parts this layout lacks: action button, logo,
 * icon, description and close button. The image container doubles as the click view, and initStyle
 * installs a BannerImageRenderer over that same container. Because getCloseButton returns null,
 * the close handling inherited from NativeAdView2 never runs for this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdView2 {

    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Resource id of the layout whose views the getters below look up inside container.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * This style has no action button, so callers must handle a null result.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    /**
     * Returns the same view as getBannerContainer, so the image area serves as the click target.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup actionView = getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * No logo view in this layout.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * No icon view in this layout.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    /**
     * Looked up by id on every call; nothing is cached.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * No description view in this layout.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView subTitleView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    /**
     * Looked up on every call; both getClickView and initStyle go through here, so each gets the
     * current child of container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returning null makes NativeAdView2.setNativeDate skip showing and wiring a close button.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Needs container to already hold the inflated layout, because findViewById returns null
     * otherwise and the renderer would get null.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
