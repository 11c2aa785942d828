/*
 * Reads the app's version name from the PackageManager once and keeps it in static fields, then
 * splits it on a decoded separator to derive the major, minor and patch numbers. Each number is
 * also cached. Every getter computes its value on first use and reuses the cached value afterward.
 * getFullVersion builds on the major and minor getters, joining the two numbers with a decoded
 * joiner.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionHelper {
    private static String versionName;
    private static String fullVersion;
    /**
     * -1 means "not parsed yet"; a version name with too few parts leaves the field at -1, so
     * parsing is retried on every call.
     */
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static int majorVersion = -1;

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] arr = getVersionName(context).split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A non-numeric segment makes Integer.parseInt throw NumberFormatException, which is
            // not caught here.
            if (arr.length >= 2) minorVersion = Integer.parseInt(arr[1]);
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] arr = getVersionName(context).split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (arr.length >= 3) patchVersion = Integer.parseInt(arr[2]);
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] arr = getVersionName(context).split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (arr.length != 0) majorVersion = Integer.parseInt(arr[0]);
        }
        return majorVersion;
    }

    public static String getFullVersion(Context context) {
        // The result embeds -1 for any part that could not be parsed, and that string is then
        // cached like any other.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                // Flag 0 asks only for basic package info, which is enough to read versionName.
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Callers always get a non-null string, with "" standing in when no name is available.
        if (versionName == null) return "";
        return versionName;
    }
}
