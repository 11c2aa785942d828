package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购 API
 */
public final class PurchaseServiceProxy extends BaseApplication implements InnerBuyKeys {
    private InnerBuyImpl delegate;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyImpl(application);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String buglyId) {
        long startTime = System.currentTimeMillis();
        delegate.reportEvent(buglyId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserToken(String openId, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.fetchUserToken(openId, successCallback, errorCallback);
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
        return userId;
    }

    @Override
    public void fetchProducts(SuccessCallback<FunctionInnerBuy.ProductInfo> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.fetchProducts(successCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.fetchOrders(successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrdersByType(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.fetchOrdersByType(commodityType, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int requestCode, final FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.startPurchase(activity, requestCode, request, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchase(request, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchPurchaseHistory(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.fetchPurchaseHistory(successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchase(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.restorePurchase(request, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049592L) {
            System.out.println(endTime - startTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
