/*
 * attachContext receives the base context, and the flag's answer arrives through the callback
 * given to setPrivacyCallback.
 */
package unnamed;

import android.content.Context;

/**
 * A module that keeps a daily flag: handed the base context early, and asked for the flag with a callback
 * (ConfigKeys4; AppInitializer3 keeps it in a DailyFlagStore).
 */
public interface DailyFlagSource {

    void attachContext(Context base);

    void setPrivacyCallback(SuccessCallback<Boolean> callback);
}
