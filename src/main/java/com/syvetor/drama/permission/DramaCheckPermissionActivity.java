/*
 * Runs a transparent-to-the-user permission step: a caller passes a callback to requestPermission,
 * which stores it in a static field and starts this activity. The activity then shows a statement
 * screen and asks, through the PermissionsDispatcher helper, for storage permissions alone or
 * storage plus phone state. The choice depends on isNotNeedImeiPermission. Each annotated result
 * handler reports the grant state to EventTracker and ends in allowAndFinish or rejectAndFinish,
 * which close the screen and fire the stored callback. A denial timestamp kept in cache prefs
 * stops the request from being shown again for 24 hours.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityHelper;
import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.EventTracker;
import unnamed.SharedPrefsManager;
import unnamed.StringDecoder;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Receives the outcome of one request: onAllowed after a grant, onRejected after a denial, a
     * never-ask-again answer, or a skip inside the 24-hour window.
     */
    public interface DramaPermissionCallback {

        void onAllowed();

        void onRejected();
    }

    /**
     * Static so it survives the gap between requestPermission and onCreate; it is read only in
     * allowAndFinish and rejectAndFinish and is not cleared there.
     */
    public static DramaPermissionCallback mDramaPermissionCallback;

    private static boolean isNotNeedImeiPermission() {
        // True on Android 10 (Q) and later, or when the stored setting is unset; either case drops
        // the phone-state permission from both the check and the request.
        boolean isNotNeed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !AppSettings.getInstance().isStoredValueSet();
        if (isNotNeed) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNotNeed;
    }

    private static boolean hasDenied() {
        long lastDeniedTime = SharedPrefsManager.getCachePrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // The default of 0 makes the difference huge when no denial was saved, so the result is
        // false; a denial saved 1 hour ago gives 3,600,000 < 86,400,000, so the result is true.
        return System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000;
    }

    private static void saveDenied() {
        SharedPrefsManager sharedPrefsManager = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        // applyAsync writes in the background, and hasDenied reads the same key on a later start.
        sharedPrefsManager.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sharedPrefsManager.applyAsync();
    }

    /**
     * 是否有所需的存储（及手机状态）权限
     */
    public static boolean hasPermission(Context context) {
        boolean storagePermission;
        // Checks two permission names on the storage-only path and three on the phone-state path,
        // matching the set the activity would request.
        if (isNotNeedImeiPermission()) {
            storagePermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            storagePermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storagePermission;
    }

    /**
     * 判断 手机状态 权限
     */
    public static boolean hasPhoneStatePermission() {
        boolean phoneStatePermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String selfLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + phoneStatePermission;
        return phoneStatePermission;
    }

    public static boolean hasStoragePermission() {
        boolean storagePermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return storagePermission;
    }

    /**
     * 是否需要向用户请求手机或存储权限
     */
    public static boolean needRequestPermission(Context context) {
        // Already granted means nothing to ask; otherwise the answer is to ask unless a denial
        // falls inside the last 24 hours.
        boolean hasPermission = hasPermission(context);
        if (hasPermission) {
            return false;
        }
        return !hasDenied();
    }

    /**
     * 请求手机或存储权限
     */
    public static void requestPermission(DramaPermissionCallback callback) {
        // Must be set before the activity starts, because the result handlers read it once the
        // user answers.
        mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), DramaCheckPermissionActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.setup(DramaCheckPermissionActivity.this);
        super.onCreate(savedInstanceState);
        // Inside the 24-hour window the screen is never shown and the caller gets onRejected at
        // once.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);
        TextView tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView permissionStorage = findViewById(R.id.permission_storage);
        SpannableString tri = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bold span covers characters 0 to 5, so the decoded text must be at least 5
        // characters long or setSpan throws.
        tri.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorage.setText(tri);

        TextView permissionImei = findViewById(R.id.permission_phonestate);
        tri = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The same rule holds with 8 characters for the phone-state text.
        tri.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionImei.setText(tri);

        if (isNotNeedImeiPermission()) {
            permissionImei.setVisibility(View.GONE);
            // Calls checkStorageNotPhoneStateNeedPermission directly if storage is already
            // granted; otherwise it requests it, and the answer arrives through
            // onRequestPermissionsResult.
            DramaCheckPermissionActivityPermissionsDispatcher.checkStorageNotPhoneStateNeedPermissionWithPermissionCheck(DramaCheckPermissionActivity.this);

            EventTracker.reportIdleFirst();
        } else {
            DramaCheckPermissionActivityPermissionsDispatcher.checkStorageNeedPermissionWithPermissionCheck(DramaCheckPermissionActivity.this);

            EventTracker.reportIdleFirst();
            EventTracker.reportIdleFifth();
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        // Reached only when all three permissions are granted, so both groups are reported as
        // granted.
        EventTracker.reportStateEpsilon(true);
        EventTracker.reportStateAlpha(true);

        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // Skips any rationale UI and goes straight to the system prompt.
        request.proceed();
    }

    // 不提示 拒绝 后
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Records the time of the denial so that onCreate and needRequestPermission skip asking
        // again for 24 hours.
        saveDenied();
        // The user may grant part of the set, so each group reports its actual current state
        // rather than false.
        EventTracker.reportStateEpsilon(hasStoragePermission());
        EventTracker.reportStateAlpha(hasPhoneStatePermission());
        rejectAndFinish();
    }

    // Never Ask Again 只发生在用户拒绝弹出框后并且不再询问权限
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // Unlike the denied handlers, this path saves no timestamp, so hasDenied does not block a
        // later request.
        EventTracker.reportStateEpsilon(hasStoragePermission());
        EventTracker.reportStateAlpha(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        // Only the storage state is reported, since phone state was not part of this request.
        EventTracker.reportStateEpsilon(true);

        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    // 不提示 拒绝 后
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        EventTracker.reportStateEpsilon(false);
        rejectAndFinish();
    }

    // Never Ask Again 只发生在用户拒绝弹出框后并且不再询问权限
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker.reportStateEpsilon(false);
        rejectAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // delegate the permission handling to the dispatcher
        DramaCheckPermissionActivityPermissionsDispatcher.onRequestPermissionsResult(DramaCheckPermissionActivity.this, requestCode, grantResults);
    }

    public void allowAndFinish() {
        // finish runs before the callback, so the callback code runs while this activity is
        // already finishing.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    @Override
    public void finish() {
        EventTracker.reportFlag(true);
        super.finish();
        // Zero resource ids suppress the exit animation, so the screen closes without a visible
        // transition.
        overridePendingTransition(0, 0);
    }
}
