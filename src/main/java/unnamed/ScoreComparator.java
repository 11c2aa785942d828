/*
 * Sorts LoaderEntry objects by each entry's loader rank value, highest first. Each comparison is
 * timed, and the elapsed milliseconds are printed only when they exceed a fixed constant.
 */
package unnamed;

import java.util.Comparator;

// Orders entries by descending rank value
public class ScoreComparator implements Comparator<LoaderEntry> {
    /**
     * Wraps compareItems in the same timing check and returns its result unchanged.
     */
    @Override
    public int compare(LoaderEntry avatarLoader1, LoaderEntry avatarLoader2) {
        long startTime = System.currentTimeMillis();
        int result = compareItems(avatarLoader1, avatarLoader2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareItems(LoaderEntry avatarLoader1, LoaderEntry avatarLoader2) {
        long startTime = System.currentTimeMillis();
        // Passing the second entry first reverses natural order: ranks 3.0 and 5.0 give
        // Double.compare(5.0, 3.0) = 1, so the 3.0 entry sorts later.
        int result = Double.compare(avatarLoader2.loader.getRankValue(), avatarLoader1.loader.getRankValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
