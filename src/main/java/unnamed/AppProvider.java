/*
 * Declares the app and device queries, SDK setup and event reporting that one implementation must
 * supply. The interface holds no logic of its own, and because it extends BaseInnerBuy, an
 * implementer must also provide that type's methods.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/** The app's and device's information, as a service of the app (found through ModuleRegistry by this type). */
public interface AppProvider extends BaseInnerBuy {

    int getBuildType();

    String getAppVersion();

    String getBrandName();

    String getChannelName();

    int getConfigCode();

    String getDeviceId();

    String getEmptyToken();

    JSONObject getExtraInfo();

    boolean isNotInitialized();

    boolean isAvailable();

    boolean isLoggedIn();

    String getModelName();

    void initSdk(Context context, String str);

    boolean isDebug();

    boolean isPrivacyAccepted();

    String getOaid();

    String getPlatformName();

    String getSerialNumber();

    String getSessionId();

    int getVersionCode();

    /**
     * Implementations return a class, not an instance, and the bounded wildcard requires it to be
     * CoreService or one of its subtypes.
     */
    Class<? extends CoreService> getServiceClass();

    int getSDKVersionCode();

    String getUserAgent();

    List<String> getTagList();

    String getNetworkType();

    String getRegion();

    void reportEvent(String str, JSONObject jSONObject);

    void reportJson(JSONObject jSONObject);

    boolean isReady();

    boolean isFeatureEnabled();

    boolean isSwitchEnabled();

    String getSDKVersionName();
}
