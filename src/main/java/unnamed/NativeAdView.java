/*
 * Binds one native ad layout to the BaseAdView hooks. getLayoutId names the layout, and each
 * getter looks up its view by id in the inherited container, so results depend on that layout
 * being present in container. This layout supplies no cover, info or logo view, so those hooks
 * return null. initStyle attaches a BannerImageRenderer built on the banner container.
 * setBannerVisible keeps an optional marquee view in step with the banner's visibility. Each
 * method times its own body and prints only past a fixed threshold.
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

public class NativeAdView extends BaseAdView {
    /**
     * Looked up once in the constructor. It is null when the layout has no adMarqueeView id.
     */
    private final View adMarqueeView;

    public NativeAdView(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
        // container is read after super(...) returns. The marquee starts hidden until
        // setBannerVisible(true) shows it.
        this.adMarqueeView = this.container.findViewById(R.id.adMarqueeView);
        if (this.adMarqueeView != null) {
            ViewVisibilityUtils.hide(this.adMarqueeView);
        }
    }

    @Override // unnamed.BaseAdView
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This getter, like the others, calls findViewById on every call instead of caching. The
        // result reflects whatever container holds at that moment.
        TextView textView = (TextView) this.container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override // unnamed.BaseAdView
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override // unnamed.BaseAdView
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container is resolved once, here. If fl_ad_img is absent, the renderer
        // receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdView
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override // unnamed.BaseAdView
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override // unnamed.BaseAdView
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked @Nullable because the layout may not contain fl_shake_group, so callers must
        // check the result.
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override // unnamed.BaseAdView
    public void setBannerVisible(boolean isShowing) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the banner first. The marquee then follows the same isShowing
        // value.
        super.setBannerVisible(isShowing);
        if (isShowing) {
            ViewVisibilityUtils.show(this.adMarqueeView);
        } else {
            ViewVisibilityUtils.hide(this.adMarqueeView);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdView
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same id as getButtonView, so the action view and the button text are one
        // widget. This method returns it as a plain View, without the TextView cast.
        View view = this.container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override // unnamed.BaseAdView
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon slot is filled from the iv_tag view.
        ImageView imageView = (ImageView) this.container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override // unnamed.BaseAdView
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the layout whose ids all the getters here look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override // unnamed.BaseAdView
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override // unnamed.BaseAdView
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is looked up by close_btn in the same container.
        View view = this.container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override // unnamed.BaseAdView
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is filled from discount_tag, not from a dedicated description view.
        TextView textView = (TextView) this.container.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override // unnamed.BaseAdView
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
