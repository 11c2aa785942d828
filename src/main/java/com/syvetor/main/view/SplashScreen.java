/*
 * Registers with the default EventBus while attached and hides itself on the first
 * FlagChangedEvent, which is delivered on the main thread.
 */
package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlagChangedEvent;

/**
 * The start-up cover over the main page: it stays until the app's mode flag is known (the sticky
 * {@link FlagChangedEvent} that the settings post), then goes.
 */
public class SplashScreen extends FrameLayout {

    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Because the subscription is sticky, an event posted before this view attached is delivered
     * right at register, so the cover hides at once instead of waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFlagChanged(FlagChangedEvent event) {
        setVisibility(View.GONE);
    }
}
