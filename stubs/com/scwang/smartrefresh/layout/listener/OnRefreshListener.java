/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): not the library's code; only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
