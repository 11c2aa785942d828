package unnamed;

/** Device checks of the event reports (USB debugging, developer mode): DeviceInfo3. */
public class DeviceIdUtils extends DeviceInfo3 {
}
