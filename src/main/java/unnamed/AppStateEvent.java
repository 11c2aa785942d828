/*
 * Holds one int state value, fixed at construction, for whoever receives this posted event.
 */
package unnamed;

/** Posted when the app changes state (e.g. comes to the foreground or goes to the background). */
public class AppStateEvent {

    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
