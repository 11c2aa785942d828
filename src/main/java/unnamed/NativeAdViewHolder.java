/*
 * Maps the parts of one native ad layout onto the view accessors that NativeAdView2 expects.
 * getLayoutId fixes the layout resource, and each getter looks up its child inside the inherited
 * container. Those getters therefore return views only once that container holds the inflated
 * layout. The icon, app name, title and banner area come from the layout, while the logo, cover
 * and close button return null. The description reuses the title view, the whole container is the
 * click target, and initStyle attaches a BannerImageRenderer built on the banner area.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdView2 {
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long cacheFix = System.currentTimeMillis();
        // The getters below look up iv_tag, tv_ad_icon_name, tv_ad_title and fl_ad_img inside this
        // layout. A replacement layout must keep those ids, or the lookups return null.
        int yg_sdk_native_ad_style_18 = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - cacheFix;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_18;
    }

    @Override
    public ImageView getIconView() {
        long dynDraw = System.currentTimeMillis();
        // findViewById returns null for a missing id, and the cast passes that null through. A
        // view of a different type under this id throws ClassCastException.
        ImageView ivTag = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - dynDraw;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivTag;
    }

    @Override
    public TextView getAppNameView() {
        long framePool = System.currentTimeMillis();
        TextView tvAdIconName = (TextView) container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - framePool;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdIconName;
    }

    @Override
    public ImageView getLogoView() {
        long activityHandler = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - activityHandler;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so null is returned whatever the container holds.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long galInit = System.currentTimeMillis();
        TextView tvAdTitle = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - galInit;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdTitle;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long renderInit = System.currentTimeMillis();
        ViewGroup fl = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - renderInit;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl;
    }

    @Override
    public ImageView getCoverView() {
        long bindFix = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - bindFix;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long fontRender = System.currentTimeMillis();
        // The description and title getters return the same TextView, so text set through one
        // replaces text set through the other.
        TextView bodyView = getTitleView();
        long elapsed = System.currentTimeMillis() - fontRender;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyView;
    }

    @Override
    public View getCloseButton() {
        long fontWrap = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - fontWrap;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close button exists in this layout, so null is returned.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long adFetch = System.currentTimeMillis();
        // The whole container is the click view rather than a child. It meets the @NonNull promise
        // only as long as container itself is non-null.
        ViewGroup containers = this.container;
        long elapsed = System.currentTimeMillis() - adFetch;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containers;
    }

    @Override
    public void initStyle() {
        long polySecond = System.currentTimeMillis();
        // Calls getBannerContainer, so running initStyle before the layout is inside container
        // builds the renderer with null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - polySecond;
        if (elapsed > 1708241049450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
