/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The full-screen page of a video ad (reward, full-screen, interstitial): a plain dialog over the activity.
 * The "video" runs for {@link #PLAY_MILLIS}; tapping the page is a click; the close mark (or back) closes it,
 * before the end that is a skip.
 */
final class AdScreen {
    /** How long a stand-in ad video plays. */
    static final long PLAY_MILLIS = 5000L;
    static final int ERROR_NO_ACTIVITY = 1003;
    static final int ERROR_ALREADY_SHOWN = 1004;

    interface Events {
        void onShown();

        void onClicked();

        void onPlayEnd();

        /** @param playedMillis how long it played; {@code finished} false means the user skipped */
        void onClosed(boolean finished, long playedMillis);
    }

    private AdScreen() {
    }

    /** Shows the page; false when there is no live activity to show it on. */
    static boolean show(Activity activity, Events events) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.BLACK);
        page.setOnClickListener(v -> events.onClicked());
        TextView close = new TextView(activity);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24f);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> dialog.dismiss());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(page);

        final long[] startedAt = {0L};
        final boolean[] ended = {false};
        final boolean[] closed = {false};
        final Runnable end = () -> {
            if (!closed[0]) {
                ended[0] = true;
                events.onPlayEnd();
            }
        };
        dialog.setOnDismissListener(d -> {
            if (closed[0]) {
                return;
            }
            closed[0] = true;
            KsAdSDK.main().removeCallbacks(end);
            long played = ended[0] ? PLAY_MILLIS : android.os.SystemClock.uptimeMillis() - startedAt[0];
            events.onClosed(ended[0], played);
        });
        dialog.show();
        startedAt[0] = android.os.SystemClock.uptimeMillis();
        events.onShown();
        KsAdSDK.main().postDelayed(end, PLAY_MILLIS);
        return true;
    }
}
