/*
 * Binds a single-image news ad layout to the view slots of NativeAdView2. initStyle installs a
 * BannerImageRenderer over the news_single_img container. Only the description slot and the button
 * are bound to views. The cover, title, icon, logo and close getters return null, and the click
 * target is the same view as the button.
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
 * getLayoutId gives the news style layout, and the lookups in the getters expect the ids of that
 * layout.
 */
public class NewsImageAdView extends NativeAdView2 {
    public NewsImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initStyle() {
        final long nowTime = System.currentTimeMillis();
        // The renderer receives the container that getBannerContainer returns, so the two must
        // name the same child view.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long nowTime = System.currentTimeMillis();
        // Image area of the news layout, passed to the renderer in initStyle.
        ViewGroup container = this.container.findViewById(R.id.news_single_img);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getCoverView() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate cover view; image content goes through the container handed to the renderer.
        return null;
    }

    @Override
    public TextView getDescView() {
        final long nowTime = System.currentTimeMillis();
        // The description slot uses the view with the title id, while getTitleView returns null,
        // so the single text line of this layout is filled through the description slot.
        TextView view = this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title slot; see getDescView.
        return null;
    }

    @Override
    public TextView getButtonView() {
        final long nowTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.default_btn);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long nowTime = System.currentTimeMillis();
        // Delegates to getButtonView, so the button and the click target are always the same view.
        TextView view = getButtonView();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon view.
        return null;
    }

    @Override
    public int getLayoutId() {
        final long nowTime = System.currentTimeMillis();
        // Layout resource that all the id lookups in this class rely on.
        int layoutResId = R.layout.yg_sdk_native_ad_style_21;
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public ImageView getLogoView() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this layout.
        return null;
    }

    @Override
    public View getCloseButton() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049451L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no close button, so callers must accept null here.
        return null;
    }
}
