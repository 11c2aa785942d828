/*
 * Places plain coloured views behind a translucent status bar and navigation bar by adding them to
 * an activity's decor view. The constructor reads translucency from the theme and window flags,
 * measures bar sizes through the nested Config, then adds a top status view and a bottom or right
 * navigation view, both hidden with a dark scrim. The setters act only on bars found translucent,
 * since the views exist only then. A static initializer reads one system property reflectively,
 * which Config uses to decide whether a navigation bar is shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class TranslucentBarHelper {

    /**
     * -1728053248 is 0x99000000 as a signed int: alpha 0x99 (153 of 255, about 60 percent) over
     * black.
     */
    public static final int SCRIM_COLOR = -1728053248;
    /**
     * Stays null below API 19 or when any reflective step throws, so comparisons put the decoded
     * literal on the left, as Config does.
     */
    private static String systemPropertyValue;

    // Reads a system property through a reflective static getter.
    static {
        // Catching Throwable covers a missing class or method, an access failure and errors from
        // invoke. Any of these leave the value null instead of failing class initialization.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), String.class);
                // setAccessible lets invoke reach a non-public method, and the null receiver is
                // allowed only because the method is static.
                method.setAccessible(true);
                systemPropertyValue = (String)
                        method.invoke(null, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            } catch (Throwable e) {
                systemPropertyValue = null;
            }
        }
    }

    private final Config config;
    private View statusBarView;
    private View navigationBarView;

    /**
     * The bar views are non-null only when the matching flag is true, which is why every setter
     * checks the flag first.
     */
    private boolean translucentStatus;
    private boolean translucentNavigation;
    /**
     * These record the last value passed to the visibility setters even when no view exists.
     */
    private boolean statusBarVisible;
    private boolean navigationBarVisible;

    /**
     * Order matters here. The flags must be final before Config is built, because Config keeps
     * them for its inset getters. The navigation flag is also cleared before any view is added, so
     * the status view reserves a right margin only for a bar that is really present.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public TranslucentBarHelper(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getBoolean defaults to false when an attribute is absent, and recycle in finally
            // releases the array even if reading throws.
            TypedArray localTypedArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus ,
                    android.R.attr.windowTranslucentNavigation });
            try {
                translucentStatus = localTypedArray.getBoolean(0, false);
                translucentNavigation = localTypedArray.getBoolean(1, false);
            } finally {
                localTypedArray.recycle();
            }
            // These hold the window flag values locally so the checks compile against older SDKs.
            // A set flag turns translucency on even if the theme left it off; it never turns it
            // off.
            final int _WindowManager_LayoutParams_FLAG_TRANSLUCENT_STATUS = 0x4000000;
            final int _WindowManager_LayoutParams_FLAG_TRANSLUCENT_NAVIGATION = 0x8000000;
            final WindowManager.LayoutParams winLayoutParams = win.getAttributes();
            if ((winLayoutParams.flags & _WindowManager_LayoutParams_FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((winLayoutParams.flags & _WindowManager_LayoutParams_FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }
        config = new Config(activity, translucentStatus, translucentNavigation);
        // A navigation bar height of 0 means there is no bar, so the request is dropped and no
        // navigation view is added.
        if (!config.hasNavigationBar()) {
            translucentNavigation = false;
        }
        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (translucentNavigation) {
            addNavigationBarView(activity, decorViewGroup);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        int statusBarHeight = config.getStatusBarHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        // In the layout Config treats as non-tablet, the navigation bar sits on the right, so the
        // status view stops short of it by its width.
        if (translucentNavigation && !config.isTablet()) {
            params.rightMargin = config.getNavigationBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SCRIM_COLOR);
        statusBarView.setVisibility(View.GONE);
        // The params are FrameLayout params, so gravity and margins take effect only if the decor
        // view lays out children as a FrameLayout does.
        decorViewGroup.addView(statusBarView);
    }

    public static String getSystemProperty() {
        return systemPropertyValue;
    }

    private void addNavigationBarView(Context context, ViewGroup decorViewGroup) {
        navigationBarView = new View(context);

        FrameLayout.LayoutParams params = null;
        // A tablet layout gets a full-width strip along the bottom, as tall as the bar. Otherwise
        // it gets a full-height strip on the right, as wide as the bar.
        if (config.isTablet()) {
            int navigationBarHeight = config.getNavigationBarHeight();
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, navigationBarHeight);
            params.gravity = Gravity.BOTTOM;
        } else {
            int navigationBarWidth = config.getNavigationBarWidth();
            params = new FrameLayout.LayoutParams(navigationBarWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navigationBarView.setLayoutParams(params);
        navigationBarView.setBackgroundColor(SCRIM_COLOR);
        navigationBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navigationBarView);
    }

    /**
     * This and every setter below does nothing when its bar is not translucent, because the view
     * was never created and is null.
     */
    public void setStatusBarResource(int resource) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resource);
        }
    }

    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // setAlpha exists only from API 11, so older devices keep the view fully opaque.
        if (translucentStatus && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }

    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavigationBarDrawable(drawable);
    }

    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(11)
    public void setNavigationBarAlpha(float alpha) {
        if (translucentNavigation && Build.VERSION.SDK_INT >= 11) {
            navigationBarView.setAlpha(alpha);
        }
    }

    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavigationBarAlpha(alpha);
    }

    public Config getConfig() {
        return config;
    }

    public void setNavigationBarColor(int color) {
        if (translucentNavigation) {
            navigationBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarVisible(boolean visible) {
        this.statusBarVisible = visible;
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * setBackgroundDrawable is deprecated from API 16 in favour of setBackground; passing null
     * removes the background.
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavigationBarResource(int resource) {
        if (translucentNavigation) {
            navigationBarView.setBackgroundResource(resource);
        }
    }

    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavigationBarColor(color);
    }

    public boolean isNavigationBarVisible() {
        return navigationBarVisible;
    }

    public void setNavigationBarVisible(boolean visible) {
        this.navigationBarVisible = visible;
        if (translucentNavigation) {
            navigationBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBarResource(int resource) {
        setStatusBarResource(resource);
        setNavigationBarResource(resource);
    }

    public void setNavigationBarDrawable(Drawable drawable) {
        if (translucentNavigation) {
            navigationBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Measures the bars once, at construction, in pixels, with the smallest width in dp. The
     * values never change afterward, so a rotation needs a new helper.
     */
    public static class Config {
        private static final String RES_STATUS_BAR_HEIGHT = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAV_BAR_HEIGHT_LANDSCAPE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAV_BAR_HEIGHT = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAV_BAR_WIDTH = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_SHOW_NAV_BAR = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean navigationBarPresent;
        private final int navigationBarHeight;
        private final int navigationBarWidthPx;
        /**
         * This is the smaller of width and height in dp, so it does not change with rotation; 600
         * or more counts as a tablet.
         */
        private final float smallestWidthDp;

        private final boolean translucentStatusFlag;
        private final boolean translucentNavigationFlag;

        private final boolean isPortrait;

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(localDisplayMetrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
            }
            // Example: 1080 x 1920 pixels at density 3.0 gives 360 x 640 dp, so the result is 360.
            float widthDp = localDisplayMetrics.widthPixels / localDisplayMetrics.density;
            float heightDp = localDisplayMetrics.heightPixels / localDisplayMetrics.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int getNavigationBarHeightFromResources(Context context) {
            int pos = 0;
            Resources resources = context.getResources();
            // Returns 0 when the bar is not on screen, which makes navigationBarPresent false in
            // the constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                    hasNavigationBarOnScreen(context)) {
                pos = getInternalDimensionSize(resources,
                        isPortrait ? RES_NAV_BAR_HEIGHT_LANDSCAPE : RES_NAV_BAR_HEIGHT);
            }
            return pos;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int getActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                // complexToDimensionPixelSize converts the theme's complex dimension for the
                // current density. For example, a 56 dp size at density 3.0 gives 168 px.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data,
                        context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean hasNavigationBarOnScreen(Context context) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(RES_SHOW_NAV_BAR, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // An id of 0 means the resource does not exist. In that case a device without a
            // permanent menu key is taken to have an on-screen bar.
            if (id != 0) {
                boolean flag = resources.getBoolean(id);
                // The system property can force the bar off or on, overriding the resource.
                if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ).equals(TranslucentBarHelper.getSystemProperty())) {
                    flag = false;
                } else if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ).equals(TranslucentBarHelper.getSystemProperty())) {
                    flag = true;
                }
                return flag;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getInternalDimensionSize(Resources res, String key) {
            int result = 0;
            int resourceId = res.getIdentifier(key, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // getIdentifier returns 0 when nothing matches, so the size stays 0 instead of
            // throwing Resources.NotFoundException.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int getNavigationBarWidthFromResources(Context context) {
            Resources resources = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                    hasNavigationBarOnScreen(context)) {
                result = getInternalDimensionSize(resources, RES_NAV_BAR_WIDTH);
            }
            return result;
        }

        public boolean hasNavigationBar() {
            return navigationBarPresent;
        }

        /**
         * Example: with translucent status, a 63 px status bar and a 168 px action bar,
         * getInsetHeight(true) returns 231. Without translucent status, getInsetHeight(false)
         * returns 0.
         */
        public int getInsetHeight(boolean hadActionBar) {
            int insetHeight = 0;
            if (translucentStatusFlag) {
                insetHeight += statusBarHeight;
            }
            if (hadActionBar) {
                insetHeight += actionBarHeight;
            }
            return insetHeight;
        }

        public boolean isTablet() {
            // Returns true for a smallest width of 600 dp or more, and also in any portrait
            // orientation. This decides whether the navigation view goes at the bottom or the
            // right, and whether the status view leaves a right margin.
            return smallestWidthDp >= 600 || isPortrait;
        }

        public int getNavigationBarWidth() {
            return navigationBarWidthPx;
        }

        public int getNavigationBarHeight() {
            return navigationBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * These two give the space a translucent navigation bar takes on its side, and 0
         * otherwise, so callers can add them to padding without further checks.
         */
        public int getNavigationBarWidthForPhone() {
            if (translucentNavigationFlag && !isTablet()) {
                return navigationBarWidthPx;
            }
            return 0;
        }

        public int getNavigationBarHeightForTablet() {
            if (translucentNavigationFlag && isTablet()) {
                return navigationBarHeight;
            }
            return 0;
        }

        public int getActionBarHeightValue() {
            return actionBarHeight;
        }

        /**
         * isPortrait must be set first because the navigation height lookup reads it, and
         * navigationBarPresent is derived from the measured height alone.
         */
        private Config(Activity activity, boolean translucentStatusFlag,
                       boolean translucentNavigationFlag) {
            Resources localResources = activity.getResources();
            isPortrait = localResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestWidthDp(activity);
            // Falls back to 0 when the resource is absent, which gives a zero-height status view.
            statusBarHeight = getInternalDimensionSize(localResources, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            actionBarHeight = getActionBarHeight(activity);
            navigationBarHeight = getNavigationBarHeightFromResources(activity);
            navigationBarWidthPx = getNavigationBarWidthFromResources(activity);
            navigationBarPresent = navigationBarHeight > 0;
            this.translucentStatusFlag = translucentStatusFlag;
            this.translucentNavigationFlag = translucentNavigationFlag;
        }
    }
}
