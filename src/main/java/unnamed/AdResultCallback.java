/*
 * Callback for WeChat login and payment results, whose methods all do nothing by default;
 * forwardEvent is another name for onResult, and onUserInfo another name for onUserInfoLoaded.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录 / 支付的结果：微信的应答、处理结果与用户信息。实现覆盖它关心的。
 */
public interface AdResultCallback {

    default void onResp(BaseResp resp) {
    }

    default void onResult(Item3 result) {
    }

    default void forwardEvent(Item3 result) {
        onResult(result);
    }

    default void onUserInfo(UserInfo info) {
        onUserInfoLoaded(info);
    }

    default void onUserInfoLoaded(UserInfo info) {
    }
}
