/*
 * Collects device, network, app-package and location facts for the rest of the program through
 * static methods, each taking a Context where a system service or package lookup is needed.
 * Several values (Android ID, IMEI, MAC address, tablet flag, first-install time, location and the
 * two user-agent strings) are cached in static fields after the first usable lookup and returned
 * from there afterwards, with no locking around the check-then-set. getUniqueDeviceId,
 * getAndroidId, getImei and checkPackageNameParity also read switches and preset IDs from the
 * AdWhiteList obtained through ModuleRegistry. Every method brackets its work with
 * System.currentTimeMillis and prints the elapsed time only when it exceeds the fixed long
 * constant it is compared against.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo3 {
    /**
     * Last location as {longitude, latitude}; once non-null it is returned on every later call and
     * never refreshed.
     */
    private static double[] location = null;
    /**
     * Holds the tablet answer; tabletChecked below records whether it has been computed, so
     * isTablet reads the screen layout only once.
     */
    private static boolean tablet;
    private static boolean tabletChecked;
    /**
     * Default WebView user agent, filled by initUserAgent's runnable or setUserAgent; null until
     * then.
     */
    private static String userAgent;
    /**
     * User agent taken from a system property; a non-null value here also stops initUserAgent from
     * scheduling its lookup.
     */
    private static String customUserAgent;
    /**
     * Shared cache for getAndroidId and getUniqueDeviceId. null means not read yet; getAndroidId
     * stores whatever the settings lookup returns, so an empty value stays cached.
     */
    private static String androidId;
    /**
     * null means the lookup is still pending or last produced nothing, so the next call retries;
     * "" is cached on API 29 and later and returned directly.
     */
    private static String imei = null;
    /**
     * Cache for getMacAddress; a null result from the Wi-Fi or shell path leaves it null, so the
     * next call repeats the lookup.
     */
    private static String macAddress = null;
    /**
     * Set after the user-agent runnable is handed to ThreadUtils2, making initUserAgent a
     * one-shot.
     */
    private static boolean userAgentScheduled;
    /**
     * 0 means not loaded; a failed package lookup also stores 0, so the lookup repeats on the next
     * call.
     */
    private static long firstInstallTime;
    /**
     * Evaluated once at class load; API level 19 is KitKat.
     */
    public static final boolean sdkAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
    /**
     * Branches on the app's targetSdkVersion, not the device's API level: for a target of 29 or
     * higher it only logs a warning and falls through to the decoded fallback string. Below that
     * it returns TelephonyManager.getSubscriberId when the checked permission is granted,
     * otherwise the same fallback. Example: target 28 with the permission denied returns the
     * fallback; target 30 never queries TelephonyManager at all.
     */
    public static String getSubscriberId2(Context context) {
        // The start time is read first so the elapsed check before each return covers the whole
        // method; the same pattern repeats in every method below.
        long methodStartTime=System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            AppLog.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else{
            int canManager = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{}));
            if (canManager == PackageManager.PERMISSION_GRANTED) {
                // The cast assumes the system service exists; a null from getSystemService would
                // throw here, and nothing in this method catches it.
                String subscriberId = ((TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getSubscriberId();
                long methodEndTime=System.currentTimeMillis();
                long executionTime=methodEndTime - methodStartTime;
                if(executionTime>1708241049658L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return subscriberId;
            }
        }
        // Reached both for targets of 29 or higher and for a denied permission.
        String subscriberId=StringDecoder.decode(new byte[]{},new byte[]{});
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return subscriberId;
    }

    /**
     * Reads an integer from Settings.Secure with a default of 0 and reports true for any non-zero
     * value: a stored 1 gives true, a missing setting gives 0 and so false. Any throwable during
     * the read also gives false, the initial value.
     */
    public static boolean isAdbEnabled(Context context) {
        long methodStartTime=System.currentTimeMillis();
        boolean returnValue=false;
        try{
            returnValue=Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{},new byte[]{}), 0) != 0;
        }catch (Throwable throwable){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return returnValue;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Builds the text as width, a decoded separator, then height, in pixels from the default
     * display's metrics; widths of 1080 and 2340 give "1080" + separator + "2340". getMetrics
     * reports the area the app can use, which can be smaller than the physical screen when system
     * bars take space, and the current orientation decides which side counts as width.
     */
    public static String getScreenSize(Context context) {
        long methodStartTime=System.currentTimeMillis();
        DisplayMetrics dm=new DisplayMetrics();
        WindowManager wm=(WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int screen_witdh=dm.widthPixels;
        int screen_height=dm.heightPixels;
        String returnValue=(screen_witdh+StringDecoder.decode(new byte[]{},new byte[]{})+screen_height);
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * True only when an active network exists and reports connected; a null context, a missing
     * service, no active network or any exception all give false, with the exception printed.
     */
    public static boolean isNetworkConnected(Context context) {
        long methodStartTime=System.currentTimeMillis();
        boolean isNetworkConnected=false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        isNetworkConnected = activeNetworkInfo.isConnected();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isNetworkConnected;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER, ignoring case, against a decoded name; a null
     * manufacturer is first replaced by a decoded default, so the comparison never sees null, and
     * surrounding spaces never affect the result.
     */
    public static boolean isManufacturerMatch() {
        long methodStartTime=System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }
        boolean returnValue=StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer);
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * availableProcessors reports the processors usable by this VM at the moment of the call,
     * always at least 1, and the value can differ between calls.
     */
    public static int getCpuCount() {
        long methodStartTime=System.currentTimeMillis();
        int returnValue=Runtime.getRuntime().availableProcessors();
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Same read as isAdbEnabled against its own decoded settings key: non-zero means true, while
     * an absent setting or any throwable means false.
     */
    public static boolean isDevModeEnabled(Context context) {
        long methodStartTime=System.currentTimeMillis();
        boolean returnValue=false;
        try{
            returnValue=Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{},new byte[]{}), 0) != 0;
        }catch (Throwable throwable){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return returnValue;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Same trim-and-compare logic as isManufacturerMatch, against its own decoded name and its own
     * decoded default.
     */
    public static boolean isManufacturerMatchAlt() {
        long methodStartTime=System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }
        boolean returnValue=StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer);
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Picks the source by device API level and caches the result: below 23 it asks WifiManager, on
     * API 23 only it reads the first line of a shell command, and from 24 on it scans the network
     * interfaces. An API 23 device therefore goes to readMacFromShell. Non-null results, ""
     * included, are cached; a null from the first two paths is not, so the lookup is repeated.
     */
    public static String getMacAddress(Context context){
        long methodStartTime=System.currentTimeMillis();
        if(macAddress!=null){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return macAddress;
        }
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            macAddress=getWifiMacAddress(context);
        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            macAddress=readMacFromShell();
        }else{
            macAddress=getNetworkInterfaceMac();
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return macAddress;

    }

    /**
     * Returns z unchanged when the numeric value of the device ID's last character is odd, and !z
     * when it is even: an ID ending in '7' (55) keeps z, one ending in '4' (52) flips it. An empty
     * or unavailable device ID returns false regardless of z. The ID comes from
     * DeviceInfoUtils.getDeviceIdOrFallback on the AdWhiteList's Application; a null Application
     * leaves the ID empty.
     */
    public static boolean checkPackageNameParity(boolean z) {
        long methodStartTime=System.currentTimeMillis();
        AdWhiteList adWhiteList=ModuleRegistry.get(AdWhiteList.class);
        Application ad =adWhiteList.getApplication();
        String deviceId = "";
        if (ad != null) {
            deviceId = DeviceInfoUtils.getDeviceIdOrFallback(ad);
        }

        if (TextUtils.isEmpty(deviceId)) {
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }

        // A char is never negative, so chr % 2 is 0 or 1 and the == 1 test catches every odd code.
        char chr = deviceId.charAt(deviceId.length() - 1);
        boolean isParity=chr % 2 == 1;
        if(!isParity){
            z=!z;
        }
        // Logs the deciding character between a decoded prefix and a decoded suffix through the
        // chunked debug logger.
        AppLog.debugChunked(null,StringDecoder.decode(new byte[]{},new byte[]{})+chr+StringDecoder.decode(new byte[]{},new byte[]{}));
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the SIM's country ISO code. When the SIM gives null or "", or the lookup throws, it
     * falls back to the default locale's country in lower case, so no SIM on an en_US device
     * yields "us". The fallback can itself be "" when the locale has no country, and toLowerCase
     * here follows the default locale.
     */
    public static String getSimCountryCode(Context context) {
        long methodStartTime=System.currentTimeMillis();
        String digit = null;
        try{
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if(telephonyManager != null){
                digit = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable throwable) {
        }
        // The check covers a missing SIM code as well as a swallowed exception, which leaves digit
        // null.
        if(digit == null || digit.equals("")){
            digit = Locale.getDefault().getCountry().toLowerCase();
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return digit;
    }

    /**
     * Height in pixels from the same default-display metrics as getScreenSize, so it follows the
     * current orientation.
     */
    public static int getScreenHeight(Context context) {
        long methodStartTime=System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return height;
    }

    /**
     * Reads the int versionCode from this app's own PackageInfo; 0 is returned when the lookup
     * throws.
     */
    public static int getVersionCode(Context context){
        long methodStartTime=System.currentTimeMillis();
        int versionCode=0;
        try {
            PackageInfo packageInfo=context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Formats the lower-cased language with a lower-cased country through a decoded format string.
     * The SIM's country ISO is preferred; the default locale's country is used when the SIM gives
     * null or "", or the lookup throws. Language "en" with SIM "GB" formats "en" and "gb"; with no
     * SIM on a fr_FR locale it formats "fr" and "fr".
     */
    public static String getLocaleCountry(Context context){
        long methodStartTime=System.currentTimeMillis();
        Locale locale=Locale.getDefault();
        String country=null;
        try{
            TelephonyManager telephonyManager=(TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if(telephonyManager != null){
                country=telephonyManager.getSimCountryIso();
                if(country != null && !country.equals("")){
                    // Only a non-empty SIM code is formatted; an empty one leaves country "", and
                    // the check below then applies the locale fallback.
                    country=String.format(StringDecoder.decode(new byte[]{},new byte[]{}), locale.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        }catch (Throwable throwable){
        }
        if(country == null || country.equals("")){
            country=String.format(StringDecoder.decode(new byte[]{},new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if(country == null){
            country=StringDecoder.decode(new byte[]{},new byte[]{});
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return country;
    }



    /**
     * Masks the size bits of screenLayout (0x0f is Configuration.SCREENLAYOUT_SIZE_MASK) and
     * treats 3 (large) or 4 (xlarge) as a tablet: 0x13 masks to 3 and gives true, while 0x12 masks
     * to 2 (normal) and gives false.
     */
    private static boolean isTabletScreen(Context context) {
        long methodStartTime=System.currentTimeMillis();
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        boolean isTabletScreen=(screenLayout&0x0f) >= 3;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isTabletScreen;
    }

    /**
     * True when either of the two decoded providers is enabled; getLocation uses it to skip the
     * provider scan when location is off. The LocationManager is used without a null check.
     */
    private static boolean isLocationEnabled(Context context) {
        long methodStartTime=System.currentTimeMillis();
        LocationManager locationManger=(LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean isGPSEnabled=locationManger.isProviderEnabled(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean isNetworkEnabled=locationManger.isProviderEnabled(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean isLocationEnabled=isGPSEnabled||isNetworkEnabled;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isLocationEnabled;
    }

    /**
     * Schedules, at most once, a runnable that fills customUserAgent from a system property and
     * userAgent from WebView's default user agent. It returns early when already scheduled or when
     * either agent is already set, so calling setUserAgent or setCustomUserAgent first prevents
     * the WebView lookup. ThreadUtils2.runNow decides when the runnable executes; the getters
     * return null until it has.
     */
    public static void initUserAgent(final Context context) {
        long methodStartTime=System.currentTimeMillis();
        if (userAgentScheduled) {
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        if (userAgent != null || customUserAgent != null) {
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long methodStartTime=System.currentTimeMillis();
                try {
                    // The property is stored first, so if WebSettings.getDefaultUserAgent throws,
                    // customUserAgent keeps its value while userAgent stays null.
                    setCustomUserAgent(System.getProperty(StringDecoder.decode(new byte[]{},new byte[]{})));
                    setUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                long methodEndTime=System.currentTimeMillis();
                long executionTime=methodEndTime - methodStartTime;
                if(executionTime>1708241049658L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };

        ThreadUtils2.runNow(runnable);
        // The flag is set only after runNow returns, so concurrent first calls can both pass the
        // early-return checks and schedule twice.
        userAgentScheduled = true;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null until initUserAgent's runnable or setUserAgent has stored a value.
     */
    public static String getUserAgent() {
        long methodStartTime=System.currentTimeMillis();
        String returnValue=userAgent;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Computes isTabletScreen on the first call and returns the stored answer after that;
     * configuration changes later in the process do not update it.
     */
    public static boolean isTablet(Context context) {
        long methodStartTime=System.currentTimeMillis();
        if (tabletChecked) {
            // This local shadows the field of the same name and holds the tablet answer, not the
            // checked flag.
            boolean tabletChecked=tablet;
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return tabletChecked;
        } else {
            // The flag is set before the lookup, so a throw from isTabletScreen leaves later calls
            // returning the default false.
            tabletChecked = true;
            tablet = isTabletScreen(context);
            boolean tabletChecked=tablet;
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return tabletChecked;
        }
    }

    /**
     * Returns the app's first install time from PackageInfo in milliseconds since the epoch,
     * caching only positive values. A NameNotFoundException leaves 0, which is stored and
     * returned, and because only values above 0 take the early return, the next call tries again.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime=System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long endTime=System.currentTimeMillis();
            long executionTime=endTime - startTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return firstInstallTime;
        }

        long j = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            j = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = j;
        long endTime=System.currentTimeMillis();
        long executionTime=endTime - startTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return j;
    }

    /**
     * Stores the value and returns it unchanged; a non-null value also makes a later initUserAgent
     * return early.
     */
    public static String setUserAgent(String str) {
        long methodStartTime=System.currentTimeMillis();
        userAgent=str;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }
    /**
     * Resolves an ID in priority order: a non-empty preset ID from AdWhiteList; in debug mode,
     * getIdFromSources under the configured key, then DeviceTokenResolver's cached-or-created
     * value; then the cached Android ID; then "" when AdWhiteList disables the Android ID; finally
     * a fresh getAndroidId. With no preset, debug off and nothing cached, the result is
     * getAndroidId's value. Only non-empty results of that last step are written to the cache
     * here.
     */
    public static String getUniqueDeviceId(Context context) {
        long methodStartTime=System.currentTimeMillis();
        AdWhiteList adWhiteList=ModuleRegistry.get(AdWhiteList.class);
        if (adWhiteList != null) {
            String unique_id= adWhiteList.getPresetDeviceId();
            if (!TextUtils.isEmpty(unique_id)) {
                long methodEndTime=System.currentTimeMillis();
                long executionTime=methodEndTime - methodStartTime;
                if(executionTime>1708241049658L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return unique_id;
            }
        }


        // Debug-only sources are consulted only when the preset is missing, and each one is
        // skipped when it comes back empty.
        if (adWhiteList != null && adWhiteList.isDebug()) {
            String str2=getIdFromSources(context, adWhiteList.getDeviceIdKey());
            if (!TextUtils.isEmpty(str2)) {
                long methodEndTime=System.currentTimeMillis();
                long executionTime=methodEndTime - methodStartTime;
                if(executionTime>1708241049658L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return str2;
            }
            String str3=DeviceTokenResolver.getOrCreateCachedValue(context, adWhiteList.getDeviceIdKey());
            if (!TextUtils.isEmpty(str3)) {
                long methodEndTime=System.currentTimeMillis();
                long executionTime=methodEndTime - methodStartTime;
                if(executionTime>1708241049658L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return str3;
            }
        }

        // A cached Android ID wins even when AdWhiteList now disables it, since the disable check
        // comes after this one.
        if (androidId != null) {
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return androidId;
        }
        if(adWhiteList.isAndroidIdDisabled()){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        // The local shadows the field; DeviceInfo3.androidId below names the field. getAndroidId
        // also writes the field itself, so an empty value can still end up cached through that
        // path.
        String androidId=getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            DeviceInfo3.androidId =androidId ;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return androidId;
    }

    /**
     * Returns the cached IMEI when one is set, logging it when non-empty. Otherwise, on API 29 and
     * later it logs a warning and caches "", so later calls return "" straight away. Below that it
     * reads TelephonyManager.getImei (API 26+) or getDeviceId (older), but only when AdWhiteList
     * does not disable IMEI and the checked permission is granted; when disabled or denied it logs
     * a warning and returns null. A null field makes the next call repeat the lookup, so a
     * permission granted later is picked up.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long methodStartTime=System.currentTimeMillis();
        if(imei != null){
            if (!TextUtils.isEmpty(imei)) {
                AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+imei);
            }
            String returnValue=imei;
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return returnValue;
        }
        // adwhitelist is read below only on the pre-29 path.
        AdWhiteList adwhitelist=ModuleRegistry.get(AdWhiteList.class);

        // This local shadows the field; writes to the cache go through DeviceInfo3.imei.
        String imei=null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            AppLog.warn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            imei= "";
        }
        else if(!adwhitelist.isImeiDisabled()
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED){
            TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                imei=telephonyManager.getImei();
            }else{
                imei=telephonyManager.getDeviceId();
            }
            if(imei == null){
                DeviceInfo3.imei="";
                AppLog.warn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            }else{
                AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+imei);
            }
        }else{
            AppLog.warn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This final write copies the local into the field and overwrites the "" set above when
        // the telephony call returned null, so that case leaves the cache null and is retried on
        // the next call.
        DeviceInfo3.imei=imei;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imei;
    }

    /**
     * Reads this app's versionName; "" when the package lookup throws, and otherwise whatever
     * PackageInfo holds, which can be null when the manifest sets none.
     */
    public static String getVersionName(Context context){
        long methodStartTime=System.currentTimeMillis();
        String versionName="";
        try {
            PackageInfo packageInfo=context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return versionName;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady from the utilcode library; if that call throws, the
     * method reports true rather than false.
     */
    public static boolean isSimCardReady() {
        long methodStartTime=System.currentTimeMillis();
        boolean returnValue=false;
        try{
            returnValue=PhoneUtils.isSimCardReady();
        }catch (Throwable throwalbe){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Below API 19 it returns true without checking. Otherwise it looks up this app's uid and
     * package name and returns true only when the decoded app op's mode is MODE_ALLOWED;
     * MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give false, as does any exception.
     */
    public static boolean isAppOpAllowed(Context context){
        long methodStartTime=System.currentTimeMillis();
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        boolean returnValue=false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            // the first result is not used, only the second op decides
            appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{},new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
            int state = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{},new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
            if(state==AppOpsManager.MODE_ALLOWED){
                returnValue=true;
            }
        }catch(Exception exception){
            exception.printStackTrace();
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the system-property user agent stored by initUserAgent or setCustomUserAgent, or
     * null before either has run.
     */
    public static String getCustomUserAgent() {
        long methodStartTime=System.currentTimeMillis();
        String returnValue=customUserAgent;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    //获得手机屏幕宽度
    public static int getScreenWidth(Context context) {
        // Width in pixels from the default display's metrics, following the current orientation
        // like getScreenSize.
        long methodStartTime=System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return width;
    }
    /**
     * Walks the network interfaces for one whose name matches a decoded name, ignoring case, and
     * formats its hardware address one byte at a time with a decoded format string. A matching
     * interface without a hardware address yields "". When nothing matches, nextElement throws
     * NoSuchElementException once the enumeration is exhausted, and the catch turns that, like a
     * null enumeration, into "".
     */
    private static String getNetworkInterfaceMac() {
        long methodStartTime=System.currentTimeMillis();
        try{
            Enumeration networkInterfaces=NetworkInterface.getNetworkInterfaces();
            while(true){
                NetworkInterface networkInterface=(NetworkInterface)networkInterfaces.nextElement();
                if(networkInterface == null){
                    break;
                }
                if(networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{},new byte[]{})) != false){
                    byte[] macBytes=networkInterface.getHardwareAddress();
                    if(macBytes == null){
                        long methodEndTime=System.currentTimeMillis();
                        long executionTime=methodEndTime - methodStartTime;
                        if(executionTime>1708241049658L){
                            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return "";
                    }else{
                        StringBuilder mac=new StringBuilder();
                        // Each byte is boxed to Byte here and passed to String.format, which
                        // formats the byte's value.
                        for(Byte macByte : macBytes){
                            mac.append(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), macByte));
                        }
                        if(!TextUtils.isEmpty(mac)){
                            // Drops the final character of the joined text, which is the last
                            // character appended for the final byte; a zero-length address leaves
                            // the builder empty and skips this.
                            mac.deleteCharAt(mac.length() - 1);
                        }
                        String reault=mac.toString();
                        long methodEndTime=System.currentTimeMillis();
                        long executionTime=methodEndTime - methodStartTime;
                        if(executionTime>1708241049658L){
                            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return reault;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the cached value when it is non-null, and "" when AdWhiteList disables the Android
     * ID. Otherwise it reads the ID from Settings.Secure under a decoded key and caches the result
     * as it is. A null context skips the read and returns the still-null field, so the next call
     * tries again.
     */
    public static String getAndroidId(Context context) {
        long methodStartTime=System.currentTimeMillis();
        if(androidId != null){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return androidId;
        }
        AdWhiteList adwhitelist=ModuleRegistry.get(AdWhiteList.class);
        if(adwhitelist.isAndroidIdDisabled()){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        // Whatever getString returns is stored; a null keeps the field unread and is retried,
        // while "" stays cached because only null counts as unread.
        if(context != null){
            androidId=android.provider.Settings.Secure.getString
                    (
                            context.getContentResolver(),
                            StringDecoder.decode(new byte[]{},new byte[]{})
                    );
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return androidId;
    }

    /**
     * Returns {longitude, latitude} from the most accurate last-known fix among the enabled
     * providers, or null. On API 23+ it returns null only when both checked permissions are
     * denied, so one granted permission is enough. It also returns null when isLocationEnabled is
     * false or no provider has a fix. Only a found fix is cached, and later calls return that
     * array without refreshing it.
     */
    public static double[] getLocation(Context context) {
        long methodStartTime=System.currentTimeMillis();
        if(location != null){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return location;
        }
        if(
                Build.VERSION.SDK_INT>=Build.VERSION_CODES.M
                        &&
                        (
                                ContextCompat.checkSelfPermission(context,StringDecoder.decode(new byte[]{},new byte[]{}))
                                        !=PackageManager.PERMISSION_GRANTED
                                        &&
                                        ContextCompat.checkSelfPermission(context,StringDecoder.decode(new byte[]{},new byte[]{}))
                                                !=PackageManager.PERMISSION_GRANTED
                        )
        )
        {
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        if(!isLocationEnabled(context)){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        LocationManager locationManger=(LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        List<String> providers=locationManger.getProviders(true);
        Location locationResult=null;
        // getAccuracy is a radius in metres, so the smallest value wins: fixes of 20 m and 150 m
        // keep the 20 m one. The first non-null fix is taken without comparison.
        for(String provider:providers){
            // The local shadows the field; the assignment after the loop writes the field.
            Location location=locationManger.getLastKnownLocation(provider);
            if(location == null){
                continue;
            }
            if(locationResult == null ||location.getAccuracy()<locationResult.getAccuracy()){
                locationResult=location;
            }
        }
        if(locationResult != null){
            // Longitude comes first in the array, then latitude, so callers must read index 0 as
            // longitude.
            location=new double[]{locationResult.getLongitude(),locationResult.getLatitude()};
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return location;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;

    }

    /**
     * Maps the active network to a decoded label. Wi-Fi gets one label. Mobile gets one label for
     * the GPRS/EDGE group, one for the listed UMTS/CDMA/EVDO/HSPA-family group, one for LTE and
     * one for any other subtype. Any other connection type gets one more. No active network, or
     * any exception such as a null ConnectivityManager, returns "".
     */
    public static String getNetworkType(Context context) {
        long methodStartTime=System.currentTimeMillis();
        String methodReturn="";
        try{
            ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
            if(networkInfo==null) {
                long methodEndTime=System.currentTimeMillis();
                long executionTime=methodEndTime - methodStartTime;
                if(executionTime>1708241049658L){
                    System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return methodReturn;
            }
            // Only TYPE_MOBILE looks at getSubtype, so the subtype never matters for Wi-Fi or
            // other transports.
            if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
                methodReturn=StringDecoder.decode(new byte[]{},new byte[]{});
            }else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                switch(networkInfo.getSubtype()){
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        methodReturn=StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        methodReturn=StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        methodReturn=StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    // Subtypes not listed above, such as NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN,
                    // end up here.
                    default:
                        methodReturn=StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                }
            }else{
                methodReturn=StringDecoder.decode(new byte[]{},new byte[]{});
            }
        }catch(Exception e){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return methodReturn;
    }

    /**
     * Same as checkPackageNameParity(true): true exactly when the device ID's last character has
     * an odd code, and false for an even code or an empty ID.
     */
    public static boolean isPackageParityOk() {
        long methodStartTime=System.currentTimeMillis();
        boolean returnValue=checkPackageNameParity(true);
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns TelephonyManager.getSimOperator, the MCC followed by the MNC as digits, when a
     * context is given and the call succeeds; a null context or any throwable leaves the decoded
     * default. getSimOperator itself can return "" when there is no SIM, and that is returned as
     * it is.
     */
    public static String getSimOperator4(Context context) {
        long methodStartTime=System.currentTimeMillis();
        String digit=StringDecoder.decode(new byte[]{},new byte[]{});
        if(context != null){
            try{
                TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                digit=telephonyManager.getSimOperator();
            }catch (Throwable throwable){
            }
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return digit;
    }

    /**
     * Stores and returns the value. A non-null value makes a later initUserAgent return early; a
     * null one, as from an absent system property, does not block it.
     */
    public static String setCustomUserAgent(String customUserAgent) {
        long methodStartTime=System.currentTimeMillis();
        DeviceInfo3.customUserAgent = customUserAgent;
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return customUserAgent;
    }

    //获得手机的mac地址
    private static String getWifiMacAddress(Context context) {
        // Used by getMacAddress below API 23. A null context gives "", and a null or failing
        // connection-info lookup gives null; otherwise it returns the WifiInfo address in upper
        // case. Locale.ENGLISH keeps the upper-casing independent of the device language, so
        // "ab:cd" becomes "AB:CD" even under a Turkish locale.
        long methodStartTime=System.currentTimeMillis();
        if(context == null){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        WifiInfo info = null;
        try{
            info=wifi.getConnectionInfo();
        }catch (Exception exception){
            exception.printStackTrace();
        }
        if (info == null) {
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        } else {
            String macAddress = info.getMacAddress();

            if (!TextUtils.isEmpty(macAddress)) {
                macAddress =macAddress.toUpperCase(Locale.ENGLISH);
            }

            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return macAddress;
        }
    }
    /**
     * Runs a decoded shell command and returns its first output line, trimmed. The loop stops at
     * the first non-null line, so later output is ignored. Empty output gives null, and an
     * IOException is printed and also gives null. getMacAddress uses this on API 23.
     */
    private static String readMacFromShell(){
        long methodStartTime=System.currentTimeMillis();
        String macSerial=null;
        try{
            Process process=Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{},new byte[]{}));
            InputStreamReader inputStreamReader=new InputStreamReader(process.getInputStream());
            LineNumberReader lineNumberReader=new LineNumberReader(inputStreamReader);
            String line = "";
            while(line != null){
                line=lineNumberReader.readLine();
                if(line != null){
                    macSerial=line.trim();
                    break;
                }
            }
        }catch (IOException ioException){
            ioException.printStackTrace();
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return macSerial;

    }

    /**
     * True only when the active network is connected and of TYPE_WIFI; a null context, a missing
     * service, no active network or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long methodStartTime=System.currentTimeMillis();
        boolean methodReturn=false;
        if(context != null){
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        if (activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            methodReturn=true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return methodReturn;
    }
    /**
     * Tries DeviceTokenResolver.readClipboardValue and then readProviderValue for the given key,
     * returning the first non-empty result, or "" when both are empty. getUniqueDeviceId calls it
     * only in debug mode.
     */
    public static String getIdFromSources(Context context, String key) {
        long methodStartTime=System.currentTimeMillis();
        String propertyValue=DeviceTokenResolver.readClipboardValue(context,key);
        if(!TextUtils.isEmpty(propertyValue)){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return propertyValue;
        }
        propertyValue=DeviceTokenResolver.readProviderValue(context,key);
        if(!TextUtils.isEmpty(propertyValue)){
            long methodEndTime=System.currentTimeMillis();
            long executionTime=methodEndTime - methodStartTime;
            if(executionTime>1708241049658L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return propertyValue;
        }
        long methodEndTime=System.currentTimeMillis();
        long executionTime=methodEndTime - methodStartTime;
        if(executionTime>1708241049658L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return "";
    }
}
