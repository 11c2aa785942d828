/*
 * Receives the outcome of the LoginBridge payment that PayCallback starts for type 2 and passes it
 * on, with payload holding the order id. Each outcome goes first to AdInitializer, then to the
 * caller's callback, and last to InnerBuyImpl's event report.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayLaunchCallback implements PayStateListener {
    public final PayCallback parent;
    public final String payload;

    public PayLaunchCallback(PayCallback parent, String payload) {
        this.parent = parent;
        this.payload = payload;
    }

    @Override
    public void onFailure(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdInitializer.onPayFailed(code, msg);
        parent.errorCallback.onError(new ErrorInfo2(code, msg));
        InnerBuyImpl.reportOrderEvent(parent.owner, payload, parent.payType, code, msg);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049598L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdInitializer.onPaySuccess(payload);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(payload);
        parent.successCallback.onSuccess(result);
        // Success is reported as code 200 with an empty message, after the caller's callback, so
        // an exception thrown by that callback stops the report.
        InnerBuyImpl.reportOrderEvent(parent.owner, payload, parent.payType, 200, "");
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049598L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
