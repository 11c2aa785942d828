/*
 * Declares the signed-in user service: a login check, the held user info, an asynchronous fetch
 * that reports through a success or an error callback, and storing a bound account id.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The signed-in user, as a service of the app (found through ModuleRegistry by this type). */
public interface AppUserApi extends BaseInnerBuy {

    boolean isLoggedIn();

    UserInfo getUserInfo();

    void fetchUserInfo(ResponseCallbacks.SuccessCallback<UserInfo> success, ResponseCallbacks.ErrorListener error);

    /** Keeps the user's Alipay user id (the account bound by an Alipay authorisation). */
    void setAliUserId(String aliUserId);
}
