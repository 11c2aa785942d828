/*
 * Chooses which ad loader should serve an ad position. Candidates come from four sources held by
 * AdCachePool: a policy store, a session registry, a cache pool and a session pool. Each source is
 * asked only when its own gate allows it. selectBestLoader narrows the candidates to one by
 * comparing eCPM in pairs, while selectLoaders ranks them in a TreeSet and also returns a
 * runner-up. Both then apply the same test against the loader in use: a higher eCPM wins, a lower
 * one loses, and an equal eCPM is settled by getPriority. buildLoaderList lists every filtered
 * entry from the same gated sources, sorted by EcpmComparator, and the class itself holds no
 * fields.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderPicker {

    /**
     * Returns a loader to replace currentLoader, or null when the current one should stay or
     * nothing was found. Each gated source is asked with currentLoader and allowUpgrade. The
     * winners are merged so that on equal eCPM the cache candidate beats policy, policy beats pool
     * and pool beats registry. If allowRefresh is false, the returned loader is marked used before
     * it is handed back.
     */
    public static AdLoader selectBestLoader(String positionId, AdLoadController3 controller, AdLoader currentLoader, boolean allowUpgrade, boolean allowRefresh) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no current loader the baseline is -1, so any candidate with a non-negative eCPM
        // clears the lower-price check. A candidate at exactly -1 goes to the priority check,
        // where the null current scores -1 and the candidate is accepted.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : (double) -1;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);

        // These controller values key the different sources: the ad unit key for the cache pool,
        // the status text for the policy store, the sequence for the registry and the load state
        // for the session pool. The log tag only labels debug output.
        String position = controller.getAdUnitKey();
        String policyType = controller.getStatusText();
        String adPositionId = controller.getSequence();
        String positionName = controller.getLoadState();
        String tag = controller.getLogTag();

        AdLoader loaderInPolicy = null;
        AdLoader loaderInRegistry = null;
        AdLoader loaderInCache = null;
        AdLoader loaderInPool = null;

        // The policy store is consulted only when PreLoadScheduler admits this position with its
        // config.
        if (PreLoadScheduler.getInstance().isAdAllowed(positionId, positionConfig)) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInPolicy = AdCachePool.getAdPolicy().getOrCreate(policyType, currentLoader, allowUpgrade, true);
            if (loaderInPolicy != null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPolicy.getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPolicy.getEcpm());
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The registry lookup is gated by a config switch that does not depend on positionId, and
        // it uses the controller's position name as well as both ids.
        if (AdConfigManager2.isEnabledByConfig()) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInRegistry = AdCachePool.getSessionRegistry().requestLoader(adPositionId, positionId, controller.getPositionName(), currentLoader, allowUpgrade, true);
            if (loaderInRegistry != null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInRegistry.getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInRegistry.getEcpm());
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The cache pool is skipped when the position has no config, so an unknown positionId
        // never draws from the cache.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInCache = AdCachePool.getCachePool().getCachedLoader(position, currentLoader, allowUpgrade, true);
            if (loaderInCache != null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCache.getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCache.getEcpm());
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The session pool is gated by BottomAdPoolManager for this position and config.
        if (BottomAdPoolManager.getInstance().canShowAd(positionId, positionConfig)) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInPool = AdCachePool.getSessionPool().requestLoader(positionName, currentLoader, allowUpgrade);
            if (loaderInPool != null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPool.getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPool.getEcpm());
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The nesting sets the tie order, because pickBetterLoader keeps its first argument on
        // equal eCPM: pool is compared with registry first, then policy with that winner, then
        // cache with the result. Example: cache 3.0, policy 5.0, pool 5.0, registry 4.0 gives pool
        // (5.0 beats 4.0), then policy (the 5.0 tie keeps policy), then policy again (3.0 loses),
        // so policy is chosen.
        AdLoader selectedLoader = pickBetterLoader(loaderInCache,
                                                   pickBetterLoader(loaderInPolicy,
                                                                          pickBetterLoader(loaderInPool, loaderInRegistry)));
        // The result is null only when every gated source was skipped or returned nothing.
        if (selectedLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (selectedLoader == currentLoader) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            double ecpm = selectedLoader.getEcpm();
            // The candidate's source type, position id and eCPM are logged before the acceptance
            // test, so a rejected candidate still appears in the log.
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

            // When upgrading is allowed and AdLoadLimiter accepts the current loader, the
            // candidate is taken whatever its eCPM. Otherwise the price and priority tests below
            // decide.
            if (allowUpgrade && currentLoader != null && AdLoadLimiter.isWithinLimit(currentLoader)) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            } else if (ecpm < currentEcpm) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049317L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (ecpm == currentEcpm) {
                int newPriority = getPriority(selectedLoader);
                int currentPriority = getPriority(currentLoader);

                // The current loader keeps its place on a priority tie, so the candidate must
                // score strictly higher. Example: both at 5.0, with the current loader cached and
                // ready (9) and the candidate not cached (10); 9 >= 10 is false, so the candidate
                // is returned. Reversed, 10 >= 9 keeps the current one.
                if (currentPriority >= newPriority) {
                    AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049317L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }

            // Control reaches here through the upgrade case, a higher eCPM, or a tie the candidate
            // wins on priority. Only when allowRefresh is false is the loader marked used before
            // being returned.
            if (!allowRefresh) {
                selectedLoader.markUsed();
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoader;
        }
    }

    // Returns the loader with the higher eCPM; targetLoader wins a tie.
    private static AdLoader pickBetterLoader(AdLoader targetLoader, AdLoader sourceLoader) {
        // When either argument is null the other is returned, and two nulls give null. This lets
        // the chain in selectBestLoader pass through sources that were skipped.
        long currentTimeMillis = System.currentTimeMillis();
        if (sourceLoader != null) {
            if (targetLoader != null) {
                if (targetLoader.getEcpm() >= sourceLoader.getEcpm()) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049317L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return targetLoader;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049317L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sourceLoader;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetLoader;
    }

    /**
     * Works like selectBestLoader but returns a two-element array. Index 0 holds the loader to
     * switch to, or null when the current loader should stay, and index 1 holds a runner-up. Here
     * the sources return arrays, and every non-null element of each is ranked, not just the first.
     */
    public static AdLoader[] selectLoaders(String positionId, AdLoadController3 controller, AdLoader currentLoader, boolean allowUpgrade, boolean allowRefresh) {
        long currentTimeMillis = System.currentTimeMillis();
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : (double) -1;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);

        String position = controller.getAdUnitKey();
        String policyType = controller.getStatusText();
        String adPositionId = controller.getSequence();
        String positionName = controller.getLoadState();
        String tag = controller.getLogTag();

        // Arrays stay null for skipped sources, and addLoaders ignores a null array.
        AdLoader[] policyLoaders = null;
        AdLoader[] registryLoaders = null;
        AdLoader[] cacheLoaders = null;
        AdLoader[] poolLoaders = null;
        if (PreLoadScheduler.getInstance().isAdAllowed(positionId, positionConfig)) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            policyLoaders = AdCachePool.getAdPolicy().getLoaders(policyType, currentLoader, allowUpgrade);
            // A source may return null or an array whose first slot is null. Both are logged as no
            // candidate, but any later non-null slots are still ranked below.
            if (policyLoaders == null || policyLoaders[0] == null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoaders[0].getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoaders[0].getEcpm());
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AdConfigManager2.isEnabledByConfig()) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            registryLoaders = AdCachePool.getSessionRegistry().requestLoaders(adPositionId, positionId, controller.getPositionName(), currentLoader, allowUpgrade);
            if (registryLoaders == null || registryLoaders[0] == null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + registryLoaders[0].getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + registryLoaders[0].getEcpm());
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = AdCachePool.getCachePool().getCachedLoaders(position, currentLoader, allowUpgrade);
            if (cacheLoaders == null || cacheLoaders[0] == null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoaders[0].getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoaders[0].getEcpm());
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (BottomAdPoolManager.getInstance().canShowAd(positionId, positionConfig)) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolLoaders = AdCachePool.getSessionPool().requestLoaders(positionName, currentLoader, allowUpgrade);
            if (poolLoaders == null || poolLoaders[0] == null) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoaders[0].getPositionId());
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoaders[0].getEcpm());
            }
        } else {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The order comes from PriceSortedLoader's own comparison, and first() is taken as the top
        // candidate. A TreeSet keeps only the first of two elements that compare as equal. Adding
        // cache first, then policy, pool and registry, therefore makes earlier sources win such
        // ties.
        NavigableSet<PriceSortedLoader> sortedLoaders = new TreeSet<>();
        addLoaders(sortedLoaders, cacheLoaders);
        addLoaders(sortedLoaders, policyLoaders);
        addLoaders(sortedLoaders, poolLoaders);
        addLoaders(sortedLoaders, registryLoaders);
        // The leader is fixed before currentLoader is inserted, so the leader can be the current
        // loader only if a source returned it.
        PriceSortedLoader firstLoader = !sortedLoaders.isEmpty() ? sortedLoaders.first() : null;
        AdLoader firstLoaderAd = firstLoader != null ? firstLoader.loader : null;

        // The current loader is added after the leader is fixed so that it can become the
        // runner-up found by higher(). Because this is a one-element varargs call, a null
        // currentLoader is simply skipped.
        addLoaders(sortedLoaders, currentLoader);

        // higher returns the element after the leader in the set's order, or null when the leader
        // is last.
        PriceSortedLoader secondLoader = firstLoader != null && !sortedLoaders.isEmpty() ? sortedLoaders.higher(firstLoader) : null;
        AdLoader secondLoaderAd = secondLoader != null ? secondLoader.loader : null;

        // The runner-up slot is filled on every path. Slot 0 stays null unless the leader is
        // accepted at the end.
        AdLoader[] selectedLoaders = new AdLoader[]{null, secondLoaderAd};
        if (firstLoaderAd == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoaders;
        } else if (firstLoaderAd == currentLoader) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoaders;
        } else {
            double ecpm = firstLoaderAd.getEcpm();
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoaderAd.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoaderAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            if (allowUpgrade && currentLoader != null && AdLoadLimiter.isWithinLimit(currentLoader)) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            } else if (ecpm < currentEcpm) {
                AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectedLoaders[1] = firstLoaderAd;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049317L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selectedLoaders;
            } else if (ecpm == currentEcpm) {
                int newPriority = getPriority(firstLoaderAd);
                int currentPriority = getPriority(currentLoader);
                // The same priority rule as in selectBestLoader applies; when the current loader
                // is kept, slot 1 keeps the set's runner-up.
                if (currentPriority >= newPriority) {
                    AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoaderAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049317L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return selectedLoaders;
                }
            }
            if (!allowRefresh) {
                firstLoaderAd.markUsed();
            }
            // Only an accepted leader lands in slot 0, after any markUsed call.
            selectedLoaders[0] = firstLoaderAd;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoaders;
        }
    }

    /**
     * This single-result entry always passes allowRefresh as false, so any non-null loader it
     * returns has already been marked used.
     */
    public static AdLoader selectLoader(String positionId, AdLoadController3 controller, AdLoader currentLoader, boolean allowUpgrade) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader bestLoader = selectBestLoader(positionId, controller, currentLoader, allowUpgrade, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    // On equal eCPM the loader with the higher value is preferred.
    private static int getPriority(@Nullable AdLoader adLoader) {
        // Scores are 10 for a loader not yet cached and 9 for one that is cached and has none of
        // the failed, isImprOverLeft or disabled flags set. Otherwise it is 8, 7 or 6 for failed,
        // isImprOverLeft or disabled, in that order of checks. A null loader scores -1, below any
        // loader.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            boolean isFailed = adLoader.isFailed();
            boolean isImprOverLeft = adLoader.isImprOverLeft();
            boolean isDisabled = adLoader.isDisabled();
            boolean isNextReady = adLoader.isCached() && !isFailed && !isImprOverLeft && !isDisabled;
            // The first true flag decides the score. Example: a cached loader that is both failed
            // and disabled scores 8, because isFailed is tested before isDisabled.
            int state = !adLoader.isCached() ? 10 : (isNextReady ? 9 : (isFailed ? 8 : (isImprOverLeft ? 7 : (isDisabled ? 6 : 0))));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        }
    }

    /**
     * Builds a flat list of AdInfo2 entries from every gated source for one position, without
     * testing them against any current loader. The cache pool is keyed by the position's vAdPosId,
     * which falls back to positionId when the config is missing or that field is empty. The other
     * three sources are keyed by adPosition as text.
     */
    public static List<AdInfo2> buildLoaderList(@NonNull String positionId, int adPosition) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);

        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }

        // All three keys are the same decimal string. For example, adPosition 3 gives "3" as
        // position for the registry, policyType for the policy store and adPositionId for the
        // session pool.
        String position = String.valueOf(adPosition);
        String policyType = String.valueOf(adPosition);
        String adPositionId = String.valueOf(adPosition);

        List<AdInfo2> result = new ArrayList<>();

        // These are the same four gates the selectors use, each evaluated once up front.
        boolean canShowAd = PreLoadScheduler.getInstance().isAdAllowed(positionId, positionConfig);
        boolean isEnabled = AdConfigManager2.isEnabledByConfig();
        boolean isEnableCache = positionConfig != null && positionConfig.isEnableCache();
        boolean canShowAd2 = BottomAdPoolManager.getInstance().canShowAd(positionId, positionConfig);

        // Sources are appended in cache, policy, pool, registry order, and nothing removes
        // duplicates. A loader held by two sources therefore yields two entries.
        if (isEnableCache) {
            addLoaderItems(result, AdCachePool.getCachePool().getEntriesFiltered(vAdPosId, true));
        }

        if (canShowAd) {
            addLoaderItems(result, AdCachePool.getAdPolicy().getEntriesFiltered(policyType, true));
        }

        if (canShowAd2) {
            addLoaderItems(result, AdCachePool.getSessionPool().getEntriesFiltered(adPositionId, true));
        }

        if (isEnabled) {
            addLoaderItems(result, AdCachePool.getSessionRegistry().getEntriesFiltered(position, true));
        }

        // Collections.sort is stable, so entries the comparator treats as equal keep the source
        // order in which they were appended.
        Collections.sort(result, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts either a whole array or single loaders through varargs. A null array and null
     * elements are skipped. When the target is a TreeSet, an element comparing equal to one
     * already present is not added.
     */
    private static void addLoaders(Collection<PriceSortedLoader> loaderTreeSet, AdLoader... loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    loaderTreeSet.add(new PriceSortedLoader(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps each entry's loader in a new AdInfo2 and appends it in the set's iteration order. A
     * null or empty set adds nothing.
     */
    private static void addLoaderItems(List<AdInfo2> loaderItems, Set<LoaderEntry> loaderEntries) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaderEntries != null && loaderEntries.size() != 0) {
            for (LoaderEntry entry : loaderEntries) {
                loaderItems.add((new AdInfo2(entry.loader)));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
