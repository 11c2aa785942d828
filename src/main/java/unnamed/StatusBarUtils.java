/*
 * Helpers that color the status bar, switch its text dark, make it transparent, and size or offset
 * views by the status-bar height. The coloring calls branch on API level: from API 21 they use the
 * window's own status-bar calls, on API 19–20 they go through a TranslucentBarHelper, and below 19
 * they do nothing. The height is measured once, cached in a static field and reused by the
 * padding, margin and height helpers. Every public method that takes an Activity returns early
 * when it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏样式相关的工具类
 */
public class StatusBarUtils {

    /**
     * Cached in pixels and shared by all activities. A value of 0 or less means not yet measured,
     * so measurement is retried on each request until a positive value is found.
     */
    private static int statusBarHeight;

    /**
     * 根据状态栏高度，设置View的paddingtop
     */
    public static void addPaddingForStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces the top padding rather than adding to it, so calling twice leaves the same
            // padding.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色，6.0及以上可同时切换为亮色模式
     */
    public static void setStatusBarColorCompat(Activity activity, boolean isTextColorBlack, int statusBarColor, int statusBarColor23) {
        if (activity == null) {
            return;
        }

        // The window's status-bar color is drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // and FLAG_TRANSLUCENT_STATUS cleared. The layout flags let content extend under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // This overwrites all earlier system-UI flags, including any light-status-bar flag,
            // which is then set again below only when isTextColorBlack is true.
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上 改变状态栏字体
                // From API 23 dark text is possible, so statusBarColor is used. On API 21–22
                // statusBarColor23 is used instead.
                window.setStatusBarColor(statusBarColor);
                if (isTextColorBlack) {
                    setStatusBarLightMode(activity);
                }

            } else {
                window.setStatusBarColor(statusBarColor23);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4-->5.0
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A helper failure ends the call silently, after the translucent flag has already been
            // added.
            try {
                TranslucentBarHelper translucentBarHelper = new TranslucentBarHelper(activity);
                translucentBarHelper.setStatusBarVisible(true);
                translucentBarHelper.setBarColor(statusBarColor23);
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColorOnly(Activity activity, int statusBarColor) {
        if (activity == null) {
            return;
        }
        // Below API 19 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上 改变状态栏
                Window window = activity.getWindow();
                window.setStatusBarColor(statusBarColor);
            } else {
                try {
                    TranslucentBarHelper translucentBarHelper = new TranslucentBarHelper(activity);
                    translucentBarHelper.setStatusBarVisible(true);
                    // On API 19–20 the int goes to setBarResource, unlike setStatusBarColorCompat,
                    // which passes its color to setBarColor.
                    translucentBarHelper.setBarResource(statusBarColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 修改状态栏为全透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上 改变状态栏
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    TranslucentBarHelper translucentBarHelper = new TranslucentBarHelper(activity);
                    // On API 19–20 only the helper is told to hide the bar, and no window flag is
                    // changed here.
                    translucentBarHelper.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * 设置Android6.0的StatusBar为亮色模式
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs in the light flag and keeps all other system-UI flags; below API 23 nothing
            // happens.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置Android6.0的StatusBar为暗色模式
     */
    public static void clearStatusBarLightMode(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Clears only the light flag with AND NOT, leaving the rest untouched.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Android6.0的StatusBar是否为亮色模式
     */
    public static boolean isStatusBarLightMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Masking keeps just this flag, so equality means it is set. Below API 23 the result
            // is false.
            int statusBarColor = decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            return  statusBarColor  == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }



    /**
     * 启动或恢复 内容的header位置在状态栏下
     */
    public static void setContentTopMargin(Activity act) {
        if (act == null) {
            return;
        }
        // Sets the margin instead of adding to it, so repeated calls give the same result, and
        // removeContentTopMargin undoes it by subtraction.
        int topMargin = getStatusBarHeight(act);
        //获得ContentView的内容部分
        View mContentChild =act.findViewById(android.R.id.content);
        if (mContentChild instanceof ViewGroup) {
            //获得其子View 即根布局
            View childView = ((ViewGroup) mContentChild).getChildAt(0);
            if (childView != null) {
                // The root child's LayoutParams must be FrameLayout.LayoutParams, because any
                // other type throws ClassCastException from this cast.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
                layoutParams.topMargin = topMargin;
                childView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 从内容的顶部边距中去掉状态栏高度
     */
    public static void removeContentTopMargin(Activity act) {
        if (act == null) {
            return;
        }
        int topMargin = getStatusBarHeight(act);
        //获得ContentView的内容部分
        View mContentChild =act.findViewById(android.R.id.content);
        if (mContentChild instanceof ViewGroup) {
            //获得其子View 即根布局
            View childView = ((ViewGroup) mContentChild).getChildAt(0);
            if (childView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
                // Subtracts only when the margin is at least the status-bar height, so it cannot
                // go negative. Example: margin 80 and height 24 give 56.
                if (layoutParams != null &&layoutParams.topMargin >= topMargin) {
                    layoutParams.topMargin = layoutParams.topMargin - topMargin;
                    childView.setLayoutParams(layoutParams);
                }
            }
        }
    }



    /**
     * 设置View高度为statusBarHeight
     */
    public static void setViewHeightToStatusBar(Activity activity, View view) {
        setViewHeightWithOffset(activity, view, 0);
    }

    /**
     * 设置view高度为statusBarHeight + offset
     * @param offset 正负数都可以
     */
    public static void setViewHeightWithOffset(Activity activity, View view, int offset) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);

            // A view with no LayoutParams yet makes the next line throw, which is caught and
            // printed below.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Example: a 63 px status bar with offset -10 gives a height of 53.
            lp.height = statusBarHeight + offset;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置距离statusBarHeight
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMarginToStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);

            // T erases to MarginLayoutParams, so a view whose LayoutParams lack margins throws
            // ClassCastException here, which is caught below.
            T lp = (T) view.getLayoutParams();
            lp.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // A measured value of 0 triggers a new measurement on each call.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }


    /**
     * 初始化状态栏高度：先取窗口可见区域的顶部，取不到时读取系统资源
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            Rect rectangle = new Rect();
            Window window = activity.getWindow();

            // The visible frame's top matches the status-bar height only after the window is laid
            // out. Before that it can be 0, which leads to the resource lookup below.
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // 状态栏高度
            statusBarHeight = rectangle.top;

            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                // getIdentifier returns 0 when no resource matches, and getDimensionPixelSize then
                // throws Resources.NotFoundException. Callers such as addPaddingForStatusBar catch
                // it, but setContentTopMargin does not.
                statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        }
    }
}
