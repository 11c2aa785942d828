/*
 * Converts between pixels and density-independent pixels using the system display density, which
 * is read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * Stays 1 if system resources are unavailable, so both conversions then only round.
     */
    private static float density = 1;

    static {
        Resources res = Resources.getSystem();
        if(res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pX) {

        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds non-negative values to nearest: 100 px at density
        // 2.75 gives 36.36 + 0.5, cast to 36.
        int result = (int) (pX / density + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int dpToPx(float dp) {

        long startTime = System.currentTimeMillis();
        // Example: 16 dp at density 2.75 gives 44.0 + 0.5, cast to 44.
        int result = (int) (dp * density + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
