/*
 * Binds an interaction-style ad layout to the slots that AbstractBannerView asks for. Each getter
 * looks up one child by id inside the inflated container, covering the title, description, icon,
 * button, click area, countdown and close views. The cover and logo getters return null.
 * setNativeDate lets the base class bind the ad first, then fills a small icon and a second title
 * and subtitle pair that the base getters do not expose. Each overridden method times itself and
 * prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 广告样式
 */
public class InteractionAdHolder extends AbstractBannerView {


    public InteractionAdHolder(Context context, ViewGroup root) {
        // Each getter below searches container by id, and Android's findViewById returns null
        // rather than throwing when the id is absent from the layout.
        super(context, root);
    }

    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        // The description slot is the view with id sub_title, not a dedicated description id.
        final TextView result = container.findViewById(R.id.sub_title);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        final ImageView result = container.findViewById(R.id.icon);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initStyle() {
        // Adds no style setup beyond the timing check, unlike holders that install a renderer
        // here.
        final long startTime = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // Ad creatives are placed in the view with id fl_empty_ad_container.
        final ViewGroup result = container.findViewById(R.id.fl_empty_ad_container);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = container.findViewById(R.id.tv_view);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long startTime = System.currentTimeMillis();
        // Clicks register on the whole bottom_container area, and the layout must contain that id
        // for the @NonNull contract to hold.
        final View result = container.findViewById(R.id.bottom_container);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCoverView() {
        final long startTime = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no cover image view, so callers of getCoverView must handle null.
        return null;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout.
        final int result = R.layout.yg_sdk_interction_style_6;
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = container.findViewById(R.id.title);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCountdownView() {
        final long startTime = System.currentTimeMillis();
        // The countdown shown next to the close control is the TextView with id
        // sceneAdSdk_count_down_close.
        final TextView result = container.findViewById(R.id.sceneAdSdk_count_down_close);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        // The close control is iv_close, a separate view from the countdown text.
        final View result = container.findViewById(R.id.iv_close);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers must handle null.
        return null;
    }

    @Override
    public void setNativeDate(AdPresenter<?> adItem) {
        final long startTime = System.currentTimeMillis();
        // The base class binds the ad first, and the extra fields below are written after it.
        super.setNativeDate(adItem);
        // With a null item the super call still happens, but the extra icon and text binding is
        // skipped.
        if (adItem != null) {
            // Uses the call-to-action value as the image address for iv_app_icon_small, which the
            // image loader fetches asynchronously with the shared display options. The headline
            // and ad title then go into title_2 and sub_title_2.
            ImageLoader.getInstance().displayImage(adItem.getCallToAction(), (ImageView) container.findViewById(R.id.iv_app_icon_small), AdDownloadManager.getConfig());
            ((TextView) container.findViewById(R.id.title_2)).setText(adItem.getHeadline());
            ((TextView) container.findViewById(R.id.sub_title_2)).setText(adItem.getAdTitle());
        }
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049447L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
