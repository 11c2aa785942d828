/*
 * Binds the news-style native ad layout to the view roles that NativeAdView2 asks for, looking up
 * each view by ID inside container on every call. This style has no icon or description view, so
 * those getters return null. The info text also serves as the click target. initStyle attaches a
 * BannerImageRenderer to the single-image banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNewsAdView extends NativeAdView2 {

    public NativeNewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initStyle() {
        // getBannerContainer is evaluated here, so container must already hold the layout, or the
        // renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public TextView getInfoView() {
        return (TextView) container.findViewById(R.id.news_info);
    }

    @Override
    @NonNull
    public View getClickView() {
        // Non-null only while the layout contains the news_info view.
        return getInfoView();
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return (ImageView) container.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) container.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) container.findViewById(R.id.news_single_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

}
