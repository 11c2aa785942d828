/*
 * Implements the payment service by turning Params into a FunctionInnerBuy.PurchaseParams and
 * handing it, with the pay mode, to a lazily made InnerBuyImpl. Results come back through two
 * lambdas, each wrapping a single field in a new JSONObject: the order id on success and the error
 * message on failure.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InnerBuyImpl;
import unnamed.ValueCallback2;

/**
 * The inner-buy service: the order is made and paid through the app's own {@link InnerBuyImpl} (an order from the
 * server, then the WeChat or Alipay app). The success callback gets the order id once the payment went through;
 * an error goes to the fail callback with its message.
 */
public class SyhInnerBuyService implements ISyhInnerBuyService {

    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_MESSAGE = "message";

    private final Application application;
    private InnerBuyImpl innerBuy;

    public SyhInnerBuyService(Application application) {
        this.application = application;
    }

    /**
     * Synchronized so that concurrent first calls still build a single InnerBuyImpl; every later
     * call reuses it for the life of the service.
     */
    private synchronized InnerBuyImpl innerBuy() {
        if (innerBuy == null) {
            innerBuy = new InnerBuyImpl(application);
        }
        return innerBuy;
    }

    @Override
    public void startPay(Activity activity, Params params, int payMode,
                         ValueCallback2<JSONObject> successCallback, ValueCallback2<JSONObject> failCallback) {
        FunctionInnerBuy.PurchaseParams purchase = new FunctionInnerBuy.PurchaseParams();
        purchase.setProductId(params.getCommodityId());
        // A null result or error still reaches its callback, with "" under the key, so each
        // callback always receives an object holding its one key.
        innerBuy().pay(activity, payMode, purchase,
                result -> successCallback.onValue(json(KEY_ORDER_ID, result == null ? "" : result.getOrderId())),
                error -> failCallback.onValue(json(KEY_MESSAGE, error == null ? "" : error.getMessage())));
    }

    private static JSONObject json(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            // Null is mapped to "" here as well, so put never removes the key, which org.json does
            // when the value is null.
            object.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
            // a string value under a non-null key always goes in
        }
        return object;
    }
}
