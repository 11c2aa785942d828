/*
 * Sends a protobuf message over HTTP through Volley and hands the decoded protobuf reply to a
 * listener. A caller gets a builder from newBuilder, giving it a prototype of the reply type, then
 * sets the body, URL and optional raw mode, and builds. The resulting request copies those
 * settings, and createRequest later wraps them in a ProtobufVolleyRequest that Volley runs. That
 * Volley request posts the message bytes and keeps the reply bytes as they are. It then either
 * decodes them straight into the prototype's type, or first unwraps a NetProtobuf.Response whose
 * code must be 0 before its data field is decoded. Successes reach the listener through
 * deliverResponse, and errors reach the retry policy through deliverError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the message to send, the reply prototype and the raw flag, copied once from the builder;
 * url, retryCount, listener, retryPolicy, requestListener, jsonArray and timeoutMs are inherited
 * from ApiRequest.
 */
public class ProtobufRequest<T extends Message> extends ApiRequest<ProtobufRequest<T>, T> {

    /**
     * Adds protobuf settings on top of ApiRequestBuilder; rawResponse starts false, so replies are
     * unwrapped from the server wrapper unless setRawResponse is called.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends ApiRequest.ApiRequestBuilder<ProtobufRequest<T>, T> {
        private Message requestBody;
        private T responsePrototype;
        private boolean rawResponse = false;

        /**
         * Private, so builders come only from newBuilder, which also supplies the request queue
         * and the reply prototype.
         */
        private ProtobufRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }


        /**
         * Sets the request body.
         *
         * @param body The request body.
         * @return This builder instance.
         */
        /** Other names the callers use for #setRequestBody(Message). */
        public <M extends Message> ProtobufRequestBuilder<T> setBody(M body) {
            return setRequestBody(body);
        }

        public <M extends Message> ProtobufRequestBuilder<T> requestBody(M body) {
            return setRequestBody(body);
        }

        /**
         * The message's bytes become the HTTP body; null is allowed, and then getBody returns null
         * so no body is sent.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestBody(M body) {
            requestBody = body;
            return this;
        }

        /**
         * Sets whether the response should be treated as a raw response, or should be
         * unwrapped from the standard response wrapper.
         *
         * @return This builder instance.
         */
        public ProtobufRequestBuilder<T> setRawResponse() {
            this.rawResponse = true;
            return this;
        }

        /** The name CsjBiddingClient uses (the ad network's bidding answer is the message itself, not the server wrapper). */
        public ProtobufRequestBuilder<T> useDefaults() {
            return setRawResponse();
        }

        /**
         * Builds the request.
         *
         * @return The request instance.
         */
        public ProtobufRequest<T> buildRequest() {
            // A missing params2 becomes an empty JSON object. The URL has no default, so building
            // without one throws IllegalArgumentException.
            if (params2 == null) {
                params2 = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new ProtobufRequest<>(this);
        }

        /**
         * Returns a freshly built request rather than this builder, so each call repeats the URL
         * check and creates a new ProtobufRequest.
         */
        @Override
        public ApiRequest self() {
            return buildRequest();
        }

        /**
         * Sets the response prototype.
         *
         * @param responsePrototype The response prototype.
         * @return This builder instance.
         */
        private ProtobufRequestBuilder<T> setResponsePrototype(T responsePrototype) {
            // The prototype is used only for its type: parseAndDeliver calls newBuilderForType on
            // it to decode each reply.
            this.responsePrototype = responsePrototype;
            return this;
        }

        /**
         * Stores the given message as the reply prototype, not as the request body; it takes a raw
         * builder so newBuilder can pass any Message.
         */
        private static ProtobufRequestBuilder withRequestBody(ProtobufRequestBuilder b, Message responsePrototype) {
            return b.setResponsePrototype(responsePrototype);
        }

        /**
         * These static readers hand the builder's private settings to the ProtobufRequest
         * constructor.
         */
        private static boolean isRawResponse(ProtobufRequestBuilder b) {
            return b.rawResponse;
        }

        private static Message getRequestBody(ProtobufRequestBuilder b) {
            return b.requestBody;
        }

        private static Message getResponsePrototype(ProtobufRequestBuilder b) {
            return b.responsePrototype;
        }
    }

    /**
     * Takes the queue for this context from RequestQueues and sets the reply prototype, leaving
     * body, URL and other settings to the caller before buildRequest.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> newBuilder(Context context, T responsePrototype) {
        return ProtobufRequestBuilder.withRequestBody(new ProtobufRequestBuilder<T>(context, RequestQueues.getQueue(context)), responsePrototype);
    }

    private final Message requestBody;
    private final T responsePrototype;

    private boolean rawResponse;

    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        // The parent constructor runs first; timeoutMs is then set to 0 whatever it held, while
        // the Volley timeout is set separately by the retry policy in createRequest.
        super(builder);
        timeoutMs = 0;
        requestBody = ProtobufRequestBuilder.getRequestBody(builder);
        // Unchecked cast: the builder's prototype was set from newBuilder's T argument.
        responsePrototype = (T) ProtobufRequestBuilder.getResponsePrototype(builder);
        rawResponse = ProtobufRequestBuilder.isRawResponse(builder);
    }

    /**
     * Logs the request and reply when AppLog is enabled, then passes the decoded message to the
     * listener; with no listener the reply is dropped after logging.
     */
    private void deliverResponse(String apiName, T response) {
        if (AppLog.isEnabled()) {
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? JsonFormat.printToString(requestBody) : ""));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
            // A null reply, or one whose class has either of two specific simple names, is logged
            // as a fixed line instead of being printed as JSON.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            }
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    /**
     * Logs the failure and its message, then hands the error only to retryPolicy; the success
     * listener is not called, and with no retryPolicy nothing further happens.
     */
    private void deliverError(String apiName, VolleyError error) {
        if (AppLog.isEnabled()) {
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? JsonFormat.printToString(requestBody) : ""));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (retryPolicy != null) {
            retryPolicy.onError(error);
        }
    }

    /**
     * Both callbacks capture apiName for logging. apiName is also passed in the authToken
     * position, so a non-empty apiName is sent as a header by getHeaders. retryCount goes in the
     * first position, which ProtobufVolleyRequest passes to Volley's Request constructor.
     */
    @Override
    public Request<?> createRequest(String apiName, JSONObject requestJsonParams) {
        ResponseCallbacks.SuccessCallback successListener = response -> deliverResponse(apiName, (T) response);
        ResponseCallbacks.ErrorListener errorListener = error -> deliverError(apiName, error);
        ProtobufRequest.ProtobufVolleyRequest protobufRequest =
                new ProtobufRequest.ProtobufVolleyRequest<T>(
                        retryCount,
                        url,
                        apiName,
                        requestBody,
                        responsePrototype,
                        rawResponse,
                        successListener,
                        errorListener);
        // When set, requestListener serves as the Volley retry policy. Otherwise
        // DefaultRetryPolicy allows one retry: the first attempt waits 10000 ms, and the retry
        // waits 10000 + 10000 × 1.0 = 20000 ms.
        if (requestListener != null) {
            protobufRequest.setRetryPolicy(requestListener);
        } else {
            protobufRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (AppLog.isEnabled()) {
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The logged body is jsonArray when present, else the protobuf body as JSON; only the
            // protobuf body is actually sent.
            if (jsonArray != null) {
                AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? JsonFormat.printToString(requestBody) : ""));
            }
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
            AppLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protobufRequest;
    }

    /**
     * Volley request that sends a protobuf message as its body and delivers the parsed protobuf response.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * Same value as Volley's Request.Method.GET.
         */
        static public final int DEFAULT_METHOD = 0;

        /**
         * Guards the read of successListener in parseAndDeliver.
         */
        private final Object lock = new Object();
        private final String authToken;
        private final MessageLite liteMessage;
        private final ResponseCallbacks.SuccessCallback<T> successListener;
        /**
         * When true, the whole reply body is the message itself; when false, it is a
         * NetProtobuf.Response wrapper whose data field holds the message.
         */
        private final boolean rawResponse;

        private final T responsePrototype;

        /**
         * The first argument becomes the method code of Volley's Request, and errorListener is
         * what Volley's deliverError calls; a non-empty authToken becomes the only request header.
         */
        public ProtobufVolleyRequest(int retryCount, String url, String authToken, MessageLite message, T messagePrototype, boolean rawResponse, ResponseCallbacks.SuccessCallback<T> listener, @Nullable ResponseCallbacks.ErrorListener errorListener) {
            super(retryCount, url, errorListener);
            this.authToken = authToken;
            this.liteMessage = message;
            this.successListener = listener;
            this.responsePrototype = messagePrototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Volley runs this on a worker thread. It keeps the bytes undecoded, so protobuf parsing
         * happens later in deliverResponse, and any exception here becomes a ParseError for the
         * error listener.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(
                        response.data,
                        HeaderParser.parseIgnoreCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * Volley calls this with the bytes kept by parseNetworkResponse; all decoding and error
         * routing happen in handleResponse.
         */
        @Override
        public void deliverResponse(byte[] response) {
            handleResponse(response);
        }

        public void handleResponse(byte[] response) {
            try {
                if (rawResponse) {
                    parseAndDeliver(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response responseObject = NetProtobuf.Response.parseFrom(response);
                    if (AppLog.isEnabled()) {
                        // Size is counted in whole thousands of bytes: 7999 bytes gives 7 and the
                        // wrapper is printed in full, while 8000 gives 8 and only the count is
                        // logged.
                        int length = responseObject.getData().size() / 1000;
                        if (length <= 7) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(responseObject));
                        } else {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only code 0 means success. Any other code becomes a YGServerError carrying
                    // the code and message, sent through Volley's deliverError to the error
                    // listener, and data is not decoded.
                    if (responseObject.getCode() == 0) {
                        parseAndDeliver(responseObject.getData());
                    } else {
                        // In case there is an error in the responseObject itself.
                        YGServerError exception = new YGServerError();
                        exception.setErrorCode(responseObject.getCode());
                        exception.setMessage(responseObject.getMsg());
                        deliverError(exception);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // With a non-empty authToken the returned map holds only that one header and leaves
            // out super's headers; a null or empty token falls back to super.getHeaders().
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                return headers;
            }
            return super.getHeaders();
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public byte[] getBody() {
            // Serializes the message again on each call; with no message the body is null.
            if (liteMessage != null) {
                return liteMessage.toByteArray();
            }
            return null;
        }

        /**
         * Merges the payload into an empty builder of the prototype's type, so an empty payload
         * yields a message with every field at its default. With no success listener the payload
         * is never decoded, so malformed data then raises no ParseError.
         */
        private void parseAndDeliver(ByteString responsePayload) throws InvalidProtocolBufferException {
            if (successListener != null) {
                ResponseCallbacks.SuccessCallback<T> callback;
                // The listener is read under the lock but called after leaving it, so the callback
                // never runs while holding the lock.
                synchronized (lock) {
                    callback = successListener;
                }
                callback.onSuccess((T) responsePrototype.newBuilderForType().mergeFrom(responsePayload).build());
            }
        }
    }
}
