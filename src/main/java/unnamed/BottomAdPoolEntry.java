/*
 * Holds one bottom ad pool configuration item, which is set once in the constructor and returned
 * unchanged by getItem. getItem times its own read and prints the elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolEntry {
    /**
     * Final and not null-checked, so getItem returns null if the constructor received null.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolEntry(BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem) {
        this.item = bottomAdPoolConfigItem;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long currentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = this.item;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049365L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bottomAdPoolConfigItem;
    }
}
