/*
 * Drives one ad load attempt by reacting to request-chain callbacks and changing the shared
 * AdLoadController2 state. The readiness and retry paths both funnel into finishLoad. finishLoad
 * clears the finished flag, then either schedules the load or runs it directly, depending on
 * debugEnabled. The runnable from getLoadTask does the actual load later and records whether a
 * loader was found. cancel acts at most once per session, because it sets the failed flag that it
 * checks.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 implements AdRequestChain {
    /**
     * All state lives on this controller. The task keeps none of its own and writes the
     * controller's fields directly.
     */
    private final AdLoadController2 session;

    public AdLoadTask2(AdLoadController2 session) {
        this.session = session;
    }

    @Override
    public void onLoaderReady() {
        long startTime = System.currentTimeMillis();

        session.clearHead(true);
        finishLoad();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();

        // finished is reset before the next step, so the scheduled or directly run load starts
        // unfinished. debugEnabled chooses scheduleLoad over runLoadTask.
        session.finished = false;
        if (session.debugEnabled) {
            session.scheduleLoad();
        } else {
            session.runLoadTask();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();

        // Acts only while the session has not yet failed and its chain is not ready. Setting
        // failed turns any later cancel into a no-op.
        if (!session.failed && !session.isChainReady2()) {
            session.failed = true;
            Logger2.debugChunked(session.logTag, session.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            session.scheduleLoad();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getLoadTask() {
        long startTime = System.currentTimeMillis();

        // Nothing loads when this method is called; the work happens when the caller runs the
        // returned runnable.
        Runnable runnable = () -> executeLoad();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void executeLoad() {
        long startTime = System.currentTimeMillis();

        session.preloadEnabled = true;
        Logger2.logInfo(session.logTag, session.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + session.lastUpdate, session.enabled);
        if (session.debugEnabled) {
            // finished records the outcome. In debug mode it says whether a best loader was found;
            // otherwise it says whether a loader is pending.
            AdLoader loader = session.findBestLoader();
            session.finished = loader != null;
            session.scheduleLoad();
        } else {
            session.finished = session.hasPendingLoader();
            session.runLoadTask();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkValidity() {
        long startTime = System.currentTimeMillis();

        // A following chain is told about the timeout. Without one, fallback and auto refresh are
        // switched on for the session instead.
        if (session.nextChain != null) {
            session.nextChain.onTimeout();
        } else {
            session.allowFallback = true;
            session.autoRefresh2 = true;
        }

        // If a retry is possible, the load restarts and false is returned. True means no retry was
        // started.
        if (session.canRetry()) {
            finishLoad();

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049311L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void startLoading() {
        // Does no work beyond the timing check.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
