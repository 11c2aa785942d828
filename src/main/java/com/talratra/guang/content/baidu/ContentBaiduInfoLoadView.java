/*
 * A LinearLayout that wraps a ListView in a SwipeRefreshLayout and adds a footer for paged
 * loading. Pull-to-refresh is passed to LoadListener.onRefresh. Scroll callbacks record how far
 * down the list is shown, and when scrolling stops with the last row visible, the footer shows a
 * progress row and LoadListener.onLoadMore runs. The isLoading flag blocks a second load until the
 * caller ends it with finishLoading or updateFooter. No callback fires before setLoadListener is
 * called.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.TimingWrapper;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    // 加载更多
    private View loadingView;
    private View tipView;
    private ViewGroup footerContainer;
    private LoadListener loadListener;

    /**
     * Set when a load-more starts and cleared by finishLoading and updateFooter; while it is true,
     * further idle scroll states start nothing.
     */
    private boolean isLoading = false;

    /**
     * One past the last visible row, compared with totalItemCount to detect the end of the list.
     */
    private int lastVisibleIndex;
    private int totalItemCount;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Builds the view tree once per constructor: a progress bar and text in one row, a tip text in
     * another, and both stacked in a FrameLayout footer where they stay hidden until a load needs
     * them.
     */
    private void initView(Context context) {
        LinearLayout loadingViewLayout = new LinearLayout(context);
        ProgressBar loadingProgress = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView tipText = new TextView(context);
        LinearLayout tipViewLayout = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);
        loadingView = loadingViewLayout;
        tipView = tipViewLayout;

        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipText.setTextColor(textColor);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingViewLayout.setOrientation(HORIZONTAL);
        loadingViewLayout.setGravity(Gravity.CENTER);
        loadingViewLayout.setVisibility(GONE);
        tipViewLayout.setOrientation(HORIZONTAL);
        tipViewLayout.setGravity(Gravity.CENTER);
        tipViewLayout.setVisibility(GONE);

        // In these layout params -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        LayoutParams loadingProgressLp = new LayoutParams(-2, -2);
        LayoutParams loadingTextLp = new LayoutParams(-2, -2);

        LayoutParams tipTextLp = new LayoutParams(-2, -2);

        LayoutParams matchLp = new LayoutParams(-1, -1);
        ViewGroup.LayoutParams listViewLp = new ViewGroup.LayoutParams(-1, -1);
        FrameLayout.LayoutParams footerLoadingLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        FrameLayout.LayoutParams footerTipLayoutParams = new FrameLayout.LayoutParams(-1, -2);

        int margin = TimingWrapper.timedConvertFloatAlt(6.0F);
        /*
        first layer layout
        -----------
        | ll---     |
        |   |===    |
        -----------
         */
        tipTextLp.setMargins(margin, margin, margin, margin);
        loadingViewLayout.addView(loadingProgress, loadingProgressLp);
        loadingViewLayout.addView(loadingText, loadingTextLp);
        /*
        second layer layout
         -----------
         | ""    |
         -----------
        */
        tipViewLayout.addView(tipText, tipTextLp);
        /**
         * third layer
         FrameLayout----
         |    "layout"  |
         |______________|
         */
        footerContainer.addView(tipView, footerTipLayoutParams);
        // loadingView is added after tipView, so it draws on top if both are visible; the code
        // shows only one of them at a time.
        footerContainer.addView(loadingView, footerLoadingLayoutParams);
        // The footer counts as a list item, so totalItemCount includes it and the end check passes
        // only once the footer row is on screen.
        listView.addFooterView(footerContainer);
        refreshLayout.addView(listView, listViewLp);
        addView(refreshLayout, matchLp);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
            }
        });
        // Scroll events feed onScroll and onScrollStateChanged below, which together decide when
        // to load more.
        listView.setOnScrollListener(this);
        tipViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // retry loading more as if scrolling had stopped at the end
                onScrollStateChanged(listView, SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public ListView getListView() {
        return listView;
    }

    public boolean isRefreshing() {
        return this.refreshLayout.isRefreshing();
    }


    /**
     * Ends any refresh or load-more and hides the whole footer, spinner and tip alike.
     */
    public void finishLoading() {
        setRefreshing(false);
        isLoading = false;
        footerContainer.setVisibility(GONE);
    }

    /**
     * If a load is still marked pending, the footer switches from the spinner to the tappable tip;
     * otherwise the footer hides and refreshing stops. Either way isLoading is cleared, so the
     * next idle scroll or a tap on the tip can start another load.
     */
    public void updateFooter() {
        if (isLoading) {
            footerContainer.setVisibility(VISIBLE);
            tipView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(GONE);
            setRefreshing(false);
        }
        isLoading = false;
    }

    public interface LoadListener {
        void onLoadMore();

        void onRefresh();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 10 rows visible from index 40 gives 50; with 50 items in total, the end has
        // been reached.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // All four must hold: the last row is visible, scrolling has stopped, a listener is set
        // and no load is pending; the tip's click handler reuses this check to retry.
        if (totalItemCount == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE && loadListener != null && !isLoading) {
            // Set before onLoadMore runs, so a listener that calls finishLoading synchronously is
            // not undone afterwards.
            isLoading = true;
            footerContainer.setVisibility(VISIBLE);
            loadingView.setVisibility(VISIBLE);
            tipView.setVisibility(GONE);
            loadListener.onLoadMore();
        }
    }

    /**
     * Each constructor ends in initView, so all fields are set whichever one the framework uses.
     */
    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
