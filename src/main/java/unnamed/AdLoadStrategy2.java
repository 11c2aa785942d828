/*
 * Candidate-loading strategy for a position, configured through the two setters; loadCandidates is
 * only another name for loadAds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告位的候选加载策略：按配置排出候选并加载，结果在主线程交回
 */
public interface AdLoadStrategy2 {

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String tag, String prefix);

    void loadAds(AdLoadCallback<List<AdCandidate>> callback);

    default void loadCandidates(AdLoadCallback<List<AdCandidate>> callback) {
        loadAds(callback);
    }
}
