/*
 * Binds one native ad style to BaseAdView by naming its layout and pointing to the views inside
 * it. These are a banner container drawn by a BannerImageRenderer, a title, an ad tag used as the
 * logo, an action view, and the whole container as the click target. Each lookup searches
 * container with findViewById, so an id missing from the layout yields null rather than an error.
 * Description, info and icon views are not part of this style and always return null.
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
 * 样式-新闻-小图
 */
public class NewsStyleAdView extends BaseAdView {

    public NewsStyleAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // Layout whose ids the getters below look up; a replacement layout needs the same ids
        // news_single_img, news_title, ad_tag and iv_btn.
        int layout_id = R.layout.yg_sdk_native_ad_style_25;
        // elapsed-time guard; the threshold is far beyond any real duration
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layout_id;
    }

    @Override
    public void initStyle() {
        long startMillis = System.currentTimeMillis();
        // The renderer receives the banner container and a pixel size read from the style's corner
        // dimension resource; getDimensionPixelSize rounds that dimension to whole pixels.
        setListener(new BannerImageRenderer(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // The cast assumes the view under news_single_img is a ViewGroup; any other view type
        // there throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }


    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // The cast to TextView fails at runtime if the layout puts another view type under
        // news_title.
        TextView textView = (TextView) container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public TextView getDescView() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no description line, so callers must accept null here.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No info text in this style; callers receive null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No icon view in this style; callers receive null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        // The ad tag image serves as the logo view.
        ImageView imageView = (ImageView) container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public View getActionView() {
        long startMillis = System.currentTimeMillis();
        // Returned as a plain View, so any view type under iv_btn works.
        View view = container.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startMillis = System.currentTimeMillis();
        // The whole ad container is the click target, which meets the @NonNull contract as long as
        // container is set.
        ViewGroup viewGroup = container;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }
}
