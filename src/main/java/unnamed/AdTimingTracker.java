/*
 * Records when each stage of an ad's life happens and turns pairs of those moments into durations.
 * Each mark method stores SystemClock.elapsedRealtime() in one field, overwriting any earlier
 * value. The duration getters subtract a start field from an end field and clamp the result at
 * zero, and getTotalDuration picks its end from the interaction time or, failing that, the click
 * time. Fields start at 0, so a duration read before its end mark gives 0, while one read after
 * the end mark without its start mark gives the raw clock reading. No method takes a lock, so
 * marks and reads made from different threads are not coordinated.
 */
package unnamed;

import android.os.SystemClock;

public class AdTimingTracker {

    /**
     * Timestamps here and below are SystemClock.elapsedRealtime() milliseconds, which keep
     * counting through deep sleep and ignore wall-clock changes, so differences between them stay
     * meaningful.
     */
    private long openedAt;
    private long requestedAt;
    private long loadStartedAt;
    private long loadEndedAt;
    /**
     * Unlike the other fields this is no clock reading: setBaseline stores whatever the caller
     * passes and getBaseline returns it unchanged.
     */
    private long baseline;
    private long shownAt;
    private long clickedAt;
    private long closedAt;

    private long requestSentAt;
    private long responseAt;
    private long adRequestedAt;
    private long adLoadedAt;
    private long renderStartedAt;
    private long renderEndedAt;
    private long visibleSince;
    private long resumedAt;
    private long pausedAt;
    private long interactedAt;
    private long adLoadStartedAt;

    /**
     * 打开时间
     */
    public void markOpened() {
        final long startTime = System.currentTimeMillis();
        // This is the start of getTotalDuration's span, and calling markOpened again moves that
        // start forward.
        openedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequested() {
        final long startTime = System.currentTimeMillis();
        // This is the later end of getAdRequestDelay, so markAdRequested is expected to run before
        // this.
        requestedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLoadDuration() {
        final long startTime = System.currentTimeMillis();
        // Example: load started at 10000 and ended at 10450 gives 450; if markLoadEnded has not
        // run, 0 - 10000 is clamped to 0.
        final long result = Math.max(0L, loadEndedAt - loadStartedAt);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markLoadStarted() {
        final long startTime = System.currentTimeMillis();
        // This starts getLoadDuration's span, and a second call before markLoadEnded restarts it.
        loadStartedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markResponse() {
        final long startTime = System.currentTimeMillis();
        // This is the end of getRequestLatency, paired with requestSentAt.
        responseAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdRequested() {
        final long startTime = System.currentTimeMillis();
        // This is the start of getAdRequestDelay, measured up to requestedAt.
        adRequestedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markAdLoaded() {
        final long startTime = System.currentTimeMillis();
        // This is the start of getAdLoadDuration, whose end is renderEndedAt rather than
        // loadEndedAt.
        adLoadedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRenderStarted() {
        final long startTime = System.currentTimeMillis();
        // This is the end of getRenderDelay, measured from the latest markResumed.
        renderStartedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getAdRequestDelay() {
        final long startTime = System.currentTimeMillis();
        // Example: adRequestedAt 2000 and requestedAt 2300 give 300; if the two marks happened in
        // the reverse order, the negative difference is clamped to 0.
        final long result = Math.max(0L, requestedAt - adRequestedAt);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRenderDelay() {
        final long startTime = System.currentTimeMillis();
        // Example: resumed at 7000 and render started at 7120 gives 120; if markResumed never ran,
        // resumedAt is 0 and the whole clock reading is returned.
        final long result = Math.max(0L, renderStartedAt - resumedAt);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markLoadEnded() {
        final long startTime = System.currentTimeMillis();
        // This is the end of getLoadDuration.
        loadEndedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRenderEnded() {
        final long startTime = System.currentTimeMillis();
        // This is the end of getAdLoadDuration.
        renderEndedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBaseline(long baseline) {
        final long startTime = System.currentTimeMillis();
        this.baseline = baseline;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markShown() {
        final long startTime = System.currentTimeMillis();
        // This is the end of getShowDelay, measured from markAdLoadStarted.
        shownAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getOpenedAt() {
        final long startTime = System.currentTimeMillis();
        // This is a raw clock reading, not a duration, and it is 0 if markOpened has not run.
        final long result = openedAt;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getVisibleDuration() {
        final long startTime = System.currentTimeMillis();
        // Example: visible at 3000 and closed at 8000 gives 5000; if markClosed has not run the
        // result is 0.
        final long result = Math.max(0L, closedAt - visibleSince);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markClicked() {
        final long startTime = System.currentTimeMillis();
        // The click time is the fallback end for getTotalDuration and getInteractionTime when no
        // interaction was marked.
        clickedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getShowDelay() {
        final long startTime = System.currentTimeMillis();
        // Example: ad load started at 4000 and shown at 4600 gives 600.
        final long result = Math.max(0L, shownAt - adLoadStartedAt);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markRequestSent() {
        final long startTime = System.currentTimeMillis();
        // This is the start of getRequestLatency.
        requestSentAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markInteracted() {
        final long startTime = System.currentTimeMillis();
        // The interaction time is preferred over clickedAt as the end for getTotalDuration and
        // getInteractionTime.
        interactedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markVisible() {
        final long startTime = System.currentTimeMillis();
        // This starts getVisibleDuration's span; calling it again restarts the span, so earlier
        // visible time is not added up.
        visibleSince = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getAdLoadDuration() {
        final long startTime = System.currentTimeMillis();
        // Example: loaded at 1000 and render ended at 1350 gives 350.
        final long result = Math.max(0L, renderEndedAt - adLoadedAt);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markAdLoadStarted() {
        final long startTime = System.currentTimeMillis();
        // This is the start of getShowDelay.
        adLoadStartedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTotalDuration() {
        final long startTime = System.currentTimeMillis();
        final long interaction = interactedAt - openedAt;
        // Falls back to the click time when no interaction was recorded
        final long base = interaction > 0L ? interaction : clickedAt - openedAt;
        // Example: opened at 5000 with no interaction gives 0 - 5000, which is not positive, so a
        // click at 5800 yields 800; with neither mark, both differences are negative and the
        // result is 0.
        final long result = Math.max(0L, base);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getBaseline() {
        final long startTime = System.currentTimeMillis();
        final long result = baseline;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getInteractionTime() {
        final long startTime = System.currentTimeMillis();
        // Zero means markInteracted never ran, and the click timestamp is returned instead, itself
        // 0 if no click was marked; either way the result is a raw timestamp, not a duration.
        if (interactedAt != 0L) {
            final long result = interactedAt;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049643L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            final long result = clickedAt;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049643L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void markResumed() {
        final long startTime = System.currentTimeMillis();
        // This is the start of getRenderDelay.
        resumedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRequestLatency() {
        final long startTime = System.currentTimeMillis();
        // Example: request sent at 9000 and response at 9250 gives 250.
        final long result = Math.max(0L, responseAt - requestSentAt);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markClosed() {
        final long startTime = System.currentTimeMillis();
        // This is the end of getVisibleDuration.
        closedAt = SystemClock.elapsedRealtime();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
