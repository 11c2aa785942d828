/*
 * Declares the user service's calls; the requests report through a success callback plus a
 * separate error listener, except loadRequest, which reports UserHeadInfo to a UserInfoListener.
 * The UserInfo used here is the imported com.talratra.guang.base.beans type, not the UserInfo of
 * this package. Because it extends BaseInnerBuy, an implementer must also supply that type's
 * members.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** The signed-in user, as a service of the app (found through ModuleRegistry by this type). */
public interface UserService extends BaseInnerBuy {

    boolean isLoggedIn();

    UserInfo getUserInfo();

    void requestUserInfo(ResponseCallbacks.SuccessCallback<UserInfo> successCallback, ResponseCallbacks.ErrorListener errorListener);

    void loadRequest(UserInfoListener userInfoListener);

    long getRegisterTime();

    void requestJson(String paramJson, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener);

    void onAppForeground();

    boolean isSessionValid();

    void fetchUserInfo(Item3 item, ResponseCallbacks.SuccessCallback<UserInfo> successCallback, ResponseCallbacks.ErrorListener errorListener);

    void requestJsonWithTag(String paramJson, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener);

    void setTimeout(long ctime);

    void setToken(String token);

    long getTimeout();

    void recordEvent(String s, String value, String token, String scene);

    void applyUserConfig(ResponseMeta config);
}
