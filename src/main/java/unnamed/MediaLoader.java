package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 多媒体加载工具
 */
public class MediaLoader {

    private static final String gifSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String jsonSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String zipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void loadZipAnimationFromUrl(final LottieAnimationView view, final String url) {
        // 网络请求并加载动画
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    if (connection.getErrorStream() == null && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String contentType = connection.getContentType();
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // 情况(1) zip文件
                            final InputStream inputStream = connection.getInputStream();
                            final ZipInputStream zipStream = new ZipInputStream(inputStream);
                            // 解析zip加载动画
                            LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    view.setComposition(result);
                                    view.setRepeatCount(-1);
                                    view.playAnimation();
                                    try {
                                        zipStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // 情况(2) 直接加载url
                            view.setAnimationFromUrl(url);
                            view.setRepeatCount(-1);
                            view.playAnimation();
                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadAnimation(Context context, LottieAnimationView view, String url) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        if (url.toLowerCase().endsWith(jsonSuffix)) {
            view.setAnimationFromUrl(url);
            view.playAnimation();
        } else if (url.toLowerCase().endsWith(zipSuffix)) {
            view.setAnimationFromUrl(url);
            view.playAnimation();
        } else {
            loadImageDefault(context, view, url);
        }
    }

    /**
     * 加载图片，可设置失败时显示的图片
     * @param context   上下文
     * @param view      目标view
     * @param url       媒体源
     * @param imageId   加载失败或url为空时显示的图片
     */
    public static void loadImage(Context context, ImageView view, String url, int imageId) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        if (url.toLowerCase().endsWith(gifSuffix)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA); // 缓存原始数据

            Glide.with(context)
                    .load(url)
                    .apply(options)   // 添加选项
                    .into(view);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(imageId)      // 加载失败显示的图片
                    .fallback(imageId);  // url为空时显示的图片

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        }

    }

    public static void loadAnimationBlocking(LottieAnimationView view, String url) {
        try {
            final LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppHelper.getApplication(), url).getValue();

            view.setComposition(composition);
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAnimationWithCallbacks(final LottieAnimationView view, String lottieUrl, String fallbackUrl, final LoadCallback callback) {
        if (!TextUtils.isEmpty(lottieUrl)) {
            // 主方案：Lottie动画
            setupAnimation(view, lottieUrl, new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    if (callback != null) callback.success();
                }
            }, new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    if (callback != null) callback.error();
                }
            });
        } else {
            // 降级方案：备用图片
            RequestBuilder<Drawable> priority = Glide.with(view.getContext())
                    .load(fallbackUrl)
                    .priority(Priority.IMMEDIATE);
            priority.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    if (callback != null) callback.success();
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) callback.error();
                    return false;
                }
            }).into(view);
        }
    }

    public static void loadAnimationUrl(LottieAnimationView view, String url) {
        setupAnimation(view, url, null, null);
    }

    public static void preloadAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
    }

    public static void preloadMedia(Context context, LottieAnimationView view, String url) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        if (url.toLowerCase().endsWith(jsonSuffix)) {
            LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
        } else {
            //图片预加载
            Glide.with(context)
                    .load(url)
                    .preload();
        }
    }

    /**
     * 按尺寸加载图片，宽高都大于0时才指定尺寸
     */
    public static void loadImageSized(Context context, ImageView view, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }

        if (url.toLowerCase().endsWith(gifSuffix)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA); // 缓存原始数据

            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        } else {
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(options)   // 添加选项
                    .into(view);
        }
    }

    public static void loadImageDefault(Context context, ImageView view, String url) {
        loadImageSized(context, view, url, 0, 0);
    }

    public static void loadAnimationWithFallback(final LottieAnimationView view, String lottieUrl, String fallbackUrl) {
        loadAnimationWithCallbacks(view, lottieUrl, fallbackUrl, null);
    }

    public static void setupAnimation(LottieAnimationView view, String url,
                                      LottieOnCompositionLoadedListener successListener,
                                      LottieListener<Throwable> failListener) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        view.setAnimationFromUrl(url);

        if (failListener != null) {
            view.setFailureListener(failListener);
        }
        if (successListener != null) {
            view.addLottieOnCompositionLoadedListener(successListener);
        }
        view.setRepeatCount(-1);
        view.playAnimation();
    }
}
