/*
 * Wraps an AdLoader so loaders can be ordered by eCPM, highest first, through Comparable;
 * compareTo casts its argument and defers to compareByPrice, and toString builds a one-line
 * summary of the loader's id, type, style, count and load state. Each method times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceSortedLoader implements Comparable {
    public final AdLoader loader;

    public PriceSortedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long jStartTime = System.currentTimeMillis();
        // An argument that is not a PriceSortedLoader fails this cast with ClassCastException.
        int rst = compareByPrice((PriceSortedLoader) o);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049329L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    /**
     * Orders by descending price: 2.0 against 1.5 returns -1, so the 2.0 loader sorts first. The
     * same loader instance gives 0, while two different loaders with equal prices give 1, so each
     * call reports the receiver as the later one.
     */
    public int compareByPrice(PriceSortedLoader another) {
        long jStartTime = System.currentTimeMillis();

        // Identity check, not equals: only the very same AdLoader counts as equal.
        if (loader == another.loader) {
            long l = System.currentTimeMillis() - jStartTime;
            if (l > 1708241049329L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double price = loader.getEcpmPrice();
        double anotherPrice = another.loader.getEcpmPrice();
        if (price > anotherPrice) {
            long l = System.currentTimeMillis() - jStartTime;
            if (l > 1708241049329L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (price < anotherPrice) {
            long l = System.currentTimeMillis() - jStartTime;
            if (l > 1708241049329L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049329L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // (相同价格)
        return 1;
    }

    @Override
    public String toString() {
        long jStartTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Decoded label fragments alternate with the loader's fields, and the text is closed with
        // a brace.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getSourceId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getSourceType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getAdStyle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getStatistics().getCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getLoadState());
        sb.append('}');
        String sb2 = sb.toString();
        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049329L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }
}
