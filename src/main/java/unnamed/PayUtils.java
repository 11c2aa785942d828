/*
 * Drives a payment through the IWXAPI SDK and turns its responses into an integer state and a
 * message. startPay checks the installed app's API level, stores the caller's callback in
 * PayResultHub and sends a PayReq copied from PayInfo. On either failure it reports state 3
 * through the hub's result listener and clears the callback. parseResult maps a BaseResp to the
 * same states, and postPayResult broadcasts a result as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {

    /**
     * Only type 5 responses are read by errCode: 0 gives state 0, -1 gives 2, -2 gives 1, and any
     * other code gives 3 with resp.errStr, or a decoded fallback when that is empty. Any other
     * type gives state 3 with the initial message.
     */
    public static Pair<Integer, String> parseResult(BaseResp resp) {
        String message = StringDecoder.decode(new byte[]{},new byte[]{});
        int state;
        switch (resp.getType()) {
            case 5:
                switch (resp.errCode) {
                    case 0:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        state = 0;
                        break;
                    case -1:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        state = 2;
                        break;
                    case -2:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        state = 1;
                        break;
                    default:
                        state = 3;
                        if (TextUtils.isEmpty(resp.errStr)) {
                            message = StringDecoder.decode(new byte[]{},new byte[]{});
                        } else {
                            message = resp.errStr;
                        }
                        break;
                }
                break;
            default:
                state = 3;
        }
        return Pair.create(state, message);
    }

    public static void postPayResult(int code, String message) {
        // 发送状态
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        // Only subscribers registered on the default bus receive the event.
        EventBus.getDefault().post(event);
    }

    public static void startPay(Activity activity, PayInfo info, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, info.appId, false);
        Integer errorState = 3;
        // This early return happens before setCallback(callback), so the passed callback is never
        // stored and only the hub's current listener hears the failure.
        if (api.getWXAppSupportAPI() < 570425345) {
            // 无效端
            PayResultHub.getInstance().getResultListener()
                    .onResult(
                            Pair.create(errorState, StringDecoder.decode(new byte[]{},new byte[]{}))
                    );
            PayResultHub.getInstance().setCallback(null);
            ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // The callback is set before sendReq so it is already in the hub when a result is
        // delivered; it is cleared again below if sending fails.
        PayResultHub.getInstance().setCallback(callback);

        PayReq req = new PayReq();
        req.appId = info.appId;
        req.partnerId = info.partnerId;
        req.prepayId = info.prepayId;
        req.packageValue = info.packageValue;
        req.nonceStr = info.nonceStr;
        req.timeStamp = info.timeStamp;
        req.sign = info.sign;

        if (!api.sendReq(req)) {
            PayResultHub.getInstance().getResultListener()
                    .onResult(
                            Pair.create(errorState, StringDecoder.decode(new byte[]{},new byte[]{}))
                    );
            PayResultHub.getInstance().setCallback(null);
        }
    }

}
