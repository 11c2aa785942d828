/*
 * Static helpers that accept a Context without reading it: getUserAgent returns an empty string
 * for any input, even a null context, and trackEvent has no effect beyond its timing check.
 */
package unnamed;

import android.content.Context;

public class ContextUtils2 {

    public static String getUserAgent(Context context) {
        long now = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241050069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static void trackEvent(Context context, String eventType) {
        long now = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241050069L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
