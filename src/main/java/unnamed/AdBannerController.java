/*
 * Shows one banner ad inside a container view: showItem either adds the presenter's own media
 * view, or builds an image view from the first image URL and loads that image asynchronously.
 * After loading, applyBitmap sizes the container from the bitmap's aspect ratio and the container
 * width. If the container has not been laid out yet, it waits for a layout callback and runs
 * again. Media views are resized on global-layout callbacks by fitImageView or fitMediaView,
 * chosen by videoMode. Loading failures retry once through reload and startLoad, which share the
 * loadCount field.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Banner 广告展示：把广告图片或媒体视图放入容器，并根据内容调整大小
 */
public class AdBannerController extends AdDataRenderer {
  public static final int MAX_RETRY_TIMES = 1;
  public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
      new byte[]{});

  /**
   * Target view that receives the image or media view; every sizing step reads its width and
   * changes its layout params.
   */
  public ViewGroup container;
  /**
   * Set in showItem from the first URL and read again by loadImage, so a retry reloads the same
   * image.
   */
  private String imageUrl;

  private boolean circleCorners;
  private int cornerRadius;
  private boolean customCorners;
  private int cornerTopLeft;
  private int cornerBottomRight;
  private int cornerBottomLeft;
  private int cornerTopRight;
  /**
   * Style 1 is treated as the default: it keeps tall images at 16:9 in applyBitmap and is the
   * branch fitImageView calls isDefaultStyle.
   */
  @ImageStyle
  private int imageStyle = 1;
  /**
   * 0 selects fitImageView and 1 selects fitMediaView in showItem; any other value leaves the
   * media view unsized.
   */
  @VideoMode
  private int videoMode = 0;
  /**
   * Counts only retries made through startLoad; the first load from showItem does not increment
   * it.
   */
  private int loadCount;
  /**
   * Ensures at most one layout listener is attached while the container width is still 0.
   */
  private boolean layoutListenerAdded = false;
  /**
   * Shared with the layout listener so only its first callback re-runs applyBitmap.
   */
  private final AtomicInteger layoutCounter = new AtomicInteger(0);

  /**
   * 构造方法
   */
  public AdBannerController(ViewGroup container) {
    this(container, false);
  }

  public AdBannerController(ViewGroup container, boolean autoCircle) {
    this(container, autoCircle, -1);
  }

  public AdBannerController(ViewGroup container, int cornerRadius) {
    this(container, false, cornerRadius);
  }

  /**
   * A cornerRadius of -1 (or any value up to 0) means no uniform radius, because createImageView
   * only uses it when it is positive.
   */
  public AdBannerController(ViewGroup container, boolean autoCircle, int cornerRadius) {
    this.container = container;
    this.circleCorners = autoCircle;
    this.cornerRadius = cornerRadius;
    this.loadCount = 0;
  }

  /**
   * Turns on per-corner rounding; circle mode and the uniform radius are switched off so
   * createImageView reaches the customCorners branch.
   */
  public AdBannerController(ViewGroup container, int leftTopCorner, int rightTopCorner,
      int leftBottomCorner, int rightBottomCorner) {
    this.container = container;
    this.circleCorners = false;
    this.customCorners = true;
    this.cornerRadius = -1;
    this.cornerTopLeft = leftTopCorner;
    this.cornerTopRight = rightTopCorner;
    this.cornerBottomRight = rightBottomCorner;
    this.cornerBottomLeft = leftBottomCorner;
    this.loadCount = 0;
  }

  /**
   * 加载图片
   */
  private void loadImage(SimpleImageLoadingListener listener) {
    // With a null or empty URL nothing is requested, so the listener is never called and no retry
    // happens.
    if (!TextUtils.isEmpty(imageUrl)) {
      ImageLoader.getInstance().loadImage(imageUrl, AdDownloadManager.getConfig(), listener);
    }
  }

  /**
   * 图片加载失败后重新加载，只重试一次
   */
  private void startLoad(final SimpleImageLoadingListener listener) {
    // First failure: the count goes 0→1, so the image is requested again. Second failure: 1→2, so
    // the method logs and stops. The result is exactly one retry.
    loadCount++;
    Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{},
        new byte[]{}) + loadCount);
    if (loadCount > 1) {
      Logger2.error(LOG_TAG,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    Logger2.info(LOG_TAG,
        StringDecoder.decode(new byte[]{},
        new byte[]{}));

    loadImage(listener);
  }

  /**
   * 根据图片调整容器高度，并把图片设置到 ImageView
   */
  public void applyBitmap(Bitmap bitmap, ImageView imageView) {
    String logTag = LOG_TAG;

    Logger2.info(logTag,
        StringDecoder.decode(new byte[]{},
        new byte[]{}));

    // 获取图片宽高和容器宽度，如果容器还没有布局好大小，就等到布局好后再处理
    int imageWidth = bitmap.getWidth();
    int imageHeight = bitmap.getHeight();
    int containerWidth = container.getWidth();

    // Width 0 means the container has not been laid out, so the size cannot be computed yet and
    // the else branch defers the work.
    if (containerWidth != 0) {
      // 准备数据：16:9 下的容器高度和图片宽高比
      int containerHeight = (int) (((float) containerWidth) / ((float) 16 / 9));
      double imageRatio = (double) imageWidth / imageHeight;

      int outputHeight = containerHeight;
      // Example with width 1080: an 800x1200 image has ratio 0.667, so it stays 607 high under
      // style 1. A 1200x600 image has ratio 2.0, so the height becomes 540 and the image is
      // stretched with FIT_XY to fill it exactly.
      if (imageStyle == 1 && imageRatio <= 0.8) {
        // 较竖长的图片保持 16:9 的容器高度
        Logger2.info(logTag,
            StringDecoder.decode(new byte[]{},
            new byte[]{}) + containerHeight);
      } else {
        // 按图片宽高比缩放到容器宽度对应的高度
        outputHeight = (int) (((float) containerWidth) / imageRatio);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Logger2.info(logTag,
            StringDecoder.decode(new byte[]{},
            new byte[]{}) + outputHeight);
      }

      // 输出容器和图片信息、日志
      Logger2.info(logTag,
          StringDecoder.decode(new byte[]{},
          new byte[]{}) + imageWidth
              + StringDecoder.decode(new byte[]{},
          new byte[]{}) + imageHeight
              + StringDecoder.decode(new byte[]{},
          new byte[]{}) + containerWidth
              + StringDecoder.decode(new byte[]{},
          new byte[]{}) + outputHeight);

      // 更改容器大小
      container.getLayoutParams().height = outputHeight;
      // The new height is always written to the layout params, but a relayout is only requested
      // when it differs from the 16:9 height.
      if (containerHeight != outputHeight) {
        Logger2.info(logTag,
            StringDecoder.decode(new byte[]{},
            new byte[]{}) + containerHeight
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + outputHeight);
        container.requestLayout();
      }
    } else {
      // The listener goes on the image view, not the container, and fires after the image view's
      // next layout, by which time the container is expected to have a width.
      if (!layoutListenerAdded) {
        Logger2.info(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        layoutListenerAdded = true;

        View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v,
              int left,
              int top,
              int right,
              int bottom,
              int oldLeft,
              int oldTop,
              int oldRight,
              int oldBottom) {
            Logger2.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + left
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + top
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + right
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bottom);

            // 移除自身
            imageView.removeOnLayoutChangeListener(this);

            // getAndIncrement returns 0 only once, so repeated layout callbacks cannot run
            // applyBitmap again.
            int layoutCount = getLayoutCounter(AdBannerController.this).getAndIncrement();
            if (layoutCount == 0) {
              // Re-entry: if the width is still 0, layoutListenerAdded is already true, so only
              // the bitmap is set and no new listener is added.
              applyBitmap(bitmap, imageView);
            }
          }
        };
        imageView.addOnLayoutChangeListener(layoutChangeListener);
      }
    }

    // 设置图片到 ImageView
    imageView.setImageBitmap(bitmap);
  }

  /**
   * 显示内容到容器中
   */
  @Override
  public void showItem(final AdPresenter<?> adPresenter) {
    // A missing container or presenter makes the call a no-op.
    if (container == null || adPresenter == null) {
      return;
    }

    // 获取媒体视图
    View mediaView = adPresenter.getMediaView();
    if (mediaView == null) {
      // 没有媒体视图，使用图片 url 生成图片视图
      List<String> imageUrlList = adPresenter.getImageUrls();
      // With no media view and no image URLs, nothing is added to the container.
      if (imageUrlList == null || imageUrlList.size() == 0) {
        return;
      }

      // 创建 ImageView
      final ImageView imageView = createImageView();

      // 获取图片 url
      imageUrl = imageUrlList.get(0);
      // Only the first URL is used; the others are ignored.
      Logger2.info(LOG_TAG,
          StringDecoder.decode(new byte[]{},
          new byte[]{}) + imageUrl);

      // 加载图片
      loadImage(new SimpleImageLoadingListener() {
        private void postBitmap(Bitmap bitmap, ImageView imageView) {
          applyBitmap(bitmap, imageView);
        }

        // The bitmap is passed to applyBitmap through container.post, so the sizing runs later
        // from the container's message queue rather than inside the loader callback.
        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
          Logger2.info(
              StringDecoder.decode(new byte[]{},
                  new byte[]{}),
              StringDecoder.decode(new byte[]{},
                  new byte[]{}));

          // 在容器的消息队列中处理图片
          container.post(() -> postBitmap(bitmap, imageView));
        }

        // Goes through startLoad, which allows one retry and passes this same listener, so a
        // retried success follows the same path.
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
          // 重新加载图片
          reload(AdBannerController.this, this);
        }
      });

      // 添加图片到父容器
      container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    } else {
      // 有媒体视图，从原父容器移除后添加到目标容器
      ViewVisibilityUtils.removeFromParent(mediaView);
      // The view is detached from any previous parent first, because Android refuses to add a view
      // that already has a parent.
      container.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      if (videoMode == 0) {
        fitImageView(mediaView);
      } else if (videoMode == 1) {
        fitMediaView(mediaView);
      }
    }
  }

  /**
   * 根据媒体内容大小调整媒体视图的尺寸
   */
  public void fitMediaView(final View target) {
    ViewTreeObserver observer = target.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        View mediaView = target;
        // For a MediaViewLayout, the size comes from its inner content view, and that inner view
        // is the one resized.
        if (mediaView instanceof MediaViewLayout) {
          mediaView = ((MediaViewLayout) mediaView).getContentView();
        }

        int width = mediaView.getWidth();
        int height = mediaView.getHeight();

        // A zero dimension means the content is not measured yet; the listener stays registered
        // and tries again on the next layout.
        if (width != 0 && height != 0) {
          boolean isPortrait;
          double ratio = (double) width / (double) height;
          double finalRatio;
          // Landscape content keeps its own ratio. Portrait or square content is fitted into a
          // 16:9 height and then narrowed to its own ratio.
          if (height < width) {
            isPortrait = false;
            finalRatio = ratio;
          } else {
            isPortrait = true;
            finalRatio = (float) 16 / 9;
          }

          int containerWidth = container.getWidth();
          int containerHeight = container.getHeight();
          // Example with container width 1080: 1920x1080 content gives 607 high and 1079 wide.
          // 1080x1920 content gives 607 high and 607 × 0.5625 = 341 wide.
          int newHeight = (int) (((float) containerWidth) / finalRatio);
          int newWidth = (int) (((float) newHeight) * ratio);
          Logger2.info(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
              StringDecoder.decode(new byte[]{},
                  new byte[]{}) + width
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + height);
          Logger2.info(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
              StringDecoder.decode(new byte[]{},
                  new byte[]{}) + containerWidth
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + containerHeight);
          // The listener is removed only after a change is applied; if the computed size already
          // matches, it stays and runs on later layouts.
          if (newHeight != containerHeight || newWidth != containerWidth) {
            Logger2.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) + containerHeight
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + newHeight);
            mediaView.getLayoutParams().height = newHeight;
            if (newWidth != 0) {
              mediaView.getLayoutParams().width = newWidth;
            }

            // Portrait content leaves side margins inside the 16:9 box, so the outer view gets a
            // background color parsed from the decoded string.
            if (isPortrait) {
              target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                  new byte[]{})));
            }

            container.requestLayout();
            target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        }
      }
    });
  }

  /**
   * 根据视图大小调整容器高度
   */
  public void fitImageView(final View target) {
    ViewTreeObserver observer = target.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself first, so the resize runs on the first global layout only,
        // even if the result is unchanged.
        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int width = target.getWidth();
        int height = target.getHeight();
        double ratio = (double) width / (double) height;
        double finalRatio = ratio;

        boolean isDefaultStyle = getImageStyle(AdBannerController.this) == 1;
        // Landscape with default style keeps the view's own ratio; landscape with another style
        // uses 9:16, a tall box. Portrait with default style uses 16:9; portrait with another
        // style keeps its ratio.
        if (height < width) {
          if (!isDefaultStyle) {
            finalRatio = (double) 9 / 16;
          }
        } else if (isDefaultStyle) {
          finalRatio = (float) 16 / 9;
        }

        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // Example with width 1080: ratio 9/16 gives 1920, and ratio 16/9 gives 607.
        int newHeight = (int) (((float) containerWidth) / finalRatio);
        Logger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
            StringDecoder.decode(new byte[]{},
                new byte[]{}) + width
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + height);
        Logger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
            StringDecoder.decode(new byte[]{},
                new byte[]{}) + containerWidth
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + containerHeight);
        if (newHeight != containerHeight) {
          Logger2.info(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
              StringDecoder.decode(new byte[]{},
                  new byte[]{}) + containerHeight
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + newHeight);
          container.getLayoutParams().height = newHeight;
          container.requestLayout();
        }
      }
    });
  }

  /**
   * 设置媒体视图显示模式
   */
  public void setVideoMode(@VideoMode int videoMode) {
    this.videoMode = videoMode;
  }

  /**
   * 设置图片样式
   */
  public void setImageStyle(@ImageStyle int imageStyle) {
    this.imageStyle = imageStyle;
  }

  /**
   * 创建图片视图，按配置带圆角
   */
  public ImageView createImageView() {
    ImageView imageView;
    // The checks run in priority order: circle, then a positive uniform radius, then per-corner
    // values, then a plain ImageView.
    if (circleCorners) {
      RoundImageView roundImageView = new RoundImageView(container.getContext());
      roundImageView.setAutoCircle(true);
      imageView = roundImageView;
    } else if (cornerRadius > 0) {
      RoundImageView roundImageView = new RoundImageView(container.getContext());
      roundImageView.setCusCorner(cornerRadius);
      imageView = roundImageView;
    } else if (customCorners) {
      RoundImageView roundImageView = new RoundImageView(container.getContext());
      imageView = roundImageView;
      // The corner values are passed in the order top-left, bottom-right, top-right, bottom-left.
      roundImageView.setCusCorner(cornerTopLeft, cornerBottomRight, cornerTopRight,
          cornerBottomLeft);
    } else {
      imageView = new ImageView(container.getContext());
    }

    // CENTER_CROP is the starting scale type; applyBitmap changes it to FIT_XY when the height
    // follows the image ratio.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    return imageView;
  }

  /**
   * Static accessor used by the global-layout listener in fitImageView to read the style.
   */
  public static int getImageStyle(AdBannerController $this) {
    return $this.imageStyle;
  }

  /**
   * Static accessor used by the layout listener in applyBitmap to reach the shared counter.
   */
  public static AtomicInteger getLayoutCounter(AdBannerController $this) {
    return $this.layoutCounter;
  }

  /**
   * Entry point from the load-failure callback into the one-retry logic of startLoad.
   */
  public static void reload(AdBannerController $this, SimpleImageLoadingListener listener) {
    $this.startLoad(listener);
  }
}
