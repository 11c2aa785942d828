/*
 * Implements AdInteractionController itself while holding the controller it wraps, in a final
 * public field that the constructor sets once.
 */
package unnamed;

/** The interaction callback a loader wraps before handing it to its ad source ((AdLoader.wrapInteractionCallback)): holds the wrapped one. */
public class InteractionDelegate implements AdInteractionController {

    public final AdInteractionController delegate;

    public InteractionDelegate(AdInteractionController delegate) {
        this.delegate = delegate;
    }
}
