/*
 * Tip screen whose text comes from an intent extra. It listens on the default EventBus and closes
 * on the first TipEvent it receives.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Shows why a permission is asked while the system's permission request is up; closes when the request is over
 * (PermissionTipManager posts a TipEvent).
 */
public class PermissionTipActivity extends Activity {

    /** The permission request is over: the tip closes. */
    public static class TipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipView = new TextView(this);
        tipView.setGravity(Gravity.CENTER);
        // The extra's key is a decoded string; if the extra is missing, setText(null) leaves the
        // text empty.
        tipView.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(tipView);
        // a TipEvent left from before this tip was asked for is not for it
        EventBus.getDefault().removeStickyEvent(TipEvent.class);
        // Registering after the removal means that a sticky TipEvent posted from now on is
        // delivered on the main thread, even one posted before the screen was fully up.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipEvent(TipEvent event) {
        // Removing the sticky event keeps it from closing the next tip that registers.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity and lets the activity be
        // garbage-collected.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
