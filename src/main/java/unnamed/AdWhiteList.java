package unnamed;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

/**
 * 设备与应用信息的提供者（模块，见 {@link ClassMapping}）：设备标识、取号方式与开关、应用版本、会话
 */
public interface AdWhiteList extends BaseInnerBuy {

    Application getApplication();

    Context getApplicationContext();

    boolean isDebug();

    /** 设备标识的取法：0 为默认 */
    int getMode();

    int getState();

    boolean isOverridden();

    String getCachedDeviceId();

    String getPresetDeviceId();

    String getDeviceIdKey();

    boolean isAndroidIdDisabled();

    boolean isImeiDisabled();

    String getSecureId();

    String getLocation();

    String getPlatformId();

    String getSessionId();

    String getSimId();

    String getSerialNumber();

    String getMacAddress();

    String getAppVersion();

    int getSDKVersionCode();

    String getUserTag();

    String getUserKey();

    /** The app id the requests are signed with. */
    String getAppId();

    /** The key the requests are signed with. */
    String getEncryptedKey();

    /** Hands an event of the app to the provider. */
    void handleEvent(String eventName, JSONObject params);

    /** Whether events are held back for now (they are queued and sent later). */
    boolean shouldDeferEvents();
}
