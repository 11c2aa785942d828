/*
 * Scheduler contract for a position's loaders, covering running state, pending work, success and
 * error handling, and teardown. register and queryConfig both default to setSessionId with the
 * position key, so unless an implementation overrides them, the key also serves as the session id.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告位的加载调度：按层级串行 / 同层并行加载候选，成功、失败后决定下一步
 */
public interface AdLoadManager4 {

    void configure(String logTag, String placeId, String debugTag);

    void setSessionId(String sessionId);

    /** 登记广告位键 */
    default void register(String positionKey) {
        setSessionId(positionKey);
    }

    default void queryConfig(String positionKey) {
        setSessionId(positionKey);
    }

    void setLoaders(List<AdCandidate> loaders);

    boolean isRunning();

    void markRunning();

    void clearPending();

    void loadNext();

    void load(AdLoader loader, boolean parallel);

    boolean tryLoad(AdLoader loader);

    boolean hasHigherPriority(AdLoader a, AdLoader b);

    void onLoadSuccess(AdLoader loader, boolean parallel);

    void onLoadError(AdLoader loader, int levelDiff);

    String describeLoader(AdLoader loader);

    void destroy();
}
