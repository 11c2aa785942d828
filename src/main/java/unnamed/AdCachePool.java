/*
 * Caches ad loaders per slot key: each key maps to a ConcurrentSkipListSet of LoaderEntry
 * wrappers, and the code treats the set's first() entry as its leading one. Loaders enter through
 * addLoader or storeLoaders, which may call trimCache to shrink a set above the configured
 * maximum. Entries leave through cleanUpSet, trimCache, takeLoaders, acquireLoader, removeLoader
 * or clearLoaders. Several queries first run cleanUpSet, which drops expired and shown entries,
 * reports them and may pass a removed loader to LoaderChainUtil through onLoaderRemoved. Selection
 * walks a set in order, filters by ad position or list scene on prefixed keys, and lets
 * findBestCandidateEntry break ecpm ties. A static Holder supplies four shared pools under many
 * alias getters, while the create methods build new named pools.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Every piece of cache state lives in loaderSets, and released only gates trimCache. Each single
 * call on the concurrent map or sets is atomic. A sequence such as containsKey followed by get or
 * first() can still see another thread's change in between, and findTopEntryForController catches
 * NoSuchElementException for that reason.
 */
public abstract class AdCachePool {
    /**
     * Tag passed to LogUtils by the calls that log with this.logTag; the named constructor appends
     * a decoded separator and the pool name to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, trimCache returns at once and sets are no longer shrunk. Nothing in this class
     * sets it, but it is public and can be changed from outside.
     */
    public boolean released = false;
    /**
     * Maps each slot key to its sorted set of entries. ConcurrentHashMap rejects null keys, so
     * methods that call containsKey or get need a non-null key, and the ones that test for null do
     * so first. Sets are modified while they are being iterated, which ConcurrentSkipListSet's
     * weakly consistent iterators allow without ConcurrentModificationException.
     * removeLoaderFromSet can swap in a new set object, so a set reference held across calls can
     * go stale.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> loaderSets = new ConcurrentHashMap<>();

    public AdCachePool() {}

    /**
     * The resulting tag is the default tag, then a decoded separator, then name, so log lines from
     * separately created pools carry their own name.
     */
    public AdCachePool(String name) {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    public void onSetEmptied(int groupType) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the global switch from the AdConfigManager2 singleton on every call instead of keeping
     * a copy, so a changed setting applies at the next check.
     */
    public boolean isAdDisabled() {
        long time = System.currentTimeMillis();
        boolean adDisabled = AdConfigManager2.getInstance().isAdDisabled();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDisabled;
    }

    /**
     * A loader is idle when it has priority 0 and no pending load; a null loader counts as not
     * idle. countLoaders, hasMatchingLoader, findBestCandidateEntry and acquireLoader use this
     * test to pass over such loaders, depending on their flags.
     */
    public boolean isIdleLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        boolean result = loader != null && loader.getPriority() == 0 && !loader.isPendingLoad();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs after an entry has left a set. With ads enabled it only logs and returns. Only when
     * isAdDisabled() is true and removed has priority 0 and a controller does it hand removed and
     * highest to LoaderChainUtil.runLoaderPair. removed must be non-null, because every path logs
     * removed.getSourceInfo().getName(), the first branch before any null check. highest may be
     * null, and takeLoaders and acquireLoader pass null.
     */
    private void onLoaderRemoved(AdLoader removed, AdLoader highest) {
        long time = System.currentTimeMillis();
        if (!AdConfigManager2.getInstance().isAdDisabled()) {
            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getSourceInfo().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getAdPosition() + " " + removed.getSourceId()
                    + " " + removed.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getAdPosition() + " " + removed.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only priority-0 loaders reach the chaining step; any other priority falls through to the
        // final log and nothing else happens.
        if (removed != null && removed.getPriority() == 0) {
            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getSourceInfo().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getAdPosition() + " "
                    + removed.getSourceId() + " " + removed.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no controller, runLoaderPair is not called and a warning is logged instead.
            if (removed.getController() != null) {
                LoaderChainUtil.runLoaderPair(removed, highest);
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getSourceInfo().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getAdPosition() + " "
                    + removed.getSourceId() + " " + removed.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1708241049323L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getSourceInfo().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getAdPosition() + " " + removed.getSourceId()
                + " " + removed.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost3 = System.currentTimeMillis() - time;
        if (cost3 > 1708241049323L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findOptimalLoader(AdLoader a, AdLoader b) {
        long time = System.currentTimeMillis();
        if (a == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else if (b == null) {
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1708241049323L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return a;
        } else {
            if (a.getBidPrice() >= b.getBidPrice()) {
                b = a;
            }
            long cost3 = System.currentTimeMillis() - time;
            if (cost3 > 1708241049323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
    }

    /**
     * statusMode 1 selects loaders that failed or were cancelled, and any other value selects
     * loaders that did neither. A cancelled loader therefore gives true with mode 1 and false with
     * mode 0. findLoaderByType passes its statusType straight through.
     */
    private boolean checkLoaderStatus(AdLoader loader, int statusMode) {
        long time = System.currentTimeMillis();
        boolean z = true;
        if (statusMode == 1) {
            if (!loader.isFailed() && !loader.isCancelled()) {
                z = false;
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        if (loader.isFailed() || loader.isCancelled()) {
            z = false;
        }
        long cost2 = System.currentTimeMillis() - time;
        if (cost2 > 1708241049323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Passes eventType through to EventReporter4.reportErrorSubdivision. In this class, 1 is used
     * for expired entries and 2 for shown ones. A null loader is ignored without a report.
     */
    private void sendLoaderReport(AdLoader loader, int eventType) {
        long time = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig config = loader.getConfig();
        String positionId = loader.getController() == null ? null : loader.getController().getAdPosition();
        // When the controller yields a non-empty position, setNote overwrites the note on the
        // config that getConfig returned with describeSet for that key. That note lists the source
        // ids cached there at this moment and then travels with the report.
        if (!TextUtils.isEmpty(positionId)) {
            config.setNote(describeSet(positionId));
        }
        EventReporter4.reportErrorSubdivision(config, positionId, eventType, loader.getSourceId());
        long cost2 = System.currentTimeMillis() - time;
        if (cost2 > 1708241049323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback used by removeLoader when removal through the set's ordering found nothing. It
     * looks for an entry wrapping the very same loader instance (==) and drops only the first such
     * entry. The work happens on a list copy, so the passed set itself is never changed.
     */
    private void removeLoaderFromSet(String slotKey, ConcurrentSkipListSet<LoaderEntry> loaders, LoaderEntry target) {
        long time = System.currentTimeMillis();
        if (target == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.loader.getSourceId());
        List<LoaderEntry> list = new ArrayList<>(loaders);
        LoaderEntry removedEntry = null;
        for (LoaderEntry entry : list) {
            if (entry.loader == target.loader) {
                removedEntry = entry;
                break;
            }
        }
        if (removedEntry != null) {
            list.remove(removedEntry);
        }
        // A new set built from the list is put under slotKey even when nothing matched, and it is
        // re-sorted by LoaderEntry's natural ordering. Callers must read loaderSets again to see
        // it, as removeLoader's follow-up log does.
        this.loaderSets.put(slotKey, new ConcurrentSkipListSet<>(list));
        long cost2 = System.currentTimeMillis() - time;
        if (cost2 > 1708241049323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shrinks newSet in place only when it holds more than getMaxRetry() entries; at or below that
     * count nothing changes, not even expired entries. Non-trimmable entries, entries with
     * non-zero priority and shown ones are always kept. Expired trimmable ones are dropped. The
     * rest compete by bid price for maxRetry places, and removed supplies the controller for the
     * hold check on the losers.
     */
    private void trimCache(ConcurrentSkipListSet<LoaderEntry> newSet, AdLoader removed) {
        long time = System.currentTimeMillis();
        // After release the pool stops trimming entirely; sets can then grow past the maximum.
        if (this.released) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (newSet == null || newSet.size() < 1) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Callers may pass null; falling back to the first entry's loader keeps the
        // isHoldingLoader check below usable.
        if (removed == null) {
            removed = newSet.first().loader;
        }
        int maxRetry = AdConfigManager2.getInstance().getMaxRetry();
        // Worked case: maxRetry 3 with six entries, one not trimmable, one trimmable and expired,
        // and four ordinary ones bidding 5, 4, 4 and 3. The expired one is removed, the 5 and both
        // 4s take the three places, and the 3 is removed unless something holds it, leaving four
        // entries.
        if (newSet.size() > maxRetry) {
            ConcurrentSkipListSet<LoaderEntry> result = new ConcurrentSkipListSet<>();
            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + newSet.size());
            // first is read before any removal and is passed to onLoaderRemoved as the highest
            // candidate for every evicted entry, even if first itself is evicted in this pass.
            LoaderEntry first = newSet.first();
            List<LoaderEntry> defaultLoaders = new ArrayList<>();
            for (LoaderEntry entry : newSet) {
                AdLoader loader = entry.loader;
                // Trimmability is tested before expiry, so a non-trimmable entry stays in the set
                // even when it has expired.
                if (!loader.isTrimmable()) {
                    result.add(entry);
                } else if (entry.isExpired()) {
                    // Removing from newSet while iterating it is allowed by ConcurrentSkipListSet;
                    // the boolean result is only written to the log.
                    boolean removed2 = newSet.remove(entry);
                    LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + Integer.toHexString(entry.hashCode()));
                    onLoaderRemoved(loader, first.loader);
                } else if (loader.getPriority() != 0 || loader.isShown()) {
                    result.add(entry);
                } else {
                    // Only trimmable, unexpired, priority-0, unshown entries compete for the
                    // maxRetry places.
                    defaultLoaders.add(entry);
                }
            }
            // higher bid price first, then older entries first
            Collections.sort(defaultLoaders, (a, b) -> {
                // On equal bids, a is placed after b whenever a's create time is not later than
                // b's, so the entry created later sorts first. With create times 100 and 200 at
                // the same bid, the 200 entry takes the earlier place.
                long time2 = System.currentTimeMillis();
                int i = -1;
                if (a.loader.getBidPrice() > b.loader.getBidPrice()) {
                    long cost = System.currentTimeMillis() - time2;
                    if (cost > 1708241049323L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (a.loader.getBidPrice() < b.loader.getBidPrice()) {
                    long cost = System.currentTimeMillis() - time2;
                    if (cost > 1708241049323L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                if (a.getCreateTime() <= b.getCreateTime()) {
                    i = 1;
                }
                long cost = System.currentTimeMillis() - time2;
                if (cost > 1708241049323L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            });
            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoaders.size());
            // Places follow the sorted order: positions 1 to maxRetry keep their entries outright,
            // and later ones survive only if something holds them.
            if (defaultLoaders.size() > maxRetry) {
                int index = 0;
                for (LoaderEntry entry2 : defaultLoaders) {
                    index++;
                    if (index <= maxRetry) {
                        result.add(entry2);
                    } else {
                        AdLoader loader2 = entry2.loader;
                        // An entry past the cutoff is kept when removed's controller or the
                        // loader's own secondary controller reports holding it, or when its hold
                        // count is above 0. Otherwise it is removed from newSet and passed to
                        // onLoaderRemoved.
                        boolean isController1MatchLoader = removed.getController() != null && removed.getController().isHoldingLoader(loader2);
                        boolean isSecondaryControllerMatch = loader2.getSecondaryController() != null && loader2.getSecondaryController().isHoldingLoader(loader2);
                        if (isController1MatchLoader || isSecondaryControllerMatch || loader2.getHoldCount() > 0) {
                            result.add(entry2);
                            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getAdPosition()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(entry2.hashCode()));
                        } else {
                            boolean remove = newSet.remove(entry2);
                            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getAdPosition()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + Integer.toHexString(entry2.hashCode()));
                            onLoaderRemoved(loader2, first.loader);
                        }
                    }
                }
            } else {
                // With no more competing entries than places, every one of them stays.
                result.addAll(defaultLoaders);
            }
            // result holds every kept entry, and evicted entries were already removed from newSet
            // directly. newSet is refilled from result only when result is non-empty and the two
            // sizes differ, so an empty result never clears the set.
            if (result.size() > 0 && result.size() != newSet.size()) {
                newSet.clear();
                newSet.addAll(result);
            }
            // Age in this log is (elapsedRealtime - createTime) / 1000, whole seconds, which reads
            // create times as SystemClock.elapsedRealtime() values.
            if (BootstrapConfig.info()) {
                for (LoaderEntry loaderEntry : newSet) {
                    AdLoader loader3 = loaderEntry.loader;
                    LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader3.getAdPosition())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader3.getSourceId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(Integer.toHexString(loaderEntry.hashCode()))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader3.getPriority() == 0)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append((SystemClock.elapsedRealtime() - loaderEntry.getCreateTime()) / 1000L)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader3.getBidPrice())
                            .toString());
                }
            }
        }
        long cost2 = System.currentTimeMillis() - time;
        if (cost2 > 1708241049323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Numbers the loaders by their order in the set, starting at startPos, so three entries
     * starting from 1 get 1, 2 and 3. addLoader calls this after each insertion, so the numbers
     * follow the current order of the set.
     */
    private void assignLoaderPositions(ConcurrentSkipListSet<LoaderEntry> loaders, int startPos) {
        long time = System.currentTimeMillis();
        if (loaders == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int pos = startPos;
        for (LoaderEntry entry : loaders) {
            entry.loader.setPosition(pos);
            pos++;
        }
        long cost2 = System.currentTimeMillis() - time;
        if (cost2 > 1708241049323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one debug line holding the request's tag, position and scene, then each candidate's
     * position, scene, source id, source name, bid price and create time. Candidates appear in the
     * order findBestCandidateEntry sorted them, and the line is printed through
     * LogUtils.printDebugLog with this pool's tag.
     */
    private void logCandidates(List<LoaderEntry> list, String adTag, String adPosition, String listScene) {
        long time = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adTag);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adPosition);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(listScene);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (LoaderEntry entry : list) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getAdPosition());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getListScene());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getSourceId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getSourceInfo().getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getBidPrice());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getCreateTime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.printDebugLog(logTag, builder.toString());
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the process-wide AdLoaderRegistry held by Holder; every call yields the same
     * instance.
     */
    public static AdLoaderRegistry getSlotCache() {
        long time = System.currentTimeMillis();
        AdLoaderRegistry cache = Holder.slotCache();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns the single shared AdLoaderManager2 from Holder.
     */
    public static AdLoaderManager2 getPreloadCache() {
        long time = System.currentTimeMillis();
        AdLoaderManager2 cache = Holder.preloadCache();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns the single shared AdCacheManager from Holder.
     */
    public static AdCacheManager getBidCache() {
        long time = System.currentTimeMillis();
        AdCacheManager cache = Holder.bidCache();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns the single shared AdLoaderManager from Holder.
     */
    public static AdLoaderManager getGroupCache() {
        long time = System.currentTimeMillis();
        AdLoaderManager cache = Holder.groupCache();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Unlike getGroupCache, builds a new AdLoaderManager on every call, passing true as its second
     * argument; this method keeps no reference to it.
     */
    public static AdLoaderManager createGroupCache(String name) {
        long time = System.currentTimeMillis();
        AdLoaderManager cache = new AdLoaderManager(name, true);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Builds a new AdLoaderRegistry named with a decoded prefix followed by name; each call gives
     * a separate instance.
     */
    public static AdLoaderRegistry createSlotCache(String name) {
        long time = System.currentTimeMillis();
        AdLoaderRegistry cache = new AdLoaderRegistry(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Builds a new AdLoaderManager2 named with a decoded prefix followed by name; each call gives
     * a separate instance.
     */
    public static AdLoaderManager2 createPreloadCache(String name) {
        long time = System.currentTimeMillis();
        AdLoaderManager2 cache = new AdLoaderManager2(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    // ---- The four pools under the names their callers use: the bidding / session registry (AdCacheManager), the
    // session pool (AdLoaderRegistry), the policy (preload) pool (AdLoaderManager2) and the request (group) pool
    // (AdLoaderManager) ----

    public static AdCacheManager getSessionRegistry() {
        return getBidCache();
    }

    public static AdCacheManager getBiddingCache() {
        return getBidCache();
    }

    public static AdCacheManager sequencePool() {
        return getBidCache();
    }

    public static AdLoaderRegistry getSessionPool() {
        return getSlotCache();
    }

    /**
     * Returns the shared AdLoaderRegistry, the same object as getSlotCache(), not an AdCachePool
     * of its own.
     */
    public static AdLoaderRegistry getInstance() {
        return getSlotCache();
    }

    public static AdLoaderRegistry positionPool() {
        return getSlotCache();
    }

    public static AdLoaderRegistry getStreamPool() {
        return getSlotCache();
    }

    public static AdLoaderManager2 getAdPolicy() {
        return getPreloadCache();
    }

    public static AdLoaderManager2 getCachePool() {
        return getPreloadCache();
    }

    public static AdLoaderManager2 getPreloadPool() {
        return getPreloadCache();
    }

    public static AdLoaderManager2 slotPool() {
        return getPreloadCache();
    }

    public static AdLoaderManager getRequestFactory() {
        return getGroupCache();
    }

    public static AdLoaderManager getDefaultPool() {
        return getGroupCache();
    }

    public static AdLoaderManager getPositionCache() {
        return getGroupCache();
    }

    public static AdLoaderManager keyPool() {
        return getGroupCache();
    }

    /** 一个广告位自己的加载器缓存：预加载的、会话的、按请求的 */
    public static AdLoaderManager2 createPolicy(String name) {
        return createPreloadCache(name);
    }

    public static AdLoaderRegistry createSessionPool(String name) {
        return createSlotCache(name);
    }

    public static AdLoaderManager createRequestFactory(String name) {
        return createGroupCache(name);
    }

    // ---- Names the pools and their callers use for the members of this class ----

    public String describe(String key) {
        return describeSet(key);
    }

    public void record(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    /** 键下放入一个加载器 */
    public void putLoader(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    /** 键下缓存的加载器 */
    public Set<LoaderEntry> getCachedEntries(String key) {
        return getLoaders(key);
    }

    /** 把一个广告位的加载器缓存（键下的加载器）放进本池 */
    public void put(String key, AdLoaderBase2 set) {
        saveLoaderSet(key, set);
    }

    public void saveLoaderSet(String key, AdLoaderBase2 set) {
        cacheAds(key, set);
    }

    /**
     * Adds the entries returned by set.getLoaderEntries(key) under the same key through
     * addLoaders. On that path storeLoaders does not filter out shown entries, and it clears the
     * returned set after merging it.
     */
    public void cacheAds(String key, AdLoaderBase2 set) {
        addLoaders(key, set.getLoaderEntries(key));
    }

    public boolean isAdEnabled() {
        return !isAdDisabled();
    }

    public Set<LoaderEntry> getLoaderSet(String key) {
        return getLoaders(key);
    }

    public Set<LoaderEntry> findEntries(String key) {
        return getLoaders(key);
    }

    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {
        return getAllSets();
    }

    public Collection<? extends SortedSet<LoaderEntry>> getAllCachedSets() {
        return getAllSets();
    }

    public Collection<? extends SortedSet<LoaderEntry>> getLoaderSets() {
        return getAllSets();
    }

    public Collection<? extends SortedSet<LoaderEntry>> getPoolList() {
        return getAllSets();
    }

    public Set<LoaderEntry> queryLoaderSet(String key, boolean shouldClean) {
        return getLoaderSet(key, shouldClean);
    }

    public Set<LoaderEntry> fetchLoaders(String key, boolean shouldClean) {
        return getLoaderSet(key, shouldClean);
    }

    public Set<LoaderEntry> getEntriesFor(String key, boolean shouldClean) {
        return getLoaderSet(key, shouldClean);
    }

    public Set<LoaderEntry> getEntriesFiltered(String key, boolean shouldClean) {
        return getLoaderSet(key, shouldClean);
    }

    public void putLoader2(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    public void cacheLoader2(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    /**
     * Only looks up an existing loader through findLoaderByType; nothing is created here.
     */
    public AdLoader createLoader(String key, String adTag, int statusType) {
        return findLoaderByType(key, adTag, statusType);
    }

    public AdLoader fetchLoader(String key, String adTag, int statusType) {
        return findLoaderByType(key, adTag, statusType);
    }

    /**
     * Returns the single loader chosen by acquireLoader, not the pair that takeLoaders builds.
     */
    public AdLoader takeLoader(AdRequest3 request) {
        return acquireLoader(request);
    }

    public void detachLoader(String key, AdLoader loader) {
        removeLoader(key, loader);
    }

    /**
     * Delegates to hasMatchingLoaderStrict, so checkDeepPriority becomes the inverse of the
     * ad-disabled switch.
     */
    public boolean hasMatchingLoader(String key, String adPosition, String listScene) {
        return hasMatchingLoaderStrict(key, adPosition, listScene);
    }

    /**
     * Lists the source ids of the entries under name in set order, each followed by a decoded
     * separator; for an unknown name only the leading text comes back. name must be non-null,
     * since ConcurrentHashMap.get rejects null. sendLoaderReport stores this text as the report
     * note.
     */
    public String describeSet(String name) {
        long time = System.currentTimeMillis();
        StringBuilder str1 = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(name);
        if (set != null) {
            str1.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            str1.append(name);
            str1.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : set) {
                str1.append(entry.loader.getSourceId());
                str1.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String str = str1.toString();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private boolean hasPrioritizedLoader(String slotKey) {
        long time = System.currentTimeMillis();
        if (slotKey == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.loaderSets.containsKey(slotKey)) {
            ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(slotKey);
            if (set != null && !set.isEmpty()) {
                cleanUpSet(set);
            }
            List<LoaderEntry> list = new ArrayList<>();
            if (set != null) {
                for (LoaderEntry entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getPriority() > 0) {
                        list.add(entry);
                    }
                }
            }
            boolean result = !list.isEmpty();
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Examines the sets stored under three keys built from the entry's controller: a decoded
     * prefix plus its primary id, the same prefix plus its secondary id, and its cache key. Of the
     * first entries of those non-empty sets, it returns the one with the highest bid price, or
     * null when there is none. cleanUpSet calls this before removing the expired entry, so that
     * entry can itself be the result.
     */
    private LoaderEntry findTopEntryForController(LoaderEntry entry) {
        long time = System.currentTimeMillis();
        AdLoadController3 controller = entry.loader.getController();
        String cacheKey = "";
        String primaryKey = controller != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getController().getPrimaryId() : "";
        String secondaryKey = entry.loader.getController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getController().getSecondaryId() : "";
        if (entry.loader.getController() != null) {
            cacheKey = entry.loader.getController().getCacheKey();
        }
        LoaderEntry top = null;
        try {
            // Every key in the map is compared against the three candidates, so the cost grows
            // with the number of cached keys.
            for (String key : this.loaderSets.keySet()) {
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(cacheKey)) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(key);
                if (set != null && set.size() != 0) {
                    if (top == null) {
                        top = set.first();
                        continue;
                    }
                    // Strict < keeps the set reached first on equal bid prices, and
                    // ConcurrentHashMap defines no key order, so such ties have no fixed winner.
                    if (top.loader.getBidPrice() < set.first().loader.getBidPrice()) {
                        top = set.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set may be emptied concurrently between the size check and first()
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return top;
    }

    /**
     * Looks at the key with no position or scene, passing isPreload as checkDeepPriority. On a key
     * without the prefix, true means any remaining entry counts and false requires a loader with
     * priority above 0. On a prefixed key whose null position the config allows, no loader can
     * match the null position or scene, so the result is false.
     */
    public boolean hasLoaderFor(String slotKey, boolean isPreload) {
        long time = System.currentTimeMillis();
        boolean result = hasMatchingLoader(slotKey, null, null, isPreload);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first entry's loader, in set order, that is not expired, not null, not yet
     * shown, has getPositionId() equal to adTag and passes checkLoaderStatus for statusType.
     * Nothing is cleaned or removed on the way. A null adTag returns null, and slotKey must be
     * non-null because ConcurrentHashMap.containsKey rejects null.
     */
    public AdLoader findLoaderByType(String slotKey, String adTag, int statusType) {
        long time = System.currentTimeMillis();
        if (adTag == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.loaderSets.containsKey(slotKey)) {
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1708241049323L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(slotKey);
            if (set == null) {
                long cost3 = System.currentTimeMillis() - time;
                if (cost3 > 1708241049323L) {
                    System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            for (LoaderEntry entry : set) {
                // Expired entries are passed over but left in the set, since this lookup never
                // cleans.
                if (!entry.isExpired()) {
                    AdLoader loader = entry.loader;
                    if (loader != null && !loader.isShown() && adTag.equals(loader.getPositionId()) && checkLoaderStatus(loader, statusType)) {
                        long cost4 = System.currentTimeMillis() - time;
                        if (cost4 > 1708241049323L) {
                            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loader;
                    }
                }
            }
            long cost5 = System.currentTimeMillis() - time;
            if (cost5 > 1708241049323L) {
                System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Debug dump of every set whose key does not start with the decoded prefix, as key, separator,
     * the set's toString and a blank line. dumpPrefixedSets covers the other keys, so together the
     * two list every set in the map. Keys come out in the map's unspecified order.
     */
    public String dumpNormalSets() {
        long time = System.currentTimeMillis();
        StringBuffer dump = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String k : this.loaderSets.keySet()) {
            if (!k.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(k);
                if (set != null) {
                    dump.append(k);
                    dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dump.append(set.toString());
                    dump.append("\n");
                    dump.append("\n");
                }
            }
        }
        String str = dump.toString();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Counterpart of dumpNormalSets for the keys that do start with the prefix.
     */
    public String dumpPrefixedSets() {
        long time = System.currentTimeMillis();
        StringBuffer dump = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String k : this.loaderSets.keySet()) {
            if (k.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(k);
                if (set != null) {
                    dump.append(k);
                    dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dump.append(set.toString());
                    dump.append("\n");
                    dump.append("\n");
                }
            }
        }
        String str = dump.toString();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Empties the set in place but leaves the key mapped, so containsKey stays true and later
     * lookups see an empty set rather than null. Cleared entries are not reported, and
     * onLoaderRemoved is not called for them. A null key is ignored.
     */
    public void clearLoaders(String slotKey) {
        long time = System.currentTimeMillis();
        if (slotKey == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loaderSets.containsKey(slotKey)) {
            ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(slotKey);
            if (set != null) {
                set.clear();
                if (BootstrapConfig.info()) {
                    LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges allLoaders into the set under slotKey, creating the set on first use, then runs
     * trimCache and finally clears allLoaders, so a non-empty caller set always comes back empty.
     * When rejectedLoaders is given, every shown entry is first added to it, and all entries in it
     * are then skipped with a warning. With rejectedLoaders null, as addLoaders passes, nothing is
     * filtered, shown entries included.
     */
    public void storeLoaders(String slotKey, Set<LoaderEntry> allLoaders, Set<LoaderEntry> rejectedLoaders) {
        long time = System.currentTimeMillis();
        LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (allLoaders == null || allLoaders.isEmpty()) {
            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (LoaderEntry loaderEntry : allLoaders) {
                // This changes the caller's rejectedLoaders: after the call it also holds every
                // shown entry from allLoaders.
                if (loaderEntry != null && loaderEntry.loader.isShown() && rejectedLoaders != null) {
                    rejectedLoaders.add(loaderEntry);
                }
            }
            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allLoaders.toString());
            ConcurrentSkipListSet<LoaderEntry> existSet = this.loaderSets.get(slotKey);
            if (existSet == null) {
                existSet = new ConcurrentSkipListSet<>();
                this.loaderSets.put(slotKey, existSet);
            }
            // With nothing rejected, all entries go in through one addAll.
            if (rejectedLoaders == null || rejectedLoaders.size() == 0) {
                existSet.addAll(allLoaders);
            } else {
                for (LoaderEntry entry : allLoaders) {
                    // Membership is decided by rejectedLoaders' own contains, so which entries
                    // count as the same depends on that set's type.
                    if (!rejectedLoaders.contains(entry)) {
                        existSet.add(entry);
                    } else {
                        LogUtils.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // trimCache's fallback loader is whichever entry allLoaders' iterator yields first;
            // allLoaders is known to be non-empty here.
            LoaderEntry anyLoader = allLoaders.iterator().next();
            // trimCache runs even when every incoming entry was rejected, and then it trims what
            // was already cached.
            trimCache(existSet, anyLoader.loader);
            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + existSet.toString());
            // Clearing comes only after trimming and after the merged set has been logged.
            allLoaders.clear();
            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allLoaders.toString());
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set without cleaning, so expired or shown entries may still be in it, and
     * changes to the returned set change the cache. Returns null when the key is null or absent.
     */
    public Set<LoaderEntry> getLoaders(String slotKey) {
        long time = System.currentTimeMillis();
        Set<LoaderEntry> result = getLoaderSet(slotKey, false);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the map's own set, not a copy. With shouldClean true and a non-empty set, cleanUpSet
     * first removes expired and shown entries, which also sends their reports. The null test comes
     * before containsKey because ConcurrentHashMap rejects null keys.
     */
    public Set<LoaderEntry> getLoaderSet(String slotKey, boolean shouldClean) {
        long time = System.currentTimeMillis();
        if (slotKey == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.loaderSets.containsKey(slotKey)) {
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1708241049323L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(slotKey);
            if (shouldClean && set != null && set.size() > 0) {
                cleanUpSet(set);
            }
            long cost3 = System.currentTimeMillis() - time;
            if (cost3 > 1708241049323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return set;
        }
    }

    /**
     * checkDeepPriority is !isAdDisabled(). With ads enabled, any remaining entry under a key
     * without the prefix counts; with ads disabled, only a loader with priority above 0 does.
     */
    public boolean hasAvailableLoader(String adTag) {
        long time = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adTag, null, null, !isAdDisabled());
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same switch as hasAvailableLoader, but passes the request's ad position and list
     * scene on for matching entries under prefixed keys.
     */
    public boolean hasMatchingLoaderStrict(String slotKey, String adPosition, String listScene) {
        long time = System.currentTimeMillis();
        boolean result = hasMatchingLoader(slotKey, adPosition, listScene, !isAdDisabled());
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs cleanUpSet first, so expired and shown entries are removed and reported as a side
     * effect. On a prefixed key whose adPosition the config allows, it looks for a loader whose
     * non-empty ad position equals adPosition or whose non-empty list scene equals listScene,
     * passing over idle loaders unless checkDeepPriority is true. On any other key,
     * checkDeepPriority true accepts any remaining entry, and false requires a loader with
     * priority above 0.
     */
    public boolean hasMatchingLoader(String slotKey, String adPosition, String listScene, boolean checkDeepPriority) {
        long time = System.currentTimeMillis();
        if (slotKey == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.loaderSets.containsKey(slotKey)) {
            ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(slotKey);
            if (set != null && !set.isEmpty()) {
                cleanUpSet(set);
            }
            if (set != null && !set.isEmpty()) {
                // Both conditions are needed: a prefixed key with a position the config does not
                // allow is handled like a plain key.
                boolean isDeepPrioritySlot = slotKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager2.getInstance().isAllowedPosition(adPosition);
                if (isDeepPrioritySlot) {
                    for (LoaderEntry entry : set) {
                        AdLoader loader = entry.loader;
                        if (!checkDeepPriority && isIdleLoader(loader)) {
                            continue;
                        }
                        // && binds tighter than ||, so this reads as position matches or scene
                        // matches; a loader with an empty position but scene S matches listScene S
                        // whatever adPosition is.
                        boolean matches = !TextUtils.isEmpty(loader.getAdPosition()) && loader.getAdPosition().equals(adPosition)
                                || !TextUtils.isEmpty(loader.getListScene()) && loader.getListScene().equals(listScene);
                        if (!matches) {
                            continue;
                        }
                        long cost = System.currentTimeMillis() - time;
                        if (cost > 1708241049323L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Here checkDeepPriority alone decides; the set is already known to be
                    // non-empty, so true is returned without looking at any entry.
                    if (checkDeepPriority) {
                        long cost = System.currentTimeMillis() - time;
                        if (cost > 1708241049323L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    // Two remaining loaders with priorities 0 and 2 give true here, while two with
                    // priority 0 give false.
                    for (LoaderEntry entry : set) {
                        if (entry.loader.getPriority() > 0) {
                            long cost = System.currentTimeMillis() - time;
                            if (cost > 1708241049323L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Removes from set every expired entry and every unexpired entry whose loader was shown,
     * keeping unexpired unshown ones. Expired entries are reported with event 1 and passed to
     * onLoaderRemoved together with the top entry from findTopEntryForController; shown ones are
     * only reported, with event 2. When at least one entry was removed and the set ends empty,
     * onSetEmptied receives a group type, and subclasses can override that public hook.
     */
    public void cleanUpSet(ConcurrentSkipListSet<LoaderEntry> set) {
        long time = System.currentTimeMillis();
        if (set == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean removedAny = false;
        int groupType = -1;
        for (LoaderEntry entry : set) {
            AdLoader loader = entry.loader;
            // groupType is overwritten on every entry, kept ones included, so only the last
            // visited entry's value reaches onSetEmptied.
            groupType = loader.getGroupType();
            if (entry.isExpired()) {
                sendLoaderReport(loader, 1);
                // Looked up before the removal below, so the expired entry is still in its set and
                // can come back as the top entry.
                LoaderEntry topEntry = findTopEntryForController(entry);
                boolean remove = set.remove(entry);
                LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                AdLoader highest = topEntry != null ? topEntry.loader : null;
                onLoaderRemoved(entry.loader, highest);
            } else {
                // Unexpired, unshown entries stay in the set and do not set removedAny.
                if (!loader.isShown()) {
                    continue;
                }
                sendLoaderReport(loader, 2);
                set.remove(entry);
            }
            removedAny = true;
        }
        // Requiring removedAny means a set that was empty before the call never triggers
        // onSetEmptied.
        if (removedAny && set.size() == 0) {
            onSetEmptied(groupType);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cleans the set first, then counts entries with a non-null loader; with allowReuse false,
     * idle loaders (priority 0, nothing pending) are left out. Three remaining entries of which
     * one is idle count 3 with allowReuse true and 2 with allowReuse false. A null or unknown key
     * counts 0.
     */
    public int countLoaders(String slotKey, boolean allowReuse) {
        long time = System.currentTimeMillis();
        if (slotKey == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!this.loaderSets.containsKey(slotKey)) {
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1708241049323L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            ConcurrentSkipListSet<LoaderEntry> loaders = this.loaderSets.get(slotKey);
            if (loaders != null && !loaders.isEmpty()) {
                cleanUpSet(loaders);
            }
            List<LoaderEntry> counted = new ArrayList<>();
            if (loaders != null) {
                for (LoaderEntry entry : loaders) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (allowReuse) {
                            counted.add(entry);
                        } else if (!isIdleLoader(loader)) {
                            counted.add(entry);
                        }
                    }
                }
            }
            int count = counted.size();
            long cost3 = System.currentTimeMillis() - time;
            if (cost3 > 1708241049323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }
    }

    /**
     * Passes no rejected set, so storeLoaders keeps shown entries and clears allLoaders
     * afterwards.
     */
    public void addLoaders(String slotKey, Set<LoaderEntry> allLoaders) {
        long time = System.currentTimeMillis();
        storeLoaders(slotKey, allLoaders, null);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Caches the loader returned by loader.getNextLoader() under slotKey, provided loader itself
     * is preloaded and not yet shown; otherwise it only logs. A live controller without
     * hasFlag16() marks loader preloaded when the controller is preloaded, or loading when it is
     * requesting, and neither case trims. An idle live controller, an expired or hasFlag16()
     * controller (which marks loader expired), or no controller leads to trimCache. Positions are
     * renumbered afterwards.
     */
    public void addLoader(String slotKey, AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String emptyKey = "";
        // A loader that is not preloaded is never stored.
        if (!loader.isPreloaded()) {
            if (BootstrapConfig.info()) {
                LogUtils.printDebugLog(this.logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getController() != null ? loader.getController().getCacheKey() : emptyKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long cost2 = System.currentTimeMillis() - time;
            if (cost2 > 1708241049323L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A shown loader is not stored either.
        if (loader.isShown()) {
            if (BootstrapConfig.info()) {
                LogUtils.printDebugLog(this.logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getController() != null ? loader.getController().getCacheKey() : emptyKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long cost3 = System.currentTimeMillis() - time;
            if (cost3 > 1708241049323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean shouldTrimCache = false;
        AdLoadController3 controller3 = loader.getController();
        if (controller3 != null) {
            if (!controller3.isExpired() && !controller3.hasFlag16()) {
                if (controller3.isPreloaded()) {
                    loader.markPreloaded();
                } else if (!controller3.isRequesting()) {
                    shouldTrimCache = true;
                } else {
                    loader.markLoading();
                }
            } else {
                loader.markExpired();
                shouldTrimCache = true;
            }
        } else {
            shouldTrimCache = true;
        }
        // The stored entry wraps nextLoader, not loader, while loader is still what trimCache gets
        // for its hold check. With info logging on, nextLoader is dereferenced, so it must be
        // non-null then.
        AdLoader nextLoader = loader.getNextLoader();
        ConcurrentSkipListSet<LoaderEntry> loaderNodes;
        // ConcurrentHashMap never stores null values, so a present key always yields a set. A new
        // set is put into the map before the entry is added, so other threads may briefly see it
        // empty.
        if (this.loaderSets.containsKey(slotKey)) {
            loaderNodes = this.loaderSets.get(slotKey);
            if (loaderNodes == null) {
                loaderNodes = new ConcurrentSkipListSet<>();
            }
        } else {
            loaderNodes = new ConcurrentSkipListSet<>();
            this.loaderSets.put(slotKey, loaderNodes);
        }
        // Adding goes through LoaderEntry's ordering, so an entry that compares equal to one
        // already present is not added.
        loaderNodes.add(LoaderEntry.createNow(nextLoader));
        if (BootstrapConfig.info()) {
            LogUtils.printDebugLog(this.logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nextLoader.getSourceId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nextLoader.getEcpm())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(nextLoader.getController() != null ? nextLoader.getController().getCacheKey() : emptyKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        if (shouldTrimCache) {
            trimCache(loaderNodes, loader);
        }
        // Numbering starts at 1 when the controller auto-refreshes and loader has a listener,
        // otherwise at 0; three entries get 1, 2, 3 or 0, 1, 2.
        assignLoaderPositions(loaderNodes, controller3 != null && controller3.isAutoRefresh() && loader.getListener() != null ? 1 : 0);
        this.loaderSets.put(slotKey, loaderNodes);
        if (BootstrapConfig.info()) {
            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNodes.toString());
        }
        long cost4 = System.currentTimeMillis() - time;
        if (cost4 > 1708241049323L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entry for loader from slotKey's set. A probe entry built with
     * LoaderEntry.createNow is first removed through the set's ordering. When that finds nothing,
     * removeLoaderFromSet searches by loader identity and replaces the map's set with a rebuilt
     * copy. Null or unknown keys and empty sets are left alone.
     */
    public void removeLoader(String slotKey, AdLoader loader) {
        long time = System.currentTimeMillis();
        LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        if (slotKey == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.loaderSets.containsKey(slotKey)) {
            ConcurrentSkipListSet<LoaderEntry> nodes = this.loaderSets.get(slotKey);
            if (BootstrapConfig.info()) {
                LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nodes.toString());
            }
            // An empty set is left untouched, and neither removal attempt runs.
            if (!nodes.isEmpty()) {
                LoaderEntry targetNode = LoaderEntry.createNow(loader);
                boolean removed = nodes.remove(targetNode);
                LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    LogUtils.printDebugLog(this.logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slotKey)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getController() == null ? "" : loader.getController().getCacheKey())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (BootstrapConfig.info()) {
                        LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nodes.toString());
                    }
                } else {
                    // After this call the map holds a different set object, and nodes is the old
                    // one.
                    removeLoaderFromSet(slotKey, nodes, targetNode);
                    if (BootstrapConfig.info()) {
                        // Reads the set back from the map because the fallback put a new set
                        // there.
                        LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderSets.get(slotKey).toString());
                    }
                }
            }
        }
        long cost2 = System.currentTimeMillis() - time;
        if (cost2 > 1708241049323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ConcurrentHashMap's live values view, which reflects later puts and removals and
     * does not copy the sets.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long time = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> result = this.loaderSets.values();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks up to two loaders for the request from the set under its ad tag and returns them in a
     * two-slot array, with empty slots left null; picked entries stay in the set. After
     * cleanUpSet, entries are walked in order until two are picked, removing expired and shown
     * ones on the way and skipping limited ones. With a position or scene given,
     * findBestCandidateEntry may then replace or reorder the picks. Unless the request is a
     * preload, each picked loader is released.
     */
    public AdLoader[] takeLoaders(AdRequest3 request) {
        long time = System.currentTimeMillis();
        String adTag = request.getAdTag();
        boolean isPreload = request.isPreload();
        String adPosition = request.getAdPosition();
        String listScene = request.getListScene();
        // The request's own loader; when it turns out to be a limited one, no coded record is sent
        // for it.
        AdLoader mExternalLoader = request.getLoader();
        boolean checkLimit = request.shouldCheckLimit();
        AdLoader[] result = new AdLoader[2];
        // adTag must be non-null, as ConcurrentHashMap.containsKey rejects null; an unknown tag
        // returns both slots null.
        if (!this.loaderSets.containsKey(adTag)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        ConcurrentSkipListSet<LoaderEntry> loaders = this.loaderSets.get(adTag);
        LoaderEntry topPick;
        int count;
        if (loaders != null && !loaders.isEmpty()) {
            // If cleaning empties the set, both slots stay null.
            cleanUpSet(loaders);
            if (loaders.isEmpty()) {
                long cost2 = System.currentTimeMillis() - time;
                if (cost2 > 1708241049323L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            Iterator<LoaderEntry> it = loaders.iterator();
            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isDeepPrioritySlot = adTag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager2.getInstance().isAllowedPosition(adPosition);
            count = 0;
            topPick = null;
            // count < 2 ends the walk once both slots are filled, so entries after that point are
            // neither examined nor removed.
            while (it.hasNext() && count < 2) {
                LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                LoaderEntry entry = it.next();
                AdLoader atLoader = entry.loader;
                // On a prefixed key whose position the config allows, only entries matching the
                // request's position or scene are considered. Others are passed over without
                // counting, so the walk may cover the whole set.
                if (!isDeepPrioritySlot || (!TextUtils.isEmpty(atLoader.getAdPosition()) && atLoader.getAdPosition().equals(adPosition)
                        || !TextUtils.isEmpty(atLoader.getListScene()) && atLoader.getListScene().equals(listScene))) {
                    // cleanUpSet already ran, so this branch and the next only see entries that
                    // expired or were shown since. Unlike cleanUpSet, they send no report, and
                    // expired ones reach onLoaderRemoved with no highest loader.
                    if (entry.isExpired()) {
                        if (BootstrapConfig.info()) {
                            if (isPreload) {
                                LogUtils.printDebugLog(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getController() == null ? "" : atLoader.getController().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                LogUtils.printDebugLog(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getController() == null ? "" : atLoader.getController().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        it.remove();
                        onLoaderRemoved(atLoader, null);
                    } else if (atLoader.isShown()) {
                        if (BootstrapConfig.info()) {
                            if (isPreload) {
                                LogUtils.printDebugLog(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getController() == null ? "" : atLoader.getController().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                LogUtils.printDebugLog(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getController() == null ? "" : atLoader.getController().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        it.remove();
                    } else if (checkLimit && AdLoadLimiter.isWithinLimit(atLoader)) {
                        LogUtils.debugChunked(this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + atLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + atLoader.getGroupType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + atLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (mExternalLoader != null && atLoader == mExternalLoader) {
                            LogUtils.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + atLoader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + atLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter4.sendCodedRecord(atLoader.getConfig(), 1);
                        }
                    } else {
                        if (BootstrapConfig.info()) {
                            if (isPreload) {
                                LogUtils.printDebugLog(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getController() == null ? "" : atLoader.getController().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                LogUtils.printDebugLog(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(atLoader.getController() == null ? "" : atLoader.getController().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (BootstrapConfig.info()) {
                            LogUtils.printDebugLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
                        }
                        // A picked loader gets limit -1.0 on its config. topPick ends as the last
                        // picked entry, and findBestCandidateEntry compares against it.
                        atLoader.getConfig().setLimit(-1.0);
                        result[count] = atLoader;
                        count++;
                        topPick = entry;
                    }
                }
            }
        } else {
            count = 0;
            topPick = null;
        }
        // Reordering only happens when the request names a position or scene, the same condition
        // findBestCandidateEntry tests itself.
        if (count > 0 && (!TextUtils.isEmpty(adPosition) || !TextUtils.isEmpty(listScene))) {
            AdLoader bestLoader = findBestCandidateEntry(request, topPick, loaders).loader;
            // Take two picks A and B of equal ecpm and a best candidate C that is neither: the
            // result becomes [C, A] and B is dropped. If A and B differ in ecpm, C replaces B,
            // giving [A, C]. If the ecpm is equal and B is the best, the pair is swapped to [B,
            // A].
            if (count == 2) {
                AdLoader first = result[0];
                AdLoader second = result[1];
                if (bestLoader != first && bestLoader != second) {
                    if (first.getEcpm() == second.getEcpm()) {
                        result[0] = bestLoader;
                        result[1] = first;
                    } else {
                        result[1] = bestLoader;
                    }
                } else if (first.getEcpm() == second.getEcpm() && second == bestLoader) {
                    AdLoader tmpLoader = result[0];
                    result[0] = result[1];
                    result[1] = tmpLoader;
                }
            } else {
                // With a single pick, the best candidate simply takes slot 0.
                result[0] = bestLoader;
            }
        }
        // Both slots are released after any reordering, so a replacement from
        // findBestCandidateEntry is released and a dropped pick is not; preload requests release
        // nothing.
        if (!isPreload) {
            for (int i = 0; i < 2; i++) {
                AdLoader releaseLoader = result[i];
                if (releaseLoader != null) {
                    releaseLoader.release();
                }
            }
        }
        long cost3 = System.currentTimeMillis() - time;
        if (cost3 > 1708241049323L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns topPick unless other loaders share its ecpm. It walks the set from its head, passing
     * over null, expired or shown loaders, topPick itself, idle loaders when the request is not a
     * display and ads are disabled, and limited loaders when checkLimit is set. Entries with
     * topPick's ecpm are gathered, and the first remaining entry with another ecpm ends the walk,
     * even one that comes before topPick. The gathered entries, topPick included, are sorted and
     * the first is returned.
     */
    private LoaderEntry findBestCandidateEntry(AdRequest3 request, LoaderEntry topPick, ConcurrentSkipListSet<LoaderEntry> set) {
        LoaderEntry picked = topPick;
        long time = System.currentTimeMillis();
        String adTag = request.getAdTag();
        String adPosition = request.getAdPosition();
        String listScene = request.getListScene();
        boolean isDisplay = request.isDisplay();
        boolean checkLimit = request.shouldCheckLimit();
        if (!TextUtils.isEmpty(adPosition) || !TextUtils.isEmpty(listScene)) {
            List<LoaderEntry> candidateList = new ArrayList<>();
            double origPrice = topPick.loader.getEcpm();
            Iterator<LoaderEntry> it = set.iterator();
            // collect the entries sharing the top pick's ecpm; stop at the first other ecpm
            while (it.hasNext()) {
                LoaderEntry entry = it.next();
                AdLoader loader = entry.loader;
                // topPick is skipped by identity here and placed at the front of the list when the
                // first tie appears, so it is never counted twice.
                if (loader == null || entry.isExpired() || loader.isShown() || entry == topPick) {
                    continue;
                }
                if (!isDisplay && isAdDisabled() && isIdleLoader(loader)) {
                    LogUtils.printDebugLog(this.logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getController() == null ? "" : loader.getController().getCacheKey())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }
                if (checkLimit && AdLoadLimiter.isWithinLimit(loader)) {
                    continue;
                }
                if (origPrice == loader.getEcpm()) {
                    // An empty list afterwards means no tie was found, and topPick is returned
                    // unchanged.
                    if (candidateList.size() == 0) {
                        candidateList.add(topPick);
                    }
                    candidateList.add(entry);
                    continue;
                }
                break;
            }
            if (candidateList.size() > 0) {
                // matching ad position first, then matching list scene, then older entries
                Collections.sort(candidateList, (arg1, arg2) -> {
                    long time2 = System.currentTimeMillis();
                    // equals is called on each candidate's getAdPosition() directly, so it must be
                    // non-null during the sort; list scenes are null-checked.
                    boolean match1 = arg1.loader.getAdPosition().equals(adPosition);
                    boolean match2 = arg2.loader.getAdPosition().equals(adPosition);
                    boolean match3 = arg1.loader.getListScene() != null && arg1.loader.getListScene().equals(listScene);
                    boolean match4 = arg2.loader.getListScene() != null && arg2.loader.getListScene().equals(listScene);
                    int i = -1;
                    // Two position matches put the older one, the smaller create time, first; the
                    // same rule orders two scene matches and two entries matching neither.
                    if (match1 && match2) {
                        if (arg1.getCreateTime() >= arg2.getCreateTime()) {
                            i = 1;
                        }
                        long cost2 = System.currentTimeMillis() - time2;
                        if (cost2 > 1708241049323L) {
                            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return i;
                    } else if (match1) {
                        long cost3 = System.currentTimeMillis() - time2;
                        if (cost3 > 1708241049323L) {
                            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (match2) {
                        long cost4 = System.currentTimeMillis() - time2;
                        if (cost4 > 1708241049323L) {
                            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else if (match3 && match4) {
                        if (arg1.getCreateTime() >= arg2.getCreateTime()) {
                            i = 1;
                        }
                        long cost5 = System.currentTimeMillis() - time2;
                        if (cost5 > 1708241049323L) {
                            System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return i;
                    } else if (match3) {
                        long cost6 = System.currentTimeMillis() - time2;
                        if (cost6 > 1708241049323L) {
                            System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (match4) {
                        long cost7 = System.currentTimeMillis() - time2;
                        if (cost7 > 1708241049323L) {
                            System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        if (arg1.getCreateTime() >= arg2.getCreateTime()) {
                            i = 1;
                        }
                        long cost8 = System.currentTimeMillis() - time2;
                        if (cost8 > 1708241049323L) {
                            System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return i;
                    }
                });
                logCandidates(candidateList, adTag, adPosition, listScene);
                // With request position P and candidates X (position P, created 300), Y (other
                // position, scene match, created 100) and Z (position P, created 200), the order
                // is Z, X, Y, so Z is picked.
                picked = candidateList.get(0);
                LogUtils.printDebugLog(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + picked.loader.getAdPosition()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + picked.loader.getSourceId());
            } else {
                LogUtils.printDebugLog(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + topPick.loader.getSourceId());
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241049323L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return picked;
    }

    /**
     * Returns one loader for the request from the set under its ad tag, or null. After cleanUpSet
     * it walks the set in order, considering on an allowed prefixed key only entries that match
     * the request's position or scene. Expired entries are reported with 1 and removed; shown ones
     * are reported with 2 and removed. For a usable entry, the best tied candidate is chosen; a
     * limited candidate is skipped and the walk goes on. Otherwise the candidate is released
     * unless preloading, gets limit -1.0 and is returned, still in the set.
     */
    public AdLoader acquireLoader(AdRequest3 request) {
        long time = System.currentTimeMillis();
        String adTag = request.getAdTag();
        boolean isPreload = request.isPreload();
        String adPosition = request.getAdPosition();
        String listScene = request.getListScene();
        AdLoader mExternalLoader = request.getLoader();
        boolean checkLimit = request.shouldCheckLimit();
        boolean isDisplay = request.isDisplay();
        if (!this.loaderSets.containsKey(adTag)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049323L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = this.loaderSets.get(adTag);
        if (set != null && !set.isEmpty()) {
            cleanUpSet(set);
            if (set.isEmpty()) {
                long cost2 = System.currentTimeMillis() - time;
                if (cost2 > 1708241049323L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            boolean isDeepPrioritySlot = adTag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager2.getInstance().isAllowedPosition(adPosition);
            Iterator<LoaderEntry> it = set.iterator();
            int topPickGroupType = -1;
            boolean hasFoundMatchedLoader = false;
            boolean hasSameLoaderExist = false;
            while (it.hasNext()) {
                LoaderEntry entry = it.next();
                AdLoader loader = entry.loader;
                // Overwritten on each visited entry, so onSetEmptied receives the last one's group
                // type.
                topPickGroupType = loader.getGroupType();
                if (!isDeepPrioritySlot || (!TextUtils.isEmpty(loader.getAdPosition()) && loader.getAdPosition().equals(adPosition)
                        || !TextUtils.isEmpty(loader.getListScene()) && loader.getListScene().equals(listScene))) {
                    String cacheKey = "";
                    // Expiry is tested before the shown check, so an expired shown entry is
                    // reported as expired, with 1, and reaches onLoaderRemoved.
                    if (entry.isExpired()) {
                        if (BootstrapConfig.info()) {
                            if (isPreload) {
                                StringBuilder str = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getController() != null) {
                                    cacheKey = loader.getController().getCacheKey();
                                }
                                LogUtils.printDebugLog(this.logTag,
                                        str.append(cacheKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder str = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getController() != null) {
                                    cacheKey = loader.getController().getCacheKey();
                                }
                                LogUtils.printDebugLog(this.logTag,
                                        str.append(cacheKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        sendLoaderReport(loader, 1);
                        it.remove();
                        onLoaderRemoved(loader, null);
                    } else {
                        if (!loader.isShown()) {
                            LogUtils.printDebugLog(this.logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listScene);
                            // With ads disabled and a non-display request, idle loaders are passed
                            // over; this continue does not set hasFoundMatchedLoader.
                            if (!isDisplay && isAdDisabled() && isIdleLoader(loader)) {
                                StringBuilder str = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getEcpm())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getController() != null) {
                                    cacheKey = loader.getController().getCacheKey();
                                }
                                LogUtils.printDebugLog(this.logTag,
                                        str.append(cacheKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                continue;
                            }
                            // The candidate may be another entry sharing this entry's ecpm, so the
                            // returned loader need not be this entry's.
                            AdLoader selectedLoader = findBestCandidateEntry(request, entry, set).loader;
                            if (checkLimit && AdLoadLimiter.isWithinLimit(selectedLoader)) {
                                LogUtils.debugChunked(this.logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getGroupType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + selectedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // When the limited candidate is the request's own loader, its
                                // coded record is held back and flagged, and the walk continues.
                                if (mExternalLoader != null && selectedLoader == mExternalLoader) {
                                    hasSameLoaderExist = true;
                                    continue;
                                }
                                EventReporter4.sendCodedRecord(selectedLoader.getConfig(), 1);
                                continue;
                            }
                            // The held-back record for the request's own loader is sent once a
                            // different loader is returned; the flag is only ever set when that
                            // loader is non-null.
                            if (hasSameLoaderExist && selectedLoader != mExternalLoader) {
                                EventReporter4.sendCodedRecord(mExternalLoader.getConfig(), 1);
                            }
                            if (BootstrapConfig.info()) {
                                if (isPreload) {
                                    LogUtils.printDebugLog(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(adTag)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(selectedLoader.getSourceId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(selectedLoader.getController() != null ? selectedLoader.getController().getCacheKey()
                                            : cacheKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    LogUtils.printDebugLog(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(adTag)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(selectedLoader.getSourceId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(selectedLoader.getController() != null ? selectedLoader.getController().getCacheKey()
                                            : cacheKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (BootstrapConfig.info()) {
                                LogUtils.printDebugLog(this.logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                            }
                            // Here release comes before the limit is reset; in takeLoaders the
                            // limit is set during the walk and release comes last.
                            if (!isPreload) {
                                selectedLoader.release();
                            }
                            selectedLoader.getConfig().setLimit(-1.0);
                            long cost3 = System.currentTimeMillis() - time;
                            if (cost3 > 1708241049323L) {
                                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return selectedLoader;
                        }
                        if (BootstrapConfig.info()) {
                            if (isPreload) {
                                StringBuilder str = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getController() != null) {
                                    cacheKey = loader.getController().getCacheKey();
                                }
                                LogUtils.printDebugLog(this.logTag,
                                        str.append(cacheKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder str = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adTag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getController() != null) {
                                    cacheKey = loader.getController().getCacheKey();
                                }
                                LogUtils.printDebugLog(this.logTag,
                                        str.append(cacheKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        sendLoaderReport(loader, 2);
                        it.remove();
                    }
                    // Only the expired and shown branches reach this line, so the flag means
                    // something was removed, and the empty-set notification below depends on it.
                    hasFoundMatchedLoader = true;
                }
            }
            if (hasFoundMatchedLoader && set.size() == 0) {
                onSetEmptied(topPickGroupType);
            }
        }
        long cost4 = System.currentTimeMillis() - time;
        if (cost4 > 1708241049323L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no usable entry was found, including when every candidate was limited.
        return null;
    }

    /**
     * Holds the four shared pools. The JVM creates them when Holder is first initialized, on the
     * first accessor call, and it runs class initialization once under its own lock, so each pool
     * exists once per class loader.
     */
    public static class Holder {
        private static final AdLoaderRegistry slotCache = new AdLoaderRegistry();
        private static final AdLoaderManager groupCache = new AdLoaderManager();
        private static final AdCacheManager bidCache = new AdCacheManager();
        private static final AdLoaderManager2 preloadCache = new AdLoaderManager2();

        private Holder() {}

        /**
         * Returns the same AdLoaderRegistry instance every time; the AdCachePool getters and
         * aliases all reach it through here.
         */
        public static AdLoaderRegistry slotCache() {
            long time = System.currentTimeMillis();
            AdLoaderRegistry cache = slotCache;
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049322L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        public static AdLoaderManager2 preloadCache() {
            long time = System.currentTimeMillis();
            AdLoaderManager2 cache = preloadCache;
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049322L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        public static AdCacheManager bidCache() {
            long time = System.currentTimeMillis();
            AdCacheManager cache = bidCache;
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049322L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        public static AdLoaderManager groupCache() {
            long time = System.currentTimeMillis();
            AdLoaderManager cache = groupCache;
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049322L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
}
