/*
 * Relays callbacks to one replaceable AdResultCallback. setListener stores the target, and
 * forwardEvent and onResp pass their argument through to it when one is set. onUserInfoLoaded is
 * accepted but not forwarded, so the listener never receives user info through this class. Calls
 * made before setListener, or after it is set to null, are ignored without error.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 登录分发器
 *
 */
public class LoginResultDispatcher implements AdResultCallback {
    /**
     * Holds only one target at a time; a later setListener call replaces the earlier one.
     */
    private AdResultCallback listener;

    public void setListener(AdResultCallback listener) {

        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void forwardEvent(Item3 forwardEvent) {

        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.forwardEvent(forwardEvent);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        long startTime = System.currentTimeMillis();
        // The response object is passed on unchanged; no filtering by response type happens here.
        if (listener != null) {
            listener.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
