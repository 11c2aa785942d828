/*
 * Carries one final flag telling whether uploading is now done.
 */
package unnamed;

/** Posted (sticky) when the upload status changes. */
public class StatusChangedEvent {

    public final boolean uploaded;

    public StatusChangedEvent(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
