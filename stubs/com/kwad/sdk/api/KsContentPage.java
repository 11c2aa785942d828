/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;

/**
 * The play page of one short drama. Its Fragment "plays" the episodes in turn (each lasts the drama's
 * episode length; there is no real video). For each episode: onPageEnter, then, when it is free or
 * unlocked, onVideoPlayStart ... onVideoPlayCompleted, onPageLeave, and on to the next released episode.
 * An episode beyond the free count and not yet unlocked for the user goes through the tube page's
 * {@link KsTubePage.PageInteractListener}: needShowAd false unlocks it at once, otherwise showAdIfNeeded
 * is asked and onRewardArrived unlocks it (with the param's unlock count, at least one episode) and
 * starts it, onRewardFail leaves it locked (a tap on the page asks again). Without an interact listener
 * a locked episode stays locked. Pausing the Fragment (or {@link KsAdSDK#pauseCurrentPlayer}) pauses
 * the episode; a tap toggles pause.
 */
public class KsContentPage {
    static final int ERROR_NOT_SERVING = 1006;

    private final KsTubePage tubePage;
    private final TubeCatalogue.Tube tube;
    private PageListener pageListener;
    private VideoListener videoListener;
    private TubePlayFragment fragment;

    private ContentItem current;
    private boolean entered;
    /** The episode to enter when the view comes (back) on screen. */
    private int episodeToEnter = 1;
    private boolean hostResumed;
    private boolean playing;
    private boolean paused;
    private boolean waitingUnlock;
    private long remainingMillis;
    private long resumedAt;
    private final Runnable completion = this::completeEpisode;

    KsContentPage(KsTubePage tubePage, TubeCatalogue.Tube tube) {
        this.tubePage = tubePage;
        this.tube = tube;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new TubePlayFragment();
            fragment.page = this;
        }
        return fragment;
    }

    String describe() {
        if (tube == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(tube.tubeName);
        if (current != null) {
            sb.append("  ").append(current.tubeData.episodeNumber).append('/').append(tube.totalEpisodeCount);
            if (current.tubeData.isLocked) {
                sb.append("  (locked)");
            } else if (paused) {
                sb.append("  (paused)");
            }
        }
        return sb.toString();
    }

    // ---- driven by the Fragment ----

    void onHostResume() {
        hostResumed = true;
        KsAdSDK.setCurrentPlayer(this);
        if (tube == null) {
            return;
        }
        if (!entered) {
            entered = true;
            enterEpisode(episodeToEnter);
        } else {
            if (pageListener != null && current != null) {
                pageListener.onPageResume(current);
            }
            resumePlayback();
        }
    }

    void onHostPause() {
        if (tube != null && current != null && pageListener != null) {
            pageListener.onPagePause(current);
        }
        pausePlayback();
        hostResumed = false;
    }

    void onHostDestroy() {
        KsAdSDK.main().removeCallbacks(completion);
        KsAdSDK.clearCurrentPlayer(this);
        if (current != null) {
            episodeToEnter = current.tubeData.episodeNumber;
            if (pageListener != null) {
                pageListener.onPageLeave(current);
            }
        }
        playing = false;
        paused = false;
        waitingUnlock = false;
        entered = false;
        current = null;
        hostResumed = false;
    }

    void onTap() {
        if (current == null) {
            return;
        }
        if (current.tubeData.isLocked) {
            if (!waitingUnlock) {
                requestUnlock();
            }
        } else if (playing && paused) {
            resumePlayback();
        } else if (playing) {
            pausePlayback();
        }
    }

    // ---- player ----

    private void enterEpisode(int episode) {
        current = item(episode);
        if (pageListener != null) {
            pageListener.onPageEnter(current);
        }
        refreshView();
        if (!tubePage.isServing()) {
            if (videoListener != null) {
                // In this stub, this is the only way onVideoPlayError is called, with a fixed code
                // and extra 0; with no video decoded, playback itself never fails.
                videoListener.onVideoPlayError(current, ERROR_NOT_SERVING, 0);
            }
            return;
        }
        if (current.tubeData.isLocked) {
            requestUnlock();
        } else {
            startPlayback();
        }
    }

    private void requestUnlock() {
        KsTubePage.PageInteractListener listener = tubePage.interactListener;
        if (listener == null) {
            return;
        }
        final ContentItem item = current;
        if (!listener.needShowAd(item)) {
            unlock(item);
            return;
        }
        waitingUnlock = true;
        Activity activity = fragment != null ? fragment.getActivity() : null;
        listener.showAdIfNeeded(activity, item, new KsTubePage.PageInteractListener.RewardCallback() {
            @Override
            public void onRewardArrived() {
                KsAdSDK.runOnMain(() -> {
                    if (current == item) {
                        waitingUnlock = false;
                        unlock(item);
                    }
                });
            }

            @Override
            public void onRewardFail(int code) {
                KsAdSDK.runOnMain(() -> {
                    if (current == item) {
                        waitingUnlock = false;
                    }
                });
            }
        });
    }

    private void unlock(ContentItem item) {
        int count = Math.max(1, tubePage.param.getUnlockEpisodeCount());
        TubeCatalogue.unlock(tubePage.param.getUserId(), tube.tubeId, item.tubeData.episodeNumber, count);
        item.tubeData.isLocked = false;
        refreshView();
        startPlayback();
    }

    private void startPlayback() {
        playing = true;
        remainingMillis = current.videoDuration;
        if (hostResumed) {
            paused = false;
            resumedAt = SystemClock.uptimeMillis();
            KsAdSDK.main().postDelayed(completion, remainingMillis);
        } else {
            paused = true;
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(current);
        }
        refreshView();
    }

    void pausePlayback() {
        if (!playing || paused) {
            return;
        }
        KsAdSDK.main().removeCallbacks(completion);
        remainingMillis = Math.max(0L, remainingMillis - (SystemClock.uptimeMillis() - resumedAt));
        paused = true;
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(current);
        }
        refreshView();
    }

    void resumePlayback() {
        if (!playing || !paused || !hostResumed) {
            return;
        }
        paused = false;
        resumedAt = SystemClock.uptimeMillis();
        KsAdSDK.main().postDelayed(completion, remainingMillis);
        if (videoListener != null) {
            videoListener.onVideoPlayResume(current);
        }
        refreshView();
    }

    private void completeEpisode() {
        if (!playing || current == null) {
            return;
        }
        playing = false;
        paused = false;
        ContentItem done = current;
        if (videoListener != null) {
            videoListener.onVideoPlayCompleted(done);
        }
        int next = done.tubeData.episodeNumber + 1;
        if (next <= tube.updatedEpisodeCount && current == done) {
            if (pageListener != null) {
                pageListener.onPageLeave(done);
            }
            enterEpisode(next);
        } else {
            refreshView();
        }
    }

    private ContentItem item(int episode) {
        KSTubeData data = new KSTubeData();
        data.authorId = tube.authorId;
        data.authorName = tube.authorName;
        data.tubeId = tube.tubeId;
        data.tubeName = tube.tubeName;
        data.episodeNumber = episode;
        data.totalEpisodeCount = tube.totalEpisodeCount;
        data.playCount = tube.playCount;
        data.coverUrl = tube.coverUrl();
        data.isFinished = tube.isFinished();
        data.freeEpisodeCount = tubePage.param.getFreeEpisodeCount();
        data.unlockEpisodeCount = tubePage.param.getUnlockEpisodeCount();
        data.isLocked = episode > data.freeEpisodeCount
                && !TubeCatalogue.isUnlocked(tubePage.param.getUserId(), tube.tubeId, episode);
        ContentItem item = new ContentItem();
        item.id = tube.tubeId + "_" + episode;
        item.position = episode - 1;
        item.videoDuration = tube.episodeMillis;
        item.tubeData = data;
        return item;
    }

    private void refreshView() {
        if (fragment != null) {
            fragment.refresh();
        }
    }

    /** One episode on the page. */
    public static class ContentItem {
        public String id;
        /** 0-based place of the episode in the drama. */
        public int position;
        /** Length in milliseconds. */
        public long videoDuration;
        public KSTubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
