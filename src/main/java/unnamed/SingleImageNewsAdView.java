/*
 * Binds a single-image news-style ad to the yg_sdk_native_ad_style_20 layout. Only the cover
 * image, the banner container and the close button are looked up by ID, while the title,
 * description, button, icon and logo slots return null. initStyle installs a BannerImageRenderer
 * on the banner container with a corner size read from resources. The whole container serves as
 * the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SingleImageNewsAdView extends NativeAdView2 {
    public SingleImageNewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * This layout has no description text, so null is returned.
     */
    @Override
    public TextView getDescView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The cover slot is backed by iv_ad_icon, while getIconView itself returns null.
     */
    @Override
    public ImageView getCoverView() {
        long inl = System.currentTimeMillis();
        ImageView v= container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
            return v;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long inl = System.currentTimeMillis();
        ViewGroup v =container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * getBannerContainer is called here, so the layout must already be inflated into container.
     * The corner dimension is turned into whole pixels by getDimensionPixelSize before it reaches
     * the renderer.
     */
    @Override
    public void initStyle() {
            long inl = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer(),getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This layout has no action button, so null is returned.
     */
    @Override
    public TextView getButtonView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The root container itself is returned, so a tap anywhere on the ad counts as a click, and
     * the NonNull contract holds as long as container is set.
     */
    @NonNull
    @Override
    public View getClickView() {
        long inl = System.currentTimeMillis();
        ViewGroup root = this.container;
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    /**
     * Icon, title and logo slots are absent from this layout as well, and each returns null.
     */
    @Override
    public ImageView getIconView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Every lookup in this class searches container for IDs from this layout, so the IDs used
     * above must exist in it or their lookups return null.
     */
    @Override
    public int getLayoutId() {
            long inl = System.currentTimeMillis();
        int v =R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
            return v;
    }

    @Override
    public TextView getTitleView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
            long inl = System.currentTimeMillis();
        View v=container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getLogoView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
