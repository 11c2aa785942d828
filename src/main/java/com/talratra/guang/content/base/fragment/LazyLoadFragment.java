/*
 * Gives fragments a lazy-loading lifecycle. It relays Fragment callbacks to a LazyFragment helper
 * built around this instance, and routes the helper's callbacks back to the abstract onVisible,
 * onInvisible and lazyFetchData hooks that subclasses implement. The helper is told the view
 * exists only after both onViewCreated and onActivityCreated have run, whichever comes last.
 * onResume asks the helper to restore visibility, and setUserVisibleHint tells it that visibility
 * changed. Each overridden lifecycle method calls super before it does anything else.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

/**
 * 懒加载Fragment基类
 */

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set in onViewCreated. Together with mActivityCreate it gates the helper's onViewCreated, so
     * that call happens only once both lifecycle steps have run, in either order.
     */
    private boolean mViewCreate = false;
    /**
     * Set in onActivityCreated; it is the other half of the gate described above.
     */
    private boolean mActivityCreate = false;

    /**
     * Anonymous LazyFragment holding this fragment. Its three overrides are the only paths from
     * the helper into the subclass hooks, so the helper decides when those hooks run, based on the
     * calls made further down.
     */
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {

        // Maps the helper's visible-refresh callback to the subclass's onVisible.
        @Override
        public void onVisibleRefresh() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        // Maps the helper's hidden callback to the subclass's onInvisible.
        @Override
        public void onHidden() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        // Maps the helper's lazy-load callback to lazyFetchData, where subclasses fetch their
        // content.
        @Override
        public void onLazyLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs first, so the Fragment base lifecycle step is complete before the helper
        // hears about it.
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // If onViewCreated already ran, this call is the second of the two steps, so the helper is
        // notified now; otherwise onViewCreated will notify it later.
        if (mViewCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // Lets the helper re-evaluate visibility on every resume, after super has finished
        // resuming.
        lazyLoadProxyFragment.restoreVisibility();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // Mirror of the check in onActivityCreated: the helper is notified here only if
        // onActivityCreated came first.
        if (mActivityCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        // Tracking is reported after the helper has been notified, and it receives the same view
        // and saved state.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // The helper is called after super has stored the new hint, so the stored hint already
        // equals isVisibleToUser at that point.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses load their data here; it is invoked from the helper's onLazyLoad callback.
     */
    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hide and show changes are only reported to tracking; the helper is not called from here.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Invoked from the helper's onHidden callback.
     */
    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        // Pausing only reports to tracking; the helper gets no call.
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Invoked from the helper's onVisibleRefresh callback.
     */
    @Keep
    public abstract void onVisible();

}
