/*
 * Holds an int count, a double ratio and a long expiry, all fixed at construction and exposed only
 * through getters.
 */
package unnamed;

public class TimedValues {

    private final int count;

    private final double ratio;

    private final long expiry;

    /**
     * Arguments map in order to count, ratio and expiry. None is range-checked, so ratio is not
     * confined to 0..1 and count or expiry may be negative.
     */
    public TimedValues(int resetInterval1, double successRate, long cacheDuration1) {
        this.count = resetInterval1;
        this.ratio = successRate;
        this.expiry = cacheDuration1;
    }

    public double getRatio() {
        long tmp = System.currentTimeMillis();
        double res = ratio;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049366L)
            System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Returned exactly as passed to the constructor, in whatever unit the caller used.
     */
    public long getExpiry() {
        long tmp = System.currentTimeMillis();
        long res = expiry;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049366L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public int getCount() {
        long tmp = System.currentTimeMillis();
        int res = count;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049366L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
