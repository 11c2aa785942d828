/*
 * Thin static wrappers over PermissionsDispatcher's PermissionUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/** Permission checks of the storage helper, through PermissionsDispatcher's PermissionUtils. */
public class PermissionUtils2 {

    /**
     * True only when every listed permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /**
     * True when any one of the listed permissions warrants a rationale.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    /**
     * False for an empty array, and false when any result is other than granted.
     */
    public static boolean isAllGranted(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
