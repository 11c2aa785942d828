/*
 * Routes the system's permission result to StoragePermissionHelper, which picks the hook to call
 * below. Screens override only the hooks they care about.
 */
package com.syvetor.basis.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;

import unnamed.StoragePermissionHelper;

/**
 * A screen that needs the storage (and phone state) permissions: {@link StoragePermissionHelper} asks for them and
 * calls back here. Granted: the {@code check...NeedPermission} hooks; a rationale is due: it goes on asking; denied
 * or never-ask-again: the matching hooks, which do nothing unless a screen overrides them.
 */
public class MustCheckPermissionActivity extends AppCompatActivity {

    /** The storage permissions are granted. */
    public void checkStorageNeedPermission() {
    }

    /** The storage and phone state permissions are granted. */
    public void checkStorageNotPhoneStateNeedPermission() {
    }

    /**
     * By default the rationale step just continues the request without showing any explanation;
     * the phone-state variant below does the same.
     */
    public void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    public void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    public void onStorageDenied() {
    }

    public void onStorageNeverAskAgain() {
    }

    public void onStorageNotPhoneStateDenied() {
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets only the request code and the grant results, not the permission names,
        // and picks the hook from those.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
