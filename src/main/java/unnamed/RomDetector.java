/*
 * Identifies the device's vendor, ROM and ROM version by matching Build fields and two system
 * property values against decoded constants. It also offers screen-size and overlay-permission
 * checks. The static initializer reads the properties once at class load: below API 26 it first
 * loads a properties file under the system root, then readProperty falls back per key to a
 * reflectively found static getter. The lowercased results land in romFlag and versionString,
 * which the predicates test by equality, substring or a parsed version number.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String propKeyVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propKeyAltVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propKeyHarmony = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Computed once at class load. Brand predicates use contains, so a keyword matches anywhere in
     * the brand.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();

    /**
     * Empty, so isBoardInList never finds a match here and isSpecialBoard reduces to
     * hasVersionMarker.
     */
    private static final String[] boardNames = {};

    /**
     * Holds the lowercased property value, or null if neither source gave one or initialization
     * threw. In the null case each isRomType method returns false.
     */
    private static String romFlag;

    private static String versionString;
    /**
     * Cache pair for isLargeScreenDevice: once the flag is set, the first computed answer is
     * returned and later contexts are ignored.
     */
    private static boolean isLargeScreenCached = false;
    private static boolean isLargeScreen = false;

    static {
        Properties properties = new Properties();

        // On API 26 and above the Properties stay empty, so readProperty goes straight to the
        // reflective getter for every key.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream inputStream = null;

            try {
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(inputStream);
            } catch (Exception e) {
                ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Runs even when opening failed, so inputStream may still be null here.
                CommonUtils.closeQuietly(inputStream);
            }
        }
        // If the class or method lookup throws, neither field is assigned and both stay null.
        try {
            Method methodGet = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romFlag = readProperty(properties, methodGet, StringDecoder.decode(new byte[]{}, new byte[]{}));
            versionString = readProperty(properties, methodGet, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isBrandKeywordMatch() {
        return brandLower.contains(brandKeyword);
    }


    public static boolean isModelKeywordMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeyword);
    }


    public static boolean isBrandContainsPair() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static boolean isBrandMatchAlt() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static boolean isRomTypeA() {
        // Calling equals on the constant lets a null romFlag simply yield false.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romFlag);
    }


    public static boolean isRomTypeB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romFlag);
    }


    public static boolean isModelMatch() {
        String m = Build.MODEL;
        return m != null && m.toLowerCase().contains(modelKeywordAlt);
    }


    public static boolean isRomTypeC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romFlag);
    }


    public static boolean isManufacturerMatch() {
        // Exact match on the lowercased manufacturer, unlike the brand checks, which accept
        // substrings.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static boolean isBrandContainsPairB() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static boolean isRomTypeD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romFlag);
    }


    public static boolean hasVersionMarker() {
        // A null or empty versionString is false before contains is tried.
        return !TextUtils.isEmpty(versionString) && versionString.contains(versionMarker);
    }

    private static boolean isLargeScreenLayout(Context ctx) {
        int layout = ctx.getResources().getConfiguration().screenLayout;
        // Masks out the size bits only, so any size category at or above large, including xlarge,
        // passes.
        return (layout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    public static boolean isLargeScreenDevice(Context context) {
        if (isLargeScreenCached) {
            return isLargeScreen;
        }
        // Stores into the cache and the local result in one assignment before marking the cache
        // valid.
        boolean result = isLargeScreen = isLargeScreenLayout(context);
        isLargeScreenCached = true;
        return result;
    }

    private static boolean isBoardInList(String[] boards) {
        String thisBoard = Build.BOARD;
        if (thisBoard == null) return false;
        for (String b : boards) {
            if (thisBoard.equals(b)) return true;
        }
        return false;
    }


    public static boolean isRomTypeE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romFlag);
    }


    public static boolean isSpecialBoard() {
        return isBoardInList(boardNames) || hasVersionMarker();
    }


    /**
     * Calls a hidden AppOpsManager method by reflection with the op code, the calling uid and this
     * package name. Only MODE_ALLOWED counts; any reflection or invocation error yields false.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        // Kept for direct callers, although hasFloatingPermission already branches on the same API
        // level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        AppOpsManager ops = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = ops.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
            int result = (int) method.invoke(ops, op, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Nullable
    private static String readProperty(Properties props, Method methodGet, String key) {
        // The file value wins; the reflective getter is consulted only when the key is absent from
        // props.
        String val = props.getProperty(key);

        if (val == null) {
            try {
                // Null receiver, since the looked-up getter is invoked as a static method.
                Object res = methodGet.invoke(null, key);
                if (res != null) val = (String) res;
            } catch (Exception ignored) {
            }
        }

        // Lowercased so callers can compare against lowercase constants; null stays null.
        return val != null ? val.toLowerCase() : null;
    }


    /**
     * Takes the first regex match in versionString, splits it and parses the leading piece. For
     * example, a leading piece of 7 sets flag while 8 does not. A non-numeric leading piece makes
     * Integer.parseInt throw to the caller. The result also requires isSpecialBoard.
     */
    public static boolean isVersionBelow8() {
        boolean flag = false;
        if (versionString != null && !versionString.equals("")) {
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher m = p.matcher(versionString);
            if (m.find()) {
                String strVersion = m.group();
                if (strVersion != null && !strVersion.equals("")) {
                    String[] strVersionArr = strVersion.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (strVersionArr.length >= 1) {
                        int firstVersion = Integer.parseInt(strVersionArr[0]);
                        if (firstVersion < 8) {
                            flag = true;
                        }
                    }
                }
            }
        }

        return isSpecialBoard() && flag;
    }


    public static boolean isVersionTooLow() {
        // Starts true and is cleared only for a three-piece version below 5.2.4. For example,
        // 4.x.x, 5.1.x and 5.2.3 clear it, while 5.2.4 and 6.0.0 keep it. No match, or a piece
        // count other than three, leaves it true.
        boolean flag = true;
        if (versionString != null && !versionString.equals("")) {
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher m = p.matcher(versionString);
            if (m.find()) {
                String strVersion = m.group();
                if (strVersion != null && !strVersion.equals("")) {
                    String[] strVersionArr = strVersion.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (strVersionArr.length == 3) {
                        int firstVersion = Integer.parseInt(strVersionArr[0]);
                        if (firstVersion >= 5) {
                            if (firstVersion == 5) {
                                int secondVersion = Integer.parseInt(strVersionArr[1]);
                                if (secondVersion >= 2) {
                                    if (secondVersion == 2) {
                                        int thirdVersion = Integer.parseInt(strVersionArr[2]);
                                        if (thirdVersion < 4) {
                                            flag = false;
                                        }
                                    }
                                } else {
                                    flag = false;
                                }
                            }
                        } else {
                            flag = false;
                        }
                    }
                }
            }
        }

        // With a null versionString, flag stays true, but isSpecialBoard then relies on
        // hasVersionMarker, which is false, so the result is false.
        return isSpecialBoard() && flag;
    }


    public static boolean hasFloatingPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24 is the app-op code for SYSTEM_ALERT_WINDOW
            return checkAppOp(context, 24);
        }
        // Before KitKat, permission is read from the application flags, and every bit of the mask
        // must be set.
        int flags = 0;
        try {
            flags = context.getApplicationInfo().flags;
            return (flags & 134217728) == 134217728;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean hasVersionString() {
        // True when the romFlag lookup produced a non-empty value; versionString is not consulted.
        return !TextUtils.isEmpty(romFlag);
    }
}
