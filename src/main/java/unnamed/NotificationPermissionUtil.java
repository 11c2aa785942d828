/*
 * Checks whether the app may post notifications and opens a settings screen for changing that.
 * isNotificationEnabled chooses its method by SDK level: below 19 it assumes enabled, from 19 to
 * 23 it queries AppOpsManager by reflection, and from 24 up it asks NotificationManagerCompat.
 * openNotificationSettings first asks isTargetDevice. On that model it uses a fixed action and
 * URI; otherwise it builds the Intent by SDK level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知推送权限工具
 */
public class NotificationPermissionUtil {

    /**
     * Names of the AppOpsManager method and field that the reflection lookups use, decoded once
     * when the class loads.
     */
    private static final String opCheckMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opIntFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断通知权限是否打开
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();

        // Below SDK 19 no query is made and notifications count as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1708241049384L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            // The system service name is decoded at call time, and the result is cast to
            // AppOpsManager.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            // 通过反射查询 AppOps 中的通知权限状态
            int result;
            try {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looked up with an (int, int, String) signature, matching the invoke order of op
                // value, uid and package name.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(opCheckMethodName, new Class[]{int.class, int.class, String.class});

                Field opPostNotificationValue = appOpsClass.getDeclaredField(opIntFieldName);

                // Field.get ignores its argument only for a static field. Any reflection failure
                // here is caught below.
                int value = (int) opPostNotificationValue.get(Integer.class);
                result = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);

            } catch (Exception e) {
                // Any failure in lookup, field access or invoke is reported as disabled, so the
                // method returns false.
                e.printStackTrace();
                long costMd = System.currentTimeMillis() - startTime;
                if (costMd > 1708241049384L) {
                    System.out.println(costMd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Only mode 0 (AppOpsManager.MODE_ALLOWED) counts as open. Any other mode yields
            // false.
            boolean isOpen = 0 == result;
            long costMe = System.currentTimeMillis() - startTime;
            if (costMe > 1708241049384L) {
                System.out.println(costMe + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOpen;
        } else {
            // From SDK 24 the compat manager answers directly without reflection.
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            boolean isOpened = manager.areNotificationsEnabled();
            long costMf = System.currentTimeMillis() - startTime;
            if (costMf > 1708241049384L) {
                System.out.println(costMf + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOpened;
        }
    }

    /**
     * 打开通知推送设置
     */
    public static void openNotificationSettings(final Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // NEW_TASK is needed because the context may not be an Activity, and Android rejects
        // startActivity from a non-Activity context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check wins over every SDK branch. On that device the SDK level is not
        // consulted.
        if (isTargetDevice()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The data URI is built from a decoded scheme plus this app's package name, with no
            // fragment.
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // SDK 26 and up pass the package name and uid as extras instead of a data URI.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // android 5.1-7.1
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Applies to SDK 22 through 25, since the test is strictly greater than LOLLIPOP
                // (21). SDK 21 and below fall to the URI-based branch.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // 其他
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // No handler is checked first. If nothing resolves the Intent, ActivityNotFoundException
        // reaches the caller.
        context.startActivity(intent);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049384L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判定是否为特定机型
     */
    public static boolean isTargetDevice() {
        long startTime = System.currentTimeMillis();
        // Exact, case-sensitive match against Build.MODEL. Calling equals on the decoded string
        // means a null model gives false.
        boolean isSuit = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049384L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuit;
    }

}
