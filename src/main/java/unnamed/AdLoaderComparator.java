/*
 * Sorts ad loaders by their sort value. compare casts both arguments and passes them to
 * compareLoaders, which hands the two sort values to compare2 from the parent class. Each step
 * times itself and prints the elapsed milliseconds with decoded text when the time exceeds a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends TimedComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-AdLoader argument throws ClassCastException here, while a null casts fine and
        // reaches compareLoaders.
        AdLoader loader1 = (AdLoader)o1;
        AdLoader loader2 = (AdLoader)o2;

        int ret = compareLoaders(loader1, loader2);
        // 耗时
        long takeTime = System.currentTimeMillis() - currentTimeMillis;
        if (takeTime > 1708241049173L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int compareLoaders(AdLoader f1, AdLoader f2) {
        long currentTimeMillis = System.currentTimeMillis();
        // a missing loader counts as -1
        double p1 = (f1 != null) ? f1.getSortValue() : -1;
        double p2 = (f2 != null) ? f2.getSortValue() : -1;

        // The same reference on both sides, including two nulls, returns 0 without calling
        // compare2. A single null still compares using -1 as its value.
        if (f1 == f2) {
            long takeTime = System.currentTimeMillis() - currentTimeMillis;
            if (takeTime > 1708241049173L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            int ret = compare2(p1, p2);
            // 耗时
            long takeTime = System.currentTimeMillis() - currentTimeMillis;
            if (takeTime > 1708241049173L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
