/*
 * Drives one ad load round for an AdLoadController2 owner, which also serves as the LoaderChain
 * whose flags and loaders it reads and changes. The cancel, checkValidity and startLoad paths all
 * lead into startLoading. startLoading collects the best price per ad source and lets only its
 * first call continue. It then waits for the strategy config and calls onPrepared, which runs
 * doLoad. doLoad reports a region check, passes the prices to the next chain and hands finishLoad
 * to the main thread. finishLoad either times out the next chain or reschedules the owner,
 * depending on whether a next chain exists.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements AdRequestChain {
    private final AdLoadController2 owner;
    /**
     * Set only by the compareAndSet in startLoading and never cleared here, so the config wait and
     * doLoad happen at most once for each task instance.
     */
    private final AtomicBoolean started;
    private final String logTag;
    private final String logPrefix;

    public AdLoadTask(AdLoadController2 owner) {
        this.owner = owner;
        this.started = new AtomicBoolean(false);
        // Captured once at construction, so later reassignments of the owner's logTag or logPrefix
        // are not seen by this task.
        this.logTag = this.owner.logTag;
        this.logPrefix = this.owner.logPrefix;
    }

    /**
     * The map is the price map that startLoading collected before it won the started flag;
     * distributeWeights receives it together with the owner's next chain.
     */
    private void doLoad(Map map) {
        long startTime = System.currentTimeMillis();
        LoaderChain chain = this.owner;
        // The boolean from RegionLookup.checkEntry, keyed by slot name, session id and priority,
        // becomes the loader flag for this placement.
        notifyAdManager(RegionLookup.checkEntry(chain.slotName, chain.sessionId, chain.getPriority()));
        this.owner.distributeWeights(map, this.owner.nextChain);
        new AdLoadController3.AdControl(this.owner.adManager).markStart();
        // finishLoad is queued only after markStart, so the next chain's timeout or the owner's
        // reschedule follows the start mark.
        ThreadUtils2.runOnMain(this::finishLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdManager(boolean matched) {
        long startTime = System.currentTimeMillis();
        // With no ad manager the matched flag is simply dropped.
        if (this.owner.getAdManager() != null) {
            this.owner.getAdManager().setLoaderFlag(this.owner.placementId, matched);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * bool is never read, so doLoad runs both when the config arrives and when the deferred
     * callback settles with its Boolean.FALSE default.
     */
    private void onPrepared(Map map, Boolean bool) {
        long startTime = System.currentTimeMillis();
        AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtils2.runNow(() -> this.doLoad(map));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad() {
        long startTime = System.currentTimeMillis();
        // preloadEnabled is set before startLoading, so it is true even when an earlier call has
        // already taken the started flag and this run returns early.
        this.owner.preloadEnabled = true;
        AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per ad source over the loader chain; -1 where no price is available.
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        // For example, one loaded source X with a bid at ecpm 2.5 and another failed X without any
        // bid give X mapped to 2.5, because -1 never beats 2.5. Loaders that are neither loaded
        // nor failed are skipped.
        HashMap hashMap = new HashMap();
        AdLoader loader = this.owner.head;
        while (loader != null) {
            if (loader.isLoaded() || loader.isLoadFailed()) {
                String source = loader.getSourceInfo().getSourceType();
                // The ecpm is used when the loader has a bid or bidReceived is set; otherwise the
                // price is -1.0.
                double price = (loader.hasBid() || loader.bidReceived) ? loader.getEcpm() : -1.0d;
                if (!hashMap.containsKey(source)) {
                    hashMap.put(source, Double.valueOf(price));
                } else {
                    // A null stored value counts as -1, so any real price replaces it.
                    double d = -1.0d;
                    Double existing = (Double) hashMap.get(source);
                    if (existing != null) {
                        d = existing.doubleValue();
                    }
                    if (price > d) {
                        hashMap.put(source, Double.valueOf(price));
                    }
                }
            }
            loader = loader.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    @Override
    public boolean checkValidity() {
        long startTime = System.currentTimeMillis();
        // Without a next chain both fallback and auto refresh are enabled on the owner; with one,
        // the branch only logs.
        if (this.owner.nextChain == null) {
            this.owner.allowFallback = true;
            this.owner.autoRefresh2 = true;
        } else {
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When the owner should stop, loading is pushed forward through startLoading and the
        // request reports itself invalid.
        if (this.owner.shouldStop()) {
            AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startLoading();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // The failed flag makes cancel act only once per owner; later calls do nothing.
        if (!this.owner.failed) {
            this.owner.failed = true;
            AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startLoading();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getLoadTask() {
        long startTime = System.currentTimeMillis();
        // The lambda is only built here; startLoad runs whenever the caller executes it.
        Runnable runnable = () -> this.startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoaderReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.owner.findBestLoader();
        LoaderChain chain = this.owner;
        // finished is true exactly when findBestLoader returned a loader; otherwise the head is
        // cleared with true before scheduleLoad runs in both cases.
        chain.finished = loader != null;
        if (!chain.finished) {
            chain.clearHead(true);
        }
        this.owner.scheduleLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        LoaderChain nextChain = this.owner.nextChain;
        if (nextChain != null) {
            // When a next chain exists, this task leaves the owner's flags alone and just tells
            // that chain it has timed out.
            nextChain.onTimeout();
        } else {
            AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // finished is reset before choosing between scheduleLoad, when already scheduled, and
            // runLoadTask otherwise.
            this.owner.finished = false;
            if (this.owner.scheduled) {
                this.owner.scheduleLoad();
            } else {
                this.owner.runLoadTask();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        // Prices are gathered before the started check, so repeat calls still walk the loader
        // chain and then discard the result.
        Map collectPrices = collectPrices();
        if (!this.started.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the first call proceeds; loading starts once the strategy config is ready.
        ResultCallback2<Boolean> anInterface2 = (bool) -> onPrepared(collectPrices, bool);
        OnceCallback oneTime = new OnceCallback<>(anInterface2);
        DeferredCallback<Boolean> deori = new DeferredCallback<>(oneTime, 60, Boolean.FALSE);
        // When the config is already ready, onPrepared is reached at once with TRUE on the calling
        // thread.
        if (AdConfigCache.isConfigReady()) {
            deori.onResult(Boolean.TRUE);
        } else {
            // The finish action removes the deferred callback from AdStrategyManager, so the ready
            // listener does not stay registered after the callback finishes.
            deori.setFinishAction(() -> {
                long start = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeListener(deori);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049310L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().addReadyListener(deori);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
