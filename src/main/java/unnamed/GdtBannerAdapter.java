/*
 * Adapts UnifiedBannerView to the loader's ad interface. finishLoss builds the view and starts a
 * load. The SDK's callbacks then pass price, extra info, and load, click, exposure and close
 * events back through adListener, and showAd later attaches the view to the container held in
 * viewState. A failed load is reported once, guarded by the failed flag. Bidding results go back
 * to the SDK through onBiddingReady for a win and sendTrackingUrl for a loss, destroy releases the
 * view, and getRawAdObject reads the loaded ad's JSON out of the SDK's internal fields by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAdapter extends GdtRewardVideoAd {

    /**
     * Created in finishLoss and null until then, which the null checks in showAd, onBiddingReady,
     * destroy and sendTrackingUrl guard against.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set to true after the first onNoAD report, so later failures from the same view are only
     * logged.
     */
    private boolean failed;

    public GdtBannerAdapter(Context context,
            AdLoaderBase loader,
            PositionConfigBean.PositionConfigItem itemConfig,
            AdListener2 adListener,
            AdViewState viewState, String adScene) {
        super(context, loader, itemConfig, adListener, viewState, adScene);
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // Throws if bannerView is still null or if any field in the reflective chain is missing,
        // so this is only useful after a load has created the view.
        return extractJsonInfo();
    }

    @Override
    public void finishLoss() {
        // The banner view is constructed with an Activity, so without one the load fails at once:
        // resources are cleaned up, the message goes to onError, and a toast appears only when the
        // app settings enable it.
        if (getActivity() == null) {
            String msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            AppLog.info(logTag, msg);
            cleanup();
            onError(msg);
            if (AppBootstrap.getAppSettings().isToastEnabled()) {
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The SDK invokes these callbacks after loadAD, and each one reaches adapter state through
        // the static accessors below.
        UnifiedBannerADListener l = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // Price and extra info are applied before onAdLoaded, so the listener is told of
                // an ad that already carries its price.
                applyPrice(getBannerView(GdtBannerAdapter.this).getECPM(),
                        getBannerView(GdtBannerAdapter.this).getECPMLevel());
                applyMapConfig(getBannerView(GdtBannerAdapter.this).getExtraInfo());
                if (getLoadListener(GdtBannerAdapter.this) != null) {
                    getLoadListenerOrNull(GdtBannerAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Every failure is logged with its error code, including those after the first.
                AppLog.info(getLogTag(GdtBannerAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + adError.getErrorCode());
                // Only the first failure is reported
                if (!getFailed(GdtBannerAdapter.this)) {
                    requestWithTemplate("", 0, 3);
                    invokeCleanup(GdtBannerAdapter.this);
                    // The reported message is the numeric error code, then a fixed separator
                    // string, then the SDK's message.
                    reportError(GdtBannerAdapter.this, adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + adError.getErrorMsg());
                    GdtBannerAdapter.setFailed(GdtBannerAdapter.this, true);
                }
            }

            @Override
            public void onADClosed() {
                if (getCloseListenerOrNull(GdtBannerAdapter.this) != null) {
                    getCloseListener(GdtBannerAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (getClickListenerOrNull(GdtBannerAdapter.this) != null) {
                    getClickListener(GdtBannerAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {
                if (getExposureListenerOrNull(GdtBannerAdapter.this) != null) {
                    getExposureListener(GdtBannerAdapter.this).onAdExposure();
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null adId selects the three-argument constructor; otherwise the
        // five-argument one receives adId, with null in the fourth position.
        if (TextUtils.isEmpty(adId)) {
            bannerView = new UnifiedBannerView(activity, posId, l);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, l, 
                    null, adId);
        }
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    /**
     * Static accessors used by the anonymous listener. Every listener getter below returns the
     * same adListener field, so the OrNull and plain variants are interchangeable.
     */
    public static boolean getFailed(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.failed;
    }

    public static void reportError(GdtBannerAdapter gdtBannerAdapter,
            String string) {
        gdtBannerAdapter.onError(string);
    }

    public static String getLogTag(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.logTag;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setFailed(GdtBannerAdapter gdtBannerAdapter, boolean z) {
        gdtBannerAdapter.failed = z;
        return z;
    }

    public static void invokeCleanup(GdtBannerAdapter gdtBannerAdapter) {
        gdtBannerAdapter.cleanup();
    }

    public static AdListener2 getClickListener(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getExposureListener(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getCloseListener(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getLoadListener(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getCloseListenerOrNull(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getClickListenerOrNull(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getLoadListenerOrNull(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static AdListener2 getExposureListenerOrNull(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.adListener;
    }

    public static UnifiedBannerView getBannerView(GdtBannerAdapter gdtBannerAdapter) {
        return gdtBannerAdapter.bannerView;
    }

    @Override
    public boolean isAvailable() {
        // Reports availability unconditionally, whether or not a load succeeded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check stops a second showAd call from adding the same view again, which
        // Android's addView rejects with an exception. Nothing is shown if the view, the view
        // state or its container is missing.
        if (bannerView != null && viewState != null
                        && viewState.getContainer() != null && bannerView.getParent() == null) {
            viewState.getContainer().addView(bannerView);
            // Registers destroy with RemovalWatcher for this container and banner view.
            RemovalWatcher.attachRemoveWatcher(viewState.getContainer(), bannerView, this::destroy);
        }
    }

    // Walks the SDK's internal objects by reflection to reach the ad's JSON data
    public JSONObject extractJsonInfo() throws Throwable {
        // Each step reads one named field from the current object. The class argument picks where
        // that field is declared, so some steps look in the superclass or the grandparent class
        // instead. Ten hops end at the JSONObject, and a missing field or a wrong final type
        // throws.
        Object obj = ReflectUtils2.getFieldValue(bannerView,
                bannerView.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj,
                obj.getClass().getSuperclass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj,
                obj.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj,
                obj.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj,
                obj.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return (JSONObject) obj;
    }

    @Override
    public void onBiddingReady() {
        if (bannerView != null) {
            // winPrice is reported to the SDK as the winning price; nothing is sent if no view was
            // created.
            bannerView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK view is released; a null bannerView, meaning
        // no load was attempted, is skipped.
        super.destroy();
        AppLog.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void sendTrackingUrl(String failureReason, int loseReason) {
        if (bannerView != null) {
            // Logs the source name, position id, failure reason and loss reason before the loss is
            // reported to the SDK, which passes loseReason and failureReason through with a fixed
            // 1 between them.
            AppLog.debugChunked(logTag,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoader().getSourceName() + 
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + failureReason
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loseReason);
            bannerView
                    .sendLossNotification(loseReason, 
                    1, failureReason);
        }
    }
}
