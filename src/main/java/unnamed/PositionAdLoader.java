/*
 * Builds an ad position from a position config, registers its key with the loader pool and creates
 * a sequence loader for it. When asked whether loading is blocked, tryLoadWithTimeout may hold
 * back the first load until the ad strategy is ready by adding a deferred listener to the strategy
 * manager. When that result arrives, onLoadFinished reports a flag to the ad manager, gives every
 * configured platform a zero weight and marks the position loaded. A deferred load also sets
 * splashLoader to a zero-valued zone, which onRequestStart later hands to the ad manager.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad position that is built from a {@link PositionConfigBean}.
 */
public abstract class PositionAdLoader extends AbstractAdPosition {

    /**
     * Log tag returned by getLogTag, built in the constructor by putting a prefix before the
     * inherited logTag2.
     */
    public final String logTag3;

    /**
     * Position configuration passed to the constructor.
     */
    public final PositionConfigBean positionConfig;

    /**
     * Zone passed to the ad manager in onRequestStart; within this class it is assigned only in
     * isLoadingBlocked, when a load has been deferred.
     */
    public RegionLookup.Zone splashLoader;

    /** Set once the deferred load has run. */
    private boolean loaded;

    /**
     * Field order matters here: positionKey must be set before it is registered, and
     * positionConfig is assigned before canLoadAd() is read for the sequence loader.
     */
    public PositionAdLoader(AppSettings2 appSettings2, PositionConfigBean adType) {
        super(appSettings2, adType);
        logTag3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag2;
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = adType;
        this.loaderPool.register(positionKey);
        this.batchLoader = new AdSequenceLoader(this, adType, appSettings2, this.canLoadAd());
    }

    /**
     * Passes the result on to the callback and then runs the timeout handling.
     */
    private void notifyResult(ResultCallback2<Boolean> onceCallback, Boolean isDeferred) {
        long startTime = System.currentTimeMillis();
        onceCallback.onResult(isDeferred);

        // Runs after the callback, so onLoadFinished has already set loaded to true when the
        // superclass timeout handling runs.
        onTimeout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoaded(boolean success) {
        long startTime = System.currentTimeMillis();
        if (getAdManager() != null) {
            getAdManager().setLoaderFlag(this.placementId, success);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFinished(Boolean checkSuccess) {
        long startTime = System.currentTimeMillis();
        // The flag sent to the ad manager comes from RegionLookup.checkEntry with this slot name,
        // session id and priority, not from the checkSuccess argument.
        boolean canLoad = RegionLookup.checkEntry(this.slotName, this.sessionId, this.getPriority());
        this.dispatchLoaded(canLoad);
        // Each platform in the config starts with a weight of 0.0 before the weights are
        // distributed.
        this.distributeWeights(this.buildPlatformScoreMap(), this);
        this.loaded = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty map when the config or its ad config list is null; a platform listed twice
     * ends up as one key, so platforms A, B, A give {A=0.0, B=0.0}.
     */
    private Map<String, Double> buildPlatformScoreMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : this.positionConfig.getAdConfig()) {
                result.put(item.getAdPlatform(), 0D);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onRequestStart() {
        long startTime = System.currentTimeMillis();
        // The ad manager may be null, in which case no zone is applied.
        if (getAdManager() != null) {
            getAdManager().applyZone(this.placementId, this.splashLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadingBlocked() {
        long startTime = System.currentTimeMillis();
        // A deferred load counts as blocked, and the superclass check is skipped on that path.
        if (this.tryLoadWithTimeout()) {
            this.splashLoader = RegionLookup.Zone.create(
                    this.sessionId, 0D, 0D,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049290L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean blocked = super.isLoadingBlocked();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        super.onTimeout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String tag = this.logTag3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Defers loading until the ad strategy is ready, when it is not available yet.
     *
     * @return true if loading was deferred to a strategy listener; false otherwise
     */
    public boolean tryLoadWithTimeout() {
        long startTime = System.currentTimeMillis();
        // Only the first load of slot 1 with no observers can be deferred; once loaded is true
        // this block is skipped and the method returns false.
        if (!this.hasObservers() && this.slotName == 1 && !this.loaded) {
            AppLog.debugChunked(this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback2<Boolean> loadFinishedCallback = canLoad -> this.onLoadFinished(canLoad);
            Catalog adStrategy = AdConfigCache.getAdConfig();
            // Defers only when no config is cached and the strategy manager has not finished
            // loading; otherwise onLoadFinished runs at once, with false when the manager is
            // loaded but the cache is still null.
            if (adStrategy == null && !AdStrategyManager.getInstance().isLoaded()) {
                final DeferredCallback deferredCallback;
                // The chain is OnceCallback, then notifyResult, then onLoadFinished, so the
                // timeout handling always follows the load result on the deferred path.
                ResultCallback2<Boolean> onceCallback = can -> notifyResult(loadFinishedCallback, can);
                OnceCallback<Boolean> syncCallbackProxy = new OnceCallback<>(onceCallback);
                deferredCallback = new DeferredCallback<>(syncCallbackProxy, 60, false);
                // The finish action removes this listener from the strategy manager, so it does
                // not stay registered after it completes.
                deferredCallback.setFinishAction(() -> {
                    long listenerStart = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeListener(deferredCallback);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1708241049290L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The listener is added only after its finish action is set, so the action is in
                // place before the listener is registered.
                AdStrategyManager.getInstance().addReadyListener(deferredCallback);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049290L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // This immediate path still returns false below, so isLoadingBlocked falls through
                // to the superclass check.
                loadFinishedCallback.onResult(adStrategy != null);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Checks whether the zone map holds no usable entry.
     *
     * @return true when the zone map is null, empty or holds only null entries
     */
    @Override
    public boolean isFallbackMode() {
        long startTime = System.currentTimeMillis();
        // With {a=null} the result is true and a warning is logged; with {a=null, b=zone} the loop
        // stops at the first non-null entry and returns false. A null or empty map returns true
        // without a warning.
        if (this.resultsMap != null && this.resultsMap.size() != 0) {
            boolean hasZone = false;
            for (RegionLookup.Zone adLoader : this.resultsMap.values()) {
                if (adLoader != null) {
                    hasZone = true;
                    break;
                }
            }
            boolean shouldFallback = !hasZone;
            if (shouldFallback) {
                AppLog.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049290L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldFallback;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049290L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
