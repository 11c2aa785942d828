/*
 * Runs a server-to-server bid for a Kuaishou ad slot and reports the outcome to the shared bidding
 * loader. requestBid checks readiness and gets a bid token from the Kuaishou SDK's load manager,
 * using a scene from createSceneBuilder, then sends the token through BiddingAdSource. A
 * successful first bid is rewritten, stored as JSON in bidResponse and handed on through
 * notifyBidWin; every failure goes through reportFailure to startLoad, which ends in prepareLoss.
 * Once bidResponse is set, createSceneBuilder attaches it to each later scene. prepareWin and
 * prepareLoss fill placeholders in the notice URLs kept by the base class and send them as HTTP
 * requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价广告
 */
public abstract class KuaiShouBiddingAd extends AbstractBiddingLoader {

    /**
     * Holds the JSON form of the rewritten winning response and is set only in onSuccess.
     * createSceneBuilder adds it to a scene only when it is non-empty, so it must be set before
     * the loading scene is built.
     */
    public String bidResponse;

    /**
     * State written into the loss notice URL when the losing source's name differs from the first
     * decoded name compared in prepareLoss; only in this state is a specific reason chosen.
     */
    private static final int STATE_NOT_READY = 2;

    /**
     * State written into the loss notice URL when the losing source's name equals the first
     * decoded name compared in prepareLoss; the reason then keeps its default decoded value.
     */
    private static final int STATE_READY = 1;

    public KuaiShouBiddingAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdViewState adViewState, String sourceId) {
        super(context, adLoaderBase, positionConfigItem, adListener2, adViewState, sourceId);
    }

    /**
     * Copies app or product details from the SDK's AdInfo into AdReporter.
     */
    @Override
    public void applyAdInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            // The result of getInnerBuyFunction is cast to AdInfo; if the call or the cast throws,
            // the error is logged and adInfo stays null, so nothing is reported.
            Object buyObj = getInnerBuyFunction();
            adInfo = (AdInfo) buyObj;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // 应用名称
            if (!android.text.TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdReporter.setTitle(adInfo.adBaseInfo.appName);
                AdReporter.setCorporation(adInfo.adBaseInfo.corporationName);
                AdReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdReporter.setTitle(adInfo.adBaseInfo.productName);
            }
            AdReporter.setDescription(adInfo.adBaseInfo.adDescription);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up one decoded key in extras and, if its value is non-null, passes its toString() to
     * AdReporter.setExtra; a null map or a missing key leaves the reporter unchanged.
     */
    public void applyExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            Object title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (title != null) {
                AdReporter.setExtra(title.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result never depends on any state or input.
        return true;
    }

    @Override
    public void prepareWin() {
        long startTime = System.currentTimeMillis();
        // The win notice is sent only when the base class has stored winReportTag.
        if (winReportTag != null) {
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice());
            // String.replace swaps every occurrence, so with getBidPrice() at 350 and winPrice at
            // 300, each first placeholder becomes 350 and each second one becomes 300.
            String replaceWinReportTag = winReportTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getBidPrice())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceWinReportTag);
            // The callbacks given to setListener and setRetryPolicy only log, so a failed notice
            // has no effect on the bid.
            CachedStringRequest request = (CachedStringRequest) CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(replaceWinReportTag)
                    .setListener(response -> logResponse(response))
                    .setRetryPolicy(error -> logNoticeError(error))
                    .build();
            request.send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareLoss() {
        long startTime = System.currentTimeMillis();
        // The loss notice is sent only when lossReportTag is set; without a loserLoader an empty
        // source name goes into the comparisons.
        if (lossReportTag != null) {
            String loserAdn = loserLoader != null ? loserLoader.getRequestInfo().getSourceName() : "";
            int state = loserAdn.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATE_READY : STATE_NOT_READY;
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Three decoded source names each map to their own reason; any other losing source
            // falls back to a fourth.
            if (state == STATE_NOT_READY) {
                String str;
                if (loserAdn.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loserAdn.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loserAdn.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                reason = str;
            }

            // Three placeholders are filled: lossPrice, the numeric state and the reason. For
            // example, lossPrice 120 with STATE_NOT_READY puts 120 and 2 into the URL.
            String replaceLossReportTag = lossReportTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(state)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            // Both the template and the filled URL are logged so they can be compared.
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReportTag);
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceLossReportTag);
            CachedStringRequest request = (CachedStringRequest) CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                    .setUrl(replaceLossReportTag)
                    .setListener(response -> logBidResponse(response))
                    .setRetryPolicy(error -> logBidError(error))
                    .build();
            request.send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task only if the SDK already has a load manager; otherwise it calls
     * ensureInitialized and logs, and this call neither runs nor queues the runnable.
     */
    public void runWhenReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            ensureInitialized();
            logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Delegates to isReady, the same check requestBid uses before it asks for a token.
        boolean available = isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Starts one bid. When not ready it calls notifyNotReady and sends nothing.
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (isReady()) {
            String bidToken = fetchBidToken();
            // A null or empty token, as fetchBidToken returns when the SDK has no load manager, is
            // reported with code 504 before any request goes out.
            if (TextUtils.isEmpty(bidToken)) {
                reportFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049092L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The token, sceneId and bidType go to BiddingAdSource; the outcome comes back only
            // through this callback.
            BiddingAdSource.getInstance().requestBidding(bidToken, sceneId, String.valueOf(bidType), new BidCallback<KuaiShouS2SBiddingBean.Resp>() {

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    reportFailure(String.valueOf(510), error);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049092L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String message = ksOriginResponse.getErrorMsg();

                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // Only a result of 1 with at least one bid counts as a win, and only the first
                    // bid is used.
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {

                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String nurl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(nurl)) {
                                // The decoded placeholder in the win notice URL is replaced with
                                // the bid's ecpm, so an ecpm of 350 puts 350 at each occurrence.
                                nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }

                            // The first bid is rebuilt with bidEcpm set to ecpm and with the
                            // filled URL, so the serialized bidResponse carries the same price and
                            // URL that notifyBidWin receives. If building or printing throws, the
                            // code becomes 512 with a decoded message and the failure path below
                            // runs.
                            try {
                                // 重置价格与nurl链接
                                KuaiShouS2SBiddingBean.KsOriginResponse newResponse = ksOriginResponse.toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder()
                                                .setBidEcpm(ecpm)
                                                .setWinNoticeUrl(nurl)
                                                .build())
                                        .build();

                                bidResponse = JsonFormat.printToString(newResponse);
                                // Dividing ecpm by 100 gives the reported price, so 350 becomes
                                // 3.5.
                                Double price = adBids.getEcpm() / 100D;
                                notifyBidWin(KuaiShouBiddingAd.this, bidResponse, price, nurl, adBids.getLossNoticeUrl());
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1708241049092L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                // 出现异常, 暂且按失败处理
                                code = String.valueOf(512);
                                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }

                    // Non-winning results land here with the SDK's own code and message; a blank
                    // code becomes 512 and a blank message a decoded default.
                    code = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    message = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    reportFailure(code, message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049092L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            notifyNotReady();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK has no load manager, which requestBid reports as code 504.
     * Otherwise the token comes from getBidRequestToken on a scene built by createSceneBuilder.
     */
    private String fetchBidToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsScene.Builder sceneBuilder = createSceneBuilder();
        KsScene scene = sceneBuilder.build();
        String bidToken = loadManager.getBidRequestToken(scene);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    /**
     * sceneId must parse as a long, or Long.parseLong throws NumberFormatException.
     */
    public KsScene.Builder createSceneBuilder() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(sceneId));
        Map<String, String> extraMap = new HashMap<>();
        // Two decoded keys carry getUserId() and getSceneExtra() to the SDK as reward callback
        // data.
        extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSceneExtra());
        sceneBuilder.rewardCallbackExtraData(extraMap);
        // Scenes built before a bid has won go out without a bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneBuilder;
    }

    /**
     * Passes startLoad to ThreadUtils2.runOnMain instead of calling it directly, so the bid
     * callback does not run it inline.
     */
    private void reportFailure(String code, String message) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> {
            startLoad(code, message);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once when cancelled is set, so a cancelled loader sends no loss notice.
     */
    private void startLoad(String code, String message) {
        long startTime = System.currentTimeMillis();
        if (cancelled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Calls ensureInitialized, logs the code and message joined by a decoded separator, and
        // then sends the loss notice through prepareLoss.
        ensureInitialized();
        logInfo(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        prepareLoss();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Success handler for the win notice; it logs a fixed decoded message, not the response body.
     */
    private void logResponse(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the win notice; the VolleyError is ignored and only a fixed message is
     * logged.
     */
    private void logNoticeError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the loss notice; like the win handler, it logs a fixed message only.
     */
    private void logBidResponse(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the loss notice; the error details are not logged.
     */
    private void logBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point for other code to reach the private reportFailure, which sends the
     * failure through the same path as in-class failures.
     */
    public static void reportFailureStatic(KuaiShouBiddingAd customBiddingAd, String code, String message) {
        long startTime = System.currentTimeMillis();
        customBiddingAd.reportFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the serialized response, the price and both notice URLs to setAdInfo; onSuccess calls
     * it with the JSON stored in bidResponse.
     */
    public static void notifyBidWin(KuaiShouBiddingAd customBiddingAd, String innerBuyFunction, Double bidPrice, String winNoticeUrl, String lossNoticeUrl) {
        long startTime = System.currentTimeMillis();
        customBiddingAd.setAdInfo(innerBuyFunction, bidPrice, winNoticeUrl, lossNoticeUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
