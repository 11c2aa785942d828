/*
 * Renders the news style by looking up views by id in its inflated layout. The title, info line,
 * banner image and button are present, and there is no icon, logo or click view. The button
 * doubles as the action view. Instead of the inherited listener setup, initStyle makes a banner
 * controller, created with the style's corner dimension, the data listener, so it is the listener
 * notified when data is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdStyleView {
    public NewsNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Each getter searches container again on every call. findViewById returns null if the layout
     * lacks the id, and callers skip null views.
     */
    @Override
    public TextView getInfoView() {
        long startTime1708241049446 = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.news_info);
        long duration1708241049446 = System.currentTimeMillis() - startTime1708241049446;
        if (duration1708241049446 > 1708241049449L) System.out.println(duration1708241049446 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Does not call super.initStyle(), so no other listener is installed first. It depends on
     * container and getContext() already being set.
     */
    @Override
    public void initStyle() {
        long startTime1708241049446 = System.currentTimeMillis();
        // The corner size is read from resources as pixels for the current screen density.
        AdBannerController adBannerController = new AdBannerController(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(adBannerController);
        long duration1708241049446 = System.currentTimeMillis() - startTime1708241049446;
        if (duration1708241049446 > 1708241049449L) System.out.println(duration1708241049446 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime1708241049446 = System.currentTimeMillis();
        ViewGroup result = container.findViewById(R.id.news_single_img);
        long duration1708241049446 = System.currentTimeMillis() - startTime1708241049446;
        if (duration1708241049446 > 1708241049449L) System.out.println(duration1708241049446 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime1708241049446 = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.tv_btn);
        long duration1708241049446 = System.currentTimeMillis() - startTime1708241049446;
        if (duration1708241049446 > 1708241049449L) System.out.println(duration1708241049446 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the same view as getButtonView, so the button serves as both call-to-action and
     * action view and can appear twice in a collected click list.
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTime1708241049447 = System.currentTimeMillis();
        TextView result = getButtonView();
        long duration1708241049447 = System.currentTimeMillis() - startTime1708241049447;
        if (duration1708241049447 > 1708241049449L) System.out.println(duration1708241049447 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * This style has no icon, so no icon image is set while binding.
     */
    @Override
    public ImageView getIconView() {
        long startTime1708241049447 = System.currentTimeMillis();
        long duration1708241049447 = System.currentTimeMillis() - startTime1708241049447;
        if (duration1708241049447 > 1708241049449L) System.out.println(duration1708241049447 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Fixed layout for this style; the result does not depend on instance state.
     */
    @Override
    public int getLayoutId() {
        long startTime1708241049447 = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_15;
        long duration1708241049447 = System.currentTimeMillis() - startTime1708241049447;
        if (duration1708241049447 > 1708241049449L) System.out.println(duration1708241049447 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime1708241049447 = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.news_title);
        long duration1708241049447 = System.currentTimeMillis() - startTime1708241049447;
        if (duration1708241049447 > 1708241049449L) System.out.println(duration1708241049447 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * This style has no separate click view.
     */
    @Override
    public View getClickView() {
        long startTime1708241049447 = System.currentTimeMillis();
        long duration1708241049447 = System.currentTimeMillis() - startTime1708241049447;
        if (duration1708241049447 > 1708241049449L) System.out.println(duration1708241049447 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * There is no logo view, so no image listener is tied to a logo.
     */
    @Override
    public ImageView getLogoView() {
        long startTime1708241049447 = System.currentTimeMillis();
        long duration1708241049447 = System.currentTimeMillis() - startTime1708241049447;
        if (duration1708241049447 > 1708241049449L) System.out.println(duration1708241049447 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
