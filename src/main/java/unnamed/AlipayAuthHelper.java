/*
 * Runs the Alipay authorization flow and turns its outcome into exactly one callback: success with
 * an AlipayAuthBean, cancel, or error with a message. login first asks AlipayApi for a profile
 * response, then takes the authorization string from it, Base64-decodes and decompresses it, and
 * hands the UTF-8 text to the Alipay SDK's AuthTask. The map that AuthTask returns is read through
 * ConfigParser and compared against the status and code constants to pick the callback. The three
 * notify helpers are the only places the callback is invoked.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权工具类
 */
public class AlipayAuthHelper {

    private static final String reservedStatus = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 成功状态码
     */
    private static final String successStatus = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 取消状态码
     */
    private static final String cancelStatus = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 失败状态码
     */
    private static final String failStatus = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String reservedCode = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 成功代码
     */
    private static final String successCode = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 错误代码
     */
    private static final String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String spareCode = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 通知授权成功结果
     *
     * @param callback 回调函数
     * @param bean     授权绑定结果
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        // A null callback makes the call a no-op, so login can be used without a listener and the
        // outcome is simply dropped; the other two notify helpers follow the same rule.
        if (null != callback) {
            callback.onSuccess(bean);
        }
    }

    /**
     * 通知授权失败结果
     *
     * @param callback 回调函数
     * @param message  错误信息
     */
    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (null != callback) {
            callback.onError(message);
        }
    }

    /**
     * 通知授权取消结果
     *
     * @param callback 回调函数
     */
    private static void notifyCancel(AlipayAuthCallback callback) {
        if (null != callback) {
            callback.onCancel();
        }
    }

    /**
     * 支付宝授权操作
     */
    public static void login(Activity activity, AlipayAuthCallback callback) {

        // The catch covers exceptions thrown while requestProfile runs; it covers failures inside
        // the two handlers only if requestProfile invokes them before returning.
        try {
            // The first lambda handles a successful profile response as a JSONObject, and the
            // second handles a request failure; each path ends in exactly one notify call.
            AlipayApi.getInstance().requestProfile(jsonObject -> {
                JSONObject dataObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without the nested data object there is nothing to authorize, so the flow
                // reports an error and never reaches the SDK.
                if (null == dataObject) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 授权参数
                String authInfo = dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty authorization string stops here, before Base64 decoding, which
                // would otherwise have nothing to decode.
                if (TextUtils.isEmpty(authInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 解压
                byte[] decodeBody = ByteCompressor.decompress(Base64.decode(authInfo, Base64.DEFAULT));

                // 业务参数
                String body = new String(decodeBody, StandardCharsets.UTF_8);

                // 业务类-跟支付宝交互，获得授权结果
                Map<String, String> result = new AuthTask(activity).authV2(body, true);

                // 解析授权结果
                ConfigParser payResult = new ConfigParser(result, true);
                // 授权状态
                String resultStatus = payResult.getKeyOneValue();
                // 授权返回结果
                if (TextUtils.equals(resultStatus, successStatus) && TextUtils.equals(payResult.getPrefixFourValue(), successCode)) {
                    // Both values are required to build the bean, so a reported success with
                    // either value empty is turned into an error.
                    if (!TextUtils.isEmpty(payResult.getPrefixOneValue()) && !TextUtils.isEmpty(payResult.getPrefixTwoValue())) {
                        notifySuccess(callback, new AlipayAuthBean(payResult.getPrefixOneValue(), payResult.getPrefixTwoValue()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelStatus)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, failStatus)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(payResult.getPrefixFourValue(), errorCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                // The failure's message is passed on unchanged and may be null.
                notifyError(callback, error.getMessage());
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
