/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): not the library's code; only the members this app calls, written from its callers. */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Footer row of a paged list, holding a "loading", a "load failed" and a "no more data" view.
 * {@link #convert} shows the loading view and hides the other two.
 */
public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /**
     * Always shows the loading view; the library's LoadMoreView instead shows the view for its
     * current load-more status (loading, failed or ended).
     */
    public void convert(BaseViewHolder holder) {
        setVisible(holder, getLoadingViewId(), true);
        setVisible(holder, getLoadFailViewId(), false);
        setVisible(holder, getLoadEndViewId(), false);
    }

    private static void setVisible(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
