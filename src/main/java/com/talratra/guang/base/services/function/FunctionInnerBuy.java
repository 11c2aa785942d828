/*
 * Declares the in-app purchase service. Every call is asynchronous and reports through
 * SuccessCallback or, where one is given, through ErrorCallback with an ErrorInfo2. The nested
 * beans are Lombok data holders. Several are empty subclasses that give one bean a second name, so
 * code written against either name shares the same fields.
 */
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

    /**
     * The success value is a String.
     */
    void redeemCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    /** payType：0 / 1 / 2 对应各支付方式 */
    void pay(Activity activity, int payType, PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    /**
     * Same arguments as pay, except that no Activity and no payType are passed.
     */
    void payWithTopActivity(PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void payViaApp(PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    /**
     * Has no ErrorCallback parameter, so a failure can't be reported through this call's
     * arguments.
     */
    void queryVipInfo(SuccessCallback<VipInfo> successCallback);

    /**
     * The list comes back as a raw JSONArray for the caller to parse.
     */
    void getOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getProductListByGroup(String groupType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * Generic, so each call fixes its own result type: String, PayResult, OrderStatus, VipInfo or
     * JSONArray.
     */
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

    /**
     * What to buy: a product id, an int number and an optional extra string, each with Lombok
     * accessors.
     */
    @Getter
    @Setter
    class PurchaseParams {
        private String productId;
        /** The number the order API takes after the product id (InnerBuyImpl reads it as productName). */
        private int productName;
        private String extra;
    }

    /** A payment's result (PurchaseServiceProxy calls it PurchaseResult). */
    class PayResult extends PurchaseResult {
    }

    @Getter
    @Setter
    class OrderStatus {
        private String orderId;
        private int status;
    }

    /** 会员信息：到期时间（未开通为 0）与凭证 */
    class VipInfo extends ProductInfo {
    }

    /** 会员信息：到期时间（未开通为 0）与凭证 (PurchaseServiceProxy calls it ProductInfo, InnerBuyImpl VipInfo) */
    @Getter
    @Setter
    class ProductInfo {
        private long expireTime;
        private String token;
    }

    /** What to buy, as PurchaseServiceProxy names PurchaseParams. */
    class PurchaseRequest extends PurchaseParams {
    }

    @Getter
    @Setter
    class PurchaseResult {
        /**
         * The id of the created order; it is the value that queryOrderStatus takes.
         */
        private String orderId;
    }
}
