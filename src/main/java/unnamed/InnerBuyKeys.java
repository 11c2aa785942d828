/*
 * A purchase service contract that extends BaseInnerBuy. Every call except getUserId answers
 * asynchronously, through a SuccessCallback typed to its result and, in most cases, an
 * ErrorCallback. The calls cover user identity (a token fetched by open id, then the user id), the
 * product list and order queries, and paying. Paying is either startPurchase, which takes an
 * activity and a request code, or purchase, which takes neither. An order can then be checked by
 * id, and a purchase restored from its request.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/** The in-app purchase service of the app (PurchaseServiceProxy, registered for this type in ClassAliasRegistry). */
public interface InnerBuyKeys extends BaseInnerBuy {

    void reportEvent(String buglyId);

    void fetchUserToken(String openId, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    String getUserId();

    /**
     * This fetch takes no ErrorCallback, unlike the other fetches.
     */
    void fetchProducts(SuccessCallback<FunctionInnerBuy.ProductInfo> successCallback);

    void fetchOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void fetchOrdersByType(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void startPurchase(Activity activity, int requestCode, FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback);

    void purchase(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback);

    void fetchPurchaseHistory(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void restorePurchase(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback);
}
