/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Draw and news widgets: an empty page. A draw widget reports its page (onDPPageChange, page 0
 * when first shown) and onDPRefreshFinish on refresh; a news widget reports onDPRefreshStart /
 * onDPRefreshFinish when first shown and on refresh.
 */
final class FeedWidget implements IDPWidget {

    private final IDPDrawListener drawListener;
    private final IDPNewsListener newsListener;
    private final FeedFragment fragment = new FeedFragment();
    private final boolean draw;
    private int page;
    private boolean begun;
    private boolean destroyed;

    private FeedWidget(boolean draw, IDPDrawListener drawListener, IDPNewsListener newsListener) {
        this.draw = draw;
        this.drawListener = drawListener;
        this.newsListener = newsListener;
        fragment.widget = this;
    }

    static FeedWidget draw(DPWidgetDrawParams params) {
        return new FeedWidget(true, params.listener, null);
    }

    static FeedWidget news(DPWidgetNewsParams params) {
        return new FeedWidget(false, null, params.listener);
    }

    void onFragmentResume() {
        if (begun || destroyed) {
            return;
        }
        begun = true;
        if (draw) {
            if (drawListener != null) {
                drawListener.onDPPageChange(page);
            }
        } else {
            refresh();
        }
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void refresh() {
        if (destroyed) {
            return;
        }
        if (draw) {
            if (drawListener != null) {
                drawListener.onDPRefreshFinish();
            }
        } else if (newsListener != null) {
            // With nothing fetched, this stub sends refresh start and finish back to back, whereas
            // the SDK loads the news feed between the two calls.
            newsListener.onDPRefreshStart();
            newsListener.onDPRefreshFinish();
        }
    }

    @Override
    public void backRefresh() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void scrollToTop() {
        setCurrentPage(0);
    }

    @Override
    public int getCurrentDramaIndex() {
        return 0;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
    }

    @Override
    public void seekTo(long timeMs) {
    }

    @Override
    public void setCurrentPage(int target) {
        if (!draw || destroyed) {
            return;
        }
        page = Math.max(0, target);
        if (drawListener != null) {
            drawListener.onDPPageChange(page);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public static class FeedFragment extends Fragment {
        FeedWidget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.onFragmentResume();
            }
        }
    }
}
