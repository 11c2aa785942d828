/*
 * Binds a native banner ad layout to its child views. Each getter looks up a view by resource id
 * inside the inherited container, and findViewById returns null for any id that layout lacks.
 * getClickView reuses getButtonView, so the button is the click target, and initStyle attaches an
 * AdBannerController built on the banner container. Every method wraps its work in a timing check
 * that prints the elapsed milliseconds only when they exceed a fixed constant.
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

/**
 * Banner style whose view getters all read from the container field inherited from NativeAdView2,
 * matching the ids in the layout that getLayoutId names.
 */
public class AdBannerView extends NativeAdView2 {
    public AdBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        // Start of the timing check repeated in every method: elapsed time is compared with a
        // fixed constant, and the print runs only above it.
        long startTime = System.currentTimeMillis();
        // The subtitle view serves as the info view, so callers asking for info text get whatever
        // ad_subtitle holds.
        TextView view =  container.findViewById(R.id.ad_subtitle);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        // The cover image is the ad_icon view, so cover and icon artwork share one slot in this
        // layout.
        ImageView cover =  container.findViewById(R.id.ad_icon);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cover;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The controller is built on the result of getBannerContainer, so that lookup runs here.
        // If advanced_view_container is absent, the controller receives null.
        setListener(new AdBannerController(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049451L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Container for advanced ad content; initStyle depends on this lookup.
        ViewGroup view = container.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.default_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because the shake group may be absent from the layout, in which case
        // callers get null.
        ViewGroup view = container.findViewById(R.id.fl_shake_group);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049451L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the default_btn button itself. The @NonNull return relies on that id
        // existing in the layout.
        TextView btn = getButtonView();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon view is taken from the ad_tag id, so the "icon" here is the tag image.
        ImageView tagView = container.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Returns a resource constant with no lookup, so it does not depend on the container's
        // contents.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title uses the sceneadsdk_default_ad_title id.
        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the discount_tag view, so description text appears
        // there.
        TextView discount_tag = container.findViewById(R.id.discount_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049451L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discount_tag;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view; callers always receive null and must handle that.
        return null;
    }
}
