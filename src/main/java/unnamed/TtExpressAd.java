/*
 * Wraps a ByteDance template Draw feed ad as a bidding adapter. It sizes a request slot from the
 * ad container or the app screen, gets a bidding token from that slot, then loads and renders one
 * ad and later attaches its view to the container. Loading runs through finishLoss, which stores
 * the first returned ad in expressAd and renders it. Only a successful render reports the ad as
 * loaded, while a load error, an empty result or a render failure calls notifyFailure. showAd and
 * destroy depend on expressAd having been set by that load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板 Draw 信息流广告
 */
public class TtExpressAd extends BiddingAdAdapter {

    /**
     * Set only when a load returns ads and cleared in destroy; while it is null, showAd does
     * nothing.
     */
    public TTNativeExpressAd expressAd;

    public TtExpressAd(Context context, AdLoaderBase adAdapter, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener2, AdViewState stateView, String codeId) {
        super(context, adAdapter, configItem, adListener2, stateView, codeId);
    }

    /**
     * Reads two nested fields of the SDK ad object by reflection, using decoded names, then calls
     * a decoded no-argument method on the inner object and casts the result to JSONObject. A null
     * expressAd, a name that does not match or a result of another type ends in a thrown exception
     * rather than a null return.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        String firstFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 通过反射逐层取出广告内部对象，再调用其方法得到 JSON
        var outerObject = ReflectUtils.reflect(expressAd).field(firstFieldName).get();
        var innerObject = ReflectUtils.reflect(outerObject).field(secondFieldName).get();
        return (JSONObject) ReflectUtils.reflect(innerObject).method(methodName).get();
    }

    /**
     * The parent is destroyed first, then the SDK ad is released and the field is nulled, so a
     * second destroy or a later showAd does nothing.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Builds the slot shared by getBidId and finishLoss. The size starts as the app screen and
     * switches to the container size only when both sides are positive; for example, a 1080x0
     * container that has not been laid out yet falls back to the full screen size.
     */
    public final AdSlot buildAdSlot4() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (viewState != null) {
            ViewGroup adView = viewState.getContainer();
            if (adView != null) {
                int w = adView.getWidth();
                int h = adView.getHeight();
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告id
                .setCodeId(codeId)
                //是否支持深层次链接
                .setSupportDeepLink(true)
                //返回广告数量
                .setAdCount(1)
                //渲染的view的大小
                .setExpressViewAcceptedSize(TimingWrapper.timedConvertFloat(width), TimingWrapper.timedConvertFloat(height))
                //模板渲染的视频最终播放的大小，单位为px
                .setImageAcceptedSize(width, height)
                //竖版广告
                .setOrientation(1);

        //竞价时传入bidAdm
        if (!TextUtils.isEmpty(bidAdm)) {
            // With a bid response present the slot asks for the ad that won the bid; otherwise the
            // same builder makes a plain request, as used for the token.
            builder.withBid(bidAdm);
        }
        // 调用相关设置
        applyBuilderParams(builder);

        return builder.build();
    }

    @Override
    public String getBidId() {
        // A new slot is built on each call, so the token reflects the container size at that
        // moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
    }

    /**
     * Loads the ad asynchronously, and the outcome arrives in the listener below. If bidAdm is
     * still empty, the request goes out without a bid.
     */
    @Override
    public void finishLoss() {
        AdSlot slot4Request = buildAdSlot4();
        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(slot4Request, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(getTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadError(TtExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error is logged and reported as the code joined with the message before
                // failure is notified.
                handleLoadError(TtExpressAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failure. Only the first ad is kept, since the
                // slot asks for one.
                if (ads == null || ads.size() == 0) {
                    handleNoAds(TtExpressAd.this);
                    return;
                }
                expressAd = ads.get(0);

                // Media extra info is reported before any listener is attached or rendering
                // starts.
                reportMapValues(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new DownloadStatusListener());
                // 注册广告行为监听器
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        // Each callback checks the listener for null before forwarding, so with no
                        // listener the event is dropped. Both getters return the same field.
                        if (getListenerForClick(TtExpressAd.this) != null) {
                            getListenerForClickCall(TtExpressAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (getAdListenerForShow(TtExpressAd.this) != null) {
                            getListenerForShowCall(TtExpressAd.this).onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        AppLog.error(getLogTag(TtExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // Failure is notified before the error is reported, and onAdLoaded never
                        // fires for this ad.
                        handleRenderFailure(TtExpressAd.this);
                        reportRenderError(TtExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is signalled only after a successful render, not when the load
                        // returns, so the host hears of it only once a view exists.
                        if (getAdListenerForLoad(TtExpressAd.this) != null) {
                            getListenerForLoaded(TtExpressAd.this).onAdLoaded();
                        }
                    }
                });
                // Rendering is what leads to onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check stops the same view from being added twice, since Android rejects
        // adding a view that already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewState == null || viewState.getContainer() == null) {
                return;
            }
            viewState.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    /**
     * These static accessors let the anonymous listeners reach inherited members. The load error,
     * no-ad and render failure handlers all call notifyFailure, and the five listener getters all
     * return the same listener field.
     */
    public static void handleLoadError(TtExpressAd TtExpressAd) {
        TtExpressAd.notifyFailure();
    }

    public static void reportLoadError(TtExpressAd TtExpressAd, String errorInfo) {
        TtExpressAd.reportError(errorInfo);
    }

    public static String getTag(TtExpressAd TtExpressAd) {
        return TtExpressAd.tag;
    }

    public static AdListener2 getListenerForLoaded(TtExpressAd TtExpressAd) {
        return TtExpressAd.listener;
    }

    public static void handleRenderFailure(TtExpressAd TtExpressAd) {
        TtExpressAd.notifyFailure();
    }

    public static AdListener2 getAdListenerForLoad(TtExpressAd TtExpressAd) {
        return TtExpressAd.listener;
    }

    public static void handleNoAds(TtExpressAd TtExpressAd) {
        TtExpressAd.notifyFailure();
    }

    public static void reportRenderError(TtExpressAd TtExpressAd, String error) {
        TtExpressAd.reportError(error);
    }

    public static String getLogTag(TtExpressAd TtExpressAd) {
        return TtExpressAd.tag;
    }

    public static AdListener2 getListenerForShowCall(TtExpressAd TtExpressAd) {
        return TtExpressAd.listener;
    }

    public static AdListener2 getAdListenerForShow(TtExpressAd TtExpressAd) {
        return TtExpressAd.listener;
    }

    public static AdListener2 getListenerForClickCall(TtExpressAd TtExpressAd) {
        return TtExpressAd.listener;
    }

    public static AdListener2 getListenerForClick(TtExpressAd TtExpressAd) {
        return TtExpressAd.listener;
    }
}
