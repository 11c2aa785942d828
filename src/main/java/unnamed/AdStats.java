/*
 * Process-wide singleton that holds one round's best and backup loaders, plus an integer record
 * per key in a concurrent map.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一轮加载的结果：最好的加载器与备选
 */
public class AdStats {

    /** 顺序加载时每批的候选数 */
    public static final int CANDIDATE_COUNT = 3;

    private static final AdStats INSTANCE = new AdStats();

    public AdLoader bestLoader;
    public AdLoader backupLoader;

    /** The last value recorded under each key (e.g. CANDIDATE_COUNT: the candidates of the last batch). */
    private final java.util.Map<Integer, Integer> records = new java.util.concurrent.ConcurrentHashMap<>();

    public static AdStats getInstance() {
        return INSTANCE;
    }

    public void record(int key, int value) {
        // Overwrites any count under the key. Example: calling record(3) twice gives 2, and a
        // following record(3, 5) gives 5.
        records.put(key, value);
    }

    /** Counts one more under the key (e.g. a loader the scheduler started). */
    public void record(int key) {
        // merge sets an absent key to 1 and otherwise adds 1, as one atomic step on the concurrent
        // map.
        records.merge(key, 1, Integer::sum);
    }
}
