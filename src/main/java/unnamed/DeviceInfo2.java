/*
 * Gathers device, SIM, network, locale, screen and clipboard facts from Android system services,
 * and offers a few helpers that act on them: status-bar sizing, a permission request and clipboard
 * writes. Each is an independent static helper that takes a Context where needed. The device
 * identifier and the status-bar height are memoized in unsynchronized static fields, so later
 * calls skip the service or reflection lookup. Every system-service name, permission name and
 * reflective class or member name is produced at runtime by StringDecoder. The two risk helpers at
 * the end only combine RomDetector checks into a code or a flag.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {
    /**
     * Stays null while the permission is missing or the read gives null, so those calls repeat the
     * lookup each time.
     */
    private static String cachedDeviceId;
    // -1 means the height has not been looked up yet
    private static int statusBarHeight;
    /**
     * getRiskLevel returns the raw values 1, 2 and 3, which equal KIND_DEFAULT, KIND_ROOTED and
     * KIND_EMULATOR.
     */
    public static final int KIND_EMULATOR = 3;

    public static final int KIND_ROOTED = 2;
    private static String cachedText = "";
    public static final int KIND_HOOKED = 5;
    public static final int KIND_VIRTUAL = 4;
    public static final int KIND_DEBUG = 6;
    public static final int KIND_DEFAULT = 1;

    static {
        // If the reflective lookup in getStatusBarHeight throws, the field keeps -1, callers
        // receive -1, and the next call tries again.
        statusBarHeight = -1;
    }

    /**
     * A null context skips the lookup, and any throwable from the service leaves the decoded
     * default in place.
     */
    public static String getSimOperator3(Context context) {
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        TelephonyManager telephonyManager;
        if (context != null) {
            try {
                telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = telephonyManager.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        return operator;
    }

    public static String getDeviceId(Context context) {
        // On API 29 and above, or when AppSettings reports a stored key, the empty string is
        // returned before the cache or the service is touched.
        if (Build.VERSION.SDK_INT >= 29 || AppSettings.getInstance().hasStoredKey()) {
            return "";
        } else if (cachedDeviceId != null) {
            return cachedDeviceId;
        } else {
            TelephonyManager telephonyManager =
                (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // checkSelfPermission returning 0 means PackageManager.PERMISSION_GRANTED; without it
            // the identifier is not read and the cached value, possibly null, is returned.
            if (telephonyManager != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                cachedDeviceId = telephonyManager.getDeviceId();
            }

            return cachedDeviceId;
        }
    }

    /**
     * Below API 19 the view is untouched; otherwise its params are reassigned through
     * setLayoutParams so the new height triggers a relayout, and a view without params is left
     * alone.
     */
    public static void fitViewToStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getStatusBarHeight(context);
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * True only when an active network exists and reports connected; the service is taken from the
     * application context.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager =
                    (ConnectivityManager)context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }

                    return connected;
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }

        return false;
    }

    /**
     * Joins the default locale's language with the SIM country ISO through a decoded format
     * pattern, both lowercased; when the SIM yields no country or the lookup throws, the locale's
     * own country is used instead.
     */
    public static String getLocaleCode(Context context) {
        Locale locale = Locale.getDefault();
        String code = null;

        try {
            TelephonyManager telephonyManager =
                (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                code = telephonyManager.getSimCountryIso();
                if (code != null && !code.equals("")) {
                    code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), code.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }

        // fall back to the default locale when no SIM country is known
        if (code == null || code.equals("")) {
            code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (code == null) {
            code = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return code;
    }

    public static String getTimeZoneName() {
        // false asks for the standard-time name even during daylight time, and 0 is
        // TimeZone.SHORT, so the short form in the default locale is returned.
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    /**
     * Reads an integer resource id from a public field of a reflectively instantiated class;
     * toString then parseInt turns the field's boxed value into an int before it is converted to
     * pixels.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        try {
            Class<?> dimenClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = dimenClass.newInstance();
            int resourceId = Integer.parseInt(dimenClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static String getComponentId(Context context) {
        // Delegates to the provider currently held by the ComponentManager singleton.
        return ComponentManager.Companion.getInstance().getProvider().getId();
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; other types such as ethernet
     * take the last branch.
     */
    public static String getNetworkType(Context context) {
        String type = "";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            // With no active network the result is empty; a missing service throws a
            // NullPointerException that is caught, also leaving the empty string.
            if (networkInfo == null) {
                return "";
            }

            if (networkInfo.getType() == 1) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == 0) {
                switch (networkInfo.getSubtype()) {
                    // Subtypes 1, 2, 4, 7 and 11 are TelephonyManager GPRS, EDGE, CDMA, 1xRTT and
                    // IDEN.
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtypes 3, 5, 6, 8, 9 and 10 are UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA and
                    // HSPA; anything else, such as 13 for LTE, falls to default.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    public static String getSimCountryCode(Context context) {
        String country = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // If getSimCountryIso returns null, toLowerCase throws, the throwable is swallowed
                // and the default locale's country is used below.
                country = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable ignored) {
        }

        return country == null || country.equals("") ? Locale.getDefault().getCountry().toLowerCase() : country;
    }

    /**
     * getIdentifier returns 0 when no resource matches the decoded name, type and package, giving
     * a height of 0; unlike getStatusBarHeight, nothing is cached.
     */
    public static int getResourceStatusBarHeight(Context context) {
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(identifier);
        } else {
            return 0;
        }
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity != null) {
            // Runtime permissions start at API 23; earlier releases grant them at install, so
            // nothing is requested.
            if (Build.VERSION.SDK_INT < 23) {
                return;
            }

            String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
            int result = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission);
            if (result != 0) {
                // Request code 0 is what the activity's onRequestPermissionsResult receives; a
                // null activity skips everything.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            }
        }

    }

    /**
     * Width and height of the default display in pixels joined by a decoded separator; a 1080 by
     * 2340 display gives 1080, the separator, then 2340.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * Looks up a two-String method by reflection and invokes it with key and defaultValue; any
     * exception, including a missing class or method, yields defaultValue.
     */
    private static String invokeReflective(String key, String defaultValue) {
        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class});
            key = (String)method.invoke(targetClass, key, defaultValue);
            return key;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Uses the deprecated ClipboardManager.getText; a failure is logged and null is returned.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence text;
        try {
            text = ((ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getText();
        } catch (Exception e) {
            e.printStackTrace();
            text = null;
        }

        return text;
    }

    public static int getScreenWidth(Context context) {
        // Display.getWidth gives the same pixel width that getScreenSize reads from widthPixels.
        return ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getWidth();
    }

    /**
     * Replaces the clipboard content; exceptions from the service lookup are not caught.
     */
    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setText(text);
    }

    /**
     * Requires the active network to be connected and of type 1, TYPE_WIFI; unlike
     * isNetworkConnected it catches every Exception and uses the given context directly.
     */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager =
                    (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1) {
                        connected = true;
                    }

                    return connected;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return false;
    }

    /**
     * The manufacturer check runs first and wins: if both it and the brand pair B check hold, the
     * result is 2, not 3.
     */
    public static int getRiskLevel() {
        if (RomDetector.isManufacturerMatch()) {
            return 2;
        } else {
            return RomDetector.isBrandContainsPairB() ? 3 : 1;
        }
    }

    public static boolean hasRiskFlags() {
        // Short-circuits on the first true check, so later RomDetector checks do not run; both
        // checks used by getRiskLevel appear here, so a level other than 1 implies this returns
        // true.
        return RomDetector.isBrandKeywordMatch()
            || RomDetector.isBrandContainsPair()
            || RomDetector.isSpecialBoard()
            || RomDetector.isBrandContainsPairB()
            || RomDetector.isModelMatch()
            || RomDetector.isModelKeywordMatch()
            || RomDetector.isManufacturerMatch();
    }
}
