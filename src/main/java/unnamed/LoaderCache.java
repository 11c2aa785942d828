/*
 * A static-only holder with a private constructor. clear nulls AdStatistics.head, a static field
 * of another class, and nothing else is kept here.
 */
package unnamed;

/**
 * What is kept of the previous load round; cleared when a new round starts.
 */
public final class LoaderCache {

    private LoaderCache() {
    }

    /** Forgets the previous round's head loader. */
    public static void clear() {
        AdStatistics.head = null;
    }
}
