/*
 * Manages one reusable notification, identified by a fixed tag and an id derived from it, that is
 * posted either with sound or with vibration through NotificationHelper2. The public
 * onSoundResult, onVibrateResult and onActiveVibrateResult entry points each ignore source 2 and
 * post only when the region check returns false. Posting first calls setupNotification, which runs
 * once per singleton to register the click receiver, build the shared builder, attach remote views
 * and create both channels. It then asks the remote views to load an item and, only on success,
 * sets sound or vibration and posts. The receiver tracks clicks for the current item and collapses
 * the status bar.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppHelper;
import unnamed.ChannelDisabledCallback;
import kotlin.Unit;
import unnamed.VibrateSwitchCallback;
import unnamed.PushEventTracker;
import unnamed.ChannelConfig;
import unnamed.AppSettings;
import unnamed.SoundSwitchCallback;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.BooleanListener;
import unnamed.NotificationConstants;
import unnamed.NotificationEnabledCallback;
import unnamed.StringDecoder;

public class DramaNotificationManagement {
    public static final String NOTIFICATION_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALT_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FALLBACK_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Once rebuildCount passes this value the remote views are recreated: after eleven successful
     * posts the count is 11, so the next show call resets it to 0 and builds new remote views
     * before loading.
     */
    private static final int MAX_REBUILD_COUNT = 10;
    private static final String NOTIFICATION_TAG = NotificationConstants.notificationTag;
    // 通知 id 由数字形式的 tag 偏移得到
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    public static String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DramaNotificationManagement instance;
    private final ChannelConfig vibrateRegistration = new ChannelConfig(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelConfig soundRegistration = new ChannelConfig(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Built by setupNotification and shared by the sound and vibrate paths, so each post
     * overwrites the same builder's sound, vibration and time.
     */
    private Notification.Builder builder;
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Counts successful loads since the remote views were last built.
     */
    private int rebuildCount;
    /**
     * Guards setupNotification so the receiver, builder and channels are set up once per
     * singleton.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {
    }

    private Unit handleSoundResult(Integer source) {
        // Source 2 ends the handler without posting; any other value posts only when the region
        // check returns false.
        if (source == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isRegionCodeAllowed()) {
            showSoundNotification();
        }
        return null;
    }

    private Unit handleActiveVibrateResult(Integer source) {
        if (source == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isRegionCodeAllowed()) {
            // Unlike handleVibrateResult, this re-posts only while a matching notification is
            // still active.
            boolean activeNotification = hasActiveNotification();
            if (activeNotification) {
                showVibrateNotification();
            }
        }
        return null;
    }

    private Unit handleVibrateResult(Integer source) {
        if (source == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isRegionCodeAllowed()) {
            showVibrateNotification();
        }
        return null;
    }

    private void createRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        // Visibility is set only from API 21, where the setter exists.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    private static boolean hasActiveNotification() {
        NotificationManager notificationManager = (NotificationManager) AppHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        // A notification matches only when tag, id and, from API 26, channel all match; below API
        // 26 the channel test is left true.
        for (StatusBarNotification sbn : notifications) {
            boolean matchTag = TextUtils.equals(sbn.getTag(), NOTIFICATION_TAG);
            boolean matchId = sbn.getId() == NOTIFICATION_ID;
            boolean matchChannel = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                matchChannel = TextUtils.equals(sbn.getNotification().getChannelId(), CHANNEL_ID)
                        || TextUtils.equals(sbn.getNotification().getChannelId(),
                        FALLBACK_CHANNEL_ID);
            }
            if (matchTag && matchId && matchChannel) {
                return true;
            }
        }
        return false;
    }

    public static ChannelConfig getVibrateRegistration(DramaNotificationManagement thiz) {
        return thiz.vibrateRegistration;
    }

    public static ChannelConfig getSoundRegistration(DramaNotificationManagement thiz) {
        return thiz.soundRegistration;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement thiz) {
        return thiz.builder;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static int incrementRebuildCount(DramaNotificationManagement thiz) {
        // Post-increment returns the count before it rises; the callers here ignore the result.
        return thiz.rebuildCount++;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static Unit cancelNotificationOnResult(Integer source) {
        // Same source and region checks as the show handlers, but the tagged notification is
        // cancelled instead of posted.
        if (source == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isRegionCodeAllowed()) {
            NotificationHelper2.getInstance(AppHelper.getApplication()).cancelNotification(
                    NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    public static DramaNotificationManagement getInstance() {
        // The unsynchronized read skips the lock once the instance exists; the second check inside
        // stops two threads each creating one.
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        // setupNotification must run first because createRemoteViews uses the builder; after its
        // first run it returns at once.
        setupNotification();
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            createRemoteViews();
        }
        invokeRemoteViews(new BooleanListener<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (!success) {
                    return;
                }
                // Only successful loads count toward the rebuild limit.
                incrementRebuildCount(DramaNotificationManagement.this);
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                // The timestamp is refreshed and shown on every post, overriding the hidden time
                // set in setupNotification.
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppHelper.getApplication()).notifyWithTag(
                        getNotificationTag(), NOTIFICATION_ID,
                        DramaNotificationManagement.getSoundRegistration(
                                DramaNotificationManagement.this), builder, true, false);
            }
        });
    }

    private void showVibrateNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        setupNotification();
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            createRemoteViews();
        }
        invokeRemoteViews(new BooleanListener<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (!success) {
                    return;
                }
                incrementRebuildCount(DramaNotificationManagement.this);
                builder.setVibrate(new long[]{});
                // Sound is cleared because the sound path may have set it on the same shared
                // builder.
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppHelper.getApplication()).notifyWithTag(
                        getNotificationTag(), NOTIFICATION_ID,
                        DramaNotificationManagement.getVibrateRegistration(
                                DramaNotificationManagement.this), builder, false, true);
            }
        });
    }

    public void setupNotification() {
        if (receiverRegistered) {
            return;
        }
        // Set before the work below, so a second call returns early even if setup is still in
        // progress or failed.
        receiverRegistered = true;
        {
            RouterBroadcastReceiver broadcastReceiver = new RouterBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(NOTIFICATION_ACTION);
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Registered on the application context, so the receiver is not tied to any activity
            // lifecycle.
            AppHelper.getApplication().registerReceiver(broadcastReceiver, intentFilter);
        }

        Intent intent = new Intent(NOTIFICATION_ACTION);
        intent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
        PendingIntent pendingIntent;
        {
            Application application = AppHelper.getApplication();
            // The analytics hooks get the same arguments as the real getActivity call, one before
            // it and one after.
            PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates
            // it with this intent.
            pendingIntent = PendingIntent.getActivity(application, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder = new Notification.Builder(AppHelper.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);
        // Remote views are attached to the builder, so they are created after it exists.
        createRemoteViews();

        // Both channel configs are created up front with different flag values, so either path can
        // post without further setup.
        NotificationHelper2.getInstance(AppHelper.getApplication()).createOrUpdateChannel(
                vibrateRegistration, true, true);
        NotificationHelper2.getInstance(AppHelper.getApplication()).createOrUpdateChannel(
                soundRegistration, true, false);

    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    private void invokeRemoteViews(BooleanListener<Boolean> runnable) {
        // With no remote views the listener is never called, so nothing is posted.
        if (remoteViews != null) {
            remoteViews.loadDramaItem(runnable);
        }
    }

    public void observeSoundSwitch() {
        DataCenter.Companion.getInstance()
                .getDramaSourceType(new SoundSwitchCallback(this));
    }

    public void observeChannelDisabled() {
        DataCenter.Companion.getInstance()
                .getDramaSourceType(ChannelDisabledCallback.INSTANCE);
    }

    public void observeVibrateSwitch() {
        DataCenter.Companion.getInstance()
                .getDramaSourceType(new VibrateSwitchCallback(this));
    }

    public void observeNotificationEnabled() {
        DataCenter.Companion.getInstance()
                .getDramaSourceType(new NotificationEnabledCallback(this));
    }

    public Unit onActiveVibrateResult(Integer source) {
        handleActiveVibrateResult(source);
        return null;
    }

    public Unit onSoundResult(Integer source) {
        handleSoundResult(source);
        return null;
    }

    public Unit onVibrateResult(Integer source) {
        handleVibrateResult(source);
        return null;
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs for every broadcast, before the action check.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                String ac = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Only this one action leads to click tracking; the other registered action is
                // otherwise ignored here.
                if (ac.equals(action)) {
                    IDramaNotificationRemoteViews views = getInstance().getRemoteViews();
                    // Click tracking is skipped when no remote views exist, but the status bar is
                    // still collapsed.
                    if (views != null) {
                        PushEventTracker.trackPushClick(views.dramaId, views.subTitle,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), views.internalNote);
                    }
                    // Read through getInstance because this receiver is static and holds no
                    // reference to the manager.
                    getInstance().observeChannelDisabled();
                    NotificationHelper.collapseStatusBar(AppHelper.getApplication());
                }
            }
        }
    }
}
