/*
 * Handles a successful config response. It parses the response, reports the token and login fields
 * to LoginManager2, then fetches further data. It then passes the final ConfigResponse on, through
 * an optional check whose result a FlagCallback delivers.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigResponseCallback implements ResponseCallbacks.SuccessCallback {
    public final LoginManager2 loginManager;

    public ConfigResponseCallback(LoginManager2 loginManager) {
        this.loginManager = loginManager;
    }

    /**
     * A non-empty fetch result marks the response logged in; without a check callback, the
     * response goes straight on with a null flag.
     */
    private void onConfigLoaded(ConfigResponse response, String result) {
        if (!TextUtils.isEmpty(result)) {
            response.loggedIn = true;
        }
        if (AppBootstrap.getAppSettings().getCallback() != null) {
            AppBootstrap.getAppSettings().getCallback().performCheck(response, new FlagCallback(this, response));
        } else {
            LoginManager2.callOnConfigResult(loginManager, response, null);
        }
    }

    public void handleResponse(JSONObject json) {
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        final ConfigResponse response = ConfigParser2.parseDetailConfig(json);
        response.code = 200;
        String token = response.accessToken;
        boolean allow = response.loggedIn;
        // Reported before the fetch, so this uses loggedIn as parsed; expiresIn is narrowed to
        // int.
        LoginManager2.callReportConfigResult(loginManager, StringDecoder.decode(new byte[]{}, new byte[]{}), token, allow, (int) response.expiresIn, response.autoLogin);
        ConfigLoader.getInstance().fetch(AppBootstrap.getApplication().getApplicationContext(), result -> onConfigLoaded(response, result));
    }

    @Override
    public void onSuccess(Object responseObj) {
        // Throws ClassCastException if the object is not a JSONObject.
        handleResponse((JSONObject) responseObj);
    }
}
