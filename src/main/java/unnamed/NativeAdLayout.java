/*
 * Binds one native ad layout to the base ad view. The constructor looks up an optional marquee
 * view inside the inflated container, styles it by the style number and leaves it hidden. Each
 * getter resolves one child of that container by id. The description, cover and logo getters
 * return null, so this layout supplies none of those. Calling setInteractive reveals the marquee
 * again, and every method wraps its work in the same elapsed-time check that prints only above a
 * fixed threshold.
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

public class NativeAdLayout extends NativeAdView2 {
    /**
     * Null when the container has no view with the marquee id; the constructor checks for that,
     * while setInteractive passes it straight to the visibility helper.
     */
    private final View marqueeView;

    public NativeAdLayout(Context context, ViewGroup viewGroup, int style) {
        super(context, viewGroup);
        // container is read right after the super constructor returns, so it has to be set up by
        // then.
        this.marqueeView = this.container.findViewById(R.id.adMarqueeView);
        if (this.marqueeView != null) {
            ((AdMarqueeView) this.marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one color given twice, and style 3 gets two three-color arrays; any
            // other style keeps only the style number set above.
            if (style == 2) {
                ((AdMarqueeView) this.marqueeView).setColors(new int[] { 0xFFFF9CB1, 0xFFFF9CB1 });
            } else if (style == 3) {
                ((AdMarqueeView) this.marqueeView).setMultiColors(
                        new int[] { 0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41 },
                        new int[] { 0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC });
            }
            // The marquee starts hidden whatever the style, until setInteractive shows it.
            ViewVisibilityUtils.hide(this.marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup runs through findViewById on every call and nothing is cached; null comes
        // back if the inflated layout lacks the id.
        TextView view = (TextView) this.container.findViewById(R.id.tv_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The lookup's elapsed milliseconds are printed only when they exceed this fixed
        // threshold; the same pattern ends each method in these files.
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    /**
     * Returns null, so this layout offers no description view; getCoverView and getLogoView below
     * do the same for the cover and logo.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner renderer receives whatever getBannerContainer returns at the moment initStyle
        // runs, including null if the banner id is absent.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) this.container.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Can return null when the container has no view with this id, as the annotation allows.
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_shake_group);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public void setInteractive(boolean interactive) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setInteractive(interactive);
        // The base class handles the interactive state first, and the marquee is then shown
        // whether interactive is true or false.
        ViewVisibilityUtils.show(this.marqueeView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The button id is reused here, so the click view and getButtonView resolve to the same
        // view.
        View findViewById = this.container.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.iv_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Names the layout resource this view reports; the ids looked up throughout this class
        // belong to it.
        int yg_sdk_native_ad_style_10 = R.layout.yg_sdk_native_ad_style_10;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return yg_sdk_native_ad_style_10;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button is looked up fresh on each call, like the other children.
        View findViewById = this.container.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }
}
