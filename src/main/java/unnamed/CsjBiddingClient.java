/*
 * Sends server-to-server bidding requests for CSJ ad slots as protobuf requests and reports the
 * bid through a BidCallback. requestBidding sends a CSJS2SBiddingBean request and forwards its
 * response unchanged. requestCustomBidding sends a custom BidRequest and converts the returned
 * BidResponse into the same CSJS2SBiddingBean.Resp shape, so both paths hand callers one response
 * type. SingletonHolder keeps a shared instance, and the requester is bound to the application
 * object from AppBootstrap. Each method measures its own duration and prints it only when it
 * passes a fixed threshold.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * Description：CSJ bidding竞价请求客户端
 */
public final class CsjBiddingClient extends BaseRequester {

    public CsjBiddingClient() {
        // The requester is bound to the application object from AppBootstrap, not to a caller's
        // context, so the mContext used by both request builders comes from BaseRequester.
        super(AppBootstrap.getApplication());
    }

    public static class SingletonHolder {
        /**
         * INSTANCE is created the first time SingletonHolder is accessed, and the JVM's class
         * initialization runs that creation once, even when several threads reach it.
         */
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    /**
     * csj request
     *
     * @param requestId 作为 token 传递
     * @param codeId    csj_codeid
     * @param tposId    tposId
     * @param callback 请求结果回调
     */
    public final void requestBidding(String requestId, String codeId, String tposId,
                               BidCallback<CSJS2SBiddingBean.Resp> callback) {
        // The caller's requestId travels as the token after passing through nullToEmpty. The
        // single ad slot id is concatenated in a fixed order: a decoded piece, the settings value
        // from AppBootstrap, another piece, codeId, a third piece and tposId.
        long startTime = System.currentTimeMillis();
        // build req data
        CSJS2SBiddingBean.Req d2s = CSJS2SBiddingBean.Req.newBuilder()
                .setToken(NullSafeStrings.nullToEmpty(requestId))
                .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AppBootstrap.getSettingsValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tposId)
                        .build();

        // The default Resp instance is given to the builder as the prototype of the response type.
        // The URL comes from UrlBuilder.concatWithTimestamp, applied to the token-type base and
        // two decoded parts, and method 1 is passed as is.
        ProtobufRequest<CSJS2SBiddingBean.Resp> request =
                ProtobufRequest
                        .newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                        .setRequestBody(d2s)
                        .setUrl(UrlBuilder.concatWithTimestamp(
                                UrlBuilder.getTokenByType(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .setMethod(1)
                        .onSuccess(response -> {
                            long callbackStart = System.currentTimeMillis();
                            // The response is formatted as JSON text only when logging is enabled,
                            // which skips the formatting cost otherwise; the callback runs in both
                            // cases.
                            if (AppLog.isEnabled()) {
                                String quotePlus = StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + JsonFormat.printToString(response);
                                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), quotePlus);
                            }
                            callback.onSuccess(response);
                            // 耗时超过阈值时打印
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            long callbackThreshold = 1708241049574L;
                            if(callbackElapsed > callbackThreshold){
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .onError(volleyError -> {
                            long errorStart = System.currentTimeMillis();
                            // Only the error's message string reaches the callback, and
                            // Throwable.getMessage() can be null; the VolleyError object itself is
                            // not passed on.
                            callback.onError(volleyError.getMessage());
                            long errorElapsed = System.currentTimeMillis() - errorStart;
                            long errorThreshold = 1708241049574L;
                            if(errorElapsed > errorThreshold){
                                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .build();

        // 发出请求
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708241049574L;
        if(elapsed > threshold){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * CSJ 自定义协议参数接口 对接，用于参数传递
     *
     * @param requestId  作为 sdk token 传递
     * @param codeId     csj_codeid
     * @param tposId     tposId
     * @param ip         请求 ip
     * @param callback   自实现的bidding回调处理
     */
    public final void requestCustomBidding(String requestId, String codeId, String tposId, String ip,
                                     BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Unlike requestBidding, the request id here is the session id from EventReporter4, and
        // the caller's requestId goes into sdkToken. The ip is passed through nullToEmpty, and the
        // slot id is composed the same way as in requestBidding.
        ProtobufRequest<CSJS2SBiddingCustomBean.BidResponse> request = ProtobufRequest
                .newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .useDefaults()
                .setRequestBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(NullSafeStrings.nullToEmpty(EventReporter4.getSessionId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(NullSafeStrings.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + AppBootstrap.getSettingsValue()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + codeId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + tposId)
                                .build())
                        .setSdkToken(NullSafeStrings.nullToEmpty(requestId)) // 以客户端 requestId 作为TOKEN传递
                        .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(1)
                .onSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Unlike requestBidding, the response is formatted and logged on every
                    // success, whether or not AppLog.isEnabled() is true.
                    String addAdSettings = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + JsonFormat.printToString(response);

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), addAdSettings);

                    // Status code, reason and description are copied before any ad is checked, so
                    // callers still receive them when no ad comes back.
                    CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is read and any later ads are ignored; for example, a
                    // price of 250 becomes 2.5 in the Resp.
                    if (response.getAdsCount() > 0) {
                        respBuilder.setPrice(response.getAds(0).getPrice() / 100.0); // 价格按 1/100 换算
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // The adm and notice URLs are copied only when the creative has at least
                        // one win or loss notice URL; a creative with neither gives a Resp with a
                        // price but no adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            respBuilder.setAdm(creative.getAdm());
                            for (String winUrl : creative.getWinNoticeUrlList()) {
                                respBuilder.addWinNoticeUrl(winUrl);
                            }
                            for (String lossUrl : creative.getLossNoticeUrlList()) {
                                respBuilder.addLossNoticeUrl(lossUrl);
                            }
                        }
                    }
                    // The converted Resp goes to the same callback type as in requestBidding, so
                    // callers handle both protocols alike.
                    callback.onSuccess(respBuilder.build());
                    // 耗时超过阈值时打印
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    long callbackThreshold = 1708241049574L;
                    if(callbackElapsed > callbackThreshold){
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(volleyError -> {
                    long errorStart = System.currentTimeMillis();
                    // As in requestBidding, only the error message, which may be null, is handed
                    // to the callback.
                    callback.onError(volleyError.getMessage());
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    long errorThreshold = 1708241049574L;
                    if(errorElapsed > errorThreshold){
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708241049574L;
        if(elapsed > threshold){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708241049574L;
        if(elapsed > threshold){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
