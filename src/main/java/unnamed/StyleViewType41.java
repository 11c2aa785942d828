/*
 * Supplies the view lookups for one native ad layout to BaseAdView: getLayoutId names the layout,
 * and the getters find the title, logo and banner container inside container by id. The
 * description, cover, call-to-action, action and icon getters return null, so this layout offers
 * none of those elements and callers must handle null. initStyle attaches an AdBannerController to
 * the banner container, with a corner radius in pixels read from a dimension resource. Every
 * method wraps its work in the same elapsed-time check used elsewhere.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class StyleViewType41 extends BaseAdView {

    /**
     * Both arguments go straight to the base class; the container field the getters read is not
     * declared here, so it comes from BaseAdView.
     */
    public StyleViewType41(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container);
    }

    /**
     * This layout has no description text, so null is returned.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called here, so the layout must already be present in container;
        // otherwise findViewById yields null and the controller receives null.
        setListener(new AdBannerController(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The lookup is repeated on each call, with no caching.
        ViewGroup group = container.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The whole ad container is the click target, so a tap anywhere on the ad counts; @NonNull
        // requires container to be set.
        ViewGroup root = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The result is null if the layout has no view with this id.
        ImageView view = container.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The resource ids used by the getters must exist in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is looked up in the same container as the logo and banner.
        TextView view = container.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getActionView() {
        // No separate action view exists; clicks go through getClickView instead.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
