/*
 * Immutable holder of one channel string, which parse leaves null when the JSON lacks a channel
 * key.
 */
package unnamed;

/** What is read from the APK file: its channel. */
public class ApkInfo {

    private final String channel;

    public ApkInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
