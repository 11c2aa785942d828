/*
 * Reads device, network and app facts for callers that want them as strings, numbers or flags.
 * Many methods look up an Android system service by a decoded name and read one value from it.
 * Several fall back to an empty string, null, 0, false or a decoded default when the context is
 * null or the lookup throws. Two results live in static fields: the tablet check is computed once
 * per process, and an id passed to setCachedId is kept once it is non-empty. getMacAddress depends
 * on getLocalInetAddress to choose the network interface.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * True on API level 19 and above. It is evaluated once, when the class loads.
     */
    public static final boolean hasKitKat = Build.VERSION.SDK_INT >= 19;
    /**
     * Holds the first non-empty id passed to setCachedId. Null or empty means nothing has been
     * stored yet.
     */
    private static String cachedId = null;
    /**
     * tabletCached is meaningful only after tabletChecked has become true.
     */
    private static boolean tabletChecked = false, tabletCached;

    private static boolean checkTabletLayout(final Context context) {
        // Masking keeps only the screen-size bucket, which is then compared numerically, so both
        // large and xlarge buckets count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取设备手机号码
     */
    public static String getPhoneNumber(Context context) {
        if (context != null) {
            TelephonyManager  telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The number comes straight from TelephonyManager and may itself be null or empty.
            return telephonyManager.getLine1Number();
        }

        return "";
    }

    public static String getRegionCode(final Context context) {
        final Locale localeDefault = Locale.getDefault();
        String string = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                final String upperCase = telephonyManager.getSimCountryIso();
                // Joins the default locale's language and the SIM country, both lower-cased,
                // through a decoded pattern. Any failure is swallowed and falls through to the
                // locale-only form below.
                if (upperCase != null && !upperCase.equals("")) {
                    string = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), localeDefault.getLanguage().toLowerCase(), upperCase.toLowerCase());
                }
            }
        }
        catch (Throwable t) {}
        // When the SIM gives no country, the locale's own country takes its place.
        if (string == null || string.equals("")) {
            string = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), localeDefault.getLanguage().toLowerCase(), localeDefault.getCountry().toLowerCase());
        }
        String lowerCase = string;
        if (string == null) {
            lowerCase = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return lowerCase;
    }

    public static int getScreenWidth(final Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(final Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getSimOperator(final Context context) {
        String networkOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                // The decoded default set above is kept when the context is null or the lookup
                // throws.
                networkOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            }
            catch (Throwable t) {}
        }
        return networkOperator;
    }

    public static boolean isTablet(final Context context) {
        // Only the first call's context decides the cached answer, and later contexts are ignored.
        if (DeviceInfo.tabletChecked) {
            return DeviceInfo.tabletCached;
        }
        // The flag is set before the check runs, so if checkTabletLayout throws, later calls
        // return false.
        DeviceInfo.tabletChecked = true;
        DeviceInfo.tabletCached = checkTabletLayout(context);
        return DeviceInfo.tabletCached;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for no extra package data. A failed lookup is printed and the empty
            // default is returned.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 返回屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads metrics from the window service's default display and joins them as width, decoded
        // separator, then height.
        WindowManager systemService = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display defaultDisplay = systemService.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * 判断是否存在网络
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                // Only NoSuchFieldError is caught here, so any other exception reaches the caller.
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    // A network that exists but is not yet connected counts as no network.
                    if (info != null && info.isConnected()) {
                        /* 获取网络连接状态 */
                        return true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * @param context The context
     * @return The Android ID
     */
    public static String getAndroidId(Context context) {
        String android_id = null;
        if (context != null) {
            // Returns null when the context is null, and also when Settings.Secure has no value
            // for the key.
            android_id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return android_id;
    }

    /**
     * 读取缓存的设备号
     */
    public static String getCachedId(Context context) {
        // Null and empty cached values both come back as an empty string.
        if (TextUtils.isEmpty(cachedId)) {
            return "";
        } else {
            return cachedId;
        }
    }

    public static void setCachedId(String deviceId) {
        // Write-once: after a non-empty id is stored, later calls change nothing. Passing null or
        // empty leaves the slot open.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = deviceId;
        }
    }


    /**
     * 获取设备Mac 地址
     */
    public static String getMacAddress() {
        String macSerial = null;
        String str = "";
        try {
            // If no usable address exists, local is null and the lookup throws. An interface
            // without a hardware address makes mac null. In both cases the catch below returns
            // null.
            InetAddress local = getLocalInetAddress();
            NetworkInterface interface1 = NetworkInterface
                    .getByInetAddress(local);
            byte[] mac = interface1.getHardwareAddress();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                // Masking with 0xFF maps a negative byte into 0..255, so toHexString gives one or
                // two digits. For example, byte -86 becomes 170, which is "aa".
                String s = Integer.toHexString(mac[i] & 0xFF);
                // 0 + s concatenates a leading zero, so 0x0a becomes "0a". Bytes {0x0a, 0xaa}
                // build "0a:aa", which is upper-cased to "0A:AA".
                buffer.append(s.length() == 1 ? 0 + s : s);
            }

            str = buffer.toString();
            macSerial = str.toUpperCase();

        } catch (Exception e) {
        }

        return macSerial;

    }

    /**
     * 判断是否是WiFi连接
     */
    public static boolean isWifiConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        // Only the active network is examined, so a connected mobile network
                        // returns false even if Wi-Fi is also up.
                        return info.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {

            Enumeration<NetworkInterface> en_netInterface = NetworkInterface
                    .getNetworkInterfaces();
            // Scans interfaces in enumeration order and keeps the first address that is not
            // loopback and whose host text lacks the decoded marker.
            while (en_netInterface.hasMoreElements()) {

                NetworkInterface ni = (NetworkInterface) en_netInterface
                        .nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    // ip is reset to null after each rejected address, so the outer check can tell
                    // whether this interface produced a match.
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() &&
                            ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getNetworkType(final Context context) {

        String netType = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                // No active network gives an empty string.
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int networkType = networkInfo.getSubtype();
                // Mobile subtypes fall into three labelled groups, with LTE alone in the last. Any
                // other subtype, including 0 for unknown, gets the default label.
                switch (networkType) {
                    case 1://TelephonyManager.NETWORK_TYPE_GPRS:
                    case 2://TelephonyManager.NETWORK_TYPE_EDGE:
                    case 4://TelephonyManager.NETWORK_TYPE_CDMA:
                    case 7://TelephonyManager.NETWORK_TYPE_1xRTT:
                    case 11://TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3://TelephonyManager.NETWORK_TYPE_UMTS:
                    case 5://TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case 6://TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case 8: //TelephonyManager.NETWORK_TYPE_HSDPA:
                    case 9: //TelephonyManager.NETWORK_TYPE_HSUPA:
                    case 10: //TelephonyManager.NETWORK_TYPE_HSPA:
                    case 12://TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case 14://TelephonyManager.NETWORK_TYPE_EHRPD:
                    case 15://TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13: //TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }

            } else {
                // Connection types other than Wi-Fi and mobile share one separate label.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // Any failure, such as a null service, is printed, and the label set so far (possibly
            // empty) is returned.
            e.printStackTrace();
        }
        return netType;
    }


    /**
     * 获取 SIM 卡国家代码
     */
    public static String getCountryIso(Context context) {
        String countryIso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (tm != null) {
                countryIso = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
            // ignore
        }
        // An empty or missing SIM value falls back to the default locale's country in lower case.
        // A SIM value is returned unchanged.
        if (countryIso == null || countryIso.equals(""))
            countryIso = Locale.getDefault().getCountry().toLowerCase();
        return countryIso;
    }


    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Exceptions from the lookup reach the caller, such as SecurityException when phone-state
        // permission is missing.
        return tm.getDeviceId();
    }
}
