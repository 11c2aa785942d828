/*
 * Adds scheduling on top of the AbstractAdController load chain. scheduleLoad posts runLoadTask to
 * the main looper, and the scheduled flag collapses any number of requests made before the task
 * runs into one. runLoadTask starts the first pending loader, or calls fallbackIfEmpty when none
 * is pending. The controller also observes other chains, and any update schedules a load.
 * Cancellation, successor and selection state come from the inherited fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告位的加载链（{@link AbstractAdController} 的加载策略）加上调度：在主线程排一次加载、找出最好的结果、失败时交给后继链
 */
public abstract class AdLoadController2 extends AbstractAdController implements java.util.Observer {

    /** 后继链：本链没有可用结果时接着加载 */
    public LoaderChain nextChain;
    public boolean failed;
    public boolean scheduled;
    public boolean preloadEnabled;
    public boolean allowFallback;
    public boolean autoRefresh2;
    public Object adController;
    /** 本链的请求方式（见 {@link AdRequestChain}） */
    public AdRequestChain requestChain;
    /**
     * Bound to the main looper, so runLoadTask always runs on the main thread, whichever thread
     * called scheduleLoad.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper());

    public AdLoadController2(AppSettings2 config) {
        super(config);
    }

    /** 在主线程排一次加载 */
    public void scheduleLoad() {
        // Example: three calls in a row post one task; the second and third return here until
        // runLoadTask clears the flag.
        if (scheduled) {
            return;
        }
        scheduled = true;
        messageHandler.post(this::runLoadTask);
    }

    /** 开始链上第一个还没开始的加载器；没有了就按链的规则收尾 */
    public void runLoadTask() {
        // Cleared before any work, so a scheduleLoad made while this runs (for example from a
        // loader callback) posts a fresh task instead of being swallowed.
        scheduled = false;
        // A cancelled, destroyed or finished chain stops here, without starting a loader or
        // falling back.
        if (shouldStop()) {
            return;
        }
        AdLoader pending = findFirstPending();
        if (pending != null) {
            // This task starts only the first pending loader in the chain.
            scheduleStart(pending);
        } else {
            fallbackIfEmpty();
        }
    }

    /** 链上已加载成功、按优先级与价格最好的一个 */
    public AdLoader findBestLoader() {
        return pickLoader(false);
    }

    public LoaderChain getSuccessor() {
        // A nextChain set through setSuccessor wins; otherwise the inherited next is used.
        return nextChain != null ? nextChain : next;
    }

    public void setSuccessor(LoaderChain successor) {
        // Stored in both places so that getSuccessor and the base class's own next agree.
        this.nextChain = successor;
        setNext(successor);
    }

    public boolean shouldStop() {
        return cancelled || destroyed || finished;
    }

    public boolean isChainReady2() {
        return validateChain();
    }

    public boolean hasPendingLoader() {
        return findFirstPending() != null;
    }

    public boolean canRetry() {
        // Requires the fallback flag and excludes cancelled or destroyed chains; unlike
        // shouldStop, it does not look at finished.
        return allowFallback && !cancelled && !destroyed;
    }

    /** 选中的加载器还没展示、没过期 */
    @Override
    public boolean canShow() {
        AdLoader selected = getSelectedLoader();
        // False when nothing is selected, and false once the selected ad has been shown or has
        // expired.
        return selected != null && !selected.isShown() && !selected.isExpired();
    }

    /** 换上新的加载器：失败的那个移出链，新的放到链头 */
    public void linkLoaders(AdLoader newLoader, AdLoader failedLoader) {
        // Either argument may be null and is then skipped. If both are the same loader, it is
        // removed and then pushed back at the head.
        if (failedLoader != null) {
            removeFromChain(failedLoader, false);
        }
        if (newLoader != null) {
            pushLoader(newLoader);
        }
    }

    public boolean autoRefresh2() {
        return autoRefresh2;
    }

    public void setConfig(AdRequestChain requestChain) {
        this.requestChain = requestChain;
    }

    /** 按各广告源的权重给本链与后继链分配 */
    public void applyWeights(java.util.Map<String, Double> weights, LoaderChain chain) {
        distributeWeights(weights, chain);
    }

    /** 观察的加载链有了事件（如加载完没有广告）：本链排一次加载 */
    @Override
    public void update(java.util.Observable observable, Object event) {
        // The observable and the event are ignored; every notification queues at most one load,
        // thanks to the scheduled guard.
        scheduleLoad();
    }
}
