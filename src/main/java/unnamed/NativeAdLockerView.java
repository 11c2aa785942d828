/*
 * Binds a locker-style native ad layout to the view slots that NativeAdView2 asks for, finding
 * each slot by id inside the shared container at call time. The ad button doubles as the click
 * target, and there is no logo slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLockerView extends NativeAdView2 {

    public NativeAdLockerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescView() {
        // Each getter searches the container on every call and keeps no reference, so the layout
        // from getLayoutId must already be inflated into the container.
        return container.findViewById(R.id.des);
    }

    @Override
    public ImageView getCoverView() {
        return container.findViewById(R.id.icon);
    }

    @Override
    public void initStyle() {
        // The renderer gets the banner container found at this moment, so a null lookup here is
        // handed straight to it.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getButtonView() {
        return container.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are taken only through the button, not the whole ad.
        return getButtonView();
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_locker2;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo slot, so callers must handle null.
        return null;
    }
}
