/*
 * Orders AdInfo2 objects by their ecpm field. compare casts its two raw arguments and hands them
 * to compareEcpm, which returns 0 for the same instance and otherwise passes both eCPM values to
 * compare2. Both methods print their elapsed milliseconds only when these pass a fixed threshold.
 */
package unnamed;

import java.util.Comparator;

public class EcpmComparator extends TimedComparator implements Comparator {

    /**
     * The Comparator is raw, so arguments come in as Object, and any argument that is not an
     * AdInfo2 throws ClassCastException.
     */
    @Override
    public int compare(Object first, Object second) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = compareEcpm((AdInfo2) first, (AdInfo2) second);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049173L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    public int compareEcpm(AdInfo2 first, AdInfo2 second) {
        long currentTimeMillis = System.currentTimeMillis();
        double ecpm1 = first.ecpm;
        double ecpm2 = second.ecpm;
        // One instance compared with itself returns 0 without calling compare2.
        if (first == second) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708241049173L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return 0;
        }
        int result = compare2(ecpm1, ecpm2);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049173L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }
}
