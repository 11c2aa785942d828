/*
 * Sends page analytics events to SensorsData. Each public method builds base properties in
 * buildProperties, adds the page entry string and one fixed decoded pair, and passes the result to
 * sendToSensors, which tracks it under a single decoded event name. A JSONException while building
 * cancels that event without reporting anything.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PageTracker {
    /**
     * Starts from SensorsTracker2's properties for the goods item and always adds one fixed pair.
     * The app id and commodityId are added only when goodConfig is non-null.
     */
    private static JSONObject buildProperties(UserProfile.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject object = SensorsTracker2.buildEventProperties(goodConfig);
        object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (goodConfig != null) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.APP_ID);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return object;
    }

    public static void trackPageEnter(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendToSensors(properties);
        } catch (JSONException e) {}
    }

    public static void trackPageLeave(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendToSensors(properties);
        } catch (JSONException e) {}
    }

    public static void trackPageView(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendToSensors(properties);
        } catch (JSONException e) {}
    }

    private static void sendToSensors(final JSONObject properties) {
        // Tracking happens in every build; only the formatting below depends on DebugFlags.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
