/*
 * Shows a system notification that follows one download from start to finish. createNotifier
 * builds a NotificationProgress for each request; its constructor posts the first notification
 * under a random id, and the listener callbacks re-post it as progress rises. Success or failure
 * cancels the notification. On success, the callback held by the outer notifier supplies a
 * completion handler, which runs against the current top activity. Every post is also reported to
 * PushAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends BaseNotifier {

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Pairs the channel id and name constants into a ChannelConfig. NotificationProgress registers
     * its channel from its own decoded strings rather than from these constants.
     */
    public static ChannelConfig newChannelInfo() {
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }

    /**
     * Static accessor the inner listener uses to reach the outer notifier's callback.
     */
    public static DownloadCallback getDelegate(DownloadNotifier notifier) {
        return notifier.callback;
    }

    @Override
    public DownloadListener createNotifier(DownloadRequest request, Activity activity) {
        return new NotificationProgress(activity);
    }

    public class NotificationProgress implements DownloadListener {

        /**
         * Last percentage posted, starting at 0. It only rises, so repeated or lower values cause
         * no re-post.
         */
        public int progress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        /**
         * Random id shared by every notify and cancel call for this download.
         */
        public int notificationId;

        public NotificationProgress(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            int icon = DeviceInfo2.hasRiskFlags() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // The builder is kept as a field so later callbacks rebuild from the same title, text
            // and silent settings.
            builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentTitle(ApkCleaner.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{},new byte[]{}))
                    .setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // From Android 8.0 a notification needs a channel, so the channel is registered here
            // with sound and vibration cleared before the first post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            Notification notification = builder.build();
            // Assigning flags replaces whatever the builder set, including setAutoCancel(false).
            // At risk level 5 the notification is also marked ongoing, so the user cannot swipe it
            // away.
            if (DeviceInfo2.getRiskLevel() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // The id comes from a random UUID's hash, so separate downloads are unlikely to share
            // one notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadSuccess(File file) {
            // The notification is cancelled before the completion handler runs.
            notificationManager.cancel(notificationId);
            DownloadCallback callback = getDelegate(DownloadNotifier.this);
            callback.getCompletionHandler().handle(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadFailed(Throwable throwable) {
            // Failure only removes the notification; the callback is not invoked.
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onDownloadStart() {
            // Re-posts the notification as first built, with no progress bar yet.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long currentLength, long total) {
            // The 1.0f factor forces float division. For example, 512 of 2048 bytes gives 0.25 *
            // 100 = 25.
            int p = (int) (currentLength * 1.0f / total * 100);
            // Posts only when the whole percentage rises, so there is at most one post per percent
            // step.
            if (progress < p) {
                progress = p;
                builder.setProgress(100, p, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

    }

}
