/*
 * OkHttp interceptor that may strip one field from a JSON-valued request header before sending,
 * and logs each request and its response when LogUtil2 is enabled. intercept parses the header,
 * rebuilds the request only if the field is present, then logs, proceeds and logs again. Both log
 * methods describe the request as received, not the rewritten copy. Bodies are turned into text by
 * readRequestBody and readResponseBody, which fall back to UTF-8 when no charset is known. The
 * response body is read from a copy of its buffered bytes, so callers further up the chain can
 * still consume it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements
        Interceptor {

    /**
     * Returns "" for a null body or a declared length of zero; an unknown length (-1) is still
     * read.
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {

        long startTime = System.currentTimeMillis();

        String returnSentinel;

        if (responseBody == null) {
            returnSentinel = "";
        } else {
            // The source is the live body stream; reading from it directly would leave nothing for
            // the real consumer, hence the clone below.
            BufferedSource source = responseBody.source();
            long contentLength = responseBody.contentLength();
            try {
                // Asks for the whole body to be buffered; an IOException is swallowed, so whatever
                // was buffered before the failure is logged.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
            }
            Buffer buffer = source.getBuffer();
            Charset charset = null;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // MediaType.charset returns the UTF-8 default when the media type names no
                // charset, so charset stays null only when there is no content type at all.
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            if (contentLength == 0) {
                returnSentinel = "";
            } else {
                // Reading a clone consumes only the copy, leaving the original buffer intact for
                // the caller.
                returnSentinel = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8
                        : charset);
            }
        }

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241054469L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnSentinel;
    }

    private void logResponse(Request request, Response response) {

        long startTime = System.currentTimeMillis();

        // When logging is off neither body is read, so no extra buffering or request-body
        // serialization happens.
        if (!LogUtil2.isEnabled()) {
        } else {
            // 日志开启时，打印rpc
            HttpUrl url = request.url();
            String headers = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String method = request.method();
            // The request body is serialized again here, separately from the copy logRequest
            // already printed.
            String requestBody = readRequestBody(request.body());
            String responseBody = readResponseBody(response.body());
            LogUtil2.logDebugWithTag(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + headers
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + requestBody
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + responseBody
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241054469L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called before the request is sent, so a request that fails in proceed is still logged.
     */
    private void logRequest(Request request) {

        long startTime = System.currentTimeMillis();

        if (!LogUtil2.isEnabled()) {
        } else {
            // 日志开启时，打印rpc
            HttpUrl url = request.url();
            String headers = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String method = request.method();
            String requestBody = readRequestBody(request.body());
            LogUtil2.logDebugWithTag(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + headers
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241054469L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private String readRequestBody(@Nullable RequestBody requestBody) {

        long startTime = System.currentTimeMillis();

        String returnSentinel;

        if (requestBody == null) {
            returnSentinel = "";
        } else {
            // The body is written into a fresh buffer rather than read from a stream, so the
            // request body itself is not consumed.
            Buffer requestBuffer = new Buffer();
            Charset charset = null;
            try {
                // On IOException the failure is logged and whatever bytes were written before it
                // are still turned into text.
                requestBody.writeTo(requestBuffer);
            } catch (IOException e) {
                LogUtil2.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            // Same charset rule as readResponseBody: UTF-8 unless the content type names another.
            returnSentinel = requestBuffer.readString(charset == null ? StandardCharsets.UTF_8
                    : charset);
        }

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241054469L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnSentinel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        long startTime = System.currentTimeMillis();

        Request request = chain.request();
        Headers headers = request.headers();

        // 若头中的JSON含有指定字段，去除后再发送
        String extraHeaderJson = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request originalRequest = null;
        try {
            // A missing or empty header is replaced by a fixed fallback string before parsing, so
            // the JSON constructor never sees null.
            JSONObject extraHeaderJsonObj = new JSONObject(
                    extraHeaderJson == null || extraHeaderJson.isEmpty() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : extraHeaderJson);

            // The request is only rebuilt when the field is present; otherwise originalRequest
            // stays null and the request goes out unchanged.
            if (extraHeaderJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                extraHeaderJsonObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String finalJson = extraHeaderJsonObj.toString();
                // set replaces every existing value of the header with the reduced JSON, and all
                // other headers are copied as they were.
                Headers finalHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                finalJson).build();
                originalRequest = request.newBuilder().headers(finalHeaders).build();
            }
        } catch (JSONException e) {
            // If the header is not valid JSON the error is logged and the request is sent
            // unmodified.
            LogUtil2.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        // Despite its name, originalRequest holds the rewritten copy; the untouched request is the
        // fallback.
        Request requestSend = originalRequest == null ? request : originalRequest;
        // Logs the request as received, still including the field that may have been removed from
        // what is sent.
        logRequest(request);

        Response response = chain.proceed(requestSend);
        // The response is paired with the received request, not the one actually sent.
        logResponse(request, response);

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241054469L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return response;
    }
}
