/*
 * Connects the app to the Sensors Data analytics SDK for startup configuration, event tracking and
 * user-profile updates. initSensorsData must run before the other methods, because it starts the
 * SDK, registers properties attached to later events, then calls reportDeviceInfo and
 * trackInstall. Every profile write passes through profileSetProperties, which adds the user id
 * and chooses set-once or overwrite. Property keys and server addresses come from StringDecoder at
 * each call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // The event is already sent on the line above, so the debug-only JSON building and
        // formatting below cannot affect tracking, and a JSONException there is ignored.
        if (DebugFlags.isEnabled()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String string = jsonObject.toString();
                String formatString = JsonUtils.formatJson(string);
            } catch (JSONException e) {
            }
        }
    }

    public static void initSensorsData(Application application) {
        // The source name picks the server address: the default is replaced only when it equals
        // AppConstants.TARGET_SOURCE.
        String source = DeviceInfoHelper.getSourceName(DebugFlags.isEnabled());
        String sa_uri = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AppConstants.TARGET_SOURCE.equals(source)) {
            sa_uri = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(sa_uri);
        // The value 3 is a bit mask of auto-track types, combining flags 1 and 2; SDK logging
        // follows the debug flag.
        saConfigOptions.setAutoTrackEventType(3)
                .enableLog(DebugFlags.isEnabled());
        // Options are read when the SDK starts, so collection must be disabled here, before
        // startWithConfigOptions; it stays off unless the AppSettings flag is true.
        if (!AppSettings.getInstance().getFlagDefaultFalse()) {
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);

        // Any failure while building the properties is ignored, so startup still reaches device
        // reporting and install tracking.
        try {
            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_ID);
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannelId(application));
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkCleaner.getVersionCode(application, application.getPackageName()));
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_KEY);
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (Exception e) {

        }

        // Both calls use sharedInstance, so they must come after the SDK is started above.
        reportDeviceInfo(application);
        trackInstall();
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报设备信息
     */
    public static void reportDeviceInfo(Context context) {
        String aid = ComponentManager.Companion.getInstance().getDeviceInfoProvider().getDeviceId();
        String channel = ChannelHelper.getChannelId(context);
        // TextUtils.isEmpty covers both null and "", so a missing device id falls back to the
        // channel id.
        if (TextUtils.isEmpty(aid)) {
            aid = channel;
        }

        // This first batch uses set-once, so values recorded on first launch are kept; the second
        // batch overwrites, because version code and the reflective flag may change between runs.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_ID);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_NAME);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aid);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.APP_KEY);
            profileSetProperties(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkCleaner.getVersionCode(context, context.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveFlagChecker.checkReflectiveFlag());
            profileSetProperties(properties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showWebView(WebView webView) {
        // A null view is skipped rather than passed to the SDK.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * 更新用户信息
     */
    public static void profileSetProperties(JSONObject properties, boolean once) {
        // A null object returns without sending anything.
        if (properties == null) {
            return;
        }
        try {
            String userId = AccountInfoProvider.getUserId();
            // The user id is written into the caller's object, so that object is changed after the
            // call.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            // When once is true the SDK keeps values already stored; otherwise they are replaced.
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Whether the app id is one of the two listed ids
    private static boolean isKnownAppId() {
        String appId = AppConstants.APP_ID;
        return appId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || appId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置一次属性
     */
    public static void setOnceProperty(String propertyName1) {
        try {
            JSONObject properties = new JSONObject();
            // The value is stored under one key through the set-once path, so later calls do not
            // replace the first stored value.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), propertyName1);
            profileSetProperties(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void noOp() {
    }

}
