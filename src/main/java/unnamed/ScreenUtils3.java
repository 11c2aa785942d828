/*
 * Static Android helpers for screen geometry and device state: px/dp/sp conversion from display
 * density, status and navigation bar heights taken from dimension resources looked up by name,
 * real screen size, available height reduced by notch or gesture areas, fullscreen window flags,
 * and checks of settings, system features, packages, network and storage. The height methods start
 * from getRealScreenSize and decide what to subtract from RomDetector brand checks, orientation,
 * SDK level, NotchUtils and GestureBarUtils, and a flag read by reflection. The only mutable state
 * is the feature result cached by hasLegacyFeature. The setting keys and the static density are
 * fixed at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils3 {
    /**
     * Null means the result has not been computed yet. The first hasLegacyFeature call fills it,
     * and later calls reuse it without asking the PackageManager again.
     */
    private static Boolean cachedHasFeature = null;
    /**
     * These keys are decoded once at class load and passed to the Settings lookups below.
     */
    private static final String immersiveKey         = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureFlagKey        = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureZeroKey        = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalZeroKey        = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalFlagKey        = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the system resources at class load and used by dpToPx and pxToDp, which need no
     * Context, so a later density change is not seen by them.
     */
    public static final float density                = Resources.getSystem().getDisplayMetrics().density;
    public static int getActionBarHeight(Context context){
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a theme reference is followed to the actual dimension. A theme
        // without the attribute gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. At
     * scaledDensity 2.625, spToPx of 14 gives 36.75 + 0.5 = 37.25, which becomes 37.
     */
    public static int              pxToSp                 (Context context, int pixel) {return (int) ((pixel / getScaledDensity(context)) + 0.5);}
    public static int              spToPx                 (Context context, int sp) {return (int) ((getScaledDensity(context) * sp) + 0.5);}
    public static int              dpToPxWithContext      (Context context, int dp) {return (int) ((dp * getDensity(context)) + 0.5);}
    public static int              pxToDpWithContext      (Context context, int pixel) {return (int) ((pixel / getDensity(context)) + 0.5);}
    /**
     * Starts from index 0 of getScreenSize, the width. With the hook active it subtracts the notch
     * size in landscape; otherwise it subtracts twice the bottom gesture area below SDK 26. For
     * example, a width of 2340 and a notch value of 80 give 2260.
     */
    public static int              getAvailableHeight     (Context context, boolean isHookActive){
        int screenWidth = getScreenSize(context)[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if(isHookActive){
            // isSecureSettingOff is true when the setting is 0 or unset, so the notch is
            // subtracted only when the setting holds a nonzero value.
            if(isLandscape && RomDetector.isBrandContainsPairB() && !isSecureSettingOff(context)) {
                return screenWidth - NotchUtils.getNotchSize(context)[1];
            }
        }
        else {
            if(isLandscape && RomDetector.isBrandKeywordMatch() && Build.VERSION.SDK_INT < 26)
                return screenWidth - GestureBarUtils.getBottomGestureAreaHeight(context) * 2;
        }
        return screenWidth;
    }
    /**
     * Unlike getViewHeight, this goes through getAvailableActivityHeight, which works from the
     * screen height (index 1).
     */
    public static int              getViewAvailableHeight (View view) {return getAvailableActivityHeight(view.getContext(), NotchUtils.isViewFullScreen(view));}
    public static int              getStatusBarHeight     (Context context){
        int resourceId;
        // On a manufacturer match the dimension is looked up by name. A missing resource yields id
        // 0, which returns 0.
        if(RomDetector.isManufacturerMatch()){
            resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (resourceId > 0) ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        }
        // Falls back to reading the dimension id from a resource class by reflection
        try {
            // newInstance needs an accessible no-arg constructor. Any failure (class, field, or
            // parsing the field's string form) is logged, and the method returns 0.
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj   = clz.newInstance();
            java.lang.reflect.Field field = clz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            resourceId = Integer.parseInt(field.get(obj).toString());
            if (resourceId > 0) return context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static boolean hasMenuKey(Context context){
        int sdkInt = Build.VERSION.SDK_INT;
        // Below SDK 11 a menu key is assumed; from 14 on ViewConfiguration decides; SDK 11 to 13
        // report false.
        if (sdkInt < 11) return true;
        else if (sdkInt >= 14) {return ViewConfiguration.get(context).hasPermanentMenuKey();}
        else return false;
    }
    public static boolean isPackageInstalled(Context context, String packageName){
        try{
            // An unknown package throws NameNotFoundException, which is caught, so the result is
            // false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if(packageInfo != null) return true;
        }catch (PackageManager.NameNotFoundException e) {}
        return false;
    }
    public static float            getDensity             (Context context) {return context.getResources().getDisplayMetrics().density;}
    public static boolean          isImmersiveEnabled     (Context context) {
        // False unless the reflective flag is set. For the brand-pair devices the secure setting
        // then decides, and all other devices return true.
        if(!isHookActive()) return false;
        if(RomDetector.isBrandContainsPair()) return isSecureSettingOn(context);
        return true;
    }
    /**
     * A missing setting defaults to 0, so it counts as off.
     */
    public static boolean          isSecureSettingOff     (Context context) {return 0 == Settings.Secure.getInt(context.getContentResolver(), secureZeroKey, 0);}
    public static float            getScaledDensity       (Context context) {return context.getResources().getDisplayMetrics().scaledDensity;}
    /**
     * A Context that is not an Activity has no window to inspect and always counts as not
     * fullscreen.
     */
    public static boolean          isNotFullscreenActivity(Context context) {return ! (context instanceof android.app.Activity) || (((android.app.Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;}
    /**
     * From SDK 24 the first locale in the list is used, earlier the single locale field. The
     * country is compared case-insensitively.
     */
    public static boolean          isLocaleCountry        (Context context) {return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0).getCountry() : context.getResources().getConfiguration().locale.getCountry()).equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));}
    public static boolean          isFullscreen           (android.app.Activity activity) {return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;}
    public static boolean          isLollipopOrLater() {return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;}
    public static boolean          isGlobalFlagOn         (Context context) {return 0 != Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0);}
    // Invokes a static accessor by reflection and reads a boolean from the object it returns
    private static boolean          isHookActive(){
        // Any reflection failure, including a null result from the first call, is caught and
        // leaves false. The lookup repeats on every call, with no caching.
        boolean isHookActive = false;
        try {
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object result = method.invoke(null);
            Method  flagMethod       = result.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            isHookActive = (boolean) flagMethod.invoke(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHookActive;
    }
    public static int              getScreenWidth         (Context context) {return getDisplayMetrics2(context).widthPixels;}
    public static DisplayMetrics   getDisplayMetrics2     (Context context) {return context.getResources().getDisplayMetrics();}
    @TargetApi(17)
    public static boolean          isGlobalSettingOff     (Context context) {return 0 == Settings.Global.getInt(context.getContentResolver(), globalZeroKey, 0);}
    @SuppressLint("MissingPermission")
    public static boolean          isNetworkConnected(Context context) {return ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null;}
    public static boolean          isExternalStorageMounted() {return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());}
    public static boolean          isSecureSettingOn      (Context context) {return 0 != Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0);}
    public static boolean          hasNoHardwareKeys      (Context context) {return !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(android.view.KeyEvent.KEYCODE_BACK);}
    /**
     * True if the device reports either of the two features. Computed once and then served from
     * cachedHasFeature.
     */
    public static final boolean    hasLegacyFeature(Context context){
        if(cachedHasFeature == null){
            PackageManager packageManager = context.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedHasFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedHasFeature;
    }
    /**
     * Goes through the width-based getAvailableHeight, whereas getViewAvailableHeight uses the
     * height-based path.
     */
    public static int              getViewHeight(View view) {return getAvailableHeight(view.getContext(), NotchUtils.isViewFullScreen(view));}
    public static void setFullscreen(android.app.Activity activity) {
        android.view.Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    /**
     * Clears the same two flags that setFullscreen adds.
     */
    public static void clearFullscreen(android.app.Activity activity){
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    public static int              getNavigationBarHeight (Context context){
        // A bar is assumed only when there is neither a permanent menu key nor a back key;
        // otherwise the result is 0.
        if(hasNoHardwareKeys(context)){
            int navBarHeight = getNavBarResHeight(context);
            // A resource value of 0 is accepted as is. Only -1, meaning the resource is missing,
            // triggers the fallback, for example a real height of 2400 minus a full-screen height
            // of 2280 giving 120.
            if(navBarHeight >= 0) return navBarHeight;
            return getScreenSize(context)[1] - getFullScreenHeight(context);
        }
        return 0;
    }
    public static int[]            getScreenSize          (Context context) {return getRealScreenSize(context);}
    public static int              getFullScreenHeight    (Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        // On a manufacturer match with the global flag set, the navigation bar resource height is
        // added to the metrics height.
        return (RomDetector.isManufacturerMatch() && isGlobalFlagOn(context)) ? height + getNavBarResHeight(context) : height;
    }
    private static int             getNavBarResHeight     (Context context) {
        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // -1 marks a missing resource so callers can tell it apart from a real height of 0.
        return (resId > 0) ? context.getResources().getDimensionPixelSize(resId) : -1;
    }
    /**
     * At a density of 2.75, 16dp gives 44 + 0.5, which casts to 44.
     */
    public static int              dpToPx                 (int dp) {return (int) (dp * density + 0.5f);}
    public static int              pxToDp                 (float px) {return (int) (px / density + 0.5f);}
    private static int             getAvailableActivityHeight  (Context context, boolean isFullScreen) {
        int height = getScreenSize(context)[1];
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Twice the bottom gesture area is removed only when not fullscreen, in portrait, on a
        // brand match and below SDK 26. For example, 2400 - 2 × 40 = 2320.
        if(!isFullScreen && portrait && RomDetector.isBrandKeywordMatch() && Build.VERSION.SDK_INT < 26) {
            height -= GestureBarUtils.getBottomGestureAreaHeight(context) * 2;
        }
        return height;
    }
    /**
     * The Activity variants take fullscreen state from NotchUtils.isFullScreen instead of from a
     * view.
     */
    public static int              getActivityAvailableHeight(Activity activity) {return getAvailableActivityHeight(activity, NotchUtils.isFullScreen(activity));}
    /**
     * Starts from getMetrics, then overrides with two reflective getters, then on SDK 17+ with
     * getRealSize. Each step swallows its own exceptions, so the last step that succeeds wins. In
     * the second block the assignment follows the reflective call, so if that call throws, the
     * getRealSize values are dropped.
     */
    private static int [] getRealScreenSize(Context context){Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();DisplayMetrics dm = new DisplayMetrics();display.getMetrics(dm);int width = dm.widthPixels, height = dm.heightPixels;try {width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);} catch (Exception e) {}if (Build.VERSION.SDK_INT >= 17) {try {Point realSize = new Point();display.getRealSize(realSize);Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);width = realSize.x;height = realSize.y;} catch (Exception e) {}}return new int[]{width, height};}
    public static int              getActivityScreenHeight(Activity activity) {return getAvailableHeight(activity, NotchUtils.isFullScreen(activity));}
    public static String           getLocaleString        (Context context){
        Configuration config = context.getResources().getConfiguration();
        // From SDK 24 the first locale in the list is used. The country part can be empty, leaving
        // only the language and separator.
        Locale locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }
}
