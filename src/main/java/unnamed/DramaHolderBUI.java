/*
 * An immutable pair of the view and an int offset, both fixed at construction.
 */
package unnamed;

import android.view.View;

/** A drama holder on screen that the new-user guide points at. */
public class DramaHolderBUI {
    public final View targetView;
    public final int offset;

    public DramaHolderBUI(View targetView, int offset) {
        this.targetView = targetView;
        this.offset = offset;
    }
}
