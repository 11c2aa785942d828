/*
 * Fills a custom notification layout with one drama: the constructor wires the close button to a
 * broadcast and caches cover sizes, and loadDramaItem picks the current ad, else the current
 * drama, else requests a list and binds its first entry. bindDramaItem writes title and subtitle
 * text, stores dramaId, subTitle and internalNote in inherited fields that the click-handling
 * activity later reads for tracking, reports success through the callback, then loads the cover
 * asynchronously and records a show event. The callback gets false only when no list item can be
 * bound.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppHelper;
import unnamed.BooleanListener;
import unnamed.ContentDramaItem;
import unnamed.DimenUtil;
import unnamed.DramaItem;
import unnamed.DramaListCallback;
import unnamed.PushEventTracker;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int MAX_BIND_VALUE_LENGTH = 8;
    private final Context context;
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * 是否是小米机型
     */
    private Boolean isXiaomi;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The analytics helper is called before and after the broadcast PendingIntent is created,
        // wrapping the same request code 0 and flags so the click on the close view can be
        // tracked.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, closePendingIntent);

        // The corner radius and cover size are resolved to pixels once here and reused for every
        // cover request.
        cornerRadius = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_5);

        coverWidth = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * An ad item is bound with isNewUser true and a current drama with false; with neither, the
     * result arrives later through DramaListCallback.
     */
    @Override
    public void loadDramaItem(BooleanListener<Boolean> callback) {
        DramaItem adDramaItem = DataCenter.Companion.getInstance().getCurrentAd();
        if (adDramaItem == null) {
            DramaItem normalDramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
            if (normalDramaItem != null) {
                bindDramaItem(normalDramaItem, false, callback);
            } else {
                DataCenter.Companion.getInstance().requestDramaList(new DramaListCallback(this, callback));
            }
        } else {
            bindDramaItem(adDramaItem, true, callback);
        }
    }

    /**
     * A null or empty list, or a null first element, gives false; otherwise only the first element
     * is bound, with isNewUser false.
     */
    private Unit handleDramaList(BooleanListener<Boolean> callback, List<DramaItem> adDramaList) {
        if (adDramaList == null || adDramaList.isEmpty()) {
            callback.onResult(false);
            return null;
        }

        DramaItem adDrama = adDramaList.get(0);
        if (adDrama != null) {
            bindDramaItem(adDrama, false, callback);
        } else {
            callback.onResult(false);
        }
        return null;
    }

    private void bindDramaItem(DramaItem item, boolean isNewUser, BooleanListener<Boolean> callback) {
        // isXiaomi is a Boolean so that null can mean not yet checked; the ROM is queried once per
        // instance and the answer is cached.
        if (isXiaomi == null) {
            isXiaomi = RomUtils.isXiaomi();
        }
        if (isXiaomi) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        /// title
        dramaId = item.getDramaId();
        // Ids longer than 8 characters are cut and given a suffix: a 12-character id keeps its
        // first 8 characters. The full id stays in the dramaId field for tracking.
        if (dramaId.length() > MAX_BIND_VALUE_LENGTH) {
            String dramaId = this.dramaId.substring(0, MAX_BIND_VALUE_LENGTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.title, dramaId);
        } else {
            setTextViewText(R.id.title, this.dramaId);
        }

        /// sub title
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAwardNo() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }
        /// internal note
        internalNote = item.internalNote;
        // The callback receives true as soon as the text is bound, before the cover request
        // starts; it is called again with true once the bitmap is ready.
        callback.onResult(true);

        String url = "";
        // Source type 1 takes the cover from gzDrama, any other type from gzKsDrama.detail; a
        // missing object leaves the URL empty.
        if (item.dramaSourceType == 1) {
            url = item.gzDrama != null ? item.gzDrama.coverImage : "";
        } else {
            ContentDramaItem contentDramaItem = item.gzKsDrama;
            if (contentDramaItem != null && contentDramaItem.detail != null) {
                url = contentDramaItem.detail.coverImage;
            }
        }

        try {
            // The previous cover is cleared first, so a reused view does not keep the last drama's
            // image while the new one loads; exceptions from the view are ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        RequestListener<Bitmap> loadListener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide go on with its default failure handling; the cover
                // stays cleared and the callback is not called.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    setImageViewBitmap(R.id.drama_cover, resource);
                } catch (Exception e) {
                }
                callback.onResult(true);
                return false;
            }
        };
        // submit() runs the request at the cached pixel size with the rounded-corner transform,
        // and the listener applies the bitmap when it arrives.
        Glide.with(AppHelper.getApplication())
                .asBitmap()
                .addListener(loadListener)
                .optionalTransform(new RoundedCornersTransformation(cornerRadius))
                .load(url)
                .submit(coverWidth, coverHeight);

        PushEventTracker.trackPushShow(dramaId, subTitle, internalNote);
    }

    /**
     * Public entry for the list result; it delegates to the private handler and returns null where
     * a Kotlin Unit is declared.
     */
    public Unit onDramaList(BooleanListener<Boolean> callback, List<DramaItem> adDramaList) {
        handleDramaList(callback, adDramaList);
        return null;
    }
}
