/*
 * Connects a second ad SDK to the `AdLoaderBase` framework. `doLoad` reads an app id, app key and
 * web key from the config, falling back to the first extras entry when the id is empty. It builds
 * an `SdkConfig` whose custom controller denies reading installed packages, phone state and OAID,
 * yet still supplies IMEI, a device id and a stored OAID. It then calls `KsAdSDK.init` and
 * `pause()`. `logStatus` runs the base behavior and then sets personal recommendation from the
 * same flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkAdapter extends AdLoaderBase {
    @Override
    public void logStatus(boolean isAdEnabled) {
        long startTime = System.currentTimeMillis();
        // The base class runs first; the flag then also toggles the SDK's personalized
        // recommendation.
        super.logStatus(isAdEnabled);

        KsAdSDK.setPersonalRecommend(isAdEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(final Context context, AdConfig2 cfg) {
        long startTime = System.currentTimeMillis();
        String platformKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the app id has an extras fallback; the app key and web key may stay null and become
        // empty strings in the builder.
        String appId = cfg.resolveDefaultAppKey();
        String appKey = cfg.resolveBannerKey();
        String appWebKey = cfg.getUserIdValue();
        // If no app id is configured, fall back to the first entry of the platform list.
        if (TextUtils.isEmpty(appId)) {
            List<String> adList = cfg.getExtras(platformKey);
            if (adList != null && adList.size() > 0) {
                appId = adList.get(0);
            }
        }
        // With no app id, this logs an error and returns before the builder, so the SDK is not
        // initialized and `pause()` is not called.
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049091L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkConfig.Builder ksBuilder = new SdkConfig.Builder()
            .appId(appId)
            .appName(cfg.getProxyHost())
            .showNotification(true)
            .debug(cfg.isAdEnabled())
            .appKey(appKey == null ? "" : appKey)
            .appWebKey(appWebKey == null ? "" : appWebKey)
            // 自定义一些权限设置，可选
            .customController(new KsCustomController() {
                @Override
                public boolean canReadInstalledPackages() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public boolean canUsePhoneState() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public boolean canUseOaid() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public String getImei() {
                    long startTime = System.currentTimeMillis();
                    // Delegates to `DeviceInfo3` with the captured context; the result is passed
                    // to the SDK as is, null included.
                    String imei = DeviceInfo3.getImei(context);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return imei;
                }

                @Override
                public String getAndroidId() {
                    long startTime = System.currentTimeMillis();
                    String androidId = DeviceInfo3.getUniqueDeviceId(context);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return androidId;
                }

                @Override
                public String getOaid() {
                    long startTime = System.currentTimeMillis();
                    // Read from the shared preference store at each call rather than cached here.
                    String oaid = AppBootstrap.getPrefStore().getOaid();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return oaid;
                }
            })
            ;
        // Initialization uses the fully built config; `pause()` follows only on this success path.
        KsAdSDK.init(context, ksBuilder.build());
        pause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        // Accepts ad types 1 and 2 only.
        boolean supported = adType == 1 || adType == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canLoad(int adType) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
