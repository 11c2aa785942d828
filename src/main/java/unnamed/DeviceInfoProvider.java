/*
 * Adapts static accessors of AppBootstrap and a few other components to the provider methods this
 * class overrides, so callers get app, device, session and ad-configuration values through one
 * instance. Most getters read straight from AppBootstrap, its settings object or its app-info
 * object. getTagList and isSwitchEnabled read the cached ad configuration from AdConfigCache and
 * log what they found, while the report methods forward JSON to EventReporter4. Every method wraps
 * its work in the same block: it reads System.currentTimeMillis before and after, and prints the
 * difference with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Declares no fields, so each override reads its value at call time and reflects AppBootstrap's
 * current state rather than a stored snapshot.
 */
public class DeviceInfoProvider extends BaseApplication implements AdWhiteList {
    // Joins the list items into one string for the log output.
    private String joinListLogged(List<?> list) {
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // A null or empty list skips the loop below, so the result is then just the decoded prefix
        // followed by the decoded suffix.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            // Each item goes through StringBuilder.append(Object), so a null element appears as
            // "null". The separator follows every item including the last: for items a and b the
            // body is a, separator, b, separator.
            for (Object item : list) {
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String string = sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - time;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold;
        // otherwise the timing has no visible effect on the result.
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override // unnamed.AppProvider
    public int getBuildType() {
        long time = System.currentTimeMillis();
        // Nothing is cached here, so every call queries AppBootstrap again.
        int buildType = AppBootstrap.getBuildType();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildType;
    }

    @Override // unnamed.AppProvider
    public String getAppVersion() {
        long time = System.currentTimeMillis();
        // Reads through AppBootstrap.getAppInfo(), as getChannelName and getSerialNumber also do;
        // settings-backed values come from getSettings() instead.
        String appVersion = AppBootstrap.getAppInfo().getAppVersion();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override // unnamed.AppProvider
    public String getBrandName() {
        long time = System.currentTimeMillis();
        // Dereferences getSettings() without a null check, so this relies on settings being
        // present, the condition isNotInitialized reports.
        String brandName = AppBootstrap.getSettings().getBrandName();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override // unnamed.AppProvider
    public String getChannelName() {
        long time = System.currentTimeMillis();
        String channelName = AppBootstrap.getAppInfo().getChannelName();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override // unnamed.AppProvider
    public int getConfigCode() {
        long time = System.currentTimeMillis();
        // Read from the same settings object as the brand and platform names, with the same
        // reliance on settings being present.
        int configCode = AppBootstrap.getSettings().getConfigCode();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configCode;
    }

    @Override // unnamed.AppProvider
    public String getDeviceId() {
        long time = System.currentTimeMillis();
        // The device id lookup is given AppBootstrap's own context, not one supplied by the
        // caller.
        String deviceId = AppBootstrap.getDeviceId(AppBootstrap.getContext());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override // unnamed.AppProvider
    public String getEmptyToken() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a constant without consulting AppBootstrap or any settings.
        return "";
    }

    @Override // unnamed.AppProvider
    public JSONObject getExtraInfo() {
        long time = System.currentTimeMillis();
        // Whatever JSONObject AppBootstrap holds is passed straight through to the caller.
        JSONObject extraInfo = AppBootstrap.getExtraInfo();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override // unnamed.AppProvider
    public boolean isNotInitialized() {
        long time = System.currentTimeMillis();
        // True exactly when AppBootstrap has no settings object, the same case that getOaid and
        // getSessionId guard against.
        boolean z = AppBootstrap.getSettings() == null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override // unnamed.AppProvider
    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        boolean available = AppBootstrap.isAvailable();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override // unnamed.AppProvider
    public boolean isLoggedIn() {
        long time = System.currentTimeMillis();
        // Login state lives on the settings object, so this also needs settings to be present.
        boolean loggedIn = AppBootstrap.getSettings().isLoggedIn();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggedIn;
    }

    @Override // unnamed.AppProvider
    public String getModelName() {
        long time = System.currentTimeMillis();
        String modelName = AppBootstrap.getModelName();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return modelName;
    }

    @Override // unnamed.AppProvider
    public void initSdk(Context context, String str) {
        long time = System.currentTimeMillis();
        // The only work done is forwarding the caller's context and string unchanged to
        // IntentLauncher.dispatchPushMessage.
        IntentLauncher.dispatchPushMessage(context, str);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AppProvider
    public boolean isDebug() {
        long time = System.currentTimeMillis();
        boolean debug = AppBootstrap.isDebug();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    @Override // unnamed.AppProvider
    public boolean isPrivacyAccepted() {
        long time = System.currentTimeMillis();
        // Read from AppBootstrap directly, unlike isFeatureEnabled, which asks
        // PrivacyPolicyManager.
        boolean privacyAccepted = AppBootstrap.isPrivacyAccepted();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyAccepted;
    }

    @Override // unnamed.AppProvider
    public String getOaid() {
        long time = System.currentTimeMillis();
        // Returns null when settings are absent instead of dereferencing them.
        String oaid = AppBootstrap.getSettings() != null ? AppBootstrap.getSettings().getOaid() : null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    @Override // unnamed.AppProvider
    public String getPlatformName() {
        long time = System.currentTimeMillis();
        String platformName = AppBootstrap.getSettings().getPlatformName();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    @Override // unnamed.AppProvider
    public String getSerialNumber() {
        long time = System.currentTimeMillis();
        // Same app-info path as getAppVersion and getChannelName.
        String serialNumber = AppBootstrap.getAppInfo().getSerialNumber();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serialNumber;
    }

    @Override // unnamed.AppProvider
    public String getSessionId() {
        long time = System.currentTimeMillis();
        // Same guard as getOaid: no settings yields null for the session id.
        String sessionId = AppBootstrap.getSettings() != null ? AppBootstrap.getSettings().getSessionId() : null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    @Override // unnamed.AppProvider
    public int getVersionCode() {
        long time = System.currentTimeMillis();
        Context context = AppBootstrap.getContext();
        // When isDebug() is true, a positive numeric override from
        // ReflectiveBridge.getConfigString() wins. For example "7" returns 7, while null or "0"
        // falls back to the package's version code.
        if (isDebug()) {
            String configString = ReflectiveBridge.getConfigString();
            // A non-numeric string makes Integer.parseInt throw NumberFormatException here, before
            // any fallback is tried.
            if (configString == null || Integer.parseInt(configString) <= 0) {
                int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1708241049429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
            // Parses the same string a second time; by this point it is known to be positive.
            int debugVersionCode = Integer.parseInt(configString);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1708241049429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return debugVersionCode;
        }
        // When isDebug() is false, the installed package's version code is always used and the
        // override is never read.
        int versionCode2 = AppUtils2.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode2;
    }

    @Override // unnamed.AppProvider
    public Class<? extends CoreService> getServiceClass() {
        long time = System.currentTimeMillis();
        // The service class is taken from settings, so it depends on settings being present.
        Class<? extends CoreService> serviceClass = AppBootstrap.getSettings().getServiceClass();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceClass;
    }

    @Override // unnamed.AppProvider
    public int getSDKVersionCode() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed SDK version code, independent of the host package version returned by
        // getVersionCode.
        return 30014;
    }

    @Override // unnamed.AppProvider
    public String getUserAgent() {
        long time = System.currentTimeMillis();
        String userAgent = AppBootstrap.getUserAgent();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    @Override // unnamed.AppProvider
    public List<String> getTagList() {
        List<String> list;
        long time = System.currentTimeMillis();
        // The cached ad configuration may be absent; then a message is logged and null is returned
        // rather than an empty list.
        AdConfig adConfig = AdConfigCache.getAdSourceList();
        if (adConfig == null) {
            Logger2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            list = null;
        } else {
            // Returns the config's tags field itself, after logging it joined by joinListLogged.
            list = adConfig.tags;
            Logger2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinListLogged(list));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override // unnamed.AppProvider
    public String getNetworkType() {
        long time = System.currentTimeMillis();
        String networkType = AppBootstrap.getNetworkType();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }

    @Override // unnamed.AppProvider
    public String getRegion() {
        long time = System.currentTimeMillis();
        // Read from AppBootstrap on every call, like the network type above.
        String region = AppBootstrap.getRegion();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override // unnamed.AppProvider
    public void reportEvent(String str, JSONObject jSONObject) {
        long time = System.currentTimeMillis();
        // The event name and payload are forwarded unchanged; no validation happens here.
        EventReporter4.sendJson(str, jSONObject);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AppProvider
    public void reportJson(JSONObject jSONObject) {
        long time = System.currentTimeMillis();
        // Builds a KeyValueReport whose type is a fixed decoded string and whose key and value
        // come from two named fields of the payload. The payload must be non-null, since optString
        // is called on it directly.
        KeyValueReport reportRequest = new KeyValueReport();
        reportRequest.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string for a missing field, so absent fields are sent as
        // empty values rather than raising an exception.
        String string = jSONObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String string2 = jSONObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        reportRequest.key = string;
        reportRequest.value = string2;
        // Hands the filled request to EventReporter4; nothing is returned or checked afterwards.
        EventReporter4.reportSerialized(reportRequest);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseApplication
    public void setApplication(Application application) {
        long time = System.currentTimeMillis();
        // Only delegates to BaseApplication; the override adds the timing block and nothing else.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AppProvider
    public boolean isReady() {
        long time = System.currentTimeMillis();
        // Readiness is whatever AppBootstrap reports at this moment.
        boolean ready = AppBootstrap.isReady();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override // unnamed.AppProvider
    public boolean isFeatureEnabled() {
        long time = System.currentTimeMillis();
        // Comes from the PrivacyPolicyManager singleton rather than AppBootstrap.
        boolean featureEnabled = PrivacyPolicyManager.getInstance().isAllowedByConfig();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return featureEnabled;
    }

    @Override // unnamed.AppProvider
    public boolean isSwitchEnabled() {
        boolean z;
        long time = System.currentTimeMillis();
        // Same cache lookup as getTagList; a missing config logs a message and counts as disabled.
        AdConfig adConfig = AdConfigCache.getAdSourceList();
        if (adConfig == null) {
            Logger2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            z = false;
        } else {
            // Picks one of two decoded labels for the log line only; the return value is computed
            // separately below.
            String str = adConfig.switchValue == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // Only a switchValue of exactly 1 enables the switch; 0, 2 or any other value yields
            // false.
            z = adConfig.switchValue == 1;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override // unnamed.AppProvider
    public String getSDKVersionName() {
        long time = System.currentTimeMillis();
        // The SDK version name is a fixed decoded constant, paired with the fixed code returned by
        // getSDKVersionCode.
        String versionName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1708241049429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }
}
