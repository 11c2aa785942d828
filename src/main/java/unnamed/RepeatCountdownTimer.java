/*
 * Extends PausableTimer to run its countdown a set number of times. Each time a countdown
 * finishes, onFinish either restarts it and reports the remaining count through applyRepeats, or
 * reports 0 and calls finishRepeats once the count runs out. A running flag, set and cleared
 * inside the synchronized overrides, stops resume from starting a timer that is already running.
 * onTick, applyRepeats and finishRepeats can be overridden by subclasses. Every method also times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

/**
 * 可以暂停、继续执行并重复计数的定时器。
 */
public class RepeatCountdownTimer extends PausableTimer {
    /**
     * Used as a sentinel: a count equal to it is never decremented, so the countdown repeats
     * indefinitely.
     */
    public static final int UNLIMITED_REPEATS = Integer.MAX_VALUE;
    /**
     * True from a resume until the next pause, reset, halt or finishRepeats.
     */
    private boolean running = false;

    /**
     * Number of runs still to go, counting the current one.
     */
    private int remainingRepeats;

    public RepeatCountdownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, UNLIMITED_REPEATS);
    }

    private void restartTimer() {
        long startTime = System.currentTimeMillis();
        // reset clears running, so the resume that follows is not skipped by its running check.
        reset();
        resume();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public final synchronized PausableTimer pause() {
        long startTime = System.currentTimeMillis();
        running = false;
        PausableTimer timer = super.pause();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return timer;
    }

    @Override
    public final void onFinish(long millisElapsed) {
        long startTime = System.currentTimeMillis();
        // Example with repeatCount 3: the first finish decrements to 2 and restarts, the second to
        // 1 and restarts, the third reaches 0 and stops, so the countdown runs three times. With 1
        // or 0 it stops after the first run.
        if (remainingRepeats == UNLIMITED_REPEATS) {
            restartTimer();
            applyRepeats(UNLIMITED_REPEATS);
        } else if (--remainingRepeats > 0) {
            restartTimer();
            applyRepeats(remainingRepeats);
        } else {
            // applyRepeats(0) comes before finishRepeats, so the final count is reported before
            // the end hook runs.
            applyRepeats(0);
            finishRepeats();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 暂停计时
     */
    public void stopTimer() {
        long startTime = System.currentTimeMillis();
        // Public wrapper around pause, which also clears running.
        pause();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 计时监听
     */
    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        // Default empty implementation
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public void applyRepeats(int repeats) {
        long startTime = System.currentTimeMillis();
        // Default empty implementation
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public final synchronized PausableTimer resume() {
        long startTime = System.currentTimeMillis();
        // A repeated resume while running returns this without calling super.resume again.
        if (running) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        running = true;
        PausableTimer timer = super.resume();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return timer;
    }

    /**
     * Resets this timer and marks it as not running.
     */
    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // The underlying timer is reset first, and running is cleared afterward.
        super.reset();
        running = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 结束计时
     */
    public void finishRepeats() {
        long startTime = System.currentTimeMillis();
        // Only clears running and does not halt or reset the underlying timer.
        running = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Explicitly halt the timer.
     */
    @Override
    public final synchronized void halt() {
        long startTime = System.currentTimeMillis();
        super.halt();
        running = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Resume the timer.
     */
    public void resumeTimer() {
        long startTime = System.currentTimeMillis();
        // Public wrapper around resume, subject to the same running check.
        resume();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049179L) System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public RepeatCountdownTimer(long millisInFuture, long countDownInterval, int repeatCount) {
        super(millisInFuture, countDownInterval);
        // repeatCount is the total number of runs, and the two-argument constructor passes
        // UNLIMITED_REPEATS.
        this.remainingRepeats = repeatCount;
    }
}
