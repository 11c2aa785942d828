/*
 * Shows toasts on the main thread through one cached Toast that is created lazily and then reused,
 * so a new message replaces the text of the toast already shown instead of stacking another. The
 * create methods build separate, uncached toasts. On API level 25 every toast made here is passed
 * to HandlerHookToast.hookHandler before use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast展示工具类
 */
public class ToastUtils2 {
    // 缓存Toast以供复用
    private static Toast cachedToast;

    /**
     * 展示一个长时显示的Toast
     *
     * @param context Android上下文对象
     * @param message 要显示的消息文本
     */
    public static void showToast(final Context context, final String message) {
        // Runs on the main thread, where the cached toast is created and shown, so calls from any
        // thread are funnelled there.
        ThreadUtils2.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // The application context is used so the cached toast holds no
                            // activity; the duration is fixed here, so only the first call decides
                            // it for all later ones.
                            setToast(Toast.makeText(context.getApplicationContext(), "",
                                    Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == 25) {
                                HandlerHookToast.hookHandler(getToast());
                            }
                        }
                    }
                }
                getToast().setText(message);
                getToast().show();
            }
        }, false);
    }

    /**
     * 展示一个指定时长的Toast
     *
     * @param context Android上下文对象
     * @param message 要显示的消息文本
     * @param isLong  是否为长显示
     */
    public static void showToastWithLength(final Context context,
                                           final String message,
                                           final boolean isLong) {
        ThreadUtils2.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // isLong only matters when this call creates the cache; once a toast
                            // exists, its original duration is kept and isLong is ignored.
                            setToast(Toast.makeText(context.getApplicationContext(), "",
                                    isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == 25) {
                                HandlerHookToast.hookHandler(getToast());
                            }
                        }
                    }
                }
                getToast().setText(message);
                getToast().show();
            }
        }, false);
    }


    /**
     * 创建一个Toast
     *
     * @param context Android上下文对象
     * @param text    要显示的文本
     * @param duration Toast显示时长
     * @return 返回创建的Toast实例
     */
    public static Toast createToast(Context context,
                                    CharSequence text,
                                    int duration) {
        // Unlike the show methods, this toast is neither cached nor posted to the main thread, and
        // showing it is left to the caller.
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            HandlerHookToast.hookHandler(toast);
        }
        return toast;
    }

    /**
     * 从资源创建一个Toast
     *
     * @param context   Android上下文对象
     * @param resId     资源ID
     * @param duration  Toast显示时长
     * @return 返回创建的Toast实例
     */
    public static Toast createToastFromResource(Context context,
                                                @StringRes int resId,
                                                int duration) {
        return createToast(context, context.getResources().getText(resId), duration);
    }

    /**
     * 获取当前缓存的Toast
     *
     * @return 返回当前缓存的Toast实例，如果没有则为null
     */
    public static Toast getToast() {
        return cachedToast;
    }

    /**
     * 设置要缓存的Toast
     *
     * @param toast 要缓存的Toast实例
     * @return 返回设置的Toast实例
     */
    public static Toast setToast(Toast toast) {
        // Returns its argument so creation and caching can happen in one expression; passing null
        // clears the cache and makes the next show call create a fresh toast.
        ToastUtils2.cachedToast = toast;
        return toast;
    }
}
