/*
 * Limits requests by checking the completions recorded within the last windowSeconds, plus the
 * keys still pending, against a configurable maximum. configure sets the window and limit and
 * switches the limiter on only when both are positive; until then every method returns at once.
 * reportError adds a sceneId-and-scene key to pendingKeys. reportEvent moves a matching key into
 * the timestamps queue, stamped with SystemClock.elapsedRealtime. evaluate prunes expired stamps,
 * sums both collections, persists a log line through EventDispatcher and returns 6 once the sum
 * reaches maxCount. None of the methods synchronize, so concurrent callers must order access
 * themselves.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Limits requests within a sliding time window.
 */
public class SlidingWindowLimiter implements AdReporter2 {

    /**
     * Completion times from elapsedRealtime, appended in call order. Because that clock only moves
     * forward, the oldest stamp is at the head, which pruneExpired relies on.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * A set, so reporting the same sceneId and scene twice before completion counts once. Keys
     * leave only through reportEvent; pruning never touches them.
     */
    private Set pendingKeys = new HashSet<>();
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * False until configure receives two positive values. While it is false, reportError and
     * reportEvent do nothing and evaluate returns 0.
     */
    private boolean enabled = false;

    @Override
    public void reportError(String sceneId, String scene, String channel) {
        long _startAt = System.currentTimeMillis();
        if (!enabled) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only errors whose channel equals the StringCipher-produced string are tracked; any other
        // channel leaves pendingKeys untouched.
        if (!StringCipher.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        pendingKeys.add(buildKey(sceneId, scene));
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049280L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks whether a request is allowed; returns 6 when the window is full, else 0.
     */
    @Override
    public int evaluate(String sceneId, String scene, String channel, boolean forceAdx, boolean prefetchFlag) {
        long _startAt = System.currentTimeMillis();
        if (!enabled) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Unlike the reporting methods, evaluate filters on scene rather than channel, and a
        // forceAdx request bypasses the limit entirely.
        if (!StringCipher.decode(new byte[]{}, new byte[]{}).equals(scene)) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        if (forceAdx) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        /*
         * Clear expired timestamps
         */
        pruneExpired();

        /*
         * Completed requests inside the window plus requests still pending
         */
        int count = timestamps.size() + pendingKeys.size();

        /*
         * Build the log message
         */
        StringBuffer buffer = new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(sceneId)
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(timestamps.size())
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(pendingKeys.size())
                .append(StringCipher.decode(new byte[]{}, new byte[]{}));

        // Example: after configure(60, 3), with timestamps at 10000 and 30000 ms and now at 75000
        // ms, pruning drops 10000 (65000 ≥ 60000) and keeps 30000 (45000 < 60000). With two
        // pending keys the count is 1 + 2 = 3, which reaches maxCount and yields 6.
        if (count >= maxCount) {
            buffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            // The log line is persisted on both branches; only the blocking branch appends an
            // extra suffix first.
            EventDispatcher.getInstance().persist(StringCipher.decode(new byte[]{}, new byte[]{}), buffer.toString());
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 6;
        } else {
            EventDispatcher.getInstance().persist(StringCipher.decode(new byte[]{}, new byte[]{}), buffer.toString());
        }
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049280L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * StringBuilder.append writes null as the text "null", so a null sceneId or scene gives a key
     * equal to that literal. reportError and reportEvent both build keys here, which lets remove
     * match them.
     */
    private String buildKey(String sceneId, String scene) {
        long _startAt = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder()
                .append(sceneId).append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(scene);
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049280L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return builder.toString();
    }

    /**
     * Removes timestamps that have fallen out of the sliding window.
     */
    private void pruneExpired() {
        long _startAt = System.currentTimeMillis();
        // peekFirst returns null on an empty list, which ends the loop without polling.
        Long timestamp = timestamps.peekFirst();
        while (null != timestamp) {
            long current = SystemClock.elapsedRealtime();
            /*
             * Stop at the first timestamp still inside the window
             */
            if (current - timestamp < windowSeconds * 1000) {
                break;
            }
            timestamps.poll();
            timestamp = timestamps.peekFirst();
        }
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049280L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Configures the limit; it is enabled only when both values are positive.
     * @param windowSeconds window length in seconds
     * @param maxCount maximum number of requests within the window
     */
    public void configure(int windowSeconds, int maxCount) {
        long _startAt = System.currentTimeMillis();
        // Reconfiguring replaces the window and limit but keeps the existing timestamps and
        // pending keys, which the next evaluate judges against the new values.
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative value in either argument disables the limiter, e.g. configure(0, 5)
        // or configure(30, 0).
        this.enabled = windowSeconds > 0 && maxCount > 0;
        EventDispatcher.getInstance().persist(
                StringCipher.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringCipher.decode(new byte[]{}, new byte[]{})).append(windowSeconds)
                        .append(StringCipher.decode(new byte[]{}, new byte[]{})).append(maxCount)
                        .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                        .append(enabled
                                ? StringCipher.decode(new byte[]{-56, -115, -76, -41, -93, -104}, new byte[]{})
                                : StringCipher.decode(new byte[]{-56, -76, -121, -37, -92, -102}, new byte[]{}))
                        .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                        .toString()
        );
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049280L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records a completed request.
     */
    @Override
    public void reportEvent(String sceneId, String scene, String channel, int status, String errorMsg) {
        long _startAt = System.currentTimeMillis();
        if (!enabled) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringCipher.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            long _loss = System.currentTimeMillis() - _startAt;
            if (_loss > 1708241049280L)
                System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        /*
         * A pending request that completes moves into the window
         */
        if (pendingKeys.remove(buildKey(sceneId, scene))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049280L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
