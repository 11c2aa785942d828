/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plays the episodes of one catalogue drama, without video: each episode "runs" for
 * {@link DramaCatalogue#EPISODE_SECONDS} while the fragment is resumed, then the next one starts.
 * Before an episode plays the listener's onDPUnlockCheck is asked; a locked episode goes to
 * onDPUnlockRequest and plays when its callback is called. Events: onDPVideoPlay, onDPVideoPause /
 * onDPVideoResume (fragment paused / resumed), onDPVideoSeek, onDPVideoComplete.
 */
final class DramaDetailWidget implements IDPWidget {

    private final DPDrama drama;
    private final DPDramaDetailConfig config;
    private final IDPDramaListener listener;
    private final DramaFragment fragment = new DramaFragment();
    private final Set<Integer> unlocked = new HashSet<>();
    private final Runnable episodeEnd = this::onEpisodeEnd;

    private int current;
    private int pendingUnlock;
    private boolean begun;
    private boolean visible;
    private boolean playing;
    private boolean running;
    private boolean destroyed;
    private long positionMs;
    private long runningSince;

    DramaDetailWidget(DPWidgetDramaDetailParams params) {
        drama = DramaCatalogue.find(params.id);
        config = params.detailConfig;
        listener = config == null ? null : config.listener;
        current = clamp(params.index);
        fragment.widget = this;
    }

    private int clamp(int index) {
        if (drama == null) {
            return index;
        }
        return Math.max(1, Math.min(drama.total, index));
    }

    /**
     * Every episode gets the same fixed length here, while in the real SDK the length comes from
     * each episode's video.
     */
    private long durationMs() {
        return DramaCatalogue.EPISODE_SECONDS * 1000L;
    }

    private Map<String, Object> extra(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("index", index);
        map.put("total", drama.total);
        map.put("duration", DramaCatalogue.EPISODE_SECONDS);
        return map;
    }

    private DPDrama dramaAt(int index) {
        DPDrama d = drama.copy();
        d.index = index;
        return d;
    }

    private void play(int index) {
        if (drama == null || destroyed) {
            return;
        }
        stopRunning();
        playing = false;
        current = clamp(index);
        fragment.showEpisode();
        if (!unlocked.contains(current) && listener != null
                && listener.onDPUnlockCheck(dramaAt(current), current, extra(current))) {
            pendingUnlock = current;
            final int locked = current;
            listener.onDPUnlockRequest(dramaAt(locked), () -> onUnlocked(locked), extra(locked));
            return;
        }
        pendingUnlock = 0;
        playing = true;
        positionMs = 0;
        if (visible) {
            startRunning();
        }
        if (listener != null) {
            listener.onDPVideoPlay(extra(current));
        }
    }

    private void onUnlocked(int index) {
        unlocked.add(index);
        if (pendingUnlock == index || (current == index && !playing)) {
            play(index);
        }
    }

    private void startRunning() {
        running = true;
        runningSince = SystemClock.uptimeMillis();
        StandIn.postDelayed(episodeEnd, Math.max(0, durationMs() - positionMs));
    }

    private void stopRunning() {
        if (running) {
            positionMs += SystemClock.uptimeMillis() - runningSince;
            running = false;
        }
        StandIn.cancel(episodeEnd);
    }

    private void onEpisodeEnd() {
        if (!playing || destroyed) {
            return;
        }
        running = false;
        playing = false;
        positionMs = durationMs();
        if (listener != null) {
            listener.onDPVideoComplete(extra(current));
        }
        if (current < drama.total) {
            play(current + 1);
        }
    }

    void onFragmentResume() {
        visible = true;
        if (!begun) {
            begun = true;
            play(current);
        } else if (playing && !running && !destroyed) {
            startRunning();
            if (listener != null) {
                listener.onDPVideoResume(extra(current));
            }
        }
    }

    void onFragmentPause() {
        visible = false;
        if (running) {
            stopRunning();
            if (listener != null) {
                listener.onDPVideoPause(extra(current));
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** Plays the current episode again from its start. */
    @Override
    public void refresh() {
        if (begun) {
            play(current);
        }
    }

    @Override
    public void backRefresh() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    /** Goes back to the first episode. */
    @Override
    public void scrollToTop() {
        setCurrentDramaIndex(1);
    }

    @Override
    public int getCurrentDramaIndex() {
        return current;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (drama == null || destroyed) {
            return;
        }
        int target = clamp(index);
        if (!begun) {
            current = target;
        } else if (target == pendingUnlock) {
            current = target;
        } else {
            play(target);
        }
    }

    @Override
    public void seekTo(long timeMs) {
        if (!playing || destroyed) {
            return;
        }
        boolean wasRunning = running;
        stopRunning();
        positionMs = Math.max(0, Math.min(durationMs(), timeMs));
        if (wasRunning) {
            startRunning();
        }
        if (listener != null) {
            listener.onDPVideoSeek(current, positionMs);
        }
    }

    @Override
    public void setCurrentPage(int page) {
    }

    @Override
    public void destroy() {
        stopRunning();
        destroyed = true;
        playing = false;
    }

    /** Shows the drama title and episode; the widget is told of resume / pause. */
    public static class DramaFragment extends Fragment {
        DramaDetailWidget widget;
        private TextView episodeText;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            episodeText = new TextView(inflater.getContext());
            root.addView(episodeText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (widget != null && widget.config != null) {
                DPDramaDetailConfig c = widget.config;
                root.setPadding(0, 0, 0, c.bottomOffset);
                if (!c.hideLeftTopTips && widget.drama != null) {
                    TextView tips = new TextView(inflater.getContext());
                    tips.setText(widget.drama.scriptName);
                    tips.setOnClickListener(c.leftTopTipsClick);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
                    lp.topMargin = c.scriptTipsTopMargin;
                    root.addView(tips, lp);
                }
            }
            showEpisode();
            return root;
        }

        void showEpisode() {
            if (episodeText != null && widget != null && widget.drama != null) {
                episodeText.setText(widget.drama.title + " " + widget.current + "/" + widget.drama.total);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.onFragmentResume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null) {
                widget.onFragmentPause();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            episodeText = null;
        }
    }
}
