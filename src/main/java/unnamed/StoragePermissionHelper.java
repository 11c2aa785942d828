/*
 * Runs runtime storage-permission requests for a MustCheckPermissionActivity, with one flow for
 * storage and one for storage plus phone state. Each request method calls the activity's success
 * callback if permission is already held, hands it a rationale object if one should be shown, or
 * else asks the system directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which matches the request code and reports granted, denied or
 * never-ask-again. Rationale objects hold the activity weakly and re-issue the same request code
 * when proceeding.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import permissions.dispatcher.PermissionRequest;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {

    /**
     * The two request codes tell onRequestPermissionsResult which flow a result belongs to, so
     * they must stay distinct.
     */
    private static final int REQUEST_CODE_STORAGE = 0;

    private static final int REQUEST_CODE_STORAGE_PHONE_STATE = 1;

    private static final String[] STORAGE_PERMISSIONS = new String[] {
    };

    private static final String[] STORAGE_PHONE_STATE_PERMISSIONS = new String[] {
    };

    private StoragePermissionHelper() {

    }

    /**
     * Returns the shared array itself, so a caller that changes it alters every later request.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getStorageAndPhoneStatePermissions() {
        return STORAGE_PHONE_STATE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = getStoragePermissions();
        if(PermissionUtils2.hasPermissions(activity, permissions)) {
            activity.checkStorageNeedPermission();
        } else {
            // If the system says to explain first, the activity gets a StorageRationale and
            // decides when to call proceed or cancel.
            if(PermissionUtils2.shouldShowRationale(activity, permissions)) {
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
            }
        }
    }

    public static void requestStorageAndPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = getStorageAndPhoneStatePermissions();
        if(PermissionUtils2.hasPermissions(activity, permissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if(PermissionUtils2.shouldShowRationale(activity, permissions)) {
                activity.onStorageNotPhoneStateShowRationale(new
                    StorageAndPhoneStateRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, permissions,
                    REQUEST_CODE_STORAGE_PHONE_STATE);
            }
        }
    }

    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity,
        int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CODE_STORAGE:
            // isAllGranted decides success over every entry in grantResults.
            if(PermissionUtils2.isAllGranted(grantResults)) {
                activity.checkStorageNeedPermission();
            } else {
                // After a denial, no longer being asked to show a rationale is read as "never ask
                // again"; otherwise it is an ordinary denial.
                if(!PermissionUtils2.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
            }
            break;
        case REQUEST_CODE_STORAGE_PHONE_STATE:
            if(PermissionUtils2.isAllGranted(grantResults)) {
                activity.checkStorageNotPhoneStateNeedPermission();
            } else {
                if(!PermissionUtils2.shouldShowRationale(activity,
                    STORAGE_PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
            }
            break;
        // Codes from other requests are ignored, so the activity may route all its results through
        // here.
        default:
            break;
        }
    }

    public static final class StorageRationale implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; both
         * callbacks do nothing once it is collected.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if(activity == null) return;
            // Uses the same request code as the direct path, so the result is handled by the same
            // case.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(),
                REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if(activity == null) return;
            // Cancelling the rationale is reported the same way as an ordinary user denial.
            activity.onStorageDenied();
        }
    }

    public static final class StorageAndPhoneStateRationale implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageAndPhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if(activity == null) return;
            // Its result returns through REQUEST_CODE_STORAGE_PHONE_STATE in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, getStorageAndPhoneStatePermissions(),
                REQUEST_CODE_STORAGE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if(activity == null) return;
            activity.onStorageNotPhoneStateDenied();
        }
    }
}
