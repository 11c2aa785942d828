/*
 * Adds nothing to BottomAdPoolEntry: the constructor hands the pool config item straight to it.
 */
package unnamed;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
/** The name BottomAdPoolManager gives the bottom-pool load request: it is a BottomAdPoolEntry (the pool item). */
public class AdConfig4 extends BottomAdPoolEntry {
    public AdConfig4(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        super(item);
    }
}
