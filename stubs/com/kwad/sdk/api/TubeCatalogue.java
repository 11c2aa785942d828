/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The short dramas the stand-in holds as data (no network), and the episodes each user has unlocked
 * (kept in memory for the process). Cover URLs use the placeholder scheme {@code standin://} and are never
 * fetched.
 */
final class TubeCatalogue {

    static final class Tube {
        final long tubeId;
        final String tubeName;
        final String authorId;
        final String authorName;
        final int totalEpisodeCount;
        /** Episodes released so far (1..updatedEpisodeCount can be played). */
        final int updatedEpisodeCount;
        final long playCount;
        /** Length of each episode. */
        final long episodeMillis;

        Tube(long tubeId, String tubeName, String authorId, String authorName, int totalEpisodeCount,
             int updatedEpisodeCount, long playCount, long episodeMillis) {
            this.tubeId = tubeId;
            this.tubeName = tubeName;
            this.authorId = authorId;
            this.authorName = authorName;
            this.totalEpisodeCount = totalEpisodeCount;
            this.updatedEpisodeCount = updatedEpisodeCount;
            this.playCount = playCount;
            this.episodeMillis = episodeMillis;
        }

        boolean isFinished() {
            return updatedEpisodeCount >= totalEpisodeCount;
        }

        String coverUrl() {
            return "standin://kwad/tube/" + tubeId + "/cover.jpg";
        }

        /** A fresh copy for the app, carrying the free/unlock counts of the page it was asked through. */
        KSTubeChannelData toChannelData(KSTubeParam param) {
            KSTubeChannelData data = new KSTubeChannelData();
            data.authorId = authorId;
            data.authorName = authorName;
            data.tubeId = tubeId;
            data.tubeName = tubeName;
            data.totalEpisodeCount = totalEpisodeCount;
            data.playCount = playCount;
            data.coverUrl = coverUrl();
            data.isFinished = isFinished();
            data.freeEpisodeCount = param.getFreeEpisodeCount();
            data.unlockEpisodeCount = param.getUnlockEpisodeCount();
            return data;
        }
    }

    static final List<Tube> TUBES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Tube(1001L, "Moonlit Return", "a-101", "Standin Studio North", 60, 60, 1_280_000L, 90_000L),
            new Tube(1002L, "The Heiress Comes Home", "a-102", "Standin Studio East", 80, 45, 860_000L, 75_000L),
            new Tube(1003L, "Frontier Physician", "a-101", "Standin Studio North", 40, 40, 2_030_000L, 120_000L),
            new Tube(1004L, "Second Chance at the Pavilion", "a-103", "Standin Studio West", 100, 72, 540_000L, 60_000L),
            new Tube(1005L, "City of Quiet Rivers", "a-104", "Standin Studio South", 24, 24, 3_100_000L, 150_000L),
            new Tube(1006L, "The Last Courier", "a-102", "Standin Studio East", 50, 30, 97_000L, 90_000L)));

    /** userId -> tubeId -> unlocked episode numbers. */
    private static final Map<String, Map<Long, Set<Integer>>> UNLOCKED = new HashMap<>();

    private TubeCatalogue() {
    }

    static Tube find(long tubeId) {
        for (Tube t : TUBES) {
            if (t.tubeId == tubeId) {
                return t;
            }
        }
        return null;
    }

    /** Page {@code page} (1-based) of {@code pageSize}; empty past the end. */
    static List<Tube> page(int page, int pageSize) {
        int from = (page - 1) * pageSize;
        if (from >= TUBES.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(TUBES.subList(from, Math.min(TUBES.size(), from + pageSize)));
    }

    private static Set<Integer> unlockedSet(String userId, long tubeId) {
        String user = userId == null ? "" : userId;
        Map<Long, Set<Integer>> byTube = UNLOCKED.get(user);
        if (byTube == null) {
            byTube = new HashMap<>();
            UNLOCKED.put(user, byTube);
        }
        Set<Integer> set = byTube.get(tubeId);
        if (set == null) {
            set = new HashSet<>();
            byTube.put(tubeId, set);
        }
        return set;
    }

    static synchronized boolean isUnlocked(String userId, long tubeId, int episode) {
        return unlockedSet(userId, tubeId).contains(episode);
    }

    static synchronized void unlock(String userId, long tubeId, int fromEpisode, int count) {
        Set<Integer> set = unlockedSet(userId, tubeId);
        for (int i = 0; i < count; i++) {
            set.add(fromEpisode + i);
        }
    }
}
