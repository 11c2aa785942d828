/*
 * An event carrying one final page path, set at construction.
 */
package unnamed;

/** Selects the main tab whose page path is given. */
public class MainTransitEvent {
    public final String path;

    public MainTransitEvent(String path) {
        this.path = path;
    }
}
