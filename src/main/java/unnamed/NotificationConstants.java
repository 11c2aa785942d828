/*
 * Has a private constructor; the tag is a compile-time string constant, "1".
 */
package unnamed;

/** The "continue watching" notification's tag: a number (its id is derived from it). */
public final class NotificationConstants {
    public static final String notificationTag = "1";

    private NotificationConstants() {
    }
}
