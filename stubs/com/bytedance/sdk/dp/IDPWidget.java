/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A content widget; the app shows {@link #getFragment()}. */
public interface IDPWidget {

    Fragment getFragment();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();

    /** Episode (from 1) of a drama-detail widget. */
    int getCurrentDramaIndex();

    /** Moves a drama-detail widget to that episode (with the lock check). */
    void setCurrentDramaIndex(int index);

    /** Moves playback of the current episode to that time (ms). */
    void seekTo(long timeMs);

    /** Moves a draw widget to that page (from 0). */
    void setCurrentPage(int page);

    void destroy();
}
