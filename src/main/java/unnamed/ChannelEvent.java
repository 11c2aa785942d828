/*
 * Immutable event whose only field, the channel id, is set at construction.
 */
package unnamed;

/** Posted with a notification channel id. */
public class ChannelEvent {

    public final String channelId;

    public ChannelEvent(String channelId) {
        this.channelId = channelId;
    }
}
