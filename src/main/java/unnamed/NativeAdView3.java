/*
 * Binds the native ad template inflated from yg_sdk_native_ad_style_17 to the view roles declared
 * by the overridden getters. Every view getter calls findViewById on the container each time it is
 * asked, with no caching. Results therefore depend on the layout already being in the container,
 * and any id missing from it comes back as null. Logo, cover, info and action views are not
 * supplied and always return null, while the whole container serves as the click view.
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

public class NativeAdView3 extends NativeAdView2 {
    public NativeAdView3(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Changing this layout means keeping advanced_view_container, sceneadsdk_default_ad_title,
        // ad_subtitle, ad_tag and fl_shake_group, since the getters below look them up by id.
        int ygSdkNativeAdStyle17 = R.layout.yg_sdk_native_ad_style_17;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygSdkNativeAdStyle17;
    }

    /**
     * 返回广告根视图
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The root container itself is returned rather than a child, and @NonNull holds only as
        // long as container is set.
        ViewGroup viewGroup = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This view is also the host passed to BannerImageRenderer in initStyle.
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // 设置默认图片渲染器
        this.setListener(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon role is filled by the ad_tag view, not by a dedicated icon id.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    //需要重力感应系统显示晃动点击的容器
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because a layout without fl_shake_group makes findViewById return null.
        ViewGroup viewGroup = container.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
