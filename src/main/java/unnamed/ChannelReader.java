/*
 * Static entry point that just delegates to the inherited getChannel for the given context.
 */
package unnamed;

import android.content.Context;

/** Reads the app's channel from its APK: ApkChannelReader. */
public class ChannelReader extends ApkChannelReader {

    public static String readChannel(Context context) {
        return getChannel(context);
    }
}
