/*
 * Sets up an activity window's status bar by applying translucent or transparent window flags,
 * coloring the bar according to the platform level, switching on dark icons, and measuring the
 * bar's height to size a top view. getStatusBarHeight and fitStatusBarHeight both go through
 * resolveStatusBarHeight, which fills the shared static height cache. It tries a reflective field
 * read first, then a named dimension resource, then a dp default. setTransparentStatusBar only
 * picks colors and delegates to applyStatusBarColor, which calls setLightStatusBar on M and above
 * and hands the color to a StatusBarTintManager on KitKat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {
    /**
     * Fallback height in dp, passed to DensityUtils.dpToPx when neither resource lookup yields a
     * positive pixel value.
     */
    private static final int defaultBarHeightDp = 36;

    /**
     * Shared pixel height; zero (the static default) or negative means unknown, so lookups are
     * retried on each call until a positive value is stored, after which it is reused even for a
     * different Resources instance.
     */
    private static int cachedStatusBarHeight;

    /**
     * Below KitKat the window becomes fullscreen; from KitKat on it is marked translucent. Passing
     * the same value and mask to setFlags changes only that one bit and leaves other window flags
     * as they were.
     */
    public static void setTranslucentFlags(Window window) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 below KitKat; otherwise delegates to resolveStatusBarHeight and so shares its
     * cache.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = StatusBarUtils2.resolveStatusBarHeight(resources);
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by resolveStatusBarHeight both for null Resources, where the result is not cached, and
     * after both resource lookups fail, where it is cached.
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(StatusBarUtils2.defaultBarHeightDp);
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the view a height equal to the status bar, for use as a spacer at the top of a layout.
     * If the view has no layout params yet, nothing changes, so call this after the view is in a
     * layout.
     */
    public static void fitStatusBarHeight(Context context, View topBarView) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = topBarView.getLayoutParams();

            int statusBar = StatusBarUtils2.resolveStatusBarHeight(context.getResources());
            if (params != null) {
                // Reassigning the params is needed because changing the height field alone does
                // not make the view lay out again.
                params.height = statusBar;
                topBarView.setLayoutParams(params);
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up an identifier from a name, type and package supplied by StringDecoder.
     * getIdentifier returns 0 when nothing matches, which leaves the result at -1 so the caller's
     * <= 0 check moves on to the default.
     */
    private static int readStatusBarDimen(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = -1;
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (identifier > 0) {

            result = resources.getDimensionPixelSize(identifier);
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The M-and-above color is always 0 (fully transparent). For example, isColored false enables
     * dark icons on M and above, while on Lollipop and Lollipop MR1, which lack that flag, the bar
     * is tinted 0x33000000 instead. isColored true gives a transparent bar with no icon change. A
     * null activity returns without touching anything.
     */
    public static void setTransparentStatusBar(Activity activity, boolean isColored) {
        long startTime = System.currentTimeMillis();

        if (activity == null) {
            long totalTime = System.currentTimeMillis() - startTime;

            if (totalTime > 1708241049616L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean isLightMode = !isColored;
        int statusBarColor = isColored ? 0 : 0x33000000; // 20% чёрный
        StatusBarUtils2.applyStatusBarColor(activity, isLightMode, 0, statusBarColor);
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null Resources gives the dp default without caching it. Otherwise the cache is filled by the
     * first attempt that yields a positive value, in order: reflection, named resource, default.
     * Any exception from the reflective step is printed and swallowed, so control falls through to
     * the next attempt.
     */
    public static int resolveStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        if (resources == null) {
            int result = StatusBarUtils2.getDefaultStatusBarHeight();
            long totalTime = System.currentTimeMillis() - startTime;

            if (totalTime > 1708241049616L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        int result;
        if (StatusBarUtils2.cachedStatusBarHeight <= 0) {
            // read the resource id from a field of a class found by reflection
            try {
                Class<?> reflectedClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // newInstance needs an accessible no-argument constructor. The field value is
                // turned into text and parsed, so a non-numeric value throws
                // NumberFormatException, which is caught below.
                Object instance = reflectedClass.newInstance();

                String fieldValue = reflectedClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString();
                int resourceId = Integer.parseInt(fieldValue);
                StatusBarUtils2.cachedStatusBarHeight = resources.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (StatusBarUtils2.cachedStatusBarHeight <= 0) {
            // A -1 result keeps the cache unset so the next check applies the default.
            StatusBarUtils2.cachedStatusBarHeight = StatusBarUtils2.readStatusBarDimen(resources);
        }

        if (StatusBarUtils2.cachedStatusBarHeight <= 0) {
            // failed to read status bar height from resources
            // set to default one
            StatusBarUtils2.cachedStatusBarHeight = StatusBarUtils2.getDefaultStatusBarHeight();
        }

        result = StatusBarUtils2.cachedStatusBarHeight;
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Performs the same Lollipop-and-above window setup as applyStatusBarColor but always uses
     * Color.TRANSPARENT and never sets dark icons; KitKat gets only the translucent flag.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();

            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Для Android 5.0 (API 21) и выше
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // This replaces the whole visibility value, so a light status bar flag set
                    // earlier is cleared here.
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    );
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Для версий между 19 и 20
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ORs into the current flags so the layout flags set earlier survive. The activity and its
     * window must be non-null; below M nothing happens.
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();

            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * From Lollipop on, the window draws its own bar background in androidMColor on M and above or
     * in systemsBelowMColor below M. On KitKat the bar is made translucent and tinted with
     * systemsBelowMColor. Below KitKat nothing changes.
     */
    public static void applyStatusBarColor(@NonNull Activity activity, boolean isLightMode, int androidMColor, int systemsBelowMColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Overwrites all visibility flags, which is why the light status bar flag is added
            // only afterwards.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // for android >= M
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(androidMColor);
                if (isLightMode) {
                    // This call must follow the setSystemUiVisibility above; run before it, its
                    // flag would be wiped out.
                    StatusBarUtils2.setLightStatusBar(activity);
                }
            } else {
                // for system less then M
                window.setStatusBarColor(systemsBelowMColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // for system less then L with translucent colored background
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The tint manager is created only on KitKat, the one level here that has no
            // setStatusBarColor, and any failure simply leaves the translucent bar untinted.
            try {
                // failures of the tint manager are ignored
                StatusBarTintManager localTintManager = new StatusBarTintManager(activity);
                localTintManager.setTintEnabled(true);
                localTintManager.setTintColor(systemsBelowMColor);
            } catch (Exception ignored) {
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;

        if (totalTime > 1708241049616L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
