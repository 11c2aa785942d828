/*
 * Static Android helpers for the app's own process and for installed packages. They post a
 * short-lived notification, check whether the app's task or process is in front, and resolve the
 * current process name through several fallbacks. They also start activities or other apps and
 * read labels, icons, version info and archive validity from PackageManager. The PackageManager
 * lookups catch failures and turn them into null, empty, zero or false results instead of
 * throwing. The methods are independent, except that getProcessName may fall back to
 * getProcessNameByReflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 应用工具类
 */

public class ApkCleaner {

    /**
     * Posts a high-priority auto-cancel notification, reports it to the analytics push helper, and
     * removes it from a background thread after about two seconds. Any exception during setup is
     * swallowed.
     */
    public static void showNotification(@DrawableRes int drawerImageRes, Context context, String title, String content) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(drawerImageRes)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();


            // The app-name tag plus id 65670 identify the notification, so the later cancel must
            // pass the same pair. A second call within two seconds replaces the first
            // notification, and the first call's thread then cancels the new one early.
            notificationManager.notify(context.getString(R.string.app_name), 65670, notification);

            PushAutoTrackHelper.onNotify(notificationManager, context.getString(R.string.app_name), 65670, notification);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupted sleep is only logged, so the cancel then happens early
                        // rather than being skipped.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();

        } catch (Exception e) {

        }

    }


    /**
     * Returns true if any of up to 50 running tasks has a top activity from this package. The task
     * order is not checked, so a task behind others still counts.
     */
    public static  boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : appTasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a running process has foreground importance and carries this application's
     * main process name; other foreground processes of the app do not count.
     */
    public static  boolean isAppProcessForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> apps = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : apps) {
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && app.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the current process name in order: the platform API on Android P and later, then a
     * file read, then the ActivityManager process list matched by pid, then reflection. Each later
     * source is tried only when the earlier one gives nothing.
     */
    public static  String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = Application.getProcessName();
            if (!TextUtils.isEmpty(procName)) {
                return procName;
            }
        }
        try {
            // The file path is assembled from two decoded strings around this process id. A read
            // failure is logged and falls through to the next source.
            File cmdline = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader reader = new BufferedReader(new FileReader(cmdline));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = mActivityManager.getRunningAppProcesses();
        // If the process list exists but has no entry for this pid, the method returns null
        // without trying reflection. Reflection runs only when the list itself is null.
        if (runningAppProcessInfo != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return null;
        }
        return getProcessNameByReflection();
    }


    /**
     * 跳转Activity，检测异常防止崩溃
     */
    public static void startIntent(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    public static  boolean startActivitySafely(Context context, Intent intent) {
        try {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added to the caller's intent, which is changed in place.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns the package's display label, or null when the package is not found or loading the
     * label fails.
     */
    public static  String getAppLabel(Context context, String packageName) {
        String  labelStr;

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo packageInfo = pm.getApplicationInfo(packageName, 0);
            labelStr =packageInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            labelStr=null;

        }

        return labelStr;
    }

    public static  String getProcessNameByReflection() {
        try {
            // Loads the class named by the decoded string without initializing it, then calls its
            // declared no-argument method as static through reflection. A non-String result or any
            // Throwable gives null.
            Class<?> classActivityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method methodCurrentProcessName = classActivityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            methodCurrentProcessName.setAccessible(true);
            Object processName = methodCurrentProcessName.invoke(null);
            if (processName instanceof String)
                return (String) processName;
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * Moves the first matching task to the front, checking up to 50 running tasks for one whose
     * top activity belongs to this package. If none matches, nothing happens.
     */
    public static  void bringAppToFront(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> appTasks = manager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : appTasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                manager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    public static  String getVersionName(Context context, String packageName) {
        // Stays "" when the lookup fails, but the result is null if the package reports no version
        // name.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }



    /**
     * @param context     context
     * @param packageName 包名
     * @return 是否成功
     */
    public static  boolean launchApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // No NEW_TASK flag is added here, unlike startActivitySafely. Any exception from
            // starting the intent is logged and reported as false.
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
    }

    /**
     * 应用是否存在
     *
     * @param context     context
     * @param packageName 包名
     * @return boolean
     */
    public static  boolean isAppInstalled(Context context, String packageName) {
        // A null context or empty name gives false without querying. Otherwise any lookup failure
        // leaves packageInfo null, which also gives false.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {

        }
        return packageInfo != null;
    }


    /**
     * 获取应用版本号
     *
     * @return VersionCode
     */
    public static  int getVersionCode(Context context, String packageName) {
        // Stays 0 when the package cannot be read, so callers cannot tell a missing package from a
        // real version code of 0.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Parses the archive with activities included and counts it valid when a non-empty package
     * name comes out. A null result or any exception gives false; the boxed result is never null.
     */
    public static  Boolean isArchivePackageValid(Context context, String archiveFilePath) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception ignored) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    public static  Drawable getAppIcon(Context context, String packageName) {
        // Same guard as isAppInstalled; an unknown package or a failed icon load also gives null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo packageInfo = pm.getApplicationInfo(packageName, 0);
            icon = packageInfo.loadIcon(pm);
        } catch (Exception e) {

        }
        return icon;
    }
    /**
     * 获取手机最前端activity Name
     */
    public static  String getTopActivityClassName(Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
        String pkg = context.getPackageName();

        if(list != null && !list.isEmpty())
        {
            int n = list.size();
            int k = 0;

            // Picks the first of up to 10 tasks whose top or base activity is from this package.
            // If none matches, k stays 0 and the first task's top activity is used, so the name
            // may belong to another app. The method returns null only when the task list is null
            // or empty.
            for(int i = 0; i < n; i++)
            {
                if(list.get(i).topActivity.getPackageName().equals(pkg)
                        || list.get(i).baseActivity.getPackageName()
                        .equals(pkg))
                {
                    k = i;
                    break;
                }
            }


            return list.get(k).topActivity.getClassName();

        }
        return null;
    }


}
