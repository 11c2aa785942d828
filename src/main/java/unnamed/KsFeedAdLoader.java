/*
 * Loads one feed ad through the KsAdSDK load manager, keeps it, and later adds its view to the
 * container held by viewState. finishLoss builds the scene and hands the load to runWhenReady;
 * loadFeedAd's callback either stores the first returned ad with its interaction listener or
 * reports a failure, and showAd needs that stored ad. Both the load and interaction callbacks
 * report to the inherited adListener and log under logTag. They reach these through static
 * accessors, several of which return the same field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KuaiShouBiddingAd {

    /**
     * Stays null until a load succeeds, so showAd does nothing before that.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and reattached in showAd each time the view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdLoaderBase ad, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdViewState viewState, String positionKey) {
        super(context, ad, item, listener, viewState, positionKey);
    }

    /**
     * Reads a private field of the ad's runtime class by reflection and casts it to AdInfo.
     * getDeclaredField searches only that exact class, not its superclasses. A missing field,
     * failed cast or unloaded ad throws to the caller.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        Class feedAdClass = feedAd.getClass();
        Field declaredField = feedAdClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(feedAd);
    }

    /**
     * Builds a scene for exactly one ad and defers the request through runWhenReady rather than
     * loading at once.
     */
    @Override
    public void finishLoss() {

        KsScene.Builder builder = createSceneBuilder();

        builder.adNum(1);
        if (viewState != null) {
            if (viewState.getContainer() != null) {
                int width = viewState.getContainer().getWidth();
                // A zero width is not passed on, so the scene keeps the builder's own width
                // setting.
                if (width != 0) {
                    builder.width(width);
                }
            }
        }
        runWhenReady(()->{
            loadFeedAd(builder);
        });

    }

    /**
     * Reports true whether or not an ad has loaded; showAd does its own null checks.
     */
    @Override
    public boolean isAvailable() {

        return true;
    }


    /**
     * Adds the ad's view only while it has no parent, so a second call for an already attached
     * view does nothing instead of adding it twice.
     */
    @Override
    public void showAd(Activity activity) {
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (viewState != null) {
                if (viewState.getContainer() != null) {
                    feedAd.setAdInteractionListener(interactionListener);
                    viewState.getContainer().addView(feedAd.getFeedView(activity));
                }
            }
        }
    }

    /**
     * Failure takes two steps: handleFailure, then onLoadError with a message built from the SDK's
     * code and text. Success keeps only the first ad in the list.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.error(getTagKey(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadFailed(KsFeedAdLoader.this);
                reportError(KsFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                AppLog.error(getSlotKey(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all take the same failure
                // path, which calls handleFailure and onLoadError.
                if (adList != null && adList.size() > 0) {
                    KsFeedAd tempAd = adList.get(0);
                    if (tempAd != null) {
                        setFeedAd(KsFeedAdLoader.this, tempAd);
                        // Passes the ad's media extra info to applyExtras, then turns the video's
                        // sound off before the ad can be shown.
                        applyExtras(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());

                        getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                        setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                AppLog.info(getSceneKey(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // getAdDelegate and getAdFallback both return adListener, so this
                                // is a null check on the object that is then called.
                                if (getAdDelegate(KsFeedAdLoader.this) != null) {
                                    getAdFallback(KsFeedAdLoader.this).onAdClicked();
                                }
                            }


                            @Override
                            public void onAdShow() {
                                AppLog.info(getPlacementKey(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getAdCallback(KsFeedAdLoader.this) != null) {
                                    getAdHandler(KsFeedAdLoader.this).onAdShow();
                                }
                            }

                            @Override
                            public void onDislikeClicked() {
                                AppLog.info(getPositionKey(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getAdListener(KsFeedAdLoader.this) != null) {
                                    getAdObserver(KsFeedAdLoader.this).onAdClosed();
                                }
                            }

                            // Both download-tip dialog events are ignored.
                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }

                            @Override
                            public void onDownloadTipsDialogShow() {

                            }
                        });
                        getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                        // onAdLoaded fires only after the ad, its sound setting and its listener
                        // are all in place.
                        if (getLoadListener(KsFeedAdLoader.this) != null) {
                            getLoadedListener(KsFeedAdLoader.this).onAdLoaded();
                        }
                    } else {
                        notifyLoadFailedStatic(KsFeedAdLoader.this);

                        reportFailure(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    notifyLoadFailedStatic(KsFeedAdLoader.this);

                    reportFailure(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * reportError and reportFailure are identical; both pass the message to onLoadError.
     */
    public static void reportError(KsFeedAdLoader loader, String message) {
        loader.onLoadError(message);
    }

    public static void reportFailure(KsFeedAdLoader loader, String message) {
        loader.onLoadError(message);
    }

    /**
     * notifyLoadFailed and notifyLoadFailedStatic both just call handleFailure.
     */
    public static void notifyLoadFailed(KsFeedAdLoader loader) {
        loader.handleFailure();
    }

    public static void notifyLoadFailedStatic(KsFeedAdLoader loader) {
        loader.handleFailure();
    }

    /**
     * Every AdListener2 getter below returns the same adListener field, so any of them may be used
     * for its null check.
     */
    public static AdListener2 getAdListener(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdCallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdObserver(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getLoadListener(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getLoadedListener(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdHandler(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdDelegate(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdFallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Each of these five getters returns logTag.
     */
    public static String getPositionKey(KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getSlotKey(KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getSceneKey(KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getTagKey(KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getPlacementKey(KsFeedAdLoader loader) {
        return loader.logTag;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        return loader.interactionListener;
    }

    /**
     * Returns the listener it stores, so the call can be used as an expression.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader, KsFeedAd.AdInteractionListener interactionListener) {
        loader.interactionListener = interactionListener;
        return interactionListener;
    }

    /**
     * Overwrites any ad from an earlier load; the old ad's view is not detached here.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd feedAd) {
        loader.feedAd = feedAd;
        return feedAd;
    }

    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        return loader.feedAd;
    }

}
