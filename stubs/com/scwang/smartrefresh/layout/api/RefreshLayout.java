/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): not the library's code; only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A layout the user pulls down to refresh its content. */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the running refresh and moves the content back. */
    RefreshLayout finishRefresh();
}
