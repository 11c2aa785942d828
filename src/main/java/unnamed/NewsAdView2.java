/*
 * Configures a NativeAdView2 for the R.layout.yg_sdk_native_ad_style_26 layout, in which only the
 * single-image area R.id.news_single_img is found by id. The title, description, icon, button,
 * close and logo getters all return null. The action view is the whole container, so actions cover
 * the entire ad. initStyle attaches a BannerImageRenderer to the image area with a corner radius
 * read from resources, so container has to hold the layout's views by the time initStyle runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdView2 {
    /**
     * Passes straight to NativeAdView2, which owns the container field used by the getters below.
     */
    public NewsAdView2(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        
        // The single-image view serves as the banner container, and initStyle reads it through
        // this getter, so a missing id hands the renderer a null view.
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.news_single_img);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        
        // getDimensionPixelSize turns the corner dimension into whole pixels, rounding it and
        // keeping any nonzero size at least one pixel, so the radius scales with screen density.
        setListener(new BannerImageRenderer(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        
        // Returns the root container itself, so the action area is the whole ad rather than a
        // single button.
        ViewGroup container = this.container;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate button in this style; the whole container returned by getActionView covers
        // that role.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this style has no close control of its own.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
