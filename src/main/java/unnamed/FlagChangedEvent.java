/*
 * Carries only the new value, fixed at construction.
 */
package unnamed;

/** Posted (sticky) when a stored flag changes. */
public class FlagChangedEvent {

    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
