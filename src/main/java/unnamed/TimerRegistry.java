/*
 * A static registry that maps an ID string to an AdTimingTracker. register creates the tracker and
 * sets its baseline from a tagged token inside the ID. Every other method looks the tracker up and
 * calls exactly one mark method on it, doing nothing when the ID was never registered. The method
 * names do not match the events they record, for example pause calls markVisible, so the mark call
 * is what tells which event a method records.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {

    /**
     * Filled only by register. No method here removes entries, so trackers stay until the process
     * ends.
     */
    private static Map<String, AdTimingTracker> timers = new HashMap<>();

    /**
     * Like every lookup method below, this ignores unknown IDs without reporting them, so calling
     * it before register loses the mark.
     */
    public static void release(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markRenderEnded();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void stop(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markClosed();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markLoadStarted();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is paused here; only the visible mark is set.
     */
    public static void pause(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markVisible();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records that the ad was opened; resume does not reverse pause.
     */
    public static void resume(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markOpened();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void complete(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markAdLoaded();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live tracker, not a copy, or null when register was never called for this ID.
     */
    public static AdTimingTracker get(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return track;
    }

    public static void finish(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markShown();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void begin(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markRequestSent();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void tick(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markClicked();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, nothing is written out; only the response mark is set.
     */
    public static void flush(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markResponse();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is removed from the map; only the resumed mark is set.
     */
    public static void clear(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markResumed();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void advance(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markLoadEnded();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tracker is kept; this only sets the interaction mark.
     */
    public static void expire(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markInteracted();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the render-start mark; no earlier marks are reset.
     */
    public static void restart(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markRenderStarted();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh tracker for the ID and derives its baseline from the ID itself. A null ID
     * makes the StringTokenizer constructor throw NullPointerException.
     */
    public static void register(String adPosId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = new AdTimingTracker();

        // The baseline stays 0 when no token carries the prefix or when parsing fails.
        long timestamp = 0;
        // Splits the ID on the decoded delimiter characters. The false flag keeps the delimiters
        // out of the token stream.
        StringTokenizer st = new StringTokenizer(adPosId, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (st.hasMoreTokens()) {
            String part = st.nextToken();
            // Only the first token with the prefix is used, because both the success and failure
            // paths break out of the loop.
            if (part != null && part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix before parsing. If the
                    // remainder is "123", the baseline is 123. If it is "12a", parseLong throws
                    // and the baseline stays 0.
                    timestamp = Long.parseLong(part.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    // 解析失败时基准时间为 0
                    break;
                }
            }
        }
        track.setBaseline(timestamp);

        // Registering the same ID again replaces the earlier tracker, and every mark already
        // recorded on it is lost.
        timers.put(adPosId, track);
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void suspend(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markRequested();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the ad-load-start mark, which is a different mark from the one reset records.
     */
    public static void unpause(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markAdLoadStarted();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is halted; only the ad-requested mark is set, which is different from the one
     * suspend records.
     */
    public static void halt(String sessionId) {
        long i = System.currentTimeMillis();
        AdTimingTracker track = timers.get(sessionId);
        if (track != null)
            track.markAdRequested();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
