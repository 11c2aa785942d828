package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Getter;
import lombok.Setter;
import unnamed.ErrorInfo2;

/**
 * 应用内购买：商品、下单支付、订单状态、会员信息与兑换码
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void redeemCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    /** payType：0 / 1 / 2 对应各支付方式 */
    void pay(Activity activity, int payType, PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void payWithTopActivity(PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void payViaApp(PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    void queryVipInfo(SuccessCallback<VipInfo> successCallback);

    void getOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getProductListByGroup(String groupType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    interface ErrorCallback {
        void onError(ErrorInfo2 error);
    }

    /** 商品类别 */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    @Getter
    @Setter
    class PurchaseParams {
        private String productId;
        private String productName;
        private String extra;
    }

    @Getter
    @Setter
    class PayResult {
        private String orderId;
    }

    @Getter
    @Setter
    class OrderStatus {
        private String orderId;
        private int status;
    }

    /** 会员信息：到期时间（未开通为 0）与凭证 */
    @Getter
    @Setter
    class VipInfo {
        private long expireTime;
        private String token;
    }

    @Getter
    @Setter
    class ProductInfo {
        private String productId;
        private String productName;
    }

    @Getter
    @Setter
    class PurchaseRequest {
        private String productId;
        private String orderId;
    }

    @Getter
    @Setter
    class PurchaseResult {
        private String orderId;
        private boolean success;
    }
}
