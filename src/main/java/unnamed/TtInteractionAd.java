/*
 * Loads and shows an interstitial express ad through TTAdSdk, as a bidding adapter. createAdSlot
 * builds one request that serves both the bidding token and the load. finishLoss loads the ad,
 * keeps the first result, attaches a listener that forwards events to adListener, and renders it.
 * Success is reported only when rendering succeeds. showAd displays the stored ad on an activity,
 * and destroy releases it; both rely on ttExpressAd, which only the load callback sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏+互动广告
 */
@Deprecated
public class TtInteractionAd extends BiddingAdAdapter {

    /**
     * Set in the load callback and cleared by destroy; while it is null, showAd does nothing.
     */
    public TTNativeExpressAd ttExpressAd;

    /**
     * Copied from the position config item; createAdSlot uses it to choose the express view
     * height.
     */
    public int adStyle;

    /**
     * Kept after loading so showAd can reattach the same listener before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public TtInteractionAd(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem adItem, AdListener2 adListener, AdViewState mShowState, String tag) {
        super(context, loaderBase, adItem, adListener, mShowState, tag);
        adStyle = adItem.getAdStyle();
    }

    /**
     * 通过反射读取广告对象内部的 JSON 数据
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        // getDeclaredField and getDeclaredMethod see only members declared on that exact runtime
        // class. A missing member, or a null ttExpressAd, ends in an exception thrown to the
        // caller.
        Field innerField = ttExpressAd.getClass().getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        innerField.setAccessible(true);
        Object innerObject = innerField.get(ttExpressAd);
        Method jsonMethod = innerObject.getClass().getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // If the invoked method returns something other than a JSONObject, the cast throws
        // ClassCastException.
        return (JSONObject) jsonMethod.invoke(innerObject);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load, or run twice, without failing.
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
            ttExpressAd = null;
        }
    }

    @Override
    public String getBidId() {
        // The token comes from the same slot as the load, so ad style, size and bidAdm all affect
        // it.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    @Override
    public void finishLoss() {
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                logError(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                destroyAdOnLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result counts as a load failure; only the first ad is used,
                // matching the ad count of 1.
                if (ads == null || ads.size() == 0) {
                    destroyAdOnLoadFailure();
                    return;
                }
                ttExpressAd = ads.get(0);
                reportMapValues(ttExpressAd.getMediaExtraInfo());
                ttExpressAd.setDownloadListener(new DownloadStatusListener());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        AppLog.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        //关闭广告监听
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        AppLog.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AppLog.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AppLog.error(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        // A render failure goes down the load-failure path, so onAdLoaded is never
                        // sent for this ad.
                        destroyAdOnLoadFailure();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                // The listener has to be attached before render, or the onRenderSuccess that
                // reports loading would be missed.
                ttExpressAd.setExpressInteractionListener(interactionListener);
                //渲染成功后在 onRenderSuccess 中回调加载成功
                ttExpressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad or an activity, the call silently does nothing.
        if (ttExpressAd != null && activity != null) {
            ttExpressAd.setDownloadListener(new DownloadStatusListener());
            ttExpressAd.setExpressInteractionListener(interactionListener);
            ttExpressAd.showInteractionExpressAd(activity);
        }
    }

    /**
     * 创建广告需要的AdSlot
     */
    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);
        //根据广告样式设置高度，其他样式为0
        int expressAdHeight = 0;
        // The height follows the ad style: style 53 asks for 350 by 525, 52 for 350 by 350, 54 for
        // 350 by 232, and any other style for height 0.
        switch (adStyle) {
            case 52:
                expressAdHeight = 350;
                break;
            case 53:
                expressAdHeight = 525;
                break;
            case 54:
                expressAdHeight = 232;
                break;
            default:
                break;
        }
        builder.setExpressViewAcceptedSize(350, expressAdHeight)
                .setImageAcceptedSize(640, 320);
        // With a bid markup present, the load fetches that specific won bid instead of a normal
        // request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Shared builder settings are applied last, so they can override the values set above.
        applyBuilderParams(builder);
        return builder.build();
    }
}
