/*
 * Sends one real-time bid request for a single ad slot and turns the answer into a
 * GDTS2SBiddingBean.Resp that is handed to a BidCallback. requestBid is the entry point and picks
 * one of two transports by a config flag. requestBidJson fills a BidRequest object, serializes it
 * with fastjson, posts it through a Volley queue, and then rebuilds the protobuf response field by
 * field from the returned JSON. requestBidProto builds the protobuf Req directly and sends it with
 * ProtobufRequest, which delivers an already parsed Resp. Both paths take the same app, screen,
 * network and device-identity values, and the one instance is created lazily through
 * SingletonHolder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.App;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Device;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.DeviceExt;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Ext;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Geo;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Imp;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Req;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Resp;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Video;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通 ADX 广告服务数据获取
 */
public final class GdtBidRequester extends BaseRequester {

    /**
     * Builds the JSON request and queues it without waiting: the method returns right after add,
     * and the callback runs later from one of the two listeners. The request object stays captured
     * by the success listener, which reads its device size as fallback values.
     */
    private void requestBidJson(String appId, String adPosId, String buyerId, String ip,
            BidCallback<Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        // The request id and the impression id both come from the same session id, so the two ids
        // are equal within one call.
        request.requestId = EventReporter4.getSessionId();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = EventReporter4.getSessionId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video slot takes the app screen size, while the device block below takes the full
        // screen height and the app screen width.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = adPosId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        request.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo3.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // 网络连接类型 type
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the library network type onto numeric connection codes, for example NETWORK_WIFI
        // gives 2 and NETWORK_4G gives 6. Every type not named in this chain falls through to 0.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            // 有线网络
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            // 无线网络
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            // 2G
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            // 3G
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            // 4G
            device.connectionType = 6;
        } else {
            // 未知
            device.connectionType = 0;
        }
        // advertisingId holds the value from getImei, and didMd5 is the MD5 of that same value, so
        // both fields change together if the source changes.
        device.advertisingId = DeviceInfo3.getImei(AppBootstrap.getApplication());
        device.didMd5 = HashUtil.stringMd5(device.advertisingId);
        // The caller's ip is only sent on this JSON path; the protobuf path takes no ip.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        // 制造商
        device.make = Build.MANUFACTURER;
        // 型号
        device.model = Build.MODEL;
        // 操作系统
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 操作系统版本
        device.osVersion = Build.VERSION.RELEASE;
        // 设备类型
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 操作系统语言
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The extension carries the OAID kept in the preference store and the id from
        // getDeviceIdOrFallback.
        BidRequest.Device.DeviceExtension extension = new BidRequest.Device.DeviceExtension();
        extension.oaid = AppBootstrap.getPrefStore().getOaid();
        extension.androidId = DeviceInfoUtils.getDeviceIdOrFallback(AppBootstrap.getApplication());
        device.ext = extension;
        request.device = device;
        BidRequest.BidExtension bidExtension = new BidRequest.BidExtension();
        bidExtension.buyerId = buyerId;
        request.ext = bidExtension;
        String url =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        // This try covers only serialization and queuing. Exceptions thrown later inside the
        // listeners are not caught here, because those lambdas run after this method has returned.
        try {
            // fastjson writes BidRequest to text, and org.json parses that text back, because
            // BaseJsonRequest takes a JSONObject body.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(request));
            // Logs the target url and the full request body between two verbose lines, before the
            // request is sent.
            AppLog.verboseLong(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.i(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.i(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + jsonObject.toString());
            AppLog.verboseLong(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The POST goes onto the shared application queue; the first lambda handles a parsed
            // JSON reply and the second handles a failed request.
            RequestQueues.getQueue(AppBootstrap.getApplication())
                    .add(new BaseJsonRequest(Request.Method.POST, url, jsonObject,
                            (response) -> {
                                // Start time for this listener's own timing check at its end.
                                long callbackStart = System.currentTimeMillis();
                                // Logs the url and the raw JSON reply before any parsing, so the
                                // reply shows up in the log even if parsing fails.
                                AppLog.verboseLong(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AppLog.i(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                                AppLog.i(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                                AppLog.verboseLong(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                // Parsing sits in its own try so that a bad field ends in onError
                                // instead of an exception escaping the listener.
                                try {
                                    // The top-level fields use optString with an empty default, so
                                    // a missing key becomes "" rather than null. That matters
                                    // because protobuf string setters reject null.
                                    GDTS2SBiddingBean.Resp.Builder respBuilder =
                                                GDTS2SBiddingBean.Resp.newBuilder()
                                                    .setId(
                                                        response.optString(
                                                            StringDecoder.decode(
                                                                new byte[]{}, new byte[]{}),
                                                            ""))
                                                    .setBidid(
                                                        response.optString(
                                                            StringDecoder.decode(
                                                                new byte[]{}, new byte[]{}),
                                                            ""))
                                                    .setCur(
                                                        response.optString(
                                                            StringDecoder.decode(
                                                                new byte[]{}, new byte[]{}),
                                                            ""))
                                                    .setToken(response.optString(
                                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                        ""))
                                                    .setNbr(response.optString(
                                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                        ""));
                                    // An absent or empty seatbid array leaves the response with no
                                    // seat bids, and onSuccess is still called with it.
                                    JSONArray seatbidJsonArray =
                                                response.optJSONArray(
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (null != seatbidJsonArray && seatbidJsonArray.length() > 0) {
                                        // seat_bid_loop
                                        for (int i = 0; i < seatbidJsonArray.length(); i++) {
                                            JSONObject seatbidJsonObject =
                                                        seatbidJsonArray.optJSONObject(i);
                                            // optJSONObject returns null for entries that are not
                                            // objects, so such entries are skipped without an
                                            // error.
                                            if (null != seatbidJsonObject) {
                                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder =
                                                            GDTS2SBiddingBean.SeatBid.newBuilder()
                                                                .setSeat(seatbidJsonObject.optString(
                                                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                    ""));
                                                // Each seat gets its own builder, and its bids are
                                                // added one by one before the seat is built.
                                                JSONArray bidJsonArray = seatbidJsonObject
                                                        .optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                if (null != bidJsonArray && bidJsonArray.length() > 0) {
                                                    // bid_loop
                                                    for (int j = 0; j < bidJsonArray.length(); j++) {
                                                        JSONObject bidJsonObject =
                                                                    bidJsonArray.optJSONObject(j);
                                                        if (null != bidJsonObject) {
                                                            // Price is read as a string and then parsed.
                                                            // optString turns a JSON number such as 12.5 into
                                                            // "12.5", which gives 12.5; a missing key uses the
                                                            // decoded default. Text that is not numeric throws
                                                            // NumberFormatException, which sends the whole reply
                                                            // to onError.
                                                            seatBidBuilder.addBid(
                                                                GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(
                                                                        Double.parseDouble(bidJsonObject
                                                                            .optString(
                                                                                StringDecoder.decode(new byte[]{},
                                                                                    new byte[]{}),
                                                                                StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                                    .setLurl(bidJsonObject.optString(
                                                                        StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}),
                                                                        ""))
                                                                    .setNurl(bidJsonObject.optString(
                                                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                        ""))
                                                                    .setId(
                                                                        bidJsonObject.optString(
                                                                            StringDecoder.decode(
                                                                                new byte[]{}, new byte[]{}),
                                                                            ""))
                                                                    .setImpid(bidJsonObject.optString(
                                                                        StringDecoder.decode(
                                                                            new byte[]{}, new byte[]{}),
                                                                        ""))
                                                                    .setCid(bidJsonObject.optString(
                                                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                        ""))
                                                                    .setCrid(bidJsonObject.optString(
                                                                        StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}),
                                                                        ""))
                                                                    .setBundle(
                                                                        bidJsonObject.optString(
                                                                            StringDecoder.decode(
                                                                                new byte[]{}, new byte[]{}),
                                                                            ""))
                                                                    .setH(bidJsonObject.optInt(
                                                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                        request.device.height))
                                                                    .setW(bidJsonObject.optInt(
                                                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                        request.device.width))
                                                                    .build());
                                                        }
                                                    }
                                                }
                                                // A seat is added even when it has no valid bids, so
                                                // a seat with an empty bid list can reach the
                                                // caller.
                                                respBuilder.addSeatbid(seatBidBuilder.build());
                                            }
                                        }
                                    }
                                    // callback
                                    callback.onSuccess(respBuilder.build());
                                } catch (Exception e) {
                                    // getMessage can be null, for example for a
                                    // NullPointerException, so onError may receive null. The
                                    // partly built response is dropped.
                                    callback.onError(e.getMessage());
                                }
                                // Prints only when the time spent in this listener exceeds the
                                // fixed constant.
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1708241048902L) {
                                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }, (error) -> {
                        // Error listener; it logs the url and the message, then reports the
                        // message to the caller.
                        long callbackStart = System.currentTimeMillis();
                        String errMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // When Volley passes no error object, the decoded default message set just
                        // above is kept.
                        if (null != error) {
                            errMsg = error.getMessage();
                        }
                        AppLog.verboseLong(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.i(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLog.i(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        AppLog.verboseLong(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // The callback runs after logging, so the log line always comes before any
                        // caller reaction.
                        callback.onError(errMsg);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1708241048902L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            // Reached only for failures before queuing, such as a JSONException while building the
            // body. In that case neither listener ever runs.
            callback.onError(e.getMessage());
        }
        // Measures only building and queuing, not the network round trip, because the request
        // finishes asynchronously.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048902L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048902L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Protobuf transport: builds a Req from the same sources as the JSON path and lets
     * ProtobufRequest parse the reply into Resp. No ip is sent on this path.
     */
    private void requestBidProto(String appId, String adPosId, String buyerId,
            BidCallback<Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Starts at 0 so that any network type not matched below is reported as unknown, the same
        // as the JSON path's else branch.
        int conn = 0;
        // 网络连接类型 type
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            // 有线网络
            conn = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            // 无线网络
            conn = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            // 2G
            conn = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            // 3G
            conn = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            // 4G
            conn = 6;
        }
        // Every string passes through nullToEmpty, because protobuf setters throw on a null
        // argument, for example when the buyer id is missing.
        Ext ext = Ext.newBuilder()
                .setBuyerId(NullSafeStrings.nullToEmpty(buyerId))
                .build();
        App app = App.newBuilder().setId(NullSafeStrings.nullToEmpty(appId))
                .setBundle(NullSafeStrings.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(NullSafeStrings.nullToEmpty(AppUtils.getAppName()))
                .build();
        // The impression sets only currency, tag id and video size; unlike the JSON path, no
        // impression id or request id is set here.
        Imp imp = Imp.newBuilder()
                .setBidfloorcur(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullSafeStrings.nullToEmpty(adPosId))
                .setVideo(Video
                        .newBuilder().setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth()).build())
                .build();
        // Device height is the full screen height while width is the app screen width, the same as
        // in the JSON path. setIfa takes the getImei value, and no MD5 form is sent here.
        Device device = Device.newBuilder()
                .setUa(NullSafeStrings.nullToEmpty(DeviceInfo3.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(conn)
                .setIfa(NullSafeStrings.nullToEmpty(DeviceInfo3.getImei(AppBootstrap.getApplication())))
                .setMake(NullSafeStrings.nullToEmpty(Build.MANUFACTURER)) // 制造商
                .setModel(NullSafeStrings.nullToEmpty(Build.MODEL)) // 型号
                .setOsv(NullSafeStrings.nullToEmpty(Build.VERSION.RELEASE)) // 操作系统版本
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{})) // 操作系统
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})) // 设备类型
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{})) // 语言
                .setGeo(Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(DeviceExt.newBuilder()
                        .setOaid(NullSafeStrings.nullToEmpty(
                                AppBootstrap.getPrefStore().getOaid()))
                        .setAndroidId(NullSafeStrings.nullToEmpty(DeviceInfoUtils.getDeviceIdOrFallback(AppBootstrap.getApplication()))).build())
                .build();
        // The request holds exactly one impression, so any reply bids can only refer to that one
        // slot.
        Req req = Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device).build();
        // The default Resp instance tells the request which message type to parse the reply into,
        // so the listener receives a typed Resp.
        ProtobufRequest.newBuilder(mContext, Resp.getDefaultInstance())
                .setRequestBody(req)
                .setUrl(DeviceInfoUtils.concatWithTimestamp(
                        DeviceInfoUtils.getTokenByType(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .setListener((response) -> {
                    // Start time for this listener's own timing check.
                    long callbackStart = System.currentTimeMillis();
                    // The reply is printed as JSON only when logging is on, so JsonFormat's
                    // conversion cost is skipped otherwise.
                    if (AppLog.isEnabled()) {
                        AppLog.i(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The parsed reply goes to the caller as it is, with no field defaults filled
                    // in as the JSON path does.
                    callback.onSuccess(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708241048902L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }).setRetryPolicy((error) -> {
                    // Error handler passed through setRetryPolicy; it forwards only the error
                    // message to the caller.
                    long callbackStart = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708241048902L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .build()
                .send();
        // Like the JSON path, this timing covers only building and sending, not the reply.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048902L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the single instance held by SingletonHolder. The first call triggers loading that
     * class and so running the constructor.
     */
    public static GdtBidRequester getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBidRequester instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048901L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Entry point: sends one bid request and reports through the callback, never through a return
     * value. Which transport runs depends on the config flag read at call time, so two calls can
     * use different paths if the flag changes between them.
     */
    public void requestBid(String appId, String adPosId, String buyerId, String ip,
            BidCallback<Resp> callback) {
        long startTime = System.currentTimeMillis();
        // When isSplashEnabled is true, the JSON path runs and uses ip; when it is false, the
        // protobuf path runs and ip is ignored.
        if (AdConfigManager2.getInstance().isSplashEnabled()) {
            requestBidJson(appId, adPosId, buyerId, ip, callback);
        } else {
            requestBidProto(appId, adPosId, buyerId, callback);
        }
        // Times only the dispatch, because both request methods return before the reply arrives.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048901L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that instances come only from SingletonHolder. It passes the application from
     * AppBootstrap to the base class, so AppBootstrap must have its application set before the
     * first getInstance call.
     */
    private GdtBidRequester() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Holder for the lazy singleton: the JVM initializes this class, and so INSTANCE, only on
     * first use, and class initialization runs once even when several threads call at the same
     * time.
     */
    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is initialized, not when GdtBidRequester itself is loaded.
         */
        private static final GdtBidRequester INSTANCE = new GdtBidRequester();

        private SingletonHolder() {
        }

        /**
         * Returns the same INSTANCE on every call; the timing check around it prints only past the
         * fixed constant.
         */
        public static GdtBidRequester getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBidRequester instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241048901L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }

    }
}
