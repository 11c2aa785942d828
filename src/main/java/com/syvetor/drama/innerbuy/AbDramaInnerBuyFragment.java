/*
 * Subclasses supply the presenter type and the back-key handling. The host sets the public
 * callback, and it is told which fragment closed and whether payment succeeded.
 */
package com.syvetor.drama.innerbuy;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.base.BasePresenterFragment;

import unnamed.Presenter;

/** The membership purchase page (two layouts, A and B): tells its host when it closes and whether the user paid. */
public abstract class AbDramaInnerBuyFragment<P extends Presenter> extends BasePresenterFragment<P> {

    public interface InnerBuyCallback {
        void onClose(Fragment fragment, boolean isPaySuccess);
    }

    /**
     * Null until setMInnerBuyCallback is called.
     */
    public InnerBuyCallback mInnerBuyCallback;

    public void setMInnerBuyCallback(InnerBuyCallback callback) {
        mInnerBuyCallback = callback;
    }

    /** The back key: true when the page handled it. */
    public abstract boolean onBackPressed();
}
