/*
 * Default implementations of the provider's device and app methods. Most read the app's state
 * directly: AppBootstrap's settings, token and stores, DeviceInfoHelper and DeviceInfo3 for device
 * values, and ModuleRegistry for the city. Answers that depend on the settings are false or null
 * while getSettings() returns null. The two event methods only forward to the inherited
 * reportEvent and isNotInitialized.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 设备与应用信息的提供者（模块，见 {@link ClassMapping}）：设备标识、取号方式与开关、应用版本、会话。
 * The same module as {@link AppProvider} (ClassMapping registers DeviceInfoProvider for it): the members its callers
 * name differently are the provider's own; the others read what the app keeps (settings, id stores, device info).
 */
public interface AdWhiteList extends AppProvider {

    /** The server environment that picks among the hidden hosts (0/2/3/other): the build type. */
    default int getMode() {
        // getMode and getState both return getBuildType, so the two readings can never differ.
        return getBuildType();
    }

    /** The same environment, as AutoStrategyApi reads it. */
    default int getState() {
        return getBuildType();
    }

    /** Whether the device id is overridden by the settings (then the requests carry a fixed id). */
    default boolean isOverridden() {
        // Missing settings count as not overridden.
        return AppBootstrap.getSettings() != null && AppBootstrap.getSettings().isOverrideFlag();
    }

    /** The device id the app stored. */
    default String getCachedDeviceId() {
        return DeviceInfoHelper.getStoredDeviceId(getApplicationContext());
    }

    /** The device id the device-id SDK handed out (empty before one was bound). */
    default String getPresetDeviceId() {
        return AppBootstrap.getDeviceToken();
    }

    /** The key the device-id SDK's token is kept under. */
    default String getDeviceIdKey() {
        return AppBootstrap.IdStore.tokenKey();
    }

    /** The device gives no device id: the settings' device-id type is 2 (AdConfigManager: no device id). */
    default boolean isAndroidIdDisabled() {
        // Example: a device-id type of 2 gives true, while any other type, or missing settings,
        // gives false; isImeiDisabled returns the same answer.
        return AppBootstrap.getSettings() != null && AppBootstrap.getSettings().getAdType() == 2;
    }

    default boolean isImeiDisabled() {
        return isAndroidIdDisabled();
    }

    /** The device's OAID. */
    default String getSecureId() {
        return getOaid();
    }

    /** The user's city (the start-up module, StartupModule). */
    default String getLocation() {
        return ModuleRegistry.get(StartupModule.class).getCurrentCity();
    }

    /** The settings' platform name (none before the SDK layer is started, as for the OAID and session). */
    default String getPlatformId() {
        // Null until the settings exist; after that, the inherited getPlatformName.
        return AppBootstrap.getSettings() != null ? getPlatformName() : null;
    }

    /** The SIM's operator. */
    default String getSimId() {
        return DeviceInfo3.getSimOperator4(getApplicationContext());
    }

    default String getMacAddress() {
        return DeviceInfo3.getMacAddress(getApplicationContext());
    }

    /** The user's tags from the ad config, joined. */
    default String getUserTag() {
        List<String> tags = getTagList();
        // A null tag list gives null, and an empty list joins to an empty string.
        return tags == null ? null : TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
    }

    /** The user's session key the app keeps (AppBootstrap#setSessionKey). */
    default String getUserKey() {
        // Read from the pref store under the key that IdStore supplies.
        return AppBootstrap.getPrefStore().getString(AppBootstrap.IdStore.sessionKeyKey());
    }

    /** The app id the requests are signed with (the app's, as its settings are built with). */
    default String getAppId() {
        return AppConstants5.APP_ID;
    }

    /** The key the requests are signed with (the app's product key, as its settings are built with). */
    default String getEncryptedKey() {
        return AppConstants5.PRODUCT_KEY;
    }

    /** Hands an event of the app to the provider. */
    default void handleEvent(String eventName, JSONObject params) {
        // Events pass straight to reportEvent; nothing here consults shouldDeferEvents, so any
        // queuing happens in the implementation.
        reportEvent(eventName, params);
    }

    /** Whether events are held back for now (they are queued and sent later): while the SDK layer is not started. */
    default boolean shouldDeferEvents() {
        return isNotInitialized();
    }
}
