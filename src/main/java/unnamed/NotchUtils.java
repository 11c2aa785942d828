/*
 * Adapts Android windows to screens with a notch or display cutout. applyNotchAdaptation runs both
 * paths: on API 28 and above it sets the window's cutout mode to short edges, and on API 26 or 27,
 * for a matching brand and system property, it calls a window method found by reflection.
 * Read-only helpers report whether a window is full screen and the size of the first cutout
 * rectangle, and they give a status bar height that is read once and kept in a static field.
 * System properties are read by reflection and fall back to the given default on any exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchUtils {
    public static final int layoutHideNavigationFlag = 512;
    public static final int layoutStableFlag = 256;
    public static final int layoutFullscreenFlag = 1024;
    /**
     * -1 means the height has not been read yet, and the first value read is shared by all later
     * calls, whatever the activity.
     */
    private static int statusBarHeight = -1;

    public static void applyNotchFlags(Window window) {
        applyLegacyNotchFlags(window);
    }

    public static void applyCutoutLayout(Activity activity) {
        setCutoutLayoutMode(activity.getWindow());
    }

    public static void applyLegacyNotchFlags(Window window) {
        int sdk = Build.VERSION.SDK_INT;
        // Android 8.x only: for one brand and system property value, set extra window flags via reflection
        if (sdk == 26 || sdk == 27) {
            // The brand and the property must both match. If the property cannot be read, the
            // supplied default is the value compared.
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String systemVersion = getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (systemVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Class<Window> windowClass = Window.class;
                        // The method is found by name with one int parameter. Any failure in
                        // lookup or invocation is caught and only printed.
                        Method addExtraFlagsMethod = windowClass
                                .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        int.class);
                        // 0x200 | 0x100 is 768, the same bits as layoutHideNavigationFlag |
                        // layoutStableFlag.
                        addExtraFlagsMethod.invoke(window, 0x00000200 | 0x00000100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void applyLegacyNotchFlagsToActivity(Activity activity) {
        applyLegacyNotchFlags(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            // Returning early leaves the cache at -1, so a later call with a real activity still
            // fills it.
            return 0;
        }
        if (statusBarHeight == -1) {
            // For example, if the first read gives 72, every later call returns 72 without reading
            // again, even for another activity.
            statusBarHeight = ActivityUtils2.readStatusBarHeight(activity);
        }

        return statusBarHeight;
    }

    public static void setCutoutLayoutMode(Window window) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            // The attributes are fetched, changed and passed back, because setAttributes is what
            // applies the change. Below API 28 the window is left alone.
            WindowManager.LayoutParams lp = window.getAttributes();
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES = 1
            lp.layoutInDisplayCutoutMode = 1;
            window.setAttributes(lp);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return ActivityUtils2.hasNotchCutout(activity);
    }

    /** Whether the activity's window is full screen (FLAG_FULLSCREEN). */
    public static boolean isFullScreen(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** Whether the window the view is shown in is full screen. */
    public static boolean isViewFullScreen(View view) {
        return view != null && view.getContext() instanceof Activity && isFullScreen((Activity) view.getContext());
    }

    /** The notch's width and height in pixels ({0, 0} when the screen has none or it can't be read from the context). */
    public static int[] getNotchSize(Context context) {
        int[] size = new int[]{0, 0};
        if (Build.VERSION.SDK_INT >= 28 && context instanceof Activity) {
            // getRootWindowInsets returns null while the decor view is not attached, so calling
            // this before the window is shown yields {0, 0}.
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                // Only the first bounding rectangle counts, so on a screen with two cutouts the
                // second is ignored.
                Rect rect = cutout.getBoundingRects().get(0);
                size[0] = rect.width();
                size[1] = rect.height();
            }
        }
        return size;
    }

    public static void applyNotchAdaptation(Activity activity) {
        // The cutout mode is set first and the legacy flags second. Each branch checks its own API
        // level (28 and above, or 26 to 27), so at most one of them has an effect on a given
        // device.
        applyCutoutLayout(activity);
        applyLegacyNotchFlagsToActivity(activity);
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            // Any exception in finding the class or method or in invoking it is printed, and
            // defaultValue is returned.
            Class<?> systemPropertiesClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = systemPropertiesClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) getMethod.invoke(systemPropertiesClass, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
