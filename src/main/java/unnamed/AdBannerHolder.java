/*
 * Binds a native ad to the banner layout by answering each NativeAdView2 lookup with a view found
 * by id inside container; the cover, title and logo getters return null because this layout does
 * not supply them. The constructor styles the optional marquee child according to banner_style and
 * then hides it, and setInteractive shows it again after the superclass has handled the call.
 * initStyle installs a BannerImageRenderer on the group returned by getBannerContainer, so the ad
 * image is drawn into fl_ad_img. getButtonView and getActionView both resolve tv_ad_btn, so one
 * view serves as both the button text and the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * banner样式
 */
public class AdBannerHolder extends NativeAdView2 {
    /**
     * Stored as a plain View and cast to AdMarqueeView at each use. It is null when the layout has
     * no adMarqueeView, and in that case the constructor skips all styling.
     */
    private final View adMarqueeView;

    /**
     * banner_style is always forwarded to the marquee. Only the values 2 and 3 also pass arrays to
     * setColors or setMultiColors; any other value leaves the marquee with its own settings.
     */
    public AdBannerHolder(Context context, ViewGroup container, int banner_style) {
        super(context, container);
        adMarqueeView = this.container.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(banner_style);
            if (banner_style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (banner_style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}, new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Kept hidden until setInteractive runs, so the marquee only appears once the ad has
            // been made interactive.
            ViewVisibilityUtils.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getInfoView() {

        long startTime = System.currentTimeMillis();
        // The title-labelled view is handed out as the info view, while getTitleView returns null
        // for this style.
        TextView view = container.findViewById(R.id.tv_ad_title);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // There is no cover view in this style. Image content goes into the container from
        // getBannerContainer instead, through the renderer set in initStyle.
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The renderer is bound to whatever getBannerContainer returns at this moment, so it
        // receives null if fl_ad_img is absent from the layout.
        setListener(new BannerImageRenderer(getBannerContainer()));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) container.findViewById(R.id.fl_ad_img);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.tv_ad_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Matches the @Nullable contract: it returns null when the layout lacks fl_shake_group.
        ViewGroup view = (ViewGroup) container.findViewById(R.id.fl_shake_group);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void setInteractive(boolean isClickAd) {
        long startTime = System.currentTimeMillis();
        // The superclass handling runs first, and only then is the marquee made visible.
        super.setInteractive(isClickAd);
        ViewVisibilityUtils.show(adMarqueeView);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getButtonView, so tapping the button is what triggers the ad action.
        View actionView = container.findViewById(R.id.tv_ad_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // iv_tag is the view this style supplies as the icon.
        ImageView tagView = container.findViewById(R.id.iv_tag);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id that the lookups in this class search for.
        int layout_id = R.layout.yg_sdk_native_ad_style_11;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layout_id;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // close_btn is looked up fresh on each call rather than cached.
        View closeView = container.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049448L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
