/*
 * Fetches automatic strategy data over the network, as protobuf or JSON, and reports the outcome
 * through caller-supplied success and error callbacks. Each public request method picks a path,
 * turns it into a full URL with getNewUrl, builds a ProtobufRequest or JsonObjectApiRequest with
 * ApiConstants.RequestFlags.typeD as its method, and calls send(). getNewUrl joins the host from
 * getHost, the segment from getFunName and the path through DeviceInfoUtils.concatWithTimestamp,
 * so overriding either getter changes every URL built here. Each method also times itself with
 * System.currentTimeMillis and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyApi extends BaseRequester {

    public AutoStrategyApi(Context context) {
        super(context);
    }

    /**
     * Only requestStrategy calls this in the code shown, and it passes true, so the false branch
     * is not reached from this class.
     */
    private String resolveStrategyPath(boolean useProtobuf) {
        long startTime = System.currentTimeMillis();
        String result;
        if (useProtobuf) {
            result = StringDecoder.decode(new byte[]{
            }, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{
            }, new byte[]{});
        }
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
        return result;
    }

    /**
     * requestStrategyFile passes true and requestStrategyJson passes false, so the file endpoint
     * has a protobuf path and a JSON path.
     */
    private String resolveFilePath(boolean useProtobuf) {
        long startTime = System.currentTimeMillis();
        String result;
        if (useProtobuf) {
            result = StringDecoder.decode(new byte[]{
            }, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{
            }, new byte[]{});
        }
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the middle segment that getNewUrl places between the host and the path.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{
        }, new byte[]{});
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // ModuleRegistry.get must return a module here, otherwise getState throws a
        // NullPointerException before any host is returned.
        AdWhiteList adWhiteList = ModuleRegistry.get(AdWhiteList.class);
        // Both branches return AppBootstrap.getHost(), so in this method the whitelist state does
        // not change the host.
        if (adWhiteList.getState() == 0) {
            String result = AppBootstrap.getHost();
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1708241049185L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
            }
            return result;
        } else {
            String result = AppBootstrap.getHost();
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1708241049185L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{
                }, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // Arguments go in the order host, function name, path. How they are joined and which
        // timestamp is added is decided inside DeviceInfoUtils.
        String result = DeviceInfoUtils.concatWithTimestamp(getHost(), getFunName(), path);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a request built from an empty AdAutoStrategyFileRequest builder. The response default
     * instance tells ProtobufRequest which message type to parse into before it calls onSuccess.
     * No retry policy is set, so the builder's default applies.
     */
    public void requestStrategyFile(ResponseCallbacks.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> onSuccess, ResponseCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(resolveFilePath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtobufRequest request = ProtobufRequest
                .newBuilder(
                        AppBootstrap.getApplication(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()
                )
                .setRequestBody(builder.build())
                .setUrl(url)
                .setMethod(ApiConstants.RequestFlags.typeD)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .build();
        request.send();
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
    }

    /**
     * Uses the JSON variant of the file path, sends an empty JSONObject body and turns off caching
     * so that each call goes to the network.
     */
    public void requestStrategyJson(ResponseCallbacks.SuccessCallback<JSONObject> onSuccess, ResponseCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(resolveFilePath(false));
        JSONObject json = new JSONObject();
        JsonObjectApiRequest request = JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setRequestBody(json)
                .setSuccessListener(onSuccess)
                .setShouldCache(false)
                .setErrorListener(onError)
                .setMethod(ApiConstants.RequestFlags.typeD)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build();
        request.send();
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
    }

    /**
     * Works like requestStrategyFile but uses the strategy path and the
     * AdAutoStrategyRequest/AdAutoStrategyResponse message pair.
     */
    public void requestStrategy(ResponseCallbacks.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> onSuccess, ResponseCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(resolveStrategyPath(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtobufRequest request = ProtobufRequest
                .newBuilder(AppBootstrap.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestBody(builder.build())
                .setUrl(url)
                .setMethod(ApiConstants.RequestFlags.typeD)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .build();
        request.send();
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1708241049185L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{
            }, new byte[]{}));
        }
    }
}
