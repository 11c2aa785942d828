/*
 * Only forwards to SystemBarUtils.getNavigationBarHeight with the context's resources.
 */
package unnamed;

import android.content.Context;

/** Height of the bottom gesture / navigation bar area. */
public class GestureBarUtils {

    public static int getBottomGestureAreaHeight(Context context) {
        return SystemBarUtils.getNavigationBarHeight(context.getResources());
    }
}
