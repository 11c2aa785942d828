/*
 * Runs a server-to-server bid for one ad slot and turns the outcome into either stored bid data or
 * a coded failure. requestBidding sends the bid id, app id, slot code and, when configured, a
 * custom parameter through the shared CsjBiddingClient. A usable response is passed on the main
 * thread to setAdInfo with markup, price and JSON lists of win and loss notice URLs, while client
 * failures and rejected responses go through postResult to handleResult on the main thread.
 * buildAdSlot later attaches the markup kept in bidAdm to the AdSlot, and reportLoss may rewrite
 * it first. prepareWin, prepareLoss and sendLossNotice send notice URLs whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdAdapter extends AbstractBiddingLoader {

    /**
     * Markup from the latest bid response. It is assigned before the status check in onResponse,
     * so a rejected response also overwrites it, possibly with an empty value. buildAdSlot sends
     * it only when non-empty, and reportLoss edits it in place.
     */
    public String bidAdm;
    /**
     * Not assigned in this class; when true, buildAdSlot also calls supportRenderControl on the
     * builder.
     */
    public boolean renderControlEnabled;

    /**
     * Passes every argument unchanged to AbstractBiddingLoader, which holds the shared fields used
     * below, such as codeId, bidAppId and logTag.
     */
    public BiddingAdAdapter(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener2, AdViewState adShowView, String reportActivity) {
        super(context, adLoaderBase, configItem, adListener2, adShowView, reportActivity);
    }

    /**
     * Subclasses supply this. A null or empty value makes requestBidding post code 504 without
     * contacting the bidding client.
     */
    public abstract String getBidId();

    /**
     * Unconditionally true; this class adds no enabling condition of its own.
     */
    @Override
    public boolean isEnabled() {
        long r = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Unconditionally true, like isEnabled.
     */
    @Override
    public boolean isAvailable() {
        long r = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 广告对象，默认为空，其类名会在出错时上报
     */
    public Object getAdObject() {
        long r = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Null here, so reportErrorInfo has no class name to report unless a subclass overrides
        // this.
        return null;
    }

    /**
     * Returns as soon as the request is dispatched; the outcome arrives later through the
     * callback. When canRequest is false, only finishLoss runs and no callback follows.
     */
    @Override
    public void requestBidding() {
        long r = System.currentTimeMillis();

        if (canRequest()) {
            // TextUtils.isEmpty treats null as empty, so both cases end here with 504 through
            // postResult and the asynchronous handleResult path.
            if (TextUtils.isEmpty(getBidId())) {
                postResult(String.valueOf(504), DecodeUtil.decode(new byte[]{}, new byte[]{}));

                long cost = System.currentTimeMillis() - r;
                if (cost > 1708241049562L) {
                    System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // One client instance from the singleton holder is shared by every adapter.
            CsjBiddingClient biddingClient = CsjBiddingClient.SingletonHolder.INSTANCE;
            String bidId = getBidId();
            // The inherited ids and parameter are read once here, so changes to those fields after
            // dispatch do not affect this request.
            String appId = bidAppId;
            String slotCodeId = codeId;
            String bidParam = customBidParam;

            BidCallback<CSJS2SBiddingBean.Resp> callback = new BidCallback<CSJS2SBiddingBean.Resp>() {

                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp s2sBid) {
                    long r = System.currentTimeMillis();
                    // 切回主线程处理竞价结果
                    ThreadUtils2.runOnMain(() -> onResponse(s2sBid));
                    long cost = System.currentTimeMillis() - r;
                    if (cost > 1708241049538L) {
                        System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long r = System.currentTimeMillis();
                    final String message = TextUtils.isEmpty(msg) ? DecodeUtil.decode(new byte[]{}, new byte[]{}) : msg;

                    postResult(String.valueOf(510), message);

                    long cost = System.currentTimeMillis() - r;
                    if (cost > 1708241049538L) {
                        System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Runs on the main thread. The response is accepted only when its status string
                // equals one fixed expected value and its markup is non-empty; anything else falls
                // through to postResult.
                private void onResponse(CSJS2SBiddingBean.Resp bidding) {
                    long r = System.currentTimeMillis();

                    String result = String.valueOf(bidding.getStatusCode());
                    if (TextUtils.isEmpty(result)) {
                        result = String.valueOf(512);
                    }
                    bidAdm = bidding.getAdm();

                    if (DecodeUtil.decode(new byte[]{}, new byte[]{}).equals(result) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            // The price goes through its string form into a Double. If parsing or
                            // the steps below throw, the code becomes 512 and the failure path
                            // below runs, with bidAdm still holding the markup.
                            Double price = Double.parseDouble(String.valueOf(bidding.getPrice()));

                            // Both URL lists are serialized as JSON string arrays, for example two
                            // URLs u1 and u2 become ["u1","u2"]. This is the same form prepareWin
                            // and prepareLoss parse from their report tags.
                            ProtocolStringList winWithArray = bidding.getWinNoticeUrlList();
                            ProtocolStringList loseWithArray = bidding.getLossNoticeUrlList();

                            sendBidResult(BiddingAdAdapter.this, bidAdm, price, JSON.toJSONString(winWithArray), JSON.toJSONString(loseWithArray));

                            long cost = System.currentTimeMillis() - r;
                            if (cost > 1708241049538L) {
                                System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here keeps an accepted bid away from postResult, so
                            // handleResult runs only for failures.
                            return;
                        } catch (Exception e) {
                            result = String.valueOf(512);
                        }
                    }

                    // The failure code is the response status or 512, and the message is the
                    // response description or a fixed fallback when that is empty.
                    String msg = bidding.getDesc();
                    postResult(result, TextUtils.isEmpty(msg) ? DecodeUtil.decode(new byte[]{}, new byte[]{}) : msg);

                    long cost = System.currentTimeMillis() - r;
                    if (cost > 1708241049538L) {
                        System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            //如果开启自定义竞价，则走自定义竞价接口；否则走标准的竞价接口
            if (AdConfigManager2.getInstance().isCustomBiddingEnabled()) {
                // Only the custom route sends customBidParam; both routes use the same callback.
                biddingClient.requestCustomBidding(bidId, appId, slotCodeId, bidParam, callback);
            } else {
                biddingClient.requestBidding(bidId, appId, slotCodeId, callback);
            }
        } else {
            finishLoss();
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through postResult. When skipRequest is set, the result is dropped.
     * Otherwise preLoad runs, then sendMessage with code, a fixed separator and message, for
     * example 510 plus separator plus the client message, then prepareLoss fires any configured
     * loss notices.
     */
    private void handleResult(String r0, String r1) {
        long r = System.currentTimeMillis();

        if (skipRequest) {
            long cost = System.currentTimeMillis() - r;
            if (cost > 1708241049562L) {
                System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        preLoad();
        sendMessage(r0 + DecodeUtil.decode(new byte[]{}, new byte[]{}) + r1);
        prepareLoss();

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so subclasses cannot bypass the main-thread hop. The call returns before handleResult
     * runs, which lets background callbacks use it directly.
     */
    public final void postResult(String r2, String r3) {
        long r = System.currentTimeMillis();

        ThreadUtils2.runOnMain(() -> BiddingAdAdapter.this.handleResult(r2, r3));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the app screen size as the default: pixels for the image size and dp for the express
     * view. For example, 1080x2340 px at density 3 gives about 360x780 dp.
     */
    public AdSlot buildAdSlot() {
        long r = System.currentTimeMillis();

        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder adBuilder = new AdSlot.Builder()
                .setCodeId(codeId) //广告代码ID
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .setUserID(getUserId())                        //用户id
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);

        // Runs after the base settings and before withBid, so an override sees and can change the
        // builder at this point.
        applyBuilderParams(adBuilder);

        if (renderControlEnabled) {
            adBuilder.supportRenderControl();
        }

        // A slot built before any accepted bid, or after an empty markup, goes out without bid
        // markup.
        if (!TextUtils.isEmpty(bidAdm)) {
            adBuilder.withBid(bidAdm);
        }

        //开屏广告按容器尺寸设置图片和模板尺寸，容器尚无尺寸时用屏幕尺寸
        if (getAdSourceType() == AdSourceType.SPLASH && viewState != null) {
            ViewGroup group = viewState.getContainer();

            // Without a container, the screen sizes set above stay in place. A container that is
            // not laid out yet reports 0 for width or height, so the else branch repeats the
            // screen sizes.
            if (group != null) {
                int iWidth = group.getWidth();
                int iHeight = group.getHeight();

                if (iWidth > 0 && iHeight > 0) {
                    adBuilder.setImageAcceptedSize(iWidth, iHeight);
                    adBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(iWidth), SizeUtils.px2dp(iHeight));
                } else {
                    adBuilder.setImageAcceptedSize(width, height);
                    adBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                }
            }
        }

        AdSlot adSlot = adBuilder.build();

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 通过 context 创建 TTAdNative
     */
    public TTAdNative createAdNative2() {
        long r = System.currentTimeMillis();

        // Creates a new TTAdNative from the stored context on each call.
        TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(context); //获取广告类对象

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * 上报广告错误信息
     */
    @Override
    public void reportErrorInfo() {
        long r = System.currentTimeMillis();

        // Stays null unless the payload carries the expected key; the finally block reports fields
        // only when this was built.
        JSONObject extJson = null;

        try {
            try {
                // A payload of another type fails the cast, and a malformed nested JSON string
                // throws. Both land in the catch, which logs and reports the ad object's class
                // name only on this failure path.
                JSONObject reportErrorPayload = (JSONObject) getReportPayload();
                if (reportErrorPayload != null && reportErrorPayload.has(DecodeUtil.decode(new byte[]{}, new byte[]{}))) {
                    // The nested object is parsed from one payload field, then two top-level
                    // payload fields are copied into it, stored as null when missing.
                    extJson = new JSONObject(reportErrorPayload.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{})));
                    extJson.put(DecodeUtil.decode(new byte[]{}, new byte[]{}), reportErrorPayload.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
                    extJson.put(DecodeUtil.decode(new byte[]{}, new byte[]{}), reportErrorPayload.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
                }
            } catch (Throwable ignored) {
                AdLogUtil.e(null, DecodeUtil.decode(new byte[]{}, new byte[]{}));

                if (getAdObject() != null) {
                    AdReporter.reportClassName(getAdObject().getClass().getName());
                }
            }
        } finally {
            // Runs after the catch as well. If a put threw after extJson was assigned, the partly
            // filled object is still reported, and missing fields go out as null.
            if (extJson != null) {
                AdReporter.reportTitle(extJson.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportPrice(extJson.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportSource(extJson.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportAdvertiser(extJson.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
                AdReporter.reportMediaUrl(extJson.optString(DecodeUtil.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With the config flag on, primeRit and adloadSeq from the inherited fields are set on the
     * builder and logged with codeId. Otherwise only codeId is logged and the builder is left
     * unchanged.
     */
    public void applyBuilderParams(AdSlot.Builder builder) {
        long r = System.currentTimeMillis();

        if (AdConfigManager2.getInstance().isPrimeRitEnabled()) {
            AdLogUtil.i(logTag, DecodeUtil.decode(new byte[]{}, new byte[]{}) + codeId + DecodeUtil.decode(new byte[]{}, new byte[]{}) + primeRit + DecodeUtil.decode(new byte[]{}, new byte[]{}) + adloadSeq);

            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adloadSeq);
        } else {
            AdLogUtil.i(logTag, DecodeUtil.decode(new byte[]{}, new byte[]{}) + codeId + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞胜通知
     */
    @Override
    public void prepareWin() {
        long r = System.currentTimeMillis();

        // Does nothing unless winReportTag is set and canRequest allows it. Each URL in the parsed
        // list is sent once with the application context, and the null check covers a parse that
        // yields no list.
        if (winReportTag != null && canRequest()) {
            List<String> winList = JSON.parseArray(winReportTag, String.class);
            if (winList != null) {
                for (String winItem : winList) {
                    CachedStringRequest request = CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                            .setUrl(winItem)
                            .setListener(BiddingAdAdapter.this::onReportSuccess)
                            .setRetryPolicy(BiddingAdAdapter.this::onReportFailure).build();
                    request.send();
                }
            }
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareLoss() {
        long r = System.currentTimeMillis();

        // Same gate as prepareWin, but for lossReportTag. The reason text depends on the source
        // type of loserLoader, and without that loader the reason is empty.
        if (lossReportTag != null && canRequest()) {
            String reason;

            AdLoader loader = loserLoader;
            if (loader != null) {
                String sourceType = loader.getAdSource().getSourceType();
                int index = -1;
                // The hash narrows the match and equals confirms it, so a different string with a
                // colliding hash keeps index -1 and, with it, an empty reason.
                switch (sourceType.hashCode()) {

                    case -1818601297:
                        if (sourceType.equals(DecodeUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;

                    case -660666483:
                        if (sourceType.equals(DecodeUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;

                    case 70423:
                        if (sourceType.equals(DecodeUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;

                    case 93498907:
                        if (sourceType.equals(DecodeUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;

                    case 1202078029:
                        if (sourceType.equals(DecodeUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;

                    default:
                        break;
                }

                // Maps each of the five matched types to its own fixed reason text; unmatched
                // types get an empty reason.
                switch (index) {

                    case 0:
                        reason = DecodeUtil.decode(new byte[]{}, new byte[]{});
                        break;

                    case 1:
                        reason = DecodeUtil.decode(new byte[]{}, new byte[]{});
                        break;

                    case 2:
                        reason = DecodeUtil.decode(new byte[]{}, new byte[]{});
                        break;

                    case 3:
                        reason = DecodeUtil.decode(new byte[]{}, new byte[]{});
                        break;

                    case 4:
                        reason = DecodeUtil.decode(new byte[]{}, new byte[]{});
                        break;

                    default:
                        reason = "";

                }
            } else {
                reason = "";
            }

            List<String> loseList = JSON.parseArray(lossReportTag, String.class);

            if (loseList != null) {
                // Three placeholder replacements run in order: one with a fixed value, one with
                // lossPrice, one with reason. String.replace changes every occurrence and leaves a
                // URL without that placeholder as it is.
                for (String loseItem : loseList) {
                    //将链接中的宏替换为本次的竞败价格和竞败原因
                    String requestUrl = loseItem.replace(DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}))
                            .replace(DecodeUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(lossPrice))
                            .replace(DecodeUtil.decode(new byte[]{}, new byte[]{}), reason);

                    AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}) + String.valueOf(lossPrice) + DecodeUtil.decode(new byte[]{}, new byte[]{}) + reason);

                    // The success and failure callbacks here only log.
                    CachedStringRequest request = CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                            .setUrl(requestUrl)
                            .setListener(BiddingAdAdapter.this::onBidSuccess)
                            .setRetryPolicy(BiddingAdAdapter.this::onBidFailure).build();
                    request.send();
                }
            }
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base loss notice first, then sends each URL from lossReportTag after one fixed
     * placeholder replacement. This path has no canRequest check, unlike prepareLoss.
     */
    @Override
    public void sendLossNotice() {
        long r = System.currentTimeMillis();

        super.sendLossNotice();

        List<String> lossList = JSON.parseArray(lossReportTag, String.class);
        if (lossList != null) {
            for (String lossItem : lossList) {
                String requestUrl = lossItem.replace(DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}));

                AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}) + requestUrl);

                CachedStringRequest request = CachedStringRequest.createBuilder(AppBootstrap.getApplication())
                        .setUrl(requestUrl)
                        .setListener(BiddingAdAdapter.this::onLoadSuccess)
                        .setRetryPolicy(BiddingAdAdapter.this::onLoadFailure).build();
                request.send();
            }
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long r = System.currentTimeMillis();

        // Scales winPrice down by 1000 and then by 100, for example 250000 becomes 2.5.
        double lossWPrice = winPrice / 1000.0D / 100.0D;

        // Unless ads are disabled, a placeholder in bidAdm is replaced with that price, so a later
        // buildAdSlot sends the edited markup. super.reportLoss runs in both branches.
        if (!AdConfigManager2.getInstance().isAdDisabled()) {
            bidAdm = bidAdm.replace(DecodeUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(lossWPrice));

            AdLogUtil.d(logTag, DecodeUtil.decode(new byte[]{}, new byte[]{}) + getPositionId() + DecodeUtil.decode(new byte[]{}, new byte[]{}) + getSourceId() + DecodeUtil.decode(new byte[]{}, new byte[]{}) + lossWPrice + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLogUtil.d(logTag, DecodeUtil.decode(new byte[]{}, new byte[]{}) + getPositionId() + DecodeUtil.decode(new byte[]{}, new byte[]{}) + getSourceId() + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }

        super.reportLoss();

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map does nothing. Each of the two entries is logged, and it is reported as the bid id
     * or slot id only when it is a String.
     */
    public void reportMapValues(Map<String, Object> map) {
        long r = System.currentTimeMillis();

        if (map != null) {
            Object content = map.get(DecodeUtil.decode(new byte[]{}, new byte[]{}));
            Object title = map.get(DecodeUtil.decode(new byte[]{}, new byte[]{}));

            AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}) + content);
            AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}) + title);

            if (content instanceof String) {
                AdReporter.reportBidId((String) content);
            }

            if (title instanceof String) {
                AdReporter.reportSlotId((String) title);
            }
        }

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley callbacks for the requests sent by sendLossNotice. Both only log, and the response
     * body is ignored.
     */
    private void onLoadFailure(VolleyError error) {
        long r = System.currentTimeMillis();

        AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadSuccess(String response) {
        long r = System.currentTimeMillis();

        AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callbacks for the loss notices from prepareLoss; logging only.
     */
    private void onBidFailure(VolleyError error) {
        long r = System.currentTimeMillis();

        AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidSuccess(String response) {
        long r = System.currentTimeMillis();

        AdLogUtil.d(logTag + DecodeUtil.decode(new byte[]{}, new byte[]{}), DecodeUtil.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callbacks for the win notices from prepareWin; logging only.
     */
    private void onReportFailure(VolleyError error) {
        long r = System.currentTimeMillis();

        AdLogUtil.d(logTag, DecodeUtil.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onReportSuccess(String response) {
        long r = System.currentTimeMillis();

        AdLogUtil.d(logTag, DecodeUtil.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helper called from onResponse on the main thread; it forwards the markup, price and
     * JSON URL lists unchanged to the adapter's setAdInfo.
     */
    public static void sendBidResult(BiddingAdAdapter adapter, String admString, Double amount, String winArr, String loseArr) {
        long r = System.currentTimeMillis();

        adapter.setAdInfo(admString, amount, winArr, loseArr);

        long cost = System.currentTimeMillis() - r;
        if (cost > 1708241049562L) {
            System.out.println(cost + DecodeUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
