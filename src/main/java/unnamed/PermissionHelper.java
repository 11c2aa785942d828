/*
 * Runs one runtime permission request, with a one-day cooldown after a stored denial time and a
 * fallback that opens an intent for the app's package. A single shared instance loads two
 * timestamps from preferences at construction, and saveTime keeps those fields in step with what
 * it writes. requestPermission exits early if the permission is already held or the cooldown is
 * active; otherwise it records a time, shows a tip for the scene, and hands the request to
 * PermissionUtils. Both result paths hide the tip before running the caller's callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper {

    private static PermissionHelper instance;

    private final PermissionTipManager storage;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, which still fits in an int.
     */
    private static final int DAY_MILLIS = 1000 * 60 * 60 * 24;
    private long firstRequestTime;
    private long lastDeniedTime;

    /**
     * The fields start from stored values, so the cooldown carries over across process restarts.
     */
    private PermissionHelper() {
        final PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstRequestTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        storage = new PermissionTipManager();
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public void requestPermission(Activity activity, String eventName, Runnable callback, Runnable deniedCallback) {
        // Both callbacks are run without a null check, so callers must pass non-null Runnables.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            callback.run();
            return;
        }

        // A value of 0 means no denial is stored. For example, a denial stored 10 hours ago gives
        // 36,000,000 < 86,400,000, so the request is skipped, the denied callback runs, and the
        // intent is started. After 25 hours the request proceeds.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < DAY_MILLIS) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            deniedCallback.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return;
        }
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty scene name falls back to a fixed default key.
        removeKey(TextUtils.isEmpty(eventName) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : eventName);
        // Captured before the request so onDenied can measure how quickly the result came back.
        final long requestStartTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                // Goes on with the request after the rationale instead of cancelling it.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                clearRecords();
                callback.run();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                clearRecords();
                // The intent is opened only if both denial lists are non-empty and the answer came
                // within 500 ms. A denial at 200 ms opens it; one at 2,000 ms only runs the denied
                // callback.
                if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0 && permissionsDenied != null && permissionsDenied.size() > 0 && System.currentTimeMillis() - requestStartTime < 500) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                deniedCallback.run();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Applied to the transient activity that hosts the request.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }

    public long readTime(String key) {
        // A new store is built on each read; nothing is cached here.
        return new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(key);
    }

    public void saveTime(String key) {
        final long time = System.currentTimeMillis();
        new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, time);

        // Only two specific keys also update the in-memory fields; any other key is written to
        // preferences alone.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            firstRequestTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = time;
        }
    }

    public void applyPermissionMode(Context context) {
        // Devices below API 23 get mode 1 and a log line, and all others get mode 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LoginManager2.getInstance().trigger(1);
            return;
        }
        LoginManager2.getInstance().trigger(2);
    }

    public void clearRecords() {
        // Both grant and denial call this, so the tip is hidden whatever the outcome.
        storage.cancelTip();
    }

    public void removeKey(String scene) {
        // Despite the name, this shows the tip for the given scene rather than removing a key.
        storage.showTip(scene);
    }
}
