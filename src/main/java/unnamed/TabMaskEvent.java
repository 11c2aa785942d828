/*
 * Immutable once built.
 */
package unnamed;

/** Asks the main page to show or hide its tab bar mask: for which page, in which colour, over how long. */
public class TabMaskEvent {
    public final boolean show;
    /** The route path of the page asking for the mask. */
    public final String page;
    /** The mask's colour. */
    public final String color;
    /** The mask animation's length in milliseconds. */
    public final long duration;

    public TabMaskEvent(boolean show) {
        // Only the show flag is given, so page and colour stay null and the duration is 0.
        this(show, null, null, 0L);
    }

    public TabMaskEvent(boolean show, String page, String color, long duration) {
        this.show = show;
        this.page = page;
        this.color = color;
        this.duration = duration;
    }
}
