package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * The app's own start-up state: the Application (handed over by the Application's onCreate through
 * {@link #init(Application)}) and what is read from it.
 */
public class AppBootstrap {

    private static Application application;

    protected AppBootstrap() {
    }

    /** Called once by the Application's onCreate: every holder of the app context is given it here. */
    public static void init(Application app) {
        application = app;
        AppContextHolder2.getInstance().init(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether this process is the app's main process (its name is the package name). */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * The app's server (scheme, host and port, e.g. http://127.0.0.1:8080): the one host setting of the app, the
     * system property {@code drama.host}; empty when not set.
     */
    public static String getHost() {
        return System.getProperty("drama.host", "");
    }

    public static String getModelName() {
        return Build.MODEL;
    }
}
