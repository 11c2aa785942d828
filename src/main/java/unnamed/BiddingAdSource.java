/*
 * Sends a bid request for one ad position to a remote bidding service and hands the outcome to a
 * BidCallback as a KuaiShouS2SBiddingBean.Resp. requestBidding is the public entry point: it reads
 * a flag from AdConfigManager2 on each call. When the flag is on, it builds a JSON body and queues
 * a BaseJsonRequest on the shared RequestQueues queue. When it is off, it builds a protobuf Req
 * and sends it with ProtobufRequest. The JSON response is copied field by field into the same Resp
 * proto, so callers get one type on either path. A shared instance comes from getInstance through
 * the nested holder class, and most methods and callbacks time their own body.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手S2S竞价请求类（支持根据开关切换竞价接口）
 */
public class BiddingAdSource extends BaseRequester {
    /**
     * 单例模式实现 - 内部类延迟初始化
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized. Class initialization runs once even
         * with concurrent callers, so every getInstance call returns this one object.
         */
        private static final BiddingAdSource instance = new BiddingAdSource();

        /**
         * Private so the holder class itself is never instantiated; it only carries the static
         * instance.
         */
        private SingletonHolder() {
        }

        public static BiddingAdSource getInstance() {
            long start = System.currentTimeMillis();
            BiddingAdSource result = instance;
            long cost = System.currentTimeMillis() - start;
            // The elapsed time is printed only when it exceeds this fixed threshold. The same
            // check closes the other methods and callbacks below.
            if (cost > 1708241049103L) {
                System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Passes the application object from AppBootstrap to BaseRequester. The proto path later
     * builds its request with the inherited mContext. The constructor is public, so separate
     * instances can exist besides the shared one.
     */
    public BiddingAdSource() {
        super(AppBootstrap.getApplication());
    }

    /**
     * 获取单例实例
     */
    public static BiddingAdSource getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        BiddingAdSource result = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049103L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求竞价接口（保留proto形式）
     */
    private void requestBiddingViaProto(String widthSplash, String widthPx, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Builds a Req with widthSplash as the token (null becomes an empty string) and exactly
        // one AdImpInfo whose posId is widthPx parsed with Long.parseLong. A non-numeric widthPx
        // such as "abc" throws NumberFormatException before any request is sent. That exception is
        // not caught here, so it reaches requestBidding's caller instead of callback.onError. The
        // URL joins a token from DeviceInfoUtils with two decrypted parts and a timestamp.
        long start = System.currentTimeMillis();
        // 创建请求对象
        ProtobufRequest<KuaiShouS2SBiddingBean.Resp> request =
                ProtobufRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                        .setRequestBody(KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(NullSafeStrings.nullToEmpty(widthSplash)) // sdkToken
                                .addAdImpInfo( // 添加adImpInfo
                                        KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                                .setPosId(Long.parseLong(widthPx)) // posId
                                                .build())
                                .build())
                        .setUrl(DeviceInfoUtils.concatWithTimestamp(
                                DeviceInfoUtils.getTokenByType(),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        ))
                        .setMethod(com.android.volley.Request.Method.POST)
                        .setSuccessListener(response -> {
                            long start1 = System.currentTimeMillis();
                            // The response is converted to JSON text for the log only when logging
                            // is enabled. The proto itself is passed to the callback unchanged.
                            if (AppLog.isEnabled()) {
                                AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                            }
                            // 回调成功
                            callback.onSuccess(response);
                            long cost = System.currentTimeMillis() - start1;
                            if (cost > 1708241049103L) {
                                System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setErrorListener(error -> {
                            long start1 = System.currentTimeMillis();
                            // 回调失败
                            callback.onError(error.getMessage());
                            long cost = System.currentTimeMillis() - start1;
                            if (cost > 1708241049103L) {
                                System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        })
                        .build();
        // 发送请求
        request.send();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049103L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // The name string BaseRequester asks for is decrypted on every call, not cached.
        String result = StringCipher.decrypt(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049103L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // The host comes from UrlBuilder, while the proto path builds its URL from
        // DeviceInfoUtils.getTokenByType.
        String result = UrlBuilder.getTokenByType();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049103L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据开关调用不同接口请求竞价
     * （开关打开走JSON请求，关闭走proto请求）
     */
    public final void requestBidding(String widthSplash, String widthPx, String heightDp, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // The flag is read on every call, so a change applies from the next bid. On the JSON path,
        // the arguments shift position: the config tag lands in sendBiddingRequest's heightDp
        // parameter, and the caller's heightDp lands in embedWebScript. The proto path ignores
        // heightDp entirely.
        if (AdConfigManager2.getInstance().isSplashEnabled()) {
            // 开关打开：走JSON请求
            sendBiddingRequest(widthSplash, widthPx, AdConfigManager2.getInstance().getAdConfigTag(), heightDp, callback);
        } else {
            // 开关关闭：走proto请求
            requestBiddingViaProto(widthSplash, widthPx, callback);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049103L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送竞价请求
     */
    private void sendBiddingRequest(String widthSplash, String widthPx, String heightDp, String embedWebScript,
                                    BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // A fixed decrypted URL, unlike the proto path's timestamped one.
        String url = StringCipher.decrypt(new byte[]{}, new byte[]{});
        // 构建请求参数
        try {
            // The body has three top-level fields taken from the config tag, the caller's heightDp
            // and widthSplash. It also has an array holding one object with widthPx and the
            // integer 1. Here widthPx stays a string and is not parsed, so a non-numeric value
            // does not throw on this path.
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), heightDp);
            jsonParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), embedWebScript);
            jsonParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), widthSplash);
            JSONArray adInfoList = new JSONArray();
            JSONObject adInfo = new JSONObject();
            adInfo.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), widthPx);
            adInfo.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
            // Setting index 0 of the empty array gives it exactly one element.
            adInfoList.put(0, adInfo);

            jsonParams.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), adInfoList);

            // The URL and body are logged between two verboseLong markers on every call, without
            // the isEnabled check the proto path uses.
            AppLog.verboseLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + jsonParams.toString());
            AppLog.verboseLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));

            // 创建请求
            BaseJsonRequest jsonRequest = new BaseJsonRequest(
                    com.android.volley.Request.Method.POST,
                    url,
                    jsonParams,
                    response -> {
                        long start1 = System.currentTimeMillis();
                        // Logs the URL and raw response between the same pair of markers as the
                        // request.
                        AppLog.verboseLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
                        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + response.toString());
                        AppLog.verboseLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // 开关走JsonRequest请求：解析JSON响应
                        try {
                            // 解析顶层原始响应字段（对应proto的KsOriginResponse）
                            long result = response.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
                            // The optX calls return defaults instead of throwing when a field is
                            // missing: result and llsid become -1, and strings become empty. A
                            // response without llsid therefore yields requestId "-1".
                            String errorMsg = response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""));

                            JSONArray adBidsArray = response.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // A missing or empty array leaves the Resp with no AdBids. Entries
                            // that are not JSON objects are skipped, so the output can hold fewer
                            // bids than the input array.
                            if (adBidsArray != null && adBidsArray.length() > 0) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    JSONObject adBidJson = adBidsArray.optJSONObject(i);
                                    if (adBidJson != null) {
                                        // A missing creativeId becomes -1, and a missing ecpm or
                                        // bidEcpm becomes 0. Reading them with optLong keeps the
                                        // full 64-bit range the proto fields hold.
                                        KuaiShouS2SBiddingBean.AdBids adBid = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBidJson.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1))
                                                .setEcpm(adBidJson.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0)) // 注意：proto是int64类型，optLong需对应
                                                .setBidEcpm(adBidJson.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0))
                                                .setWinNoticeUrl(adBidJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(adBidJson.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                .build();
                                        originResponseBuilder.addAdBids(adBid);
                                    }
                                }
                            }
                            // requestId is llsid written as decimal text; for example, llsid 12345
                            // gives "12345".
                            callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(originResponseBuilder.build())
                                    .build());
                        } catch (Exception e) {
                            // onSuccess is called inside the try, so an exception thrown from it
                            // is also reported through onError after onSuccess has run.
                            callback.onError(e.getMessage());
                        }
                        long cost = System.currentTimeMillis() - start1;
                        if (cost > 1708241049103L) {
                            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long start1 = System.currentTimeMillis();
                        // Fallback message used when the error object is null; a non-null error
                        // whose message is null still replaces it.
                        String errorMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        AppLog.verboseLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
                        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                        AppLog.verboseLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // The callback gets only the message text, which is the same shape the
                        // proto path's error listener passes.
                        callback.onError(errorMsg);
                        long cost = System.currentTimeMillis() - start1;
                        if (cost > 1708241049103L) {
                            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
            );

            // 添加到请求队列
            RequestQueues.getQueue(AppBootstrap.getApplication()).add(jsonRequest);

        } catch (Exception e) {
            // If building the body or the request throws, nothing is queued and the message goes
            // to onError.
            callback.onError(e.getMessage());
        }
        // Times only the building and queueing done here; each response handler above times itself
        // separately.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049103L) {
            System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
