/*
 * Serves the UserService calls for the signed-in user by handing almost each one to a
 * SessionClient that setApplication builds from the Application, so setApplication has to run
 * first; before it the delegate field is null and every forwarding method would throw
 * NullPointerException. Arguments, results, callbacks and listeners pass straight through to and
 * from that client. The exception is loadRequest, which wraps the caller's listener so session
 * updates arrive as UserHeadInfo. Besides the client, the only state kept here is a ResponseMeta
 * that applyUserConfig stores and getUserConfig returns unchanged.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户相关信息维护服务
 */
public class AppUserManager extends BaseApplicationProvider implements UserService {

    /**
     * Built anew on each setApplication call, so listeners added through loadRequest stay
     * registered on the client that was current then and are not carried over to a newer one.
     */
    private SessionClient delegate;
    /**
     * Held only for callers of getUserConfig; no other method here reads it, and it stays null
     * until applyUserConfig runs.
     */
    private ResponseMeta userConfig;

    @Override
    public void applyUserConfig(ResponseMeta config) {
        this.userConfig = config;
    }

    public ResponseMeta getUserConfig() {
        return userConfig;
    }

    @Override
    public void requestUserInfo(ResponseCallbacks.SuccessCallback<UserInfo> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        // The callbacks reach the client untouched, so whether they fire, and on which thread, is
        // decided by the client.
        delegate.requestUserInfo(successCallback, errorListener);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadRequest(UserInfoListener userInfoListener) {
        long startTime = System.currentTimeMillis();
        
        // the session client tells its listeners the signed-in UserInfo; the listener here reads it as head info
        delegate.addSessionListener(new AdRequest() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // toHeadInfo turns a null UserInfo into null, so this success call can hand the
                // listener null.
                userInfoListener.onSuccess(toHeadInfo(userInfo));
            }

            @Override
            public void onError(String message) {
                // The client's error message is passed on as is, with no mapping or wrapping.
                userInfoListener.onError(message);
            }
        });
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The account part of the user info that head-info listeners read: WeChat open id and name, token, avatar. */
    private static UserHeadInfo toHeadInfo(UserInfo userInfo) {
        // A null user gives null rather than an empty UserHeadInfo, so listeners have to check for
        // null.
        if (userInfo == null) {
            return null;
        }
        UserHeadInfo info = new UserHeadInfo();
        // Each field is copied one to one from its getter, so a null getter result leaves that
        // field null.
        info.openId = userInfo.getWeixinOpenId();
        info.nickName = userInfo.getWeixinName();
        info.accessToken = userInfo.getAccessToken();
        info.avatarUrl = userInfo.getHeadImgUrl();
        return info;
    }

    @Override
    public long getRegisterTime() {
        long startTime = System.currentTimeMillis();
        
        // The register time is the client's ctime, returned without any conversion of unit.
        long ctime = delegate.getCtime();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public void requestJson(String paramJson, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        // Sent through requestWithParam; requestJsonWithTag takes the same arguments but uses a
        // different client call.
        delegate.requestWithParam(paramJson, successCallback, errorListener);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAppForeground() {
        long startTime = System.currentTimeMillis();
        
        // Coming to the foreground asks the client to refresh its user info; the method returns
        // nothing about how that refresh ends.
        delegate.refreshUserInfo();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSessionValid() {
        long startTime = System.currentTimeMillis();
        
        // Session validity here is the client's WeChat binding flag from isBindWeixin, not a token
        // or expiry check.
        boolean bindWeixin = delegate.isBindWeixin();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    @Override
    public void fetchUserInfo(Item3 item, ResponseCallbacks.SuccessCallback<UserInfo> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        // Fetching is done as the client's login with the given Item3, and the resulting UserInfo
        // arrives through successCallback.
        delegate.login(item, successCallback, errorListener);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        
        // Reads the client's current UserInfo directly, unlike requestUserInfo, which answers
        // through callbacks.
        UserInfo userInfo = delegate.getUserInfo();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void requestJsonWithTag(String paramJson, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        
        // Same arguments as requestJson, but routed through the client's requestWithUserKey.
        delegate.requestWithUserKey(paramJson, successCallback, errorListener);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        
        // Logged-in status is the client's Ali binding flag, a different check from the WeChat
        // flag that isSessionValid reads.
        boolean bindAli = delegate.isBindAli();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAli;
    }

    @Override
    public void setTimeout(long ctime) {
        long startTime = System.currentTimeMillis();
        
        // The given value is stored as the client's last sync time, while getTimeout reads
        // getLastLoginTime, a different client accessor.
        delegate.setLastSyncTime(ctime);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        
        // The base class receives the Application before the client is built from it, and each
        // call replaces the client with a fresh one.
        super.setApplication(application);
        delegate = new SessionClient(application);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String t) {
        long startTime = System.currentTimeMillis();
        
        // The token is handed to the client as its Ali user id.
        delegate.setAliUserId(t);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        
        // Returns the client's last login time rather than the last sync time that setTimeout
        // writes.
        long lastLoginTime = delegate.getLastLoginTime();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastLoginTime;
    }

    @Override
    public void recordEvent(String s, String value, String token, String scene) {
        long startTime = System.currentTimeMillis();
        
        // Passes the four strings to the client's bindAccount in the order received.
        delegate.bindAccount(s, value, token, scene);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
