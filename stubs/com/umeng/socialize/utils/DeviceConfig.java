/* Stand-in for Umeng Share (com.umeng.socialize): not the library's code; only the members this app calls, written from its callers. */
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

/** Device identifiers. */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    /** The Android ID of the device, or "" when there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Always "": apps cannot read the Wi-Fi MAC address. */
    public static String getMac(Context context) {
        return "";
    }
}
