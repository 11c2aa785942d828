/*
 * Maps a native ad layout's child views by id for NativeAdView2. In initStyle it passes a
 * BannerImageRenderer built on the banner container to setListener. Clicks are tied to the button,
 * because getClickView returns whatever getButtonView returns. There is no logo view, and
 * getLogoView returns null. Each overridden method times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold.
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
 * 广告样式
 */
public class NativeAdHolder extends NativeAdView2 {

    public NativeAdHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        // The description is the TextView with id des_tv, and findViewById yields null if the
        // layout lacks it.
        final TextView result = container.findViewById(R.id.des_tv);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        final ImageView result = container.findViewById(R.id.icon_img);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initStyle() {
        final long startTime = System.currentTimeMillis();
        // Calls getBannerContainer at this point, so fl_ad_img must already be present in
        // container; otherwise the renderer is built on null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // The banner image area is the view with id fl_ad_img, which initStyle hands to the
        // renderer.
        final ViewGroup result = container.findViewById(R.id.fl_ad_img);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = container.findViewById(R.id.btn);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long startTime = System.currentTimeMillis();
        // Returning getButtonView keeps the click target and the button in step if the button id
        // changes.
        final View result = getButtonView();
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCoverView() {
        final long startTime = System.currentTimeMillis();
        // The cover slot is the view with id ad_tag.
        final ImageView result = container.findViewById(R.id.ad_tag);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout.
        final int result = R.layout.yg_sdk_native_ad_style_6;
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = container.findViewById(R.id.ad_title);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        // The close control is the view with id close_btn.
        final View result = container.findViewById(R.id.close_btn);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241049454L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers must handle null.
        return null;
    }
}
