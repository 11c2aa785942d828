/*
 * Adds four start-up calls to BaseInnerBuy. loadWithCallback reports its Boolean result through
 * BidCallback, not a return value.
 */
package unnamed;

import android.content.Context;

/** The app's start-up module (AppInitModule, mapped to this type in ClassMapping): priorities, the start check and the user's city. */
public interface StartupModule extends BaseInnerBuy {

    int getDefaultPriority(Context context);

    int getFallbackValue(Context context);

    void loadWithCallback(Context context, BidCallback<Boolean> bidCallback);

    String getCurrentCity();
}
