/*
 * Builds and sends the SDK's server calls: a protobuf ad-configuration request for one placement,
 * and JSON POSTs for an ad event, the operation counter, a ping and a heartbeat. Each public
 * request method picks one of two path strings, depending on whether AppBootstrap's settings
 * report initialization, and turns it into a full URL through getNewUrl. getNewUrl joins
 * UrlBuilder's token, getFunName and the path. Bodies are filled from the caller's arguments plus
 * shared state read at call time from AdStatsStore, AdConfigCache, NetworkTypeHelper and
 * AdVersionRegistry. Results arrive only through the caller's callbacks: every request method is
 * void and nothing is stored on the instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Declares no instance fields, so each request reads its inputs fresh from its arguments and the
 * static stores rather than from this object.
 */
public class AdConfigClient extends BaseRequester {
    private static final String cacheKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});

    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * Supplies the segment that getNewUrl places between the token and the path.
     */
    @Override
    public String getFunName() {
        // Elapsed-time guard; the threshold is far beyond any real duration
        long startTime = System.currentTimeMillis();
        String funName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // The timing check only prints and never changes the value returned.
        if (elapsed > 1708241049188L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The token comes from UrlBuilder.getTokenByType rather than from this instance, and it is
     * combined with getFunName and the caller's path by UrlBuilder.concatWithTimestamp.
     */
    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        String url = UrlBuilder.concatWithTimestamp(UrlBuilder.getTokenByType(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049188L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends one protobuf request for the configuration of the placement named by
     * scoreRecord.getTag(). The response is converted by ConfigConverter.convertPositionConfig
     * before it reaches successCallback. scoreRecord must be non-null, because its getters are
     * called without a check.
     */
    public void requestAdConfig(ScoreRecord scoreRecord, ResponseCallbacks.SuccessCallback<PositionConfigBean> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        // Both branches go through getNewUrl; only the path value differs with the initialization
        // state.
        if (AppBootstrap.getAppSettings().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Each string passes through nullToEmpty, so a null tag, title or network name is sent as
        // an empty string instead of making the protobuf setter throw. realtimeBid is always true.
        // The cast narrows the counter to int, so a count above Integer.MAX_VALUE would not be
        // sent as is.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(NullSafeStrings.nullToEmpty(scoreRecord.getTag())).setSessionId(NullSafeStrings.nullToEmpty(scoreRecord.getTitle())).setRealtimeBid(true).setNetworkType(NullSafeStrings.nullToEmpty(NetworkTypeHelper.getNetworkTypeName(AppBootstrap.getApplication()))).setOperationCount((int) AdStatsStore.getInstance().getCounter()).setRealTimeBidType(scoreRecord.getLevel());
        // A strategy id cached for this placement is sent back as preStgId. Without one, the field
        // stays unset and only a debug log records the miss.
        if (AdConfigCache.containsPositionId(scoreRecord.getTag())) {
            requestBuilder.setPreStgId(NullSafeStrings.nullToEmpty(AdConfigCache.getStgIdForPosition(scoreRecord.getTag())));
        } else {
            AppLog.debugChunked(lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + scoreRecord.getTag(),
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + scoreRecord.getTag()
                            + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // resolveVersionInfo may return null; in that case bidSupport is left unset.
        AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.resolveVersionInfo(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // Bid support needs version code 220 or newer
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            requestBuilder.setBidSupport(true);
        }
        // A count of zero or below leaves stgType at its protobuf default.
        if (scoreRecord.getCount() > 0) {
            requestBuilder.setStgType(scoreRecord.getCount());
        }
        // cachePrice and the max-bid map are set only when present, because protobuf setters and
        // putAll throw NullPointerException on null.
        if (scoreRecord.getScore() != null) {
            requestBuilder.setCachePrice(scoreRecord.getScore());
        }
        if (scoreRecord.getScores() != null) {
            requestBuilder.putAllMaxBidEcpmMap(scoreRecord.getScores());
        }
        // The response is parsed against AdConfigResp's default instance. Method 1 is POST in
        // Volley's numbering. On success the result is converted and delivered only if a callback
        // was given, while errorListener is passed to the builder unchanged.
        ProtobufRequest.newBuilder(AppBootstrap.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).requestBody(requestBuilder.build()).setUrl(url).setMethod(1).setSuccessListener(adConfigResp -> {
            long callbackStart = System.currentTimeMillis();
            if (successCallback != null) {
                successCallback.onSuccess(ConfigConverter.convertPositionConfig(adConfigResp));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708241049189L) {
                System.out.println(callbackElapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049189L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a JSON description of one event for positionId. Any failure while the body is built or
     * the request is sent reaches errorListener, so errorListener must be non-null.
     */
    public void postAdEvent(String positionId, String event, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (AppBootstrap.getAppSettings().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // JSONException from put, or any other exception here, is wrapped in a VolleyError so the
        // caller sees a single error path.
        try {
            JSONObject body = new JSONObject();
            body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), positionId);
            body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), event);
            // Unlike requestAdConfig, the network name is not converted from null to empty.
            // JSONObject.put with a null value removes the key, so a null name leaves it out of
            // the body.
            body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(AppBootstrap.getApplication()));
            body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), AdStatsStore.getInstance().getCounter());
            // Uses the same cache lookup as requestAdConfig: the stored strategy id is added only
            // for a known placement, otherwise the miss is logged.
            if (AdConfigCache.containsPositionId(positionId)) {
                body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), AdConfigCache.getStgIdForPosition(positionId));
            } else {
                String logTag = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + positionId;
                AppLog.debugChunked(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + positionId
                        + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            AdVersionRegistry.VersionInfo info = AdVersionRegistry.resolveVersionInfo(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            // Applies the same version-220 threshold as requestAdConfig, here as a boolean JSON
            // field.
            if (info != null && info.targetCode >= 220) {
                body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);
            }
            // With DefaultRetryPolicy(15000, 3, 1.0f), Volley adds timeout times multiplier after
            // each failure. That gives up to four attempts with timeouts of 15 s, 30 s, 60 s and
            // 120 s.
            JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication()).setUrl(url).setBody(body).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build().send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049189L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only the AdStatsStore counter, read at call time, with the same POST method and
     * retry policy as postAdEvent.
     */
    public void sendOperationCount(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (AppBootstrap.getAppSettings().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        try {
            JSONObject body = new JSONObject();
            body.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), AdStatsStore.getInstance().getCounter());
            JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication()).setUrl(url).setBody(body).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build().send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049189L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object, so no put can throw and no try/catch is used here.
     */
    public void sendPing(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (AppBootstrap.getAppSettings().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        JSONObject body = new JSONObject();
        JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication()).setUrl(url).setBody(body).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049189L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built the same way as sendPing; the only values that can make the two requests differ are
     * the paths passed to getNewUrl.
     */
    public void sendHeartbeat(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url;
        if (AppBootstrap.getAppSettings().checkInitialized()) {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        JSONObject body = new JSONObject();
        JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication()).setUrl(url).setBody(body).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049189L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
