/*
 * finishLoss sets up a one-ad scene and, once the base allows it, asks the Kuaishou SDK for a draw
 * ad. A successful load keeps the first ad, passes its media extras to the base, routes click and
 * show to the shared listener and reports the load; errors and empty results go through
 * handleFailure and then onLoadError. showAd later adds the ad's view to the view state's
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手 Draw（竖版视频流）广告的加载器：加载后把广告视图放进广告位容器
 *
 * @see KsFeedAdLoader
 */
public class DrawAdLoader extends KuaiShouBiddingAd {
    /**
     * The most recently loaded ad; null until a load succeeds, and showAd does nothing while it is
     * null.
     */
    private KsDrawAd drawAd;

    public DrawAdLoader(Context context, AdLoaderBase ad, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdViewState viewState, String positionKey) {
        super(context, ad, item, listener, viewState, positionKey);
    }

    @Override
    public void finishLoss() {
        KsScene.Builder builder = createSceneBuilder();
        // Only one ad is asked for, and the load callback uses just the first of the list.
        builder.adNum(1);
        // The builder is set up now; it is built and the request sent only when runWhenReady runs
        // this lambda.
        runWhenReady(() -> {
            loadDrawAd(builder);
        });
    }

    @Override
    public boolean isAvailable() {
        // Always true, whether or not an ad has loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check keeps the same view from being added twice, which ViewGroup.addView
        // would reject with an exception.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                viewState.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    private void loadDrawAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadDrawAd(builder.build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                handleFailure();
                onLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                // A null list, an empty list and a null first element all count as a failure,
                // reported the same way as an SDK error.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    handleFailure();
                    onLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                drawAd = adList.get(0);
                // The extras reach the base before the listeners are set and before onAdLoaded, so
                // they are in place when the caller hears of the load.
                applyExtras(drawAd.getMediaExtraInfo());
                drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }
                });
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
