/*
 * Wraps the CrashReport crash-reporting SDK. initCrashSdk builds a UserStrategy from device and
 * app details and starts reporting; the trigger methods fire the SDK's test crashes;
 * reportCaughtException forwards handled exceptions. readProcFirstLine supplies the name that
 * decides whether this process uploads reports. Extra key/value data for each crash comes from the
 * caller's ExtraInfoProvider through the crash callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashHelper {

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * Returns the trimmed first line of a file whose path joins two decoded parts around pid. An
     * empty file makes readLine return null, which is returned as is, and the reader is closed in
     * finally, where a failure to close is only printed.
     */
    public static String readProcFirstLine(int pid) {

        BufferedReader reader = null;
        String result;
        try {
            reader = new BufferedReader(
                    new FileReader(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + pid +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )));
            result = reader.readLine();
            if (!TextUtils.isEmpty(result)) {
                result = result.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, including a missing file, becomes a null result.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void reportCaughtException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public static void initCrashSdk(Context context, String channel, String deviceId,
                                    String deviceModel, String versionName,
                                    String versionCode, boolean debug,
                                    final ExtraInfoProvider provider) {

        try {

            String packageName = context.getPackageName();
            // A null name also enables upload below, so a failed read never stops this process
            // from reporting.
            String processName = readProcFirstLine(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Only the main process uploads crash reports
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            // The version string is formatted from a decoded pattern, with versionName and then
            // versionCode as arguments.
            strategy.setAppVersion(String.format(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    versionName, versionCode));
            strategy.setAppPackageName(packageName);
            // The callback is synchronized on the anonymous callback object, so concurrent crashes
            // reach the provider one at a time; a null provider throws a NullPointerException
            // inside the callback.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                synchronized public Map<String, String> onCrashHandleStart(int crashType, String
                        errorType, String errorMessage, String errorStack) {
                    return provider.provideExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });
            // The app id is read from the application's manifest meta-data under a decoded key; if
            // there is no meta-data bundle, the NullPointerException is caught below and the SDK
            // is not initialized.
            CrashReport.initCrashReport(
                    context,
                    context.getPackageManager().getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    ).metaData.getString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )),
                    debug,
                    strategy

            );
        } catch (Exception e) {
            // Any setup failure is printed and swallowed, so the caller gets no sign that
            // reporting is off.
            e.printStackTrace();
        }
    }

    /**
     * Returns the version name, null if getPackageInfo returns null, or an empty string if the
     * lookup throws NameNotFoundException.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo == null ? null : packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Called from the crash callback with the SDK's crash details; the returned map is handed
     * straight back to the SDK as extra data for that report.
     */
    public interface ExtraInfoProvider {
        Map<String, String> provideExtraInfo(int crashType, String errorType, String
                errorMessage, String errorStack);
    }

}
