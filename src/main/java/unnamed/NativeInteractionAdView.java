/*
 * Binds a native interaction ad to the views of the yg_sdk_interction_style_1 layout, handing each
 * view slot to the base class by looking up an ID inside the container. initStyle installs an
 * ImageStripHolder as the listener. When ad data arrives, the holder either lays out a horizontal
 * strip of up to three thumbnails or renders one large image through BannerImageRenderer. The
 * holder keeps the large-image container and the strip that existed when it was built, so both
 * views must be in the inflated container before initStyle runs.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionAdView extends AbstractBannerView {
    /**
     * Upper bound on thumbnails placed in the strip; URLs past this count are ignored.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescView() {
        long inl = System.currentTimeMillis();
        TextView t= container.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * This layout has no separate cover view, so null is returned; the large image goes through
     * the banner container instead.
     */
    @Override
    public ImageView getCoverView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Both views are looked up at this moment, so the layout must already be inflated into
     * container. The strip lookup is taken as a LinearLayout, so the view with that ID must be one
     * or the assignment fails with a cast error.
     */
    @Override
    public void initStyle() {
        long inl = System.currentTimeMillis();
        setListener(new ImageStripHolder(getBannerContainer(), container.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The large-image area is returned as a ViewGroup, so the view behind this ID must be a
     * ViewGroup rather than a plain ImageView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long inl = System.currentTimeMillis();
        ViewGroup v  = container.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getButtonView() {
        long inl = System.currentTimeMillis();
        TextView t = container.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Only the title image view is returned as the clickable area, not the whole container.
     */
    @NonNull
    @Override
    public View getClickView() {
        long inl = System.currentTimeMillis();
        View v=  container.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getIconView() {
        long inl = System.currentTimeMillis();
       ImageView v= container.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
       return v;
    }

    @Override
    public int getLayoutId() {
        long inl = System.currentTimeMillis();
        int v =R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;

    }

    @Override
    public TextView getTitleView() {
        long inl = System.currentTimeMillis();
        TextView t = container.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public TextView getCountdownView() {
        long inl = System.currentTimeMillis();
        TextView t =container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public View getCloseButton() {
        long inl = System.currentTimeMillis();
        View v =container.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * This layout has no logo slot, so null is returned.
     */
    @Override
    public ImageView getLogoView() {
        long inl = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - inl;
        if (elapsed > 1708241049443L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Chooses between a thumbnail strip and a single large image each time ad data is set. The
     * display options are fetched once in the constructor and reused for every thumbnail load.
     */
    public static class ImageStripHolder extends AspectRatioHolder {
        private com.nostra13.universalimageloader.core.DisplayImageOptions imageLoader;
        private ViewGroup container;
        private LinearLayout imageStrip;

        public ImageStripHolder(ViewGroup banner,  LinearLayout imageStrip) {
            this.imageLoader = AdDownloadManager.getConfig();
            this.container = banner;
            this.imageStrip = imageStrip;
        }

        /**
         * Assumes getImageUrls is non-null, which onDataSet has already checked. A null strip
         * leaves everything untouched and shows nothing.
         */
        private void fillImageStrip(AdPresenter<?> data) {
                long inl = System.currentTimeMillis();
            if (imageStrip == null) {
                long elapsed = System.currentTimeMillis() - inl;
                if (elapsed > 1708241049443L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Old thumbnails are removed first, so repeated data sets replace the strip instead of
            // adding to it.
            imageStrip.removeAllViews();
            List<String> imageUrls = data.getImageUrls();
            // For example, 5 URLs give a count of 3, while a list of 2 gives 2.
            int count = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String url = imageUrls.get(i);
                // Empty URLs are skipped without freeing a slot. With URLs ["a", "", "c", "d"],
                // only indices 0 to 2 are visited, so two images are added and "d" is never
                // reached.
                if (!TextUtils.isEmpty(url)) {
                    ImageView img = new ImageView(imageStrip.getContext());
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    img.setBackgroundColor(imageStrip.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));

                    // The view is added before its layout params are read, because addView gives
                    // it params from the LinearLayout. Before that, getLayoutParams would return
                    // null and the cast and field writes would fail.
                    imageStrip.addView(img);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Width and the left and right margins come from
                    // TimingWrapper.timedConvertFloatAlt applied to 104, 2.5 and 2.0, while the
                    // height fills the strip.
                    layoutParams.width = TimingWrapper.timedConvertFloatAlt(104.0f);
                    layoutParams.setMargins(TimingWrapper.timedConvertFloatAlt(2.5f), 0, TimingWrapper.timedConvertFloatAlt(2.0f), 0);
                    img.setLayoutParams(layoutParams);

                    ImageLoader.getInstance().displayImage(url, img, imageLoader);
                }
            }

            // The strip is shown even when every URL was empty and nothing was added. The
            // large-image container is not touched on this path.
            ViewVisibilityUtils.show(imageStrip);
            long elapsed = System.currentTimeMillis() - inl;
            if (elapsed > 1708241049443L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Hands the whole ad to a new BannerImageRenderer on the large-image container with image
         * style 1, then makes that container visible. A fresh renderer is created on each call.
         */
        private void bindSingleImage(AdPresenter<?> data) {
                long inl = System.currentTimeMillis();
            BannerImageRenderer holder = new BannerImageRenderer(container);
            holder.setImageStyle(1);
            holder.showItem(data);
            ViewVisibilityUtils.show(container);
            long elapsed = System.currentTimeMillis() - inl;
            if (elapsed > 1708241049443L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Null data is ignored, leaving the views as they were. Two or more URLs select the strip.
         * A null, empty or one-item list goes to bindSingleImage, so a single URL is shown large
         * rather than as a lone thumbnail.
         */
        @Override
        public void onDataSet(AdPresenter<?> data) {
            long inl = System.currentTimeMillis();
            if (data != null) {
                List<String> imageUrls = data.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 1) {
                    fillImageStrip(data);
                } else {
                    bindSingleImage(data);
                }
            }
            long elapsed = System.currentTimeMillis() - inl;
            if (elapsed > 1708241049443L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

}
