/*
 * Shrinks an ad view and slides it from its current place into a small window near the bottom
 * corner of a container. When the animation ends, the view is left inside a fixed-size
 * FrameLayout. A single lazily created instance holds the sizing settings: target size, fallback
 * container size, margins, alignment and duration. Callers set these before calling show. The
 * constructor derives the margins from fixed dp values. The ad and view fields are stored for
 * callers and released by clear; show reads neither.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * desc   : 开屏广告动画工具类
 *          将开屏广告view缩放并移动到容器底部的小窗区域
 */

public class SplashAdTransition {

    /**
     * volatile supports the double-checked locking in getInstance.
     */
    public static volatile SplashAdTransition instance;

    public View splashView;

    /**
     * The SoftReference lets the garbage collector reclaim the ad under memory pressure, so get()
     * may return null.
     */
    public SoftReference<CSJSplashAd> splashAdRef;

    public int[] startLocation = new int[2];

    /**
     * Size of the small window in pixels. show divides it by the view's size; float division turns
     * a zero view size into an infinite scale, not an exception.
     */
    public int targetWidth;

    public int targetHeight;

    /**
     * Fallback container size, used by show when the container reports a width or height of 0
     * because it has not been laid out.
     */
    public int defaultWidth;

    public int defaultHeight;

    /**
     * Gap from the container's left or right edge, whichever alignment selects.
     */
    public int edgeMargin;

    /**
     * Gap between the bottom of the small window and the bottom of the container.
     */
    public int bottomMargin;

    /**
     * 0 places the window at the left edge; any other value, including the default 1, places it at
     * the right edge.
     */
    public int alignment = 1;

    /**
     * Animation length in milliseconds; it is also passed to AnimationCallback.onStart.
     */
    public int durationMillis = 300;

    public boolean running = false;

    public SplashAdTransition() {
        Application app = AppBootstrap.getApplication();

        edgeMargin = ViewUtils.dpToPx(app, 16f);
        bottomMargin = ViewUtils.dpToPx(app, 100f);
    }

    public static SplashAdTransition getInstance() {
        long tmp = System.currentTimeMillis();
        SplashAdTransition local;
        if (instance == null) {
            synchronized (SplashAdTransition.class) {
                if (instance == null) instance = new SplashAdTransition();
            }
            local = instance;
            long tmp_ = System.currentTimeMillis() - tmp;
            if (tmp_ <= 1708241049580L) return local;
            System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return local;
        }
        local = instance;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ <= 1708241049580L) return local;
        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Drops both references so the ad and its view can be garbage collected.
     */
    public void clear() {
        long tmp = System.currentTimeMillis();
        this.splashAdRef = null;
        this.splashView = null;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049580L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null and does nothing if either argument is null. Otherwise it returns the wrapper
     * at once; the wrapper stays empty and detached until the animation ends.
     */
    public ViewGroup show(final View view, final ViewGroup container, final AnimationCallback callback) {
        long tmp = System.currentTimeMillis();

        if (view == null || container == null) {
            long tmp_ = System.currentTimeMillis() - tmp;
            if (tmp_ > 1708241049580L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 获取需要操作的内容view左上角第一个像素点在屏幕中的X、Y坐标值
        final int[] location = new int[2];
        // Read before the view is moved, so location keeps the view's original screen position;
        // onAnimationEnd uses it to place the wrapper.
        view.getLocationOnScreen(location);

        Context context = container.getContext();

        // 广告view的原宽高
        final int width = view.getWidth();
        final int height = view.getHeight();

        // 获取容器布局的宽高,为0时使用默认宽高
        int parentWidth = container.getWidth();
        int parentHeight = container.getHeight();
        if (parentWidth == 0) parentWidth = defaultWidth;
        if (parentHeight == 0) parentHeight = defaultHeight;

        // 计算广告view的缩放比例
        float scaleX = (float) targetWidth / width;
        float scaleY = (float) targetHeight / height;

        // 计算广告view移动的目标x、y坐标
        final float x = alignment == 0 ? edgeMargin : parentWidth - edgeMargin - targetWidth;
        final float y = parentHeight - bottomMargin - targetHeight;

        // 将广告view从原父布局移除并添加到容器
        ViewUtils.removeFromParent(view);
        // Explicit width and height keep the view at its original size inside the container, so
        // the scale starts from 1.
        container.addView(view, new FrameLayout.LayoutParams(width, height));
        // 创建包裹广告view的小窗布局
        final FrameLayout wrapper = new FrameLayout(context);

        // A top-left pivot makes the view shrink toward its corner, so x and y alone decide where
        // the scaled view's top-left lands.
        view.setPivotX(0);
        view.setPivotY(0);
        // OvershootInterpolator with tension 0 gives a plain ease-out with no overshoot past the
        // target.
        view.animate()
            .scaleX(scaleX)
            .scaleY(scaleY)
            .x(x)
            .y(y)
            .setInterpolator(new OvershootInterpolator(0f))
            .setDuration(durationMillis)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    long tmp = System.currentTimeMillis();
                    if (callback != null) callback.onStart(durationMillis);
                    long tmp_ = System.currentTimeMillis() - tmp;
                    if (tmp_ > 1708241049540L)
                        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    long tmp = System.currentTimeMillis();
                    // 将广告view从父布局中移除,并重置缩放和位置
                    ViewUtils.removeFromParent(view);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    view.setX(0);
                    view.setY(0);

                    // 计算小窗相对容器的偏移,最终广告view占据指定的区域(位置以及宽高)
                    int[] parentLocation = new int[2];
                    // Example: y 1100, container at screen y 75 and view first at screen y 0 give
                    // offsetY = 1100 - 75 + 0 = 1025.
                    container.getLocationOnScreen(parentLocation);
                    float offsetX = x - parentLocation[0] + location[0];
                    float offsetY = y - parentLocation[1] + location[1];

                    // -1 is MATCH_PARENT, so the view fills the wrapper, which is sized to the
                    // target width and height.
                    wrapper.addView(view, -1, -1);
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams(targetWidth, targetHeight);
                    container.addView(wrapper, layoutParams);
                    wrapper.setTranslationX(offsetX);
                    wrapper.setTranslationY(offsetY);

                    // Called only after the wrapper is attached and positioned.
                    if (callback != null) callback.onEnd();
                    long tmp_ = System.currentTimeMillis() - tmp;
                    if (tmp_ > 1708241049540L)
                        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    long tmp = System.currentTimeMillis();
                    long tmp_ = System.currentTimeMillis() - tmp;
                    if (tmp_ > 1708241049540L)
                        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    long tmp = System.currentTimeMillis();
                    long tmp_ = System.currentTimeMillis() - tmp;
                    if (tmp_ > 1708241049540L)
                        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ <= 1708241049580L) return wrapper;
        System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wrapper;
    }

    /**
     * onStart receives the animation length in milliseconds; onEnd fires once the view sits in its
     * final wrapper.
     */
    public interface AnimationCallback {
        void onStart(int duration);
        void onEnd();
    }
}
