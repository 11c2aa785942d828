package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/** The config a bottom-pool load runs with: the pool item (its ad pool id, position type and cache counts). */
public class AdConfig4 {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public AdConfig4(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        return item;
    }
}
