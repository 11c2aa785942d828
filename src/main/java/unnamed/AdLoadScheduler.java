/*
 * Schedules the ad loaders of one placement in waves of priority levels and settles on the first
 * loader that delivers an ad. A pass starts in handleLoadResult, which lets only one
 * executeLoadTask run at a time. The pass chooses a level range through findReadyLevel and
 * findNextLoader, marks each accepted candidate started and posts a delayed message for it; that
 * message later drives doLoad, which starts the loader, tries to pick a winner and hands the
 * loader to the host. Results come back as messages on a main-thread Handler: before a winner is
 * chosen they feed another pass, and afterwards they only let the host finish once its chain is
 * empty. The shared state is the running, loading and pendingLoad flags, the loadedKeys set and
 * the loaders list, which setLoaders must supply before any pass because the level methods iterate
 * it without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadScheduler implements AdLoadManager4{
    /**
     * Message codes handled by the Handler below: a load was just started, a result should be
     * processed, and a scheduled candidate is due. The MODE values travel in arg1 of
     * MSG_LOAD_DONE, and NO_LEVEL stands for a missing level.
     */
    private static final int MSG_LOAD_DONE = 2;
    private static final int MSG_HANDLE_RESULT = 3;
    private static final int MSG_DELAYED_LOAD = 4;
    private static final int MODE_SERIAL = 1;
    private static final int MODE_PARALLEL = 2;
    private static final int NO_LEVEL = -1;

    /**
     * Set when a pass is requested while another is still executing. executeLoadTask consumes it
     * at its end and posts one more MSG_HANDLE_RESULT, so several requests that arrive during one
     * pass collapse into a single follow-up pass.
     */
    public final AtomicBoolean pendingLoad = new AtomicBoolean(false);
    /**
     * True while executeLoadTask holds the pass. handleLoadResult takes it with compareAndSet, and
     * executeLoadTask releases it on every exit, including the exception path.
     */
    private final AtomicBoolean loading;
    /**
     * Once true, a winning loader has been chosen by tryLoad or forced by markRunning. From then
     * on tryLoad returns at once, executeLoadTask stops early, and MSG_LOAD_DONE goes to
     * completeIfIdle instead of another pass. Nothing in this class sets it back to false.
     */
    private final AtomicBoolean running;
    /**
     * Supplies the AdInstance that performs or admits a load for a given loader; the scheduler
     * asks it again on each use and keeps no instance of its own.
     */
    private final AdProvider2 strategyProvider;
    private final AbstractAdController host;
    private String sessionId;
    private String placeId;
    private String debugTag;
    private String logTag;
    /**
     * Load keys of every loader that has gone through startLoading, so a second start with the
     * same key is ignored. Only clearPending and destroy empty it.
     */
    public final Set<String> loadedKeys;
    /**
     * Bound to the main looper, so every message body below runs on the main thread whatever
     * thread posted the message.
     */
    public final Handler handler;
    /**
     * Candidates in the order that every scan uses. The code treats the last element's level as
     * the highest level. setLoaders assigns it and destroy sets it to null.
     */
    public List<AdCandidate> loaders;

    /**
     * Static accessor that the Handler subclass uses to read the running flag.
     */
    public static AtomicBoolean getRunning(AdLoadScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean result = scheduler.running;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoadScheduler(AbstractAdController host) {
        this.host = host;
        this.loading = new AtomicBoolean(false);
        this.running = new AtomicBoolean(false);
        this.loadedKeys = new HashSet();
        this.handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                long currentTimeMillis = System.currentTimeMillis();
                if (msg.what == MSG_LOAD_DONE) {
                    // Only parallel starts pass the rank on as a level. Example: a parallel start
                    // of a loader with rank 5 gives arg1 = 2 and level 5, while a serial start
                    // gives level -1 whatever the rank.
                    boolean withLevel = msg.arg1 == MODE_PARALLEL;
                    int level = withLevel ? msg.arg2 : NO_LEVEL;
                    String key = (String) msg.obj;
                    if (AdLoadScheduler.getRunning(AdLoadScheduler.this).get()) {
                        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        String mode;
                        if (withLevel) {
                            mode = StringDecoder.decode(new byte[]{-56, -112, -97, -41, -74, -78, -43, -70, -91, -45, -67, -78}, new byte[]{});
                        } else {
                            mode = StringDecoder.decode(new byte[]{-56, -112, -97, -41, -74, -78, -42, -106, -124, -34, -125, -120}, new byte[]{});
                        }
                        String k = prefix + mode;
                        AppLog.info(AdLoadScheduler.getLogTag(AdLoadScheduler.this), AdLoadScheduler.getPlaceId(AdLoadScheduler.this) + k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A winner exists, so no further pass is needed; the host is only told to
                        // finish if its chain has no loaders left.
                        AdLoadScheduler.this.completeIfIdle();
                        long endTime3 = System.currentTimeMillis();
                        if (endTime3 - currentTimeMillis > 1708241049313L) {
                            System.out.println(endTime3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Re-posting instead of calling handleLoadResult directly puts the destroyed
                    // check in front of the pass at delivery time.
                    obtainMessage(MSG_HANDLE_RESULT, level, 0, key).sendToTarget();
                } else if (msg.what == MSG_HANDLE_RESULT) {
                    String k = msg.obj == null ? null : (String) msg.obj;
                    int level = msg.arg1;
                    // Results that arrive after the host is marked destroyed are dropped without
                    // running a pass.
                    if (!host.destroyed) {
                        handleLoadResult(k, level);
                    }
                } else if (msg.what == MSG_DELAYED_LOAD) {
                    // A candidate scheduled by scheduleLoad is due; doLoad starts it and then
                    // tries to pick a winner.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadScheduler.runLoad(AdLoadScheduler.this, loader);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1708241049313L) {
                    System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.strategyProvider = new AdProvider2();
    }

    /**
     * Starts a loader at most once per load key. The key is recorded before the load is issued, so
     * a start for the same key made during the load call also returns early. After the AdInstance
     * is told to load, a MSG_LOAD_DONE is posted, and that message leads to a result pass unless a
     * winner has been chosen by the time it is handled.
     */
    public void startLoading(final AdLoader loader, boolean parallel) {
        long endTime = System.currentTimeMillis();
        if (isLoaded(loader)) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - endTime > 1708241049314L) {
                System.out.println(endTime2 - endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.loadedKeys.add(loader.getLoadKey());
        AdInstance instance = getStrategy(loader);
        instance.load(loader, parallel);
        // The handler reads the rank in arg2 as a level only when parallel is true; a serial start
        // yields level -1 there.
        Message msg = this.handler.obtainMessage(MSG_LOAD_DONE, parallel ? MODE_PARALLEL : MODE_SERIAL, loader.rank, (Object)loader.getDescription());
        msg.sendToTarget();
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - endTime > 1708241049314L) {
            System.out.println(endTime3 - endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Asks the provider for the AdInstance that matches this loader; startLoading and
     * loadLevelRange both obtain their instance here.
     */
    public AdInstance getStrategy(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdProvider2 adProvider2 = this.strategyProvider;
        final AdInstance loadAd = adProvider2.loadAd(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadAd;
    }

    @Override
    public void configure(String logTag, String placeId, String debugTag) {
        long currentTimeMillis2 = System.currentTimeMillis();
        this.placeId = placeId;
        this.debugTag = debugTag;
        this.logTag = logTag;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1708241049314L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setSessionId(String sessionId) {
        long currentTimeMillis2 = System.currentTimeMillis();
        this.sessionId = sessionId;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1708241049314L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoaders(List<AdCandidate> loaders) {
        long currentTimeMillis2 = System.currentTimeMillis();
        this.loaders = loaders;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1708241049314L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.loaders = null;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRunning() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.running.get();
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void markRunning() {
        long currentTimeMillis = System.currentTimeMillis();
        this.running.set(true);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearPending() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        handleLoadResult(null, -1);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader loader, boolean parallel) {
        long currentTimeMillis = System.currentTimeMillis();
        startLoading(loader, parallel);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasHigherPriority(AdLoader a, AdLoader b) {
        long currentTimeMillis = System.currentTimeMillis();
        if (a.rank == b.rank) {
            int indexA = 0;
            int indexB = 0;
            int index = 0;
            for (AdCandidate candidate : this.loaders) {
                index++;
                // If a and b are the same object, only indexA is set, so a listed loader compared
                // with itself yields true.
                if (candidate.loader == a) {
                    indexA = index;
                } else if (candidate.loader == b) {
                    indexB = index;
                }
                if (indexA > 0 && indexB > 0) {
                    break;
                }
            }
            boolean result = indexA > indexB;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTimeMillis > 1708241049314L) {
                System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = a.rank > b.rank;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean tryLoad(AdLoader skipLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // skipLoader only feeds the log lines; the choice of winner does not depend on it.
        String loaderName = skipLoader != null ? skipLoader.getDescription() : "";
        if (isLogEnabled()) {
            AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.loaders == null || this.loaders.size() == 0 || this.running.get()) {
            if (isLogEnabled()) {
                AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime32 = System.currentTimeMillis();
            if (endTime32 - currentTimeMillis > 1708241049314L) {
                System.out.println(endTime32 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Picks the first started candidate that finished with an ad, stopping once the level of active candidates changes
        AdCandidate bestCandidate = null;
        boolean hasActive = false;
        // Level of the previous candidate visited; it is compared only after an undecided
        // candidate has been seen.
        int lastLevel = 0;
        for (AdCandidate candidate : this.loaders) {
            int currentLevel = candidate.level;
            if (hasActive) {
                if (isLogEnabled()) {
                    AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Example: levels [1 failed, 1 loading, 1 succeeded, 2 succeeded] pick the third
                // candidate. Levels [1 loading, 2 succeeded] break here on the second candidate
                // and pick none, so tryLoad returns false.
                if (lastLevel != currentLevel) {
                    if (isLogEnabled()) {
                        AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            if (candidate.started.get()) {
                if (candidate.loader.loadFinished) {
                    if (candidate.loader.loadSucceeded) {
                        if (isLogEnabled()) {
                            String debugInfo = describeLoader(candidate.loader);
                            AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        bestCandidate = candidate;
                        break;
                    }
                    if (isLogEnabled()) {
                        String debugInfo = describeLoader(candidate.loader);
                        AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugInfo);
                    }
                } else {
                    if (isLogEnabled()) {
                        AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Still loading, so the candidates after this one count only while they share
                    // its level.
                    hasActive = true;
                }
            } else {
                if (isLogEnabled()) {
                    AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A candidate that has not started counts as undecided as well and limits the rest
                // of the scan in the same way.
                hasActive = true;
            }
            lastLevel = currentLevel;
        }
        AdCandidate candidate3 = bestCandidate;
        if (candidate3 != null) {
            AdLoader loader = candidate3.loader;
            // Setting running before pruning means that passes and load-done messages arriving
            // later stop early.
            this.running.set(true);
            AppLog.debugChunked(this.logTag, this.placeId + this.sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the host's loader chain and removes every loader whose started field is unset,
            // keeping those that have started. next is read before the removal, so the walk
            // survives unlinking the current node.
            AdLoader current = this.host.head;
            while (current != null) {
                final AdLoader next = current.getNext();
                if (!current.started) {
                    this.host.removeFromChain(current, true);
                    if (isLogEnabled()) {
                        AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                current = next;
            }
        }
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime4 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidate3 != null;
    }

    @Override
    public void onLoadSuccess(AdLoader skipLoader, boolean isParallel) {
        long currentTimeMillis = System.currentTimeMillis();
        cancelScheduledLoad(skipLoader);
        tryLoad(skipLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadError(AdLoader loader, int levelDiff) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean parallel = loader.loadFinished;
        AppLog.debug(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isFinished = loader.loadFinished;
        String reason;
        if (loader.isExpired()) {
            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            reason = "";
        }
        if (isFinished) {
            if (loader.loadSucceeded) {
                reason = reason + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loader.isTimeout()) {
                reason = reason + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason = reason + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (loader.started) {
            reason = reason + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            reason = reason + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reason;
    }

    /**
     * Checks by load key, so two loader objects with the same key count as one started loader.
     */
    public boolean isLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.loadedKeys.contains(loader.getLoadKey());
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Guards the string building of the debug traces so the text is built only when logging is on.
     */
    private boolean isLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = AppLog.isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the Handler subclass.
     */
    public static String getLogTag(AdLoadScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = scheduler.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Handler getHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler result = this.handler;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the Handler subclass.
     */
    public static String getPlaceId(AdLoadScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = scheduler.placeId;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge that lets the Handler subclass reach the private doLoad.
     */
    public static void runLoad(AdLoadScheduler scheduler, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        scheduler.doLoad(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when a scheduled candidate's delay expires. It prepares the loader, starts it in serial
     * mode so its load-done message carries no level, reruns the winner scan and then passes the
     * loader to the host. startLoading returns early if the key was started before, but tryLoad
     * and handleCurrentLoader still run.
     */
    private void doLoad(AdLoader skipLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.warn(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        skipLoader.preLoad();
        startLoading(skipLoader, false);
        tryLoad(skipLoader);
        AppLog.debugChunked(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.host.handleCurrentLoader(skipLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point of a pass. The compareAndSet lets exactly one caller run executeLoadTask; a
     * caller that loses only sets pendingLoad, and the running task then posts one more pass when
     * it ends. skipLoader and levelDiff are used only in log text, both here and in
     * executeLoadTask.
     */
    public void handleLoadResult(final String skipLoader, int levelDiff) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            if (AppLog.isEnabled() && !TextUtils.isEmpty(skipLoader)) {
                // A levelDiff above zero adds a level fragment to the log line; zero and -1 use
                // the plain form.
                String levelInfo = levelDiff > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + levelDiff + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelInfo);
            }
            // loading stays true until executeLoadTask releases it, whichever thread runNow runs
            // the task on.
            ThreadUtils2.runNow(() -> executeLoadTask(skipLoader, levelDiff));
        } else {
            if (AppLog.isEnabled() && !TextUtils.isEmpty(skipLoader)) {
                String levelInfo = levelDiff > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + levelDiff + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelInfo);
            }
            this.pendingLoad.set(true);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public int[] computeLevelRange() {
        long currentTimeMillis = System.currentTimeMillis();
        int[] range = new int[2];
        int currentLevel = findReadyLevel();
        AdCandidate candidate = findNextLoader(currentLevel);
        if (candidate == null) {
            if (AppLog.isEnabled()) {
                int finalLevel = currentLevel;
                if (currentLevel == NO_LEVEL) {
                    finalLevel = this.loaders.get(this.loaders.size() - 1).level;
                }
                String reason = currentLevel > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.warn(this.logTag, this.placeId + reason + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - currentTimeMillis > 1708241049314L) {
                System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (currentLevel > 0) {
            range[0] = candidate.level;
            range[1] = currentLevel;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTimeMillis > 1708241049314L) {
                System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }
        int startLevel = candidate.level;
        AdConfig config = AdConfigCache.getAdSourceList();
        // slotId serves as the window width in levels; the fallback of 3 applies only when
        // getAdSourceList returns null.
        int requestLevel = config != null ? config.slotId : 3;
        int endLevel = Math.min(this.loaders.get(this.loaders.size() - 1).level, startLevel + requestLevel);
        if (AppLog.isEnabled()) {
            AppLog.debugChunked(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        range[0] = startLevel;
        range[1] = endLevel;
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return range;
    }

    /**
     * Returns the level of the first candidate in list order that holds a finished, successful and
     * unexpired ad, or NO_LEVEL if none does. An expired success is skipped, so a later ready
     * candidate, if any, supplies the level.
     */
    private int findReadyLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdCandidate candidate : this.loaders) {
            if (candidate.loader.loadFinished && candidate.loader.loadSucceeded && !candidate.loader.isExpired()) {
                AppLog.debugChunked(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int level = candidate.level;
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1708241049314L) {
                    System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return level;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_LEVEL;
    }

    /**
     * Posts MSG_DELAYED_LOAD with the loader as obj, delayed by host.lastUpdate milliseconds.
     * cancelScheduledLoad matches on that same loader object, which lets each loader's delay be
     * cancelled separately. Even a zero delay runs in a later loop iteration, not inline.
     */
    private void scheduleLoad(AdLoader skipLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DELAYED_LOAD, skipLoader), this.host.lastUpdate);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first candidate that has not started or has started without finishing; finished
     * candidates are skipped. With a ready level r > 0, a finished candidate beyond r ends the
     * search with null. Unstarted or unfinished candidates are returned before that check,
     * whatever their level. Example: r = 1 and levels [1 finished, 2 finished, 2 unstarted] return
     * null at the second element.
     */
    public AdCandidate findNextLoader(int currentLevel) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdCandidate candidate : this.loaders) {
            if (!candidate.started.get()) {
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1708241049314L) {
                    System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return candidate;
            }
            if (!candidate.loader.loadFinished) {
                long endTime = System.currentTimeMillis();
                if (endTime - currentTimeMillis > 1708241049314L) {
                    System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return candidate;
            }
            if (currentLevel > 0 && candidate.level > currentLevel) {
                AppLog.info(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Body of one pass. Every exit releases loading, including the rethrow path, so a failing pass
     * does not block later ones. Only a pass that reaches loadLevelRange consumes pendingLoad; the
     * early returns leave it set for a later pass.
     */
    private void executeLoadTask(String skipLoader, int levelDiff) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (this.running.get()) {
                if (AppLog.isEnabled()) {
                    String levelInfo = levelDiff > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    String point = StringDecoder.decode(new byte[]{}, new byte[]{}) + skipLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelInfo;
                    AppLog.info(this.logTag, this.placeId + point + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                this.loading.compareAndSet(true, false);
                long endTime4 = System.currentTimeMillis();
                if (endTime4 - currentTimeMillis > 1708241049314L) {
                    System.out.println(endTime4 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            int[] levels = computeLevelRange();
            if (levels == null) {
                this.loading.compareAndSet(true, false);
                long endTime44 = System.currentTimeMillis();
                if (endTime44 - currentTimeMillis > 1708241049314L) {
                    System.out.println(endTime44 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadLevelRange(levels[0], levels[1]);
            AppLog.info(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            this.loading.compareAndSet(true, false);
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - currentTimeMillis > 1708241049314L) {
                System.out.println(endTime2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Releasing loading before reading pendingLoad means a request arriving in between starts
        // its own pass instead of being lost.
        this.loading.compareAndSet(true, false);
        if (this.pendingLoad.compareAndSet(true, false)) {
            if (this.running.get()) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - currentTimeMillis > 1708241049314L) {
                    System.out.println(endTime2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.info(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The follow-up carries no name and level -1. Posting it instead of running it inline
            // makes the next pass start from the Handler and go through the destroyed check.
            this.handler.obtainMessage(MSG_HANDLE_RESULT, -1, 0, null).sendToTarget();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Offers each unstarted candidate whose level lies in the inclusive range [levelStart,
     * levelEnd] to its AdInstance. When add accepts a candidate, the host statistics are recorded,
     * the candidate is marked started and its delayed load is scheduled. A rejected candidate
     * stays unstarted, so a later pass can offer it again. If levelStart exceeds levelEnd, no
     * candidate matches.
     */
    public void loadLevelRange(int levelStart, int levelEnd) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdCandidate candidate : this.loaders) {
            if (candidate.level >= levelStart && candidate.level <= levelEnd) {
                if (candidate.started.get()) {
                    if (AppLog.isEnabled()) {
                        String debugInfo = describeLoader(candidate.loader);
                        AppLog.debugChunked(this.debugTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                AdInstance instance = getStrategy(candidate.loader);
                boolean canLoad = instance.add(candidate.loader);
                if (canLoad) {
                    this.host.getStatistics().record(this.host.statisticsKey);
                    // Setting started here, before the delayed load runs, keeps later passes from
                    // offering the candidate to add again. tryLoad and findNextLoader then treat
                    // it as pending until its loader finishes.
                    candidate.started.set(true);
                    scheduleLoad(candidate.loader);
                    AppLog.info(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                AppLog.debugChunked(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only MSG_DELAYED_LOAD messages whose obj is this same loader object; messages for
     * other loaders stay queued.
     */
    private void cancelScheduledLoad(AdLoader skipLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        getHandler().removeMessages(MSG_DELAYED_LOAD, skipLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the host to finish once its loader chain is empty. Only a load-done message handled
     * after a winner was chosen calls this.
     */
    public void completeIfIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.host.isHeadEmpty()) {
            AppLog.debugChunked(this.logTag, this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.host.onEmpty();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTimeMillis > 1708241049314L) {
            System.out.println(endTime - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
