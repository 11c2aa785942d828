/*
 * Another event type with the same view and offset as DramaHolderBUIDone.
 */
package unnamed;

import android.view.View;

public class GuideAnimatorEvent extends DramaHolderBUIDone {
    public GuideAnimatorEvent(View targetView, int offset) {
        super(targetView, offset);
    }
}
