/*
 * Binds a native ad to a list-item layout in which only the title, the close button and the image
 * container are looked up by id; every other view getter returns null. The whole container is
 * returned as the action view, so a tap anywhere on the item counts as the ad action, whereas the
 * banner style limits this to its button. initStyle wires a BannerImageRenderer onto
 * image_container, which is the same rendering path the banner holder uses with a different
 * container id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 信息流样式
 */
public class AdListItemHolder extends NativeAdView2 {

    /**
     * Adds no state of its own; everything comes from NativeAdView2 and the overrides below.
     */
    public AdListItemHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no info, cover, button, icon or logo views, so callers of these getters
        // must cope with null.
        return null;

    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer resolves image_container, and the renderer receives null if the
        // layout lacks that id.
        setListener(new BannerImageRenderer(getBannerContainer()));

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.image_container);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the root container itself rather than a child view, which makes the full item
        // clickable.
        ViewGroup containerView = this.container;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return containerView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout provides title, close_btn and image_container, the only ids this class looks
        // up.
        int layout_id = R.layout.yg_sdk_video_home_list_ad_item;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layout_id;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This is the only text view this style supplies.
        TextView view = container.findViewById(R.id.title);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049455L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
