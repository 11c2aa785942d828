/*
 * Forwards purchase operations to a single InnerBuyImpl and adapts each SuccessCallback and
 * ErrorCallback into method references for the delegate's own callback parameters. setApplication
 * must run before any other method, because every other method dereferences the delegate field,
 * which stays null until then. Results come back through the callbacks, and only getUserId returns
 * a value directly. Each method wraps its delegate call in the same check that prints the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购 API
 */
public final class PurchaseServiceProxy extends BaseApplicationProvider implements InnerBuyKeys {
    /**
     * Assigned in setApplication; a second call replaces it with a fresh instance bound to the new
     * Application.
     */
    private InnerBuyImpl delegate;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The base provider receives the Application before the delegate is built from it.
        super.setApplication(application);
        delegate = new InnerBuyImpl(application);
        long endTime = System.currentTimeMillis();
        // The timing covers only the time until the delegate call returns, not the time until any
        // callback fires; the same holds in every method below.
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String buglyId) {
        long startTime = System.currentTimeMillis();
        // Stores the given string through the delegate's setUserId and reports nothing itself.
        delegate.setUserId(buglyId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserToken(String openId, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Routes to redeemCode with openId; a method reference on a null callback throws
        // NullPointerException here, before the delegate runs.
        delegate.redeemCode(openId, successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Returned exactly as the delegate gave it, null included.
        return userId;
    }

    @Override
    public void fetchProducts(SuccessCallback<FunctionInnerBuy.ProductInfo> successCallback) {
        long startTime = System.currentTimeMillis();
        // Only a success handler is passed, so this path has no way to report a failure back to
        // the caller.
        delegate.queryVipInfo(successCallback::onSuccess);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Maps to the delegate's getProductList rather than an order query.
        delegate.getProductList(successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrdersByType(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Same as fetchOrders but filtered through getProductListByGroup by the annotated
        // commodity type.
        delegate.getProductListByGroup(commodityType, successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int requestCode, final FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Uses the caller's activity and requestCode, which the result for that activity can be
        // matched against.
        delegate.pay(activity, requestCode, request, successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Unlike startPurchase, no activity is supplied; the delegate's payWithTopActivity picks
        // one itself.
        delegate.payWithTopActivity(request, successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchPurchaseHistory(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The purchase history comes from the delegate's getOrderList.
        delegate.getOrderList(successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchase(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Restoring maps to payViaApp with the same request and callback types as purchase.
        delegate.payViaApp(request, successCallback::onSuccess, errorCallback::onError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
