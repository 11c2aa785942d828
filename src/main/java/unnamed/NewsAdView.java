/*
 * Configures a NativeAdView2 subclass for a single-image news ad style. It names a fixed layout
 * and installs a BannerImageRenderer built on the banner container as its listener. Each view-role
 * getter looks up a child of container by id on every call. Title, banner container, click area
 * and close button come from that lookup, while button, description, logo and icon always return
 * null, so callers get null for those roles.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdView2 {

    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Returns the same layout resource on every call, so every NewsAdView uses the style-14
     * layout.
     */
    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_14;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The renderer wraps whatever getBannerContainer() returns at this moment, so container must
     * already hold news_single_img; otherwise the renderer is constructed with null.
     */
    @Override
    public void initStyle() {
        long time = System.currentTimeMillis();
        try {
            this.setListener(new BannerImageRenderer(getBannerContainer()));
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This style has no call-to-action button, so null is returned.
     */
    @Override
    public TextView getButtonView() {
        long time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The lookup is repeated on each call rather than cached. The result is cast to ViewGroup, so
     * news_single_img must be a ViewGroup in the layout or the call throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.news_single_img);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.news_info);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The same container lookup as the other getters, so a layout without news_title yields null
     * here.
     */
    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.news_title);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No description text in this style.
     */
    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looked up fresh on each call, unlike SplashAdView, which caches its close button.
     */
    @Override
    public View getCloseButton() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.close_btn);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No logo view in this style.
     */
    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No icon view in this style.
     */
    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049449L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
