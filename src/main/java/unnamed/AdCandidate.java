/*
 * Plain holder for one candidate. All fields are public and are set by whoever builds the queue.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载队列里的一个候选：加载器、它的配置、层级与名次
 */
public class AdCandidate {
    public AdLoader loader;
    public PositionConfigBean.PositionConfigItem item;
    /** 瀑布流层级：同层并行，层间串行 */
    public int level;
    public int rank;
    /**
     * Final and shared, so threads can claim the start atomically: compareAndSet(false, true)
     * succeeds for only one caller.
     */
    public final java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean();
    public RegionLookup.Zone zone;
    public Catalog.Measure measure;
}
