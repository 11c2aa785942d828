/*
 * WeChat login and payment service: login requests, result listeners, and dispatch of WeChat
 * responses tagged with a from code.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录与支付服务
 */
public interface AdTemplateFive extends BaseInnerBuy {

    void requestLogin(Context context, int from, AdResultCallback callback);

    void addListener(AdResultCallback callback);

    void onWxResp(int from, BaseResp resp);

    void dispatchResp(int from, Item3 item);

    void startPay(Context context, String payInfo, PayResultCallback callback);
}
