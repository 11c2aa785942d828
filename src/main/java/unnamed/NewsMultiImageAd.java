/*
 * Renders a native ad with a title, an info line, a close button and a row of images, using layout
 * yg_sdk_native_ad_style_4. The inherited container field holds the inflated layout. The getters
 * look child views up in it by id, while the getters for description, cover, banner container and
 * logo return null, so this style offers no such views. setNativeDate first lets the base class
 * bind the data, then fills the image row from the presenter's image URLs. The whole container is
 * returned as the click view, so a tap anywhere on the ad counts.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsMultiImageAd extends NativeAdView2 {

    public NewsMultiImageAd(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    /**
     * Fills the existing children in order from the image list and never adds or removes children,
     * so the layout sets the maximum number of images shown.
     */
    private void loadImages(LinearLayout container, List<String> images) {
        long startTime = System.currentTimeMillis();

        // With no images the whole row is hidden instead of showing empty slots.
        if (images == null || images.isEmpty()) {
            ViewVisibilityUtils.hide(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Caps the loop at the smaller count: with 5 URLs and 3 children only the first 3 URLs
        // load; with 2 URLs and 3 children the third child keeps its previous visibility and
        // image.
        int preCount = Math.min(images.size(), container.getChildCount());
        for (int i = 0; i < preCount; i++) {
            // Each child in range must be an ImageView, or the cast throws ClassCastException.
            ImageView img = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                ViewVisibilityUtils.show(img);
                String url = images.get(i);

                // Universal Image Loader fetches the image in the background using the shared
                // display options from AdDownloadManager, so this call returns before the image
                // appears.
                ImageLoader.getInstance().displayImage(url, img, AdDownloadManager.getConfig());
            } else {
                img.setVisibility(View.INVISIBLE); // 索引越界了，设置 View 为可占位，不可见的样式
            }
        }

        // The row is shown again here because an earlier call with no images may have hidden it.
        ViewVisibilityUtils.show(container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    @NonNull
    public View getClickView() {

        long startTime = System.currentTimeMillis();

        View root = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public TextView getDescView() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();

        // findViewById returns null if the layout lacks this id, and the cast passes that null
        // through to the caller.
        TextView titleView = (TextView) container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getCoverView() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {

        long startTime = System.currentTimeMillis();

        TextView infoView = (TextView) container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();

        // The close button is looked up in the same layout, so callers get null if the id is
        // missing.
        View closeButton = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public void setNativeDate(AdPresenter<?> data2) {

        long startTime = System.currentTimeMillis();

        // data2 must not be null: getImageUrls is called on it below whenever the image container
        // exists.
        super.setNativeDate(data2);

        LinearLayout mContainer = container.findViewById(R.id.multiple_img_container);
        // A layout without the image container skips image loading entirely.
        if (mContainer != null) {
            loadImages(mContainer, data2.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
