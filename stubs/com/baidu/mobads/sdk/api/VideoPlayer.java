/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; the play sequence the stand-in's video ads share. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

/**
 * Plays a video ad once: onShow, then after {@link StandIn#VIDEO_MS} onComplete and onClose(1). While it plays, a
 * click on the ad calls onClick; its close control skips the rest: onSkip and onClose with the share played. When
 * the context is an activity the ad covers its window with a plain view.
 */
final class VideoPlayer {
    interface Events {
        void onShow();

        void onClick();

        void onSkip(float played);

        void onComplete();

        void onClose(float played);
    }

    private final Context context;
    private final Events events;
    private boolean shown;
    private boolean showing;
    private boolean closed;
    private long startedAt;
    private View overlay;

    VideoPlayer(Context context, Events events) {
        this.context = context;
        this.events = events;
    }

    void play() {
        if (shown) {
            return;
        }
        shown = true;
        overlay = StandIn.showOverlay(context, v -> {
            if (showing && !closed) {
                events.onClick();
            }
        }, v -> skip());
        StandIn.post(this, () -> {
            showing = true;
            startedAt = SystemClock.uptimeMillis();
            events.onShow();
        });
        StandIn.postDelayed(this, () -> {
            events.onComplete();
            close(1f);
        }, StandIn.VIDEO_MS);
    }

    private void skip() {
        if (!showing || closed) {
            return;
        }
        float played = Math.min(1f, (SystemClock.uptimeMillis() - startedAt) / (float) StandIn.VIDEO_MS);
        events.onSkip(played);
        close(played);
    }

    private void close(float played) {
        if (closed) {
            return;
        }
        closed = true;
        StandIn.cancel(this);
        StandIn.detach(overlay);
        overlay = null;
        events.onClose(played);
    }
}
