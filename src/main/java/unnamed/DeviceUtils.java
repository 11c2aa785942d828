/*
 * Static forwarders to AppBootstrap.getDeviceId; the no-argument form passes the Application from
 * AppBootstrap as the context.
 */
package unnamed;

import android.content.Context;

/** The device's id, as AppBootstrap#getDeviceId(Context) reads it. */
public final class DeviceUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DeviceUtils() {
    }

    /** The device id of the app's context. */
    public static String getDeviceId() {
        return AppBootstrap.getDeviceId(AppBootstrap.getApplication());
    }

    public static String getDeviceId(Context context) {
        return AppBootstrap.getDeviceId(context);
    }
}
