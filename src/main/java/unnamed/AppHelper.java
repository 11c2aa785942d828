/*
 * Static helpers that an Android app can call from anywhere: opening system screens and
 * installers, showing permission dialogs, reading device and installed-app details, and keeping a
 * persistent id. Most helpers reach the system through the Application from getApplication, so
 * they need no Activity, and the intents they build set FLAG_ACTIVITY_NEW_TASK. The four
 * capability checks all go through checkPermission, which in debug builds may take its answer from
 * ConfigStore before it falls back to ApkCleaner. The settings button of showAlertDialog calls
 * openAppSettings, and getUniqueId stores the result of generateId in SharedPrefsManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    /**
     * Private constructor, since the class holds only static members.
     */
    private AppHelper() {
    }

    /**
     * Builds an intent whose data URI ends with this app's package name and starts it from the
     * application context, which is why FLAG_ACTIVITY_NEW_TASK is needed; Android rejects a start
     * from a non-Activity context without it.
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A fixed-name wrapper over checkPermission, so debug config can override the result.
     */
    public static boolean isAutoStartAllowed() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context argument is not read; the check uses the application context.
     */
    public static boolean hasPopupPermission(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a two-slot array with the device id at index 0 and the MAC at index 1. A null
     * context or an exception from DeviceConfig leaves the unfilled slots null, so callers must
     * check each entry; if getMac throws, index 0 is kept.
     */
    public static String[] getDeviceIds(Context context) {
        String[] deviceInfo = new String[2]; // Create an array to hold deviceId and mac

        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceId(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception ignore) {
            }
        }

        return deviceInfo;
    }

    /**
     * Same dialog as showAlertDialog, but the host Activity stays open after either button.
     */
    public static void showAlertDialogWithoutFinish(Context context, String msg) {
        showAlertDialog(context, msg, false);
    }

    /**
     * Resolves through AppContextHolder2, so that holder must already have a context before any
     * helper here runs.
     */
    public static Application getApplication() {
        return (Application) AppContextHolder2.getInstance().getContext().getApplicationContext();
    }

    /**
     * FileIntentUtils attaches the file at binPath to the intent with a fixed type string, and
     * then ApkCleaner launches it with the caller's context.
     */
    public static void installApk(String binPath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(binPath);
        FileIntentUtils.setFileData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        ApkCleaner.startIntent(context, intent);
    }

    /**
     * The positive button calls shouldRequest.again(true) and the negative button calls
     * again(false); each click is then reported to SensorsDataAutoTrackHelper.
     */
    public static void showRationaleDialog(Activity context, String msg, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(context).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(msg).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                shouldRequest.again(true);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                shouldRequest.again(false);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    /**
     * Treats a missing or empty cached value as absent and only then makes a new id. applyAsync
     * saves it without blocking, and the new value is returned directly, not read back.
     */
    public static String getUniqueId() {
        String uniqueId;
        SharedPrefsManager sharedPreferences = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        uniqueId = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }

        uniqueId = generateId();
        sharedPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        sharedPreferences.applyAsync();

        return uniqueId;
    }

    /**
     * Puts subject and txt into extras under fixed keys, sets a fixed type, and wraps the intent
     * in a chooser with a null title.
     */
    public static void shareText(String txt, String subject) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), txt);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent dialogIntent = Intent.createChooser(intent, null);
        // Started from the application context, so it needs a new task
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(dialogIntent);
    }

    public static boolean isBackgroundPopAllowed() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing and a button must
     * close it. Both buttons dismiss it and, when isFinish is true, finish the Activity behind
     * conText if one is found; the positive button then also opens app settings.
     */
    public static void showAlertDialog(Context conText, String msg, boolean isFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(conText);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(msg);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    Activity activity = ActivityUtils.getActivityByContext(conText);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    Activity activity = ActivityUtils.getActivityByContext(conText);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps package name to label for each installed package without FLAG_SYSTEM. A package whose
     * label equals its name is skipped: one labelled with its own package name is left out, while
     * one labelled Notes is kept. A null context returns an empty map.
     */
    public static Map<String, String> getInstalledUserApps(Context context) {
        Map<String, String> appInfoMap = new HashMap<>();

        if (context == null)
            return appInfoMap;

        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            // The result is zero only when FLAG_SYSTEM is clear; the mask is positive, so a set
            // flag gives a value above zero.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                String appName = packageInfo.packageName;
                CharSequence appLabel = pm.getApplicationLabel(packages.get(i).applicationInfo);
                if (!appLabel.equals(appName)) {
                    appInfoMap.put(appName, String.valueOf(appLabel));
                }
            }
        }

        return appInfoMap;
    }

    /**
     * In debug builds, the permission's hash selects one of four config lookups, and equals
     * confirms the match because different strings can share a hash; an unmatched name reads as
     * empty. If the config value equals one fixed string the answer is true, and if it equals
     * another the answer is false.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (DebugFlags.isDebug()) {
            int index = -1;
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }

            String open;
            if (index == 0) {
                open = ConfigStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (index == 1) {
                open = ConfigStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (index == 2) {
                open = ConfigStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (index == 3) {
                open = ConfigStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                open = "";
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(open)) return true;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(open)) return false;
        }


        // Release builds, and debug builds whose config value is neither fixed string, get their
        // answer here.
        return ApkCleaner.isAppInstalled(context, permission);
    }

    /**
     * Appends five random digits from 0 to 9 to the current millisecond time, so a 13-digit
     * millisecond count gives an 18-character id. Ids made in the same millisecond differ only in
     * those digits, so two of them match with a chance of one in 100000.
     */
    private static String generateId() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * Another fixed-name wrapper over checkPermission that uses the application context.
     */
    public static boolean isFloatWindowAllowed() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
