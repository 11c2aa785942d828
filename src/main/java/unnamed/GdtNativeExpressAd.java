/*
 * Loads one native express ad through the com.qq.e SDK, records its price, and later renders it
 * into the container held by the view state. finishLoss builds the SDK listener and starts the
 * load. onADLoaded keeps the first returned view in nativeAdView, which the showing, bidding,
 * destroy and raw-JSON methods all read afterwards. showAd, the bidding notifications and
 * destroyAdView each check that view and do nothing before a successful load. Show, click and
 * close events go to the listener passed to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends GdtRewardVideoAd {
    /**
     * First view from the latest successful load; it stays null until onADLoaded receives a
     * non-empty list.
     */
    private NativeExpressADView nativeAdView;

    public GdtNativeExpressAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdViewState viewState, String realLoadKey) {
        super(context, adLoaderBase, configItem, listener, viewState, realLoadKey);
    }

    @Override
    public void finishLoss() {
        // A new listener is built on every call, so each load reports through its own callbacks.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError errorInfo) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On failure the code logs, calls requestWithTemplate, marks no ad, and then
                // reports the code and message joined into one string.
                requestWithTemplate("", 0, 3);
                // 请求失败
                handleNoAd();
                reportError(errorInfo.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getErrorMsg());
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener may be null; events are then only logged.
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list takes the no-ad path without calling reportError, unlike
                // onNoAD.
                if (list != null && !list.isEmpty()) {
                    nativeAdView = list.get(0);
                    AdData bindData = nativeAdView.getBoundData();
                    if (bindData != null) {
                        // The price is applied only when bound data exists; otherwise applyPrice
                        // is not called.
                        applyPrice(bindData.getECPM(), bindData.getECPMLevel());
                    }
                    applyMapConfig(nativeAdView.getExtraInfo());

                    // loaded is set before onAdLoaded fires, so the callback already sees the ad
                    // as loaded.
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    handleNoAd();
                }
            }
        };
        // With no activity, the application context is used so the load can still start.
        ContextWrapper loadContext = getActivity();
        if (loadContext == null) {
            loadContext = AppBootstrap.getApplication();
        }
        // Default width is 320 dp. A laid-out container gives its inner width in px converted to
        // dp: 1080 px minus 24 px padding on each side at density 3 is 1032 px, or 344 dp. Zero or
        // negative widths keep 320.
        int nativeWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                nativeWidth = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD expressAD;
        // An empty adId selects the constructor without the extra argument.
        if (TextUtils.isEmpty(adId)) {
            // Only the width is fixed; -2 is passed as the height, the SDK's auto-height value.
            expressAD = new NativeExpressAD(loadContext, new ADSize(nativeWidth, -2), appId, adListener);
        } else {
            expressAD = new NativeExpressAD(loadContext, new ADSize(nativeWidth, -2), appId, adListener, adId);
        }
        // 广点通视频广告默认自动播放无声音
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad, matching onADLoaded's use of the first list element.
        expressAD.loadAD(1);
    }

    @Override
    public boolean isAvailable() {
        // Reports true whether or not a load has finished.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // A view that already has a parent is not added again, so repeated calls after the first
        // attach do nothing.
        if (nativeAdView != null && nativeAdView.getParent() == null && viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                // render is started before attaching; the render callbacks only log.
                nativeAdView.render();
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // A wrapper frame spans the container's width with content height, and the ad is
                // centered inside it.
                FrameLayout frameLayout = new FrameLayout(activity);
                frameParams.gravity = Gravity.CENTER;
                container.addView(frameLayout, frameParams);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                frameLayout.addView(nativeAdView, params);

                // When the wrapper is removed, destroyAdView releases the SDK view.
                RemovalWatcher.attachRemoveWatcher(frameLayout, nativeAdView, this::destroyAdView);
            }

        }
    }


    @Override
    public void onBiddingReady() {
        if (nativeAdView != null) {
            // Sends the winPrice field as the winning price for this ad.
            nativeAdView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void sendTrackingUrl(String winAppId, int winBidPrice) {
        if (nativeAdView != null) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winBidPrice);
            // Reports the loss with the winner's price, reason code 1 and the winner's app id.
            nativeAdView.sendLossNotification(winBidPrice, 1, winAppId);
        }
    }

    private void destroyAdView() {
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        return extractRawJson();
    }

    // Walks the SDK's internal objects by reflection down to the raw ad JSON
    public JSONObject extractRawJson() throws Throwable {
        // Four reflective field reads in a chain; the third and fourth look the field up on the
        // superclass of the runtime class. Any failed read throws, and the Throwable reaches
        // callers of getRawAdObject.
        Object fieldBridge = ReflectUtils2.getFieldValue(nativeAdView, nativeAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldBridge2 = ReflectUtils2.getFieldValue(fieldBridge, fieldBridge.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldBridge3 = ReflectUtils2.getFieldValue(fieldBridge2, fieldBridge2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(fieldBridge3, fieldBridge3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
