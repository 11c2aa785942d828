/*
 * Wraps the two DensityUtils conversions so that each call's wall-clock duration is measured with
 * System.currentTimeMillis. The elapsed milliseconds, followed by a decoded suffix, are printed
 * only when they exceed a fixed threshold, and the converted value is returned unchanged.
 */
package unnamed;

public class TimingWrapper {

    /**
     * Converts with pxToDp, and the timing only decides whether a line is printed.
     */
    public static int timedConvertFloat(float value) {
        long x = System.currentTimeMillis();
        int r = DensityUtils.pxToDp(value);
        // Wall-clock difference, so a system clock change can make it negative or jump.
        long y = System.currentTimeMillis() - x;
        // logs the elapsed time when the call took longer than the threshold
        if (y > 1708241049385L)
            System.out.println(
                    y + StringDecoder.decode(
                            new byte[]
                                    {
                                    }
                            ,
                            new byte[]
                                    {
                                    }
                    )
            );
        return r;
    }

    /**
     * Same timing as timedConvertFloat but for dpToPx.
     */
    public static int timedConvertFloatAlt(float value) {
        long x = System.currentTimeMillis();
        int r = DensityUtils.dpToPx(value);
        long y = System.currentTimeMillis() - x;
        // logs the elapsed time when the call took longer than the threshold
        if (y > 1708241049385L)
            System.out.println(
                    y + StringDecoder.decode(
                            new byte[]
                                    {
                                    }
                            ,
                            new byte[]
                                    {
                                    }
                    )
            );
        return r;
    }
}
