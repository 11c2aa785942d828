/*
 * Puts a native ad's creative into a banner container. showItem first clears the container, then
 * either moves the ad source's media view into it (when the presenter reports video and returns a
 * view) or adds a new ImageView and has Glide load the first image URL as a bitmap. When the
 * bitmap arrives, applyBitmap records its aspect ratio, picks the scale type from the image style
 * and rounds the corners if a radius was given. onDataSet just forwards to showItem.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 把原生广告的素材画进横幅容器：有视频放广告源的媒体视图，否则加载第一张图（可圆角）
 */
public class BannerImageRenderer implements AdDataListener {

    /** 图片样式：0 裁剪铺满，1 完整显示 */
    public static final int STYLE_CROP = 0;
    public static final int STYLE_FIT = 1;

    protected final ViewGroup container;
    protected final int cornerRadius;
    protected final boolean adjustBounds;
    /**
     * Any value other than STYLE_FIT crops: setImageStyle(2) still gives CENTER_CROP in
     * applyBitmap.
     */
    protected int imageStyle = STYLE_CROP;
    /** 最近一张图的宽高比（宽 / 高），未知为 0 */
    protected float ratio;

    public BannerImageRenderer(ViewGroup container) {
        this(container, 0, false);
    }

    public BannerImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, cornerRadius, false);
    }

    public BannerImageRenderer(ViewGroup container, boolean adjustBounds) {
        this(container, 0, adjustBounds);
    }

    /**
     * The public constructors all end here; a cornerRadius of 0 or less means square corners, and
     * adjustBounds defaults to false.
     */
    private BannerImageRenderer(ViewGroup container, int cornerRadius, boolean adjustBounds) {
        this.container = container;
        this.cornerRadius = cornerRadius;
        this.adjustBounds = adjustBounds;
    }

    public void setImageStyle(int imageStyle) {
        this.imageStyle = imageStyle;
    }

    @Override
    public void onDataSet(AdPresenter<?> presenter) {
        showItem(presenter);
    }

    public void showItem(AdPresenter<?> presenter) {
        if (container == null || presenter == null) {
            return;
        }
        // Clearing first makes each call replace the previous ad; when there is no media view and
        // no URL, the container is left empty.
        container.removeAllViews();
        View media = presenter.hasVideo() ? presenter.getMediaView() : null;
        if (media != null) {
            // A view can have only one parent and addView throws if it still has one, so the media
            // view is detached from wherever it was shown before.
            if (media.getParent() instanceof ViewGroup) {
                ((ViewGroup) media.getParent()).removeView(media);
            }
            container.addView(media, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        List<String> urls = presenter.getImageUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // The ImageView is added before the image loads, so it holds the space; only the first URL
        // is ever loaded.
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setAdjustViewBounds(adjustBounds);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(container.getContext()).asBitmap().load(urls.get(0)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                applyBitmap(bitmap, imageView);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide may free the bitmap once the request is cleared, so the placeholder
                // replaces it.
                imageView.setImageDrawable(placeholder);
            }
        });
    }

    /** 图片到了：按样式与圆角放进 ImageView */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        // The height check avoids dividing by zero: a 300×150 bitmap gives 2.0, while a zero
        // height keeps the previous ratio.
        if (bitmap.getHeight() > 0) {
            ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        imageView.setScaleType(imageStyle == STYLE_FIT ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (cornerRadius > 0) {
            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            rounded.setCornerRadius(cornerRadius);
            imageView.setImageDrawable(rounded);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
