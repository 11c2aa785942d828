/*
 * Carries out login and payment through the Tencent OpenSDK and returns the results to callbacks.
 * A login request registers its callback, then either answers from the cached user info, reports a
 * failure item, or sends an auth request. Later auth responses come back through onWxResp and are
 * passed to responseRouter. Payment keeps a single pending PayResultCallback from startPay until
 * onWxResp or a failed send consumes it and clears it. The router is built over both callback
 * lists and the registry, so each callback that requestLogin adds becomes reachable through router
 * lookups by origin code.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxPayLoginHandler extends BaseApplicationProvider implements AdTemplateFive {
    /**
     * Holds the callbacks of login requests whose origin code is not 1. The router reads this same
     * list object, so adding to it here is enough to make the callback reachable.
     */
    private final List<AdResultCallback> primaryListeners = new ArrayList<>();
    /**
     * Holds the callbacks of login requests with origin code 1.
     */
    private final List<AdResultCallback> secondaryListeners = new ArrayList<>();
    private LoginResultDispatcher listenerRegistry = new LoginResultDispatcher();
    /**
     * Initialised after both lists and the registry, because field initialisers run in order and
     * the router must receive non-null references.
     */
    private final AdCallbackRouter responseRouter = new AdCallbackRouter(primaryListeners, secondaryListeners, listenerRegistry);
    /**
     * Maps the origin code 1 to 1 and any other value to 2; for example 0 gives 2 and 7 gives 2,
     * matching the list split in requestLogin.
     */
    public static int toPlatformCode(int from) {
        long perfStart = System.currentTimeMillis();
        int adapterCode = from == 1 ? 1 : 2;
        long perfEnd = System.currentTimeMillis();
        if (perfEnd - perfStart > 1708241049593L) {
            System.out.println(perfEnd - perfStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapterCode;
    }
    /**
     * Turns cached user info into a success item with rank 0 and active set to true. Sex goes into
     * count, the avatar URL into value, the name into prefix, the access token into label, the
     * union id into author and the open id into url. The item is then dispatched for the given
     * origin.
     */
    private void sendLoginInfo(int from, UserInfo info) {
        long __perf_start = System.currentTimeMillis();
        Item3 msg = new Item3();
        msg.setRank(0);
        Item3.Settings2 param = new Item3.Settings2();
        param.setCount(info.getSex());
        param.setValue(info.getHeadImgUrl());
        param.setPrefix(info.getWeixinName());
        msg.setDetail(param);
        msg.setLabel(info.getAccessToken());
        msg.setAuthor(info.getWeixinUnionId());
        msg.setUrl(info.getWeixinOpenId());
        msg.setActive(true);
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchResp(from, msg);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049593L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Pay responses are consumed by the pending payCallback. Every other response, and any pay
     * response that arrives with no pending callback, goes to the router's listener for from.
     */
    @Override
    public void onWxResp(int from, BaseResp baseResp) {
        long __perf_start = System.currentTimeMillis();
        // Pay responses go to the pending pay callback, all others to the listener router
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || payCallback == null) {
            responseRouter.getListener(from).onResp(baseResp);
            long __perf_end = System.currentTimeMillis();
            if (__perf_end - __perf_start > 1708241049593L) {
                System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Status 3 is the default and covers any error code not matched below. The cases give
            // ERR_OK 0, user cancel 1 and communication error 2.
            int statusCode = 3;
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            switch(baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    statusCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    statusCode = 1;
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    statusCode = 2;
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // An unmatched error keeps the SDK's own errStr when it is non-empty, and
                    // otherwise falls back to a fixed message.
                    if (baseResp.errStr != null && !"".equals(baseResp.errStr)) {
                        errorMessage = baseResp.errStr;
                    } else {
                        errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
            if (statusCode == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(statusCode, errorMessage);
            }
            // The callback is cleared so that a second pay response goes to the router instead of
            // notifying the same caller twice.
            payCallback = null;
            long __perf_end = System.currentTimeMillis();
            if (__perf_end - __perf_start > 1708241049593L) {
                System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Hands the callback to the registry the router was built with; what happens to any earlier
     * callback is up to LoginResultDispatcher.
     */
    @Override
    public void addListener(AdResultCallback callback) {
        long __perf_start = System.currentTimeMillis();
        listenerRegistry.setListener(callback);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049593L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void requestLogin(Context context, int tempFrom, AdResultCallback callback) {
        long __perf_start = System.currentTimeMillis();
        // The callback is stored before any outcome is decided, so even the immediate cached
        // answer below can be routed to it.
        if (tempFrom == 1) {
            secondaryListeners.add(callback);
        } else {
            primaryListeners.add(callback);
        }
        UserService userService = ModuleRegistry.get(UserService.class);
        // An already logged-in user is answered from the cached user info
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendLoginInfo(tempFrom, userInfo);
                long __perf_end = System.currentTimeMillis();
                if (__perf_end - __perf_start > 1708241049593L) {
                    System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // If the package named by the decoded string is not installed, a rank -1 failure item is
        // dispatched instead of sending a request.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Item3 msg = new Item3();
            msg.setRank(-1);
            msg.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(null, msg.getTitle());
            dispatchResp(tempFrom, msg);
            long __perf_end = System.currentTimeMillis();
            if (__perf_end - __perf_start > 1708241049593L) {
                System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A fresh API object is created per request from the configured app id.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppBootstrap.getAppSettings().getWxAppId(), true);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxapi.sendReq(req);
        // The origin is kept in a static field of WXEntryActivity, shared by the whole process, so
        // overlapping login requests from different origins overwrite each other's value.
        WXEntryActivity.tempFrom = tempFrom;
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049593L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void dispatchResp(int from, Item3 item) {
        long __perf_start = System.currentTimeMillis();
        // A null item is replaced by a rank -1 failure item, so listeners never receive null.
        if (item == null) {
            item = new Item3();
            item.setRank(-1);
            item.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        responseRouter.getListener(from).onResult(item);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049593L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * At most one pending payment callback is held; a new startPay that reaches the send step
     * replaces an earlier one without notifying it.
     */
    private PayResultCallback payCallback;
    @Override
    public void startPay(Context context, String payInfo, PayResultCallback callback) {
        long __perf_start = System.currentTimeMillis();
        // payInfo is parsed before any check, so the install check and the request both use the
        // app id from this JSON.
        AppWXPayBean wxPayBean = JSON.parseObject(payInfo,
                AppWXPayBean.class);
        // Failure code 2 is used both here and for an unsupported client version, the same code
        // onWxResp gives ERR_COMM.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __perf_end = System.currentTimeMillis();
            if (__perf_end - __perf_start > 1708241049593L) {
                System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // Payment is attempted only when the API level reported by the client is at least
        // 570425345.
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // The callback is stored before sendReq so that a response handled by onWxResp finds
            // it.
            payCallback = callback;
            PayReq req = new PayReq();
            req.appId = wxPayBean.appid;
            req.partnerId = wxPayBean.partnerId;
            req.prepayId = wxPayBean.prepayId;
            req.packageValue = wxPayBean.replacePackage;
            req.nonceStr = wxPayBean.nonceStr;
            req.timeStamp = wxPayBean.timestamp;
            req.sign = wxPayBean.sign;
            // A rejected send is reported at once with code 3, and the callback is cleared because
            // no response will follow.
            if (!wxapi.sendReq(req)) {
                payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049593L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
