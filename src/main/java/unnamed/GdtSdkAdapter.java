/*
 * Connects one ad SDK to the `AdLoaderBase` framework. `doLoad` resolves an app id from the config
 * and keeps it in `appId`. It then turns off install-status collection, initializes `GDTAdSdk`,
 * switches on multi-process mode and calls `pause()`. `onActivityReady` requests any of three
 * runtime permissions that are still missing on API 23 and up. `logStatus` passes its flag to the
 * SDK as the privacy agreement. Every method times its own body and prints the elapsed time only
 * past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkAdapter extends AdLoaderBase {
    /**
     * Written only by `doLoad`. It is null before `doLoad` runs and may stay null or empty when no
     * id resolves; `getAppId` returns it unchanged.
     */
    private String appId;

    /**
     * Collects only the permissions the activity lacks and asks for them in one call with request
     * code 1024. When all three are already granted, nothing is requested. The API 23 target
     * matches the version guard in `onActivityReady`.
     */
    @TargetApi(23)
    private void requestPhonePermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty list is skipped, so an activity holding every permission gets no request.
        if (permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; otherwise the
        // timing has no effect.
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logStatus(boolean isAdEnabled) {
        long startTime = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(isAdEnabled);
        AppLog.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAdEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The base class handles the activity first; the permission request follows only on API 23
        // or later.
        super.onActivityReady(activity);
        // 针对6.0及以上设备，需要申请一次权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPhonePermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        // Logs the current value on each call, including null before `doLoad`.
        long startTime = System.currentTimeMillis();
        AppLog.info(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String result = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad(Context context, AdConfig2 cfg) {
        long startTime = System.currentTimeMillis();
        String platformKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // If no app id is configured, fall back to the first entry of the platform list.
        appId = cfg.resolveAppIdFromName();
        if (TextUtils.isEmpty(appId)) {
            List<String> adList = cfg.getExtras(platformKey);
            if (adList != null && adList.size() > 0) {
                appId = adList.get(0);
            }
        }
        // With no id from either source, this logs an error and returns before any SDK call, so
        // neither `init` nor `pause()` runs.
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241048905L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 禁止收集应用安装状态
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        // Reached only after a successful `init`.
        pause();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        boolean supported = adType == 6 || adType == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public int getSortOrder() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canLoad(int adType) {
        long startTime = System.currentTimeMillis();
        boolean result = adType == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
