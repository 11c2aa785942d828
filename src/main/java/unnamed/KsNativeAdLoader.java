/*
 * Requests one native ad from the KsAdSDK load manager and turns the result into a presenter that
 * the base class can show. Calling finishLoss hands requestNativeAd to runWhenReady, and that
 * method starts the load; the SDK then calls back into an anonymous listener. On error or an empty
 * result, the listener marks the loader done and reports a failure. On success, it stores the
 * first ad, applies its media extra info, wraps the ad in a KsNativeAdItem as the presenter and
 * notifies the ad listener. The static helpers let that anonymous listener read and write the
 * loader's inherited fields (listener, presenter, positionId) and the private nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A loader for a single native ad; the bidding behaviour and the fields it sets (listener,
 * presenter, positionId) come from KuaiShouBiddingAd.
 */
public class KsNativeAdLoader extends KuaiShouBiddingAd
{
    /**
     * Holds null until onNativeAdLoad receives a non-empty list, and getRawAdObject depends on it
     * being set.
     */
    private KsNativeAd nativeAd;

    /**
     * Only passes the arguments to the superclass; no request starts until finishLoss runs.
     */
    public KsNativeAdLoader(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdViewState viewState, String positionId)
    {
        super(context, requestInfo, item, listener, viewState, positionId);
    }

    /**
     * Starts an asynchronous load. The result arrives later through exactly one of the two
     * callbacks, so this method returns before any ad exists.
     */
    private void requestNativeAd()
    {
        long _startTime = System.currentTimeMillis();
        // The request is built fresh on every call from createSceneBuilder, so each call issues a
        // new SDK request.
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long _startTime = System.currentTimeMillis();
                // The position id is read through the static helper because the anonymous
                // listener's this refers to itself, not to the loader.
                AppLog.info(getPositionId(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                // Marks the loader done before the failure is reported, so the done state is
                // already set when reportFailure runs.
                markLoadComplete(KsNativeAdLoader.this);
                // The SDK error code is prefixed to the message; for example, code 40003 gives a
                // string that starts with 40003, followed by a separator and then the SDK message.
                notifyError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1708241049097L) {
                    //耗时操作
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null list, an empty list and a null first element are all treated as no fill. Only
            // element 0 is used, and any further ads in the list are ignored.
            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long _startTime = System.currentTimeMillis();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    markLoadEmpty(KsNativeAdLoader.this);
                    notifyNoFill(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1708241049097L) {
                        //耗时操作
                        System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad must be stored before the next two lines, because both read it back
                // through getNativeAd.
                setNativeAd(KsNativeAdLoader.this, list.get(0));
                // Passes the ad's media extra info to the base class through applyExtras before
                // the presenter is built.
                applyExtras(getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                // The presenter wraps the stored ad together with the current listener, which is
                // what the base class shows later.
                setDisplayResult(KsNativeAdLoader.this, new KsNativeAdItem(getNativeAd(KsNativeAdLoader.this), getDefaultListener(KsNativeAdLoader.this)));
                // onAdLoaded is skipped when no listener was given, so a load with a null listener
                // still stores the ad and the presenter.
                if (getListener(KsNativeAdLoader.this) != null) {
                    getAdListener(KsNativeAdLoader.this).onAdLoaded();
                }
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1708241049097L) {
                    //耗时操作
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049097L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A static accessor to the private nativeAd, used from the anonymous listener; it returns null
     * before a successful load.
     */
    public static KsNativeAd getNativeAd(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        KsNativeAd ad = loader.nativeAd;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Sends a load error to the base class's reportFailure; notifyNoFill follows the same path.
     */
    public static void notifyError(KsNativeAdLoader loader, String message) {
        long _startTime = System.currentTimeMillis();
        loader.reportFailure(message);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListener(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the ad it stored, so a caller can assign and use it in one expression.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader loader, KsNativeAd ad) {
        long _startTime = System.currentTimeMillis();
        loader.nativeAd = ad;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Sets the inherited presenter field and returns it.
     */
    public static AdPresenter setDisplayResult(KsNativeAdLoader loader, AdPresenter presenter) {
        long _startTime = System.currentTimeMillis();
        loader.presenter = presenter;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    public static void notifyNoFill(KsNativeAdLoader loader, String message) {
        long _startTime = System.currentTimeMillis();
        loader.reportFailure(message);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListener(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getDefaultListener(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * markLoadComplete and markLoadEmpty both end in markDone; only their call sites differ (error
     * versus empty result).
     */
    public static void markLoadComplete(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        loader.markDone();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLoadEmpty(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        loader.markDone();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049098L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the inherited positionId, used as the tag of the error log line.
     */
    public static String getPositionId(KsNativeAdLoader loader) {
        long _startTime = System.currentTimeMillis();
        String positionId = loader.positionId;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049097L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Reaches the ad's AdInfo by reflection through a declared field of the runtime ad class. It
     * throws NullPointerException if no ad has loaded, NoSuchFieldException if that class lacks
     * the field, and ClassCastException if the value is not an AdInfo; all of these propagate
     * through throws Throwable.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        long _startTime = System.currentTimeMillis();
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because getDeclaredField can return a private field that
        // field.get could not otherwise read.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(nativeAd);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049097L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Entry point that triggers the load; runWhenReady decides when requestNativeAd actually runs,
     * so the request may be deferred.
     */
    @Override

    public void finishLoss() {
        long _startTime = System.currentTimeMillis();
        runWhenReady(() -> requestNativeAd());
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049097L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whether or not an ad has loaded, so callers cannot use it to tell a filled
     * loader from an empty one.
     */
    @Override
    public boolean isAvailable() {
        long _startTime = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049097L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Passes the activity to onActivityReady in the base class; this method does not touch
     * nativeAd directly.
     */
    @Override
    public void showAd(Activity activity) {
        long _startTime = System.currentTimeMillis();
        onActivityReady(activity);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708241049097L) {
            //耗时操作
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
