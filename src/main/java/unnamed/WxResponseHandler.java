/*
 * handleResponse reads neither its callback nor the response and only times its own body, so the
 * callback is never invoked from here.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {
    public static void handleResponse(AdResultCallback callback, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1708241049623L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
