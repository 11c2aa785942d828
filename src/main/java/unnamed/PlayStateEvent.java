/*
 * A field-less event class whose type alone is the message.
 */
package unnamed;

public class PlayStateEvent {
}
