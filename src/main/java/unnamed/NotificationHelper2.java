/*
 * Builds and posts Android notifications through one shared instance. These can be push-style
 * messages with optional templates, custom layouts with a remote picture, or builders supplied by
 * the caller. showNotification chooses between a standard builder path and showCustomNotification.
 * Both paths start from createBuilder, register a channel through ensureChannel on API 26+, then
 * notify and report the post to PushAutoTrackHelper.onNotify. notifyWithTag and createChannel
 * instead go through createOrUpdateChannel and the manager held by the instance. Custom
 * notifications that carry a picture are posted later by ShowCustomTask, after Glide tries to load
 * the image.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知栏帮助类
 */
public class NotificationHelper2 {
    /**
     * Fetched once in the constructor from the context given to the first getInstance call.
     * notifyWithTag, the channel methods and the cancel methods use it, while the showNotification
     * paths look up their own manager from the caller's context.
     */
    private final NotificationManager notificationManager;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile NotificationHelper2 instance;

    /**
     * Sound-type keys that getSoundUri compares soundType against; any other value yields no
     * custom sound.
     */
    private final String iphoneSoundTag = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private final String goldSoundTag = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * Markers in template titles and contents that showNotification replaces with the app name and
     * with the suffix text.
     */
    private final String appNamePlaceholder = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private final String suffixPlaceholder = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Turns a sound-type key into a URI for a raw sound resource, built from a decoded prefix, the
     * package name, a decoded separator and the resource id. An unknown key returns null, and
     * createBuilder and setChannelSound then set no custom sound.
     */
    private Uri getSoundUri(Context context, String soundType) {
        Uri soundUri;
        // 65535 matches no case below, so it falls to the default branch when neither key matches.
        char soundIndex = 65535;
        int hashCode = soundType.hashCode();
        // The hash code only pre-filters; equals still has to match, so a different string with
        // the same hash still ends at null.
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && soundType.equals(this.goldSoundTag)) {
                soundIndex = 1;
            }
        } else if (soundType.equals(this.iphoneSoundTag)) {
            soundIndex = 0;
        }
        switch (soundIndex) {
            case 0:
                soundUri = Uri.parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + context.getPackageName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + R.raw.notify_iphone);
                break;
            case 1:
                soundUri = Uri.parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + context.getPackageName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + R.raw.notify_gold);
                break;
            default:
                soundUri = null;
                break;
        }
        return soundUri;
    }

    /**
     * A null uri leaves the channel's sound untouched. Content type 4 and usage 5 are
     * AudioAttributes' sonification and notification values.
     */
    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel.setSound(uri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        }
    }

    /**
     * True when the system's default notification text color is 180 or more from opaque black. For
     * example, white text (distance about 441.7) gets the app's own colors, while gray 0x646464
     * (about 173.2) keeps the layout colors.
     */
    private boolean shouldUseCustomTextColor(Context context) {
        return !isColorSimilar(-16777216, resolveDefaultTextColor(context));
    }

    /**
     * Fills the notification_custom layout with HTML-rendered title and content, places the
     * picture slot by style and builds the notification. It posts the notification at once, or
     * hands it to ShowCustomTask when a picture must load first.
     */
    private void showCustomNotification(Context context, ChannelConfig channelConfig, int notificationId, PendingIntent pendingIntent, String title, String content, int style, String imageUrl, Uri soundUri) {
        Notification notification;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int imageViewId;
        // Style 1 shows the right image and style 2 the left one (visibility 8 is GONE, 0 is
        // VISIBLE). Any other style hides both, and an imageViewId of 0 then means there is no
        // picture slot.
        switch (style) {
            case 1:
                imageViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, 8);
                remoteViews.setViewVisibility(imageViewId, 0);
                break;
            case 2:
                imageViewId = R.id.iv_left;
                remoteViews.setViewVisibility(imageViewId, 0);
                remoteViews.setViewVisibility(R.id.iv_right, 8);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, 8);
                remoteViews.setViewVisibility(R.id.iv_right, 8);
                imageViewId = 0;
                break;
        }
        // Resolving the default color inflates a system layout. Any exception is only logged, and
        // the texts keep the colors from the layout.
        try {
            if (shouldUseCustomTextColor(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        // Runs before build so the builder carries the channel id on API 26+.
        ensureChannel(channelConfig, soundUri, builder, notificationManager);
        notification = builder.build();
        // 18 is FLAG_AUTO_CANCEL (16) plus FLAG_ONGOING_EVENT (2). Assigning it replaces every
        // flag the builder set.
        notification.flags = 18;
        // With no slot or an empty URL there is nothing to load, so the notification is posted
        // now; a null manager means nothing is shown.
        if (imageViewId == 0 || TextUtils.isEmpty(imageUrl)) {
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
                return;
            }
            return;
        }
        // Otherwise posting is deferred: the task gets the built notification and its RemoteViews,
        // puts the bitmap into the image view if it loads, then notifies.
        MainThreadExecutor.execute(new ShowCustomTask(this, context, imageUrl, notificationManager, notificationId, notification, remoteViews, imageViewId));
    }

    /**
     * Walks the view tree breadth-first with the list as a queue. It returns the color of the last
     * TextView met in that order, skipping TextViews whose color is -1 (opaque white), or 0 if
     * there is none.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList linkedList = new LinkedList();
        linkedList.add(viewGroup);
        int color = 0;
        while (linkedList.size() > 0) {
            ViewGroup current = (ViewGroup) linkedList.getFirst();
            for (int index = 0; index < current.getChildCount(); index++) {
                if (current.getChildAt(index) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) current.getChildAt(index));
                } else if (current.getChildAt(index) instanceof TextView && ((TextView) current.getChildAt(index)).getCurrentTextColor() != -1) {
                    color = ((TextView) current.getChildAt(index)).getCurrentTextColor();
                }
            }
            // current was taken with getFirst, so this removes the head of the queue.
            linkedList.remove(current);
        }
        return color;
    }

    /**
     * Forces both colors opaque, then compares their Euclidean RGB distance with 180. For example,
     * black against 0x757575 gives sqrt(3 * 117²) ≈ 202.6, which is not similar.
     */
    private boolean isColorSimilar(int firstColor, int secondColor) {
        int first = firstColor | -16777216;
        int second = secondColor | -16777216;
        int red = Color.red(first) - Color.red(second);
        int green = Color.green(first) - Color.green(second);
        int blue = Color.blue(first) - Color.blue(second);
        return Math.sqrt((double) ((red * red) + (green * green) + (blue * blue))) < 180.0d;
    }

    /**
     * Builds an empty notification to get the platform's standard content layout, inflates it, and
     * reads the title's color. It falls back to findTextColor when that layout has no
     * android.R.id.title.
     */
    private int resolveDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId;
        // From API 24 the layout comes from createContentView; older versions expose it as the
        // built notification's contentView.
        if (Build.VERSION.SDK_INT >= 24) {
            layoutId = builder.createContentView().getLayoutId();
        } else {
            layoutId = notification.contentView.getLayoutId();
        }
        ViewGroup inflated = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (inflated.findViewById(android.R.id.title) != null) {
            return ((TextView) inflated.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(inflated);
    }

    /**
     * On API 26+, creates a channel with importance 4 (IMPORTANCE_HIGH) and the optional sound on
     * every call, and binds the builder to it. Below API 26 it does nothing.
     */
    private void ensureChannel(ChannelConfig channelConfig, Uri uri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channelConfig.channelId, channelConfig.channelName, 4);
            setChannelSound(uri, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * Lazily creates the single instance. Only the first caller's context is used, to fetch the
     * NotificationManager; contexts passed later are ignored.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    private NotificationHelper2(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
    }

    /**
     * Both branches set an empty vibration pattern. Silent also clears the sound and turns lights
     * and vibration off, while non-silent uses the system default notification sound with lights
     * and vibration enabled.
     */
    private void applyChannelSettings(boolean silent, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (silent) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[0]);
            }
            notificationChannel.enableLights(!silent);
            notificationChannel.enableVibration(!silent);
        }
    }

    /**
     * Shared base for both showNotification paths: priority 2 (PRIORITY_MAX), a timestamp of now
     * shown on the notification, auto-cancel on tap and the given content intent.
     * DeviceInfo2.hasRiskFlags() picks the small-icon variant.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        int smallIcon = DeviceInfo2.hasRiskFlags() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(smallIcon).setSound(uri).setPriority(2)
                .setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is VISIBILITY_PRIVATE.
            builder.setVisibility(0);
        }
        return builder;
    }

    /**
     * Same as notifyWithTag with a null tag, so cancelNotification(null, id) removes it.
     */
    public void notifyDefault(int notificationId, ChannelConfig channelConfig, Notification.Builder builder, boolean reserved, boolean silent) {
        notifyWithTag(null, notificationId, channelConfig, builder, reserved, silent);
    }

    /**
     * On API 26+ the channel is created, or deleted and recreated, before every post, and the
     * caller's builder is pointed at it before build.
     */
    public void notifyWithTag(String tag, int notificationId, ChannelConfig channelConfig, Notification.Builder builder, boolean reserved, boolean silent) {
        if (Build.VERSION.SDK_INT >= 26) {
            createOrUpdateChannel(channelConfig, reserved, silent);
            builder.setChannelId(channelConfig.channelId);
        }
        Notification notification = builder.build();
        this.notificationManager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(this.notificationManager, tag, notificationId, notification);
    }

    /**
     * When the channel id already exists it is deleted and then created again with the same id and
     * name. Otherwise it is just created. Nothing happens below API 26 or with a null manager.
     */
    public void createOrUpdateChannel(ChannelConfig channelConfig, boolean reserved, boolean silent) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null) {
                String channelId = channelConfig.channelId;
                String channelName = channelConfig.channelName;
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
                    applyChannelSettings(silent, notificationChannel);
                    this.notificationManager.createNotificationChannel(notificationChannel);
                    return;
                }
                this.notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel notificationChannel2 = new NotificationChannel(channelId, channelName, 4);
                applyChannelSettings(silent, notificationChannel2);
                this.notificationManager.createNotificationChannel(notificationChannel2);
            }
        }
    }

    /**
     * Picks title and content (the templates when both are non-empty, otherwise the defaults) and
     * fills template placeholders. Styles 1 and 2 with templates go to the custom layout;
     * everything else is posted as a standard notification.
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int notificationId, PendingIntent pendingIntent, String defaultTitle, String defaultContent, String templateTitle, String templateContent, int style, String imageUrl, String soundType) {
        String title = templateTitle;
        String content = templateContent;
        Uri soundUri = getSoundUri(context, soundType);
        // If either template is empty, both defaults are used, even when the other template is
        // set.
        if (!TextUtils.isEmpty(templateTitle) && !TextUtils.isEmpty(templateContent)) {
            String appNameFromSp = AppSettings.getInstance().getStringPrefOrNull();
            // An empty or missing stored app name falls back to a built-in decoded name.
            if (TextUtils.isEmpty(appNameFromSp)) {
                appNameFromSp = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
            }
            String suffixText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            if (templateTitle.contains(this.appNamePlaceholder)) {
                title = templateTitle.replace(this.appNamePlaceholder, appNameFromSp);
            }
            // Suffix replacement runs on the title after the app name has been substituted, so a
            // suffix marker inside the app name is replaced too.
            if (title.contains(this.suffixPlaceholder)) {
                title = title.replace(this.suffixPlaceholder, suffixText);
            }
            if (templateContent.contains(this.appNamePlaceholder)) {
                content = templateContent.replace(this.appNamePlaceholder, appNameFromSp);
            }
            if (content.contains(this.suffixPlaceholder)) {
                content = content.replace(this.suffixPlaceholder, suffixText);
            }
            // Only template messages can use the custom layout; default texts always take the
            // standard path.
            if (style == 1 || style == 2) {
                showCustomNotification(context, channelConfig, notificationId, pendingIntent, title, content, style, imageUrl, soundUri);
                return;
            }
        } else {
            title = defaultTitle;
            content = defaultContent;
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Style 3 omits the large app icon; every other style shows it.
        if (style != 3) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        ensureChannel(channelConfig, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // Risk level 5 gives flags 18 (auto-cancel plus ongoing); otherwise 16 (auto-cancel only).
        // Either value overwrites the flags the builder computed.
        if (DeviceInfo2.getRiskLevel() == 5) {
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * The tag must match the one used when posting; null matches notifyDefault and the
     * showNotification paths.
     */
    public void cancelNotification(String tag, int notificationId) {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(tag, notificationId);
        }
    }

    public void cancelAll() {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Same as createOrUpdateChannel with sound, lights and vibration enabled.
     */
    public void createChannel(ChannelConfig channelConfig) {
        createOrUpdateChannel(channelConfig, true, false);
    }

    /**
     * Shows a custom notification once its picture is loaded: the picture (Glide, on the main thread) goes into the
     * notification's image view; the notification is shown with or without it.
     */
    public static class ShowCustomTask implements Runnable {

        private final NotificationHelper2 helper;
        private final Context context;
        private final String imageUrl;
        private final NotificationManager notificationManager;
        private final int notificationId;
        private final Notification notification;
        private final RemoteViews remoteViews;
        private final int imageViewId;

        public ShowCustomTask(NotificationHelper2 helper, Context context, String imageUrl,
                              NotificationManager notificationManager, int notificationId, Notification notification,
                              RemoteViews remoteViews, int imageViewId) {
            this.helper = helper;
            this.context = context;
            this.imageUrl = imageUrl;
            this.notificationManager = notificationManager;
            this.notificationId = notificationId;
            this.notification = notification;
            this.remoteViews = remoteViews;
            this.imageViewId = imageViewId;
        }

        @Override
        public void run() {
            // Loads through the application context so the request does not follow an activity's
            // lifecycle. A failed load still posts the notification, only without the picture.
            Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap,
                                                    Transition<? super Bitmap> transition) {
                            remoteViews.setImageViewBitmap(imageViewId, bitmap);
                            show();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            show();
                        }

                        // Left empty; the notification has already been posted by then.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }

        /**
         * Posts the prepared notification under its id and reports it; a null manager posts
         * nothing.
         */
        private void show() {
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }
}
