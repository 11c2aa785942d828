/*
 * OkHttp interceptor that reads a cache-type header from the outgoing request and reshapes the
 * response according to it. With the NORMAL ordinal the response passes through untouched. With
 * the GZ_REVIEW_FORCE ordinal, two headers are removed and one is set. Any other value, or no
 * value, yields a rebuilt copy with the same contents.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cacheType;
        cacheType = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request is forwarded unchanged; only the response is ever rewritten.
        Response response = chain.proceed(chain.request());
        // The header is compared with the enum ordinal written as decimal text. For example, if
        // NORMAL were declared first, the header would have to be exactly "0".
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            return response;
        } else if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
        } else {
            return response.newBuilder()
                    .build();
        }

    }
}
