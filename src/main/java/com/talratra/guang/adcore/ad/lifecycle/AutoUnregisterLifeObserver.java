/*
 * Passes every lifecycle event to onEvent and, on ON_DESTROY, removes itself afterwards, so
 * subclasses still see the destroy event.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期观察者：页面销毁时自己从生命周期上注销
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        onEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Prefers the lifecycle given through setLifecycle and falls back to the source's own;
            // the field is then cleared.
            Lifecycle owner = lifecycle != null ? lifecycle : source.getLifecycle();
            owner.removeObserver(this);
            lifecycle = null;
        }
    }

    protected abstract void onEvent(@NonNull Lifecycle.Event event);
}
