/*
 * Same view and offset as its parent; only the type tells the two events apart.
 */
package unnamed;

import android.view.View;

/** Posted when the guided drama holder has been laid out. */
public class DramaHolderBUIDone extends DramaHolderBUI {
    public DramaHolderBUIDone(View targetView, int offset) {
        super(targetView, offset);
    }
}
