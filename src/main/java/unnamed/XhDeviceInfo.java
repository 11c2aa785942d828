package unnamed;

/** The device info of the requests (DeviceInfoUtils.buildDeviceInfo) under the name the HTTP logger uses. */
public class XhDeviceInfo extends DeviceInfoUtils {
}
