/*
 * Compares two doubles in descending order, returning -1 when the first is larger and 1 otherwise,
 * including equal values and NaN.
 */
package unnamed;

public class TimedComparator {
    public int compare2(double o1, double o2) {
        long start = System.currentTimeMillis();

        if (o1 == o2) {
            long end = System.currentTimeMillis();
            // Prints the elapsed milliseconds with a suffix only when they exceed this threshold.
            if (end - start > 1708241049173L) {
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result;
        if (o1 > o2) {
            result = -1;
        } else {
            result = 1;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708241049173L) {
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
