/*
 * Handles the server's answer to an order created by InnerBuyImpl.pay and starts the payment route
 * chosen by the mapped pay type. It reads the order id and encrypted URL, clears the owner's
 * checkTime and decrypts the URL. It then passes the URL to AdTemplateFive for type 1 or to
 * LoginBridge for type 2, each with a listener that carries this callback and the order id. The
 * fields are public so those listeners can reach the caller's callbacks, the pay type and the
 * owner.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy.ErrorCallback;
import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback;

import org.json.JSONObject;

public class PayCallback implements ResponseCallbacks.SuccessCallback {
    public final int payType;
    public final Activity activity;

    public final SuccessCallback successCallback;
    public final ErrorCallback errorCallback;
    public final InnerBuyImpl owner;

    public PayCallback(InnerBuyImpl owner, ErrorCallback errorCallback, int payType, SuccessCallback successCallback, Activity activity) {
        this.owner = owner;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void onSuccess(JSONObject result) {
        long startTime = System.currentTimeMillis();
        // A null body fails with -1 and nothing else happens; checkTime stays as it was.
        if (result == null) {
            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long consumingTime = endTime - startTime;
            if (consumingTime > 1708241049598L) {
                System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String orderId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encryptedUrl = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Membership comes from the server once the order is paid: the next query asks it again
        InnerBuyImpl.setCheckTime(owner, 0L);

        try {
            String url = AesCryptoHelper.decrypt(encryptedUrl);

            // pay passes only 1 or 2 here. Any other value would start no route and call neither
            // callback.
            if (payType == 1) {
                ServiceLocator.get(AdTemplateFive.class)
                        .startPay(InnerBuyImpl.getApplication(owner), url,
                                new PayLaunchFallback(this, orderId));
            } else if (payType == 2) {
                ServiceLocator.get(LoginBridge.class)
                        .pay(activity, url, orderId,
                                new PayLaunchCallback(this, orderId));
            }
        } catch (Exception e) {
            AdInitializer.onPayFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049598L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();
        onSuccess((JSONObject) response);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049598L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
