/*
 * Wraps an ad loader together with the moment it was cached, taken from the elapsed-realtime
 * clock, and writes that moment back onto the loader. It then ranks such wrappers and decides when
 * they expire. Entries are built through create or createNow, and isLoaderExpired rebuilds a
 * temporary entry from the time already stored on a loader. compareTo hands off to compareLoaders,
 * which orders bidding peers by descending eCPM and priority-zero loaders by eCPM alone, and
 * orders the rest by priority and then sort index. isExpired checks elapsed time against a minute
 * timeout that may come from shared config, and may then re-check it against the loader's own
 * timeout depending on its handlers.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * A negative comparison result means this entry ranks ahead. The raw Comparable lets any object
 * reach compareTo, where the cast decides what is accepted.
 */
public class LoaderEntry implements Comparable {
    public final AdLoader loader;
    /**
     * This holds an elapsedRealtime value in milliseconds. isExpired and getRemainingTime subtract
     * it from SystemClock.elapsedRealtime(), so any caller of create must pass a value from that
     * same clock.
     */
    private final long startTime;
    /**
     * Starts false and changes only through setPinned; within this class it is read only by
     * isPinned.
     */
    private boolean pinned;
    private final String logTag;

    private LoaderEntry(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        // Stamping the loader is what lets isLoaderExpired rebuild an entry later from the loader
        // alone.
        loader.setCacheTime(startTime);
        this.pinned = false;
        // Built once per entry and reused as the tag for every debug line that isExpired writes.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    private boolean isReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // "Ready" here means only a non-null loader whose priority is exactly 0. This flag selects
        // eCPM-only ordering in compareLoaders and the configurable timeout in isExpired.
        boolean result = loader != null && loader.getPriority() == 0;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LoaderEntry create(AdLoader loader, long startTime) {
        long start = System.currentTimeMillis();
        LoaderEntry result = new LoaderEntry(loader, startTime);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LoaderEntry createNow(AdLoader loader) {
        long start = System.currentTimeMillis();
        // elapsedRealtime keeps counting through device sleep and does not move when the wall
        // clock is changed, which keeps the expiry arithmetic consistent.
        LoaderEntry result = create(loader, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isLoaderExpired(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A cache time of 0 is treated as never stamped, so a null or unstamped loader reports not
        // expired.
        if (loader == null || loader.getCacheTime() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The throwaway entry's constructor calls setCacheTime with the value just read, so
            // the loader's stored time stays the same.
            LoaderEntry entry = create(loader, loader.getCacheTime());
            boolean expired = entry.isExpired();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expired;
        }
    }

    public void setPinned(boolean pinned) {
        long start = System.currentTimeMillis();
        this.pinned = pinned;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object o) {
        long start = System.currentTimeMillis();
        // An argument that is not a LoaderEntry throws ClassCastException here, and a null
        // argument fails inside compareLoaders when it reads l2.loader.
        LoaderEntry entry = (LoaderEntry) o;
        int result = compareLoaders(entry);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders(LoaderEntry l2) {
        long start = System.currentTimeMillis();
        AdLoader a = this.loader;
        AdLoader b = l2.loader;

        // Two entries that wrap the same loader object compare equal even if their start times
        // differ.
        if (a == b) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Applies only when both loaders fall into the same bidding kind. In that case the higher
        // eCPM ranks first: a at 12.5 against b at 8 returns -1.
        if ((a.isBidding() && b.isBidding()) || (a.isServerBidding() && b.isServerBidding()) || (a.isClientBidding() && b.isClientBidding())) {
            if (a.getEcpm() > b.getEcpm()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708241049327L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (a.getEcpm() < b.getEcpm()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708241049327L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // When eCPMs tie, the entry with the smaller elapsedRealtime stamp comes first. Equal
            // stamps fall back to the loaders' hash codes, which can return 0 for two distinct
            // loaders whose hashes match.
            int result = startTime != l2.getStartTime() ? Long.compare(startTime, l2.getStartTime()) : Integer.compare(a.hashCode(), b.hashCode());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // If either loader has priority 0, eCPM alone decides and priority and sort index are
        // ignored. For example, a at priority 0 with eCPM 5 against b at priority 3 with eCPM 9
        // returns 1, so b ranks first.
        if (isReady(a) || isReady(b)) {
            int result = a.getEcpm() != b.getEcpm() ? (a.getEcpm() > b.getEcpm() ? -1 : 1) : Integer.compare(a.hashCode(), b.hashCode());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // For non-bidding pairs with non-zero priorities, the lower priority number wins, then the
        // lower sort index.
        if (a.getPriority() < b.getPriority()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (a.getPriority() > b.getPriority()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (a.getSortIndex() < b.getSortIndex()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (a.getSortIndex() > b.getSortIndex()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049327L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }

        // This is the last tie-break once priority and sort index are both equal.
        int result = Integer.compare(a.hashCode(), b.hashCode());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isExpired() {
        long start = System.currentTimeMillis();
        boolean ready = isReady(loader);
        // A ready loader with the custom-expire switch on takes timeoutMinutes from the config
        // ad-source list when that list exists. Every other case uses the loader's own
        // expireMinutes.
        int timeoutMinutes = ready && ConfigManager.getInstance().isCustomExpireEnabled()
                ? (ConfigManager4.getAdSourceList() != null ? ConfigManager4.getAdSourceList().timeoutMinutes : loader.getExpireMinutes())
                : loader.getExpireMinutes();

        long elapsedMs = SystemClock.elapsedRealtime() - startTime;
        // Worked case: a 30-minute timeout is 1,800,000 ms. With a stamp of 100,000 and a current
        // time of 1,900,000, the elapsed time equals the limit, and because the test is >= the
        // entry is expired.
        boolean expired = elapsedMs >= TimeUnit.MINUTES.toMillis(timeoutMinutes);

        // Integer division means elapsed time is logged in whole seconds, rounded down.
        Logger2.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ready +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMs / 1000 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        AdLoader2 handler = loader.getHandler();
        // Only a ready loader that has expired under the first timeout gets a second chance;
        // non-ready results stand as computed.
        if (expired && ready) {
            boolean allowed;
            // Without a handler, or with one in any of these states, only the override handler may accept
            if (handler == null || handler.isReady() || handler.isShowing() || handler.isCached() || handler.isFailed() || handler.isPreloaded() || handler.isHidden()) {
                // Acceptance needs a non-null override handler whose canAccept returns true for
                // this loader.
                allowed = loader.getOverrideHandler() != null && loader.getOverrideHandler().canAccept(loader);
                Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
            } else {
                // The override handler is preferred over the primary one. The primary handler is
                // non-null at this point, because the null case took the first branch.
                if (loader.getOverrideHandler() != null) {
                    handler = loader.getOverrideHandler();
                } else {
                    handler = loader.getHandler();
                }
                allowed = handler != null && handler.canAccept(loader);
                Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
            }

            if (allowed) {
                // Once accepted, expiry is recomputed against the loader's own expireMinutes,
                // which can flip the result either way. With a config timeout of 30 minutes, a
                // loader limit of 60 and 45 minutes elapsed, the result becomes not expired.
                int handlerTimeout = loader.getExpireMinutes();
                expired = elapsedMs >= TimeUnit.MINUTES.toMillis(handlerTimeout);
                Logger2.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + handlerTimeout +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + expired
                );
            } else {
                // Not accepted, so the expired result from the first timeout is kept and only
                // logged.
                Logger2.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else if (expired) {
            // Non-ready expired loaders skip the handler check entirely and are just logged.
            Logger2.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Uses only the loader's expireMinutes and never the config timeout, so a ready loader's
        // figure can differ from what isExpired decides. The 60L factor makes the product a long.
        // Example: a 10-minute limit with 4 minutes elapsed leaves 360,000 ms, and once the limit
        // passes the value clamps to 0.
        long remaining = Math.max(0, loader.getExpireMinutes() * 60L * 1000L - elapsed);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /** When the entry was made (same as {@link #getStartTime()}). */
    public long getCreateTime() {
        return getStartTime();
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long result = startTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPinned() {
        long start = System.currentTimeMillis();
        boolean result = pinned;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The handler's description is left empty when the loader has no handler. The literal
        // brace closes the eCPM section.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSortIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getHandler() == null ? "" : loader.getHandler().describe()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049327L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
