/*
 * Receives a notification click and finishes at once without showing anything: for a matching
 * intent action it records a click using the fields last bound on the managed remote view, then
 * opens the play page. If the state provider reports busy, the jump waits for a state result.
 * jumpToDramaPagePlay asks DataCenter for a drama id and routes to the play page with it; without
 * one, it falls back to the current ad or drama, and otherwise launches the app.
 */
package com.syvetor.drama.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityHelper;
import unnamed.ApkCleaner;
import unnamed.AppHelper;
import unnamed.BooleanListener;
import unnamed.DramaItem;
import unnamed.MainThreadExecutor;
import unnamed.NotificationHelper;
import unnamed.PushEventTracker;
import unnamed.StringDecoder;

/**
 * des   : 本类仅处理通知跳转
 */
public class NotificationPolytechnicActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup runs before super.onCreate so it applies before the activity is created.
        ActivityHelper.setup(this);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String notificationAction = intent.getAction();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(notificationAction)) {

            IDramaNotificationRemoteViews remoteView = DramaNotificationManagement.getInstance().getRemoteViews();
            // The remote view may not exist, in which case no click is tracked but navigation
            // still proceeds.
            if (remoteView != null) {
                PushEventTracker.trackPushClick(remoteView.dramaId, remoteView.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteView.internalNote);
            }

            if (!ComponentManager.Companion.getInstance().getStateProvider().isBusy()) {
                jumpToDramaPagePlay();
            } else {
                ComponentManager.Companion.getInstance().getStateProvider().addStateListener(new BooleanListener<Boolean>() {
                    @Override
                    public void onResult(Boolean isLogin) {
                        // Only a false result triggers the jump, delayed 100 ms; with either
                        // result the listener removes itself, so it fires at most once.
                        if (!isLogin) {
                            MainThreadExecutor.postDelayed(() -> jumpToPlay(), 100L);
                        }
                        ComponentManager.Companion.getInstance().getStateProvider().removeStateListener(this);
                    }

                    private void jumpToPlay() {
                        jumpToDramaPagePlay();
                    }
                });
            }
        }

        NotificationHelper.collapseStatusBar(AppHelper.getApplication());

        // The activity finishes right after scheduling; navigation runs later from the posted
        // tasks.
        finish();
    }

    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestDramaId(dramaId -> {
            if (dramaId != null) {
                // req play page
                Postcard router = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The extra string and int are added only when no DramaPlayActivity is already in
                // the stack.
                if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                    router.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                }
                // Navigation is posted to the main thread because the id callback may arrive on
                // another thread.
                MainThreadExecutor.post(router::navigation);
            } else {
                DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentAd();
                if (dramaItem == null) {
                    dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                }

                if (dramaItem != null) {
                    // req play page
                    Postcard router = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getHeatNum()))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        router.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadExecutor.post(router::navigation);
                } else {
                    // go home page
                    ApkCleaner.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
                }
            }
            // Returns null as the Kotlin Unit result of the lambda.
            return null;
        });
    }
}
