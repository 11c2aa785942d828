/*
 * An event carrying one final extra string, set at construction.
 */
package unnamed;

public class PendingExtraEvent {
    public final String extra;

    public PendingExtraEvent(String extra) {
        this.extra = extra;
    }
}
