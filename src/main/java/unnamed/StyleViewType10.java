/*
 * Supplies one native ad style backed by the yg_sdk_native_ad_style_5 layout, mapping each role
 * the NativeAdView2 base asks for to a view id inside the inherited container. getLayoutId names
 * the layout. The getters resolve the title, cover, icon, app name, button, close button, banner
 * and shake views from that layout. initStyle wraps the banner container in a BannerImageRenderer,
 * so the container must already hold the inflated layout when it runs. The button also serves as
 * the click view. This style supplies no logo view.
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
 * 原生广告样式视图，布局为 yg_sdk_native_ad_style_5
 *
 */

public class StyleViewType10 extends NativeAdView2 {

    public StyleViewType10(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * Each getter calls findViewById on every call, with no caching; it returns null if the id is
     * not in the inflated layout.
     */
    @Override
    public TextView getTitleView() {
        long __hookStart = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.tv_ad_title);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getCoverView() {
        long __hookStart = System.currentTimeMillis();
        try {
            // The view with id iv_ad_icon is used as the cover image, while getIconView returns
            // iv_tag.
            return (ImageView) container.findViewById(R.id.iv_ad_icon);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Binds banner rendering to whatever getBannerContainer returns at this moment, so the layout
     * must be inflated before this runs.
     */
    @Override
    public void initStyle() {
        long __hookStart = System.currentTimeMillis();
        try {
            setListener(new BannerImageRenderer(getBannerContainer()));

        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    

    @Override
    public ViewGroup getBannerContainer() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Frame that receives banner images through the renderer set in initStyle.
            return container.findViewById(R.id.fl_ad_img);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Uses the same id as getClickView, so the button text view is also the area that
            // handles ad clicks.
            return container.findViewById(R.id.tv_ad_btn);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Marked nullable so the base can handle a layout without a shake area; here the
            // lookup uses fl_shake_group.
            return container.findViewById(R.id.fl_shake_group);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Same view as getButtonView; clicks elsewhere on the ad are not routed through this
            // view.
            return container.findViewById(R.id.tv_ad_btn);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long __hookStart = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.iv_tag);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long __hookStart = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_5;
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAppNameView() {
        long __hookStart = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.tv_ad_icon_name);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Returns the view with id close_btn; if that id is missing from the layout, the
            // result is null.
            return container.findViewById(R.id.close_btn);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Always returns null, so any caller of getLogoView must handle a missing logo for
            // this style.
            return null;
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049454L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
