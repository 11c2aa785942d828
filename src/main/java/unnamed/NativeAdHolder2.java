/*
 * Binds the views of the layout yg_sdk_native_ad_style_7 to the roles NativeAdView2 asks for. Each
 * getter looks up one ID in the inherited container. getLayoutId names the layout, and initStyle
 * wraps the banner area in an AdBannerController and registers it as the listener. Every getter
 * except getLogoView calls findViewById each time instead of caching, and gets null when the ID is
 * missing from the container. The button and the click target resolve to the same view, and no
 * logo view is provided.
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

public class NativeAdHolder2 extends NativeAdView2 {

    public NativeAdHolder2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The banner container is the fl_ad_img view. initStyle reads it through this getter, so
        // the controller and any other caller work on the same view.
        long startTime = System.currentTimeMillis();
        ViewGroup v = container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // May return null, as the annotation allows, when the container has no fl_shake_group
        // view.
        long startTime = System.currentTimeMillis();
        ViewGroup v = container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView v = container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        TextView v = container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getButtonView() {
        // Shares tv_ad_btn with getClickView, so the visible button text and the click target are
        // one view.
        long startTime = System.currentTimeMillis();
        TextView v = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Marked @NonNull, yet findViewById yields null if tv_ad_btn is absent. The layout must
        // keep that ID for callers that rely on the annotation.
        long startTime = System.currentTimeMillis();
        View v = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getIconView() {
        // The icon comes from iv_tag, while the view with ID iv_ad_icon is handed out as the cover
        // by getCoverView. Keep this pairing in mind when editing the layout.
        long startTime = System.currentTimeMillis();
        ImageView v = container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers always receive null here and must handle it.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up like the other views; if close_btn is missing from the layout, the result is
        // null.
        View v = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        ImageView v = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public void initStyle() {
        // Builds the controller from getBannerContainer, so the container must already hold the
        // layout's views. Otherwise the controller receives null.
        long startTime = System.currentTimeMillis();
        setListener(new AdBannerController(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        // This is the layout that every getter above searches. Swapping it requires the new layout
        // to carry the same IDs.
        long startTime = System.currentTimeMillis();
        int v = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
}
