/*
 * An invisible marker view that is added to a container so code can learn when that container
 * leaves the window: detaching calls the one registered listener.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * Invisible view that tells its listener when it is taken off the window (its container was removed).
 */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Runs on every detach, not only on removal. It also fires when the whole window goes away,
     * and again after each later re-attach and detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
