/*
 * Measures the soft keyboard height as the gap between the decor view's bottom and the window's
 * visible display frame. A global layout listener on the content view reports changes to a
 * caller's listener, and the listener is stored as a view tag so removeSoftInputListener can find
 * and detach it. getKeyboardHeight shares the static keyboardHeight: gaps no larger than the
 * system inset sum are remembered and reported as 0, and the remembered value is later subtracted
 * from larger gaps.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc  : 软键盘相关工具类
 * </pre>
 */
public final class SoftInputUtils {

    public interface SoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Tag key under which the layout listener is stored on the content view and read back on
     * removal.
     */
    private static final int listenerTagKey = -8;

    private SoftInputUtils() {
        // The class is static-only, so instantiating it throws.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 注册软键盘改变监听器
     *
     * @param activity 需要注册监听的 Activity
     * @param listener 监听器
     */
    public static void registerSoftInputListener(@NonNull final Activity activity,
                                                 @NonNull final SoftInputChangedListener listener) {
        Window window = activity.getWindow();
        addSoftInputListener(window, listener);
    }

    /**
     * 读取一个系统尺寸资源，资源不存在时返回 0
     */
    private static int getOptionalInsetHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 添加软键盘改变监听器
     *
     * @param window   需要注册监听的 window
     * @param listener 监听器
     */
    public static void addSoftInputListener(@NonNull final Window window,
                                            @NonNull final SoftInputChangedListener listener) {
        // FLAG_LAYOUT_NO_LIMITS is cleared when set, before any measuring is done.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the value. Seeding it with the
        // current height means an unchanged first layout does not fire.
        final int[] lastKeyboardHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener listener2 = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // Fires only on a change: going from 0 to 800 notifies, while 800 followed by 800
                // does not.
                if (lastKeyboardHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    lastKeyboardHeight[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener2);
        // There is one tag slot, so registering twice overwrites the tag and removal detaches only
        // the latest listener.
        contentView.setTag(listenerTagKey, listener2);
    }

    /**
     * 软键盘是否显示
     *
     * @param activity Activity
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * Shared by every window. It is written only by getKeyboardHeight when the gap is within the
     * inset sum.
     */
    private static int keyboardHeight;

    private static int getInsetHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike getOptionalInsetHeight, there is no check for a missing resource here. An id of 0
        // makes getDimensionPixelSize throw Resources.NotFoundException.
        return res.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取软键盘高度
     *
     * @param window window
     * @return 软键盘高度
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View rootView = window.getDecorView();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Taking the max keeps h at 0 or above when the frame extends past the decor bottom.
        int maxBottom = Math.max(rootView.getBottom(), r.bottom);
        int h = maxBottom - r.bottom;
        // Example: decor bottom 2000 and frame bottom 1200 give h = 800. If the insets sum to 150,
        // the result is 800 minus the remembered keyboardHeight, say 120, which is 680. A gap of
        // 120 instead is stored and gives 0.
        if (h <= getOptionalInsetHeight() + getInsetHeight()) {
            keyboardHeight = h;
            return 0;
        } else {
            return h - keyboardHeight;
        }
    }

    /**
     * 移除软键盘改变监听器
     *
     * @param window window
     */
    public static void removeSoftInputListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object listener = contentView.getTag(listenerTagKey);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists from API 16. The tag itself is left in place
            // after removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        ((ViewTreeObserver.OnGlobalLayoutListener) listener));
            }
        }
    }

}
