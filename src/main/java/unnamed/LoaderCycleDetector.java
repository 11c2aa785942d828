/*
 * Walks an AdLoader chain linked through getNextLoader, with a slow pointer moving one step and a
 * fast pointer moving two steps per pass. It stops when the fast pointer runs off the end or one
 * of the two loop conditions holds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleDetector {
    // Two-pointer walk over the loader chain; returns the pair where the chain loops, or null
    public static AdLoader[] findLoopPair(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A chain of zero or one loader cannot loop, so it returns before walking.
        if (adLoader == null || adLoader.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader previousLoader = adLoader;
        AdLoader slowLoader = adLoader.getNextLoader();
        AdLoader fastLoader = adLoader.getNextLoader().getNextLoader();
        while (fastLoader != null && fastLoader.getNextLoader() != null) {
            // Checked before equality. Example with A→B→C→B: slow is B and fast is C, and C's next
            // is B, so {C, B} is returned. That pair is the link leading back into the loop.
            if (fastLoader.getNextLoader() == slowLoader) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049469L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{fastLoader, slowLoader};
            }
            // When the pointers meet, slow is returned with the node it came from. Example with
            // A→B→C→D→C: after one pass slow and fast both sit at C, and {B, C} is returned.
            if (fastLoader == slowLoader) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049469L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{previousLoader, slowLoader};
            }
            // previousLoader trails slow by exactly one node so the meeting case can report slow's
            // predecessor.
            previousLoader = slowLoader;
            slowLoader = slowLoader.getNextLoader();
            fastLoader = fastLoader.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
