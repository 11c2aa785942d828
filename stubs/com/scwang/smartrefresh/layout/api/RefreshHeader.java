/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): not the library's code; only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown above the content while it is pulled down and while it refreshes. */
public interface RefreshHeader {

    View getView();

    /** The content is pulled; percent is the pulled distance over the distance that starts a refresh. */
    void onMoving(float percent);

    void onStartRefresh();

    void onFinish();
}
