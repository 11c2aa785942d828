/*
 * The presenter pushes the loaded DramaItem and then the created widget through the two result
 * methods, and asks for the listener to attach to that drama's widget.
 */
package unnamed;

/** The CSJ play screen as its presenter sees it: the drama detail, its player widget and the player's listener. */
public interface DramaDetailListener2 {
    void requestDramaDetailResult(DramaItem dramaItem);

    void requestDramaDetailResultDpWidget(DramaDetailDpWidget gzDPWidget);

    DramaDetailListener requestDramaDetailOnIGZDPDramaListener(DramaItem drama);

    void closeOnClick();
}
