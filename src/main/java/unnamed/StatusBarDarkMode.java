/*
 * Switches status-bar text between dark and light and sets the status-bar color. It prefers
 * Activity methods looked up by reflection, and otherwise writes window attributes and system-UI
 * visibility flags. The static block resolves two Activity methods, a LayoutParams field and a
 * View flag constant once, and any that fail stay null or zero for the callers to test. When the
 * Activity color method is absent, setStatusBarColor derives the mode from the color's approximate
 * luminance. Reflection failures are printed and swallowed, so these calls do nothing rather than
 * throw.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarDarkMode {

    private static Method colorMethod;
    private static Method darkModeMethod;
    /**
     * This is a LayoutParams field written as an int by setWindowFlagField. When it is null,
     * setStatusBarColor takes the setDarkMode path instead.
     */
    private static Field flagsField;
    /**
     * This stays 0 if the View constant cannot be read, and then setSystemUiLightFlag ORs or
     * clears 0, which changes nothing.
     */
    private static int lightStatusBarFlag;

    static {
        try {
            // Each lookup has its own try, so one missing member leaves the others resolved.
            colorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            darkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            flagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // getInt(null) reads a static field, so the flag value comes straight from View.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏字体颜色
     */
    public static void setDarkMode(Activity activity, boolean isDark) {
        // Passing true as the third argument lets the window fallback run when darkModeMethod is
        // missing.
        applyDarkMode(activity, isDark, true);
    }
    /**
     * Returns true when the luminance is below the threshold. Example: black scores 0 and gives
     * true for 50, while white scores 255 and gives false.
     */
    public static boolean isLightColor(int color, int luminance) {
        return calculateLuminance(color) < luminance;
    }

    /**
     * removeFlag goes to the reflected method or to setWindowDarkMode. isDark only decides whether
     * the window fallback may run when that method is absent.
     */
    private static void applyDarkMode(Activity activity, boolean removeFlag, boolean isDark) {
        if (darkModeMethod != null) {
            try {
                // Exceptions raised inside the reflected method arrive as
                // InvocationTargetException and are only printed.
                darkModeMethod.invoke(activity, removeFlag);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (isDark) {
            setWindowDarkMode(activity.getWindow(), removeFlag);
        }
    }

    /**
     * 设置状态栏背景色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (colorMethod != null) {
            try {
                colorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // A luminance under 50 on the 0–255 scale makes this true, and the value feeds both
            // the mode and the fallback choice below.
            boolean isLightColor = isLightColor(color, 50);
            if (flagsField != null) {
                applyDarkMode(activity, isLightColor, isLightColor);
                applyStatusBarColor(activity.getWindow(), color);
            } else {
                setDarkMode(activity, isLightColor);
            }
        }
    }

    public static void setWindowDarkMode(Window w, boolean removeFlag) {
        // Below API 23 a LayoutParams flag named by a StringDecoder string is toggled by
        // reflection. From API 23 the decor view's light flag is changed and flagsField is reset
        // to 0.
        if (Build.VERSION.SDK_INT < 23) {
            setFlagByName(w.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), removeFlag);
        } else {
            View decorView = w.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, removeFlag);
                setWindowFlagField(w, 0);
            }
        }
    }

    private static void setWindowFlagField(Window w, int windowFlag) {
        WindowManager.LayoutParams winParams = w.getAttributes();
        if (flagsField != null) {
            try {
                int oldVal = flagsField.getInt(winParams);
                // setAttributes is called only when the value differs, so repeated calls with the
                // same value cause no window update.
                if (oldVal != windowFlag) {
                    flagsField.set(winParams, windowFlag);
                    w.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyStatusBarColor(Window window, int statusBarColor) {
        try {
            // The color value itself is written into flagsField, and then from API 23 the light
            // flag is switched on.
            setWindowFlagField(window, statusBarColor);
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按名称读取标志值，并在目标字段上设置或清除该标志
    private static boolean setFlagByName(WindowManager.LayoutParams attrs, String flagName, boolean enable) {
        boolean isSetSuccess = false;
        try {
            // getDeclaredField searches only the exact runtime class of attrs, not its
            // superclasses.
            Field flagField = attrs.getClass().getDeclaredField(flagName);
            flagField.setAccessible(true);
            int flagValue = flagField.getInt(attrs);

            Field targetField = attrs.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            targetField.setAccessible(true);
            int oldVal = targetField.getInt(attrs);
            int newVal;
            // Example: oldVal 0x10 and flagValue 0x04 give 0x14 when enabling. Disabling leaves
            // 0x10 unchanged and returns false.
            if (enable) {
                newVal = oldVal | flagValue;
            } else {
                // 清除flag
                newVal = oldVal & ~flagValue;
            }

            // Returns true only when the stored value actually changed.
            if (oldVal != newVal) {
                targetField.setInt(attrs, newVal);
                isSetSuccess = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSetSuccess;
    }

    /**
     * true adds the light-status-bar flag and false clears it, and setSystemUiVisibility is called
     * only when the value changes.
     */
    private static void setSystemUiLightFlag(View view, boolean isDark) {
        int systemUiVisibility = view.getSystemUiVisibility();
        int newVisibility;
        int flag = lightStatusBarFlag;
        if (isDark) {
            newVisibility = systemUiVisibility | flag;
        } else {
            newVisibility = systemUiVisibility & (~flag);
        }
        if (newVisibility != systemUiVisibility) {
            view.setSystemUiVisibility(newVisibility);
        }
    }

    // 按 R、G、B 加权求和后右移7位得到近似亮度
    public static  int calculateLuminance(int color) {
        // The weights 38, 75 and 15 sum to 128, so shifting right by 7 divides by 128 and keeps
        // the result within 0–255; alpha is masked off. Example: 0xFF808080 gives 128*128>>7 =
        // 128.
        return (((color & 0x00ff0000) >> 16) * 38 + ((color & 0x0000ff00) >> 8) * 75 + (color & 0x000000ff) * 15) >> 7;
    }
}
