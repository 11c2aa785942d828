/*
 * A field-less event; posting an instance is the whole signal.
 */
package unnamed;

public class PlayerStopEvent {
}
