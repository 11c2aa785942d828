/*
 * Adapts Volley's HttpStack to OkHttp. Each performRequest derives a client from the shared one
 * with all three timeouts set to the request's timeout. It then copies Volley's headers and the
 * extra headers, maps the method and body, and runs the call synchronously. The OkHttp response is
 * rebuilt as an Apache HttpResponse with a status line, a streaming entity and the headers, which
 * is the form Volley consumes.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Used only as a template through newBuilder. The shown code never changes it.
     */
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Applies the Volley request's method and body to the OkHttp request builder.
     */
    private static void applyRequestMethod(Request.Builder builder, com.android.volley.Request<?> request)
            throws IOException, AuthFailureError {
        // Codes follow Volley's Request.Method constants. -1 is the deprecated GET-or-POST mode:
        // it posts only when a legacy post body exists, and otherwise leaves the builder's default
        // GET.
        switch (request.getMethod()) {
            case 0: // GET
                builder.get();
                break;
            case 3: // DELETE
                builder.delete();
                break;
            case 1: // POST
                // When the Volley body is null, a null RequestBody is passed, and OkHttp's builder
                // rejects that for POST, PUT and PATCH.
                builder.post(buildRequestBody(request));
                break;
            case 2: // PUT
                builder.put(buildRequestBody(request));
                break;
            case 4: // HEAD
                builder.head();
                break;
            case 5: // OPTIONS
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6: // TRACE
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7: // PATCH
                builder.patch(buildRequestBody(request));
                break;
            case -1:
                byte[] body = request.getPostBody();
                if (body != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), body));
                }
                break;
            default:
                // Any other method code fails before the request is built.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static RequestBody buildRequestBody(com.android.volley.Request request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }

        // MediaType.parse yields null for text it cannot parse, and RequestBody.create accepts a
        // null type.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // SPDY_3 is reported as version 3.1 and HTTP_2 as 2.0. Any other protocol constant throws.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        // The entity wraps OkHttp's live byte stream. The body is read lazily, and the connection
        // stays in use until the caller drains or closes it. contentLength is -1 when unknown.
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        // The encoding comes from a response header named by decoded text. A missing header gives
        // null.
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (body.contentType() != null) {
            // Only the top-level type is kept, so "application/json; charset=utf-8" becomes
            // "application".
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int readTimeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher. For example, a 2500
        // ms Volley timeout bounds connect, read and write at 2500 ms each.
        OkHttpClient client = okHttpClient.newBuilder()
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder okHttpRequestBuilder = new Request.Builder();
        // addHeader keeps duplicates, so a name present in both maps is sent twice rather than
        // overridden.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        // getHeaders and getBody may throw AuthFailureError, which propagates out of
        // performRequest.
        applyRequestMethod(okHttpRequestBuilder, request);

        Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
        Call call = client.newCall(okHttpRequest);
        // Blocks the calling thread until the response headers arrive. A timeout or I/O failure
        // throws IOException, while HTTP error codes return normally.
        Response okHttpResponse = call.execute();

        StatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(),
                okHttpResponse.message()
        );
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        // Copying by index keeps repeated header names as separate entries.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }
}
