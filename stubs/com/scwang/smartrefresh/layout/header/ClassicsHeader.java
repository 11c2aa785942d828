/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): not the library's code; only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Header with a spinner that fades in while pulled and spins while refreshing. */
public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progress;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's ClassicsHeader also shows an arrow and a status text beside its spinner;
        // this stub shows only the spinner.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.INVISIBLE);
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        progress.setVisibility(percent > 0 ? View.VISIBLE : View.INVISIBLE);
        progress.setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onStartRefresh() {
        progress.setVisibility(View.VISIBLE);
        progress.setAlpha(1f);
    }

    @Override
    public void onFinish() {
        progress.setVisibility(View.INVISIBLE);
    }
}
