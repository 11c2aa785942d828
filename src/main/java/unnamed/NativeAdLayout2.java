/*
 * Maps the slots of a native ad view onto the children of the style 1 layout, with each getter
 * looking its child up by id in the inherited container. The lookups call findViewById on every
 * call, so they return null until the layout named by getLayoutId sits inside container. A view of
 * another type under the same id fails the cast with ClassCastException. initStyle depends on
 * getBannerContainer and getClickView depends on getButtonView, so changing those ids also moves
 * the banner renderer and the click target.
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
 * Binds the views of native ad style 1.
 */
public class NativeAdLayout2 extends NativeAdView2 {

    /**
     * Only forwards to NativeAdView2, which holds container; no views are looked up here.
     */
    public NativeAdLayout2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The info slot is filled by the subtitle text view.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView subtitle = (TextView) container.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return subtitle;
    }

    /**
     * The cover slot uses the view with id ad_icon.
     */
    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        ImageView coverView = (ImageView) container.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return coverView;
    }

    /**
     * Installs a BannerImageRenderer on the advanced view container. If that id is absent from the
     * layout, the renderer is built with null.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Shared with initStyle, so the renderer and any caller of this getter get the same container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup advancedViewContainer = (ViewGroup) container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return advancedViewContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView defaultButton = (TextView) container.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return defaultButton;
    }

    /**
     * Nullable because findViewById returns null when the layout has no fl_shake_group.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup shakeContainer = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return shakeContainer;
    }

    /**
     * Returns the button lookup, so the click target is default_btn alone rather than the whole ad
     * container.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView view = getButtonView();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    /**
     * The icon slot is filled with the image whose id is ad_tag, while ad_icon feeds getCoverView.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = (ImageView) container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adTagView;
    }

    /**
     * Layout resource for style 1; every id looked up by the other getters is expected to come
     * from it.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return R.layout.yg_sdk_native_ad_style_1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView adTitle = (TextView) container.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adTitle;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return closeView;
    }

    /**
     * The description slot is filled with the text view whose id is discount_tag.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    /**
     * Always returns null, so this style supplies no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return null;
    }
}
